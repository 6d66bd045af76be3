/*
 * Posts one panda pod event. run() hands the request given at construction to addPandaPodEvent on
 * the token repository and subscribes. Work moves to the RxJava IO scheduler and results come back
 * on the Android main thread, where the empty observer drops both the response and any error, so
 * nothing reaches the caller.
 */
package com.welmenia.scfocus.server.thread;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.request.PandaPodEventRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PandaPodBehaviorThread extends Thread {

    /**
     * Sent as is; this class neither reads nor alters it.
     */
    private final PandaPodEventRequest podEventRequest;

    public PandaPodBehaviorThread(PandaPodEventRequest podEventRequest) {
        this.podEventRequest = podEventRequest;
    }

    @Override
    public void run() {
        RemoteTokenRepository.getInstance().addPandaPodEvent(podEventRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Object> booleanCommonResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
