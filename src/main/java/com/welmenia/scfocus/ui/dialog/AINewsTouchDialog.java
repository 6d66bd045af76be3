/*
 * Full-screen hint dialog that shows text given at construction and closes only through its single
 * button, with no callback to the caller.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welmenia.scfocus.R;

/**
 * 描述：AI新闻触摸提示弹窗
 */
public class AINewsTouchDialog extends Dialog {
    private Context context;

    private TextView tvKnow;
    private String hint;

    public AINewsTouchDialog(Context context, String hint) {
        super(context, R.style.DarkDialog);
        this.context = context;
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ai_news_touch);
        setUpWindow();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // Back and outside touches are disabled, so tvKnow is the only way to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void initWidget() {
        tvKnow = findViewById(R.id.tv_know);
        TextView tvContent = findViewById(R.id.tv_content);
        // The hint is applied during onCreate, so it must be supplied through the constructor.
        // There is no setter.
        tvContent.setText(hint);
    }

    private void initClick() {
        tvKnow.setOnClickListener(v -> dismiss());
    }
}
