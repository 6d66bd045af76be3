/*
 * Binds top-level comments to rows that show author details, a rank badge, a like toggle and a
 * nested list of replies. Each bind first overwrites the children's like flags with the state
 * stored in the local like-history table. It then builds a fresh SonCommentAdapter from those
 * children and hands it the same type and subject id this adapter keeps. Row taps look the comment
 * up in mData by the holder's current layout position and forward it to the OnItemClickListener.
 * Like taps queue a CommentRequest through SuperLikeHttpHelper and update the count on screen at
 * once. Rows from an operator reply, or with the id "-1", offer fewer actions.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.LikeHistoryModel;
import com.welmenia.scfocus.ui.activity.UserSocialActivity;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.superlike.SuperLikeHttpHelper;

import java.util.List;

public class FatherCommentAdapter extends BaseAdapter<FatherCommentAdapter.FatherCommentHolder, NewAllCommentsListVo> {

    private final Activity mContext;
    /**
     * mType and mainBodyId go into every like request and into each reply adapter. The like
     * handler reads mainBodyId only when tapped, so a change through setMainBodyId also applies to
     * later taps on rows that are already bound.
     */
    private final int mType;
    private String mainBodyId;
    /**
     * This listener is called without a null check from the send, long-press, more-replies and
     * reply callbacks, so it must be set before those rows can be tapped.
     */
    private OnItemClickListener mOnItemClickListener;

    public FatherCommentAdapter(Activity context, int mType,String mainBodyId) {
        mContext = context;
        this.mType = mType;
        this.mainBodyId = mainBodyId;
    }

    public void setMainBodyId(String mainBodyId) {
        this.mainBodyId = mainBodyId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Replaces the whole list with data rather than appending to it, and reports only a single
     * insertion at position 0 to RecyclerView.
     */
    public void addData(List<NewAllCommentsListVo> data) {
        this.mData = data;
        notifyItemInserted(0);
    }

    @NonNull
    @Override
    public FatherCommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_father_comment, parent, false);
        return new FatherCommentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FatherCommentHolder holder, int position) {
        // Any exception while binding, such as a comment without a user, is caught and printed,
        // and the row keeps whatever had already been set on it.
        try {
            NewAllCommentsListVo sModel = mData.get(position);
            holder.tvContent.setText(sModel.getComment().getContent());
            holder.tvTime.setText(TimeUtil.string2text(sModel.getComment().getCreateTime()));

            //头像，名称，是否作者，是否主播，头像链接

            if (sModel.getComment().getUser().isBackReply()) {//后台运营回复
                holder.tvSend.setVisibility(View.GONE);
                ImageUtil.circleImg(mContext, R.mipmap.ic_desk, holder.ivAvatar);
                holder.tvName.setText(mContext.getString(R.string.app_name));
                holder.ivIsAnchor.setVisibility(View.GONE);
                holder.tvIsAuthor.setVisibility(View.GONE);
            } else {
                holder.tvSend.setVisibility(View.VISIBLE);
                holder.tvName.setText(sModel.getComment().getUser().getUserName());
                if (sModel.getComment().getUser().isAuthor()) {//作者
                    holder.tvIsAuthor.setVisibility(View.VISIBLE);
                } else {
                    holder.tvIsAuthor.setVisibility(View.GONE);
                }
                ImageUtil.circleImg(mContext, sModel.getComment().getUser().getAvatar(), holder.ivAvatar);
                if (sModel.getComment().getUser().isAnchor()) {//是否主播
                    holder.ivIsAnchor.setVisibility(View.VISIBLE);
                } else {
                    holder.ivIsAnchor.setVisibility(View.GONE);
                }
            }

            // Operator replies always take the official badge before the grade is checked. For
            // other users the badge is hidden when there is no grade or when the grade title is
            // the novice one.
            if (sModel.getComment().getUser().isBackReply()) {//运营回复
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.mipmap.ic_official);
            } else if (sModel.getComment().getUser().getGradeVo() == null || sModel.getComment().getUser().getGradeVo().getTitle().equals("新手")) {//新手
                holder.ivRank.setVisibility(View.GONE);
            } else {
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(ImageUtil.getMineRankDrawable(sModel.getComment().getUser().getGradeVo()));
            }

            if (sModel.getComment().isLike()) {
                holder.ivLike.setImageResource(R.mipmap.ic_like_live_sel);
                holder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.ivLike.setImageResource(R.mipmap.ic_like_live_unsel);
                holder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black24));
            }
            // A count of zero is shown as empty text rather than "0", the same rule the like
            // handler applies after toggling.
            String count = String.valueOf(sModel.getComment().getLikeCount());
            if ("0".equals(count)) {
                holder.tvLikeCount.setText("");
            } else {
                holder.tvLikeCount.setText(count);
            }
            //子评论
            if (ListUtils.isListValued(sModel.getChildren())) {
                holder.llSonAll.setVisibility(View.VISIBLE);
                List<NewsCommentBean> sonCommentBeans = sModel.getChildren();
                // Like flags on the children come from the local like-history table when a record
                // exists for that id with the comment item type. Children without a record keep
                // the flag the server sent.
                for (int index = 0; index < sModel.getChildren().size(); index++) {
                    LikeHistoryModel sLike = DbService.getInstance().getLikeHistoryDao().queryById(sModel.getChildren().get(index).getId(), ItemTypeEnum.COMMENT.getValue());
                    if (sLike != null) {
                        sModel.getChildren().get(index).setLike(sLike.getIsLike());
                    }
                }
                // The more link depends on the parent's total reply count, not on how many
                // children arrived. A count of 3 shows the link even if only two children are
                // listed.
                if (sModel.getComment().getCommentCount() > 2) {
                    holder.tvSonCommentMore.setVisibility(View.VISIBLE);
                } else {
                    holder.tvSonCommentMore.setVisibility(View.GONE);
                }
                // A new reply adapter and layout manager are created on every bind that has
                // children, so a recycled row shows the replies of the comment now bound to it.
                SonCommentAdapter sonCommentAdapter = new SonCommentAdapter(mContext, mType,mainBodyId);
                sonCommentAdapter.setParentId(sModel.getComment().getId());
                sonCommentAdapter.setData(sonCommentBeans);
                holder.rclCommentSon.setLayoutManager(new LinearLayoutManager(mContext));
                holder.rclCommentSon.setAdapter(sonCommentAdapter);

                holder.tvSonCommentMore.setOnClickListener(view -> {
                    // The position is read at click time, so the comment reached is the one now at
                    // this row even after items have moved.
                    int sPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onCommentSonMoreClick(mData.get(sPosition));
                });
                sonCommentAdapter.setOnItemClickListener((parentId, data) -> mOnItemClickListener.onCommentSonClick(parentId, data));
            } else {
                holder.llSonAll.setVisibility(View.GONE);
            }
            //点击头像，进入个人主页
            holder.ivAvatar.setOnClickListener(view -> {
                int sPosition = holder.getLayoutPosition();
                NewAllCommentsListVo data = mData.get(sPosition);
                // Operator replies have no profile to open, so tapping their avatar does nothing.
                if (!data.getComment().getUser().isBackReply()) {
                    UserSocialActivity.startActivity(mContext, data.getComment().getUser());
                }
            });
            holder.llClickSendComment.setOnClickListener(view -> {
                int sPosition = holder.getLayoutPosition();
                NewAllCommentsListVo data = mData.get(sPosition);
                // Replying is skipped for the placeholder id "-1" and for operator replies.
                if (!data.getComment().getId().equals("-1") && !data.getComment().getUser().isBackReply()) {
                    mOnItemClickListener.onSendCommentClick(mData.get(sPosition));
                }
            });
            holder.llClickSendComment.setOnLongClickListener(view -> {
                int sPosition = holder.getLayoutPosition();
                NewAllCommentsListVo data = mData.get(sPosition);
                if (!data.getComment().getId().equals("-1") && !data.getComment().getUser().isBackReply()) {
                    mOnItemClickListener.onMoreLongClick(mData.get(sPosition));
                }
                // Returns true in every case, so the long press is consumed even when nothing is
                // forwarded.
                return true;
            });
            holder.llLike.setOnClickListener(view -> {
                int sPosition = holder.getLayoutPosition();
                NewAllCommentsListVo data = mData.get(sPosition);
                // The like request is queued only for real ids, which also change the icon and
                // count on screen.
                if (!data.getComment().getId().equals("-1")) {
                    CommentRequest request = new CommentRequest(mType, data.getComment().getId(),mainBodyId);
                    SuperLikeHttpHelper.getInstance().addData(request);
                    // The toggle is applied locally right after the request is queued. An unliked
                    // comment with 5 likes becomes liked with 6, and a liked comment with 1 like
                    // drops to 0, which then shows as empty text.
                    if (!data.getComment().isLike()) {
                        data.getComment().setLike(true);
                        holder.ivLike.setImageResource(R.mipmap.ic_like_live_sel);
                        holder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.red));
                        data.getComment().setLikeCount(data.getComment().getLikeCount() + 1);
                    } else {
                        data.getComment().setLike(false);
                        holder.ivLike.setImageResource(R.mipmap.ic_like_live_unsel);
                        holder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black24));
                        data.getComment().setLikeCount(data.getComment().getLikeCount() - 1);
                    }
                    int likeCount = data.getComment().getLikeCount();
                    holder.tvLikeCount.setText(likeCount == 0 ? "" : String.valueOf(likeCount));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Callbacks for taps on a reply (with the parent comment id), taps on the reply box, the
     * more-replies link and long presses on a comment.
     */
    public interface OnItemClickListener {
        void onCommentSonClick(String parentId, NewsCommentBean data);

        void onSendCommentClick(NewAllCommentsListVo data);

        void onCommentSonMoreClick(NewAllCommentsListVo data);

        void onMoreLongClick(NewAllCommentsListVo data);
    }

    static class FatherCommentHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvIsAuthor;
        TextView tvContent;
        TextView tvName;
        TextView tvTime;
        RecyclerView rclCommentSon;
        TextView tvLikeCount;
        ImageView ivLike, ivIsAnchor;
        LinearLayout llLike;
        LinearLayout llClickSendComment;
        TextView tvSend;
        ImageView ivRank;
        LinearLayout llSonAll;
        TextView tvSonCommentMore;

        /**
         * Looks up each child view once when the row is created, so binds only set values; the
         * item view is also registered for click tracking.
         */
        public FatherCommentHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvIsAuthor = itemView.findViewById(R.id.tv_is_author);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            rclCommentSon = itemView.findViewById(R.id.rcl_comment_son);
            tvLikeCount = itemView.findViewById(R.id.tv_like_num);
            ivLike = itemView.findViewById(R.id.iv_like);
            llLike = itemView.findViewById(R.id.ll_like);
            llClickSendComment = itemView.findViewById(R.id.ll_click_send_comment);
            tvSend = itemView.findViewById(R.id.tv_send_comment);
            ivRank = itemView.findViewById(R.id.iv_rank);
            llSonAll = itemView.findViewById(R.id.ll_son_all);
            tvSonCommentMore = itemView.findViewById(R.id.tv_son_comment_more);
            ivIsAnchor = itemView.findViewById(R.id.iv_anchor);
            TrackInstrument.trackViewOnClick(getClass(), itemView);
        }
    }
}
