/*
 * Fires a one-off app-tracking request through the remote token repository and only logs the
 * outcome. The request Single runs on the IO scheduler and its result arrives on the Android main
 * thread, where success and failure are both written to the error log.
 */
package com.welmenia.scfocus.utils;

import android.util.Log;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CMSTrackingUtil {
    public static void startTracking() {
        RemoteTokenRepository.getInstance().startAppTracking()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CommonResponse<Object>>() {
                    // The Disposable is dropped, so once started the request cannot be cancelled
                    // from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonResponse<Object> objectCommonResponse) {
                        Log.e("startTracking  success", objectCommonResponse.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("startTracking", String.valueOf(e.getMessage()), e);
                    }
                });
    }
}
