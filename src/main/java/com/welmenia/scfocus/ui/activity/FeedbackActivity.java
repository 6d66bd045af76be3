/*
 * Feedback screen: a text box that gains focus and the soft keyboard once laid out, and a save
 * button that is enabled only while the text has non-blank content. Before confirming and closing,
 * the save button checks the text length. getLayoutRes inflates the binding that initView and
 * initListener then dereference, so it must run before them.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.ActivityFeedbackBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UIUtils;

public class FeedbackActivity extends BaseSActivity {
    ActivityFeedbackBinding binding;

    @Override
    public View getLayoutRes() {
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.title.tvTitle.setText(getString(R.string.mine_feedback));
        // Posted to the edit box's message queue so that focus and the forced soft keyboard are
        // requested after the view is attached, not while initView is still building the screen.
        binding.etContent.post(() -> {

            //请求获取焦点
            binding.etContent.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }


        });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    protected void initListener() {
        binding.title.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.tvSave.setOnClickListener(view -> {
            // Empty text and a textLength outside 2 to 140 both show the same length-limit toast
            // and leave the screen open. Only text that passes both checks reaches the success
            // toast and finish.
            if (binding.etContent.getText().toString().length() == 0) {
                ToastUtils.showShort(getResources().getString(R.string.user_sign_edit_length_limit));
                return;
            }
            if (UIUtils.textLength(binding.etContent.getText().toString()) < 2 || UIUtils.textLength(binding.etContent.getText().toString()) > 140) {
                ToastUtils.showShort(getResources().getString(R.string.user_sign_edit_length_limit));
                return;
            }

            toast("提交反馈成功");
            finish();
        });
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty here, so typing just spaces keeps the
                // button disabled with the pale background. The state before any typing comes from
                // the layout, since this runs only on changes.
                if (s.toString().trim().equals("")) {
                    binding.tvSave.setEnabled(false);
                    binding.tvSave.setBackground(getResources().getDrawable(R.drawable.bg_corner100_blue_8fd));
                } else {
                    binding.tvSave.setEnabled(true);
                    binding.tvSave.setBackground(getResources().getDrawable(R.drawable.bg_corner100_blue14));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


}
