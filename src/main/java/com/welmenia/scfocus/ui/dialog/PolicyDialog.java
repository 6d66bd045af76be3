/*
 * Centered confirmation dialog whose text holds two tappable spans, built with MyClickText using
 * the keys "privacy" and "rule". A yes tap dismisses it and hands the stored login code to
 * OnSureListener; a no tap only dismisses. setLoginCode must be called before the yes tap to pass
 * a non-null code.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.DialogPolicyBinding;
import com.welmenia.scfocus.widget.MyClickText;

public class PolicyDialog extends Dialog {

    private Context context;
    private OnSureListener listener;
    private DialogPolicyBinding binding;
    /**
     * Passed back unchanged on confirmation; null unless setLoginCode was called.
     */
    private String loginCode;

    public PolicyDialog(Context context, OnSureListener listener) {
        super(context, R.style.DarkDialog);
        this.context = context;
        this.listener = listener;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initWidget();
        initListener();
    }

    private void setUpWindow() {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 80% of the default display width, truncated, e.g. 1080 px gives 864.
        params.width = (int) (manager.getDefaultDisplay().getWidth() * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void initWidget() {
        SpannableString text = new SpannableString(context.getString(R.string.privacy_policy_inquire_2));
        MyClickText clickableSpan1 = new MyClickText(getContext(), "privacy");
        MyClickText clickableSpan2 = new MyClickText(getContext(), "rule");
        // Span ranges are fixed character offsets (end exclusive) into the string resource; if the
        // text or a translation changes length, they must change too, and a string shorter than 20
        // characters makes setSpan throw.
        text.setSpan(clickableSpan1, 9, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(clickableSpan2, 16, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvContent.setText(text);
        // Clickable spans receive taps only when the TextView has a link movement method.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the tap highlight on the spans.
        binding.tvContent.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));
    }

    private void initListener() {
        binding.tvYes.setOnClickListener(v -> {
            // Dismisses before calling back, so the listener runs after the dialog is gone.
            dismiss();
            listener.sure(loginCode);
        });
        binding.tvNo.setOnClickListener(v -> dismiss());
    }

    public interface OnSureListener {
        void sure(String code);
    }

}
