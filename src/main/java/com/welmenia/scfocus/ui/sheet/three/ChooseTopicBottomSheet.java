/*
 * Full-height sheet that lists topics and hands the tapped one back to the caller. The constructor
 * stores the context, list and listener, onCreateView inflates the binding, and onViewCreated
 * sizes the layout and fills the list. A sheet built through the no-argument constructor has no
 * listener and dismisses itself as soon as its view is created. Tapping a row closes the sheet
 * first and then passes that TopicModel to the caller's listener.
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

import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.databinding.BottomSheetChooseTopicBinding;
import com.welmenia.scfocus.ui.adapter.TopicAdapter;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

public class ChooseTopicBottomSheet extends BaseFullBottomSheet {

    private BottomSheetChooseTopicBinding binding;
    private Context context;
    private List<TopicModel> list;
    private TopicAdapter.OnItemClickListener listener;
    /**
     * The list is stored by reference and given to the adapter as it is.
     */
    public ChooseTopicBottomSheet(Context context, List<TopicModel> list, TopicAdapter.OnItemClickListener listener) {
        super();
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Used by the system when it recreates the sheet; with no context, list or listener it closes.
     */
    public ChooseTopicBottomSheet() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetChooseTopicBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null listener marks a sheet rebuilt without its arguments; dismissAllowingStateLoss is
        // used because state may already be saved at this point.
        if (listener == null) {
            dismissAllowingStateLoss();
            return;
        }
        binding.imgClose.setOnClickListener(v ->{
            dismiss();
        });

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.llLayout.getLayoutParams();
        // Screen height minus status bar, e.g. 2340 − 80 = 2260 px, so with the base class's
        // wrap-content container the sheet opens nearly full screen.
        params.height = ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusBarHeight(context);
        binding.llLayout.setLayoutParams(params);

        // Null and empty lists both show the empty-state view and leave the RecyclerView without
        // an adapter.
        if(list == null || list.size() ==0){
            binding.llNoData.setVisibility(View.VISIBLE);
        }else {
            TopicAdapter adapter = new TopicAdapter(context,list);
            binding.rv.setLayoutManager(new LinearLayoutManager(context));
            binding.rv.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(context,16)));
            binding.rv.setAdapter(adapter);
            // The adapter's click is wrapped so the caller's listener is reached only through this
            // sheet, after dismiss.
            adapter.setOnItemClickListener(new TopicAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(TopicModel item) {
                    dismiss();
                    listener.onItemClick(item);
                }
            });
        }
    }
}
