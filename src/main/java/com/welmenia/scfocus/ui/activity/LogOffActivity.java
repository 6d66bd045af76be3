/*
 * Account-cancellation screen. The confirm button stays disabled until the agreement checkbox is
 * ticked, either directly or by tapping the agreement text. Confirming opens an AskDialog, and
 * only its yes answer, for a logged-in user, asks LogOffPresenter to cancel the account. The
 * presenter reports back through logOffSuccess or logOffFail. On success the screen shows a toast,
 * sets RESULT_OK and closes, so a caller that started it for a result can react.
 */
package com.welmenia.scfocus.ui.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.databinding.ActivityLogOffBinding;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.ui.newbase.NewBaseMVPActivity;
import com.welmenia.scfocus.ui.presenter.LogOffPresenter;
import com.welmenia.scfocus.ui.presenter.contract.LogOffContract;

public class LogOffActivity extends NewBaseMVPActivity<LogOffPresenter> implements LogOffContract.View {

    ActivityLogOffBinding binding;

    @Override
    public View getLayoutRes() {
        binding = ActivityLogOffBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected LogOffPresenter bindPresenter() {
        return new LogOffPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        //状态栏
        setStatusBarTextBlack();

        //title
        binding.title.tvTitle.setText("注销帐号");
    }

    @Override
    protected void initListener() {

        // Every checkbox change goes through setConfirm, whether it came from the box itself or
        // from the tvAgree toggle.
        binding.cbRead.setOnCheckedChangeListener((compoundButton, checked) -> setConfirm(checked));

        //点击返回
        binding.title.ivBack.setOnClickListener(view -> {
            finish();
        });

        binding.tvConfirm.setOnClickListener(view -> {
            confirmDialog();
        });

        // Flipping the checkbox programmatically also fires the change listener above, so the
        // button state follows.
        binding.tvAgree.setOnClickListener(v -> {
            //勾选同意
            binding.cbRead.setChecked(!binding.cbRead.isChecked());
        });
    }

    private void confirmDialog() {

        // The arguments are the question, the cancel label, the confirm label and a red colour,
        // which is passed to the dialog alongside the confirm label.
        AskDialog dialog = new AskDialog(this, "确定要注销本帐号吗？", "再想想", "确定注销"
                , ContextCompat.getColor(this, R.color.red));

        dialog.setOnResult(new AskDialog.OnResult() {
            @Override
            public void onYes() {

                // Without a login, onYes does nothing and no request is sent.
                if (isLogin()) {
                    mPresenter.logOff();
                }
            }

            @Override
            public void onCancel() {

            }
        });

        dialog.show();
    }

    /**
     * 设置确定注销
     *
     * @param checked 同意
     */
    private void setConfirm(boolean checked) {
        // The button's enabled state, its background and the checkbox icon always change together.
        // Before the first toggle, their look comes from the layout.
        if (checked) {
            binding.cbRead.setButtonDrawable(getResources().getDrawable(R.mipmap.ic_agree_sel));
            binding.tvConfirm.setEnabled(true);
            binding.tvConfirm.setBackground(getResources().getDrawable(R.drawable.bg_corner4_red));

        } else {

            binding.cbRead.setButtonDrawable(getResources().getDrawable(R.mipmap.ic_agree_unsel));
            binding.tvConfirm.setEnabled(false);
            binding.tvConfirm.setBackground(getResources().getDrawable(R.drawable.bg_corner4_red_normal));
        }
    }

    @Override
    public void logOffSuccess() {
        toast("注销成功");
        // RESULT_OK tells a caller that started this screen for a result that the account was
        // cancelled.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void logOffFail(String msg) {
        // On failure the screen stays open and only the message is shown, so the user can try
        // again.
        toast(msg);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int showFloatPod() {
        return 3;
    }
}
