/*
 * Shows a full-width bottom sheet with copy, report and optional feedback rows for one piece of
 * content. The constructors store the text to copy, the report id and the feedback options.
 * onCreate then inflates the binding, sizes the window, sets the feedback row and wires the rows,
 * in that order, because each later step reads the binding. Each row does its action and then
 * dismisses the dialog.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.DialogCopyAndReportBinding;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.ReportHelper;

/**
 * desc: 选择复制 .
 */

public class CopyAndReportDialog extends Dialog implements View.OnClickListener {

    DialogCopyAndReportBinding binding;
    private Activity mActivity;
    private String hint;
    private String mReportId;
    private String mCopyContent;
    private boolean showFeedback;
    private OnItemClick onItemClick;

    /**
     * Leaves showFeedback false and onItemClick null, so this form hides the feedback row and
     * offers only copy and report.
     */
    public CopyAndReportDialog(Activity mActivity, String mCopyContent, String mReportId) {
        super(mActivity, R.style.BottomDialog);
        this.mActivity = mActivity;
        this.mReportId = mReportId;
        this.mCopyContent = mCopyContent;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException here.
     */
    public CopyAndReportDialog(Activity mActivity, String hint, Boolean showFeedback, String mCopyContent, String mReportId,OnItemClick onItemClick) {
        super(mActivity, R.style.BottomDialog);
        this.mActivity = mActivity;
        this.hint = hint;
        this.mReportId = mReportId;
        this.mCopyContent = mCopyContent;
        this.showFeedback = showFeedback;
        this.onItemClick = onItemClick;
    }

    public  interface  OnItemClick {
        void feedback(String hint);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCopyAndReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        setUpWindow();
        initData();
        initClick();
    }

    private void initData() {
        if (showFeedback) {
            binding.tvFeedback.setVisibility(View.VISIBLE);
            // A null or empty hint keeps the label text from the layout.
            if (!TextUtils.isEmpty(hint)) {
                binding.tvFeedback.setText(hint);
            }
        } else {
            binding.tvFeedback.setVisibility(View.GONE);
        }
    }

    private void initClick() {

        // The hint goes back as stored and may be null; the dialog closes whether or not a
        // listener was supplied.
        binding.tvFeedback.setOnClickListener(v -> {
            if (onItemClick!=null) {
                onItemClick.feedback(hint);
            }
            dismiss();
        });

        binding.tvCopy.setOnClickListener(v -> {
            // Puts the copy content on the system clipboard, shows a short confirmation toast,
            // then closes.
            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(mCopyContent);
            ToastUtils.showShort("复制成功");
            dismiss();
        });
        binding.tvReport.setOnClickListener(v -> {
            // With no logged-in user the login screen opens instead of the report dialog; either
            // way this dialog is dismissed afterwards.
            if (UserManager.getInstance().getUser() != null) {
                ReportHelper.getInstance().showReportDialog(mActivity, mReportId, 9);
            } else {
                LoginActivity.startActivity(mActivity);
            }
            dismiss();
        });
    }

    private void setUpWindow() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        TrackInstrument.trackViewOnClick(view);
    }
}
