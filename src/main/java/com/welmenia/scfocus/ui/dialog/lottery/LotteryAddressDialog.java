/*
 * Read-only card that shows a saved prize address (name, mobile number and address) in a
 * wrap-content window that ignores outside touches; both the close icon and the save button only
 * dismiss it and send nothing.
 */
package com.welmenia.scfocus.ui.dialog.lottery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.lottery.LotteryAddress;
import com.welmenia.scfocus.databinding.DialogLotteryAddressBinding;

public class LotteryAddressDialog extends Dialog {

    DialogLotteryAddressBinding binding;
    private final LotteryAddress mLotteryAddress;

    /**
     * The address object is read only in initView, so it must be non-null before show() triggers
     * onCreate.
     */
    public LotteryAddressDialog(@NonNull Context context, LotteryAddress lotteryAddress) {
        super(context, R.style.DarkDialog);
        this.mLotteryAddress = lotteryAddress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLotteryAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initView();
        initClick();
    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        binding.tvName.setText(mLotteryAddress.getName());
        binding.tvPhone.setText(mLotteryAddress.getMobile());
        binding.tvAddress.setText(mLotteryAddress.getAddress());
    }

    private void initClick() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        // The save button only closes the card: the address was either just stored by
        // AddLotteryAddressDialog or fetched from the server by LotteryDialog.
        binding.tvSave.setOnClickListener(v -> dismiss());
    }
}
