/*
 * Binds live-stream entries to a list of cards, each with a title, a cover image and an optional
 * badge for VR or multi-stream content. onCreateViewHolder inflates item_live_slow, and the holder
 * caches its three views. onBindViewHolder fills those views from the model at that position in
 * mData. Each bind also sends an exposure event and attaches a click handler. The handler opens
 * the live page and reports a slot click, using the same row, column and content attributes as the
 * exposure.
 */
package com.welmenia.scfocus.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.SkipUtil;

public class LiveSlowAdapter extends BaseAdapter<LiveSlowAdapter.RecyclerItemNormalHolder, LiveDetailModel> {

    /**
     * Used to inflate rows, read the badge strings, load covers and open the live page.
     */
    private final Context mContext;


    public LiveSlowAdapter(Context context){
        mContext = context;
    }

    public static class RecyclerItemNormalHolder extends RecyclerView.ViewHolder {

        public RecyclerItemNormalHolder(View v) {
            super(v);
            TrackInstrument.trackViewOnClick(this.getClass(), v);

            mTvTitle = (TextView) v.findViewById(R.id.tv_title);
            ivCover = (ImageView) v.findViewById(R.id.iv_cover);
            tvVideoType = (TextView) v.findViewById(R.id.tv_video_type);
        }

        TextView mTvTitle;
        ImageView ivCover;
        TextView tvVideoType;
    }


    @Override
    public RecyclerItemNormalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_live_slow, parent, false);
        return new RecyclerItemNormalHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemNormalHolder holder, @SuppressLint("RecyclerView") int position) {

        LiveDetailModel liveDetailModel = mData.get(position);

        // VR takes priority over multiple streams. With vr 0 and two streams the multi-angle text
        // shows, and with vr 1 and two streams the VR text shows. One stream or none hides the
        // badge. Every branch sets the badge's visibility because holders are reused across rows.
        if (liveDetailModel.getVr() == 1) {
            holder.tvVideoType.setVisibility(View.VISIBLE);
            holder.tvVideoType.setText(mContext.getString(R.string.vr));
        } else if (ListUtils.isListValued(liveDetailModel.getStream()) && liveDetailModel.getStream().size() > 1) {
            holder.tvVideoType.setVisibility(View.VISIBLE);
            holder.tvVideoType.setText(mContext.getString(R.string.multi_angel));
        } else {
            // INVISIBLE rather than GONE, so the badge still takes up its space in the layout.
            holder.tvVideoType.setVisibility(View.INVISIBLE);
        }
        holder.mTvTitle.setText(liveDetailModel.getTitle());

        ImageUtil.setNewsImage(mContext, liveDetailModel.getCover(), holder.ivCover, 5);
        // The lambda captures the position at bind time. The column attribute is 1-based, so the
        // card at position 0 reports column 1.
        holder.itemView.setOnClickListener(v -> {
            SkipUtil.skipToLivePage(mContext, liveDetailModel.getId(), liveDetailModel.getStyle());
            AppLogUtils.builder().eventSlotClick(
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, (position + 1),
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.LIVE.getValue()),
                    Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.LIVE.getValue()),
                    mData.get(position).getId());
        });
        // Called on every bind with the same attributes as the click event, including the 1-based
        // column and the model's id.
        AppLogUtils.builder().sendExposureSimple(holder.itemView,
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, (position + 1),
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.LIVE.getValue()),
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.LIVE.getValue()),
                mData.get(position).getId());
    }

}
