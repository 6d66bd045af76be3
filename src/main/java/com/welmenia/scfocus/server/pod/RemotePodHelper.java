/*
 * Builds one shared OkHttp client that adds user, authorization and device headers to every
 * outgoing request, and wraps it in a Retrofit instance aimed at the pod base URL with Gson
 * conversion and RxJava2 call adapters. getInstance creates the single helper, and its constructor
 * builds the client once. getPodRetrofit builds the Retrofit on its first call and returns that
 * same object afterwards. The interceptor reads header values from UserManager and ConstantHolder,
 * so each request carries the user and token current when it is sent.
 */
package com.welmenia.scfocus.server.pod;

import android.os.Build;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.VersionUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemotePodHelper {
    private static RemotePodHelper sInstance;
    private final OkHttpClient mOkHttpClient;

    private Retrofit tokenRetrofit;

    private RemotePodHelper() {

        final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes this interceptor log nothing; raise the level here to log traffic.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(chain -> {
                    // With no user logged in, the userId header is sent as an empty string rather
                    // than left out.
                    String uId = UserManager.getInstance().getUser() != null ? UserManager.getInstance().getUser().getUserId() : "";
                    String token = "";
                    String url = chain.request().url().toString();
                    // Authorization gets a Bearer token only when a token is held and the URL is
                    // not the refresh-token endpoint; otherwise it is the empty string.
                    if (UserManager.getInstance().getToken() != null && !url.contains("app/v1/login/refreshtoken")) {
                        token = "Bearer " + UserManager.getInstance().getUser().getToken();
                    }
                    // header() replaces any same-named header the caller set, so these values
                    // override per-call headers.
                    Request request = chain.request().newBuilder()
                            .header("userId", uId).header("Authorization", token)
                            .header("deviceId", ConstantHolder.getInstance().getDeviceId())
                            .header("deviceBrand", Build.BRAND)
                            .header("deviceModel", Build.MODEL)
                            .header("systemVersion", Build.VERSION.RELEASE)
                            .header("deviceType", "android")
                            .header("appVersion", VersionUtil.getVersion(BaseApplication.getContext()))
                            .header("captchaId", ConstantHolder.getInstance().getCaptchaId())
                            .build();
                    return chain.proceed(request);
                })
                .readTimeout(100, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(100, TimeUnit.SECONDS);//设置写的超时时间
        // The client comes from handing the builder to TrackInstrument instead of calling build()
        // directly.
        mOkHttpClient = TrackInstrument.trackOkHttpBuilder(builder);
    }

    public static RemotePodHelper getInstance() {
        if (sInstance == null) {
            synchronized (RemotePodHelper.class) {
                if (sInstance == null) {
                    sInstance = new RemotePodHelper();
                }
            }
        }
        return sInstance;
    }

    public Retrofit getPodRetrofit() {
        if (tokenRetrofit == null) {
            tokenRetrofit = new Retrofit.Builder()
                    .client(mOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(ConstantHolder.POD_BASE_URL)
                    .build();
        }
        return tokenRetrofit;
    }

}
