/*
 * Adapts a list of NewsData into rows for a sticky-header list and picks one of eight row layouts
 * for each item. getItemViewType runs parseNewsType, which sorts the item into text, media single
 * image, single image or multi image (0 to 3) and may attach an ItemImageUrlCahe to it. It then
 * adds 4 when the time roller is on. getView inflates a layout for that type, stores a matching
 * holder as the view tag, and binds text and then images; the image holders read the cache that
 * parseNewsType attached. Header views are inflated here, but their ids and content come from the
 * Hour24BaseHeader, which falls back to a default when none is given.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.ItemImageUrlCahe;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 24小时要闻的临时adapter
 *
 */

public class TempHour24Adapter extends BaseAdapter implements StickyListHeadersAdapter{
    private Context context;
    private List<NewsData> datas;
    private Hour24BaseHeader<NewsData> header;
    /**
     * When true, every row uses the _24 layouts that carry top and bottom timeline lines, and
     * every view type shifts up by 4.
     */
    private boolean isShowTimeRoller;
    /**
     * Chooses the home header layout; it is read only when a header view is first inflated.
     */
    private boolean isHome24;


    public TempHour24Adapter(Context context, List<NewsData> datas) {
        // Passes a null header, so setHeader installs the default SingleHour24Header.
        this(context,datas,null);
    }

    public TempHour24Adapter(Context context, List<NewsData> datas, Hour24BaseHeader<NewsData> header) {
        this.context = context;
        this.datas = datas;
        setHeader(header);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A recycled header keeps the layout it was inflated with, so changing isHome24 later
        // affects only newly inflated headers.
        if(convertView==null){
            if(isHome24) {
                convertView = LayoutInflater.from(context).inflate(R.layout.h24_title_home, parent, false);
            }
            else{
                convertView = LayoutInflater.from(context).inflate(R.layout.h24_title, parent, false);
            }
        }
        // Filling the header is left to the header object, which gets the item at this position.
        header.bindHeader(convertView,position,datas.get(position));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Adjacent rows whose ids match share one sticky header, so the grouping rule lives
        // entirely in the header object's getHeaderId.
        return header.getHeaderId(position,datas.get(position));
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return datas!=null?datas.size():0;
    }

    @Override
    public NewsData getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BaseIHolder baseIHolder;
        if(view==null){
            // A new view is built for this position's type; a recycled view already carries its
            // holder as the tag, and ListView only passes back a view of the same type.
            int itemType = getItemViewType(position);
            view = createView(itemType,parent);
            baseIHolder = createHolder(itemType,view);
        }else{
            baseIHolder  = (BaseIHolder) view.getTag();
        }

        // Text is bound first, then images; for text rows setImage does nothing.
        baseIHolder.setData(datas.get(position));
        baseIHolder.setImage(datas.get(position));

        // The roller holder is stored under its own tag key, so it is present on any view inflated
        // while the roller was on.
        if(isShowTimeRoller){
            TimeRollerHolder trh = (TimeRollerHolder) view.getTag(R.id.item_time_roller_tag);
            // Lines are enabled only between neighbouring rows: with three rows, position 0
            // disables its top line, position 2 disables its bottom line, and position 1 enables
            // both.
            trh.enableBottom(position<datas.size()-1);
            trh.enableTop(position>0);
        }


        return view;

    }

    public void setHeader(Hour24BaseHeader<NewsData> header) {
        // A null header falls back to SingleHour24Header, so header is never null after
        // construction.
        this.header = header==null?new SingleHour24Header():header;
    }

    //************************类型部分********************************************************************
    @Override
    public int getItemViewType(int position) {
        // Runs parseNewsType on every call, which also attaches an image cache to the item when
        // one is needed.
        int type = parseNewsType(datas.get(position));
        if(isShowTimeRoller){
            // Shifts to the roller layouts: a multi image item (3) becomes 7 and a text item (0)
            // becomes 4.
            type+=4;
        }
        return type;
    }

    /**
     * Must cover both ranges, because ListView keeps one recycle pool per type and getItemViewType
     * returns 0 to 7.
     */
    @Override
    public int getViewTypeCount() {
        //0,1,2,3   4,5,6,7
        return 8;
    }

    public void setShowTimeRoller(boolean showTimeRoller) {

        // Notifies only on a real change, so the list rebinds every row with the shifted types.
        if(showTimeRoller != isShowTimeRoller) {
            isShowTimeRoller = showTimeRoller;
            notifyDataSetChanged();
        }
    }

    public boolean isShowTimeRoller() {
        return isShowTimeRoller;
    }

    public void setHome24(boolean home24) {
        // Does not notify the list; set it before headers are first created.
        isHome24 = home24;
    }

    /**
     * 解析item的类型
     * 0,无图  1,单图(媒体)  2,单图  3,多图
     * @return 0,1,2,3
     */
    private int parseNewsType(NewsData newsData){
        // getNewsType() must hold a decimal integer; otherwise parseInt throws. Values outside
        // 1..3 count as text-only. Types 2 and 3 map to the media single-image row, or to text when
        // the image field is empty. Type 1 maps to
        // text, single or multi image, depending on the image field.
        int newsType = Integer.parseInt(newsData.getNewsType());
        int result = 3;
        if(newsType<=0||newsType>3){
            result = 0;
        }else if(newsType>1){
            // Types 2 and 3 get a cache marked by setOnly, built once per item, because
            // SingleMapHolder later reads its first URL; an item with no image gets no cache and
            // stays a text row.
            if (!TextUtils.isEmpty(newsData.getNewsImage())&&newsData.getItemImageUrlCahe()==null){
                newsData.setItemImageUrlCahe(new ItemImageUrlCahe(newsData.getNewsImage(),newsData.getNewsImageName()).setOnly());
            }
            // Example: newsType "2" with an image gives 1, item_single_map_media, or 5 when the
            // roller is on.
            result = TextUtils.isEmpty(newsData.getNewsImage())?0:1;
        }else{
            if(TextUtils.isEmpty(newsData.getNewsImage())){
                result = 0;
            }else{
                // The cache is created once and stored on the item, so later calls for the same
                // item reuse it; its isSingle answer chooses single image (2) or multi image (3).
                ItemImageUrlCahe iiuc= newsData.getItemImageUrlCahe();
                if(iiuc==null){
                    iiuc=new ItemImageUrlCahe(newsData.getNewsImage(),newsData.getNewsImageName());
                    newsData.setItemImageUrlCahe(iiuc);
                }
                result = iiuc.isSingle()?2:3;
            }
        }
        return result;
    }

    private View createView(int type,ViewGroup parent){
        View view;
        // Types 4 to 7 use the _24 layouts and also attach a TimeRollerHolder, which getView reads
        // when the roller is on.
        switch (type) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_single_txt, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_single_map_media, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_single_map, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_multi_map, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.item_single_txt_24, parent, false);
                view.setTag(R.id.item_time_roller_tag,new TimeRollerHolder(view));
                break;
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.item_single_map_media_24, parent, false);
                view.setTag(R.id.item_time_roller_tag,new TimeRollerHolder(view));
                break;
            case 6:
                view = LayoutInflater.from(context).inflate(R.layout.item_single_map_24, parent, false);
                view.setTag(R.id.item_time_roller_tag,new TimeRollerHolder(view));
                break;
            case 7:
                view = LayoutInflater.from(context).inflate(R.layout.item_multi_map_24, parent, false);
                view.setTag(R.id.item_time_roller_tag,new TimeRollerHolder(view));
                break;
            default:
                // Falls back to a text row whose style matches the current roller flag.
                if(isShowTimeRoller) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_single_txt_24, parent, false);
                    view.setTag(R.id.item_time_roller_tag,new TimeRollerHolder(view));
                }else{
                    view = LayoutInflater.from(context).inflate(R.layout.item_single_txt, parent, false);
                }
                break;
        }
        return view;
    }

    /**
     * Text types (0, 4 and any other) get a BaseIHolder; single image types 1, 2, 5 and 6 share
     * SingleMapHolder, and 3 and 7 use MultiMapHolder.
     */
    private BaseIHolder createHolder(int type,View view){
        BaseIHolder bih;
        switch (type){
            case 1:bih = new SingleMapHolder(view);
                break;
            case 2:bih = new SingleMapHolder(view);
                break;
            case 3:bih = new MultiMapHolder(view);
                break;
            case 5:bih = new SingleMapHolder(view);
                break;
            case 6:bih = new SingleMapHolder(view);
                break;
            case 7:bih = new MultiMapHolder(view);
                break;
            default:
                bih = new BaseIHolder(view);
        }
        // Stored under the default tag so getView can recover it from recycled views; the roller
        // holder uses a separate key, so the two do not clash.
        view.setTag(bih);
        return bih;

    }

    //******************************************ViewHolder部分**************************************
    private class SingleMapHolder extends  BaseIHolder{
        ImageView iv;
        public SingleMapHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.item_img);

        }

        /**
         * Loads the first URL of the item's image cache into item_img; the cache must already have
         * been set by parseNewsType.
         */
        @Override
         public void setImage(NewsData data){
            Glide.with(context).load(data.getItemImageUrlCahe().getFirstUrl()).into(iv);
        }

    }

    private class MultiMapHolder extends BaseIHolder{
        ImageView iv1,iv2,iv3;
        public MultiMapHolder(View view) {
            super(view);
            iv1 = (ImageView) view.findViewById(R.id.item_img1);
            iv2 = (ImageView) view.findViewById(R.id.item_img2);
            iv3 = (ImageView) view.findViewById(R.id.item_img3);
        }

        @Override
        public void setImage(NewsData data) {
            // When the array is non-null it must hold at least three URLs, one for each image
            // view; with a null array nothing is loaded.
            String[] urls = data.getItemImageUrlCahe().getMultiUrls();
            if(urls!=null){
                Glide.with(context).load(urls[0]).into(iv1);
                Glide.with(context).load(urls[1]).into(iv2);
                Glide.with(context).load(urls[2]).into(iv3);
            }
        }
    }

    /**
     * Holds the title, channel and time views shared by every row layout.
     */
    private class BaseIHolder{
        CustomFontTextView title;
        CustomFontTextView catname;
        CustomFontTextView time;

        public BaseIHolder(View view) {
            title = (CustomFontTextView) view.findViewById(R.id.item_news_title);
            catname = (CustomFontTextView) view.findViewById(R.id.item_news_catname);
            time = (CustomFontTextView) view.findViewById(R.id.item_news_time);
        }

        /**
         * Text rows have no image, so the base version does nothing.
         */
        public void setImage(NewsData data){

        }

        /**
         * Only the title and channel name are written here.
         */
        public void setData(NewsData data){
            title.setText(data.getNewsTitle());
            catname.setText(data.getChannelName());
        }
    }

    /**
     * Wraps the two connector lines of the roller layouts; their enabled state is the only thing
     * it changes.
     */
    private class TimeRollerHolder{
        View topLine;
        View bottomLine;
        public TimeRollerHolder(View view) {
            topLine = view.findViewById(R.id.line_top);
            bottomLine = view.findViewById(R.id.line_normal);
        }

        public void enableTop(boolean enable){
            topLine.setEnabled(enable);
        }

        public void enableBottom(boolean enable){
            bottomLine.setEnabled(enable);
        }
    }

}
