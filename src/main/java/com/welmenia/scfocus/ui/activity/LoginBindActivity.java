/*
 * Binds a phone number to the current account by fetching an SMS code and then handing off to
 * VerificationCodeActivity. At startup the presenter reports the auth mode, which decides whether
 * a slider-verification dialog must supply a token before the code request. Tapping get-code
 * validates the number and the privacy checkbox, then asks the presenter to check the binding. If
 * the server answers skip == 0, the user must first confirm a merge. The code request and the
 * verification screen both use the fixed POST /v1/users/binding endpoint, and the verification
 * screen's result code is passed back as this activity's own result.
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
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.dialog.VerifyDialog;
import com.welmenia.scfocus.ui.presenter.LoginBindPresenter;
import com.welmenia.scfocus.ui.presenter.contract.LoginBindContract;
import com.welmenia.scfocus.widget.MyClickText;

public class LoginBindActivity extends BaseMVPActivity<LoginBindPresenter> implements LoginBindContract.View, View.OnClickListener {

    ActivityLoginBinding binding;

    /**
     * Passed both to the presenter's code request and, as extras, to the verification screen, so
     * both steps target the same server operation.
     */
    private static final String INTENT_URL = "/v1/users/binding";
    private static final String REQUEST_METHOD = "POST";

    /**
     * Flipped by the agree row; checkDataLogic needs it to enable the button and checkPhone
     * refuses to proceed without it.
     */
    private boolean mAgreePrivacy;
    //手机号
    private String mPhoneNum;
    /**
     * Stays null unless the slider dialog supplies a token; sent with each code request and
     * forwarded to the verification screen.
     */
    private String mLoginToken;

    /**
     * Defaults to false, and getAuthModeFail leaves it unchanged, so a failed config call falls
     * back to the direct SMS request.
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
        binding.llThird.setVisibility(View.GONE);//隐藏第三方登录
        binding.tvLoginTitle.setText(R.string.bind_phone);
        initPrivacyPolicy();
    }

    @Override
    protected void initData() {
        mPresenter.getAuthMode();
    }

    @Override
    protected void initListener() {
        // Registration must happen before the activity starts, which is a rule of the Activity
        // Result API. The verification screen's result code is copied onto this activity and the
        // screen closes, so the caller sees that outcome directly.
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
                // lastContentLength is the length after the previous formatting pass, so a length
                // that is not larger than it counts as a deletion.
                isDelete = charSequence.length() <= lastContentLength ? true : false;
                // Typing "1381" (length 4) becomes "138 1", and "138 12345" (length 9) becomes
                // "138 1234 5". A full number ends as "138 1234 5678", 13 characters.
                if (!isDelete && (charSequence.length() == 4 || charSequence.length() == 9)) {
                    if (charSequence.length() == 4) {
                        buffer.insert(3, " ");
                    } else {
                        buffer.insert(8, " ");
                    }
                    setContent(buffer);
                }
                // Deleting "5" from "138 1234 5" leaves "138 1234 " (length 9), so the trailing
                // space is removed as well, giving "138 1234".
                if (isDelete && (charSequence.length() == 4 || charSequence.length() == 9)) {
                    buffer.deleteCharAt(buffer.length() - 1);
                    setContent(buffer);
                }
                // setContent re-enters this watcher with the formatted text. The outer call then
                // overwrites the value with the final buffer length, which keeps the next
                // comparison correct.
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
                // Runs only after local validation; the server's answer arrives in
                // bindCheckSuccess or bindCheckFail.
                mPresenter.bindCheck(2, mPhoneNum);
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

    /**
     * Moves the cursor to the end so that typing continues after the inserted or removed space.
     */
    private void setContent(StringBuffer buffer) {
        binding.etPhone.setText(buffer.toString());
        binding.etPhone.setSelection(buffer.length());
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    @Override
    public void getAuthModeSuccess(ConfigResponse data) {
        if (data.getImageCaptchaStatus() == 0) {
            //false-手机号短信 true-滑动验证获取code
            mUseWebVerify = false;
        } else {
            mUseWebVerify = true;
        }
    }

    /**
     * Set in bindCheckSuccess before getCode runs, and read later in getCodeSuccess when building
     * the intent.
     */
    private boolean logoutAfterLogin;

    /**
     * In slider mode the request is deferred until the dialog returns a token. Otherwise it is
     * sent at once with whatever mLoginToken already holds.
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
    public void bindCheckSuccess(BindAccountResponse data, BindAccountRequest request) {
        // skip == 0 means the server wants confirmation, so a merge dialog is shown. Cancelling
        // closes the screen, and confirming continues to the code request.
        if (data.getSkip() == 0) {
            logoutAfterLogin = true;
            AskDialog dialog = new AskDialog(this, data.getMessage(),"再想想", "确认合并", ContextCompat.getColor(this,R.color.red));
            dialog.setOnResult(new AskDialog.OnResult() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onYes() {
                    getCode();
                }
            });
            dialog.show();
        } else {
            logoutAfterLogin = false;
            getCode();
        }
    }

    @Override
    public void getCodeSuccess(String msg) {
        toast(msg);
        Intent intent = new Intent(this, VerificationCodeActivity.class);
        intent.putExtra("number", mPhoneNum);
        intent.putExtra("intentUrl", INTENT_URL);
        intent.putExtra("requestMethod", REQUEST_METHOD);
        intent.putExtra("mode", VerificationCodeActivity.MODE_BIND_PHONE);
        intent.putExtra("logoutAfterLogin", logoutAfterLogin);
        intent.putExtra("loginToken", mLoginToken);
        codeResult.launch(intent);
    }

    @Override
    public void getAuthModeFail() {

    }

    @Override
    public void bindCheckFail(String msg) {
        // A failed check closes the screen instead of letting the user retry here.
        toast(msg);
        finish();
    }

    @Override
    public void getCodeFail(String msg) {
        toast(msg);
    }


    int lastContentLength = 0;
    boolean isDelete = false;

    private boolean checkPhone() {
        // Spaces are removed before matching. "138 1234 5678" becomes "13812345678": "13" followed
        // by nine digits passes, and an optional leading 0 is also allowed.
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
        // Counts the formatted text, so 13 means 11 digits plus the two auto-inserted spaces. This
        // is only a length gate; checkPhone still runs the full pattern.
        if (binding.etPhone.getText().toString().trim().length() == 13) {
            if (mAgreePrivacy) {
                binding.tvGetCode.setBackgroundResource(R.drawable.bg_corner100_blue14);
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
     * 初始化隐私政策显示
     */
    private void initPrivacyPolicy() {
        // The span offsets are fixed character positions in the string resource, so any change to
        // that text must keep the clickable words at 7–12 and 14–18.
        SpannableString spannableString = new SpannableString(getString(R.string.privacy_policy_inquire));

        MyClickText clickableSpanPrivacy = new MyClickText(this, "privacy");
        spannableString.setSpan(clickableSpanPrivacy, 7, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        MyClickText clickableSpanRule = new MyClickText(this, "rule");
        spannableString.setSpan(clickableSpanRule, 14, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.tvPrivacy.setText(spannableString);
        // Without a link movement method, spans in a TextView do not receive taps. The transparent
        // highlight hides the tap highlight.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacy.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

}
