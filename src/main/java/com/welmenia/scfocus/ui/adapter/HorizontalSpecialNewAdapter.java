/*
 * Binds a horizontal row of special-topic items, where each SpecialItemModel wraps either a live
 * stream or a news article, and draws both with the shared NewsHolder. Each bind first gives the
 * holder this adapter's penetrate values and a 1-based column. It then branches on item type to
 * fill the card and set a click listener. The listener navigates and lets the holder log the
 * click.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.ui.adapter.holder.NewsHolder;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.SkipUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题 横向adapter
 */

public class HorizontalSpecialNewAdapter extends RecyclerView.Adapter<NewsHolder> implements Penetrate {

    private List<SpecialItemModel> mData = new ArrayList<>();
    private final Context mContext;

    public HorizontalSpecialNewAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<SpecialItemModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_special, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder holder, int position) {
        try {
            // The holder gets the penetrate values and column before setLive or setNews run, so
            // anything those calls report sees the row context.
            holder.addPenetrates(getPenetrates());
            holder.setPenetrate(Tracking.PENETRATE.COLUMN, String.valueOf(position+1));

            /**
             * itemType为2 为直播，否则为新闻
             */
            if (mData.get(position).getItemType()== ItemTypeEnum.LIVE.getValue()) {
                // The live object captured here is the one the click logs, while navigation reads
                // the item again at the clicked position, along with its id and style.
                LiveModel live = mData.get(position).getLive();
                holder.setLive(mContext,live);

                holder.itemView.setOnClickListener(view ->{
                    int pos = holder.getLayoutPosition();
                    SkipUtil.skipToLivePage(mContext, mData.get(pos).getLive().getId(), mData.get(pos).getLive().getStyle());
                    holder.onClickEventLive(live);
                });

            } else {

                // Every non-live type, including ones ItemTypeEnum does not list, reads getNews
                // here.
                NewsItemModel news = mData.get(position).getNews();
                holder.setNews(mContext,news);

                holder.itemView.setOnClickListener(view ->{
                    int pos = holder.getLayoutPosition();

                    SkipUtil.skipToNewsPage(mContext, mData.get(pos).getNews());
                    holder.onClickEvent(news);
                });
            }

        } catch (Exception e) {
            // Any exception during binding, such as a bad index or a null live or news object, is
            // only printed. The holder keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // setData may store null, so the count falls back to 0.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }
}
