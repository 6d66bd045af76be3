/*
 * Full-height sheet for picking an entry from a list of TvDetailModel items. The adapter is given
 * the current position, and the pick reaches the caller as a position through this file's
 * OnItemClickListener. Setup follows the topic sheet's order: inflate in onCreateView, then in
 * onViewCreated dismiss if no listener was given, size the layout, and either show the empty view
 * or bind the list.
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

import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.databinding.BottomSheetChooseRadioBinding;
import com.welmenia.scfocus.ui.adapter.RadioAdapter;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearItemDecoration;

import java.util.List;

public class RadioChangeBottomSheet extends BaseFullBottomSheet {

    private BottomSheetChooseRadioBinding binding;
    private Context context;
    private OnItemClickListener listener;
    private List<TvDetailModel> list;
    /**
     * The field is final, so the no-argument constructor must assign it; it uses 0 there, but such
     * a sheet dismisses before it reads the value.
     */
    private final int mCurPos;

    public RadioChangeBottomSheet(Context context, List<TvDetailModel> list, int curPos, OnItemClickListener listener) {
        super();
        this.context = context;
        this.list = list;
        this.mCurPos = curPos;
        this.listener = listener;
    }

    /**
     * Used by the system when it recreates the sheet; with no context, list or listener it closes.
     */
    public RadioChangeBottomSheet() {
        super();
        this.mCurPos = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetChooseRadioBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener == null) {
            dismissAllowingStateLoss();
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.llLayout.getLayoutParams();
        params.height = ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusBarHeight(context);
        binding.llLayout.setLayoutParams(params);

        if(list == null || list.size() ==0){
            binding.llNoData.setVisibility(View.VISIBLE);
        }else {
            // The current position goes in through the adapter constructor, and the list is
            // supplied afterwards through setData.
            RadioAdapter adapter = new RadioAdapter(context, mCurPos);
            adapter.setData(list);
            binding.rv.setLayoutManager(new LinearLayoutManager(context));
            // Uses an 8 dp spacing decoration, converted to pixels by getTrueDp, instead of the 16
            // dp first-line decoration used by the topic and news sheets.
            binding.rv.addItemDecoration(new LinearItemDecoration(ScreenUtils.getTrueDp(context,8)));
            binding.rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new RadioAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    dismiss();
                    // The position indexes the list given to this sheet, so the caller resolves it
                    // against the same list it passed in.
                    listener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Callback for the chosen position, so callers do not depend on RadioAdapter's own listener
     * type.
     */
    public interface OnItemClickListener{
        void onItemClick(int curPos);
    }
}
