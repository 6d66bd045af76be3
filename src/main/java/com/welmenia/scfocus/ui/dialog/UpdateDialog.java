/*
 * Shows update text in a centered dialog with an agree button and a disagree button, and reports
 * the choice to a DialogClickListener. onCreate sets the layout, sizes the window, and then looks
 * up the views before attaching clicks, so the view lookups come after setContentView. The isForce
 * flag only changes the disagree button's label. Agreeing notifies the listener and closes the
 * dialog. Disagreeing only notifies it and leaves the dialog showing.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;

    private boolean mIsForce;
    private String mContent;

    private TextView mTvContent;
    private TextView mTvAgree;
    private TextView mTvDisagree;

    private DialogClickListener mDialogClickListener;

    public UpdateDialog(Activity activity, boolean isForce, DialogClickListener dialogClickListener, String content) {
        super(activity, R.style.DarkDialog);
        mActivity=activity;
        mIsForce=isForce;
        mDialogClickListener=dialogClickListener;
        mContent=content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        setUpWindow();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        final WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is seven eighths of the display width in whole pixels; for example, 1080
        // becomes 7560 / 8 = 945. The height follows the content.
        lp.width = wm.getDefaultDisplay().getWidth() * 7 / 8;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Taps outside no longer close the dialog; this call leaves back-key cancelling as it was.
        setCanceledOnTouchOutside(false);
    }

    private void initWidget() {
        mTvContent=findViewById(R.id.tv_content);
        mTvAgree=findViewById(R.id.tv_agree);
        mTvDisagree=findViewById(R.id.tv_disagree);

        if (mIsForce){
            mTvDisagree.setText(mActivity.getString(R.string.soft_update_close));
        }else{
            mTvDisagree.setText(mActivity.getString(R.string.soft_update_later));
        }

        mTvContent.setText(mContent);
        // LinkMovementMethod makes link spans inside the content text clickable; plain strings
        // without spans show as ordinary text.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initClick() {
        mTvAgree.setOnClickListener(this);
        mTvDisagree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
       if (v==mTvAgree){
            mDialogClickListener.onAgree();
            dismiss();
        }else if (v==mTvDisagree){
            mDialogClickListener.onDisagree();
        }
    }

    public interface DialogClickListener{
        void onAgree();
        void onDisagree();
    }

}
