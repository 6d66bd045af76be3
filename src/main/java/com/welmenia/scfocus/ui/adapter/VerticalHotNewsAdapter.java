/*
 * Feeds a banner of plain hot-news strings, one per page inflated from item_hot_news, with an
 * optional text color that overrides the layout's own.
 */
package com.welmenia.scfocus.ui.adapter;

import android.view.ViewGroup;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.ui.adapter.holder.NewsHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class VerticalHotNewsAdapter extends BannerAdapter<String, NewsHolder> {
    /**
     * Zero means no override; onBindView leaves the layout's color alone until setTextColor stores
     * a nonzero value.
     */
    private int textColor;
    public VerticalHotNewsAdapter(List<String> mDatas) {
        super(mDatas);
    }
    @Override
    public NewsHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(BannerUtils.getView(parent, R.layout.item_hot_news));
    }

    @Override
    public void onBindView(NewsHolder holder, String data, int position, int size) {
        holder.tvTitle.setText(data);
        if(textColor != 0){
            holder.tvTitle.setTextColor(textColor);
        }
    }

    public void setTextColor(int color){
        this.textColor = color;
        // Visible pages are rebound only when there is data; with a null or empty list the color
        // is just stored for later binds.
        if(mDatas != null && mDatas.size() != 0){
            notifyDataSetChanged();
        }
    }


}
