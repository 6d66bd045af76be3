/*
 * Shows topic cards in a horizontal strip. Each card is sized so that about two and a half fit
 * across the screen. Binding sets the title and cover and sends an exposure event. A tap opens the
 * topic list for that card and sends a click event. Both events carry the Penetrate name, type and
 * row, the column as position plus one, and the fixed topic content type SPEC_SUB.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HorizontalBlueTopicAdapter extends RecyclerView.Adapter<HorizontalBlueTopicAdapter.MyViewHolder> implements Penetrate {
    private Context mContext;
    /**
     * Starts as an empty list. setData can replace it with null, which getItemCount treats as zero
     * items.
     */
    private List<SpecialModel> mData = new ArrayList<>();
    public HorizontalBlueTopicAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<SpecialModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_blue_topic, parent, false);
        // The width is the screen width divided by 2.5. For a 1080 px screen, that is 432 px per
        // card.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(mContext) / 2.5f), ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        return new MyViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvTitle.setText(mData.get(position).getName());
        ImageUtil.setNewsImage(mContext, mData.get(position).getCover(), holder.ivNews);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is opened for the item at the current layout position. The click
                // event's column and id use the position captured when the row was bound.
                int pos = holder.getLayoutPosition();
                SpecialListActivity.startActivity(mContext, mData.get(pos).getId());
                AppLogUtils.builder().eventSlotClick(
                        Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                        Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()),
                        mData.get(position).getId());
            }
        });

        // An exposure event is sent on every bind, so scrolling a card back into view reports it
        // again.
        SpecialModel item = mData.get(position);
        AppLogUtils.builder().sendExposureSimple(
                holder.itemView,
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()),
                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()),
                item.getId());
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivNews;

        TextView tvTitle;


        public MyViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            ivNews = itemView.findViewById(R.id.iv_news);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
