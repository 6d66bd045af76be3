/*
 * Shows a full-width sheet pinned to the bottom of the screen that lists the given SpecialModel
 * entries in a vertical RecyclerView. onCreate inflates the view binding, sizes the window, builds
 * the list, and then wires the close button, so the binding field is usable only after onCreate.
 * Tapping a row passes that row's value to the caller's DialogClickListener and closes the sheet.
 * The close icon only closes it.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.databinding.DialogSpecialBinding;
import com.welmenia.scfocus.ui.adapter.SpecialDialogAdapter;

import java.util.List;

public class SpecialTitleDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;

    private List<SpecialModel> mTabs;


    private DialogClickListener mDialogClickListener;
    /**
     * Handed unchanged to the adapter along with the tab list; this class never reads it itself.
     */
    private String mSpecialId;
    private SpecialDialogAdapter mSpecialDialogAdapter;


    public SpecialTitleDialog(Activity activity, DialogClickListener dialogClickListener, List<SpecialModel> tabs, String specialId) {
        super(activity, R.style.BottomDialog);
        mActivity = activity;
        mSpecialId=specialId;
        mTabs=tabs;
        mDialogClickListener = dialogClickListener;
    }


    /**
     * Set in onCreate. initWidget and onClick reach their views through it, so they work only
     * after that point.
     */
    DialogSpecialBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSpecialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void initWidget() {
        binding.rclSpecialTitle.setLayoutManager(new LinearLayoutManager(mActivity));
        mSpecialDialogAdapter = new SpecialDialogAdapter(mActivity,mTabs,mSpecialId);
        binding.rclSpecialTitle.setAdapter(mSpecialDialogAdapter);
        // The value from the adapter goes to onReportClick as it is, and the sheet then closes, so
        // each selection is a one-time pick.
        mSpecialDialogAdapter.setOnItemClickListener(i -> {
            mDialogClickListener.onReportClick(i);
            dismiss();
        });
    }

    private void initClick() {
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        if (v == binding.ivClose) {
            dismiss();
        }
    }

    public interface DialogClickListener{
        void onReportClick(int currentPosition);
    }


}
