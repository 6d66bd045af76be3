package com.welmenia.scfocus.ui.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base: holds the view between attachView and detachView, and disposes the requests it
 * started when the view goes away, so no result reaches a destroyed view.
 */
public class BasePresenter<T> {

    protected T mView;
    private CompositeDisposable mCompositeDisposable;

    public void attachView(T view) {
        this.mView = view;
    }

    public void detachView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        this.mView = null;
    }

    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
