/*
 * Changes the account's phone number through the same login layout and presenter used for binding,
 * but with the PUT /v1/users/mobile endpoint. After the auth-mode config decides between a direct
 * SMS request and a slider dialog that first yields a token, tapping get-code validates the number
 * and privacy consent. It then requests the code directly, with no bind check and no merge prompt.
 * On success it opens VerificationCodeActivity in change-phone mode and passes that screen's
 * result code back as its own result.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.request.BindAccountRequest;
import com.welmenia.scfocus.beans.response.BindAccountResponse;
import com.welmenia.scfocus.beans.response.ConfigResponse;
import com.welmenia.scfocus.databinding.ActivityLoginBinding;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.VerifyDialog;
import com.welmenia.scfocus.ui.presenter.LoginBindPresenter;
import com.welmenia.scfocus.ui.presenter.contract.LoginBindContract;
import com.welmenia.scfocus.widget.MyClickText;

public class LoginChangeActivity extends BaseMVPActivity<LoginBindPresenter> implements LoginBindContract.View, View.OnClickListener {

    ActivityLoginBinding binding;

    /**
     * Sent with the code request and forwarded to the verification screen, so the final PUT goes
     * to the same endpoint.
     */
    private static final String INTENT_URL = "/v1/users/mobile";
    private static final String REQUEST_METHOD = "PUT";

    private boolean mAgreePrivacy;
    //手机号
    private String mPhoneNum;
    /**
     * Null until a slider dialog returns a token; forwarded unchanged when no verification is
     * used.
     */
    private String mLoginToken;

    /**
     * Left false if getAuthMode fails, because getAuthModeFail does nothing.
     */
    private boolean mUseWebVerify;

    private ActivityResultLauncher<Intent> codeResult;

    @Override
    public View getLayoutRes() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected LoginBindPresenter bindPresenter() {
        return new LoginBindPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        binding.tvLoginTitle.setText(R.string.change_phone);
        // Besides the third-party row, the login hint is hidden on this screen only.
        binding.tvLoginHint.setVisibility(View.GONE);
        binding.llThird.setVisibility(View.GONE);
        initPrivacyPolicy();
    }

    @Override
    protected void initData() {
        mPresenter.getAuthMode();
    }

    @Override
    protected void initListener() {
        // Must be registered before the activity starts. Whatever code VerificationCodeActivity
        // returns becomes this activity's result, then the screen closes.
        codeResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            setResult(result.getResultCode());
            finish();
        });
        binding.ivBack.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.llAgree.setOnClickListener(this);
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //按 3-4-4 格式自动插入或删除空格
                StringBuffer buffer = new StringBuffer(charSequence);
                // A deletion is any change that leaves the text no longer than after the last
                // pass.
                isDelete = charSequence.length() <= lastContentLength ? true : false;
                // Length 4 or 9 after an insertion means a space is due: "1391" → "139 1", "139
                // 12345" → "139 1234 5".
                if (!isDelete && (charSequence.length() == 4 || charSequence.length() == 9)) {
                    if (charSequence.length() == 4) {
                        buffer.insert(3, " ");
                    } else {
                        buffer.insert(8, " ");
                    }
                    setContent(buffer);
                }
                // Removing a digit that leaves a trailing space ("139 1234 " at length 9) also
                // strips the space, giving "139 1234".
                if (isDelete && (charSequence.length() == 4 || charSequence.length() == 9)) {
                    buffer.deleteCharAt(buffer.length() - 1);
                    setContent(buffer);
                }
                // The nested watcher call from setContent has already run, and this assignment
                // records the final formatted length.
                lastContentLength = buffer.length();
                if (charSequence.toString().trim().equals("")) {
                    binding.ivDelete.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                }
                checkDataLogic();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        TrackInstrument.trackViewOnClick(view);
        if (view == binding.ivBack) {
            finish();
        } else if (view == binding.ivDelete) {
            binding.etPhone.setText("");
            binding.ivDelete.setVisibility(View.INVISIBLE);
        } else if (view == binding.tvGetCode) {
            if (checkPhone()) {
                // Goes straight to the code request because, unlike the bind flow, no account
                // check is made.
                getCode();
            }
        } else if (view == binding.llAgree) {
            //同意隐私政策
            mAgreePrivacy = !mAgreePrivacy;
            if (mAgreePrivacy) {
                binding.ivAgree.setImageResource(R.mipmap.ic_agree_sel);
            } else {
                binding.ivAgree.setImageResource(R.mipmap.ic_agree_unsel);
            }
            checkDataLogic();
        }
    }


    @Override
    protected int showFloatPod() {
        return 3;
    }

    /**
     * In slider mode the request fires only from the dialog callback, once a token exists.
     */
    private synchronized void getCode() {
        //滑动验证码获取验证码
        if (mUseWebVerify) {
            VerifyDialog verifyDialog = new VerifyDialog(this, loginToken -> {
                mLoginToken = loginToken;
                mPresenter.getCode(mPhoneNum, INTENT_URL, REQUEST_METHOD, mLoginToken);
            });
            verifyDialog.show();
        } else {
            //直接获取验证码
            mPresenter.getCode(mPhoneNum, INTENT_URL, REQUEST_METHOD, mLoginToken);
        }
    }

    @Override
    public void getCodeSuccess(String msg) {
        // Hands the stripped 11-digit number and the request details to the verification screen in
        // change-phone mode. No logoutAfterLogin extra is sent here.
        toast(msg);
        Intent intent = new Intent(this, VerificationCodeActivity.class);
        intent.putExtra("number", mPhoneNum);
        intent.putExtra("intentUrl", INTENT_URL);
        intent.putExtra("requestMethod", REQUEST_METHOD);
        intent.putExtra("mode", VerificationCodeActivity.MODE_CHANGE_PHONE);
        intent.putExtra("loginToken", mLoginToken);
        codeResult.launch(intent);
    }

    @Override
    public void getAuthModeFail() {

    }

    @Override
    public void getCodeFail(String msg) {
        toast(msg);
    }

    int lastContentLength = 0;
    boolean isDelete = false;

    private boolean checkPhone() {
        // "139 1234 5678" becomes "13912345678", which passes: "13" plus nine digits, with an
        // optional leading 0.
        mPhoneNum = binding.etPhone.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(binding.etPhone.getText().toString()) || !mPhoneNum.matches("0?(13|14|15|16|17|18|19)[0-9]{9}")) {
            toast(getString(R.string.please_input_valued_phone));
            return false;
        }
        if (!mAgreePrivacy) {
            toast(getString(R.string.privacy_policy_inquire_toast));
            return false;
        }
        return true;
    }

    private void checkDataLogic() {
        // 13 characters is a complete 3-4-4 number including both spaces. Only the length is
        // checked before enabling the button.
        if (binding.etPhone.getText().toString().trim().length() == 13) {
            if (mAgreePrivacy) {
                binding.tvGetCode.setBackgroundResource(R.drawable.bg_corner100_blue);
                binding.tvGetCode.setEnabled(true);
            } else {
                binding.tvGetCode.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
                binding.tvGetCode.setEnabled(false);
            }
        } else {
            binding.tvGetCode.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
            binding.tvGetCode.setEnabled(false);
        }
    }

    /**
     * Rewriting the text re-fires onTextChanged. Putting the cursor at the end keeps typing after
     * the formatted text.
     */
    private void setContent(StringBuffer buffer) {
        binding.etPhone.setText(buffer.toString());
        binding.etPhone.setSelection(buffer.length());
    }

    @Override
    public void getAuthModeSuccess(ConfigResponse data) {
        // 0 selects the direct SMS request, and any other value requires the slider dialog first.
        if (data.getImageCaptchaStatus() == 0) {
            //false-手机号短信 true-滑动验证获取code
            mUseWebVerify = false;
        } else {
            mUseWebVerify = true;
        }
    }

    /**
     * 初始化隐私政策显示
     */
    private void initPrivacyPolicy() {
        SpannableString spannableString = new SpannableString(getString(R.string.privacy_policy_inquire));

        MyClickText clickableSpanPrivacy = new MyClickText(this, "privacy");
        // These offsets index into the string resource, so the text must keep the clickable words
        // at 7–12 and 14–18.
        spannableString.setSpan(clickableSpanPrivacy, 7, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        MyClickText clickableSpanRule = new MyClickText(this, "rule");
        spannableString.setSpan(clickableSpanRule, 14, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.tvPrivacy.setText(spannableString);
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacy.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

    /**
     * This screen never calls bindCheck, so both bind-check callbacks only satisfy the shared view
     * contract.
     */
    @Override
    public void bindCheckFail(String msg) {

    }

    @Override
    public void bindCheckSuccess(BindAccountResponse data, BindAccountRequest request) {

    }
}
