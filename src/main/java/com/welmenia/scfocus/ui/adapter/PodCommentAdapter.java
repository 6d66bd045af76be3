/*
 * Shows podcast comments as rows with a round avatar, the comment text, a nickname and a converted
 * time. setData replaces the list and redraws every row. addData also replaces the whole list, but
 * signals only a single insertion at the top.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.pod.PodCommentModel;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;

import java.util.List;

public class PodCommentAdapter extends RecyclerView.Adapter<PodCommentAdapter.InnerCommentHolder> {
    private Activity mContext;
    /**
     * Null until the first setData or addData call; getItemCount reports 0 in that state.
     */
    private List<PodCommentModel> mPodCommentModels;

    public PodCommentAdapter(Activity context) {
        this.mContext = context;
    }

    public void setData(List<PodCommentModel> data) {
        mPodCommentModels = data;
        notifyDataSetChanged();
    }

    public void addData(List<PodCommentModel> data) {
        // The given list replaces the current one, and RecyclerView is told of only one new item
        // at index 0. The caller should therefore pass the previous list with exactly one comment
        // added at the front.
        mPodCommentModels = data;
        notifyItemInserted(0);
    }

    /**
     * 创建评论条目的ViewHolder
     *
     * @param parent   parent
     * @param viewType viewType
     * @return RecyclerView.ViewHolder
     */
    @Override
    public InnerCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pod_comment, parent, false);
        return new InnerCommentHolder(view);
    }

    @Override
    public void onBindViewHolder(InnerCommentHolder holder, int position) {
        // Any failure while binding a comment is printed, and the row keeps whatever views were
        // set before it.
        try {
            PodCommentModel comment = mPodCommentModels.get(position);
            ImageUtil.circleImg(mContext, comment.getHeadImg(), holder.ivAvatar);
            holder.tvContent.setText(comment.getText());

            holder.tvName.setText(comment.getNickname());
            // The add time passes through TimeUtil.string2text, the same conversion
            // PlayBackAdapter and PodCollectAdapter use for publish times.
            holder.tvTime.setText(TimeUtil.string2text(comment.getAddtime()));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        if (mPodCommentModels == null) return 0;
        return mPodCommentModels.size();
    }

    /**
     * ViewHolder内部类
     */
    static class InnerCommentHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvContent;
        TextView tvName;
        TextView tvTime;

        public InnerCommentHolder(View view) {
            super(view);
            // Registers the root view for click tracking with the holder's class, once per holder,
            // before the child views are looked up.
            TrackInstrument.trackViewOnClick(getClass(), view);

            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvContent = view.findViewById(R.id.tv_content);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

}
