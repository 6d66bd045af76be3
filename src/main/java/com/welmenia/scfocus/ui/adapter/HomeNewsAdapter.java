/*
 * Turns a list of NewsData into ListView rows for a home news feed with three sections: a top
 * block, a featured block and a 24-hour block, each with its own row layouts. For each position,
 * getItemViewType runs parseNewsType. That method reads the item's section code, numeric news type
 * and image field, may attach an ItemImageUrlCahe to the item, and returns one of the TYPE_
 * constants. When no recycled view is given, getView inflates a layout through createView and
 * builds the matching holder through createHolder, which stores itself as the view's tag so later
 * binds can read it back. The adapter also remembers the last banner holder, so stopBanner can
 * reach it, and the last holder bound to an item flagged first.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.ItemImageUrlCahe;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.adapter.holder.HomeNewsMultiMapHolder;
import com.welmenia.scfocus.ui.adapter.holder.HomeNewsMultiMapHolder24;
import com.welmenia.scfocus.ui.adapter.holder.HomeNewsSingleMapHolder;
import com.welmenia.scfocus.ui.adapter.holder.HomeNewsSingleMapHolder24;
import com.welmenia.scfocus.ui.adapter.holder.HomeNewsTextHolder;
import com.welmenia.scfocus.ui.adapter.holder.HomeNewsTextHolder24;
import com.welmenia.scfocus.ui.adapter.holder.NewsBannerHolder;
import com.welmenia.scfocus.ui.adapter.holder.NewsHeadLineHolder;
import com.welmenia.scfocus.utils.DataUtild;

import java.util.List;

/**
 * Every holder is stored and driven as a HomeNewsTextHolder through setData, setImage, doOther and
 * setOnToggleListener, so each class built in createHolder must be assignable to that type.
 */
public class HomeNewsAdapter extends BaseAbstractAdapter<NewsData> {

    // ItemType :置顶 精选 24小时
    public static final int ITEMTYPE_TOP = 0;
    /**
     * Section codes compared with NewsData.getItemType(): 0 is the top block, 1 the featured block
     * and 2 the 24-hour block. parseNewsType treats any other value like the 24-hour block, but
     * createView gives it the featured text layout.
     */
    public static final int ITEMTYPE_SIFT = 1;
    public static final int ITEMTYPE_HOUR_24 = 2;

    // TYPE
    public static final int TYPE_BANNER = -1;
    /**
     * Row view types returned by parseNewsType and switched on in createHolder and createView; the
     * ten values run from -1 to 8, the same count that getViewTypeCount reports.
     */
    public static final int TYPE_HEADLINE = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_MAP_SINGLE_V = 2;
    public static final int TYPE_MAP_SINGLE = 3;
    public static final int TYPE_MAP_MUTLTI = 4;

    /**
     * Types 5 to 8 are the 24-hour counterparts of TYPE_TEXT through TYPE_MAP_MUTLTI and pick the
     * layouts whose names end in _24.
     */
    public static final int TYPE_24_TEXT = 5;
    public static final int TYPE_24_MAP_SINGLE_V = 6;
    public static final int TYPE_24_MAP_SINGLE = 7;
    public static final int TYPE_24_MAP_MUTLTI = 8;

    /**
     * Replaced each time createHolder builds a banner holder, so it points at the most recently
     * created one; it is null until a banner row is first created.
     */
    private NewsBannerHolder tempBanner;
    /**
     * Assigned in getView whenever the bound item reports isFirst(), so after several such binds
     * it holds the last one; it stays null if no item does.
     */
    private HomeNewsTextHolder firstHolderTemp;
    /**
     * Handed to holders only inside createHolder, so a listener set after rows exist reaches only
     * holders created afterwards.
     */
    private HomeNewsTextHolder.OnToggleListener onToggleListener;

    public HomeNewsAdapter(Context context, List<NewsData> datas) {
        super(context, datas);
    }

    public void setOnToggleListener(HomeNewsTextHolder.OnToggleListener onToggleListener) {
        this.onToggleListener = onToggleListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public NewsData getItem(int position) {
        // No bounds or null check is made here; position must index an existing item.
        return datas.get(position);

    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id shifts when items are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HomeNewsTextHolder holder;
        if (convertView == null) {
            // The type is computed once and drives both the layout and the holder, so the two
            // always match for a fresh row.
            int itemViewType = getItemViewType(position);
            // The section code is passed separately because createView chooses layouts by section
            // first and by view type second.
            convertView = createView(itemViewType, datas.get(position).getItemType(), parent);
            holder = createHolder(itemViewType, convertView);
        } else {
            // A recycled view already carries the holder that createHolder stored with setTag, so
            // the holder's view lookups are not repeated.
            holder = (HomeNewsTextHolder) convertView.getTag();
        }

        if (datas != null && datas.get(position) != null) {
            // Binding order is data, then images, then doOther, which also receives the position
            // and the whole list.
            holder.setData(datas.get(position));
            holder.setImage(context, datas.get(position));
            holder.doOther(position, datas);
            if (datas.get(position).isFirst()) {
                firstHolderTemp = holder;
            }
            // Hands the bound position to the inherited callLoad, which decides whether more data
            // should be requested.
            callLoad(position);
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is recomputed from the item on every call, and on the first call for an item
        // with an image parseNewsType may attach an image cache to it.
        return parseNewsType(datas.get(position));
    }

    @Override
    public int getViewTypeCount() {
        return 10;
    }

    //region 加载更多....

    @Override
    public void addDatas(List<NewsData> datas) {
        // Null or empty pages are ignored, so no needless notifyDataSetChanged is issued.
        if (datas != null && datas.size() > 0) {
            this.datas.addAll(datas);
            // Notifying after the append makes the list query getCount again and rebind its
            // visible rows.
            this.notifyDataSetChanged();
        }
    }

    //endregion

    public HomeNewsTextHolder getFirstHolderTemp() {
        // May be null, and because views are recycled it may by now be bound to a different item.
        return firstHolderTemp;
    }

    public void stopBanner(){
        // Does nothing if no banner row has been created yet.
        if(tempBanner!=null){
            tempBanner.stopBanner();
        }
    }

    //region viewholder....

    /**
     * holder初始化...
     */
    protected HomeNewsTextHolder createHolder(int itemViewType, View convertView) {
        HomeNewsTextHolder holder;
        // Maps each view type to its holder class: both single-image featured types share one
        // holder, and unlisted values fall back to the plain text holder.
        switch (itemViewType) {
            case TYPE_HEADLINE:
                holder = new NewsHeadLineHolder(context, convertView);
                break;
            case TYPE_BANNER:
                holder = new NewsBannerHolder(context, convertView);
                // Kept so that stopBanner can reach this banner later.
                tempBanner = (NewsBannerHolder) holder;
                break;
            case TYPE_TEXT:
                holder = new HomeNewsTextHolder(context, convertView);
                break;
            case TYPE_MAP_SINGLE_V:
            case TYPE_MAP_SINGLE:
                holder = new HomeNewsSingleMapHolder(context, convertView);
                break;
            case TYPE_MAP_MUTLTI:
                holder = new HomeNewsMultiMapHolder(context, convertView);
                break;
            //24
            case TYPE_24_TEXT:
                holder = new HomeNewsTextHolder24(context, convertView);
                break;
            case TYPE_24_MAP_SINGLE_V:
                holder = new HomeNewsSingleMapHolder24(context, convertView);
                break;
            case TYPE_24_MAP_SINGLE:
                holder = new HomeNewsSingleMapHolder24(context, convertView);
                break;
            case TYPE_24_MAP_MUTLTI:
                holder = new HomeNewsMultiMapHolder24(context, convertView);
                break;
            default:
                holder = new HomeNewsTextHolder(context, convertView);
        }

        if (onToggleListener != null)
            holder.setOnToggleListener(onToggleListener);

        // getView reads this tag back when the view is recycled, so it must be set before the
        // holder is returned.
        convertView.setTag(holder);
        return holder;
    }

    /**
     * 解析类型...
     */
    protected int parseNewsType(NewsData data) {
        // A missing or empty news type counts as "1", and a non-numeric string makes
        // Integer.parseInt throw NumberFormatException. For example, a null newsType gives
        // dataType 1 and "-1" gives -1.
        int dataType = Integer.parseInt(TextUtils.isEmpty(data.getNewsType()) ? "1" : data.getNewsType());

        int itemViewType = -1;
        int datasItemType = data.getItemType();

        // In the top section only dataType -1 yields the banner; every other value, including the
        // default 1, yields the headline row.
        if (datasItemType == ITEMTYPE_TOP) {
            if (dataType == -1) {
                itemViewType = TYPE_BANNER;
            } else {
                itemViewType = TYPE_HEADLINE;
            }

        } else if (datasItemType == ITEMTYPE_SIFT) {
            // An image layout needs both a positive type and a non-empty image; otherwise the item
            // falls through to the text row.
            if (dataType > 0 && !TextUtils.isEmpty(data.getNewsImage())) {

                //视屏,专门处理
                if (DataUtild.isMediaNewsType(dataType)) {
                    // For media types the cache is built once with setOnly and kept on the item,
                    // so later calls skip building it, and the row is always the media
                    // single-image type.
                    if (data.getItemImageUrlCahe() == null) {
                        if (!TextUtils.isEmpty(data.getNewsImage())) {
                            data.setItemImageUrlCahe(new ItemImageUrlCahe(data.getNewsImage(), data.getNewsImageName()).setOnly());
                        } else {
                            data.setItemImageUrlCahe(new ItemImageUrlCahe("", null).setOnly());
                        }
                    }
                    itemViewType = TYPE_MAP_SINGLE_V;
                } else {
                    // Non-media items reuse an existing cache, which is built only on the first
                    // call for this item.
                    ItemImageUrlCahe itemImageUrlCahe = data.getItemImageUrlCahe();

                    if (itemImageUrlCahe == null) {
                        itemImageUrlCahe = new ItemImageUrlCahe(data.getNewsImage(), data.getNewsImageName());
                        data.setItemImageUrlCahe(itemImageUrlCahe);

                        // setOnly is applied to a cache that isSingle reports as not single only
                        // when dataType is not 1. For example, type 1 with a cache that is not
                        // single ends as TYPE_MAP_MUTLTI.
                        if (dataType != 1) {
                            //多排强制变单排大图
                            if (!itemImageUrlCahe.isSingle()) {
                                itemImageUrlCahe.setOnly();
                            }
                        }
                    }
                    // The choice is read from the cache on every call, so it no longer changes
                    // once the cache exists.
                    itemViewType = itemImageUrlCahe.isSingle() ? TYPE_MAP_SINGLE : TYPE_MAP_MUTLTI;
                }
            } else {
                itemViewType = TYPE_TEXT;
            }
        }
        else {
            // Any section other than top or featured lands here and gets the 24-hour types,
            // following the same rules as the featured branch.
            if (dataType > 0 && !TextUtils.isEmpty(data.getNewsImage())) {
                //视屏,专门处理
                if (DataUtild.isMediaNewsType(dataType)) {
                    if (data.getItemImageUrlCahe() == null) {
                        if (!TextUtils.isEmpty(data.getNewsImage())) {
                            data.setItemImageUrlCahe(new ItemImageUrlCahe(data.getNewsImage(), data.getNewsImageName()).setOnly());
                        } else {
                            data.setItemImageUrlCahe(new ItemImageUrlCahe("", null).setOnly());
                        }
                    }
                    itemViewType = TYPE_24_MAP_SINGLE_V;
                } else {
                    ItemImageUrlCahe itemImageUrlCahe = data.getItemImageUrlCahe();

                    if (itemImageUrlCahe == null) {
                        itemImageUrlCahe = new ItemImageUrlCahe(data.getNewsImage(), data.getNewsImageName());
                        data.setItemImageUrlCahe(itemImageUrlCahe);

                        if (dataType != 1) {
                            //多排强制变单排大图
                            if (!itemImageUrlCahe.isSingle()) {
                                itemImageUrlCahe.setOnly();
                            }
                        }
                    }
                    itemViewType = itemImageUrlCahe.isSingle() ? TYPE_24_MAP_SINGLE : TYPE_24_MAP_MUTLTI;
                }
            } else {
                itemViewType = TYPE_24_TEXT;
            }
        }

        return itemViewType;
    }

    /**
     * Inflates the row layout by section first and view type second; each inner switch has a
     * default that uses that section's text layout.
     */
    protected View createView(int itemViewType, int datasItemType, ViewGroup parent) {
        View view;

        if (datasItemType == ITEMTYPE_TOP) {
            switch (itemViewType) {
                case TYPE_BANNER:
                    view = LayoutInflater.from(context).inflate(R.layout.item_main_news_banner, parent, false);

                    // The banner height is fixed at 9/16 of the display width and truncated to an
                    // int. A 1080-pixel-wide display gives 1080 * 9 / 16 = 607.5, so the height is
                    // 607.
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    int height = (int) (width * 9.0f / 16.0f); //头图比例应该固定缩放。。16:9
                    // AbsListView.LayoutParams is the params type the list uses for its direct
                    // children; it replaces the size coming from the inflated layout.
                    view.setLayoutParams(new AbsListView.LayoutParams(width, height));
                    break;
                case TYPE_HEADLINE:
                default:
                    view = LayoutInflater.from(context).inflate(R.layout.item_main_news_topline, parent, false);
                    break;
            }
        } else if (datasItemType == ITEMTYPE_SIFT) {
            switch (itemViewType) {
                case TYPE_MAP_SINGLE_V:
                    view = LayoutInflater.from(context).inflate(R.layout.item_single_map_media, parent, false);
                    break;
                case TYPE_MAP_SINGLE:
                    view = LayoutInflater.from(context).inflate(R.layout.item_single_map, parent, false);
                    break;
                case TYPE_MAP_MUTLTI:
                    view = LayoutInflater.from(context).inflate(R.layout.item_multi_map, parent, false);
                    break;
                case TYPE_TEXT:
                default:
                    view = LayoutInflater.from(context).inflate(R.layout.item_single_txt, parent, false);
                    break;
            }
        } else if (datasItemType == ITEMTYPE_HOUR_24) {
            switch (itemViewType) {
                case TYPE_24_TEXT:
                    view = LayoutInflater.from(context).inflate(R.layout.item_single_txt_24, parent, false);
                    break;
                case TYPE_24_MAP_SINGLE_V:
                    view = LayoutInflater.from(context).inflate(R.layout.item_single_map_media_24, parent, false);
                    break;
                case TYPE_24_MAP_SINGLE:
                    view = LayoutInflater.from(context).inflate(R.layout.item_single_map_24, parent, false);
                    break;
                case TYPE_24_MAP_MUTLTI:
                    view = LayoutInflater.from(context).inflate(R.layout.item_multi_map_24, parent, false);
                    break;
                default:
                    view = LayoutInflater.from(context).inflate(R.layout.item_single_txt_24, parent, false);
            }
        } else {
            // Unknown section codes get the featured text layout.
            view = LayoutInflater.from(context).inflate(R.layout.item_single_txt, parent, false);
        }

        return view;
    }

    //endregion
}
