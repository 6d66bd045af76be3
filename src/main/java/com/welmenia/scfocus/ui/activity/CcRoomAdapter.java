/*
 * Binds chat comments to rows, each drawn as one styled text: an optional image badge, then the
 * user name in bold with a colour and a full-width colon, then the trimmed content. The view type
 * is RIGHT when the comment's user id equals the logged-in user's id and LEFT otherwise. Only LEFT
 * rows get a click listener, which passes the comment to OnItemClickListener unless it is a back
 * reply. One setData replaces the list and reports an inserted range; the other reports a full
 * change.
 */
package com.welmenia.scfocus.ui.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.CenteredImageSpan;

import java.util.List;

public class CcRoomAdapter extends RecyclerView.Adapter<CcRoomAdapter.MyViewHolder> {


    private List<NewsCommentBean> mData;
    private Activity mContext;
    private OnItemClickListener mOnItemClickListener;
    private final static int LEFT_TYPE = 0;
    private final static int RIGHT_TYPE = 1;

    public CcRoomAdapter(Activity context) {
        super();
        mContext = context;
    }

    /**
     * The caller passes the whole list, already holding the new items at positionStart; only that
     * range is reported as inserted, so the other rows are not rebound.
     */
    public void setData(List<NewsCommentBean> list, int positionStart, int itemCountChange) {
        mData = list;
        notifyItemRangeInserted(positionStart, itemCountChange);

    }

    @Override
    public CcRoomAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CcRoomAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_room_cc, parent, false));
    }

    public void onBindViewHolder(final CcRoomAdapter.MyViewHolder holder, final int position) {
            // Any exception while binding, such as a null user or content, is printed and the row
            // is cleared.
            try {

                NewsCommentBean comment = mData.get(position);
                    // The full-width colon counts in userName's length, so the bold range below
                    // covers it.
                    String userName = comment.getUser().getUserName() + "：";
                    String commentSub = comment.getContent().trim();

                    StringBuilder contentBuilder = new StringBuilder();
                    if(comment.getUser().isBackReply()){
                        contentBuilder.append("★ ");
                    }
                    contentBuilder.append(userName).append(commentSub);
                    String content = contentBuilder.toString();

                    SpannableString spannable = new SpannableString(content);

                    int index = 0;

                    //台标样式
                    if(comment.getUser().isBackReply()){
                        // The leading "★" is replaced by the image span; index 2 then skips the
                        // star and its space. For example, with userName "Ann：" (length 4), a back
                        // reply is styled over 2..6 and a normal comment over 0..4.
                        spannable.setSpan(new CenteredImageSpan(mContext, R.mipmap.ic_level_0), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        index = 2;
                    }

                    int start = index;
                    int end = index + userName.length();

                    //昵称与内容颜色字体样式
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white70)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.tvContent.setText(spannable);
                    // The date view is hidden on every row.
                    holder.tvDate.setVisibility(View.GONE);

                    if(getItemViewType(position) == LEFT_TYPE) {
                        // The position is read when the click happens rather than at bind time, so
                        // rows shifted by later inserts still send the right comment.
                        // setOnItemClickListener must have been called before any click arrives.
                        holder.tvContent.setOnClickListener(view -> {
                                int pos = holder.getLayoutPosition();
                                //假弹幕，不给评论
                                if(!mData.get(pos).getUser().isBackReply()) {
                                    mOnItemClickListener.onItemClick(mData.get(pos));
                                }
                        });
                    }


            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while binding, such as a null user or content, leaves the row
                // empty and not clickable.
                holder.tvContent.setText("");
                holder.tvContent.setOnClickListener(null);
            }
    }

    public int getItemCount() {
        // A null list counts as zero rows.
        return mData != null ? mData.size() : 0;
    }

    public List<NewsCommentBean> getData() {
        return mData;
    }

    public void setData(List<NewsCommentBean> list) {
        mData = list;
        notifyDataSetChanged();
    }



    @Override
    public int getItemViewType(int position) {

        // With nobody logged in, every row is LEFT.
        if (UserManager.getInstance().getUser() == null) {
            return LEFT_TYPE;
        }
        // A null comment, user or user id anywhere in the chain makes the row LEFT.
        if (mData.get(position) != null && mData.get(position).getUser() != null && mData.get(position).getUser().getUserId() != null && mData.get(position).getUser().getUserId().equals(UserManager.getInstance().getUser().getUserId())) {
            return RIGHT_TYPE;
        } else {
            return LEFT_TYPE;
        }
    }



    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent, tvDate;

        public MyViewHolder(View view) {
            super(view);
            TrackInstrument.trackViewOnClick(getClass(),view);
            tvContent = view.findViewById(R.id.tv_content);
            tvDate = view.findViewById(R.id.tv_date);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(NewsCommentBean bean);

        void onItemLongClick(NewsCommentBean bean);
    }
}
