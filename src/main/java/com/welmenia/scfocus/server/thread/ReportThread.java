/*
 * Submits a report request and shows a short toast when it succeeds. run() subscribes to
 * reportsCall with the request from the constructor. The call runs on the RxJava IO scheduler and
 * the callbacks on the Android main thread, which is what allows onSuccess to show a toast.
 */
package com.welmenia.scfocus.server.thread;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.request.TipOffRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.utils.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReportThread extends Thread {
    private final TipOffRequest tipOffRequest;

    public ReportThread(TipOffRequest tipOffRequest) {
        this.tipOffRequest = tipOffRequest;
    }

    @Override
    public void run() {
        RemoteTokenRepository.getInstance().reportsCall(tipOffRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Any successful response shows the toast, because the Boolean body is not
                    // checked; failures show nothing.
                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {
                        // The text comes from the application context, so no activity is needed to
                        // show it.
                        ToastUtils.showShort(BaseApplication.getContext().getString(R.string.report_success));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
