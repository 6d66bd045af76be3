/*
 * Feeds recommendation items into a banner carousel, loading each item's cover into a single
 * image. Tapping a slide hands the item to the click listener, then logs a slot click and a
 * community page-view event. Each bind also registers an exposure event. Item name, type and row
 * in those events come from penetrated values through getPenetrateKV, and the column is the
 * 1-based slide index.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.NewInteractBean;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 推荐
 */

public class RecommendAdapter extends BannerAdapter<NewInteractBean.subRecommendation, RecommendAdapter.ViewHolder> implements Penetrate {


    private Context mContext;
    /**
     * Optional: a null listener skips only the callback, and the tracking events still fire.
     */
    private RecommendAdapter.OnItemClickListener onItemClickListener;

    public RecommendAdapter(List<NewInteractBean.subRecommendation> datas, Context mContext, OnItemClickListener onItemClickListener) {
        super(datas);
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the contents of the base adapter's own list in place instead of swapping the
     * reference, then rebinds. The incoming list must be non-null, because addAll throws
     * NullPointerException on null.
     */
    public void updateData(List<NewInteractBean.subRecommendation> subRecommendations) {
        mDatas.clear();
        mDatas.addAll(subRecommendations);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_banner, parent, false);
        return new ViewHolder(holderView);
    }


    @Override
    public void onBindView(ViewHolder holder, NewInteractBean.subRecommendation data, int position, int size) {
        ImageUtil.setNewsImage(mContext,data.getCover(), holder.ivBannerPic);
        holder.itemView.setOnClickListener(v -> {
            // The callback runs first, and the tracking calls follow regardless of whether it ran.
            if (this.onItemClickListener != null) {
                onItemClickListener.specialBannerClick(data);
            }
            AppLogUtils.builder().eventSlotClick( // 栏目位位点击
                    Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1, // 横向滑动 轮播图有几个 从1 开始
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.ACTIVITY.getDescription(), // 活动
                    Tracking.ATTRIBUTE.CAMPAIGN_ID, data.getId()
            );
            // A second event records the item's title under the activity-name attribute.
            AppLogUtils.builder().event(
                    "CommunityEventPageView", Tracking.ATTRIBUTE.ACTIVITY_NAME, data.getTitle()
            );
        });

        AppLogUtils.builder().sendExposureSimple(  // 栏目位曝光
                holder.itemView,
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1, // 横向滑动 轮播图有几个 从1 开始
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.ACTIVITY.getDescription(), // 活动
                Tracking.ATTRIBUTE.CAMPAIGN_ID,
                data.getId()
        );
    }

    /**
     * Holds the single banner image that every slide uses.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBannerPic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBannerPic = itemView.findViewById(R.id.iv_pic_rec);
        }
    }

    /**
     * Receives the whole recommendation item for the tapped slide.
     */
    public interface OnItemClickListener {
        void specialBannerClick(NewInteractBean.subRecommendation banner);
    }

}
