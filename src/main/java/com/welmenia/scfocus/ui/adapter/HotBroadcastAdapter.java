/*
 * Shows a list of hot news items, each as a title and cover, and opens the news page when one is
 * tapped. The list is replaced through setData. Only click events are sent from this adapter, with
 * a fixed item name and row instead of the name and row penetrate values. The holder also
 * registers each item view with the TrackInstrument SDK's click tracking when it is created.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.widget.CustomEXImageView;

import java.util.ArrayList;
import java.util.List;

public class HotBroadcastAdapter extends RecyclerView.Adapter<HotBroadcastAdapter.MyViewHolder> implements Penetrate {

    private List<NewsItemModel> mData = new ArrayList<>();
    private Context mContext;

    public HotBroadcastAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<NewsItemModel> data) {
        // Stores the caller's list itself and redraws every row. A null list gives zero items.
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_broadcast,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.tvContent.setText(mData.get(position).getNewsTitle());
        // The cover goes into a CustomEXImageView, which is passed to ImageUtil in the same way as
        // a plain image view.
        ImageUtil.setNewsImage(mContext, mData.get(position).getNewsImage(), holder.ivCover);

        holder.itemView.setOnClickListener(view -> {
            // The page opened comes from the click-time layout position, so it matches the card
            // shown after any reordering.
            int pos = holder.getLayoutPosition();
            SkipUtil.skipToNewsPage(mContext, mData.get(pos));
            // The item name is a fixed label and the row is always 2, and only the type comes from
            // getPenetrateKV. The column, content type and id use the bind-time position captured
            // by the lambda, so the fourth card logs column 4.
            AppLogUtils.builder().eventSlotClick(
                    Tracking.ATTRIBUTE.ITEM_NAME, "热闻4连组件",
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 2,
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position+1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getContentType()),
                    Tracking.ATTRIBUTE.getContentLabelById(mData.get(position).getContentType()),
                    mData.get(position).getNewsId());
        });
    }

    @Override
    public int getItemCount() {
        // setData may store null, so the count falls back to 0.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        CustomEXImageView ivCover;
        TextView tvContent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Registers click tracking once per created holder, not on every bind.
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            ivCover = (CustomEXImageView) itemView.findViewById(R.id.iv_cover);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(NewsItemModel item);
    }

}
