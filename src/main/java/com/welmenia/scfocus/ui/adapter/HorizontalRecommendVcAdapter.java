/*
 * Shows a horizontal list of CreatorModel entries, each as a name and a small avatar, and opens
 * VcDetailActivity with the entry's id when one is tapped. setData replaces the whole list and
 * redraws every row.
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
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.ui.activity.VcDetailActivity;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class HorizontalRecommendVcAdapter extends RecyclerView.Adapter<HorizontalRecommendVcAdapter.MyViewHolder> {

    private List<CreatorModel> mData = new ArrayList<>();
    private Activity mContext;

    public HorizontalRecommendVcAdapter(Activity context) {
        mContext = context;
    }

    public void setData(List<CreatorModel> data) {
        // Stores the caller's list itself, not a copy, so the caller's later changes appear only
        // after another notify. Null is accepted and counts as zero items.
        mData = data;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_recommend_vc, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvVcName.setText(mData.get(position).getVcName());
        ImageUtil.setNewsImage(mContext,mData.get(position).getVcSmallImg(),holder.ivVcAvatar,5);

        holder.itemView.setOnClickListener(view ->{
            // The position is taken at click time, so the id matches the entry currently shown
            // after any reordering.
            int pos = holder.getLayoutPosition();
            VcDetailActivity.startActivity(mContext,mData.get(pos).getVcId());
        });
    }

    @Override
    public int getItemCount() {
        // setData may store null, so the count falls back to 0 instead of throwing.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivVcAvatar;
        TextView tvVcName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Hooks the item view into the TrackInstrument SDK's click tracking once per holder,
            // when the view is created, rather than on every bind.
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            ivVcAvatar = (ImageView) itemView.findViewById(R.id.iv_vc_avatar);
            tvVcName = (TextView) itemView.findViewById(R.id.tv_vc_name);
        }
    }
}
