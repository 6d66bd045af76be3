/*
 * Confirm/cancel dialog that adds a yes/no toggle whose choice is passed to onYes as includeAi, 1
 * for yes and 0 for no. On creation the toggle resets to no. The title, button labels and yes
 * colour come from the constructor, and layout defaults stay wherever those are empty or 0. Each
 * button dismisses, then reports through OnResult.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenia.scfocus.R;

public class AiCheckDialog extends Dialog {
    private Context context;
    private OnResult mOnResult;
    private TextView mTvTitle;
    private TextView mTvNo;
    private TextView mTvYes;
    private String text;
    private String confirmText;

    /**
     * 1 while the yes row is selected, 0 otherwise. It is reset to 0 on every onCreate by
     * dealWithAiCheck(false).
     */
    private int includeAi = 0;
    private View llYes;
    private View llNO;
    private ImageView ivYes;
    private ImageView ivNO;

    private String cancelText;
    private int yesBtnColor;

    public AiCheckDialog(Context context, String text) {
        super(context, R.style.DarkDialog);
        this.context = context;
        this.text = text;
    }

    public AiCheckDialog(Context context, String text, String cancelText, String confirmText) {
        super(context, R.style.DarkDialog);
        this.context = context;
        this.text = text;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public AiCheckDialog(Context context, String text, String cancelText, String confirmText, int yesBtnColor) {
        super(context, R.style.DarkDialog);
        this.context = context;
        this.text = text;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.yesBtnColor = yesBtnColor;

    }

    /**
     * Must be set before a button is tapped, because the click handlers call it without a null
     * check.
     */
    public void setOnResult(OnResult onResult) {
        mOnResult = onResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_ai);
        setUpWindow();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Cast truncates 82% of the display width, e.g. 1080 px gives 885.6 and then 885 px.
        attributes.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.82);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    private void initWidget() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvNo = findViewById(R.id.tv_no);
        mTvYes = findViewById(R.id.tv_yes);
        llYes = findViewById(R.id.ll_check_yes);
        llNO = findViewById(R.id.ll_check_no);
        ivYes = findViewById(R.id.iv_check_yes);
        ivNO = findViewById(R.id.iv_check_no);

        // Runs after the icons are found, because it sets their images, and it makes "no" the
        // starting choice.
        dealWithAiCheck(false);

        // A null or empty title is hidden so no blank line takes up space.
        if (TextUtils.isEmpty(text)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(text);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            mTvNo.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            mTvYes.setText(confirmText);
        }

        // 0 is treated as "no colour given", which is what the shorter constructors leave, so the
        // layout colour stays.
        if (yesBtnColor != 0) {
            mTvYes.setTextColor(yesBtnColor);
        }
    }

    private void initClick() {
        mTvYes.setOnClickListener(v -> {
            dismiss();
            // includeAi is read at tap time, so it reflects the last row the user picked.
            mOnResult.onYes(includeAi);
        });
        mTvNo.setOnClickListener(v -> {
            dismiss();
            mOnResult.onCancel();
        });

        llNO.setOnClickListener(v -> dealWithAiCheck(false));

        llYes.setOnClickListener(v -> dealWithAiCheck(true));
    }

    /**
     * Sets the flag and swaps the two icons so exactly one shows as selected.
     */
    private void dealWithAiCheck(boolean isYes) {
        if (isYes) {
            this.includeAi = 1;
            ivYes.setImageResource(R.mipmap.ic_agree_sel);
            ivNO.setImageResource(R.mipmap.ic_agree_unsel);
        } else {
            includeAi = 0;
            ivNO.setImageResource(R.mipmap.ic_agree_sel);
            ivYes.setImageResource(R.mipmap.ic_agree_unsel);
        }
    }

    public interface OnResult {
        void onYes(int includeAi);

        void onCancel();
    }
}
