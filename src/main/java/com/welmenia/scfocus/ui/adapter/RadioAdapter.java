/*
 * Shows radio channels, each with its name and icon, from BaseAdapter's mData. One selected index
 * is tracked, starting from the value passed to the constructor. Tapping a channel moves the
 * selection to it, notifies the listener, then rebinds every row so the indicator updates.
 */
package com.welmenia.scfocus.ui.adapter;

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
import com.welmenia.scfocus.beans.model.TvDetailModel;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.widget.ViewPag;

public class RadioAdapter extends BaseAdapter<RadioAdapter.MyViewHolder, TvDetailModel> {

    /**
     * Selected row index. A value outside the list range leaves every row unselected.
     */
    private int selPos;
    private OnItemClickListener mOnItemClickListener;

    private Context mContext;

    public RadioAdapter(Context context, int pos) {
        this.selPos = pos;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_radio, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvName.setText(mData.get(position).getChannelName());
        ImageUtil.setNewsImage(mContext,mData.get(position).getChannelQImage(), holder.ivIcon);
        // The selected row passes false to showIcon and every other row passes true. Both branches
        // run on each bind, so recycled rows always get reset.
        if (selPos == position) {
            holder.ivSel.showIcon(false);
        } else {
            holder.ivSel.showIcon(true);
        }
        holder.itemView.setOnClickListener(v -> {
            // The selection is stored before the listener runs. A listener must be set before the
            // first tap, because it is called directly.
            selPos = holder.getLayoutPosition();

            mOnItemClickListener.onItemClick(selPos);
            // A full rebind is needed so the row that was selected before also has its indicator
            // updated.
            notifyDataSetChanged();
        });
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvName;

        ViewPag ivSel;

        public MyViewHolder(View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSel = itemView.findViewById(R.id.iv_sel);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int pos);

    }
}
