/*
 * Lists the user's collected live streams. Each PageCollectModel is unwrapped with getItem to a
 * LiveModel. Each row shows the title and cover, plus VR, multi-angle and video markers derived
 * from the live's fields. A tap opens the live page by id and style through SkipUtil, and a long
 * press hands the live id to the SelectListener.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.PageCollectModel;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.SkipUtil;

public class CollectLiveAdapter extends BaseAdapter<CollectLiveAdapter.CollectNewsHolder, PageCollectModel<LiveModel>> {

    private Context mContext;
    private SelectListener mListener;

    public CollectLiveAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Must be set before any long press, since no default listener is assigned.
     */
    public void setListener(SelectListener listener) {
        mListener = listener;
    }

    @Override
    public CollectNewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_collect_live, parent, false));
    }

    @Override
    public void onBindViewHolder(CollectNewsHolder holder, int position) {
        LiveModel live = mData.get(position).getItem();
        holder.mTvTitle.setText(live.getTitle());
        ImageUtil.setNewsImage(mContext, live.getCover(), holder.mIvCover);

        // The VR tag shows only when getVr() is 1; any other value hides it.
        if(live.getVr() == 1) {
            holder.mTvTypeVr.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTypeVr.setVisibility(View.GONE);
        }

        // The stream count drives two markers: e.g. 2 streams show both the multi-angle tag and
        // the video icon, 1 shows only the video icon, and 0 shows neither.
        if(live.getStreamSize() > 1) {
            holder.mTvTypeAngel.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTypeAngel.setVisibility(View.GONE);
        }

        if (live.getStreamSize() == 0) {
            holder.mIvVideo.setVisibility(View.GONE);
        } else {
            holder.mIvVideo.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(v -> {
            // Reads the live at the holder's position at tap time, so the tap opens the right item
            // even after rows move.
            int index = holder.getLayoutPosition();
            LiveModel live1 = mData.get(index).getItem();

            SkipUtil.skipToLivePage(mContext, live1.getId(), live1.getStyle());
        });

        // setListener must be called first, or a long press throws. Returning true consumes the
        // long press, so the click listener above does not fire on release.
        holder.itemView.setOnLongClickListener(v -> {
            int index = holder.getLayoutPosition();
            mListener.onLongClick(mData.get(index).getItem().getId());
            return true;
        });
    }

    static class CollectNewsHolder extends RecyclerView.ViewHolder {
        ImageView mIvCover;
        TextView mTvTitle;
        TextView mTvTime;
        ImageView mIvVideo;
        TextView mTvOrder;
        TextView mTvTypeVr;
        TextView mTvTypeAngel;

        CollectNewsHolder(View itemView) {
            super(itemView);
            mIvCover = itemView.findViewById(R.id.iv_cover);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mIvVideo = itemView.findViewById(R.id.iv_video);
            mTvOrder = itemView.findViewById(R.id.tv_order);
            mTvTypeVr = itemView.findViewById(R.id.tv_video_type_vr);
            mTvTypeAngel = itemView.findViewById(R.id.tv_video_type_angel);
        }
    }

    /**
     * Receives the live id taken from getItem().getId() on a long press.
     */
    public interface SelectListener {
        void onLongClick(String news);
    }
}
