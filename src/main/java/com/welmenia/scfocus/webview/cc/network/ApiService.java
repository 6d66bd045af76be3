/*
 * Declares the HTTP endpoints that Retrofit turns into calls. Every path starts with a slash, so
 * it resolves from the host root of the base URL and ignores any path the base URL has.
 */
package com.welmenia.scfocus.webview.cc.network;

import com.welmenia.scfocus.webview.cc.network.entity.ApiResult;
import com.welmenia.scfocus.webview.cc.network.entity.req.GrantTokenReq;
import com.welmenia.scfocus.webview.cc.network.entity.req.OrderComputePriceReq;
import com.welmenia.scfocus.webview.cc.network.entity.req.OrderInfoReq;
import com.welmenia.scfocus.webview.cc.network.entity.req.OrderPaReq;
import com.welmenia.scfocus.webview.cc.network.entity.resp.OrderComputePriceResp;
import com.welmenia.scfocus.webview.cc.network.entity.resp.OrderInfoResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Only orderComputePrice and createOrder carry an accesstoken header, passed per call.
 * createOrder's String body and text/plain header send the payload as raw text through the scalars
 * converter. The request objects of the other endpoints are serialized to JSON by Gson.
 */
public interface ApiService {

    /**
     * 计算订单
     */
    @POST("/sport/api/order/orderComputePrice")
    Call<ApiResult<OrderComputePriceResp>> orderComputePrice(@Body OrderComputePriceReq req, @Header("accesstoken") String accessToken);

    /**
     * 创建订单
     */
    @Headers("Content-Type: text/plain")
    @POST("/sport/api/order/nomalCreateOrder/zunlkzSbNrrePYJWopQvEYbv-elc9Q1Wma3WPb5H9bQ=/2005905090482819074")
    Call<ApiResult<String>> createOrder(@Header("accesstoken") String accessToken, @Header("systemotcode") String systemotcode, @Body String payload);

    /**
     * 获取订单详情
     */
    @POST("/showcloud/c/h5/order/ccOrderInfo")
    Call<ApiResult<OrderInfoResp>> orderInfo(@Body OrderInfoReq req);

    /**
     * 支付状态改变
     */
    @POST("/showcloud/c/h5/order/ccPayOrder")
    Call<ApiResult<Void>> orderPay(@Body OrderPaReq req);

    /**
     * 获取accessToken
     */
    @POST("/showcloud/c/h5/auth/ccUserGrantToken")
    Call<ApiResult<String>> ccUserGrantToken(@Body GrantTokenReq req);

}
