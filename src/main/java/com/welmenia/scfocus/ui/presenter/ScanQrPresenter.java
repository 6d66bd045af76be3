/*
 * Requests the JSON string stored under an id and passes it to the view. The Single runs on the io
 * scheduler and its result is delivered on the Android main thread. The subscription is handed to
 * addDisposable from BasePresenter, so it is held with the presenter's other subscriptions.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.ScanQrContract;
import com.welmenia.scfocus.utils.ErrorUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ScanQrPresenter extends BasePresenter<ScanQrContract.View> implements ScanQrContract.Presenter {

    /**
     * On success the view receives only the response's data field. Any error is first mapped by
     * ErrorUtil.getError and then reaches mView.onError.
     */
    @Override
    public void getJsonById(String id) {
        RemoteTokenRepository.getInstance().getJsonById(id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<CommonResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(@NonNull CommonResponse<String> stringCommonResponse) {
                        mView.getJsonSuccess(stringCommonResponse.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.onError(ErrorUtil.getError(e));
                    }
                });
    }
}
