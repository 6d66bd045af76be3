/*
 * Shows a commodity detail page: an H5 page is loaded in the web view while the presenter fetches
 * the item's detail and stock, and a buy dialog places the exchange order. initView builds the
 * page and data URLs, loads the page and requests the detail. getDetailSuccess stores goodsBean
 * and asks for stock. getStockSuccess then sets the buy button's text and enabled state. A buy
 * click opens the dialog only once goodsBean is set, and the dialog's buy action reaches
 * buyProduct, whose outcome arrives in buySuccess or buyFail. The isGettingData and isBuying flags
 * block repeated requests, and onError clears both.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Cache;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.AddrInfo;
import com.welmenia.scfocus.beans.GoodsBean;
import com.welmenia.scfocus.beans.GoodsBeanInfo;
import com.welmenia.scfocus.beans.ResidualIntegral;
import com.welmenia.scfocus.beans.UserInfoBean;
import com.welmenia.scfocus.databinding.ActivityCommodityDetailBinding;
import com.welmenia.scfocus.ui.dialog.CommodityBuyDialog;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.tencent.smtt.sdk.CookieManager;

public class CommodityDetailActivity extends BaseIntegralWebActivity {
    protected String h5Url;
    protected String dataUrl;
    /**
     * Address returned by AddressAddActivity; it stays null until the user picks one, and the
     * dialog refuses to buy while it is null.
     */
    private AddrInfo.AddrInfoBean selectAddr;
    /**
     * Set when an exchange request is sent; buy taps in the dialog are ignored while it is true,
     * and onError resets it.
     */
    private boolean isBuying = false;
    /**
     * Stock from getStockSuccess, 0 until that arrives; it is handed to the buy dialog.
     */
    private int mStock;
    /**
     * True from the detail request until getDetailSuccess or onError; the buy button uses it to
     * tell "still loading" apart from "load failed".
     */
    private boolean isGettingData;
    private CommodityBuyDialog buyDialog;
    /**
     * Null until getDetailSuccess; showOrderDialog and the buy request both read it.
     */
    private GoodsBean goodsBean;

    ActivityCommodityDetailBinding binding;

    private ActivityResultLauncher<Intent> activityResult;

    /**
     * @param htmlUrl 链接
     * @param apiUrl  Api数据链接
     */
    public static void StartThis(Context ctx, String htmlUrl, String apiUrl) {
        // The extras "ex_url" and "ex_json" are read back in initView, and either may be a
        // relative path.
        Intent intent = new Intent(ctx, CommodityDetailActivity.class);
        intent.putExtra("ex_url", htmlUrl);
        intent.putExtra("ex_json", apiUrl);
        ctx.startActivity(intent);
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityCommodityDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        StateAppBar.translucentStatusBar(this, true);
        Intent intent = getIntent();
        if (intent != null) {
            h5Url = intent.getStringExtra("ex_url");
            dataUrl = intent.getStringExtra("ex_json");
            if (!(h5Url.contains("http://") || h5Url.contains("https://"))) {
                h5Url = UrlUtils.linkUrls(ConstantHolder.ST_BASE_URL, h5Url);
            }
            if (!(dataUrl.contains("http://") || dataUrl.contains("https://"))) {
                dataUrl = UrlUtils.linkUrls(ConstantHolder.ST_BASE_URL, dataUrl);
            }
            // The page receives the status bar height as the query parameter "statusH".
            h5Url = UrlUtils.addParam(h5Url, "statusH", ScreenUtils.getStatusBarHeightForH5(this));
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        if (!TextUtils.isEmpty(h5Url)) {
            // The page also gets the data URL and the dark mode value. The detail request is only
            // sent when h5Url is non-empty.
            h5Url = UrlUtils.addParam(h5Url, "gjson", dataUrl);
            h5Url = UrlUtils.addParam(h5Url, "isDark", getDarkModeValue());
            loadUrl(h5Url);
            getDetailData(dataUrl);
        }
    }

    @Override
    protected void initData() {
        //获取用户积分
        initUserData();
    }

    @Override
    protected void initListener() {
        // The launcher is registered in initListener, which has to run before the activity is
        // started, as registerForActivityResult requires. On RESULT_OK the returned intent is
        // expected to carry the address under "ex_data".
        activityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                selectAddr = (AddrInfo.AddrInfoBean) result.getData().getSerializableExtra("ex_data");
                refreshAddress();
            }

        });
        this.binding.tvBuy.setOnClickListener(v -> {
            // goodsBean is still null here, either because the detail is loading or because it
            // failed.
            if (goodsBean == null) {
                if (isGettingData) {
                    toast(getResources().getString(R.string.data_getting_wait));
                } else {
                    toast(getResources().getString(R.string.data_wrong));
                }
            } else {
                showOrderDialog();
            }
        });
    }

    /**
     * 购买
     *
     * @param addr     地址
     * @param quantity 数量
     * @param unionId  商品id
     */
    private synchronized void buyProduct(AddrInfo.AddrInfoBean addr, int quantity, String unionId) {
        // A user who is not logged in is sent to login and no progress is shown. Otherwise
        // isBuying is set before the request so repeat taps are dropped.
        if (!isLogin()) {
            toLogin();
            return;
        }
        showProgress("正在兑换...");
        isBuying = true;
        mPresenter.buyProduct(addr, quantity, goodsBean);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // Any error resets both guards so the next load or purchase can go through.
        if (isBuying) {
            isBuying = false;
        }
        isGettingData = false;
    }

    /**
     * 获取商品详情
     */
    private synchronized void getDetailData(String url) {
        // Blocks a second detail request while one is pending; the flag is cleared in
        // getDetailSuccess or onError.
        if (isGettingData) {
            return;
        }
        isGettingData = true;
        showProgress("正在加载...");
        mPresenter.getDetail(url);
    }

    /**
     * 获取用户积分
     */
    private void initUserData() {
        if (isLogin()) {
            mPresenter.getUserIntegral();
        } else {
            toLogin();
        }
    }

    /**
     * 显示兑换
     */
    private void showOrderDialog() {
        String imgUrl = null;
        // The first icon is used as the dialog image; a missing list, an empty list or an empty
        // string gives null.
        if (goodsBean.getGoodsIcon() != null && goodsBean.getGoodsIcon().size() > 0) {
            imgUrl = goodsBean.getGoodsIcon().get(0);
            if (imgUrl == null || TextUtils.isEmpty(imgUrl)) {
                imgUrl = null;
            }
        }
        // Any previous dialog is dismissed before a new one is built, and exceptions from dismiss
        // are only printed.
        if (buyDialog != null) {
            try {
                buyDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        buyDialog = new CommodityBuyDialog(this);
        buyDialog.show();
        // Price and integral are parsed leniently, so a malformed value shows as 0. With no
        // address selected, an empty string is shown.
        buyDialog.setData(
                parseToFloat(goodsBean.getGoodsPrice(), 0),
                parseToInteger(goodsBean.getGoodsIntegral(), 0),
                imgUrl,
                (selectAddr == null) ? "" : selectAddr.getAddress(),
                goodsBean.getGoodsName(),
                mStock);
        buyDialog.setListener(new CommodityBuyDialog.DialogClickListener() {
            @Override
            public void onBuyClick(int quantity) {
                if (selectAddr == null) {
                    toast("请填写收货地址!");
                    return;
                }
                if (isBuying) return;
                buyProduct(selectAddr, quantity, goodsBean.getGoodsId());
            }

            @Override
            public void onAddressClick() {
                Intent intent = new Intent(CommodityDetailActivity.this, AddressAddActivity.class);
                // Passes the current selection, which may be null.
                intent.putExtra("ex_data", selectAddr);
                activityResult.launch(intent);
            }
        });
    }

    /**
     * 刷新地址
     */
    private void refreshAddress() {
        if (buyDialog != null) {
            // The dialog is only updated if one was created; a null address is passed through as
            // null.
            buyDialog.setAddress(selectAddr != null ? selectAddr.getAddress() : null);
        }
    }

    /**
     * 解析数字
     */
    private float parseToFloat(String str, int defVal) {
        if (TextUtils.isEmpty(str))
            return defVal;
        // Only unsigned forms are accepted. For example, "12" gives 12.0 and "12.5" gives 12.5,
        // while "-3", ".5" and "1e3" all return defVal.
        if (str.matches("\\d+") || str.matches("\\d+\\.\\d+")) {
            return Float.parseFloat(str);
        }
        return defVal;
    }

    /**
     * 解析整型
     */
    private int parseToInteger(String str, int defVal) {
        // Only plain digit strings are accepted, so "12.0" returns defVal. A digit string beyond
        // int range makes Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(str) && str.matches("\\d+")) {
            return Integer.parseInt(str);
        }
        return defVal;
    }

    @Override
    public void getUserIntegralSuccess(UserInfoBean bean) {
        Cache.getInstance().setUserInfo(bean);
    }

    @Override
    public void buySuccess(ResidualIntegral integralInfo) {
        // After a success the cached user's integral is updated and the result screen opens, and
        // this activity finishes. If no user is cached, user data is reloaded instead and the
        // activity stays open.
        toast("兑换成功,剩余积分:" + integralInfo.getIntegral());
        closeProgress();
        if (Cache.getInstance().getUserInfo() != null) {
            Cache.getInstance().getUserInfo().setIntegral(integralInfo.getIntegral());
            Intent exchangeSuccessIntent = new Intent(this, CommodityExchangeSuccessActivity.class);
            startActivity(exchangeSuccessIntent);
            finish();
        } else {
            initUserData();
        }
    }

    @Override
    public void buyFail(String message) {
        toast("兑换失败");
        closeProgress();
        if (Cache.getInstance().getUserInfo() != null) {
            // The failure path opens the same result screen with "isSuccess" set to false.
            Intent exchangeFailIntent = new Intent(this, CommodityExchangeSuccessActivity.class);
            exchangeFailIntent.putExtra("isSuccess", false);
            startActivity(exchangeFailIntent);
            finish();
        } else {
            initUserData();
        }
    }

    @Override
    public void getDetailSuccess(GoodsBeanInfo result) {
        goodsBean = result.getData();
        // Stock is requested only after goodsBean is stored, so the buy button stays in its
        // initial state until the stock call returns.
        mPresenter.getStock(goodsBean.getGoodsId());
        isGettingData = false;
        hideLoading();
    }

    @Override
    public void getStockSuccess(GoodsBeanInfo result) {
        mStock = result.getStock();
        // Only a stock of exactly 0 disables the button; any other value, negatives included,
        // enables it.
        if (result.getStock() == 0) {
            binding.tvBuy.setText("已兑完");
            binding.tvBuy.setBackground(getResources().getDrawable(R.drawable.bg_corner4_blue24));
            binding.tvBuy.setEnabled(false);
        } else {
            binding.tvBuy.setText("立即兑换");
            binding.tvBuy.setBackground(getResources().getDrawable(R.drawable.bg_corner4_blue));
            binding.tvBuy.setEnabled(true);
        }
    }

    @Override
    protected int getErrorViewId() {
        return R.id.load_error;
    }

    @Override
    protected int getWevViewId() {
        return R.id.commodity_detail_web;
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }
}
