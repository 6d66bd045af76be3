/*
 * Asks the server to close the current account through unsubscribeAccount and reports the outcome
 * to the view on the Android main thread, with the request itself running on the IO scheduler.
 */
package com.welmenia.scfocus.ui.presenter;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.ui.presenter.contract.LogOffContract;
import com.welmenia.scfocus.utils.ErrorUtil;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LogOffPresenter extends BasePresenter<LogOffContract.View> implements LogOffContract.Presenter {
    @Override
    public void logOff() {
        RemoteTokenRepository.getInstance().unsubscribeAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> response) {
                        // Any successful response counts, without reading the Boolean inside it;
                        // only a thrown error reaches logOffFail, with its text from
                        // ErrorUtil.getError.
                        mView.logOffSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.logOffFail(ErrorUtil.getError(e));
                    }
                });
    }
}
