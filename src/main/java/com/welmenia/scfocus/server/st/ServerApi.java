/*
 * Declares the Retrofit endpoints that RemoteRepository calls; every method except the last takes
 * its full address per call through @Url.
 */
package com.welmenia.scfocus.server.st;

import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.NewsDetailBean;
import com.welmenia.scfocus.beans.NewsListBean;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 服务端交互接口
 */
public interface ServerApi {

    @GET
    Single<CommonResponse<NewsListBean>> getHotspot(@Url String url);
    @GET
    Single<CommonResponse<NewsDetailBean>> getNewsDetail(@Url String url);

    @GET()
    Single<ResponseBody> getStringContent(@Url String url);

    @GET
    Observable<Response<ResponseBody>> loadFile(@Url String fullPath);

    @GET
    Single<Response<ResponseBody>> downloadFile(@Url String fullPath);

    @GET("sctv/cloudshownotice.json")
    Single<CommonResponse<String>> getPaymentNotice();

}
