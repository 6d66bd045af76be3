/*
 * Shows an AdModel's image in a dialog three quarters of the screen wide. Tapping the image or the
 * close icon reports a tracking click, calls the matching DialogClickListener method and
 * dismisses. Touching outside also dismisses, but calls neither listener method.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.databinding.DialogAdBinding;
import com.welmenia.scfocus.utils.ImageUtil;

public class AdDialog extends Dialog implements View.OnClickListener {

    private DialogClickListener mDialogClickListener;
    private Activity mActivity;
    private AdModel mAdModel;

    DialogAdBinding binding;

    public AdDialog(Activity activity, AdModel adModel, DialogClickListener listener) {
        super(activity, R.style.DarkDialog);
        mActivity = activity;
        mDialogClickListener = listener;
        mAdModel = adModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Integer math takes 6/8 of the display width, e.g. 1080 px gives 810 px.
        attributes.width = windowManager.getDefaultDisplay().getWidth() * 6 / 8;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(true);
    }

    private void initWidget() {
        // Without a model the dialog dismisses itself during onCreate, so no image loads and the
        // listener is never called.
        if(mAdModel != null){
            ImageUtil.loadImg(mActivity, mAdModel.getUrl(), binding.ivImg);
        }else{
            dismiss();
        }
    }

    private void initClick() {
        binding.ivImg.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each registered click goes to the tracking SDK before it is handled.
        TrackInstrument.trackViewOnClick(view);
        if (view == binding.ivImg) {
            // The listener is notified before the dialog dismisses, in both branches.
            mDialogClickListener.onClickAd();
            dismiss();
        } else if (view == binding.ivClose){
            mDialogClickListener.onClose();
            dismiss();
        }
    }

    /**
     * onClickAd fires for the image and onClose for the close icon. Dismissal by back or outside
     * touch fires neither.
     */
    public interface DialogClickListener {

        void onClickAd();

        void onClose();
    }
}
