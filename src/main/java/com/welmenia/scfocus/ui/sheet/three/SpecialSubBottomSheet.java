/*
 * Full-height sheet listing SpecialModel tabs, with the current special id also given to the
 * adapter. A tapped position is sent to the caller's DialogClickListener, and the sheet then
 * closes. All inputs come through the single constructor. onViewCreated sizes the layout and binds
 * the list, and unlike the other list sheets it has no empty-state branch.
 */
package com.welmenia.scfocus.ui.sheet.three;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.databinding.BottomSheetSubSpecialBinding;
import com.welmenia.scfocus.ui.adapter.SpecialDialogAdapter;
import com.welmenia.scfocus.ui.adapter.TopicAdapter;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.util.List;

public class SpecialSubBottomSheet extends BaseFullBottomSheet {

    private BottomSheetSubSpecialBinding binding;
    private final List<SpecialModel> mTabs;
    private Context mContext;
    private final String mSpecialId;
    private TopicAdapter.OnItemClickListener listener;
    private final DialogClickListener mDialogClickListener;
    public SpecialSubBottomSheet(Context context, List<SpecialModel> tabs, String specialId, DialogClickListener listener) {
        super();
        this.mContext = context;
        this.mTabs = tabs;
        this.mSpecialId = specialId;
        this.mDialogClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetSubSpecialBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.llLayout.getLayoutParams();
        // Uses the same sizing as the topic and radio sheets: screen height minus status bar
        // height.
        params.height = ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusBarHeight(mContext);
        binding.llLayout.setLayoutParams(params);

        binding.rclSpecialTitle.setLayoutManager(new LinearLayoutManager(mContext));
        // The tabs and the special id are passed on unchanged; what the id does to each row is up
        // to the adapter.
        SpecialDialogAdapter adapter = new SpecialDialogAdapter(mContext, mTabs, mSpecialId);
        binding.rclSpecialTitle.setAdapter(adapter);
        adapter.setOnItemClickListener(new SpecialDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Unlike the other sheets, this one notifies the caller before calling dismiss.
                mDialogClickListener.onReportClick(pos);
                dismiss();
            }
        });

    }

    /**
     * Receives the tapped position within the tabs list passed to the constructor.
     */
    public interface DialogClickListener {
        void onReportClick(int pos);
    }
}
