/*
 * Binds top-level news comments into rows that each show author details, like state, a section
 * header and an embedded list of replies, and forwards taps to an OnItemClickListener. The caller
 * sets the listener and passes the list through addData. onBindViewHolder then fills each row and
 * builds a fresh SonCommentAdapter for its replies, after syncing each reply's like flag from the
 * local like-history table. Click handlers look up their item by the holder's layout position at
 * tap time, so they read mData as it stands then. Like taps queue a CommentRequest with
 * SuperLikeHttpHelper and update the item and the row in place.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class CommentAllAdapter extends BaseAdapter<CommentAllAdapter.FatherCommentHolder, NewAllCommentsListVo> {

    private final Activity mContext;
    private final String mNewsId;
    /**
     * Passed unchanged, together with mNewsId, into every SonCommentAdapter and every
     * CommentRequest this adapter builds.
     */
    private final int mType;
    /**
     * Called with no null check in the reply, more, send and long-press handlers, so it must be
     * set before rows can be tapped.
     */
    private OnItemClickListener mOnItemClickListener;

    public CommentAllAdapter(Activity context, int type, String newsId) {
        this.mContext = context;
        this.mNewsId = newsId;
        this.mType = type;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole list rather than appending to it, then redraws every row; the caller's
     * list object is held as given.
     */
    public void addData(List<NewAllCommentsListVo> newsComments) {
        this.mData = newsComments;
        notifyDataSetChanged();
    }

    @Override
    public FatherCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_all, parent, false);
        return new FatherCommentHolder(view);
    }

    @Override
    public void onBindViewHolder(FatherCommentHolder holder, int position) {
        // Any exception while binding is only printed, which can leave the row showing content
        // from its earlier binding.
        try {
            NewAllCommentsListVo newsComment = mData.get(position);
            holder.tvContent.setText(newsComment.getComment().getContent());
            holder.tvTime.setText(TimeUtil.string2text(newsComment.getComment().getCreateTime()));
            //设置评论的开头（我的评论和所有评论）
            if (position == 0) {
                holder.tvCommentHeader.setText(newsComment.getHeaderType() == 1 ? "我的评论" : "所有评论");
                holder.tvCommentHeader.setVisibility(View.VISIBLE);
            } else {
                if (newsComment.getHeaderType() == mData.get(position - 1).getHeaderType()) {
                    holder.tvCommentHeader.setVisibility(View.GONE);
                } else {
                    holder.tvCommentHeader.setText(newsComment.getHeaderType() == 1 ? "我的评论" : "所有评论");
                    holder.tvCommentHeader.setVisibility(View.VISIBLE);
                }
            }

            //后台回复没有发送功能
            if (newsComment.getComment().getUser().isBackReply()) {
                holder.tvSend.setVisibility(View.GONE);
                ImageUtil.circleImg(mContext, R.mipmap.ic_desk, holder.ivAvatar);
                holder.tvName.setText(mContext.getString(R.string.app_name));
                holder.ivIsAnchor.setVisibility(View.GONE);
                holder.tvIsAuthor.setVisibility(View.GONE);
            } else {
                holder.tvSend.setVisibility(View.VISIBLE);
                holder.tvName.setText(newsComment.getComment().getUser().getUserName());

                if (newsComment.getComment().getUser().isAuthor()) {
                    holder.tvIsAuthor.setVisibility(View.VISIBLE);
                } else {
                    holder.tvIsAuthor.setVisibility(View.GONE);
                }

                ImageUtil.circleImg(mContext, newsComment.getComment().getUser().getAvatar(), holder.ivAvatar);
                if (newsComment.getComment().getUser().isAnchor()) {
                    holder.ivIsAnchor.setVisibility(View.VISIBLE);
                } else {
                    holder.ivIsAnchor.setVisibility(View.GONE);
                }
            }

            //设置等级
            if (newsComment.getComment().getUser().getGradeVo() != null && !newsComment.getComment().getUser().getGradeVo().getTitle().equals("新手")) {
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(ImageUtil.getRankDrawable(newsComment.getComment().getUser().getGradeVo()));
            } else {
                holder.ivRank.setVisibility(View.GONE);
            }

            //根据是否已点赞设置图标和颜色
            if (newsComment.getComment().isLike()) {
                holder.ivLike.setImageResource(R.mipmap.ic_like_live_sel);
                holder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.ivLike.setImageResource(R.mipmap.ic_like_live_unsel);
                holder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black24));
            }
            //点赞数,没有点赞数为空
            String s = String.valueOf(newsComment.getComment().getLikeCount());
            if ("0".equals(s)) {
                holder.tvLikeCount.setText("");
            } else {
                holder.tvLikeCount.setText(s);
            }

            //设置子评论
            if (!ListUtils.isListValued(newsComment.getChildren())) {
                holder.llSonAll.setVisibility(View.GONE);
            } else {
                holder.llSonAll.setVisibility(View.VISIBLE);
                List<NewsCommentBean> newsCommentListVoList = newsComment.getChildren();
                // Overwrites each reply's like flag with the locally stored like-history record
                // for that id, when one exists. A reply with no record keeps the flag it arrived
                // with.
                for (int i = 0; i < newsComment.getChildren().size(); i++) {
                    LikeHistoryModel record = DbService.getInstance().getLikeHistoryDao().queryById(newsComment.getChildren().get(i).getId(), ItemTypeEnum.COMMENT.getValue());
                    if (record != null) {
                        newsComment.getChildren().get(i).setLike(record.getIsLike());
                    }
                }
                //子评论大于2才显示展开
                holder.tvSonCommentMore.setVisibility(newsComment.getComment().getCommentCount() > 2 ? View.VISIBLE : View.GONE);

                // A new reply adapter and layout manager are built on every bind, tied to this
                // comment through setParentId.
                SonCommentAdapter sonCommentAdapter = new SonCommentAdapter(mContext, mType, mNewsId);
                sonCommentAdapter.setParentId(newsComment.getComment().getId());
                sonCommentAdapter.setData(newsCommentListVoList);
                holder.rclCommentSon.setLayoutManager(new LinearLayoutManager(mContext));
                holder.rclCommentSon.setAdapter(sonCommentAdapter);

                holder.tvSonCommentMore.setOnClickListener(v -> {
                    // Reads the row's layout position at tap time, so the callback gets whatever
                    // item now sits in this row.
                    int p = holder.getLayoutPosition();
                    mOnItemClickListener.onCommentSonMoreClick(mData.get(p));
                });
                //子评论点击回调
                sonCommentAdapter.setOnItemClickListener((commentId, newsCommentBean) -> mOnItemClickListener.onCommentSonClick(commentId, newsCommentBean));
            }

            holder.ivAvatar.setOnClickListener((v -> {
                int p = holder.getLayoutPosition();
                NewAllCommentsListVo currNewsComment = mData.get(p);
                // Background replies do not open a user profile.
                if (!currNewsComment.getComment().getUser().isBackReply()) {
                    UserSocialActivity.startActivity(mContext, currNewsComment.getComment().getUser());
                }
            }));

            holder.llClickSendComment.setOnClickListener((v -> {
                int p = holder.getLayoutPosition();
                NewAllCommentsListVo currNewsComment = mData.get(p);
                // Comments whose id is "-1", and background replies, trigger no send callback.
                if (!currNewsComment.getComment().getId().equals("-1")) {
                    if (!currNewsComment.getComment().getUser().isBackReply()) {
                        mOnItemClickListener.onSendCommentClick(mData.get(p));
                    }
                }
            }));

            //長按評論
            holder.llClickSendComment.setOnLongClickListener((v -> {
                int p = holder.getLayoutPosition();
                NewAllCommentsListVo currNewsComment = mData.get(p);
                if (!currNewsComment.getComment().getId().equals("-1")) {
                    if (!currNewsComment.getComment().getUser().isBackReply()) {
                        mOnItemClickListener.onMoreLongClick(mData.get(p));
                    }
                }
                // Returns true even when no callback fires, so every long press is consumed.
                return true;
            }));

            holder.llLike.setOnClickListener(view -> {
                int position1 = holder.getLayoutPosition();
                NewAllCommentsListVo currNewsComment = mData.get(position1);
                CommentRequest commentRequest = new CommentRequest(mType, currNewsComment.getComment().getId(), mNewsId);
                // The request is queued before the "-1" check, so every tap reaches the like
                // helper; only the local toggle below is skipped for that id.
                SuperLikeHttpHelper.getInstance().addData(commentRequest);


                if (!currNewsComment.getComment().getId().equals("-1")) {
                    // Flips the like flag and moves the count by one. For example, an unliked
                    // comment with 4 likes becomes liked with 5, and a second tap returns it to 4.
                    if (!currNewsComment.getComment().isLike()) {
                        currNewsComment.getComment().setLike(true);
                        holder.ivLike.setImageResource(R.mipmap.ic_like_live_sel);
                        holder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.red));
                        newsComment.getComment().setLikeCount(newsComment.getComment().getLikeCount() + 1);
                    } else {
                        currNewsComment.getComment().setLike(false);
                        holder.ivLike.setImageResource(R.mipmap.ic_like_live_unsel);
                        holder.tvLikeCount.setTextColor(mContext.getResources().getColor(R.color.black24));
                        newsComment.getComment().setLikeCount(newsComment.getComment().getLikeCount() - 1);
                    }
                    //数字要放在外面
                    holder.tvLikeCount.setText(String.valueOf(newsComment.getComment().getLikeCount()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up every view of item_comment_all once when the holder is created, so each bind only
     * sets content, visibility and listeners.
     */
    static class FatherCommentHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvIsAuthor;
        TextView tvContent;
        TextView tvName;
        TextView tvTime;
        RecyclerView rclCommentSon;
        TextView tvLikeCount;
        ImageView ivLike;
        LinearLayout llLike;
        LinearLayout llClickSendComment;
        TextView tvSend;
        ImageView ivRank;
        LinearLayout llSonAll;
        TextView tvSonCommentMore;
        ImageView ivIsAnchor;
        TextView tvCommentHeader;

        public FatherCommentHolder(View itemView) {
            super(itemView);
            // Passes the holder class and item view to TrackInstrument before the child views are
            // looked up.
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);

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
            tvCommentHeader = itemView.findViewById(R.id.tv_comment_header);

        }
    }

    /**
     * Most callbacks receive the item at the tapped row's current layout position.
     * onCommentSonClick instead relays the reply adapter's own arguments.
     */
    public interface OnItemClickListener {

        void onCommentSonClick(String commendId, NewsCommentBean newsCommentBean);

        void onCommentSonMoreClick(NewAllCommentsListVo newsComment);

        void onSendCommentClick(NewAllCommentsListVo newsComment);

        void onMoreLongClick(NewAllCommentsListVo newsComment);

    }


}
