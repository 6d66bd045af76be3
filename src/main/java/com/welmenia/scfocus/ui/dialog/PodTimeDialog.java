/*
 * Bottom dialog that lists PodTimeModel entries and passes the tapped index to a caller-supplied
 * listener. The list and the listener both come through the constructor. onCreate inflates the
 * layout, sizes the window, then either builds the list or, when ListUtils.isListValued rejects
 * it, shows a no-data view instead; a close icon dismisses the dialog.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.pod.PodTimeModel;
import com.welmenia.scfocus.databinding.DialogPodTimeBinding;
import com.welmenia.scfocus.ui.adapter.PodTimeAdapter;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

public class PodTimeDialog extends Dialog {

    private final List<PodTimeModel> mPodTimeModels;
    private final Context mContext;
    private DialogPodTimeBinding binding;
    private PodTimeAdapter mPodTimeAdapter;
    private final PodTimeAdapter.OnItemClickListener mOnItemClickListener;

    public PodTimeDialog(Context context, List<PodTimeModel> podTimeModels, PodTimeAdapter.OnItemClickListener onItemClickListener) {
        super(context, R.style.BottomDialog);
        // The list is stored by reference and read only when the dialog is created.
        mPodTimeModels = podTimeModels;
        mContext = context;
        mOnItemClickListener = onItemClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPodTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpWindow();
        initView();
        initClick();
    }

    private void setUpWindow() {
        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fixed height: 377 is converted by ScreenUtils.getTrueDp for this screen.
        params.height = ScreenUtils.getTrueDp(mContext, 377);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private void initView() {
        // The adapter is created only for a valued list, so mPodTimeAdapter stays null in the
        // no-data case.
        if (ListUtils.isListValued(mPodTimeModels)) {
            mPodTimeAdapter = new PodTimeAdapter(mContext, mPodTimeModels);
            binding.rclTime.setLayoutManager(new LinearLayoutManager(mContext));
            // Spacing values of 24 and 8, both converted by getTrueDp, are passed to the list
            // decoration.
            binding.rclTime.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(mContext, 24), ScreenUtils.getTrueDp(mContext, 8)));
            binding.rclTime.setAdapter(mPodTimeAdapter);
            // The dialog closes first, then the adapter's index goes to the caller.
            mPodTimeAdapter.setOnItemClickListener(index -> {
                dismiss();
                mOnItemClickListener.onItemClick(index);
            });
            binding.rclTime.setVisibility(View.VISIBLE);
            binding.llNoData.setVisibility(View.GONE);
        } else {
            binding.rclTime.setVisibility(View.GONE);
            binding.llNoData.setVisibility(View.VISIBLE);
        }
    }

    private void initClick() {
        binding.ivCloseTime.setOnClickListener(v -> dismiss());
    }
}
