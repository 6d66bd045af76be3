/*
 * Feeds AdModel items to a banner carousel and shows each ad's image in item_mine_ad. A tap on the
 * image passes the ad to SkipUtil.adSkip for navigation. It then logs a MinePageClick event that
 * names the ad by its slot.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.SkipUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MineAdAdapter extends BannerAdapter<AdModel,MineAdAdapter.MineAdItemHolder> {

    private List<AdModel> mData;
    private Context mContext;

    /**
     * The list is handed to BannerAdapter, which calls onBindView with each item and its position.
     */
    public MineAdAdapter(Context context,List<AdModel> datas) {
        super(datas);
        mContext = context;
        mData = datas;
    }

    @Override
    public MineAdItemHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MineAdItemHolder(BannerUtils.getView(parent, R.layout.item_mine_ad));
    }

    @Override
    public void onBindView(MineAdItemHolder holder, AdModel data, int position, int size) {
        ImageUtil.setNewsImage(mContext, data.getUrl(), holder.ivCover);
        holder.ivCover.setOnClickListener(v ->{
            SkipUtil.adSkip(mContext, data);
            // position + 1 makes the label 1-based, so the ad at position 0 is logged with the
            // suffix 1.
            AppLogUtils.builder().event("MinePageClick",
                    Tracking.ATTRIBUTE.CLICKNAME,"广告" + (position + 1));
        });
    }

    static class MineAdItemHolder extends RecyclerView.ViewHolder {
        public ImageView ivCover;

        public MineAdItemHolder(@NonNull View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
        }
    }
}
