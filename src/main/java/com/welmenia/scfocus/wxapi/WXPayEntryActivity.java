/*
 * Receives WeChat SDK payment callbacks. CallWechatPay builds a PayReq from a prepayment bean and
 * sends it. The SDK later starts this activity, and its intent is passed to the shared IWXAPI so
 * that onResp runs. onResp shows a toast on failure or cancel, posts the pay response on the event
 * bus, and finishes the activity for every response.
 */
package com.welmenia.scfocus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.payment.PrePaymentBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler  {

    private String mActivityContent = null;

    private static final String PARTNER_ID = "YOUR_PARTNER_ID";
    /**
     * PayReq's timeStamp field takes a String, so the bean's timestamp goes through
     * String.valueOf, while prepay id, nonce and sign are copied from the bean unchanged.
     */
    public static void CallWechatPay(IWXAPI iwxapi, PrePaymentBean payResp){
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = PARTNER_ID;
        payReq.prepayId = payResp.getPrepayId();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = payResp.getNonceStr();
        payReq.timeStamp = String.valueOf(payResp.getTimestamp());
        payReq.sign = payResp.getSign();

        iwxapi.sendReq(payReq);
    }

    public interface WXPayResultListener{
        void onPayResult(BaseResp resp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            // If handling the launch intent throws, the error is printed and the activity stays
            // open, since finish() is reached only through onResp.
            ConstantHolder.getInstance().getIwxapi().handleIntent(intent, this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current for the reused activity before the new intent is
        // dispatched.
        setIntent(intent);
        ConstantHolder.getInstance().getIwxapi().handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("WXPayEntry", "onResp" + resp.getType() + " error:" +resp.errCode + " id:" + resp.openId + " tras:" + resp.transaction);
        // 5: WeChat pay response
        if(resp.getType() == 5){
            String error = null;
            // Only -1 and -2 produce a message; 0 means success, and any other nonzero code posts
            // the event without a toast.
            if(resp.errCode != 0){
                if(resp.errCode == -1){
//       普通错误类型。
                    error  = getResources().getText(R.string.payment_fail).toString();
                }else if(resp.errCode == -2){
//       用户点击取消并返回。
                    error = getResources().getText(R.string.payment_cancel).toString();
                }
            }
            if(error != null)
                Toast.makeText(WXPayEntryActivity.this, error, Toast.LENGTH_SHORT).show();
            EventBus.postEvent("event_wx_pay_result",resp);
        }
        finish();
    }

}
