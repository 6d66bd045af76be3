/*
 * Provides one shared Retrofit for the static content host. getInstance creates the holder lazily
 * with double-checked locking, and its constructor builds the OkHttp client once. getRetrofit
 * builds the Retrofit over that client on first call and returns the same one afterwards.
 */
package com.welmenia.scfocus.server.st;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.application.ConstantHolder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton holding the Retrofit for the static content host (ST_BASE_URL): published JSON,
 * article pages and files. These requests carry no user headers.
 */
public class RemoteHelper {
    private static RemoteHelper sInstance;
    private final OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;

    private RemoteHelper() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // The logging interceptor is installed but set to NONE, so it logs nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS);
        // The client comes from TrackInstrument.trackOkHttpBuilder given the builder, not from
        // builder.build().
        mOkHttpClient = TrackInstrument.trackOkHttpBuilder(builder);
    }

    public static RemoteHelper getInstance() {
        if (sInstance == null) {
            synchronized (RemoteHelper.class) {
                if (sInstance == null) {
                    sInstance = new RemoteHelper();
                }
            }
        }
        return sInstance;
    }

    public Retrofit getRetrofit() {
        // Built lazily on first use without a lock, with Gson bodies and RxJava2 return types
        // against ST_BASE_URL.
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .client(mOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(ConstantHolder.ST_BASE_URL)
                    .build();
        }
        return mRetrofit;
    }
}
