/*
 * Shows one message's time and text, passed in the intent under MESSAGE_TIME and MESSAGE_CONTENT,
 * and copies the text to the clipboard on a long press.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.ActivityMessageInfoBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;

public class MessageInfoActivity extends BaseSActivity {

    /**
     * Extra keys that callers launching this screen must use for the time and content strings.
     */
    public static final String MESSAGE_TIME = "message_info_time";
    public static final String MESSAGE_CONTENT = "message_info_content";
    ActivityMessageInfoBinding binding;
    private String time, content;
    @Override
    public View getLayoutRes() {
        binding = ActivityMessageInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        setStatusBarTextBlack();
        binding.title.tvTitle.setText("详情");
        time = getIntent().getStringExtra(MESSAGE_TIME);
        content = getIntent().getStringExtra(MESSAGE_CONTENT);
        binding.tvMessageTime.setText(time);
        binding.tvMessageContent.setText(content);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Copies the content read in initView. Returning true consumes the long press, so no click
        // follows it.
        binding.tvMessageContent.setOnLongClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(content);
            toast(getString(R.string.copy_success));
            return true;
        });
        binding.title.ivBack.setOnClickListener(view -> {
            finish();
        });
    }
    @Override
    protected int showFloatPod() {
        return 1;
    }

}
