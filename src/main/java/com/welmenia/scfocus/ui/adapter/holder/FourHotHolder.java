/*
 * Shows four tabbed "hot" lists in one row that share a single inner RecyclerView. setData fills
 * all four adapters up front. Tapping one of the four icons swaps the adapter the RecyclerView
 * shows, highlights that icon, replaces the item decoration, and shows or hides the "more" link.
 * curPos records the last tapped tab and is read only by the "more" handler, which opens an
 * activity for tabs 0 and 1. Hot search (tab 0) is the starting state.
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
import com.welmenia.scfocus.ui.activity.FragmentActivity;
import com.welmenia.scfocus.ui.activity.HotSearchListActivity;
import com.welmenia.scfocus.ui.adapter.HotBroadcastAdapter;
import com.welmenia.scfocus.ui.adapter.HotChatAdapter;
import com.welmenia.scfocus.ui.adapter.HotCommentAdapter;
import com.welmenia.scfocus.ui.adapter.HotSearchAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

public class FourHotHolder extends RecyclerView.ViewHolder  implements Penetrate {
    /**
     * Index of the selected tab: 0 search, 1 broadcast, 2 chat, 3 comment; it starts at 0 to match
     * the hot-search selection set in the constructor.
     */
    private int curPos;

    RecyclerView rclNews;
    ImageView ivHotSearch;
    ImageView ivHotBroadcast;
    ImageView ivHotChat;
    ImageView ivHotComment;
    TextView tvMore;

    HotSearchAdapter hotSearchAdapter;
    HotBroadcastAdapter hotBroadcastAdapter;
    HotChatAdapter hotChatAdapter;
    HotCommentAdapter hotCommentAdapter;

    public FourHotHolder(@NonNull View itemView, Context mContext) {
        super(itemView);
        rclNews = itemView.findViewById(R.id.rcl_news);
        ivHotSearch = itemView.findViewById(R.id.iv_hot_search);
        ivHotBroadcast = itemView.findViewById(R.id.iv_hot_broadcast);
        ivHotChat = itemView.findViewById(R.id.iv_hot_chat);
        ivHotComment = itemView.findViewById(R.id.iv_hot_comment);
        tvMore = itemView.findViewById(R.id.tv_more);

        hotSearchAdapter = new HotSearchAdapter(mContext);
        hotBroadcastAdapter = new HotBroadcastAdapter(mContext);
        hotChatAdapter = new HotChatAdapter(mContext);
        hotCommentAdapter = new HotCommentAdapter(mContext);
        // The hot-search adapter is shown first, matching the icons set below; no decoration is
        // added until a tab is tapped, so the first display has no LinearFirstLineDecoration.
        rclNews.setAdapter(hotSearchAdapter);
        rclNews.setLayoutManager(new LinearLayoutManager(mContext));

        // Only the "_sel" image marks the active tab, and each listener below resets all four
        // images so that one icon is highlighted.
        ivHotSearch.setImageResource(R.mipmap.ic_four_1_sel);
        ivHotBroadcast.setImageResource(R.mipmap.ic_four_2);
        ivHotChat.setImageResource(R.mipmap.ic_four_3);
        ivHotComment.setImageResource(R.mipmap.ic_four_4);

        ivHotSearch.setOnClickListener(v -> {
            curPos = 0;
            ivHotSearch.setImageResource(R.mipmap.ic_four_1_sel);
            ivHotBroadcast.setImageResource(R.mipmap.ic_four_2);
            ivHotChat.setImageResource(R.mipmap.ic_four_3);
            ivHotComment.setImageResource(R.mipmap.ic_four_4);
            // Clears the previous tab's decoration before adding the new one, since each tab uses
            // different spacing values.
            for (int i = 0; i < rclNews.getItemDecorationCount(); i++) {
                rclNews.removeItemDecorationAt(i);
            }
            // Tab 0 spacing is getTrueDp(8) and 0; the other tabs use 11/6, 16/16 and 21/18.
            rclNews.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(mContext, 8), 0));
            rclNews.setAdapter(hotSearchAdapter);
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setText("查看更多");
        });
        ivHotBroadcast.setOnClickListener(v -> {
            curPos = 1;
            ivHotSearch.setImageResource(R.mipmap.ic_four_1);
            ivHotBroadcast.setImageResource(R.mipmap.ic_four_2_sel);
            ivHotChat.setImageResource(R.mipmap.ic_four_3);
            ivHotComment.setImageResource(R.mipmap.ic_four_4);
            for (int i = 0; i < rclNews.getItemDecorationCount(); i++) {
                rclNews.removeItemDecorationAt(i);
            }
            rclNews.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(mContext, 11), ScreenUtils.getTrueDp(mContext, 6)));
            rclNews.setAdapter(hotBroadcastAdapter);
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setText("查看更多");
        });
        ivHotChat.setOnClickListener(v -> {
            curPos = 2;
            ivHotSearch.setImageResource(R.mipmap.ic_four_1);
            ivHotBroadcast.setImageResource(R.mipmap.ic_four_2);
            ivHotChat.setImageResource(R.mipmap.ic_four_3_sel);
            ivHotComment.setImageResource(R.mipmap.ic_four_4);
            for (int i = 0; i < rclNews.getItemDecorationCount(); i++) {
                rclNews.removeItemDecorationAt(i);
            }
            rclNews.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(mContext, 16), ScreenUtils.getTrueDp(mContext, 16)));
            rclNews.setAdapter(hotChatAdapter);
            // Chat and comment have no "more" target, so the link is hidden here; tapping tab 0 or
            // 1 makes it visible again.
            tvMore.setVisibility(View.GONE);
        });
        ivHotComment.setOnClickListener(v -> {
            curPos = 3;
            ivHotSearch.setImageResource(R.mipmap.ic_four_1);
            ivHotBroadcast.setImageResource(R.mipmap.ic_four_2);
            ivHotChat.setImageResource(R.mipmap.ic_four_3);
            ivHotComment.setImageResource(R.mipmap.ic_four_4_sel);
            for (int i = 0; i < rclNews.getItemDecorationCount(); i++) {
                rclNews.removeItemDecorationAt(i);
            }
            rclNews.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(mContext, 21), ScreenUtils.getTrueDp(mContext, 18)));
            rclNews.setAdapter(hotCommentAdapter);
            tvMore.setVisibility(View.GONE);
        });
        // Only curPos 0 and 1 start an activity; tabs 2 and 3 do nothing here, and their link is
        // hidden anyway.
        tvMore.setOnClickListener(v -> {
            if (curPos == 0) {
                Intent intent = new Intent(mContext, HotSearchListActivity.class);
                mContext.startActivity(intent);
            } else if (curPos == 1) {
                // Opens FragmentActivity with no extras.
                mContext.startActivity(new Intent(mContext, FragmentActivity.class));
            }

        });
    }

    /**
     * Sends an exposure event for this component with its penetrated type and row and a fixed
     * column of 1. It then loads all four adapters at once, so switching tabs needs no reload.
     */
    public void setData(SelectedBean.SelectedItem selectedItem) {
        AppLogUtils.builder().sendExposureSimple(itemView,
                Tracking.ATTRIBUTE.ITEM_NAME, "热门4连组件",
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION,  getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1);
        hotSearchAdapter.setData(selectedItem.getHour24());
        hotBroadcastAdapter.setData(selectedItem.getHotBroadcast());
        hotChatAdapter.setData(selectedItem.getHotChat());
        hotCommentAdapter.setData(selectedItem.getHotComment());
    }
    /**
     * Loads the four adapters like the other overload, but from a BaseComponentBean and without
     * sending the exposure event.
     */
    public void setData(BaseComponentBean selectedItem) {
        hotSearchAdapter.setData(selectedItem.getHour24());
        hotBroadcastAdapter.setData(selectedItem.getHotBroadcast());
        hotChatAdapter.setData(selectedItem.getHotChat());
        hotCommentAdapter.setData(selectedItem.getHotComment());
    }
}
