/*
 * Shows the replies under one comment: avatar, name, optional replied-to name, content, time, and
 * like state and count. Rows flagged as back replies show the app icon and name with an official
 * badge and get no item click; other rows hand the parent id and the comment to the listener.
 * Tapping like sends a CommentRequest built from type, comment id and mainBodyId through
 * SuperLikeHttpHelper, then flips the like state and count in place without a rebind. Any
 * exception while binding is caught and printed.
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
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.utils.DateUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;

import java.util.ArrayList;
import java.util.List;

public class SonCommentAdapter extends RecyclerView.Adapter<SonCommentAdapter.CommentHolder> {

    private final Activity mContext;
    /**
     * setData replaces this with the caller's list, and getData returns that same reference.
     */
    private List<NewsCommentBean> mData = new ArrayList<>();
    /**
     * Together with mType, this goes into every like request built in the like click handler.
     */
    private final String mainBodyId;
    private final int mType;
    /**
     * Read when a row is clicked, not when it is bound, so the value current at click time is the
     * one passed to the listener.
     */
    private String mParentId;
    private OnItemClickListener mOnItemClickListener;

    public SonCommentAdapter(Activity context, int type, String mainBodyId) {
        mContext = context;
        mType = type;
        this.mainBodyId=mainBodyId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public List<NewsCommentBean> getData() {
        return mData;
    }

    public void setData(List<NewsCommentBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    public void setParentId(String mParentId) {
        this.mParentId = mParentId;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(mContext).inflate(R.layout.item_comment_son, parent, false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        // Any exception in binding, such as a comment without a user, is only printed, which can
        // leave the row partly filled.
        try {
            NewsCommentBean bean = mData.get(position);


            //登录用户信息
            if (bean.getUser().isBackReply()) {
                //后台消息
                holder.tvSend.setVisibility(View.GONE);
                // This branch sets no item click listener; a recycled holder may keep an older
                // one, which is why the click handler checks isBackReply again.
                ImageUtil.circleImg(mContext, R.mipmap.ic_desk, holder.ivAvatar);
                holder.tvName.setText(mContext.getString(R.string.app_name));
                holder.ivOfficial.setVisibility(View.VISIBLE);
            } else {
                //普通评论

                holder.ivOfficial.setVisibility(View.GONE);
                holder.tvSend.setVisibility(View.VISIBLE);
                ImageUtil.circleImg(mContext, bean.getUser().getAvatar(), holder.ivAvatar);
                holder.tvName.setText(bean.getUser().getUserName());

                if (mOnItemClickListener != null) {

                    holder.itemView.setOnClickListener(v -> {

                        int layoutPosition = holder.getLayoutPosition();
                        // Layout position can be -1 or past the end after the list changes, so
                        // out-of-range clicks are ignored.
                        if (mData == null || layoutPosition < 0 || layoutPosition >= mData.size()) {
                            return;
                        }
                        // Rechecked at click time because the listener may belong to a holder now
                        // bound to a back reply.
                        if (!mData.get(layoutPosition).getUser().isBackReply()) {
                            mOnItemClickListener.onItemClick(mParentId, mData.get(layoutPosition));
                        }
                    });


                }
            }
            //被回复用户信息
            if (bean.getReplyUser() == null) {
                // Both branches set visibility so a recycled row does not keep the replied-to name
                // of a previous comment.
                holder.ivTriangle.setVisibility(View.GONE);
                holder.tvNameRear.setVisibility(View.GONE);
            } else {
                holder.ivTriangle.setVisibility(View.VISIBLE);
                holder.tvNameRear.setVisibility(View.VISIBLE);
                holder.tvNameRear.setText(bean.getReplyUser().getUserName());
            }

            //点赞状态
            if (bean.isLike()) {
                holder.ivLike.setImageResource(R.mipmap.ic_like_live_sel);
                holder.tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.ivLike.setImageResource(R.mipmap.ic_like_live_unsel);
                holder.tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.black24));
            }
            //点赞数量
            String praiseNum = DateUtils.FormatPraiseNum(bean.getLikeCount());
            // A formatted count of "0" is shown as empty text, so comments without likes show no
            // number.
            if ("0".equals(praiseNum)) {
                holder.tvLikeNum.setText("");
            } else {
                holder.tvLikeNum.setText(praiseNum);
            }

            holder.tvTime.setText(TimeUtil.string2text(bean.getCreateTime()));
            holder.tvContent.setText(bean.getContent());
            // Set on every row, back replies included.
            holder.ivLike.setOnClickListener(v->{
                int layoutPosition = holder.getLayoutPosition();
                if (mData == null || layoutPosition < 0 || layoutPosition >= mData.size()) {
                    return;
                }
                NewsCommentBean newsCommentBean = mData.get(layoutPosition);
                // The request is queued on every tap, both when liking and when unliking, before
                // the local state changes.
                CommentRequest request = new CommentRequest(mType, newsCommentBean.getId(),mainBodyId);
                SuperLikeHttpHelper.getInstance().addData(request);
                // The count moves by one on each toggle: liking at 3 shows 4, and unliking at 4
                // shows 3.
                if (!newsCommentBean.isLike()) {
                    newsCommentBean.setLike(true);
                    holder.ivLike.setImageResource(R.mipmap.ic_like_live_sel);
                    holder.tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.red));
                    bean.setLikeCount(bean.getLikeCount() + 1);
                } else {
                    newsCommentBean.setLike(false);
                    holder.ivLike.setImageResource(R.mipmap.ic_like_live_unsel);
                    holder.tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.black24));
                    bean.setLikeCount(bean.getLikeCount() - 1);
                }

                // Uses the same zero-to-empty rule as binding, so unliking from 1 clears the text.
                String praiseNum1 = DateUtils.FormatPraiseNum(bean.getLikeCount());
                if ("0".equals(praiseNum1)) {
                    holder.tvLikeNum.setText("");
                } else {
                    holder.tvLikeNum.setText(praiseNum1);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A list set to null through setData counts as zero rows.
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String parentId, NewsCommentBean newsCommentBean);
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        ImageView ivTriangle;
        ImageView ivLike;
        ImageView ivOfficial;

        TextView tvContent;
        TextView tvTime;
        TextView tvName;
        TextView tvNameRear;
        TextView tvLikeNum;
        TextView tvSend;

        /**
         * All child views are looked up once per holder and reused on every rebind.
         */
        public CommentHolder(@NonNull View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(getClass(),itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNameRear = itemView.findViewById(R.id.tv_name_rear);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvLikeNum = itemView.findViewById(R.id.tv_like_num);
            ivLike = itemView.findViewById(R.id.iv_like);
            ivTriangle = itemView.findViewById(R.id.triangle);
            tvSend = itemView.findViewById(R.id.tv_send_comment);
            ivOfficial = itemView.findViewById(R.id.iv_official);
        }
    }
}
