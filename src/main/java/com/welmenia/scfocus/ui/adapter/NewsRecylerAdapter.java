/*
 * Feeds a RecyclerView with news rows of four kinds: text, single image in the media layout,
 * single image, and multiple images. parseNewsType picks the kind from the news type and image
 * string and caches an ItemImageUrlCahe on each NewsData. onCreateViewHolders pairs that kind with
 * a layout and holder. Each bind passes the channel-hiding flag and time format currently set
 * through the chained setters.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.ItemImageUrlCahe;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.adapter.holder.ITimeFormat;
import com.welmenia.scfocus.ui.adapter.holder.NewsMultiMapHolder;
import com.welmenia.scfocus.ui.adapter.holder.NewsSingleMapHolder;
import com.welmenia.scfocus.ui.adapter.holder.NewsTextHolder;
import com.welmenia.scfocus.utils.DataUtild;

import java.util.List;

public class NewsRecylerAdapter extends
        BaseRecylerAbsAdapter<NewsTextHolder, NewsData> {
    protected boolean isHideChannel;
    protected ITimeFormat timeFormat;

    public NewsRecylerAdapter(Context context, List<NewsData> datas) {
        super(context, datas);
    }

    @Override
    public NewsData getItem(int pos) {
        return datas.get(pos);
    }

    @Override
    public NewsTextHolder onCreateViewHolders(ViewGroup parent, int viewType) {
        NewsTextHolder bih;
        switch (viewType) {
            // Types 1 and 2 share the single-image holder and differ only in the layout from
            // createView.
            case 1:
            case 2:
                bih = new NewsSingleMapHolder(createView(viewType, parent), context);
                break;
            case 3:
                bih = new NewsMultiMapHolder(createView(viewType, parent), context);
                break;
            default:
                bih = new NewsTextHolder(createView(viewType, parent), context);
                break;
        }
        return bih;
    }

    @Override
    public void onBindViewHolders(NewsTextHolder holder, int position) {
        NewsData nd = datas.get(position);
        // The flag and format are read on every bind, so a change shows on rows bound afterwards.
        holder.setData(nd, isHideChannel, timeFormat);
        holder.setImage(context, nd);
        holder.doOther(position, datas);
    }

    @Override
    public int getItemViewType(int position) {
        return parseNewsType(datas.get(position));
    }

    protected View createView(int type, ViewGroup parent) {
        View view;
        switch (type) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_single_txt,
                        parent, false);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_single_map_media,
                        parent, false);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_single_map,
                        parent, false);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_multi_map,
                        parent, false);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_single_txt,
                        parent, false);
                break;
        }
        return view;
    }

    protected int parseNewsType(NewsData newsData) {
        // An empty type counts as 1; a non-numeric one makes Integer.parseInt throw
        // NumberFormatException.
        String ntype = TextUtils.isEmpty(newsData.getNewsType()) ? "1" : newsData.getNewsType();
        int newsType = Integer.parseInt(ntype);
        int i;
        // No image, or a type of 0 or less, gives the text row before any cache is built.
        if (newsType <= 0 || TextUtils.isEmpty(newsData.getNewsImage())) {
            i = 0;
        } else if (DataUtild.isMediaNewsType(newsType)) {
            if (newsData.getItemImageUrlCahe() == null) {
                if (!TextUtils.isEmpty(newsData.getNewsImage())) {
                    newsData.setItemImageUrlCahe(new ItemImageUrlCahe(newsData.getNewsImage(), newsData.getNewsImageName()).setOnly());
                } else {
                    newsData.setItemImageUrlCahe(new ItemImageUrlCahe("", null).setOnly());
                }
            }
            i = 1;
        } else {
            ItemImageUrlCahe iiuc = newsData.getItemImageUrlCahe();
            // The cache is built once per item, so the setOnly collapse below applies only at
            // first creation.
            if (iiuc == null) {
                iiuc = new ItemImageUrlCahe(newsData.getNewsImage(), newsData.getNewsImageName());
                newsData.setItemImageUrlCahe(iiuc);
                // Only type 1 keeps several images; another non-media type with "a.jpg;b.jpg" is
                // collapsed by setOnly before the single check.
                if (newsType != 1 && !iiuc.isSingle()) {
                    iiuc.setOnly();
                }
            }
            i = iiuc.isSingle() ? 2 : 3;
        }
        return i;
    }

    /**
     * Returns this so the setters can be chained.
     */
    public NewsRecylerAdapter setHideChannel(boolean hideChannel) {
        isHideChannel = hideChannel;
        return this;
    }

    public NewsRecylerAdapter setTimeFormat(ITimeFormat timeFormat) {
        this.timeFormat = timeFormat;
        return this;
    }

}
