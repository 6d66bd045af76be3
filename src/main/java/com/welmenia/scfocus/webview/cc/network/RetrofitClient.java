/*
 * Builds one Retrofit instance over an OkHttp client with header logging, event logging and
 * three-second timeouts, and hands out the ApiService proxy created from it. getInstance creates
 * it lazily on first use, so every caller shares the same client and interceptors.
 */
package com.welmenia.scfocus.webview.cc.network;

import android.util.Log;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {

    /**
     * Computed once, when the class is initialised, by passing the literal to
     * ConstantHolder.server. Whatever that returns must be a valid base URL, or the Retrofit
     * builder throws.
     */
    private final static String BASE_URL = com.welmenia.scfocus.application.ConstantHolder.server("https://api.ticket-service.example");

    private static RetrofitClient instance;

    private ApiService apiService;


    private RetrofitClient() {
        //log拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines and headers, not bodies. redactHeader masks only the accesstoken
        // header value in that output.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        logInterceptor.redactHeader("accesstoken");

        // The listener only logs the request URL on cancel, normal end and failure. Connect, write
        // and read are each capped at 3 seconds, so a slow server shows up as a callFailed log and
        // as the caller's onFailure.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .eventListener(new EventListener() {
                    @Override
                    public void canceled(Call call) {
                        Log.e("OkHttpClient-----", "canceled: "+call.request().url());
                    }

                    @Override
                    public void callEnd(Call call) {
                        Log.e("OkHttpClient-----", "callEnd: "+call.request().url());
                    }

                    @Override
                    public void callFailed(Call call, IOException ioe) {
                        Log.e("OkHttpClient-----", "callFailed: "+ioe+" | "+call.request().url());
                    }
                })
                .addInterceptor(logInterceptor)
                .connectTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS);

        // The configured builder goes through the tracking hook, and the OkHttpClient it returns
        // is the one Retrofit uses.
        OkHttpClient client = TrackInstrument.trackOkHttpBuilder(builder);

        // Scalars is registered before Gson because Retrofit asks converters in order. String
        // bodies go out as plain text, and everything else, including ApiResult wrappers, falls
        // through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        apiService = retrofit.create(ApiService.class);

    }

    /**
     * synchronized stops two threads from each building a client on the first call.
     */
    public static synchronized RetrofitClient getInstance(){
        if(instance == null){
            instance = new RetrofitClient();
        }
        return instance;
    }

    public ApiService getApi(){
        return apiService;
    }
}
