/*
 * Lists recent news in a ListView whose sticky headers split items into today and yesterday. Each
 * item's view type comes from parseNewsType, which also caches an ItemImageUrlCahe on the
 * NewsData. getView uses that type to inflate a layout and build the matching holder only when no
 * recycled view is offered. getHeaderId works out each item's day group on first use and stores
 * it, and getHeaderView reads that stored group for its label.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.ItemImageUrlCahe;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.adapter.holder.NewsMultiMapHolder24;
import com.welmenia.scfocus.ui.adapter.holder.NewsSingleMapHolder24;
import com.welmenia.scfocus.ui.adapter.holder.NewsTextHolder;
import com.welmenia.scfocus.ui.adapter.holder.NewsTextHolder24;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.SCFDateUtils;

import java.util.Calendar;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class NewsHour24Adapter extends BaseAbstractAdapter<NewsData> implements
        StickyListHeadersAdapter {


    public NewsHour24Adapter(Context context, List<NewsData> datas) {
        super(context, datas);
    }


    /**
     * Notifies only when a list exists; a null list is left as is.
     */
    public void clearDatas() {
        if (datas != null) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    protected NewsTextHolder createHolder(int type, View v) {
        NewsTextHolder bih;
        switch (type) {
            // Types 1 and 2 share the single-image holder and differ only in the layout createView
            // gives them.
            case 1:
            case 2:
                bih = new NewsSingleMapHolder24(v, context);
                break;
            case 3:
                bih = new NewsMultiMapHolder24(v, context);
                break;
            default:
                bih = new NewsTextHolder24(v, context);
                break;
        }
        // The tag is how getView finds the holder when the view comes back recycled.
        v.setTag(bih);
        return bih;
    }

    protected View createView(int type, ViewGroup parent) {
        View view;
        switch (type) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_single_txt_24, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_single_map_media_24, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_single_map_24, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_multi_map_24, parent, false);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_single_txt_24, parent, false);
                break;
        }
        return view;
    }

    private class HeadHolder {
        CustomFontTextView title;

        public HeadHolder(View v) {
            title = (CustomFontTextView) v.findViewById(R.id.h24_header);
            v.setTag(this);
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeadHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.h24_title, parent, false);
            holder = new HeadHolder(convertView);
        } else {
            holder = (HeadHolder) convertView.getTag();
        }
        NewsData newsData = datas.get(position);
        String dayLabel = "今天";
        // Any group other than 1, including the unset -1, gets the today label.
        if (newsData.getTimeArea() == 1) {
            dayLabel = "昨天";
        }
        holder.title.setText(dayLabel);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        NewsData newsData = datas.get(position);
        // -1 marks a group not yet worked out; the result is stored on the item, so this runs once
        // per item.
        if (newsData.getTimeArea() == -1) {
            Calendar c = Calendar.getInstance();
            int curM = c.get(Calendar.DAY_OF_MONTH);
            c.setTime(SCFDateUtils.getPubTimeDate(newsData));
            int nM = c.get(Calendar.DAY_OF_MONTH);
            // Only the day of month is compared: with today the 14th, an item published on the
            // 13th gets group 1 and one from the 14th gets 0.
            newsData.setTimeArea(curM == nM ? 0 : 1);
            JLog.e("cur:" + curM + "   data :" + nM);
        }
        return newsData.getTimeArea();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NewsTextHolder baseIHolder;
        if (view == null) {
            // getViewTypeCount reports 4 types, so a recycled view handed in here was built for
            // the same type and its tagged holder fits.
            int itemType = getItemViewType(i);
            view = createView(itemType, viewGroup);
            baseIHolder = createHolder(itemType, view);
        } else {
            baseIHolder = (NewsTextHolder) view.getTag();
        }
        baseIHolder.setData(datas.get(i));
        baseIHolder.setImage(context, datas.get(i));
        baseIHolder.doOther(i, datas);
        callLoad(i);
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return parseNewsType(datas.get(position));
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    protected int parseNewsType(NewsData newsData) {
        int newsType = 1;
        // The type string counts only if it is one or two digits, and anything else is treated as
        // type 1; "12" parses to 12 and falls to the text row.
        if (!TextUtils.isEmpty(newsData.getNewsType()) && newsData.getNewsType().matches("\\d{1,2}")) {
            newsType = Integer.parseInt(newsData.getNewsType());
        }
        int i;
        if (newsType <= 0 || newsType > 3) {
            i = 0;
        } else {
            // Types 2 and 3 always use the media layout (1), with an image cache collapsed by
            // setOnly, or an empty one when there is no image.
            if (newsType > 1) {
                i = 1;
                if (newsData.getItemImageUrlCahe() == null) {
                    if (!TextUtils.isEmpty(newsData.getNewsImage())) {
                        newsData.setItemImageUrlCahe(new ItemImageUrlCahe(newsData.getNewsImage(), newsData.getNewsImageName()).setOnly());
                    } else {
                        newsData.setItemImageUrlCahe(new ItemImageUrlCahe("", null).setOnly());
                    }
                }
            } else {
                // Type 1 without an image is plain text; with one, the cached ItemImageUrlCahe
                // decides between 2 for one image and 3 for several.
                if (TextUtils.isEmpty(newsData.getNewsImage())) {
                    i = 0;
                } else {
                    ItemImageUrlCahe iiuc = newsData.getItemImageUrlCahe();
                    if (iiuc == null) {
                        iiuc = new ItemImageUrlCahe(newsData.getNewsImage(), newsData.getNewsImageName());
                        newsData.setItemImageUrlCahe(iiuc);
                    }
                    i = iiuc.isSingle() ? 2 : 3;
                }
            }
        }
        // The result stays in 0..3, inside the range getViewTypeCount declares.
        return i;
    }
}
