/*
 * Bridges a WebView page to native payment selection. The page calls launchPay with a JSON string,
 * and the order is then fetched through the shared RetrofitClient. After a successful reply, a
 * payment dialog opens. Its choice is written into the fetched order, which is then handed to the
 * OrderCallback given at construction. Bad page input, network errors and unsuccessful results all
 * end in a short toast rather than a thrown exception.
 */
package com.welmenia.scfocus.webview.cc.api;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.welmenia.scfocus.ui.dialog.ChoosePaymentDialog;
import com.welmenia.scfocus.webview.cc.network.ApiService;
import com.welmenia.scfocus.webview.cc.network.RetrofitClient;
import com.welmenia.scfocus.webview.cc.network.entity.ApiResult;
import com.welmenia.scfocus.webview.cc.network.entity.req.OrderInfoReq;
import com.welmenia.scfocus.webview.cc.network.entity.resp.OrderInfoResp;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CCWebAppInterface {

    private Context mContext;

    private OrderCallback orderCallback;
    private final static String TAG = "CCWebAppInterface";


    public CCWebAppInterface(Context c, OrderCallback orderCallback) {
        mContext = c;
        this.orderCallback = orderCallback;
    }

    /**
     * Exposed to page script by the annotation. It expects a JSON object such as
     * {"tenantId":"12","orderUid":"A1"}. getString also accepts a numeric tenantId, and
     * Long.parseLong turns "12" into 12L.
     */
    @JavascriptInterface
    public void launchPay(String message) {
        try {
            JSONObject msgJson = new JSONObject(message);
            String tenantId = msgJson.getString("tenantId");
            String orderUid = msgJson.getString("orderUid");
            Log.e("swd", "tenantId: "+tenantId+", orderUid: "+orderUid);
            ApiService api = RetrofitClient.getInstance().getApi();
            OrderInfoReq orderInfoReq = new OrderInfoReq();
            orderInfoReq.setOrderUid(orderUid);
            // A non-numeric tenantId throws NumberFormatException here, and a missing key throws
            // JSONException above. Both land in the catch before any request is sent.
            orderInfoReq.setTenantId(Long.parseLong(tenantId));
            api.orderInfo(orderInfoReq).enqueue(new Callback<ApiResult<OrderInfoResp>>() {
                @Override
                public void onResponse(Call<ApiResult<OrderInfoResp>> call, Response<ApiResult<OrderInfoResp>> response) {
                    // body() is null for a non-2xx status or an empty body, so both cases show the
                    // same failure toast.
                    ApiResult<OrderInfoResp> result = response.body();
                    if (result == null) {
                        Toast.makeText(mContext, "获取订单详情失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(!result.getSuccess()){
                        Toast.makeText(mContext, "获取订单详情失败:"+result.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The lambda runs once for each choice the dialog reports. It fills the
                    // fetched order with a fixed platform code, the chosen payType and the
                    // tenantId string exactly as the page sent it, then passes the order on.
                    new ChoosePaymentDialog(mContext, payType -> {
                        OrderInfoResp orderInfo = result.getData();
                        orderInfo.setThirdPlatformCode("piaojihe");
                        orderInfo.setPayType(payType);
                        orderInfo.setThirdTenantId(tenantId);
                        orderCallback.getOrderInfo(orderInfo);
                    }).show();

                }

                @Override
                public void onFailure(Call<ApiResult<OrderInfoResp>> call, Throwable t) {
                    Toast.makeText(mContext, "获取订单详情失败", Toast.LENGTH_SHORT).show();

                }
            });
        }catch (Exception e){
            Log.e(TAG, "launchPay: "+ e.getMessage());
            Toast.makeText(mContext, "接收前端数据失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Formats the device's current local time as a 19-character yyyy-MM-dd HH:mm:ss string.
     * Without the annotation it cannot be called from page script.
     */
    public String getDate(){
        LocalDateTime dateTime = LocalDateTime.now();
        return dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    public interface OrderCallback{
        void getOrderInfo(OrderInfoResp orderInfoResp);
    }
}
