/*
 * Feeds a news list into a RecyclerView and picks one of four layouts for each item from its news
 * type, video mode and cover type. getItemViewType classifies each item, and onCreateViewHolder
 * inflates the matching holder. onBindViewHolder works out the same type again to cast the holder,
 * pushes tracking values through setPenetrate, and hands the item and the search keyword to the
 * holder. A click goes to an optional listener and then refreshes the clicked row.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.superwidget.item.BigNewsHolder;
import com.welmenia.scfocus.ui.adapter.holder.NewsHolder;
import com.welmenia.scfocus.ui.adapter.holder.ThreePicNewsHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;

import java.util.List;

public class NewsAdapter extends BaseAdapter<RecyclerView.ViewHolder, NewsItemModel> {
    private final Context mContext;

    /**
     * View-type codes returned by getItemViewType; in onCreateViewHolder the two video codes reuse
     * the holder classes of the card types.
     */
    public static final int SC_NEWS_STATE_NEWS = 0;
    private static final int SC_NEWS_STATE_BIG_NEWS = 105;
    private static final int SC_NEWS_STATE_MULTI_NEWS = 106;
    private static final int SC_NEWS_VIDEO_P = 107;
    private static final int SC_NEWS_VIDEO_L = 108;

    /**
     * Search keyword passed to each holder's setNews; setKeyword does not notify, so a row shows a
     * new keyword only when it is next bound.
     */
    private String mKeyword;
    private OnItemClickListener mOnItemClickListener;

    public NewsAdapter(Context context) {
        mContext = context;
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, NewsItemModel model);
    }

    /**
     * This setter does not notify either, and the listener is read while binding, so rows bound
     * before this call get no click handler until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setData(List<NewsItemModel> data) {
        // The caller's list is kept by reference and every row is bound again, which also works
        // out each row's view type again.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Landscape video (108) reuses the big-picture holder, and portrait video (107) uses
        // NewsHolder with its own layout; 0 and any unrecognised code fall to the standard card.
        switch (viewType) {
            case SC_NEWS_VIDEO_L:
            case SC_NEWS_STATE_BIG_NEWS:       // 大图
                return new BigNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_big_news, parent, false));
            case SC_NEWS_STATE_MULTI_NEWS:  // 多张图片模式
                return new ThreePicNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_multi_news, parent, false));
            case SC_NEWS_VIDEO_P:
                return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news_p, parent, false));
            case SC_NEWS_STATE_NEWS:
            default:
                return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news_card, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Any exception during binding is printed and swallowed, which can leave the row partly
        // bound.
        try {
            // Every bound item is marked with content type 1 on the model itself, before any
            // tracking or layout work.
            mData.get(position).setContentType(1);

            setPenetrate(Tracking.PENETRATE.NAME, "");
            setPenetrate(Tracking.PENETRATE.TYPE, String.valueOf(mData.get(position).getItemType()));

            // Rows are numbered from 1 when a result category is present and from 3 otherwise, so
            // position 0 reports row "1" or row "3".
            if (!TextUtils.isEmpty(getPenetrateKV(Tracking.ATTRIBUTE.RESULT_CATEGORY))) {
                setPenetrate(Tracking.PENETRATE.ROW, String.valueOf(position + 1));
            } else {
                setPenetrate(Tracking.PENETRATE.ROW, String.valueOf(position + 3));
            }
            setPenetrate(Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getItemType()));

            // This comes from the same data onCreateViewHolder used, so each cast below matches
            // the holder class created for this type.
            int type = getItemViewType(position);
            NewsItemModel newsItemModel = mData.get(position);
            switch (type) {
                case SC_NEWS_VIDEO_L:
                case SC_NEWS_STATE_BIG_NEWS:
                    BigNewsHolder bigNewsHolder = ((BigNewsHolder) holder);
                    bigNewsHolder.addPenetrates(getPenetrates());
                    bigNewsHolder.setNews(mContext, newsItemModel, mKeyword);
                    if (mOnItemClickListener != null) {
                        // The position is read at click time through getLayoutPosition rather than
                        // captured at bind, so the callback gets the row's current index;
                        // notifyItemChanged then binds that row again.
                        bigNewsHolder.itemView.setOnClickListener(v -> {
                            int pos = bigNewsHolder.getLayoutPosition();
                            mOnItemClickListener.onItemClick(pos, mData.get(pos));
                            notifyItemChanged(pos);
                        });
                    }
                    break;
                case SC_NEWS_STATE_MULTI_NEWS:
                    ThreePicNewsHolder multiNewsHolder = ((ThreePicNewsHolder) holder);
                    multiNewsHolder.addPenetrates(getPenetrates());
                    multiNewsHolder.setNews(mContext, newsItemModel, mKeyword);
                    if (mOnItemClickListener != null) {
                        multiNewsHolder.itemView.setOnClickListener(v -> {
                            int pos = multiNewsHolder.getLayoutPosition();
                            mOnItemClickListener.onItemClick(pos, mData.get(pos));
                            notifyItemChanged(pos);
                        });
                    }
                    break;
                case SC_NEWS_VIDEO_P:
                case SC_NEWS_STATE_NEWS:
                default:
                    NewsHolder holder0 = ((NewsHolder) holder);
                    holder0.addPenetrates(getPenetrates());
                    holder0.setNews(mContext, newsItemModel, mKeyword);
                    if (mOnItemClickListener != null) {
                        holder0.itemView.setOnClickListener(v -> {
                            int pos = holder0.getLayoutPosition();
                            mOnItemClickListener.onItemClick(pos, mData.get(pos));
                            notifyItemChanged(pos);
                            // Only the plain and portrait-video holders also report the click
                            // through onClickEventName, and they do it after the rebind request.
                            holder0.onClickEventName(mData.get(pos));
                        });
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // A null item falls back to the standard card.
            if (mData.get(position) != null) {
                // News type 4 marks a video: mode "L" gives 108 and any other mode gives 107.
                // Otherwise cover type 1 gives 105, cover type 2 gives 106, and anything else
                // gives 0.
                if (mData.get(position).getNewsType() == 4) {
                    if (mData.get(position).getVideoMode().equals("L")) {
                        return SC_NEWS_VIDEO_L;
                    } else {
                        return SC_NEWS_VIDEO_P;
                    }
                } else if (mData.get(position).getCoverType() == 1) {
                    return SC_NEWS_STATE_BIG_NEWS;
                } else if (mData.get(position).getCoverType() == 2) {
                    return SC_NEWS_STATE_MULTI_NEWS;
                } else {
                    return SC_NEWS_STATE_NEWS;
                }
            } else {
                return SC_NEWS_STATE_NEWS;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return SC_NEWS_STATE_NEWS;
        }
    }
}
