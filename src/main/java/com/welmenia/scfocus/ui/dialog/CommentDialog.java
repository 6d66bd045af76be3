/*
 * A bottom input dialog that collects the text of a comment or reply and hands it, trimmed, to the
 * OnTextConfirmed callback given at construction. The optional hint appears in a row above the
 * field and the optional content pre-fills it. A text watcher switches the send button's
 * background between its empty and non-empty looks. Sending is gated in turn on network
 * availability, non-empty text, a minimum length and a logged-in user.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.DialogCommentBinding;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.utils.KeyBoardUtils;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

public class CommentDialog extends Dialog implements View.OnClickListener {
    DialogCommentBinding binding;

    private OnTextConfirmed mOnTextConfirmed;
    private Activity mActivity;
    private String hint;
    private String content;

    /**
     * Without prefilled content the field starts empty.
     */
    public CommentDialog(Activity activity, String hint, OnTextConfirmed onTextConfirmed) {
        super(activity, R.style.BottomInputDialog);
        mActivity = activity;
        this.hint = hint;
        mOnTextConfirmed = onTextConfirmed;
    }
    public CommentDialog(Activity activity, String hint, String content, OnTextConfirmed onTextConfirmed) {
        super(activity, R.style.BottomInputDialog);
        mActivity = activity;
        this.hint = hint;
        this.content = content;
        mOnTextConfirmed = onTextConfirmed;
    }

    /**
     * Reads the binding, so it can only be used once the dialog has been created.
     */
    public String getContent() {
        return binding.etContent.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initData();
        initClick();
    }

    private void initClick() {
        binding.tvSend.setOnClickListener(v -> {
            // Only when the network check, the emptiness check, the length check and the login
            // check all pass does the callback fire.
            if (NetworkUtils.isAvailable(mActivity)) {
                String c = binding.etContent.getText().toString().trim();
                // Empty text dismisses the dialog after the toast, whereas text that is too short
                // keeps it open for editing.
                if (TextUtils.isEmpty(c)) {
                    ToastUtils.showShort(mActivity.getString(R.string.please_input_comment));
                    dismiss();
                }else if (StringUtils.dealComment(c).length()<3){
                    ToastUtils.showShort(mActivity.getString(R.string.input_3_words));
                } else if (UserManager.getInstance().getUser() != null){
                    // The field is cleared before dismissing and the keyboard is closed
                    // afterwards.
                    mOnTextConfirmed.send(c);
                    binding.etContent.setText("");
                    dismiss();
                    KeyBoardUtils.closeKeybord(binding.etContent, mActivity);
                }else {
                    // Without a user, the dialog stays open and the login screen starts on top of
                    // it.
                    LoginActivity.startActivity(mActivity);
                }
            } else {
                ToastUtils.showShort(mActivity.getString(R.string.comment_no_net));
            }
        });
    }

    private void setUpWindow() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Full width and only as tall as its content, anchored to the bottom of the screen.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }

    }

    private void initData() {
        // The hint row is hidden when the hint is null or empty.
        if (!TextUtils.isEmpty(hint)) {
            binding.llHost.setVisibility(View.VISIBLE);
            binding.tvHostName.setText(hint);
        } else {
            binding.llHost.setVisibility(View.GONE);
        }
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Whitespace-only text counts as empty here, matching the trim applied when
                // sending.
                if (s.toString().trim().equals("")) {
                    //等于空时，点击按钮时禁用状态
                    binding.tvSend.setBackgroundResource(R.drawable.bg_corner100_blue_8fd);
                } else {
                    //不等于空的时候
                    binding.tvSend.setBackgroundResource(R.drawable.bg_corner100_blue14);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The prefill is set after the watcher is registered, so the watcher runs and the send
        // button gets its non-empty background.
        if (!TextUtils.isEmpty(content)) {
            binding.etContent.setText(content);
        }
    }

    public interface OnTextConfirmed {
        void send(String content);
    }

    @Override
    public void show() {
        super.show();
        // Focus is requested after super.show() because the first show runs onCreate, and the
        // binding exists only from then on.
        binding.etContent.requestFocus();
    }

    @Override
    public void onClick(View view) {
        TrackInstrument.trackViewOnClick(view);
    }

}
