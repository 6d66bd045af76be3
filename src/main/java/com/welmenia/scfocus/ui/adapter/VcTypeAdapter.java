/*
 * Shows a row of category chips with exactly one highlighted, tracked by the selected index. A
 * chip click selects it, redraws every row, then reports the category to the listener. setCurPos
 * changes the selection from outside without a callback.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.VcType;

import java.util.List;

public class VcTypeAdapter extends RecyclerView.Adapter<VcTypeAdapter.VcTypeHolder> {

    private Context mContext;
    private List<VcType> mVcTypes;
    /**
     * Selected index. It is 0 until set, so the first chip starts highlighted; an index outside
     * the list highlights none.
     */
    private int mCurPos;
    private VcTypeClickListener mVcTypeClickListener;

    public VcTypeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void setData(List<VcType> vcTypes) {
        this.mVcTypes = vcTypes;
        notifyDataSetChanged();
    }

    public void setCurPos(int curPos) {
        this.mCurPos = curPos;
        notifyDataSetChanged();
    }

    public void setVcTypeClickListener(VcTypeClickListener vcTypeClickListener) {
        this.mVcTypeClickListener = vcTypeClickListener;
    }

    @NonNull
    @Override
    public VcTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vc_type, parent, false);
        return new VcTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VcTypeHolder holder, int position) {
        // Each bind reapplies both text color and background, so a recycled holder drops its
        // previous highlight.
        if (mCurPos == position) {
            holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text_white));
            holder.tvContent.setBackgroundResource(R.drawable.bg_corner8_blue);
        } else {
            holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            holder.tvContent.setBackgroundResource(R.drawable.bg_corner8_white);
        }
        holder.tvContent.setText(mVcTypes.get(position).getName());

        holder.itemView.setOnClickListener(v -> {
            int layoutPosition = holder.getLayoutPosition();
            // The selection is updated and redrawn before the callback runs.
            mCurPos = layoutPosition;
            notifyDataSetChanged();

            mVcTypeClickListener.onItemClick(mVcTypes.get(layoutPosition));
        });

    }

    @Override
    public int getItemCount() {
        // Reports no rows until setData supplies a list, so binding never reads a null list.
        return mVcTypes == null ? 0 : mVcTypes.size();
    }

    static class VcTypeHolder extends RecyclerView.ViewHolder {

        TextView tvContent;

        VcTypeHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }


    public interface VcTypeClickListener {
        void onItemClick(VcType vcType);
    }
}
