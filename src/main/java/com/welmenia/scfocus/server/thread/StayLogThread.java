/*
 * Uploads one stay-log record. run() subscribes to stayLog with the request from the constructor.
 * The call runs on the RxJava IO scheduler and its callbacks on the Android main thread. None of
 * them read the Boolean response, so the thread only starts the request and exits right after.
 */
package com.welmenia.scfocus.server.thread;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.request.StayLogRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StayLogThread extends Thread {
    /**
     * Sent unchanged; set once in the constructor.
     */
    private final StayLogRequest stayLogRequest;

    public StayLogThread(StayLogRequest stayLogRequest) {
        this.stayLogRequest = stayLogRequest;
    }

    @Override
    public void run() {
        RemoteTokenRepository.getInstance().stayLog(stayLogRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Boolean> booleanCommonResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
