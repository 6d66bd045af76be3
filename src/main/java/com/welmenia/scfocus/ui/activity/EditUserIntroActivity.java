/*
 * Edits the user's signature in one text field, prefilled from UserManager, with the soft keyboard
 * shown on open. Save checks the text in order, first that it is not empty, then that
 * UIUtils.textLength is within 2 to 140, then that it differs from the stored signature, then that
 * it has none of six blocked characters, and only then sends a signature-only UserMsgRequest
 * through the presenter. On success the signature is written to the cached user, persisted, and
 * returned as the "data" extra with RESULT_OK before the activity finishes.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.request.UserMsgRequest;
import com.welmenia.scfocus.databinding.ActivityEditUserIntroBinding;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.presenter.EditUserInfoPresenter;
import com.welmenia.scfocus.ui.presenter.contract.EditContract;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UIUtils;
import com.welmenia.scfocus.utils.UserManager;

import java.util.List;

public class EditUserIntroActivity extends BaseMVPActivity<EditUserInfoPresenter> implements EditContract.View {

    ActivityEditUserIntroBinding binding;
    /**
     * Set from the field on save, then replaced in changeSuccess by the signature the presenter
     * hands back.
     */
    private String sign;



    @Nullable
    @Override
    protected EditUserInfoPresenter bindPresenter() {
        return new EditUserInfoPresenter();
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    public View getLayoutRes() {
        binding = ActivityEditUserIntroBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        StateAppBar.setStatusBarColor(EditUserIntroActivity.this, ContextCompat.getColor(this, R.color.bg_gray));
        setStatusBarTextBlack();
        binding.title.tvTitle.setText("编辑简介");

        if (isLogin()) {
            // The signature is prefilled only when it is non-empty.
            if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getSignature())) {
                binding.etContent.setText(UserManager.getInstance().getUser().getSignature());
                if (UserManager.getInstance().getUser().getSignature()!=null){
                    // Puts the cursor after the prefilled text, so typing continues at its end.
                    binding.etContent.setSelection(UserManager.getInstance().getUser().getSignature().length());
                }
            }
        }

        // Focus is set now, but the keyboard request is posted so that it runs after the field is
        // attached to a window, where showSoftInput can act on it.
        binding.etContent.requestFocus();
        binding.etContent.post(() -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // 以便只显示软键盘
                imm.showSoftInput(binding.etContent, InputMethodManager.SHOW_IMPLICIT);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.title.ivBack.setOnClickListener(view -> finish());
        binding.tvSave.setOnClickListener(view -> {
            // An empty field and a textLength outside 2 to 140 show the same length limit message;
            // text equal to the stored signature shows a no-change message and sends nothing.
            if (binding.etContent.getText().toString().length() == 0) {
                ToastUtils.showShort(getResources().getString(R.string.user_sign_edit_length_limit));
            } else if (UIUtils.textLength(binding.etContent.getText().toString()) >= 2 && UIUtils.textLength(binding.etContent.getText().toString()) <= 140) {
                if (binding.etContent.getText().toString().equals(UserManager.getInstance().getUser().getSignature())) {
                    ToastUtils.showShort(getResources().getString(R.string.user_sign_change_name_no_changed));
                } else if (!TextUtils.isEmpty(isMatch(binding.etContent.getText().toString()))) {
                    ToastUtils.showShort(isMatch(binding.etContent.getText().toString()));
                } else {
                    sign = binding.etContent.getText().toString();
                    UserMsgRequest request = new UserMsgRequest();
                    request.setSignature(sign);
                    mPresenter.changeMsg(request);
                }
            } else {
                ToastUtils.showShort(getResources().getString(R.string.user_sign_edit_length_limit));
            }
        });
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                // Whitespace-only text disables save and sets the disabled background; any other
                // text enables it, so text that is all spaces can never be submitted.
                if (s.toString().trim().equals("")) {
                    binding.tvSave.setEnabled(false);
                    binding.tvSave.setBackground(getResources().getDrawable(R.drawable.bg_corner100_blue_8fd));
                } else {
                    binding.tvSave.setEnabled(true);
                    binding.tvSave.setBackground(getResources().getDrawable(R.drawable.bg_corner100_blue14));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Returns an empty string when the text is valid, else a message for the first blocked
     * character in list order; for "a,b/c" the comma comes before the slash in the list, so the
     * message names ","; a space gets its own message instead.
     */
    private String isMatch(String str) {
        String[] needCheck = {" ", "'", "\"", ",", "\\", "/"};
        String error = "";
        for (int i = 0; i < 6; i++) {
            if (str.contains(needCheck[i])) {
                error = "当前输入昵称含有非法字符 " + needCheck[i];
                if (needCheck[i].equalsIgnoreCase(" ")) {
                    error = "当前输入昵称不能含有空格";
                }
                break;
            }
        }
        return error;
    }

    @Override
    public void successUploadImg(List<String> list) {

    }

    @Override
    public void getErrorUpload(String msg) {

    }

    @Override
    public void changeSuccess(UserMsgRequest request) {
        // Uses the signature in the request passed back, not the field text, for the cache, the
        // saved login and the returned extra.
        sign = request.getSignature();
        UserManager.getInstance().getUser().setSignature(sign);
        UserManager.saveLogin(EditUserIntroActivity.this);
        toast("简介修改成功");

        Intent intent = new Intent();
        intent.putExtra("data", sign);
        // EditUserInfoActivity reads the "data" extra of this Intent into its signature label.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void changeFail(String msg) {
        // The message passed in is ignored and a fixed failure toast is shown; the activity stays
        // open so the user can retry.
        toast("简介修改失败");
    }

}
