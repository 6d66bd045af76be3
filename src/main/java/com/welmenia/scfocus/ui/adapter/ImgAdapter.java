/*
 * Shows a list of media images, loading each item's media URL into the row's image view through
 * ImageUtil.setNewsImage. One of two row layouts is fixed for the whole adapter at construction.
 * getItemViewType returns the constructor's type for every position, so onCreateViewHolder
 * inflates the same layout for all rows. Taps are forwarded with the item view and its layout
 * position, but only for rows bound after a listener was set.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.MediaModel;
import com.welmenia.scfocus.utils.ImageUtil;

import java.util.List;

public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.MyViewHolder> {

    /**
     * TYPE_PAIKE selects the item_img_paike layout and TYPE_IMG selects item_img. The two-argument
     * constructor uses TYPE_PAIKE.
     */
    public final static int TYPE_PAIKE = 0;
    public final static int TYPE_IMG = 1;
    /**
     * Held as given by the constructor. A null list yields zero rows in getItemCount.
     */
    private List<MediaModel> mPaikeImgs;
    private final Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private final int mType;

    public ImgAdapter(List<MediaModel> pData, Context pContext, int pType) {
        this.mPaikeImgs = pData;
        this.mContext = pContext;
        this.mType = pType;
    }

    public ImgAdapter(List<MediaModel> pData, Context pContext) {
        this.mPaikeImgs = pData;
        this.mContext = pContext;
        this.mType = TYPE_PAIKE;
    }

    public void setOnItemClickListener(OnItemClickListener pOnItemClickListener) {
        this.mOnItemClickListener = pOnItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = null;
        // Only the two type constants are handled, so mType must be one of them for a holder to be
        // created.
        switch (viewType) {
            case TYPE_PAIKE:
                View paikeView = LayoutInflater.from(mContext).inflate(R.layout.item_img_paike, parent, false);
                viewHolder = new MyViewHolder(paikeView);
                break;
            case TYPE_IMG:
                View imgView = LayoutInflater.from(mContext).inflate(R.layout.item_img, parent, false);
                viewHolder = new MyViewHolder(imgView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The image is reloaded on every bind, so a recycled holder shows the image of its new
        // position.
        ImageUtil.setNewsImage(mContext, mPaikeImgs.get(position).getMediaUrl(), holder.ivAvatar);

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time, so the listener gets the row's current index
                // rather than the index from binding.
                int pos = holder.getLayoutPosition();
                this.mOnItemClickListener.onItemClick(holder.itemView, pos);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mType;
    }

    @Override
    public int getItemCount() {
        if (mPaikeImgs != null) {
            return mPaikeImgs.size();
        }
        return 0;
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs once per holder when it is created, not on each bind.
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);
            ivAvatar = itemView.findViewById(R.id.iv_img);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
