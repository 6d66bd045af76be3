/*
 * Sheet showing news items related to a keyword, filled after it is shown. onViewCreated builds
 * the adapter with the keyword, and the caller later pushes results through setList and a
 * description through setDesc. A sheet without a context, which is how the no-argument constructor
 * leaves it, closes at once. Tapping a news item only closes the sheet and does not pass the item
 * anywhere.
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

import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.databinding.BottomSheetRelatedNewsBinding;
import com.welmenia.scfocus.ui.adapter.NewsAiAdapter;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

public class RelatedNewsBottomSheet extends BaseFullBottomSheet {

    private BottomSheetRelatedNewsBinding binding;
    private Context context;
    private List<NewsItemModel> list;
    private NewsAiAdapter adapter;
    private String keyword;

    public RelatedNewsBottomSheet(Context context, String keyword) {
        super();
        this.context = context;
        this.keyword = keyword;
    }

    /**
     * Used by the system when it recreates the sheet; nothing fills a recreated sheet, so it closes.
     */
    public RelatedNewsBottomSheet() {
        super();
    }

    /**
     * Needs onViewCreated to have run, because adapter and binding are both created there; for 5
     * items and keyword X, the title reads 找到5篇“X”相关内容.
     */
    public void setList(List<NewsItemModel> list) {
        this.list = list;
        adapter.setData(this.list);
        binding.tvTitle.setText("找到"+list.size()+"篇“"+keyword+"”相关内容");
    }

    /**
     * Like setList, this is valid only once the binding exists.
     */
    public void setDesc(String desc){
        binding.tvDesc.setText(desc);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetRelatedNewsBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Context is the field checked here because this sheet has no listener to test.
        if (context == null) {
            dismissAllowingStateLoss();
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.llLayout.getLayoutParams();
        // Also subtracts 44 dp beyond the status bar, so this sheet stops short of the height the
        // other sheets use.
        params.height = ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusBarHeight(context) - ScreenUtils.getTrueDp(context,44);
        binding.llLayout.setLayoutParams(params);
        adapter = new NewsAiAdapter(context);
        // The keyword is set before any data arrives, so rows are bound with it from the first
        // setData call.
        adapter.setKeyword(keyword);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(context,16)));
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new NewsAiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, NewsItemModel item) {
                dismiss();
            }
        });
    }
}
