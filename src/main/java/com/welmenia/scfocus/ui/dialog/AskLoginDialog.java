/*
 * Login prompt that shows policy text with two tappable spans built from a string resource, plus
 * yes and no buttons. Both buttons dismiss, then report through OnResult. The window is 82% of the
 * screen wide.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.DialogAskLoginBinding;
import com.welmenia.scfocus.widget.MyClickText;

public class AskLoginDialog extends Dialog {
    private Context context;
    private OnResult mOnResult;

    DialogAskLoginBinding binding;

    public AskLoginDialog(Context context) {
        super(context, R.style.DarkDialog);
        this.context = context;
    }

    /**
     * Must be set before a button is tapped, because both handlers call it without a null check.
     */
    public void setOnResult(OnResult onResult) {
        mOnResult = onResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAskLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.82);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    private void initWidget() {
        // The span offsets below are fixed character indices into this resource. If its text
        // changes, they mark the wrong characters, or setSpan throws when an index passes the
        // string's length.
        SpannableString sps = new SpannableString(context.getString(R.string.privacy_policy_dialog));

        // Marks characters 21-26 (six characters, end excluded), tagged "privacy". The second span
        // covers 28-33, tagged "rule".
        MyClickText clickText = new MyClickText(context, "privacy");
        sps.setSpan(clickText, 21, 27, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        MyClickText clickText1 = new MyClickText(context, "rule");
        sps.setSpan(clickText1, 28, 34, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvDesc.setText(sps);
        // The movement method routes taps on the text to its click spans. A transparent highlight
        // stops the tapped span from showing a coloured background.
        binding.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvDesc.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));
    }

    /**
     * Both buttons dismiss first and then call OnResult, with no null check.
     */
    private void initClick() {
        binding.tvYes.setOnClickListener(v -> {
            dismiss();
            mOnResult.onYes();
        });
        binding.tvNo.setOnClickListener(v -> {
            dismiss();
            mOnResult.onCancel();
        });
    }

    public interface OnResult {
        void onYes();

        void onCancel();
    }
}
