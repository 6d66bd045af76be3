/*
 * Edits the user's nickname in one text field, shows a hint when the stored nickname is empty, and
 * opens the soft keyboard on start. A clear button empties the field, and a text watcher keeps the
 * save button and the clear button matched to whether the text is blank. Save checks the text in
 * order, first that it is not empty, then that UIUtils.textLength is within 2 to 16, then that it
 * differs from the stored nickname, then that it has none of six blocked characters, and only then
 * sends a nickname-only UserMsgRequest through the presenter. On success the nickname is cached,
 * persisted and returned as the "data" extra with RESULT_OK.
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
import com.welmenia.scfocus.databinding.ActivityEditUserNicknameBinding;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.presenter.EditUserInfoPresenter;
import com.welmenia.scfocus.ui.presenter.contract.EditContract;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UIUtils;
import com.welmenia.scfocus.utils.UserManager;

import java.util.List;

public class EditUserNickNameActivity extends BaseMVPActivity<EditUserInfoPresenter> implements EditContract.View {

    ActivityEditUserNicknameBinding binding;
    /**
     * Set from the field on save, then replaced in changeSuccess by the nickname the presenter
     * hands back.
     */
    private String nickName;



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
        binding = ActivityEditUserNicknameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        StateAppBar.setStatusBarColor(EditUserNickNameActivity.this, ContextCompat.getColor(this, R.color.bg_gray));
        setStatusBarTextBlack();
        binding.title.tvTitle.setText("编辑昵称");

        if (isLogin()) {
            // An empty stored nickname leaves the field empty with a hint; any other nickname is
            // prefilled, and the cursor is not moved to its end.
            if (UserManager.getInstance().getUser().getNickName().equals("")) {
                binding.etContent.setHint(getResources().getString(R.string.mine_name_hint));
            } else {
                binding.etContent.setText(UserManager.getInstance().getUser().getNickName());
            }
        }
        // The keyboard request is posted so that it runs after the field is attached to a window,
        // where showSoftInput can act on it.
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

        // Clearing the field fires the watcher, which then disables save and hides this clear
        // button.
        binding.ivDeleteName.setOnClickListener(view -> binding.etContent.setText(""));

        binding.tvSave.setOnClickListener(view -> {

            // An empty field and a textLength outside 2 to 16 share one length limit message; an
            // unchanged nickname shows a no-change message and sends nothing.
            if (binding.etContent.getText().toString().length() == 0) {
                ToastUtils.showShort(getResources().getString(R.string.user_info_edit_length_limit));
            } else if (UIUtils.textLength(binding.etContent.getText().toString()) >= 2 && UIUtils.textLength(binding.etContent.getText().toString()) <= 16) {
                if (binding.etContent.getText().toString().equals(UserManager.getInstance().getUser().getNickName())) {
                    ToastUtils.showShort(getResources().getString(R.string.user_info_change_name_no_changed));
                } else if (!TextUtils.isEmpty(isMatch(binding.etContent.getText().toString()))) {
                    ToastUtils.showShort(isMatch(binding.etContent.getText().toString()));
                } else {
                    nickName = binding.etContent.getText().toString();
                    UserMsgRequest request = new UserMsgRequest();
                    request.setNickName(nickName);
                    mPresenter.changeMsg(request);
                }
            } else {
                ToastUtils.showShort(getResources().getString(R.string.user_info_edit_length_limit));
            }
        });

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text disables save, sets the disabled background and hides the
                // clear button; any other text reverses all three.
                if (s.toString().trim().equals("")) {
                    binding.tvSave.setEnabled(false);
                    binding.tvSave.setBackground(getResources().getDrawable(R.drawable.bg_corner100_blue_8fd));
                    binding.ivDeleteName.setVisibility(View.GONE);
                } else {
                    binding.tvSave.setEnabled(true);
                    binding.tvSave.setBackground(getResources().getDrawable(R.drawable.bg_corner100_blue14));

                    binding.ivDeleteName.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Returns an empty string for valid text, else a message for the first blocked character in
     * list order; "ab cd" hits the space first and gets the message that spaces are not allowed,
     * while "a'b" gets a message naming the quote.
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
        nickName = request.getNickName();
        UserManager.getInstance().getUser().setNickName(nickName);
        UserManager.saveLogin(EditUserNickNameActivity.this);
        toast("昵称修改成功");
        Intent intent = new Intent();
        intent.putExtra("data", nickName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void changeFail(String msg) {
        toast(msg);
    }
}
