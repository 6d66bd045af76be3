/*
 * Confirms a phone number by SMS code for one of three flows chosen by the mode extra: binding a
 * phone, changing a phone, or logging in (any mode other than 1 or 2). The caller supplies the
 * number, the URL and method forwarded to code resends, an optional login token and a logout flag
 * through Intent extras read in initView. When the code view reports complete input, the listener
 * builds the request for the current mode and hands it to the presenter, which answers through the
 * success and fail callbacks below. Those callbacks set the result code and finish, so the caller
 * learns the outcome in onActivityResult.
 */
package com.welmenia.scfocus.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.bytedance.applog.AppLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.FUsers;
import com.welmenia.scfocus.beans.request.BindAccountRequest;
import com.welmenia.scfocus.beans.request.ChangeAccountRequest;
import com.welmenia.scfocus.databinding.ActivityVerificationCodeBinding;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.dialog.VerifyDialog;
import com.welmenia.scfocus.ui.presenter.VerificationCodePresenter;
import com.welmenia.scfocus.ui.presenter.contract.VerificationCodeContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ErrorUtil;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.VerifyCodeView;

public class VerificationCodeActivity extends BaseMVPActivity<VerificationCodePresenter> implements VerificationCodeContract.View, View.OnClickListener {
    ActivityVerificationCodeBinding binding;
    private CountDownTimer mCountDownTimer;
    //传递倒计时效过后访问的地址
    private String mIntentUrl;
    //传递倒计时效过后请求的方法
    private String mRequestMethod;
    //1:绑定手机号
    //2:更换手机号
    private int mode;
    public static int MODE_BIND_PHONE = 1;
    public static int MODE_CHANGE_PHONE = 2;
    /**
     * Raw number from the caller; it is shown masked and sent unchanged in every request and
     * resend.
     */
    private String mNumber;
    /**
     * When true, a successful binding also clears the stored user and returns result code 999
     * instead of RESULT_OK, so the caller must treat 999 as a logged-out result.
     */
    private boolean logoutAfterLogin;
    /**
     * A non-empty token routes resends through VerifyDialog; each dialog confirmation replaces it
     * with the token the dialog returns, so later resends use the newest one.
     */
    private String mLoginToken;

    @Override
    public View getLayoutRes() {
        binding = ActivityVerificationCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        mIntentUrl = getIntent().getStringExtra("intentUrl");
        mRequestMethod = getIntent().getStringExtra("requestMethod");
        mode = getIntent().getIntExtra("mode", 0);
        logoutAfterLogin = getIntent().getBooleanExtra("logoutAfterLogin", false);
        mLoginToken = getIntent().getStringExtra("loginToken");
        mNumber = getIntent().getStringExtra("number");
        // Keeps the first three characters and everything from index 7 on, so the number extra
        // must be non-null and at least seven characters long; for example 12345678901 shows as
        // 123 **** 8901.
        binding.tvNumber.setText(mNumber.substring(0, 3) + " **** " + mNumber.substring(7));
        // The 60-second countdown ticks once per second and starts as soon as the screen opens.
        // A resend from the "get again" button below restarts it.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The long is cast to int before dividing by 1000; for example 45300 ms left shows
                // 45.
                binding.tvTime.setText(getString(R.string.code_time, (int) millisUntilFinished / 1000));
            }

            public void onFinish() {
                binding.tvTime.setText(getString(R.string.get_code_again));
                binding.tvTime.setVisibility(View.INVISIBLE);
                // Swapping the background and showing the get-again button is undone by
                // restartTimer, which sets the other background and hides the button again.
                binding.rlTimer.setBackgroundResource(R.drawable.bg_corner100_blue14);
                binding.tvGetAgain.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.tvGetAgain.setOnClickListener(this);
        binding.title.ivBack.setOnClickListener(this);
        binding.etCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Any mode other than the two constants, including the default 0 when the extra is
                // missing, falls through to a plain login with the typed code.
                if (mode == MODE_BIND_PHONE) {
                    BindAccountRequest request = new BindAccountRequest();
                    BindAccountRequest.BindAccount account = new BindAccountRequest.BindAccount();
                    account.setMobile(mNumber);
                    // Binding type 2 is sent as a fixed value for every phone binding.
                    request.setBindingType(2);
                    request.setCaptcha(binding.etCode.getEditContent());
                    request.setTargetAccount(account);
                    mPresenter.binding(request);
                } else if (mode == MODE_CHANGE_PHONE) {
                    ChangeAccountRequest request = new ChangeAccountRequest();
                    request.setCaptcha(binding.etCode.getEditContent());
                    request.setMobile(mNumber);
                    mPresenter.changePhone(request);
                } else {
                    mPresenter.login(mNumber, binding.etCode.getEditContent());
                }
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        TrackInstrument.trackViewOnClick(view);
        if (view == binding.title.ivBack) {
            finish();
        } else if (view == binding.tvGetAgain) {
            // When a login token was passed in, a resend goes through VerifyDialog first. The
            // timer restarts and the button hides only once the dialog hands back a token. Without
            // a token the code is requested directly and the timer restarts at once.
            if (!TextUtils.isEmpty(mLoginToken)) {
                VerifyDialog verifyDialog = new VerifyDialog(this, loginToken -> {
                    restartTimer();
                    this.mLoginToken = loginToken;
                    mPresenter.getCode(mNumber, mIntentUrl, mRequestMethod, mLoginToken);
                });
                verifyDialog.show();
            } else {
                restartTimer();
                mPresenter.getCode(mNumber, mIntentUrl, mRequestMethod, "");
            }

        }
    }

    /** Hides the "get again" button and runs the countdown again. */
    private void restartTimer() {
        binding.rlTimer.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
        binding.tvGetAgain.setVisibility(View.INVISIBLE);
        binding.tvTime.setVisibility(View.VISIBLE);
        mCountDownTimer.start();
    }

    @Override
    protected VerificationCodePresenter bindPresenter() {
        return new VerificationCodePresenter();
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }

    @Override
    public void loginSuccess(FUsers users) {
        // A null user leaves the screen open with no message. Otherwise the user id goes to AppLog
        // and the user is stored at once, while the success event, toast, RESULT_OK and finish run
        // 500 ms later on this thread's looper.
        if (users != null) {
            AppLog.setUserUniqueID(users.getUserId());
            UserManager.getInstance().setUser(this, users);
            new Handler().postDelayed(() -> {
                AppLogUtils.builder().event("LoginResult", Tracking.ATTRIBUTE.LOGINTYPE, UserManager.getInstance().getSourceNameByOpenType(), Tracking.ATTRIBUTE.ISSUCCESS, "是");
                Toast.makeText(VerificationCodeActivity.this, getString(R.string.login_success), Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }, 500);
        }
    }

    @Override
    public void loginFail(Throwable e) {
        String error = ErrorUtil.getError(e);
        toast(error);
        // The failure event records the login type as a fixed phone-number label together with the
        // error code and message; the screen stays open so another code can be entered.
        AppLogUtils.builder().event("LoginResult", Tracking.ATTRIBUTE.LOGINTYPE, "手机号", Tracking.ATTRIBUTE.ERRORCODE, ErrorUtil.getCode(e), Tracking.ATTRIBUTE.ERRORSTATUTE, error, Tracking.ATTRIBUTE.ISSUCCESS, "否");
    }

    @Override
    public void getCodeSuccess(String message) {
        toast(message);
    }

    @Override
    public void getCodeFail(String message) {
        toast(message);
    }

    //绑定手机号成功
    @Override
    public void bindingSuccess() {
        if (logoutAfterLogin) {
            UserManager.getInstance().setUser(this, null);
            setResult(999);
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }

    }

    //绑定手机号失败
    @Override
    public void bindingFail(String message) {
        toast(message);
    }

    @Override
    public void changePhoneSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void changePhoneFail(String message) {
        // Unlike a binding failure, a failed change closes the screen after the message, so a
        // retry needs a fresh launch.
        toast(message);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back arrow only calls finish, which also leaves the default RESULT_CANCELED; this
        // makes the same result explicit for the system back action.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise keep writing into the binding after
        // the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
