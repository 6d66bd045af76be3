/*
 * Posts one pod event through the pod repository rather than the token repository, and its
 * responses come wrapped in PodCommonResponse. run() subscribes to addEvent with the request held
 * since construction. The call runs on the RxJava IO scheduler and callbacks on the Android main
 * thread, and none of them act on the outcome.
 */
package com.welmenia.scfocus.server.thread;

import com.welmenia.scfocus.beans.pod.PodCommonResponse;
import com.welmenia.scfocus.beans.request.PodEventRequest;
import com.welmenia.scfocus.server.pod.RemotePodRepository;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PodBehaviorThread extends Thread {
    /**
     * Held from construction and sent unchanged.
     */
    private final PodEventRequest podEventRequest;

    public PodBehaviorThread(PodEventRequest podEventRequest) {
        this.podEventRequest = podEventRequest;
    }

    @Override
    public void run() {
        RemotePodRepository.getInstance().addEvent(podEventRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PodCommonResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(PodCommonResponse<Object> objectPodCommonResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
