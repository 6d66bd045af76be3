/*
 * Hosts the points-mall web page inside the shared web activity and shows the user's points
 * balance natively on top of it. initView loads the mall home page with a dark-mode flag.
 * onResume, and a RESULT_OK answer for request code 303, reload the balance through initUserData.
 * The page talks back through parseOtherJSMethod, where a detailJson message opens the native
 * product detail screen. The detail, stock, points and buy callbacks are empty overrides here.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.GoodsBeanInfo;
import com.welmenia.scfocus.beans.MallJsonVo;
import com.welmenia.scfocus.beans.ResidualIntegral;
import com.welmenia.scfocus.beans.UserInfoBean;
import com.welmenia.scfocus.databinding.ActivityIntegralStoreBinding;
import com.welmenia.scfocus.server.CommonSubscriber;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.utils.RxUtil;
import com.welmenia.scfocus.utils.UrlUtils;

public class IntegralStoreActivity extends BaseIntegralWebActivity {

    ActivityIntegralStoreBinding binding;

    public static void startThis(Context context) {
        context.startActivity(new Intent(context, IntegralStoreActivity.class));
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityIntegralStoreBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getWevViewId() {
        return R.id.store_web;
    }

    @Override
    protected int getErrorViewId() {
        return R.id.load_error;
    }

    @Override
    protected void initView() {
        //状态栏
        StateAppBar.translucentStatusBar(this, true);

        super.initView();

        isLogin();

        // The current dark-mode value goes into the isDark query parameter, so the page can match
        // the app theme; UrlUtils.linkUrls then joins this path onto ST_BASE_URL.
        String jumpUrl = "/sctv/h5/scgc_mall/home.html?isDark=" + getDarkModeValue();
        String linkUrl = UrlUtils.linkUrls(ConstantHolder.ST_BASE_URL, jumpUrl);
        loadUrl(linkUrl);
    }


    @Override
    protected void initListener() {

        binding.ivBack.setOnClickListener(view -> finish());

        binding.ivMore.setOnClickListener(view -> {
            startActivity(new Intent(this, RedemptionRecordActivity.class));
        });

    }

    @Override
    protected void onResume() {
        // The balance is refreshed every time the screen returns to the foreground, not only on
        // first open.
        super.onResume();
        initUserData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    protected void parseOtherJSMethod(MallJsonVo vo) {

        // The method name is trimmed and compared ignoring case, so " DetailJson " also matches.
        // Any other method falls through with no action in this override.
        if ("detailJson".equalsIgnoreCase(vo.getMethod().trim())) {

            // The page's url field carries the product code here, and its json field carries the
            // detail payload; both are passed on unchanged apart from trimming.
            String productCode = vo.getData().getUrl().trim();
            String detailJson = vo.getData().getJson().trim();

            String pType = vo.getData().getPtype().trim();
            // A ptype of exactly "1" (after trimming) opens nothing natively. Any other value, for
            // example "2", opens CommodityDetailActivity.
            if (!"1".equalsIgnoreCase(pType)) {
                //跳转商品详情
                CommodityDetailActivity.StartThis(this, productCode, detailJson);
            }
        }

    }

    @Override
    public void getDetailSuccess(GoodsBeanInfo info) {

    }

    @Override
    public void getStockSuccess(GoodsBeanInfo info) {

    }

    @Override
    public void getUserIntegralSuccess(UserInfoBean info) {

    }

    @Override
    public void buySuccess(ResidualIntegral info) {

    }

    @Override
    public void buyFail(String err) {

    }

    /**
     * 获取用户的信息(积分)
     */
    private void initUserData() {

        // With no login, no request is made and the balance text keeps whatever it last showed.
        if (isLogin()) {

            // Registering the subscription with addDisposable ties it to the activity's
            // disposables. The scheduler helper is composed before the result handler, so onEvent
            // receives the already unwrapped UserInfoBean.
            addDisposable(RemoteTokenRepository
                    .getInstance()
                    .getUserSocial()
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleResult())
                    .subscribeWith(new CommonSubscriber<UserInfoBean>(this) {
                        @Override
                        protected void onEvent(UserInfoBean bean) {

                            //解析数据
                            binding.tvUserIntegral.setText(bean.getIntegral() + "");
                        }
                    }));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request code with a RESULT_OK answer triggers a refresh; other results are
        // left to the base class via the super call.
        if (requestCode == 303 && resultCode == RESULT_OK) {
            initUserData();
        }
    }

}
