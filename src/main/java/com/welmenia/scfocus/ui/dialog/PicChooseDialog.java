/*
 * Picture-choice dialog with a choose-picture row and a cancel row. The owner registers a callback
 * with setCallBack. onCreate sets the layout, positions the window and routes both rows to
 * onClick, where choosing a picture calls choosePic and then dismisses.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;

public class PicChooseDialog extends Dialog implements View.OnClickListener {

    private picChoiceDialogCallBack callBack;
    public interface picChoiceDialogCallBack{
        void choosePic();
    }
    private Activity mActivity;
    private TextView cancel,pic_cv;
    public PicChooseDialog(Activity activity) {
        super(activity, R.style.DarkDialog);
        this.mActivity = activity;
    }
    public void setCallBack(picChoiceDialogCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        // Without a callback neither row reacts, cancel included, so setCallBack must be called
        // before the dialog is shown.
        if (callBack!=null){
            if (v.getId()==R.id.dia_pic_choice_pic){
                callBack.choosePic();
                dismiss();
            }else if (v.getId()==R.id.cancel){
                dismiss();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pic_choice);
        setUpWindow();
        pic_cv = findViewById(R.id.dia_pic_choice_pic);
        cancel = findViewById(R.id.cancel);
        pic_cv.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }
    private void setUpWindow() {
        // Fills the metrics from the activity's display so its pixel height can serve as the
        // window's y offset; for example, a 2400-pixel display gives y = 2400, with full width and
        // wrapped height.
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.x = 0;
        layoutParams.y = screenHeight;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The attributes object is the window's own and was edited in place; this call reports the
        // change so the window takes up the new values.
        onWindowAttributesChanged(layoutParams);
    }
}
