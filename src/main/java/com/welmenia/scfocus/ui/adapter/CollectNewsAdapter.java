/*
 * Lists the user's collected news items. Each PageCollectModel is unwrapped with getItem to a
 * NewsItemModel. Each row shows the formatted publish time, the title, the image and a media icon
 * chosen by news type. A tap opens the news page for the whole model through SkipUtil, and a long
 * press passes the news id to the SelectListener.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.PageCollectModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.TimeUtil;

public class CollectNewsAdapter extends BaseAdapter<CollectNewsAdapter.CollectNewsHolder, PageCollectModel<NewsItemModel>> {

    private Context mContext;
    private SelectListener mListener;

    public CollectNewsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Must be set before any long press; nothing else assigns mListener.
     */
    public void setListener(SelectListener listener) {
        mListener = listener;
    }

    @Override
    public CollectNewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_collect_news, parent, false));
    }

    @Override
    public void onBindViewHolder(CollectNewsHolder holder, int position) {
        NewsItemModel news = mData.get(position).getItem();
        // The raw publish time string is turned into display text by TimeUtil.string2text.
        holder.tvTime.setText(TimeUtil.string2text(news.getPubTime()));

        // 3: video, 2: audio
        if (news.getNewsType() == 3) {
            holder.ivVideo.setVisibility(View.VISIBLE);
            holder.ivVideo.setImageResource(R.mipmap.ic_video);
        } else if (news.getNewsType() == 2) {
            holder.ivVideo.setVisibility(View.VISIBLE);
            holder.ivVideo.setImageResource(R.mipmap.ic_audio);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout for types other than
            // video and audio.
            holder.ivVideo.setVisibility(View.INVISIBLE);
        }

        // Null and empty titles both show as empty text.
        holder.tvTitle.setText(TextUtils.isEmpty(news.getTitle()) ? "" : news.getTitle());
        ImageUtil.setNewsImage(mContext, news.getImage(), holder.ivAvatar);

        holder.itemView.setOnClickListener(v -> {
            // Looks up the item by the holder's position at tap time rather than the bound
            // position.
            int index = holder.getLayoutPosition();
            NewsItemModel news1 = mData.get(index).getItem();
            SkipUtil.skipToNewsPage(mContext, news1);
        });

        // setListener must be called first, or this throws. Returning true consumes the press,
        // so the click listener does not also run when the press is released.
        holder.itemView.setOnLongClickListener(v -> {
            int index = holder.getLayoutPosition();
            mListener.onLongClick(mData.get(index).getItem().getNewsId());
            return true;
        });
    }


    static class CollectNewsHolder extends RecyclerView.ViewHolder {
        public ImageView ivAvatar;
        public TextView tvTitle;
        public TextView tvTime;
        public ImageView ivVideo;

        CollectNewsHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_news);
            tvTitle = itemView.findViewById(R.id.tv_news_title);
            tvTime = itemView.findViewById(R.id.tv_news_time);
            ivVideo = itemView.findViewById(R.id.iv_video);
        }
    }

    /**
     * Receives the collected item's news id on a long press.
     */
    public interface SelectListener {
        void onLongClick(String news);
    }
}
