// Stand-in for okhttputils (not served): only the members this app calls; requests are OkHttp's own (okhttp3 on the class path).
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class OkHttpUtils {
    private static volatile OkHttpUtils sInstance;
    private final Executor mDelivery;

    private OkHttpUtils() {
        Handler handler = new Handler(Looper.getMainLooper());
        mDelivery = handler::post;
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    /** Runs callback work (progress, results) on the main thread. */
    public Executor getDelivery() {
        return mDelivery;
    }
}
