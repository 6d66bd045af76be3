/*
 * Static notice in a window sized from the screen width. The close icon and the close text both
 * dismiss it, and it makes no request.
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
import com.welmenia.scfocus.databinding.DialogLotteryFailBinding;
import com.welmenia.scfocus.utils.ScreenUtils;

public class LotteryFailDialog extends Dialog {

    DialogLotteryFailBinding binding;
    private Context mContext;

    /**
     * Only the context is kept; it supplies the window service and the screen width used for
     * sizing.
     */
    public LotteryFailDialog(@NonNull Context context) {
        super(context, R.style.DarkDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogLotteryFailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initClick();
    }

    private void setUpWindow() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();

        // The window is 80% of the display width, with height scaled by 443/331 in integer
        // division: 1080 px gives 864 by 1156 px.
        int screenWidth = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
        lp.width = screenWidth;
        lp.height = screenWidth * 443 / 331;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);

        // The image is sized here rather than in an initView. This works because onCreate has
        // already inflated binding. For an 864 px width, 864 * 395 / 331 gives 1031 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivImg.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.8);
        layoutParams.height = layoutParams.width * 395 / 331;
        binding.ivImg.setLayoutParams(layoutParams);
    }

    private void initClick() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvClose.setOnClickListener(v -> dismiss());
    }
}
