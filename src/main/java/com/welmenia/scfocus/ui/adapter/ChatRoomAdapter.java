/*
 * Renders a chat room's comments in a RecyclerView, one row per NewsCommentBean. Each row is
 * styled left or right by whether its author is the user logged in through UserManager. Callers
 * supply the list through one of the setData overloads and register an OnItemClickListener. Taps
 * and long presses on another user's message text, and every like toggle, go back through that
 * listener, while an avatar tap opens the author's UserSocialActivity directly. A like tap changes
 * the bean and the row's views in place without notifying the adapter. A date header shows on the
 * first row and wherever a row's date differs from the row above.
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

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.ui.activity.UserSocialActivity;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.TimeUtil;
import com.welmenia.scfocus.utils.UserManager;

import java.util.List;

public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.MyViewHolder> {

    /**
     * View types returned by getItemViewType: LEFT for other people's messages, and for every row
     * when nobody is logged in; RIGHT for the logged-in user's own messages.
     */
    private static final int LEFT_TYPE = 0;
    private static final int RIGHT_TYPE = 1;

    private Activity mContext;
    private List<NewsCommentBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public ChatRoomAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * Replaces the whole list and rebinds every row.
     */
    public void setData(List<NewsCommentBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new list but only announces itemCount rows inserted at positionStart, so the
     * new list must be the old one with exactly that range added; e.g. putting 20 earlier messages
     * in front is setData(list, 0, 20).
     */
    public void setData(List<NewsCommentBean> data, int positionStart, int itemCount) {
        mData = data;
        notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public ChatRoomAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; they differ only in how onBindViewHolder
        // colours and wires it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_room, parent, false);
        return new ChatRoomAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatRoomAdapter.MyViewHolder holder, int position) {
        // Any exception while binding, such as a null user, reply user or content, is printed and
        // the row keeps whatever was bound before it.
        try {
            NewsCommentBean data = mData.get(position);
            holder.tvContent.setText(data.getContent().trim());
            holder.tvName.setText(data.getUser().getUserName());
            holder.tvTime.setText(TimeUtil.formatChatRoomTime(data.getCreateTime()));
            // Back replies show a fixed avatar, the app name in place of the user name, and the
            // official badge in the rank slot.
            if (data.getUser().isBackReply()) {
                ImageUtil.circleImg(mContext, R.mipmap.ic_desk, holder.ivAvatar);
                holder.tvName.setText(mContext.getString(R.string.app_name));
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.mipmap.ic_official);
            } else {
                // The rank badge shows only when the user has a grade whose title is not the
                // literal excluded here; a null grade hides it.
                if (data.getUser().getGradeVo() != null && !data.getUser().getGradeVo().getTitle().equals("新手")) {
                    holder.ivRank.setVisibility(View.VISIBLE);
                    holder.ivRank.setImageResource(ImageUtil.getRankDrawable(data.getUser().getGradeVo()));
                } else {
                    holder.ivRank.setVisibility(View.GONE);
                }
                ImageUtil.setAvatorImage(mContext, data.getUser().getAvatar(), holder.ivAvatar);
            }
            if (data.getUser().isAnchor()) {
                holder.ivAnchor.setVisibility(View.VISIBLE);
            } else {
                holder.ivAnchor.setVisibility(View.GONE);
            }
            // Null and empty reply text both hide the reply line. Otherwise the line is the
            // prefix, the replied user's name, a full-width colon and the text, so getReplyUser
            // must be non-null here.
            if (TextUtils.isEmpty(data.getReplyContent())) {
                holder.tvReplyContent.setVisibility(View.GONE);
            } else {
                holder.tvReplyContent.setVisibility(View.VISIBLE);
                String replyContent = "回复 " + data.getReplyUser().getUserName() + "：" + data.getReplyContent();
                holder.tvReplyContent.setText(replyContent);
            }
            // A zero count hides the number, while the like icon and its colour still follow
            // isLike.
            if (data.getLikeCount() == 0) {
                holder.tvLike.setVisibility(View.GONE);
            } else {
                holder.tvLike.setVisibility(View.VISIBLE);
                holder.tvLike.setText(String.valueOf(data.getLikeCount()));
            }
            if (data.isLike()) {
                holder.ivLike.setImageResource(R.mipmap.ic_like_live_sel);
                holder.tvLike.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.ivLike.setImageResource(R.mipmap.ic_like_live_unsel);
                holder.tvLike.setTextColor(mContext.getResources().getColor(R.color.black24));
            }

            // Dates are compared as formatted strings. E.g. rows 0 and 1 on one day and row 2 on
            // the next: row 0 shows its date because the first row always does, row 1 hides it,
            // and row 2 shows it again.
            String date = TimeUtil.formatChatRoomDate(data.getCreateTime());
            if (position == 0) {
                holder.tvDate.setVisibility(View.VISIBLE);
                holder.tvDate.setText(date);
            } else {    //与上个item的日期不同时才显示日期
                String curDate = TimeUtil.formatChatRoomDate(mData.get(position - 1).getCreateTime());
                if (!curDate.equals(date)) {
                    holder.tvDate.setVisibility(View.VISIBLE);
                    holder.tvDate.setText(date);
                } else {
                    holder.tvDate.setVisibility(View.GONE);
                }
            }

            // Only other people's messages get text tap handlers, and these need
            // setOnItemClickListener to have been called. Holders are pooled by view type, so a
            // RIGHT holder never keeps handlers from a LEFT binding.
            if (getItemViewType(position) == LEFT_TYPE) {
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.black72));
                holder.tvContent.setOnClickListener(view -> {
                    // Handlers read the holder's position at tap time rather than the bound
                    // position, so they still pick the right bean after rows are inserted above.
                    int curPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(mData.get(curPosition));
                });
                holder.tvContent.setOnLongClickListener(view -> {
                    int curPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(mData.get(curPosition));
                    // Returning true consumes the long press, so the tap handler does not also
                    // fire.
                    return true;
                });
            } else {
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.main_color));
            }

            holder.ivAvatar.setOnClickListener(view -> {
                int curPosition = holder.getLayoutPosition();
                NewsCommentBean curData = mData.get(curPosition);
                UserSocialActivity.startActivity(mContext, curData.getUser());
            });
            // Toggles the like on the bean and patches this row's views directly; e.g. an unliked
            // count of 3 becomes a liked 4, and a second tap goes back to 3. Unliking at 1 reaches
            // 0 and hides the number.
            holder.llLike.setOnClickListener(view -> {
                int curPosition = holder.getLayoutPosition();
                NewsCommentBean curData = mData.get(curPosition);
                if (!curData.isLike()) {
                    curData.setLike(true);
                    holder.ivLike.setImageResource(R.mipmap.ic_like_live_sel);
                    holder.tvLike.setTextColor(mContext.getResources().getColor(R.color.red));
                    curData.setLikeCount(curData.getLikeCount() + 1);
                } else {
                    curData.setLike(false);
                    holder.ivLike.setImageResource(R.mipmap.ic_like_live_unsel);
                    holder.tvLike.setTextColor(mContext.getResources().getColor(R.color.black24));
                    curData.setLikeCount(curData.getLikeCount() - 1);
                }
                if (curData.getLikeCount() == 0) {
                    holder.tvLike.setVisibility(View.GONE);
                } else {
                    holder.tvLike.setVisibility(View.VISIBLE);
                }
                holder.tvLike.setText(String.valueOf(curData.getLikeCount()));
                // Called after every toggle, whether liking or unliking.
                mOnItemClickListener.onShowLikeAnim(curData.getId());
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        if (mData != null) return mData.size();
        return 0;
    }

    public List<NewsCommentBean> getData() {
        return mData;
    }

    @Override
    public int getItemViewType(int position) {
        // With nobody logged in, every row is LEFT. Otherwise a row is RIGHT only when its bean
        // and user exist and its user id equals the logged-in user's id.
        if (UserManager.getInstance().getUser() == null) {
            return LEFT_TYPE;
        } else {
            if (mData.get(position) != null && mData.get(position).getUser() != null
                    && mData.get(position).getUser().getUserId().equals(UserManager.getInstance().getUser().getUserId())) {
                return RIGHT_TYPE;
            } else {
                return LEFT_TYPE;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * onItemClick and onItemLongClick fire only for other people's messages; onShowLikeAnim
     * receives the comment id after each like toggle.
     */
    public interface OnItemClickListener {
        void onItemClick(NewsCommentBean data);

        void onItemLongClick(NewsCommentBean data);

        void onShowLikeAnim(String id);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvContent;
        TextView tvName;
        TextView tvDate;
        TextView tvTime;
        TextView tvReplyContent;
        LinearLayout llLike;
        ImageView ivLike;
        TextView tvLike;
        ImageView ivRank;
        ImageView ivAnchor;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Hands the holder class and the row view to TrackInstrument's click tracking.
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvReplyContent = itemView.findViewById(R.id.tv_reply_content);
            llLike = itemView.findViewById(R.id.ll_like);
            ivLike = itemView.findViewById(R.id.iv_like);
            tvLike = itemView.findViewById(R.id.tv_like_num);
            ivRank = itemView.findViewById(R.id.iv_rank);
            ivAnchor = itemView.findViewById(R.id.iv_anchor);
        }

    }
}
