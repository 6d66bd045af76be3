/*
 * Small popup placed near a tap point, offering a no-interest option and a second option labelled
 * either report or delete. The constructor stores the anchor coordinates and the label flag.
 * onCreate positions the window, sets the label and wires both rows to onClick, which reports the
 * tap to DialogClickListener and closes the dialog.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ScreenUtils;

/**
 * 无兴趣弹窗
 */
public class NoInterestDialog extends Dialog implements View.OnClickListener {

    private DialogClickListener mDialogClickListener;
    private Activity mActivity;

    private TextView mTvReport;
    private LinearLayout mLlReport;
    private LinearLayout mLlNoInterest;
    private int mPosX;
    private int mPosY;
    private boolean mIsReport;

    /**
     * type only chooses the label of the first row; posX and posY are the anchor in window
     * coordinates.
     */
    public NoInterestDialog(Activity activity, DialogClickListener dialogClickListener, int posX, int posY, boolean type) {
        super(activity, R.style.DarkDialog);
        mActivity = activity;
        mPosX = posX;
        mPosY = posY;
        mIsReport = type;
        mDialogClickListener = dialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        setUpWindow();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        Window dialogWindow = getWindow();
        // Top-left gravity makes lp.x and lp.y offsets from the left and top edges.
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT; //设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;   //设置高度
        // Shifted left by getTrueDp of 116, e.g. posX 900 with a result of 348 puts the popup's
        // left edge at 552.
        lp.x = mPosX - ScreenUtils.getTrueDp(mActivity, 116);
        lp.y = mPosY;
        dialogWindow.setAttributes(lp);
    }

    private void initWidget() {
        mTvReport = findViewById(R.id.tv_report);
        mLlReport = findViewById(R.id.ll_report);
        mLlNoInterest = findViewById(R.id.ll_no_interest);
        // The no-interest row is shown whatever the type is.
        mLlNoInterest.setVisibility(View.VISIBLE);
        // Only the text changes; tapping this row calls onReportClick under both labels, so the
        // caller tells report from delete by the flag it passed in.
        if (mIsReport) {
            mTvReport.setText(mActivity.getResources().getString(R.string.report));
        } else {
            mTvReport.setText(mActivity.getResources().getString(R.string.delete));
        }
    }

    private void initClick() {
        mLlReport.setOnClickListener(this);
        mLlNoInterest.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each click is first handed to TrackInstrument, then matched by identity against the two
        // rows; any other view does nothing and leaves the dialog open.
        TrackInstrument.trackViewOnClick(view);
        if (view == mLlReport) {
            mDialogClickListener.onReportClick();
            dismiss();
        } else if (view == mLlNoInterest) {
            mDialogClickListener.onNoInterestClick();
            dismiss();
        }
    }

    public interface DialogClickListener {

        void onReportClick();

        void onNoInterestClick();
    }
}
