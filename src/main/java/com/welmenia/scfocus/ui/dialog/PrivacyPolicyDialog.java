/*
 * Centered privacy-consent dialog from a layout resource; its body text carries two tappable
 * MyClickText spans keyed "rule" and "privacy". Taps on agree and disagree both reach onClick,
 * which first reports the view through TrackInstrument and then calls the matching
 * DialogClickListener method. Agree also dismisses the dialog, and touches outside do not cancel
 * it, so after a disagree tap the dialog stays open unless the listener closes it.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.MyClickText;

public class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {

    /**
     * Used for the window service, the string resource and the span context.
     */
    private Activity mActivity;
    private DialogClickListener mDialogClickListener;

    private TextView
            mTvContent2,
            mTvAgree,
            mTvDisagree;

    public PrivacyPolicyDialog(Activity activity, DialogClickListener dialogClickListener) {
        super(activity, R.style.BounceInDialog);
        this.mActivity = activity;
        this.mDialogClickListener = dialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);

        setUpWindow();
        initWidget();
        initClick();
    }

    private void setUpWindow() {

        WindowManager manager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);

        final Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // Seven eighths of the display width with integer math, e.g. 1080 px gives 945.
        params.width = manager.getDefaultDisplay().getWidth() * 7 / 8;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // An outside touch does not close the dialog, so a choice has to come from the buttons.
        setCanceledOnTouchOutside(false);
    }

    private void initWidget() {
        // Views are looked up after setContentView; onClick compares against these references.
        mTvContent2 = (TextView) findViewById(R.id.tv_content2);
        mTvAgree = (TextView) findViewById(R.id.tv_agree_and_go_on);
        mTvDisagree = (TextView) findViewById(R.id.tv_disagree);
        SpannableString text = new SpannableString(mActivity.getString(R.string.privacy_policy2));
        MyClickText clickableSpan1 = new MyClickText(mActivity, "rule");
        MyClickText clickableSpan2 = new MyClickText(mActivity, "privacy");
        // Fixed character offsets (end exclusive) into the string resource; if the text changes,
        // the ranges must move with it or setSpan throws when they fall outside the string.
        text.setSpan(clickableSpan1, 40, 46, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(clickableSpan2, 47, 53, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvContent2.setText(text);
        mTvContent2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initClick() {
        mTvAgree.setOnClickListener(this);
        mTvDisagree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to the tracking SDK before it is handled.
        TrackInstrument.trackViewOnClick(v);
        if (v == mTvAgree) {
            // The agree callback runs before dismissal; the disagree branch leaves the dialog
            // showing.
            mDialogClickListener.onAgree();
            dismiss();
        } else if (v == mTvDisagree) {
            mDialogClickListener.onDisagree();
        }
    }

    public interface DialogClickListener {
        void onAgree();
        void onDisagree();
    }

}
