/*
 * Binds a page of CctvPageModel rows, where position 0 is a top block and every later position is
 * a video row. Binding the top row builds fresh date and news adapters and gives both nested lists
 * horizontal layout managers and spacing decorations. It then loads the date adapter with that row
 * model's data. Video rows get no binding work here, and any exception during binding is printed
 * and ignored.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.page.CctvPageModel;
import com.welmenia.scfocus.superwidget.adapter.CctvDateAdapter;
import com.welmenia.scfocus.superwidget.adapter.CctvNewsAdapter;
import com.welmenia.scfocus.superwidget.item.CctvTopHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;

public class CctvAdapter extends BaseAdapter<RecyclerView.ViewHolder, CctvPageModel> {

    private static final int TYPE_TOP = 102;
    private static final int TYPE_VIDEO = 103;

    private final Activity mContext;
    public int playingIndex = -1;

    public CctvAdapter(Activity context) {
        mContext = context;
    }

    private RecyclerView recyclerView;
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stores the RecyclerView this adapter is attached to, so later code in this class can
        // refer to it.
        this.recyclerView= recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {

            int itemViewType = getItemViewType(position);
            CctvPageModel model = mData.get(position);
            if (itemViewType == TYPE_TOP) {
                //topHolder处理
                CctvTopHolder topHolder = (CctvTopHolder) holder;
                // New nested adapters are created on every bind of the top row, so data and
                // listeners held by the previous nested adapters are dropped each time.
                CctvDateAdapter dateAdapter = new CctvDateAdapter(mContext);
                CctvNewsAdapter newsAdapter = new CctvNewsAdapter(mContext);
                topHolder.binding.rclDate.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                // Decorations would pile up across rebinds, so one is added only when the list has
                // none yet; layout managers and adapters are simply replaced.
                if (topHolder.binding.rclDate.getItemDecorationCount() == 0) {
                    // The date list gets two 12dp spacing values converted by ScreenUtils, while
                    // the news list below gets a single 12dp value.
                    topHolder.binding.rclDate.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(mContext, 12), ScreenUtils.getTrueDp(mContext, 12)));
                }
                topHolder.binding.rclDate.setAdapter(dateAdapter);
                dateAdapter.setData(model.getCctvModel());
                dateAdapter.setOnItemClickListener(index -> {

                });


                topHolder.binding.rclNews.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                if (topHolder.binding.rclNews.getItemDecorationCount() == 0) {
                    topHolder.binding.rclNews.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(mContext, 12)));
                }
                topHolder.binding.rclNews.setAdapter(newsAdapter);


                topHolder.binding.ivMute.setOnClickListener(view -> {
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the top row; every other position is a video row, whatever its model
        // holds.
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_VIDEO;
        }

    }
}
