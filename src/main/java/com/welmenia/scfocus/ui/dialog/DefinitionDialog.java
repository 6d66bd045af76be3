/*
 * Shows a bottom sheet for choosing between a 1080p and a 720p option and reports the choice as an
 * index. The caller passes the list of SwitchVideoModel entries and the current index. The list
 * only decides whether the 720p row appears, and the index decides which row is highlighted.
 * Clicking a row calls OnDefinitionListener.onChange with 0 for 1080p or 1 for 720p, then closes
 * the dialog.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.welmenia.scfocus.R;
import com.dralenex.player.ui.dialog.SwitchVideoModel;
import com.welmenia.scfocus.databinding.DialogDefinitionBinding;
import com.welmenia.scfocus.utils.ListUtils;

import java.util.List;

/**
 * desc: 选择清晰度dialog .
 */

public class DefinitionDialog extends Dialog {

    DialogDefinitionBinding binding;
    private int pos;
    List<SwitchVideoModel> switchVideoModels;
    private OnDefinitionListener onDefinitionListener;
    private Context mActivity;

    public DefinitionDialog(Context activity, List<SwitchVideoModel> switchVideoModels, int pos, OnDefinitionListener onDefinitionListener) {
        super(activity, R.style.BottomDialog);
        this.pos = pos;
        this.switchVideoModels = switchVideoModels;
        this.onDefinitionListener = onDefinitionListener;
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDefinitionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initData();
        initClick();
    }

    private void setUpWindow() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(lp);

    }

    private void initData() {
        //默认1080p显示
        if (ListUtils.isListValued(switchVideoModels) && switchVideoModels.size() == 1) {
            binding.tvDefinition720.setVisibility(View.GONE);
        } else {
            binding.tvDefinition720.setVisibility(View.VISIBLE);
        }

        // Index 0 highlights the 1080p row; any other value, such as 1 or -1, highlights the 720p
        // row.
        if (pos == 0) {
            binding.tvDefinition1080.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color_light));
            binding.tvDefinition720.setTextColor(ContextCompat.getColor(mActivity, R.color.text_black));
        } else {
            binding.tvDefinition1080.setTextColor(ContextCompat.getColor(mActivity, R.color.text_black));
            binding.tvDefinition720.setTextColor(ContextCompat.getColor(mActivity, R.color.main_color_light));
        }
    }

    private void initClick() {

        //1080p
        binding.tvDefinition1080.setOnClickListener(v -> {
            // The listener is called without a null check, so the constructor needs a non-null
            // OnDefinitionListener.
            onDefinitionListener.onChange(0);
            dismiss();
        });

        binding.tvDefinition720.setOnClickListener(v -> {
            onDefinitionListener.onChange(1);
            dismiss();
        });
        //取消
        binding.tvCancel.setOnClickListener(v -> {
            // Cancel closes without calling the listener, so the caller's current selection is
            // left as it was.
            dismiss();
        });
    }



    public interface OnDefinitionListener {
        void onChange(int pos);
    }
}
