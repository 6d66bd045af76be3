/*
 * Collects a prize winner's name, phone and detailed address, checks that each is non-empty after
 * trimming, and sends them with the lottery id to the remote repository. The request runs on the
 * io scheduler and reports back on the main thread. Its subscription is kept in a composite that
 * dismiss() disposes, so closing the dialog drops any pending result. A true response opens a
 * LotteryAddressDialog showing the saved address, notifies the optional listener and closes this
 * dialog. A false response leaves the dialog open with no message, and an error shows the error
 * text.
 */
package com.welmenia.scfocus.ui.dialog.lottery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.CommonResponse;
import com.welmenia.scfocus.beans.lottery.LotteryAddress;
import com.welmenia.scfocus.databinding.DialogLotteryAddAddressBinding;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.utils.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddLotteryAddressDialog extends Dialog {

    DialogLotteryAddAddressBinding binding;
    private final Context mContext;
    private CompositeDisposable mDisposable;
    private final OnAddAddressListener mOnAddAddressListener;
    /**
     * Lottery id, passed through unchanged as the last argument of the LotteryAddress sent to the
     * server.
     */
    private String id;

    public AddLotteryAddressDialog(@NonNull Context context, String id, OnAddAddressListener onAddAddressListener) {
        super(context, R.style.DarkDialog);
        this.mContext = context;
        mOnAddAddressListener = onAddAddressListener;
        this.id = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLotteryAddAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initView();
        initData();
        initClick();
    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Width and height wrap the layout, and touches outside the window do not close it.
        setCanceledOnTouchOutside(false);
    }

    private void initView() {

    }

    private void initData() {
    }

    private void initClick() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvSave.setOnClickListener(v -> {
            String name = binding.etName.getText().toString().trim();
            String phone = binding.etPhone.getText().toString().trim();
            String address = binding.etAddress.getText().toString().trim();
            // Fields are checked in the order name, phone, address. The first empty one shows a
            // toast and returns, so each tap gives at most one prompt and sends nothing until all
            // three are filled.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请填领奖人姓名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请填写联系电话");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showShort("请填写详细地址");
                return;
            }
            LotteryAddress lotteryAddress = new LotteryAddress(name, phone, address, id);
            RemoteTokenRepository.getInstance().addLotteryAddress(lotteryAddress)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<CommonResponse<Boolean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CommonResponse<Boolean> response) {
                            // Only a true payload counts as saved. The confirmation dialog is
                            // built from mContext, so it stays up after this one is dismissed.
                            if (response.getData()) {
                                new LotteryAddressDialog(mContext, lotteryAddress).show();
                                // The listener may be null, as it is when LotterySuccessDialog
                                // opens this dialog.
                                if (mOnAddAddressListener != null) {
                                    mOnAddAddressListener.addAddressSuccess(lotteryAddress);
                                }
                                dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
        });
    }

    /**
     * Creates the composite on first use. After dismiss() has disposed it, RxJava disposes any
     * later addition straight away.
     */
    private void addDisposable(Disposable d) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(d);
    }

    @Override
    public void dismiss() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.dismiss();
    }

    public interface OnAddAddressListener {
        void addAddressSuccess(LotteryAddress lotteryAddress);
    }
}
