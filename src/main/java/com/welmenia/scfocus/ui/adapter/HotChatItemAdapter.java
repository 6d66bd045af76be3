/*
 * Supplies the comment strip inside a hot chat row as an endless list. It reports a huge item
 * count and maps each adapter position back onto the comment list by remainder, so the auto-scroll
 * never reaches an end.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;

import java.util.List;

public class HotChatItemAdapter extends RecyclerView.Adapter<HotChatItemAdapter.MyViewHolder> {
    private final Context mContext;
    private final List<NewsCommentBean> mData;

    public HotChatItemAdapter(Context context, List<NewsCommentBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_chat_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Wraps around the comments: with three comments, position 7 gives 7 % 3 = 1, the second
        // comment. This needs mData to be non-empty, because a remainder by zero throws
        // ArithmeticException.
        int p = position % mData.size();
        NewsCommentBean newsCommentBean = mData.get(p);
        ImageUtil.setNewsImage(mContext, newsCommentBean.getUser().getAvatar(), holder.ivHeader, 5);
        holder.tvContent.setText(newsCommentBean.getContent());
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isListValued(mData)) {
            // Integer.MAX_VALUE lets the strip scroll for as long as the row is shown without
            // running out of items. The count is 0 when ListUtils.isListValued rejects the list.
            return Integer.MAX_VALUE;
        }
        return 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView ivHeader;
        TextView tvContent;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            ivHeader = itemView.findViewById(R.id.iv_header);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
