/*
 * Single observer that passes success to the subclass's onEvent and turns any failure into one
 * message on a BaseView. onError hides loading, then chooses the message: the custom errorMsg if
 * one is set, else an ApiException's own message (code 401 also calls on401), else fixed texts for
 * HTTP errors, socket timeouts and everything else.
 */
package com.welmenia.scfocus.server;

import android.text.TextUtils;

import com.welmenia.scfocus.ui.base.BaseView;

import io.reactivex.observers.DisposableSingleObserver;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class CommonSubscriber<T> extends DisposableSingleObserver<T> {
    private BaseView mView;
    private String mErrorMsg;

    protected CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    protected CommonSubscriber(BaseView view, String errorMsg) {
        this.mView = view;
        this.mErrorMsg = errorMsg;
    }

    /**
     * showErrorState is accepted but not stored, so these constructors behave like the ones
     * without it.
     */
    protected CommonSubscriber(BaseView view, boolean showErrorState) {
        this.mView = view;
    }

    protected CommonSubscriber(BaseView view, String errorMsg, boolean showErrorState) {
        this.mView = view;
        this.mErrorMsg = errorMsg;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(T rs) {
        onEvent(rs);
    }

    @Override
    public void onError(Throwable e) {
        // Without a view, the error is dropped silently.
        if (mView == null) {
            return;
        }
        mView.hideLoading();
        // A non-empty custom message wins over every error type, including 401, so on401 is not
        // called in that case.
        if (mErrorMsg != null && !TextUtils.isEmpty(mErrorMsg)) {
            mView.onError(mErrorMsg);
        } else if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            if (exception.getCode() == 401) {
                mView.on401();
                mView.onError(e.getMessage());
            } else {
                mView.onError(e.getMessage());
            }
        } else if (e instanceof HttpException) {
            mView.onError("数据加载失败ヽ(≧Д≦)ノ");
        } else if (e instanceof SocketTimeoutException) {
            mView.onError("与服务器连接超时");
        } else {
            mView.onError("未知错误ヽ(≧Д≦)ノ");
        }
    }

    protected abstract void onEvent(T t);
}
