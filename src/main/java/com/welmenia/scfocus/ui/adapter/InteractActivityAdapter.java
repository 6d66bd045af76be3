/*
 * Builds the rows of an activity list from special items that each wrap a news entry, showing the
 * news image, title and publish time. At most six rows are shown. On bind, each row with news
 * sends an exposure event. A click forwards the news to the optional listener and logs a
 * slot-click event. Both events take their name, type and row values from the Penetrate key-value
 * lookup, and add a column number shifted by point.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表
 */
public class InteractActivityAdapter extends RecyclerView.Adapter<InteractActivityAdapter.MyViewHolder> implements Penetrate {

    private List<SpecialItemModel> mData = new ArrayList<>();
    private Activity mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Offset added to the 1-based column number in both events. For example, position 2 with point
     * 3 reports column 6.
     */
    private int point;

    public InteractActivityAdapter(Activity context) {
        mContext = context;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * Replaces the list reference as given, without copying it, and redraws every row. Passing
     * null leaves zero rows, because getItemCount checks for null.
     */
    public void setData(List<SpecialItemModel> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Optional. When it is null, clicks are still logged but nothing is forwarded.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_interact_activity, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Items without news show an empty row: image, text and click handler are cleared and no
        // exposure event is sent for them.
        if (mData.get(position).getNews() == null) {
            holder.ivBannerPic.setImageDrawable(null);
            holder.tvTitle.setText("");
            holder.tvTime.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        ImageUtil.setNewsImage(mContext, mData.get(position).getNews().getNewsImage(), holder.ivBannerPic);
        holder.tvTitle.setText(mData.get(position).getNews().getNewsTitle());
        holder.tvTime.setText(TimeUtil.string2text(mData.get(position).getNews().getPubTime()));
        holder.itemView.setOnClickListener(view -> {
            // The layout position is read at click time, so the listener receives the item now at
            // this holder's place.
            int position1 = holder.getLayoutPosition();
            if (onItemClickListener != null) {
                onItemClickListener.specialBannerClick(mData.get(position1).getNews());
            }
            NewsItemModel newsItemModel = mData.get(position).getNews();
            // The click event reports the item type from the Penetrate lookup and computes its
            // column from the position captured at bind time.
            AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME), Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE), Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW), Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1 + point, Tracking.ATTRIBUTE.CONTENT_TYPE, "新闻", Tracking.ATTRIBUTE.NEWS_ID, newsItemModel.getNewsId());
        });
        NewsItemModel newsItemModel = mData.get(position).getNews();
        // Unlike the click event, the exposure event takes its item type from the news model
        // itself.
        AppLogUtils.builder().sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME), Tracking.ATTRIBUTE.ITEM_TYPE, newsItemModel.getItemType(), Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW), Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1 + point, Tracking.ATTRIBUTE.CONTENT_TYPE, "新闻", Tracking.ATTRIBUTE.NEWS_ID, newsItemModel.getNewsId());
    }

    @Override
    public int getItemCount() {
        // Caps the row count at six. A list of ten items shows only its first six.
        return mData != null ? Math.min(mData.size(), 6) : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivBannerPic;
        TextView tvTitle;
        TextView tvTime;

        public MyViewHolder(@NonNull View view) {
            super(view);
            // The row view is passed to TrackInstrument.trackViewOnClick together with the holder
            // class, once for each inflated row.
            TrackInstrument.trackViewOnClick(getClass(), view);
            ivBannerPic = view.findViewById(R.id.iv_pic_rec);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Receives the news entry of the clicked special item, not the wrapper.
     */
    public interface OnItemClickListener {
        void specialBannerClick(NewsItemModel module);
    }
}
