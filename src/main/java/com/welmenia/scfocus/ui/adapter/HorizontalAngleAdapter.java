/*
 * Shows the alternative streams of a live broadcast in a horizontal list and marks the selected
 * one. mCurPos holds the selected index. It starts at 0, so the first stream looks selected until
 * one is tapped. A tap reports the stream to the listener and moves the selection, then rebinds
 * every row to clear the old mark.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.StreamModel;
import com.welmenia.scfocus.ui.adapter.holder.AngleHolder;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.List;

public class HorizontalAngleAdapter extends RecyclerView.Adapter<AngleHolder> {

    private Context mContext;

    private List<StreamModel> mData;

    /**
     * Not reset by setData, so a new list keeps the previous index, even when that index is beyond
     * the new size.
     */
    private int mCurPos;

    private OnItemClickListener mOnItemClickListener;

    public HorizontalAngleAdapter(Context context, List<StreamModel> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    public void setData(List<StreamModel> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AngleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_live, parent, false);
        return new AngleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AngleHolder holder, int position) {

        ImageUtil.setNewsImage(mContext, mData.get(position).getCover(), holder.ivNews);

        // Only the selected row shows the frame and play marker. It also shows the VR tag when
        // isVr equals 1.
        if(position == mCurPos) {
            holder.rlShape.setVisibility(View.VISIBLE);
            holder.vpPlay.setVisibility(View.VISIBLE);
            if(mData.get(position).getIsVr() == 1) {
                holder.tvVr.setVisibility(View.VISIBLE);
            } else {
                holder.tvVr.setVisibility(View.GONE);
            }
        } else {
            holder.tvVr.setVisibility(View.GONE);
            holder.rlShape.setVisibility(View.GONE);
            holder.vpPlay.setVisibility(View.GONE);
        }

        // A listener is attached only if one was set before this bind. Setting one later has no
        // effect on rows already bound until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, so it stays correct after items
                    // move.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onClick(pos, mData.get(pos));
                    mCurPos = pos;
                    // A full refresh is needed because both the old and the new selected rows must
                    // be redrawn.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public interface OnItemClickListener {
        void onClick(int pos, StreamModel streamModel);
    }
}
