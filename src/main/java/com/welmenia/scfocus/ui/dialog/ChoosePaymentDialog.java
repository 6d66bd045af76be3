/*
 * Shows a bottom-anchored sheet with two payment options and a close button, all routed through
 * this dialog's onClick. Choosing an option passes a fixed payment-type string to
 * OnIntroListener.toPay and then dismisses the dialog.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.DialogChoosePaymentBinding;

public class ChoosePaymentDialog extends Dialog implements View.OnClickListener{

    DialogChoosePaymentBinding binding;
    /**
     * Receives the chosen payment type; it is called at most once per choice, just before the
     * dialog closes.
     */
    private OnIntroListener mOnIntroListener;

    public interface OnIntroListener {
        void toPay(String paymentType);
    }

    public ChoosePaymentDialog(Context context, OnIntroListener onIntroListener) {
        super(context, R.style.BottomDialog);
        mOnIntroListener = onIntroListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogChoosePaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initClick();
    }

    private void setUpWindow(){
        final Window window = getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        //设置对话框大小
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }


    private void initClick() {
        // All three views share this dialog as their listener, so onClick tells them apart by
        // identity.
        binding.rlWechatPay.setOnClickListener(this);
        binding.rlAliPay.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        // Every click is reported to TrackInstrument first. Each branch compares against the bound
        // view instances, and a view that matches none of them is only tracked.
        if(v == binding.ivClose){
            dismiss();
        }else if(v == binding.rlWechatPay){
            // The literal strings "WECHAT_PAY" and "ALIPAY" are the only values this dialog ever
            // passes to toPay.
            mOnIntroListener.toPay("WECHAT_PAY");
            dismiss();
        }else if (v == binding.rlAliPay){
            mOnIntroListener.toPay("ALIPAY");
            dismiss();
        }
    }
}
