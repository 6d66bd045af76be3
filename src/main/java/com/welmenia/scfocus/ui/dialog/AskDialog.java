/*
 * General yes/no dialog 82% of the screen wide. The title is hidden when empty. Optional button
 * labels and a yes-button text colour replace the layout defaults when given. Each button
 * dismisses, then reports through OnResult.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welmenia.scfocus.R;

public class AskDialog extends Dialog {

    private Context context;
    private OnResult mOnResult;
    private TextView mTvTitle;
    private TextView mTvNo;
    private TextView mTvYes;
    private String text;
    private String confirmText;

    private String cancelText;
    private int yesBtnColor;

    public AskDialog(Context context, String text) {
        super(context, R.style.DarkDialog);
        this.context = context;
        this.text = text;
    }

    public AskDialog(Context context, String text, String cancelText, String confirmText) {
        super(context, R.style.DarkDialog);
        this.context = context;
        this.text = text;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public AskDialog(Context context, String text, String cancelText, String confirmText, int yesBtnColor) {
        super(context, R.style.DarkDialog);
        this.context = context;
        this.text = text;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.yesBtnColor = yesBtnColor;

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
        setContentView(R.layout.dialog_ask);
        setUpWindow();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // e.g. a 1080 px wide display gives (int) 885.6 = 885 px.
        attributes.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.82);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    private void initWidget() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvNo = findViewById(R.id.tv_no);
        mTvYes = findViewById(R.id.tv_yes);

        // Null or empty text hides the title instead of leaving a blank line.
        if (TextUtils.isEmpty(text)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(text);
        }

        // Null or empty labels keep whatever text the layout defines.
        if (!TextUtils.isEmpty(cancelText)) {
            mTvNo.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            mTvYes.setText(confirmText);
        }

        // 0 means no colour was passed, which is what the two shorter constructors leave.
        if (yesBtnColor != 0) {
            mTvYes.setTextColor(yesBtnColor);
        }
    }

    private void initClick() {
        // The dialog dismisses before the callback runs, for both buttons.
        mTvYes.setOnClickListener(v -> {
            dismiss();
            mOnResult.onYes();
        });
        mTvNo.setOnClickListener(v -> {
            dismiss();
            mOnResult.onCancel();
        });
    }

    /**
     * onYes is for the confirm button and onCancel for the cancel button. A back press leaves the
     * dialog cancelable and calls neither.
     */
    public interface OnResult {
        void onYes();

        void onCancel();
    }
}
