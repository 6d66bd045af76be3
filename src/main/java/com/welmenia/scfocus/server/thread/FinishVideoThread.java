/*
 * Tells the server that an item has been finished. run() subscribes to finishVideo with the item
 * id and video flag held since construction. The request runs on the RxJava IO scheduler and
 * callbacks come back on the Android main thread. No callback reads the response, so the thread
 * exits once it has subscribed.
 */
package com.welmenia.scfocus.server.thread;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FinishVideoThread extends Thread {

    private String itemId;
    /**
     * Passed unchanged to finishVideo alongside itemId.
     */
    private boolean isVideo;

    public FinishVideoThread(String itemId, boolean isVideo) {
        this.itemId = itemId;
        this.isVideo = isVideo;
    }

    @Override
    public void run() {
        RemoteTokenRepository.getInstance().finishVideo(itemId, isVideo)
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
