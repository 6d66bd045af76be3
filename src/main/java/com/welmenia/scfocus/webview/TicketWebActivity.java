/*
 * Hosts a ticketing web page in a WebView and completes its payments natively. On start it
 * registers the WeChat and Alipay SDKs and an event receiver, then asks the presenter for an
 * access token. The WebView is configured and loaded only when the token arrives, and the token is
 * added to the URL only if the page matches BASE_URL's scheme and host. The page starts a payment
 * through the "cc" JavaScript interface, which stores the order id in curOrderUid and asks the
 * presenter for WeChat or Alipay prepay data. A successful payment on either path loads the
 * pay-success page for that order.
 */
package com.welmenia.scfocus.webview;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.alipay.sdk.app.AlipayApi;
import com.alipay.sdk.app.PayTask;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.payment.PrePaymentBean;
import com.welmenia.scfocus.beans.response.PiaojiheTokenResponse;
import com.welmenia.scfocus.databinding.ActivityTicketWebBinding;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.presenter.TicketPayPresenter;
import com.welmenia.scfocus.ui.presenter.contract.TicketPayContract;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.pay.PayResult;
import com.welmenia.scfocus.webview.cc.api.CCWebAppInterface;
import com.welmenia.scfocus.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.welmenia.scfocus.application.Constants;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;

import java.util.Map;

public class TicketWebActivity extends BaseMVPActivity<TicketPayPresenter> implements TicketPayContract.View {

    ActivityTicketWebBinding binding;

    /**
     * Page address read from the launching intent in initView and loaded by setupWebView.
     */
    public  String mUrl;
    /**
     * The scheme and host of this address decide which links stay in the WebView and which pages
     * receive the access token.
     */
    public static String BASE_URL = ConstantHolder.server("https://h5.cc.haoyanchu.com");
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    public static final String APPID = "YOUR_ALIPAY_APP_ID";

    /**
     * Order id from the page's latest payment request; both payment result paths append it to the
     * success-page URL.
     */
    private String curOrderUid;

    /**
     * Reacts to WeChat pay results posted under event_wx_pay_result, acting only on pay responses.
     * errCode 0 loads the success page, -1 and -2 are only logged, and other codes are ignored.
     */
    EventReceiver mReceiver = (eventName, obj) -> {
        if (eventName.equals("event_wx_pay_result")) {
            BaseResp result = (BaseResp) obj;
            if (result.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                if (result.errCode == 0) {
                    WebView webView = binding.webview;
                    String url = BASE_URL + "/packages/pages/money/paySuccess?orderId=" + curOrderUid;
                    // Every URL load is passed to TrackInstrument and then to the WebView's own
                    // loadUrl; this class follows that pairing everywhere it loads a page.
                    TrackInstrument.loadUrl(webView, url);
                    webView.loadUrl(url);
                } else if (result.errCode == -1) {
                    Log.e("WX_PAY_RESULT", "支付失败");
                } else if (result.errCode == -2) {
                    Log.e("WX_PAY_RESULT", "用户取消");
                }
            }
        }
    };

    /**
     * Puts the page address under the "URL" extra that initView reads back.
     */
    public static void startActivity(Context context, String url) {
        Intent starter = new Intent(context, TicketWebActivity.class);
        starter.putExtra("URL", url);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public View getLayoutRes() {
        binding = ActivityTicketWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        // The WeChat API handle is stored in ConstantHolder before any page can ask for payment,
        // because getPrepayIdSuccess reads it back from there.
        AlipayApi.registerApp(this,APPID);
        ConstantHolder.getInstance().setIwxapi(WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID));
        // Paired with unregisterReceiver in onDestroy.
        EventBus.registerReceiver(mReceiver);
        mUrl = getIntent().getStringExtra("URL");
        // The WebView is not set up yet; loading waits for getTicketTokenSuccess, and a failed
        // token request closes the screen.
        mPresenter.getTicketToken();
        binding.ivBack.setOnClickListener(v -> {
            handleBackPressed();
        });
        binding.ivClose.setOnClickListener(v -> {
            finish();
        });
    }

    private static void showAlert(Context context, String message) {
        showAlert(context, message, null);
    }

    /**
     * Steps back through the WebView's history while there is any and closes only from the first
     * page. The back key, the up button and the back icon all route here; the close icon always
     * finishes.
     */
    private void handleBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            handleBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onSupportNavigateUp() {
        handleBackPressed();
        return true;
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    protected TicketPayPresenter bindPresenter() {
        return new TicketPayPresenter();
    }


    @Override
    protected void onDestroy() {
        // The WebView is stopped and its client cleared before destroy, so navigation callbacks no
        // longer reach this activity while it is being torn down.
        if (binding.webview != null) {
            binding.webview.stopLoading();
            TrackInstrument.setWebViewClient(binding.webview, null);
            binding.webview.setWebViewClient(null);
            binding.webview.destroy();
        }
        EventBus.unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private static void showAlert(Context context, String message, DialogInterface.OnDismissListener listener) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.confirm, null).setOnDismissListener(listener).show();
    }

    /**
     * 初始化 WebView
     */
    private void setupWebView(String token) {
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拨打电话
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (isBaseUrlHost(url)) {
                    TrackInstrument.loadUrl(view, url);
                    view.loadUrl(url);
                    return true;
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e("swd", "no activity for url " + url);
                    }
                    return true;
                }
            }
        };
        TrackInstrument.setWebViewClient(binding.webview, webViewClient);
        binding.webview.setWebViewClient(webViewClient);
        // 添加JS通信接口
        binding.webview.addJavascriptInterface(new CCWebAppInterface(TicketWebActivity.this, resp -> {
            curOrderUid = resp.getOrderUid();
            if (resp.getPayType().equals("WECHAT_PAY")) {
                mPresenter.getPrepayId(resp);
            } else {
                mPresenter.getPrepayIdAlipay(resp);
            }
        }), "cc");
        // The token is added as the accesstoken parameter only when the page matches BASE_URL's
        // scheme and host. An http page on the same host gets no token if BASE_URL is https,
        // because both scheme and host must match.
        String url = isBaseUrlHost(mUrl) ? UrlUtils.addParam(mUrl, "accesstoken", token) : mUrl;
        Log.e("swd","url "+mUrl);
        WebView webView = binding.webview;
        TrackInstrument.loadUrl(webView, url);
        webView.loadUrl(url);
    }

    /**
     * Empty or null input returns false. Scheme and host are each compared ignoring case, and a
     * null scheme or host in BASE_URL makes every URL count as outside.
     */
    private static boolean isBaseUrlHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri base = Uri.parse(BASE_URL);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(uri.getHost());
    }

    @Override
    public void getTicketTokenSuccess(String token) {
        setupWebView(token);
    }

    @Override
    public void getTicketTokenFail() {
        toast("获取token失败");
        finish();
    }

    @Override
    public void getPrepayIdSuccess(PrePaymentBean bean) {
        // Uses the WeChat handle stored in initView to open the payment.
        WXPayEntryActivity.CallWechatPay(ConstantHolder.getInstance().getIwxapi(), bean);
    }

    @Override
    public void getPrepayIdAliSuccess(PiaojiheTokenResponse response) {
        // The response body is passed unchanged to the SDK as the order info.
        payV2(response.getBody());
    }
    /**
     * PayTask.payV2 blocks until the payment ends, so it runs on a new thread. The result map is
     * sent to mHandler, which is created with the activity, and the WebView is touched only in its
     * handleMessage.
     */
    public void payV2(String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(TicketWebActivity.this);
                // true asks the SDK to show its own loading indicator while paying.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                android.util.Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages are handled. The result map is wrapped in PayResult, and
            // only status 9000 loads the success page for curOrderUid; any other status leaves the
            // page as it is.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        WebView webView = binding.webview;
                        String url = BASE_URL + "/packages/pages/money/paySuccess?orderId=" + curOrderUid;
                        TrackInstrument.loadUrl(webView, url);
                        webView.loadUrl(url);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
