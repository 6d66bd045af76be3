/*
 * Shows a won prize's image and name, with an add button that replaces this dialog with
 * AddLotteryAddressDialog for the same lottery id. The window, background image, cover block and
 * name are sized or placed from the screen width, so the layout keeps its design proportions at
 * any width.
 */
package com.welmenia.scfocus.ui.dialog.lottery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.lottery.LotteryDetailModel;
import com.welmenia.scfocus.databinding.DialogLotterySuccessBinding;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;

public class LotterySuccessDialog extends Dialog {

    DialogLotterySuccessBinding binding;
    private Context mContext;
    private LotteryDetailModel mLotteryDetailModel;
    /**
     * Lottery id handed on to AddLotteryAddressDialog; it is not used for display.
     */
    private String mLotteryId;

    public LotterySuccessDialog(@NonNull Context context, LotteryDetailModel lotteryDetailModel, String id) {
        super(context, R.style.DarkDialog);
        this.mContext = context;
        this.mLotteryDetailModel = lotteryDetailModel;
        this.mLotteryId = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLotterySuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpWindow();
        initView();
        initClick();
    }

    private void setUpWindow() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();

        int screenWidth = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
        lp.width = screenWidth;
        // The window is 80% of the display width, with height scaled by 471/371 in integer
        // division: 1080 px gives 864 by 1096 px. The image below gets 864 * 423 / 371 = 985 px.
        lp.height = screenWidth * 471 / 371;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivImg.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);
        layoutParams.height = layoutParams.width * 423 / 371;
        binding.ivImg.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) binding.rlCover.getLayoutParams();
        // Pixels per unit of a 371-unit design, about 2.329 at 864 px. This puts the cover 279 px
        // down and the name 128 px in from each side; the name's 24 px top margin does not scale.
        float widthRate = ScreenUtils.getScreenWidth(mContext) * 0.8F / 371.0F;
        coverParams.setMargins(0, (int) (120 * widthRate), 0, 0);
        binding.rlCover.setLayoutParams(coverParams);

        RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) binding.tvLotteryName.getLayoutParams();
        nameParams.setMargins((int) (55 * widthRate), 24, (int) (55 * widthRate), 0);
        binding.tvLotteryName.setLayoutParams(nameParams);

        ImageUtil.setNewsImage(getContext(), mLotteryDetailModel.getImage(), binding.ivCover);
        binding.tvLotteryName.setText(mLotteryDetailModel.getName());
    }

    private void initClick() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvAdd.setOnClickListener(v -> {
            // A null listener is passed, so a saved address is confirmed only by the
            // LotteryAddressDialog that AddLotteryAddressDialog opens. This dialog closes right
            // after showing the form.
            new AddLotteryAddressDialog(mContext, mLotteryId, null).show();
            dismiss();
        });
    }
}
