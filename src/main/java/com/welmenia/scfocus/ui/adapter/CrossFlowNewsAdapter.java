/*
 * Shows a news list that mixes three row layouts, chosen for each item by the cover type of its
 * content news, and reports taps through ItemClickListener. getItemViewType maps the cover type to
 * a view-type code, and onCreateViewHolder inflates the matching holder. onBindViewHolder
 * recomputes the same code and casts the holder back before filling it from getContentNews.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.superwidget.item.BigNewsHolder;
import com.welmenia.scfocus.ui.adapter.holder.NewsHolder;
import com.welmenia.scfocus.ui.adapter.holder.ThreePicNewsHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.utils.ImageUtil;

/**
 * 多類型新聞列表
 */

public class CrossFlowNewsAdapter extends BaseAdapter<RecyclerView.ViewHolder, SelectedBean.SelectedItem> {

    public static final String TAG = "MultiTypeNewsAdapter";

    /**
     * These three codes are the only values getItemViewType returns; onCreateViewHolder and
     * onBindViewHolder both switch on them.
     */
    private static final int SC_NEWS_STATE_BIG_NEWS = 105;
    private static final int SC_NEWS_STATE_MULTI_NEWS = 106;
    public static final int SC_NEWS_STATE_NEWS = 0;//普通新聞
    private Context mContext;


    private ItemClickListener itemClickListener;

    public CrossFlowNewsAdapter(Context context) {
        mContext = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unmatched view type falls through to return null. getItemViewType produces only the
        // three codes handled here.
        switch (viewType) {
            case SC_NEWS_STATE_MULTI_NEWS://多圖新聞
                return new ThreePicNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_multi_news, parent, false));
            case SC_NEWS_STATE_BIG_NEWS://大圖新聞
                return new BigNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_big_news, parent, false));
            case SC_NEWS_STATE_NEWS:
                return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news_card, parent, false));
            default:


        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed and skipped, which can leave the row showing its
        // previous content.
        try {

            int viewType = getItemViewType(position);
            SelectedBean.SelectedItem newsItem = mData.get(position);


            switch (viewType) {
                case SC_NEWS_STATE_MULTI_NEWS:
                    ThreePicNewsHolder threePicNewsHolder = (ThreePicNewsHolder) holder;
                    threePicNewsHolder.setNews(mContext, newsItem.getContentNews());

                    // The click listener is attached only if one was set when the row was bound,
                    // and each tap passes that row's content news.
                    if (itemClickListener != null)
                        threePicNewsHolder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(newsItem.getContentNews()));
                    break;

                case SC_NEWS_STATE_BIG_NEWS:
                    BigNewsHolder bigNewsHolder = (BigNewsHolder) holder;
                    bigNewsHolder.setNews(mContext, newsItem.getContentNews());
                    // Big-news rows also load the news image into ivAvatar after setNews.
                    ImageUtil.setNewsImage(mContext, newsItem.getContentNews().getNewsImage(), bigNewsHolder.ivAvatar);
                    if (itemClickListener != null)
                        bigNewsHolder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(newsItem.getContentNews()));
                    break;

                case SC_NEWS_STATE_NEWS:
                    NewsHolder newsHolder = (NewsHolder) holder;
                    newsHolder.setNews(mContext, newsItem.getContentNews());
                    if (itemClickListener != null)
                        newsHolder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(newsItem.getContentNews()));
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Cover type 1 picks the big-image layout and 2 the multi-image layout. Any other value,
        // such as 0 or 3, gets the plain news card.
        if (mData.get(position).getContentNews().getCoverType() == 1)
            return SC_NEWS_STATE_BIG_NEWS;
        if (mData.get(position).getContentNews().getCoverType() == 2)
            return SC_NEWS_STATE_MULTI_NEWS;

        return SC_NEWS_STATE_NEWS;
    }


    /**
     * Receives the content news of the tapped row.
     */
    public interface ItemClickListener {
        void onItemClick(NewsItemModel newsItemModel);
    }
}
