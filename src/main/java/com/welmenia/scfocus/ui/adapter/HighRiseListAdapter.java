/*
 * Renders HighRiseBean rows, each either a placeholder layout or a full card with a name, a post,
 * an optional avatar, a vertical item list and a three-column label grid. Every full holder builds
 * its own SpecialListAdapter and HighRiseLabelAdapter once, and each bind pushes the row's special
 * data into them. Binding also records the 1-based row as the ROW penetrate value and sends an
 * exposure event. Label and "see more" clicks go to OnItemClickListener and are logged as slot
 * clicks that reuse the stored row value.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.HighRiseBean;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.GridThreeItemDecoration;

/**
 * 高层动态
 */
public class HighRiseListAdapter extends BaseAdapter<HighRiseListAdapter.MyViewHolder, HighRiseBean> {

    private final Context mContext;

    /**
     * getItemViewType returns PLACE_HOLDER for beans whose isPlaceHolder() is true and NORMAL
     * otherwise; these two are the only view types onCreateViewHolder handles.
     */
    private static final int NORMAL = 0;
    private static final int PLACE_HOLDER = 2;


    /**
     * The holder constructor wires "see more" only if this listener is already set, so it must be
     * set before any holders are created.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public HighRiseListAdapter(Context mContext) {

        this.mContext = mContext;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case NORMAL:
                return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_high_rise, viewGroup, false), false);
            case PLACE_HOLDER:
                // Placeholder holders are built with the flag true, so none of their child views
                // are looked up.
                return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_high_rise_place_holder, viewGroup, false), true);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            // Rows are numbered from 1: position 0 is stored as "1".
            setPenetrate(Tracking.PENETRATE.ROW, String.valueOf((position + 1)));
            holder.tvName.setText(mData.get(position).getPeopleName());
            holder.tvPosition.setText(mData.get(position).getPosition());
            // The nested adapters are reused by each holder and get fresh data on every bind.
            holder.newsAdapter.setData(mData.get(position).getSpecialVo().getItemList());
            holder.newsAdapter.setPoint(position + 1);
            holder.highRiseLabelAdapter.setData(mData.get(position).getSpecialVo().getChildSpecialList());
            String headImg = mData.get(position).getHeadImage();
            // An empty avatar URL hides the header with INVISIBLE, which keeps its space in the
            // card.
            if (!TextUtils.isEmpty(headImg)) {
                ImageUtil.loadImg(mContext, headImg, holder.ivAvatar);
                holder.rlHeader.setVisibility(View.VISIBLE);
            } else {
                holder.rlHeader.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter's penetrate values, including the ROW set above, are passed to the holder so
        // its click logging can read them later.
        holder.addPenetrates(getPenetrates());
        HighRiseBean bean = mData.get(position);
        // The exposure event is sent only for beans that have a special object, so placeholder
        // beans without one are never reported.
        if(bean == null || bean.getSpecialVo() == null){
            return;
        }
        AppLogUtils.builder().sendExposureSimple(holder.itemView,
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, (position+1),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.SPEC_SUB.getDescription()
        );
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).isPlaceHolder() ? PLACE_HOLDER : NORMAL;
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements Penetrate {
        RecyclerView rclNews;

        ImageView ivAvatar;
        CardView rlHeader;
        TextView tvName;
        TextView tvPosition;
        TextView tvMore;
        RecyclerView rclLabel;
        SpecialListAdapter newsAdapter;
        HighRiseLabelAdapter highRiseLabelAdapter;

        public MyViewHolder(View itemView, boolean isPlaceHolder) {
            super(itemView);
            // A placeholder holder returns here, leaving every field null and attaching no
            // listeners.
            if (isPlaceHolder) {
                return;
            }
            rclNews = itemView.findViewById(R.id.rcl_news);
            ivAvatar = itemView.findViewById(R.id.iv_top_character_icon);
            tvName = itemView.findViewById(R.id.tv_character_name);
            tvPosition = itemView.findViewById(R.id.tv_character_post);
            tvMore = itemView.findViewById(R.id.tv_see_more);
            rclLabel = itemView.findViewById(R.id.rcl_label);
            rlHeader = itemView.findViewById(R.id.rl_header);
            rclNews.setLayoutManager(new LinearLayoutManager(mContext));
            newsAdapter = new SpecialListAdapter(mContext);
            newsAdapter.setSimpleUi(true);
            rclNews.setAdapter(newsAdapter);
            // The labels are laid out three per row, with 12 dp spacing passed to the item
            // decoration.
            rclLabel.setLayoutManager(new GridLayoutManager(mContext, 3));
            rclLabel.addItemDecoration(new GridThreeItemDecoration(0,
                    ScreenUtils.getTrueDp(mContext, 12), ScreenUtils.getTrueDp(mContext,12)));
            highRiseLabelAdapter = new HighRiseLabelAdapter(mContext);
            rclLabel.setAdapter(highRiseLabelAdapter);
            highRiseLabelAdapter.setOnItemClickListener((model, position) ->{
                // The listener is read at click time and receives the label's name and id.
                mOnItemClickListener.onUrlClick(model.getName(),model.getId());
                // The column is the label's 1-based index, and the row comes from the ROW value
                // stored when the card was bound.
                AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION,
                        getPenetrateKV(Tracking.PENETRATE.ROW),
                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, (position+1),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()), model.getId()
                );
            });

            if (mOnItemClickListener != null) {
                tvMore.setOnClickListener(v -> {
                    // The layout position picks the row, which is also used to look up the special
                    // id for the log entry.
                    int index = getLayoutPosition();
                    mOnItemClickListener.onMoreClick(index);
                    AppLogUtils.builder().eventSlotClick(
                            Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                            Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                            Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                            Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, -1,
                            Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()),
                            Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()), mData.get(index).getSpecialVo().getId());
                });
            }


        }
    }


    /**
     * onMoreClick receives the row's layout position; onUrlClick receives the tapped label's name
     * and id.
     */
    public interface OnItemClickListener {
        void onMoreClick(int position);

        void onUrlClick(String title,String id);
    }
}
