/*
 * Runs the login screen with three ways in: an SMS code for a typed phone number, QQ/WeChat/Weibo
 * authorization through ShareSDK, and carrier one-tap login through JVerification. initData asks
 * the presenter for the auth mode, and getAuthModeSuccess uses the reply to set the captcha flags
 * and to decide whether to open the one-tap page. For a phone login, the text watcher formats the
 * input, checkPhone validates it, and getCode may first show a VerifyDialog for a token. The
 * presenter then reports back through getCodeSuccess, which opens VerificationCodeActivity through
 * codeResult. Every route first needs mAgreePrivacy to be set. Login results arrive in
 * loginSuccess or loginFail, which store the user or log the outcome and close the screen with
 * RESULT_OK on success.
 */
package com.welmenia.scfocus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.bytedance.applog.AppLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.response.ConfigResponse;
import com.welmenia.scfocus.databinding.ActivityLoginBinding;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.AskLoginDialog;
import com.welmenia.scfocus.ui.dialog.VerifyDialog;
import com.welmenia.scfocus.ui.presenter.LoginPresenter;
import com.welmenia.scfocus.ui.presenter.contract.LoginContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.DensityUtil;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.MyClickText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {

    /**
     * False while one-tap login is the active path. It becomes true when the config rules one-tap
     * out or the user picks another login way, and it decides whether cancelling one-tap closes
     * this screen.
     */
    private boolean mUsePhoneNum;
    /**
     * When true, a phone-code request first goes through a VerifyDialog. Set from the config in
     * getAuthModeSuccess.
     */
    private boolean mUseWebVerify;
    /**
     * Same as mUseWebVerify, but for the QQ/WeChat/Weibo route.
     */
    private boolean mUseWebVerifyThird;

    ActivityLoginBinding binding;

    private String mPhoneNum;
    /**
     * Token returned by a VerifyDialog. It stays null until a dialog supplies one and is then
     * passed along on every code or third-party login request.
     */
    private String mLoginToken;
    /**
     * Compared with the code reported by the JVerification loginAuth callback in oneTimeLogin.
     */
    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_LOGIN_CANCELD = 6002;
    /**
     * Request code used by startActivity. The caller receives RESULT_OK after a successful login,
     * or RESULT_CANCELED when one-tap is cancelled.
     */
    public static final int CODE_REQUEST_LOGIN = 303;
    private boolean mAgreePrivacy;
    /**
     * Field length after the last watcher pass. A new length at or below it is treated as a
     * deletion.
     */
    int lastContentLength = 0;
    boolean isDelete = false;
    /**
     * Passed both to the presenter's code request and to VerificationCodeActivity, so both target
     * the same endpoint and method.
     */
    private static final String INTENT_URL = "/v1/login/mobile";
    private static final String REQUEST_METHOD = "POST";
    private ActivityResultLauncher<Intent> codeResult;

    public static void startActivity(Activity activity){
        activity.startActivityForResult(new Intent(activity, LoginActivity.class),CODE_REQUEST_LOGIN);
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    @Override
    public View getLayoutRes() {
        // binding stays null until this runs, and every other method reads its views through it.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected LoginPresenter bindPresenter() {
        return new LoginPresenter();
    }


    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        binding.llThird.setVisibility(View.VISIBLE);
        // open_type is written by loginSuccess (the account type) and by codeResult ("PHONE").
        // Only the three third-party values show a "last used" marker; empty or "PHONE" leaves the
        // layout's default visibility.
        String open_type = (String) SharedPreferencesUtil.getParam(this, "open_type", "");
        if (open_type.equals("QQ")){
            binding.ivLastTimeQq.setVisibility(View.VISIBLE);
            binding.ivLastTimeWeixin.setVisibility(View.INVISIBLE);
            binding.ivLastTimeWeibo.setVisibility(View.INVISIBLE);
        } else if (open_type.equals("WECHAT")) {
            binding.ivLastTimeQq.setVisibility(View.INVISIBLE);
            binding.ivLastTimeWeixin.setVisibility(View.VISIBLE);
            binding.ivLastTimeWeibo.setVisibility(View.INVISIBLE);
        } else if (open_type.equals("WEIBO")) {
            binding.ivLastTimeQq.setVisibility(View.INVISIBLE);
            binding.ivLastTimeWeixin.setVisibility(View.INVISIBLE);
            binding.ivLastTimeWeibo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        // The reply arrives in getAuthModeSuccess or getAuthModeFail. On failure nothing changes,
        // so the flags keep their false defaults.
        mPresenter.getAuthMode();
        initPrivacyPolicy();
    }

    @Override
    protected void initListener() {
        // Launched from getCodeSuccess. RESULT_OK from VerificationCodeActivity means the phone
        // login finished, so the login type is recorded and this screen closes with RESULT_OK. Any
        // other code, 0 (RESULT_CANCELED) included, only re-enables the get-code button.
        codeResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                SharedPreferencesUtil.setParam(this, "open_type", "PHONE");
                setResult(RESULT_OK);
                finish();
            } else if (result.getResultCode() == 0) {
                binding.tvGetCode.setBackgroundResource(R.drawable.bg_corner100_blue14);
                binding.tvGetCode.setEnabled(true);
            } else {
                binding.tvGetCode.setBackgroundResource(R.drawable.bg_corner100_blue14);
                binding.tvGetCode.setEnabled(true);
            }
        });

        binding.ivBack.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.loginThirQq.setOnClickListener(this);
        binding.loginThirWb.setOnClickListener(this);
        binding.loginThirWx.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.llAgree.setOnClickListener(this);
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Formats the phone number as "xxx xxxx xxxx" while typing
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                StringBuffer sb = new StringBuffer(s);
                // Example: typing the fourth digit of "1381" gives length 4 after a previous 3, so
                // it counts as an insert.
                isDelete = s.length() <= lastContentLength;
                if (!isDelete) {
                    // Inserts a space after the 3rd and 7th digits. "1381" becomes "138 1", and
                    // "138 12345" becomes "138 1234 5". setContent re-enters this method with the
                    // new text, and that nested pass updates lastContentLength before this outer
                    // pass overwrites it.
                    if (s.length() == 4 || s.length() == 9) {
                        if (s.length() == 4) {
                            sb.insert(3, " ");
                        } else {
                            sb.insert(8, " ");
                        }
                        setContent(sb);
                    }
                }
                if (isDelete) {
                    // Deleting back to length 4 or 9 leaves a trailing space, which is dropped.
                    // "138 1" minus one character is "138 ", which becomes "138".
                    if (s.length() == 4 || s.length() == 9) {
                        sb.deleteCharAt(sb.length() - 1);
                        setContent(sb);
                    }
                }
                // Stored from sb and not s, so the next comparison is made against the formatted
                // text actually placed in the field.
                lastContentLength = sb.length();
                if (s.toString().trim().equals("")){
                    binding.ivDelete.setVisibility(View.INVISIBLE);
                }else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                }
                // Runs on every change so the get-code button follows the current length.
                checkDataLogic();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void getCodeSuccess(String msg) {
        toast(msg);
        // Hands the phone number, token and endpoint to the code-entry screen. Its result returns
        // through the codeResult callback registered in initListener.
        Intent intent = new Intent(this, VerificationCodeActivity.class);
        intent.putExtra("intentUrl", INTENT_URL);
        intent.putExtra("requestMethod", REQUEST_METHOD);
        intent.putExtra("number", mPhoneNum);
        intent.putExtra("loginToken", mLoginToken);
        codeResult.launch(intent);
    }

    @Override
    public void getCodeFail(String msg) {
        toast(msg);
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        if (v == binding.ivBack) {
            finish();
        } else if (v == binding.ivDelete) {
            binding.etPhone.setText("");
            binding.ivDelete.setVisibility(View.INVISIBLE);
        } else if (v == binding.loginThirQq) {
            localThirdLogin(QQ.NAME);
            // logingType is only a label for the failure event in loginFail. Each button
            // overwrites it, even when the login never starts.
            logingType = "QQ";
        } else if (v == binding.loginThirWx) {
            localThirdLogin(Wechat.NAME);
            logingType = "微信";
        } else if (v == binding.loginThirWb) {
            localThirdLogin(SinaWeibo.NAME);
            logingType = "微博";
        } else if (v == binding.tvGetCode){
            logingType = "手机号";
            // If the privacy box is unticked, the dialog's yes button ticks it by clicking
            // llAgree, which flips mAgreePrivacy from false to true, and then requests the code at
            // once.
            if (checkPhone()) {
                if (mAgreePrivacy){
                    getCode();
                }
                else {
                    AskLoginDialog dialog = new AskLoginDialog(this);
                    dialog.setOnResult(new AskLoginDialog.OnResult() {
                        @Override
                        public void onYes() {
                            binding.llAgree.performClick();
                            getCode();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                }
            }
        } else if (v == binding.llAgree) {
            // The only place mAgreePrivacy changes. The checkbox image follows each toggle.
            mAgreePrivacy = !mAgreePrivacy;
            if (mAgreePrivacy) {
                binding.ivAgree.setImageResource(R.mipmap.ic_agree_sel);
            } else {
                binding.ivAgree.setImageResource(R.mipmap.ic_agree_unsel);
            }
        }
    }

    private void getCode(){
        // When captcha is on, the code request waits for the VerifyDialog callback, so mLoginToken
        // is set before it is sent.
        if (mUseWebVerify) {
            new VerifyDialog(this, token -> {
                mLoginToken = token;
                mPresenter.getCode(mPhoneNum, INTENT_URL, REQUEST_METHOD, mLoginToken);
            }).show();
        }
        else {
            mPresenter.getCode(mPhoneNum, INTENT_URL, REQUEST_METHOD, mLoginToken);
        }
    }

    private void checkDataLogic() {
        // 13 means 11 digits plus the two spaces the watcher inserts, as in "138 1234 5678".
        if (binding.etPhone.getText().toString().trim().length() == 13) {
            binding.tvGetCode.setBackgroundResource(R.drawable.bg_corner100_blue14);
            binding.tvGetCode.setEnabled(true);
        } else {
            binding.tvGetCode.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
            binding.tvGetCode.setEnabled(false);
        }
    }

    private boolean checkPhone() {
        // Spaces are removed before matching. The pattern takes an optional leading 0, a prefix
        // from 13 to 19, then 9 more digits, so "13812345678" passes and "12812345678" fails.
        mPhoneNum = binding.etPhone.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(binding.etPhone.getText().toString()) || !mPhoneNum.matches("0?(13|14|15|16|17|18|19)[0-9]{9}")) {
            toast(getString(R.string.please_input_valued_phone));
            return false;
        }
        return true;
    }

    private void localThirdLogin(String name) {
        // Without agreement, the dialog's yes button only ticks the box. The user must tap the
        // platform button again to start authorization.
        if (!mAgreePrivacy){
            AskLoginDialog dialog = new AskLoginDialog(this);
            dialog.setOnResult(new AskLoginDialog.OnResult() {
                @Override
                public void onYes() {
                    binding.llAgree.performClick();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        }
        else {
            if (mUseWebVerifyThird) {
                new VerifyDialog(this, token -> {
                    mLoginToken = token;
                    thirdPlatform(name);
                }).show();
            }
            else {
                thirdPlatform(name);
            }
        }
    }

    private void thirdPlatform(String name) {
        // Starts ShareSDK authorization for the named platform. On completion, the platform's
        // exported data is parsed as JSON. WeChat supplies "openid", and QQ and Weibo supply
        // "userID". Each goes with its "token" to the presenter under the same type key that
        // open_type stores. A parse failure is rethrown as an unchecked exception.
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform plat, int action, Throwable throwable) {
                toast("授权失败");
            }

            @Override
            public void onComplete(Platform plat, int action, HashMap res) {
                String s = plat.getDb().exportData();
                try {
                    JSONObject json = new JSONObject(s);
                    if (name.equals(Wechat.NAME)) {
                        mPresenter.thirdLogin("WECHAT", "", json.optString("token"), json.optString("openid"), mLoginToken);
                    } else if (name.equals(QQ.NAME)) {
                        mPresenter.thirdLogin("QQ", "", json.optString("token"), json.optString("userID"), mLoginToken);
                    } else if (name.equals(SinaWeibo.NAME)) {
                        mPresenter.thirdLogin("WEIBO", "", json.optString("token"), json.optString("userID"), mLoginToken);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onCancel(Platform plat, int action) {
                toast("授权取消");
            }
        });
        platform.authorize();
    }

    /**
     * Defaults to the phone label, so a failure before any button is pressed is logged as a phone
     * login.
     */
    String logingType = "手机号";

    @Override
    public void getAuthModeSuccess(ConfigResponse configResponse) {
        // Any nonzero status turns captcha on, and only 0 turns it off.
        if (configResponse.getImageCaptchaStatus() == 0) {
            mUseWebVerify = false;
        }
        else {
            mUseWebVerify = true;
        }
        if (configResponse.getThirdpartyImageCaptchaStatus() == 0) {
            mUseWebVerifyThird = false;
        }
        else {
            mUseWebVerifyThird = true;
        }
        // One-tap needs both config status 1 and a finished pre-login. Otherwise the screen stays
        // on the phone-number form.
        if (configResponse.getOneBtnLoginStatus() == 1 && ConstantHolder.getInstance().isFinishPreLogin()) {
            mUsePhoneNum = false;
            oneTimeLogin();
        }
        else {
            mUsePhoneNum = true;
        }
    }

    @Override
    public void getAuthModeFail() {

    }

    private void setContent(StringBuffer sb) {
        // setText fires the watcher again, so the nested pass must handle the formatted text.
        // Moving the selection to the end keeps the cursor after the inserted space.
        binding.etPhone.setText(sb.toString());
        binding.etPhone.setSelection(sb.length());
    }

    private void oneTimeLogin() {
        // The custom UI must be set before loginAuth so the page opens with this layout.
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig());
        LoginSettings settings = new LoginSettings();
        // The auth page is closed explicitly through dismissLoginAuthActivity, either in
        // loginSuccess or from the other-way view. Timeout is 15 * 1000 = 15000 ms.
        settings.setAutoFinish(false);
        settings.setTimeout(15 * 1000);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int i, String s) {
            }
        });
        JVerificationInterface.loginAuth(this, settings, (code, content, extra, object) -> {
            // On success, content is handed to the presenter as the one-tap credential. The
            // loading shown here is hidden in loginSuccess.
            if (code == CODE_LOGIN_SUCCESS) {
                showLoading();
                mPresenter.oneTimeLogin(content);
            } else {
                if (code == CODE_LOGIN_CANCELD) {
                    // Cancelling while one-tap is the chosen path closes this activity with
                    // RESULT_CANCELED. After "other login way" was tapped, mUsePhoneNum is true and this
                    // screen stays open.
                    if(!mUsePhoneNum){
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Builds the one-tap page: a title and hint placed with fixed top margins, the masked number,
     * the slogan, a full-width login button, a privacy checkbox with two document links, and a
     * bottom "other login way" link.
     */
    private JVerifyUIConfig getFullScreenPortraitConfig() {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setLogBtnImgPath("button_click");
        builder.setNavReturnImgPath("ic_close_black_24");
        builder.setStatusBarColorWithNav(true);
        builder.setStatusBarHidden(true);
        builder.setStatusBarTransparent(false);
        builder.setNavTransparent(true);
        builder.setNavText("");
        builder.setNavReturnBtnOffsetX(16);
        builder.setNavReturnBtnWidth(24);
        builder.setNavReturnBtnHeight(24);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenUtils.getTrueDp(this, 48), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView tvLogin = new TextView(this);
        tvLogin.setText("一键登录");
        tvLogin.setTextColor(getResources().getColor(R.color.text_black));
        tvLogin.setTextSize(24);
        tvLogin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvLogin.setLayoutParams(layoutParams);
        builder.addCustomView(tvLogin, false, null);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, ScreenUtils.getTrueDp(this, 88), 0, 0);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        TextView tvHint = new TextView(this);
        tvHint.setText("未注册的手机号将自动注册");
        tvHint.setTextColor(getResources().getColor(R.color.text_black_option));
        tvHint.setTextSize(14);
        tvHint.setGravity(Gravity.CENTER);
        tvHint.setLayoutParams(layoutParams2);
        builder.addCustomView(tvHint, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });

        builder.setAppPrivacyColor(getResources().getColor(R.color.text_black), getResources().getColor(R.color.blue14A));
        builder.setPrivacyTextSize(14);
        builder.setPrivacyMarginL(60);
        builder.setPrivacyMarginR(60);
        builder.setPrivacyMarginB(66);
        List<PrivacyBean> beans = new ArrayList<>();
        beans.add(new PrivacyBean(getString(R.string.user_secret), StringUtils.getH5Path("sctv/privacy.html"),"、"));
        beans.add(new PrivacyBean(getString(R.string.user_agreement), StringUtils.getH5Path("sctv/rule.html"),"、"));
        builder.setPrivacyNameAndUrlBeanList(beans);

        builder.setPrivacyCheckboxHidden(false);
        builder.setPrivacyCheckboxSize(16);
        builder.setUncheckedImgPath("ic_agree_unsel");
        builder.setCheckedImgPath("ic_agree_sel");
        // The checkbox starts unticked, and the toast passed to enableHintToast is the hint shown
        // for it.
        builder.setPrivacyState(false);
        builder.enableHintToast(true, Toast.makeText(this, getString(R.string.privacy_policy_toast), Toast.LENGTH_SHORT));

        builder.setNumFieldOffsetY(160);
        builder.setNumberColor(getResources().getColor(R.color.text_black));
        builder.setNumberSize(24);
        builder.setNumberTextBold(true);

        builder.setSloganTextSize(12);
        builder.setSloganTextColor(getResources().getColor(R.color.black60));
        builder.setSloganOffsetY(200);

        builder.setLogoHidden(true);
        builder.setLogBtnOffsetY(260);
        builder.setLogBtnOffsetX(32);
        // The width is the screen width passed through DensityUtil.px2dp, minus the 32 offset on
        // each side. If that gives 360, the button is 296 wide.
        builder.setLogBtnWidth(DensityUtil.px2dp(this,ScreenUtils.getScreenWidth(this)) -32 -32);
        builder.setLogBtnHeight(44);
        builder.setLogBtnTextSize(16);
        builder.setLogBtnTextBold(true);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(0, 0, 0, ScreenUtils.getTrueDp(this, 150));
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView tvLoginWay = new TextView(this);
        tvLoginWay.setText(getString(R.string.login_way_1));
        tvLoginWay.setTextColor(getResources().getColor(R.color.text_black_option));
        tvLoginWay.setTextSize(14);
        tvLoginWay.setGravity(Gravity.CENTER);
        tvLoginWay.setLayoutParams(layoutParams3);
        builder.addCustomView(tvLoginWay, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                // The flag is set before dismissing, so a cancel callback triggered by the
                // dismissal already sees the phone path chosen.
                mUsePhoneNum = true;
                JVerificationInterface.dismissLoginAuthActivity();

            }
        });
        return builder.build();
    }

    @Override
    public void loginSuccess(FUsers user) {
        hideLoading();
        // An empty account type is treated as a phone login, so open_type records "PHONE" and
        // initView shows no third-party marker next time.
        if (TextUtils.isEmpty(user.getAccountType())) {
            user.setAccountType("PHONE");
        }
        UserManager.getInstance().setUser(this, user);
        toast(getString(R.string.login_success));
        SharedPreferencesUtil.setParam(this, "open_type", user.getAccountType());
        setResult(RESULT_OK);
        // Closes the one-tap page if it is open, since auto-finish is off.
        JVerificationInterface.dismissLoginAuthActivity();
        // The user id is given to AppLog before the result event so that the event is tied to this
        // user.
        AppLog.setUserUniqueID(user.getUserId());

        AppLogUtils.builder()
                .event("LoginResult",
                        Tracking.ATTRIBUTE.LOGINTYPE, UserManager.getInstance().getSourceNameByOpenType(),
                        Tracking.ATTRIBUTE.ISSUCCESS,"是");
        finish();
    }

    @Override
    public void loginFail(Throwable t) {
        String errorStatus = ErrorUtil.getError(t);
        // No user exists on failure, so the type comes from logingType. The error code and status
        // come from ErrorUtil.
        AppLogUtils.builder()
                .event("LoginResult",
                        Tracking.ATTRIBUTE.LOGINTYPE, logingType,
                        Tracking.ATTRIBUTE.ERRORCODE, ErrorUtil.getCode(t),
                        Tracking.ATTRIBUTE.ERRORSTATUTE, errorStatus,
                        Tracking.ATTRIBUTE.ISSUCCESS,"否");
    }

    private void initPrivacyPolicy() {
        SpannableString sp = new SpannableString(getString(R.string.privacy_policy_inquire));
        // The spans cover characters 7–12 and 14–18 of privacy_policy_inquire. Rewording that
        // string requires moving these offsets, or the links will cover the wrong words.
        sp.setSpan(new MyClickText(LoginActivity.this, "privacy"), 7, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new MyClickText(LoginActivity.this, "rule"), 14, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvPrivacy.setText(sp);
        // LinkMovementMethod routes touches to the clickable spans. The transparent highlight
        // removes the tint that would otherwise show on the tapped link.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacy.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a LoginView event on every resume, including returns from the code screen or a
        // third-party app.
        AppLogUtils.builder().eventOnlyName("LoginView");
    }
}
