/*
 * Shows TV programs as cover-and-title cells and sends an exposure event for each bound cell. When
 * a listener is set, a tap sends a click event and passes the listener the program, its name, a
 * fixed type label, and row and column positions. setData replaces the whole list and refreshes
 * every cell.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.program.Program;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.List;

public class TVProgramAdapter extends RecyclerView.Adapter<TVProgramAdapter.MyViewHolder> {

    private Context mContext;

    /**
     * Null until setData is called; while it is null the adapter shows no items.
     */
    private List<Program> mData;

    private OnItemClickListener mOnItemClickListener;

    public TVProgramAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<Program> data) {
        // Keeps the caller's list by reference and rebinds everything. An empty or null list shows
        // zero items.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_tv_program, parent, false);

        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Exposure is sent before the cover and title are set. It uses row 2, a 1-based column
        // (position 0 becomes column 1), the TV_BACK content type and the program's id.
        AppLogUtils.builder().sendExposureSimple(holder.itemView, Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 2, Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.TV_BACK.getValue()), Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.TV_BACK.getValue()),
                mData.get(position).getId());
        ImageUtil.setNewsImage(mContext, mData.get(position).getCover(), holder.ivCover);
        holder.tvTitle.setText(mData.get(position).getName());
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int index = holder.getLayoutPosition();
                // Passes row 2 and a 1-based column computed from the tap-time index, matching the
                // positions used by the tracking events.
                mOnItemClickListener.onItemClick(mData.get(index), mData.get(index).getName(), "电视回看节目", 2, index + 1);
                // The click event's column and id come from the bind-time position captured in the
                // lambda.
                AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 2, Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.TV_BACK.getValue())
                        , Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.TV_BACK.getValue()), mData.get(position).getId());
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Hands the item view to the tracking instrument once per holder at creation, so
            // recycled holders are not handed over again.
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        /**
         * rowPosition and columnPosition are 1-based slot positions; this adapter always passes
         * row 2.
         */
        void onItemClick(Program program, String modelName, String modelType, int rowPosition, int columnPosition);
    }
}
