/*
 * Shows one module with four tab images over a single RecyclerView, each tab backed by its own
 * adapter built once in the constructor. setData fills all four adapters up front, so a tab click
 * only swaps the selected image, the item decoration, the adapter and the visibility of the more
 * link. The search tab is selected at construction. Only that tab shows the more link, which opens
 * HotSearchListActivity.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseComponentBean;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.ui.activity.HotSearchListActivity;
import com.welmenia.scfocus.ui.adapter.HotBroadcastAdapter;
import com.welmenia.scfocus.ui.adapter.HotChatAdapter;
import com.welmenia.scfocus.ui.adapter.HotCommentAdapter;
import com.welmenia.scfocus.ui.adapter.HotSearchAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

public class FourHotProHolder extends RecyclerView.ViewHolder implements Penetrate {

    RecyclerView rclNews;
    ImageView ivHotSearch;
    ImageView ivHotBroadcast;
    ImageView ivHotChat;
    ImageView ivHotComment;
    TextView tvMore;

    /**
     * The four adapters live as long as the holder and keep their data across tab switches. Only
     * the one attached to rclNews is shown.
     */
    HotSearchAdapter hotSearchAdapter;
    HotBroadcastAdapter hotBroadcastAdapter;
    HotChatAdapter hotChatAdapter;
    HotCommentAdapter hotCommentAdapter;

    private int curPos;

    public FourHotProHolder(@NonNull View itemView, Context context) {
        super(itemView);

        rclNews = itemView.findViewById(R.id.rcl_news);
        ivHotSearch = itemView.findViewById(R.id.iv_hot_search);
        ivHotBroadcast = itemView.findViewById(R.id.iv_hot_broadcast);
        ivHotChat = itemView.findViewById(R.id.iv_hot_chat);
        ivHotComment = itemView.findViewById(R.id.iv_hot_comment);
        tvMore = itemView.findViewById(R.id.tv_more);

        hotSearchAdapter = new HotSearchAdapter(context);
        hotBroadcastAdapter = new HotBroadcastAdapter(context);
        hotChatAdapter = new HotChatAdapter(context);
        hotCommentAdapter = new HotCommentAdapter(context);

        // Search is the default tab: its adapter is attached and its image set to the selected
        // variant, while the other three images use their unselected variants.
        rclNews.setAdapter(hotSearchAdapter);
        rclNews.setLayoutManager(new LinearLayoutManager(context));
        ivHotSearch.setImageResource(R.mipmap.ic_four_1_pro_sel);
        ivHotBroadcast.setImageResource(R.mipmap.ic_four_2_pro);
        ivHotChat.setImageResource(R.mipmap.ic_four_3_pro);
        ivHotComment.setImageResource(R.mipmap.ic_four_4_pro);
        // Every tab listener follows the same order: mark its own image selected and the rest
        // unselected, drop the current decoration, add one for this tab, then attach its adapter.
        // Edit the four blocks together so they stay in step.
        ivHotSearch.setOnClickListener(view -> {
            curPos = 0;
            ivHotSearch.setImageResource(R.mipmap.ic_four_1_pro_sel);
            ivHotBroadcast.setImageResource(R.mipmap.ic_four_2_pro);
            ivHotChat.setImageResource(R.mipmap.ic_four_3_pro);
            ivHotComment.setImageResource(R.mipmap.ic_four_4_pro);

            // Each tab click adds exactly one decoration, so this loop clears the one left by the
            // previous click and keeps spacing from stacking up.
            for (int i = 0; i < rclNews.getItemDecorationCount(); i++) {
                rclNews.removeItemDecorationAt(i);
            }
            // Search items pass getTrueDp(context, 8) and 0 to the decoration, while the other
            // tabs pass their own pairs of values.
            rclNews.addItemDecoration(
                new LinearFirstLineDecoration(ScreenUtils.getTrueDp(context, 8), 0));
            rclNews.setAdapter(hotSearchAdapter);
            // Only the search tab shows the more link. The text is set again here each time the
            // tab is chosen.
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setText("查看更多");
        });

        ivHotBroadcast.setOnClickListener(view -> {
            curPos = 1;
            ivHotSearch.setImageResource(R.mipmap.ic_four_1_pro);
            ivHotBroadcast.setImageResource(R.mipmap.ic_four_2_pro_sel);
            ivHotChat.setImageResource(R.mipmap.ic_four_3_pro);
            ivHotComment.setImageResource(R.mipmap.ic_four_4_pro);
            for (int i = 0; i < rclNews.getItemDecorationCount(); i++) {
                rclNews.removeItemDecorationAt(i);
            }
            rclNews.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(context, 21), ScreenUtils.getTrueDp(context, 18)));
            rclNews.setAdapter(hotBroadcastAdapter);
            // Hidden because the more link only leads to the hot search list.
            tvMore.setVisibility(View.GONE);
        });

        ivHotChat.setOnClickListener(view -> {
            curPos = 2;
            ivHotSearch.setImageResource(R.mipmap.ic_four_1_pro);
            ivHotBroadcast.setImageResource(R.mipmap.ic_four_2_pro);
            ivHotChat.setImageResource(R.mipmap.ic_four_3_pro_sel);
            ivHotComment.setImageResource(R.mipmap.ic_four_4_pro);
            for (int i = 0; i < rclNews.getItemDecorationCount(); i++) {
                rclNews.removeItemDecorationAt(i);
            }
            rclNews.addItemDecoration(new LinearFirstLineDecoration
                (ScreenUtils.getTrueDp(context, 16), ScreenUtils.getTrueDp(context, 16)));
            rclNews.setAdapter(hotChatAdapter);
            tvMore.setVisibility(View.GONE);
        });

        ivHotComment.setOnClickListener(view -> {
            curPos = 3;
            ivHotSearch.setImageResource(R.mipmap.ic_four_1_pro);
            ivHotBroadcast.setImageResource(R.mipmap.ic_four_2_pro);
            ivHotChat.setImageResource(R.mipmap.ic_four_3_pro);
            ivHotComment.setImageResource(R.mipmap.ic_four_4_pro_sel);
            for (int i = 0; i < rclNews.getItemDecorationCount(); i++) {
                rclNews.removeItemDecorationAt(i);
            }
            rclNews.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(context, 21), ScreenUtils.getTrueDp(context, 18)));
            rclNews.setAdapter(hotCommentAdapter);
            tvMore.setVisibility(View.GONE);
        });

        // Starts the activity from the context passed to the constructor, the same one used to
        // build the adapters.
        tvMore.setOnClickListener(view -> {
            context.startActivity(new Intent(context, HotSearchListActivity.class));
        });
    }

    /**
     * Sends one exposure event for the whole module, with a fixed item name and column 1. It then
     * loads every tab's adapter, so switching tabs needs no further data call.
     */
    public void setData(SelectedBean.SelectedItem data) {
        AppLogUtils.builder()
            .sendExposureSimple(this.itemView,
                Tracking.ATTRIBUTE.ITEM_NAME, "热门4连组件",
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1);
        // The search tab is fed from getHour24, not from a getter named after search.
        hotSearchAdapter.setData(data.getHour24());
        hotBroadcastAdapter.setData(data.getHotBroadcast());
        hotChatAdapter.setData(data.getHotChat());
        hotCommentAdapter.setData(data.getHotComment());
    }

    /**
     * Loads the adapters the same way as the other overload but sends no exposure event; it is for
     * callers that pass a BaseComponentBean.
     */
    public void setData(BaseComponentBean data) {
        hotSearchAdapter.setData(data.getHour24());
        hotBroadcastAdapter.setData(data.getHotBroadcast());
        hotChatAdapter.setData(data.getHotChat());
        hotCommentAdapter.setData(data.getHotComment());
    }
}
