/*
 * Shows the replies under a comment. Each row has the author, time, content, like state and an
 * optional quoted reply, and forwards taps to an OnInnerCommentClickListener or to
 * UserSocialActivity. Rows whose user is a back reply are shown as the app itself with an official
 * badge, and their row, avatar and content taps do nothing. The like button flips the item's like
 * flag and count in place, repaints only that row, and passes the comment id to the listener to
 * show an animation. setData keeps the caller's list and redraws all rows.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.ui.activity.UserSocialActivity;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;

import java.util.List;

public class InnerCommentAdapter extends RecyclerView.Adapter<InnerCommentAdapter.InnerCommentHolder> {

    /**
     * Held as an Activity. It is also passed to UserSocialActivity.startActivity when an avatar is
     * tapped.
     */
    private Activity mContext;
    private OnInnerCommentClickListener mOnInnerCommentClickListener;
    /**
     * Starts null and is kept as given by setData. getItemCount reports zero rows while it is
     * null.
     */
    private List<NewsCommentBean> mNewsCommentBeans;

    public InnerCommentAdapter(Activity pActivity) {
        this.mContext = pActivity;
    }

    public void setInnerCommentClickListener(OnInnerCommentClickListener pOnInnerCommentClickListener) {
        this.mOnInnerCommentClickListener = pOnInnerCommentClickListener;
    }

    public void setData(List<NewsCommentBean> pNewsCommentBeans) {
        this.mNewsCommentBeans = pNewsCommentBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InnerCommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View innerCommentView = LayoutInflater.from(mContext).inflate(R.layout.item_inner_comment, parent, false);
        return new InnerCommentHolder(innerCommentView);
    }

    @Override
    public void onBindViewHolder(@NonNull InnerCommentHolder holder, int position) {
        // Any exception while binding is printed and swallowed. The user, badge, like and reply
        // views are then cleared so the row shows nothing left by a previous bind.
        try {
            NewsCommentBean commentBean = mNewsCommentBeans.get(position);
            holder.tvContent.setText(commentBean.getContent());
            holder.tvTime.setText(TimeUtil.string2text(commentBean.getCreateTime()));
            // A back-reply user gets the app name, the desk image as avatar and the official
            // badge, with the send, anchor and author views hidden, whatever the rest of the user
            // record holds.
            if(commentBean.getUser().isBackReply()){
                holder.tvName.setText(mContext.getString(R.string.app_name));
                holder.tvSend.setVisibility(View.GONE);
                ImageUtil.circleImg(mContext,R.mipmap.ic_desk,holder.ivAvatar);
                holder.ivAnchor.setVisibility(View.GONE);
                holder.tvIsAuthor.setVisibility(View.GONE);
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.mipmap.ic_official);
            }else {
                holder.tvName.setText(commentBean.getUser().getUserName());
                holder.tvSend.setVisibility(View.VISIBLE);
                ImageUtil.circleImg(mContext, commentBean.getUser().getAvatar(), holder.ivAvatar);
                if (commentBean.getUser().isAnchor()) {
                    holder.ivAnchor.setVisibility(View.VISIBLE);
                }else{
                    holder.ivAnchor.setVisibility(View.GONE);
                }
                // The rank badge shows only when the user has a grade and its title is not the
                // novice title compared here. Otherwise the badge is hidden.
                if (commentBean.getUser().getGradeVo() != null && !commentBean.getUser().getGradeVo().getTitle().equals("新手")) {
                    holder.ivRank.setVisibility(View.VISIBLE);
                    holder.ivRank.setImageResource(ImageUtil.getRankDrawable(commentBean.getUser().getGradeVo()));
                } else {
                    holder.ivRank.setVisibility(View.GONE);
                }
                if (commentBean.getUser().isAuthor()) {
                    holder.tvIsAuthor.setVisibility(View.VISIBLE);
                }else{
                    holder.tvIsAuthor.setVisibility(View.GONE);
                }
            }

            // Liked rows use the selected icon and a red count, and unliked rows use the
            // unselected icon and black24. Both branches set the icon and the colour, so a
            // recycled row shows no earlier state.
            if (commentBean.isLike()) {
                holder.ivLike.setImageResource(R.mipmap.ic_like_live_sel);
                holder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.ivLike.setImageResource(R.mipmap.ic_like_live_unsel);
                holder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black24));
            }
            holder.tvLikeCount.setText(String.valueOf(commentBean.getLikeCount()));

            // The quoted reply line appears only when reply content is non-empty and the replied
            // user is present. It reads as the replied user's name, a full-width colon, then the content.
            if (TextUtils.isEmpty(commentBean.getReplyContent()) || commentBean.getReplyUser() == null) {
                holder.tvReplyContent.setVisibility(View.GONE);
            } else {
                holder.tvReplyContent.setVisibility(View.VISIBLE);
                String text =  commentBean.getReplyUser().getUserName()+"："+commentBean.getReplyContent();
                holder.tvReplyContent.setText(text);
            }

            // Each click handler reads the layout position at tap time and looks the comment up
            // again, so it acts on the current item. The row, avatar and content handlers skip
            // back-reply comments.
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                if(!mNewsCommentBeans.get(pos).getUser().isBackReply()) {
                    mOnInnerCommentClickListener.onCommentClick(mNewsCommentBeans.get(pos));
                }
            });

            holder.ivAvatar.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                if(!mNewsCommentBeans.get(pos).getUser().isBackReply()) {
                    UserSocialActivity.startActivity(mContext,mNewsCommentBeans.get(pos).getUser());
                }
            });

            // Returning true consumes the long press, even for back-reply comments where nothing
            // is triggered, so the click handler on the content does not also fire.
            holder.tvContent.setOnLongClickListener(v -> {
                int pos = holder.getLayoutPosition();
                if(!mNewsCommentBeans.get(pos).getUser().isBackReply()) {
                    mOnInnerCommentClickListener.onCommentLongClick(mNewsCommentBeans.get(pos));
                }
                return true;
            });

            holder.tvContent.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                if(!mNewsCommentBeans.get(pos).getUser().isBackReply()) {
                    mOnInnerCommentClickListener.onCommentClick(mNewsCommentBeans.get(pos));
                }
            });

            // Toggles the stored item instead of rebinding the row. An unliked comment with 5
            // likes becomes liked with 6, and a second tap returns it to unliked with 5. This
            // handler does not skip back-reply comments.
            holder.llLike.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                NewsCommentBean item = mNewsCommentBeans.get(pos);
                if (!item.isLike()) {
                    item.setLike(true);
                    holder.ivLike.setImageResource(R.mipmap.ic_like_live_sel);
                    holder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.red));
                    item.setLikeCount(item.getLikeCount() + 1);
                } else {
                    item.setLike(false);
                    holder.ivLike.setImageResource(R.mipmap.ic_like_live_unsel);
                    holder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black24));
                    item.setLikeCount(item.getLikeCount() - 1);
                }
                holder.tvLikeCount.setText(String.valueOf(item.getLikeCount()));
                // The listener is called after the item and the row's views are updated, and it
                // receives only the comment id.
                mOnInnerCommentClickListener.onShowLikeAnim(item.getId());
            });

        } catch (Exception e) {
            // tvContent and tvTime are not reset here, so they keep whatever was set before the
            // exception.
            e.printStackTrace();
            holder.tvName.setText("");
            holder.ivAvatar.setImageDrawable(null);
            holder.tvSend.setVisibility(View.GONE);
            holder.ivAnchor.setVisibility(View.GONE);
            holder.tvIsAuthor.setVisibility(View.GONE);
            holder.ivRank.setVisibility(View.GONE);
            holder.ivLike.setImageResource(R.mipmap.ic_like_live_unsel);
            holder.tvLikeCount.setText("");
            holder.tvReplyContent.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        if (mNewsCommentBeans == null) return 0;
        return mNewsCommentBeans.size();
    }



    /**
     * Looks up every row view once per holder, so each bind only sets values and listeners.
     */
    class InnerCommentHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvName;
        TextView tvTime;
        TextView tvLikeCount;
        LinearLayout llLike;
        ImageView ivAvatar;
        ImageView ivAnchor;
        ImageView ivLike;
        TextView tvIsAuthor;
        TextView tvReplyContent;
        TextView tvSend;
        ImageView ivRank;

        public InnerCommentHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvIsAuthor = itemView.findViewById(R.id.tv_is_author);
            ivAnchor = itemView.findViewById(R.id.iv_anchor);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvLikeCount = itemView.findViewById(R.id.tv_like_num);
            ivLike = itemView.findViewById(R.id.iv_like);
            llLike = itemView.findViewById(R.id.ll_like);
            tvReplyContent = itemView.findViewById(R.id.tv_reply_content);
            tvSend = itemView.findViewById(R.id.tv_send_comment);
            ivRank = itemView.findViewById(R.id.iv_rank);
        }
    }

    public interface OnInnerCommentClickListener {
        void onCommentClick(NewsCommentBean pComment);

        void onCommentLongClick(NewsCommentBean pComment);

        void onShowLikeAnim(String pId);
    }
}
