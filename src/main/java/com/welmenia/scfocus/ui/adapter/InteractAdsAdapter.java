/*
 * Shows a list of sub-recommendations as image-only rows, each loaded from the item's cover. On
 * bind, every row sends an exposure event with its campaign id. A click forwards the item to the
 * optional listener and logs a matching slot-click event. Both events take their name, type and
 * row from the Penetrate lookup, use position + 1 as the column and use the ACTIVITY description
 * as content type. Unlike the activity list, the row count has no cap.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.NewInteractBean;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class InteractAdsAdapter extends RecyclerView.Adapter<InteractAdsAdapter.MyViewHolder> implements Penetrate {

    private List<NewInteractBean.subRecommendation> mData = new ArrayList<>();
    private Activity mContext;
    private OnItemClickListener onItemClickListener;

    public InteractAdsAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference and redraws all rows. A null list yields zero rows.
     */
    public void setData(List<NewInteractBean.subRecommendation> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_interact_ad, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InteractAdsAdapter.MyViewHolder holder, final int position) {
        // This call passes an extra argument of 3 to ImageUtil.setNewsImage, which the
        // recommendation list does not pass.
        ImageUtil.setNewsImage(mContext, mData.get(position).getCover(), holder.ivBannerPic, 3);
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the click happens, so the listener gets the item shown now
            // even after rows have moved.
            int position1 = holder.getLayoutPosition();
            if (onItemClickListener != null) {
                onItemClickListener.specialBannerClick(mData.get(position1));
            }
            NewInteractBean.subRecommendation subRecommendation = mData.get(position);
            // The column is 1-based and comes from the bind-time position, so the first item
            // reports column 1.
            AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME), Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE), Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW), Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1, Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.ACTIVITY.getDescription(), Tracking.ATTRIBUTE.CAMPAIGN_ID, subRecommendation.getId());
        });
        NewInteractBean.subRecommendation subRecommendation = mData.get(position);
        AppLogUtils.builder().sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME), Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE), Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW), Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1, Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.ACTIVITY.getDescription(), Tracking.ATTRIBUTE.CAMPAIGN_ID, subRecommendation.getId());
    }

    @Override
    public int getItemCount() {
        // Every item in the list gets a row; a null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivBannerPic;

        public MyViewHolder(@NonNull View view) {
            super(view);
            // Each new row view is registered with TrackInstrument.trackViewOnClick under the
            // holder class.
            TrackInstrument.trackViewOnClick(getClass(), view);
            ivBannerPic = view.findViewById(R.id.iv_pic_rec);
        }
    }

    public interface OnItemClickListener {
        void specialBannerClick(NewInteractBean.subRecommendation module);
    }
}
