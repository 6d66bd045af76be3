/*
 * Requests the high-rise list with no arguments and forwards the response's data list to the view
 * on the Android main thread, or the error message on failure. The subscription's Disposable is
 * registered through addDisposable.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.HighRiseBean;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.HighRiseContract;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @Title: HighRisePresenter.java
 * @Package com.welmenia.scfocus.ui.presenter
 */
public class HighRisePresenter extends BasePresenter<HighRiseContract.View> implements HighRiseContract.Presenter {
    @Override
    public void getHighRise() {
        RemoteTokenRepository.getInstance().getHighRiseList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<List<HighRiseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<List<HighRiseBean>> listCommonResponse) {
                        // The list goes to the view unchanged, and a null or empty list is not
                        // filtered out here.
                        mView.getHighRiseSuccess(listCommonResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message text is sent, which Throwable.getMessage can return as
                        // null.
                        mView.getHighRiseFail(e.getMessage());
                    }
                });
    }
}
