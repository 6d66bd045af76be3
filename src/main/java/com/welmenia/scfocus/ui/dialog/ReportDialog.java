/*
 * A small popup offers a single action at a given screen position. It shows delete when the item
 * belongs to the current user and report otherwise. The constructor stores the position, the
 * ownership flag and a callback. onCreate sets the layout, positions the window, adjusts icon,
 * text and margins to the flag, and wires the row click. Tapping the row runs the callback and
 * then closes the popup.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ScreenUtils;

public class ReportDialog extends Dialog implements View.OnClickListener
{
    private Activity mActivity;
    private int mPosX;
    private int mPosY;
    private boolean mIsCurUser;

    private ImageView mIvIcon;
    private TextView mTvReport;
    private LinearLayout mLlReport;

    private DialogClickListener mDialogClickListener;

    public interface DialogClickListener
    {
        void onReportClick();
    }
    
    public ReportDialog(Activity activity, DialogClickListener dialogClickListener, int posX, int posY, boolean isCurUser)
    {
        super(activity, R.style.DarkDialog);
        this.mActivity = activity;
        this.mPosX = posX;
        this.mPosY = posY;
        this.mIsCurUser = isCurUser;
        this.mDialogClickListener = dialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        
        setUpWindow();
        initWidget();
        initClick();
    }
    
    private void setUpWindow()
    {
        Window window = this.getWindow();
        // With top-left gravity, lp.x and lp.y are offsets from the window's top-left corner.
        window.setGravity(Gravity.TOP | Gravity.LEFT);//调整悬浮框顶部居左
        WindowManager.LayoutParams lp = window.getAttributes();
        
        if (mIsCurUser) 
        {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;  
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // For the user's own item the popup is wrap-sized and placed by both coordinates. x is
            // posX minus getTrueDp(110), and y is posY minus getTrueDp(12).
            lp.x = mPosX - ScreenUtils.getTrueDp(mActivity, 110);
            lp.y = mPosY - ScreenUtils.getTrueDp(mActivity, 12);
        }
        else
        {
            // For other users' items the popup spans the full width from x = 0. Only its vertical
            // position follows posY.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.x = 0;
            lp.y = mPosY - ScreenUtils.getTrueDp(mActivity, 12);
        }
        window.setAttributes(lp);
    }
    
    private void initWidget()
    {
        mIvIcon = findViewById(R.id.iv_icon);
        mTvReport = findViewById(R.id.tv_report);
        mLlReport = findViewById(R.id.ll_report);
        
        if (mIsCurUser)
        {
            mIvIcon.setImageResource(R.mipmap.ic_delete_dynamic);
            mTvReport.setText(mActivity.getResources().getString(R.string.delete));
            mTvReport.setTextColor(ContextCompat.getColor(mActivity, R.color.red));

            // 修改边距
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIvIcon.getLayoutParams();
            // In delete mode the icon gets a left margin and the text a right margin, both
            // getTrueDp(32).
            layoutParams.leftMargin = ScreenUtils.getTrueDp(mActivity, 32);
            mIvIcon.setLayoutParams(layoutParams);

            layoutParams = (LinearLayout.LayoutParams) mTvReport.getLayoutParams();
            layoutParams.rightMargin = ScreenUtils.getTrueDp(mActivity, 32);
            mTvReport.setLayoutParams(layoutParams);
        }
        else
        {
            mIvIcon.setImageResource(R.mipmap.ic_report);
            mTvReport.setText(mActivity.getResources().getString(R.string.report));
        }

    }
    
    private void initClick()
    {
        mLlReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        TrackInstrument.trackViewOnClick(v);
        // Only mLlReport is registered with this listener, so the reference check filters out any
        // other view.
        if(v == mLlReport)
        {
            // The callback runs before dismiss. It must be non-null, since it is called here
            // without a check.
            mDialogClickListener.onReportClick();
            dismiss();
        }
    }
}
