/*
 * Builds news feed rows with the same section and view-type rules as HomeNewsAdapter, and also
 * supplies sticky section headers through StickyListHeadersAdapter. getHeaderId uses the item's
 * section code as the header key, so adjacent items of one section share a header. getHeaderView
 * inflates or reuses a header row, fills it through HeaderHolder, and remembers the 24-hour header
 * view so callers can turn its arrow through setHeaderState. callLoad is overridden so that only
 * featured-section rows near the end of the list can ask the load-more listener for data. Holders
 * here get no toggle listener.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.jiongbull.jlog.JLog;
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
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.DataUtild;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Holders are driven as HomeNewsTextHolder, so every class built in createHolder must be
 * assignable to it; the sticky header methods read the same datas list as the rows.
 */
public class HomeNewsAdapter2 extends BaseAbstractAdapter<NewsData> implements StickyListHeadersAdapter {

    // ItemType :置顶 精选 24小时
    public static final int ITEMTYPE_TOP = 0;
    /**
     * Section codes compared with getItemType(): 0 top, 1 featured, 2 the 24-hour block. They also
     * serve as header ids, so they decide how rows are grouped under headers.
     */
    public static final int ITEMTYPE_SIFT = 1;
    public static final int ITEMTYPE_HOUR_24 = 2;

    // TYPE
    public static final int TYPE_BANNER = -1;
    /**
     * View types from -1 to 8; there are ten values, the same count getViewTypeCount reports.
     */
    public static final int TYPE_HEADLINE = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_MAP_SINGLE_V = 2;
    public static final int TYPE_MAP_SINGLE = 3;
    public static final int TYPE_MAP_MUTLTI = 4;

    public static final int TYPE_24_TEXT = 5;
    public static final int TYPE_24_MAP_SINGLE_V = 6;
    public static final int TYPE_24_MAP_SINGLE = 7;
    public static final int TYPE_24_MAP_MUTLTI = 8;

    /**
     * Points at the most recently created banner holder; null until a banner row is first created.
     */
    private NewsBannerHolder tempBanner;
    /**
     * Updated in getView whenever the bound item reports isFirst(); null if no such item has been
     * bound.
     */
    private HomeNewsTextHolder firstHolderTemp;
    /**
     * Set to the header view last bound for the 24-hour section; null until such a header is
     * shown.
     */
    private View hour24HeaderTemp;

    public HomeNewsAdapter2(Context context, List<NewsData> datas) {
        super(context, datas);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public NewsData getItem(int position) {
        return datas.get(position);

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HomeNewsTextHolder holder;
        if (convertView == null) {
            // The type is computed once and used for both the layout and the holder, keeping them
            // in step for a fresh row.
            int itemViewType = getItemViewType(position);
            convertView = createView(itemViewType, datas.get(position).getItemType(), parent);
            holder = createHolder(itemViewType, convertView);
        } else {
            // Recycled views carry the holder that createHolder stored with setTag.
            holder = (HomeNewsTextHolder) convertView.getTag();
        }

        if (datas != null && datas.get(position) != null) {
            // Binds data, then images, then doOther with the position and the full list.
            holder.setData(datas.get(position));
            holder.setImage(context, datas.get(position));
            holder.doOther(position, datas);
            if (datas.get(position).isFirst()) {
                firstHolderTemp = holder;
            }
            // Goes to the overridden callLoad below, so only featured rows near the end can start
            // a load.
            callLoad(position);
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Recomputed per call; the first call for an item with an image may attach an image cache
        // to it.
        return parseNewsType(datas.get(position));
    }

    @Override
    public int getViewTypeCount() {
        return 10;
    }

    //region 加载更多....

    @Override
    public void addDatas(List<NewsData> datas) {
        // Null or empty pages are ignored and trigger no refresh.
        if (datas != null && datas.size() > 0) {
            this.datas.addAll(datas);
            this.notifyDataSetChanged();
        }
    }

    //endregion

    public HomeNewsTextHolder getFirstHolderTemp() {
        return firstHolderTemp;
    }

    public View getHour24HeaderTemp() {
        // May be a recycled view now showing another section's header, since header views are
        // reused.
        return hour24HeaderTemp;
    }

    public void stopBanner() {
        // Does nothing when no banner row has been created.
        if (tempBanner != null) {
            tempBanner.stopBanner();
        }
    }

    @Override
    protected void callLoad(int position) {
        // Nothing happens when there is no more data, a load is already in progress, or no
        // listener is registered.
        if (hasMore && !isLoadingMore && loadMoreListener != null) {
            // The margin depends on list size: above moreOrLessLimit items loadLimitMore is used,
            // otherwise loadLimitLess.
            int loadingLimit = datas.size() > moreOrLessLimit ? loadLimitMore : loadLimitLess;

            // For example, with 40 items and a margin of 5, positions from 40 - 5 - 1 = 34 onward
            // qualify.
            if (position >= (datas.size() - loadingLimit - 1)) {
                // The listener's return value is stored in isLoadingMore, so while it stays true
                // this method makes no further requests.
                if (isCanLoadMore(position))
                    isLoadingMore = loadMoreListener.OnAutoLoadMore(HomeNewsAdapter2.this, datas);
            }
        }
    }

    // only 精选 items trigger loading more
    protected boolean isCanLoadMore(int position) {
        // Rows from the top or 24-hour sections never trigger a load, even at the end of the list.
        return datas.get(position).getItemType() == ITEMTYPE_SIFT;
    }

    //region viewholder....

    /**
     * holder初始化...
     */
    protected HomeNewsTextHolder createHolder(int itemViewType, View convertView) {
        HomeNewsTextHolder holder;
        // Both single-image featured types share one holder, and unlisted values fall back to the
        // plain text holder.
        switch (itemViewType) {
            case TYPE_HEADLINE:
                holder = new NewsHeadLineHolder(context, convertView);
                break;
            case TYPE_BANNER:
                holder = new NewsBannerHolder(context, convertView);
                // Kept so stopBanner can reach this banner later.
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
        // getView reads this tag back when the view is recycled.
        convertView.setTag(holder);
        return holder;
    }

    /**
     * 解析类型...
     */
    protected int parseNewsType(NewsData data) {
        // An empty or missing news type counts as "1", and a non-numeric value throws
        // NumberFormatException from Integer.parseInt.
        int dataType = Integer.parseInt(TextUtils.isEmpty(data.getNewsType()) ? "1" : data.getNewsType());

        int itemViewType = -1;
        int datasItemType = data.getItemType();

        // In the top section only dataType -1 gives the banner; any other value gives the
        // headline.
        if (datasItemType == ITEMTYPE_TOP) {
            if (dataType == -1) {
                itemViewType = TYPE_BANNER;
            } else {
                itemViewType = TYPE_HEADLINE;
            }

        } else if (datasItemType == ITEMTYPE_SIFT) {
            // An image layout needs a positive type and a non-empty image; otherwise the row is
            // text.
            if (dataType > 0 && !TextUtils.isEmpty(data.getNewsImage())) {

                //视屏,专门处理
                if (DataUtild.isMediaNewsType(dataType)) {
                    // A media item's cache is built once with setOnly, so the row is always the
                    // media single-image type.
                    if (data.getItemImageUrlCahe() == null) {
                        if (!TextUtils.isEmpty(data.getNewsImage())) {
                            data.setItemImageUrlCahe(new ItemImageUrlCahe(data.getNewsImage(), data.getNewsImageName()).setOnly());
                        } else {
                            data.setItemImageUrlCahe(new ItemImageUrlCahe("", null).setOnly());
                        }
                    }
                    itemViewType = TYPE_MAP_SINGLE_V;
                } else {
                    // A cache already on the item is reused; the branch below runs only on the
                    // first call.
                    ItemImageUrlCahe itemImageUrlCahe = data.getItemImageUrlCahe();

                    if (itemImageUrlCahe == null) {
                        itemImageUrlCahe = new ItemImageUrlCahe(data.getNewsImage(), data.getNewsImageName());
                        data.setItemImageUrlCahe(itemImageUrlCahe);

                        // setOnly is applied to a cache that is not single only when dataType is
                        // not 1; a type-1 item can still end as TYPE_MAP_MUTLTI.
                        if (dataType != 1) {
                            //多排强制变单排大图
                            if (!itemImageUrlCahe.isSingle()) {
                                itemImageUrlCahe.setOnly();
                            }
                        }
                    }
                    itemViewType = itemImageUrlCahe.isSingle() ? TYPE_MAP_SINGLE : TYPE_MAP_MUTLTI;
                }
            } else {
                itemViewType = TYPE_TEXT;
            }
        }
        else {
            // Every section other than top or featured gets the 24-hour types, under the same
            // rules as the featured branch.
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
                    // The layout follows whatever the cache reports, so it stays fixed once the
                    // cache exists.
                    itemViewType = itemImageUrlCahe.isSingle() ? TYPE_24_MAP_SINGLE : TYPE_24_MAP_MUTLTI;
                }
            } else {
                itemViewType = TYPE_24_TEXT;
            }
        }

        return itemViewType;
    }

    protected View createView(int itemViewType, int datasItemType, ViewGroup parent) {
        View view;

        // Layouts are chosen by section first and then by view type, with a text layout as each
        // section's default.
        if (datasItemType == ITEMTYPE_TOP) {
            switch (itemViewType) {
                case TYPE_BANNER:
                    view = LayoutInflater.from(context).inflate(R.layout.item_main_news_banner, parent, false);

                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    int width = wm.getDefaultDisplay().getWidth();
                    // Height is 9/16 of the display width, truncated: a 720-pixel width gives 405.
                    int height = (int) (width * 9.0f / 16.0f); //头图比例应该固定缩放。。16:9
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
            // Unknown section codes use the featured text layout.
            view = LayoutInflater.from(context).inflate(R.layout.item_single_txt, parent, false);
        }
        return view;
    }

    //endregion

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Both the header's look and its id come from this item's section code.
        int pandean = datas.get(position).getItemType();

        HeaderHolder holder;
        if (convertView == null) {
            // inits stores the holder as the view's tag, which is how the else branch gets it
            // back.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_header, parent, false);
            holder = new HeaderHolder();
            holder.inits(convertView);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }

        // Top-section items (0) get their header body hidden; sections above 0 show it.
        if (pandean > ITEMTYPE_TOP) {
            holder.all.setVisibility(View.VISIBLE);

            // The 24-hour header shows the arrow image and hides the divider line, and the
            // featured header does the reverse.
            if (pandean == ITEMTYPE_HOUR_24) {
                holder.right.setVisibility(View.VISIBLE);
                holder.title.setText(R.string.header_24);
                holder.line.setVisibility(View.GONE);
                // Recorded on each bind so callers of getHour24HeaderTemp get the latest 24-hour
                // header view.
                hour24HeaderTemp = convertView;
            } else {
                holder.title.setText(R.string.header_sift);
                holder.line.setVisibility(View.VISIBLE);
                holder.right.setVisibility(View.GONE);
            }

        } else {
            holder.all.setVisibility(View.GONE);
        }
        // Logs at error level on every header bind, with the section code and position.
        JLog.e("header  itemType:" + pandean + "  data pos:" + position);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the section code, so a header covers each run of adjacent rows from one
        // section.
        return datas.get(position).getItemType();
    }

    /**
     * convertView must be a view from getHeaderView, such as getHour24HeaderTemp(), because its
     * tag is cast to HeaderHolder.
     */
    public void setHeaderState(View convertView, boolean isHeaderCollapsed) {
        HeaderHolder holder = (HeaderHolder) convertView.getTag();
        holder.setState(isHeaderCollapsed);
    }

    /**
     * Caches one header view's children and the arrow's collapsed flag, so rebinding needs no view
     * lookups.
     */
    private class HeaderHolder {
        CustomFontTextView title;
        ImageView right;
        ViewGroup all;
        View line;
        /**
         * Starts false, so a first setState(false) changes nothing.
         */
        boolean isCollapsed;

        public void inits(View view) {
            title = (CustomFontTextView) view.findViewById(R.id.item_home_header_title);
            right = (ImageView) view.findViewById(R.id.item_home_header_right_img);
            all = (ViewGroup) view.findViewById(R.id.item_header_all);
            line = view.findViewById(R.id.item_home_line);
            // The tag links this holder to the header view, for both recycling and setHeaderState.
            view.setTag(this);
        }

        public void setState(boolean isCollapsed ) {
            // Rotation is applied only when the state changes, so repeated calls with the same
            // value do nothing.
            if(this.isCollapsed != isCollapsed) {
                this.isCollapsed = isCollapsed;
                //更换箭头。
                if (isCollapsed) {
                    // Collapsed turns the arrow 180 degrees, and expanded sets it back to 0.
                    right.setRotation(180);
                } else {
                    right.setRotation(0);
                }
            }
        }
    }

}
