/*
 * Builds the single OkHttp client and Retrofit instance used for the token-based API. The private
 * constructor assembles the client once. It logs call endings and failures, stamps every network
 * request with user, auth and device headers, clears the user on HTTP 401, and can redirect
 * requests to a configured server. getInstance() creates the singleton on first use, and
 * getTokenRetrofit() lazily wraps the client with Gson conversion and RxJava 2 call adapters
 * against TOKEN_BASE_URL.
 */
package com.welmenia.scfocus.server.token;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.utils.VersionUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteTokenHelper {

    private static RemoteTokenHelper sInstance;

    private final OkHttpClient mOkHttpClient;

    /**
     * Built on the first getTokenRetrofit() call and reused after that.
     */
    private Retrofit tokenRetrofit;

    private RemoteTokenHelper() {


        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes this interceptor log nothing, although it stays in the chain.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Read and write timeouts are set to 100 seconds each, and the connect timeout keeps
        // OkHttp's default.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient.Builder okBuilder = builder
                .eventListener(new EventListener() {
                    @Override
                    public void canceled(Call call) {
                        Log.e("OkHttpClient-----", "canceled: " + call.request().url());
                    }

                    @Override
                    public void callEnd(Call call) {
                        Log.e("OkHttpClient-----", "callEnd: " + call.request().url());
                    }

                    @Override
                    public void callFailed(Call call, IOException ioe) {
                        Log.e("OkHttpClient-----", "callFailed: " + ioe + " | " + call.request().url());
                    }

                })
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(chain -> {
                    // As a network interceptor this runs for each request sent on the wire,
                    // including redirects and retries, so every hop carries these headers.
                    String userId = UserManager.getInstance().getUser() != null
                            ? UserManager.getInstance().getUser().getUserId() : "";
                    String url = chain.request().url().toString();
                    // The refresh-token call goes out with an empty Authorization header, as does
                    // any request when no token is stored; otherwise the value is Bearer followed
                    // by the user's token.
                    String token = (
                            UserManager.getInstance().getToken() != null && !url.contains("app/v1/login/refreshtoken"))
                            ? "Bearer " + UserManager.getInstance().getUser().getToken() : "";
                    // header() replaces any value of the same name already on the request.
                    Response response = chain.proceed(chain.request().newBuilder()
                            .header("userId", userId)
                            .header("Authorization", token)
                            .header("deviceId", ConstantHolder.getInstance().getDeviceId())
                            .header("deviceBrand", Build.BRAND)
                            .header("deviceModel", Build.MODEL)
                            .header("systemVersion", Build.VERSION.RELEASE)
                            .header("deviceType", "android")
                            .header("appVersion", VersionUtil.getVersion(BaseApplication.getContext()))
                            .header("captchaId", ConstantHolder.getInstance().getCaptchaId())
                            .build());
                    // A 401 clears the stored user through setUser(null), and the 401 response is
                    // still returned to the caller unchanged.
                    if (response.code() == 401)
                        UserManager.getInstance().setUser(BaseApplication.getContext(), null);
                    return response;
                })
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS);
        // With the scfocus.server setting, a request to a fixed host of its own (getLocation's
        // absolute URL) goes to that server too, as the base URLs do.
        if (!TextUtils.isEmpty(System.getProperty("scfocus.server"))) {
            // Application interceptors run before network ones, so the URL is rewritten before the
            // headers are added.
            okBuilder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(ConstantHolder.server(chain.request().url().toString())).build()));
        }
        // The client is built from the finished builder here, so every setting has to be added
        // before this line.
        mOkHttpClient = TrackInstrument.trackOkHttpBuilder(okBuilder);
    }

    public static RemoteTokenHelper getInstance() {
        // Double-checked creation: the unlocked check skips the lock once the instance exists.
        if (sInstance == null) {
            synchronized (RemoteTokenHelper.class) {
                if (sInstance == null) {
                    sInstance = new RemoteTokenHelper();
                }
            }
        }

        return sInstance;
    }

    public Retrofit getTokenRetrofit() {
        if (tokenRetrofit == null) {
            tokenRetrofit = new Retrofit.Builder()
                    .client(mOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(ConstantHolder.TOKEN_BASE_URL)
                    .build();
        }

        return tokenRetrofit;
    }

}
