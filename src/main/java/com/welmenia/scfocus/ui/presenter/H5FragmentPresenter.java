/*
 * Fetches the H5 link for an id as a Single from RemoteTokenRepository. The request runs on the io
 * scheduler, and the string is delivered to the view on the Android main thread.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.H5FragmentContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @Title: H5FragmentPresenter.java
 * @Package com.welmenia.scfocus.ui.presenter
 */
public class H5FragmentPresenter extends BasePresenter<H5FragmentContract.View> implements  H5FragmentContract.Presenter{

    @Override
    public void getH5Link(String id) {
        RemoteTokenRepository.getInstance().getH5Fragment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<String> commonResponse) {
                        // The data string is passed through without a null or empty check.
                        mView.getH5LinkSuccess(commonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the Throwable's message is forwarded, and getMessage may return
                        // null.
                        mView.getH5LinkFail(e.getMessage());
                    }
                });
    }
}
