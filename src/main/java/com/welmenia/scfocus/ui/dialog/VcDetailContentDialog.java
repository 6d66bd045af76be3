/*
 * Shows a single block of text in a centered dialog seven eighths of the display wide (for
 * example, 1080 pixels gives 945), with height following the text. It has no buttons or listener
 * and closes when the user taps outside it. The text passed to the constructor is applied once in
 * onCreate, after the layout is set.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welmenia.scfocus.R;

public class VcDetailContentDialog extends Dialog {

    private Activity mActivity;

    private String content;

    private TextView mTvContent;

    public VcDetailContentDialog(Activity activity, String content) {
        super(activity, R.style.BounceInDialog);
        mActivity = activity;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vc_detail_content);
        setUpWindow();
        initWidget();
    }

    private void setUpWindow() {
        final WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = wm.getDefaultDisplay().getWidth() * 7 / 8;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    private void initWidget() {
        // findViewById can only find tv_content because setContentView ran earlier in onCreate.
        mTvContent=findViewById(R.id.tv_content);
        mTvContent.setText(content);
    }


}
