/*
 * Shows a home news feed in a RecyclerView with sticky section headers, choosing one of ten row
 * layouts per NewsData. getItemViewType calls parseNewsType, which maps each item's item type and
 * news type to a view type and may attach an image cache to the item. onCreateViewHolders then
 * builds the matching layout and holder from that view type. Binding fills the holder, hides
 * 24-hour rows while isCollapse24 is set, and calls callLoad to request more data near the end of
 * the list. Headers are grouped by item type, and the first 24-hour header can be reported to an
 * IOn24HeaderShowed listener.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.welmenia.scfocus.ui.adapter.holder.HomeHeaderHolder;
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
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class HomeNewsRecylerAdapter extends BaseRecylerAbsAdapter<HomeNewsTextHolder,NewsData> implements StickyRecyclerHeadersAdapter<HomeHeaderHolder>{

    /**
     * View types returned by getItemViewType; each 24-hour variant is its plain counterpart plus 4
     * (TYPE_TEXT 1 becomes TYPE_24_TEXT 5), and only the banner uses -1.
     */
    public static final int TYPE_BANNER = -1;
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
     * Values of NewsData.getItemType; getHeaderId returns them too, so every row with the same
     * item type shares one sticky header.
     */
    public static final int ITEMTYPE_TOP = 0;
    public static final int ITEMTYPE_SIFT = 1;
    public static final int ITEMTYPE_HOUR_24 = 2;
    /**
     * Gates two things: capturing first24ViewTemp during binding and posting the on24HeaderShowed
     * callback when a 24-hour header binds.
     */
    private boolean isFirstHeaderShowed = true;
    private  IOn24HeaderShowed on24HeaderShowed;

    /**
     * Holds the most recently bound holder whose item reports isFirst(); each such bind overwrites
     * it.
     */
    private HomeNewsTextHolder firstHolderTemp;
    /**
     * Holds the last NewsBannerHolder created, so stopBanner can reach it; it stays null until a
     * banner row is created.
     */
    private NewsBannerHolder tempBanner;
    /**
     * first24ViewTemp is set once, from the first 24-hour row bound while isFirstHeaderShowed is
     * true; hour24HeaderTemp is the most recently bound 24-hour header.
     */
    private View first24ViewTemp,hour24HeaderTemp;
    /**
     * When true, 24-hour rows are bound as GONE and headers get this state through setState.
     */
    private boolean isCollapse24;

    public HomeNewsRecylerAdapter(Context context, List<NewsData> datas) {
        super(context, datas);
    }

    @Override
    public NewsData getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids shift whenever items are inserted ahead of a row.
        return i;
    }

    @Override
    public HomeNewsTextHolder onCreateViewHolders(ViewGroup viewGroup, int viewType) {
        // viewType comes from parseNewsType, so createView and createHolder must agree on each
        // type; unknown types fall back to the plain text layout and holder.
        View v=createView(viewType, viewGroup);
        HomeNewsTextHolder hth = createHolder(viewType,v);
        return hth;
    }

    @Override
    public void onBindViewHolders(HomeNewsTextHolder homeNewsTextHolder, int i) {
        // A null list or a null item at this position leaves the holder with its previous contents
        // and skips callLoad.
        if(datas!=null&&datas.get(i)!=null){
            NewsData nd = datas.get(i);
            homeNewsTextHolder.setData(nd);
            homeNewsTextHolder.setImage(context,nd);
            homeNewsTextHolder.doOther(i,datas);
            if(datas.get(i).isFirst()){
                this.firstHolderTemp=homeNewsTextHolder;
            }
            if(nd.getItemType()==ITEMTYPE_HOUR_24){
                // The null check keeps only the first qualifying view, even after more 24-hour
                // rows are bound later.
                if(isFirstHeaderShowed&&first24ViewTemp==null){
                    first24ViewTemp=homeNewsTextHolder.itemView;
                }
                // Collapse is applied at bind time only, so changing isCollapse24 affects a row
                // once it is bound again.
                homeNewsTextHolder.getIteView().setVisibility(isCollapse24?View.GONE:View.VISIBLE);
            }
            // Every bound position may trigger a load-more request, so scrolling near the end is
            // what drives paging.
            callLoad(i);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return parseNewsType(datas.get(position));
    }

    @Override
    public void addDatas(List<NewsData> newDatas) {
        // A null or empty batch is ignored; otherwise the batch is appended and the whole list is
        // redrawn, not just the inserted range.
        if(newDatas!=null&&newDatas.size()>0){
            datas.addAll(newDatas);
            this.notifyDataSetChanged();
        }
    }

    public HomeNewsTextHolder getFirstHolderTemp() {
        return firstHolderTemp;
    }

    public View getHour24HeaderTemp() {
        return hour24HeaderTemp;
    }

    public void stopBanner(){
        // Does nothing when no banner row has been created yet.
        if(tempBanner!=null)
            tempBanner.stopBanner();
    }

    @Override
    protected void callLoad(int pos) {
        // The listener's return value becomes isLoadingMore, so returning true blocks further
        // requests until that flag is cleared.
        if (hasMore && !isLoadingMore && loadMoreListener != null) {
            // Picks the larger or smaller prefetch margin by list size; with 20 items and a limit
            // of 5, binding any position from 14 upward qualifies.
            int loadLimit =  datas.size()>moreOrLessLimit?loadLimitMore:loadLimitLess;
            // 预处理，预加载
            if (pos >= datas.size() - loadLimit-1) {
                //对应后作判断
                if (isCanLoadMore(pos)) {
                    isLoadingMore = loadMoreListener.OnAutoLoadMore(this, datas);
                }
            }
        }
    }

    public boolean isCollapse24() {
        return isCollapse24;
    }

    public HomeNewsRecylerAdapter setCollapse24(boolean collapse24) {
        isCollapse24 = collapse24;
        return this;
    }

    protected boolean isCanLoadMore(int pos) {
        // Only rows of ITEMTYPE_SIFT can start a load, so binding banner, headline or 24-hour rows
        // near the end never requests more.
        return datas.get(pos).getItemType()==ITEMTYPE_SIFT;
    }

    protected HomeNewsTextHolder createHolder(int type, View v) {
        HomeNewsTextHolder bih;
        switch (type) {
            case TYPE_TEXT:
                bih = new HomeNewsTextHolder(context, v);
                break;
            case TYPE_BANNER:
                bih = new NewsBannerHolder(context, v);
                // Keeping the reference lets stopBanner reach the banner holder after creation.
                tempBanner= (NewsBannerHolder) bih;
                break;
            case TYPE_HEADLINE:
                bih = new NewsHeadLineHolder(context, v);
                break;
            case TYPE_MAP_MUTLTI:
                bih = new HomeNewsMultiMapHolder(context, v);
                break;
            case TYPE_MAP_SINGLE:
                bih = new HomeNewsSingleMapHolder(context, v);
                break;
            case TYPE_MAP_SINGLE_V:
                bih = new HomeNewsSingleMapHolder(context, v);
                break;
            case TYPE_24_TEXT:
                bih = new HomeNewsTextHolder24(context, v);
                break;
            case TYPE_24_MAP_MUTLTI:
                bih = new HomeNewsMultiMapHolder24(context, v);
                break;
            case TYPE_24_MAP_SINGLE_V:
                bih = new HomeNewsSingleMapHolder24(context, v);
                break;
            case TYPE_24_MAP_SINGLE:
                bih = new HomeNewsSingleMapHolder24(context, v);
                break;
            default:
                bih = new HomeNewsTextHolder(context, v);
                break;
        }
        // The holder is stored as the view's tag, so code that has only the item view can get the
        // holder back.
        v.setTag(bih);
        return bih;
    }

    protected View createView(int type, ViewGroup viewGroup) {
        View v ;
        switch (type) {
            case TYPE_TEXT:
                v = LayoutInflater.from(context).inflate(R.layout.item_single_txt, viewGroup, false);
                break;
            case TYPE_BANNER:
                v = LayoutInflater.from(context).inflate(R.layout.item_main_news_banner, viewGroup, false);
                // The banner is sized to the full display width at a 16:9 ratio; a 1080-pixel
                // width gives a height of 607 after the int cast.
                WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
                int w = wm.getDefaultDisplay().getWidth();
                int h = (int) (w*9.0f/16);
                v.setLayoutParams(new AbsListView.LayoutParams(w,h));
                break;
            case TYPE_HEADLINE:
                v = LayoutInflater.from(context).inflate(R.layout.item_main_news_topline, viewGroup, false);
                break;
            case TYPE_MAP_MUTLTI:
                v = LayoutInflater.from(context).inflate(R.layout.item_multi_map, viewGroup, false);
                break;
            case TYPE_MAP_SINGLE:
                v = LayoutInflater.from(context).inflate(R.layout.item_single_map, viewGroup, false);
                break;
            case TYPE_MAP_SINGLE_V:
                v = LayoutInflater.from(context).inflate(R.layout.item_single_map_media, viewGroup, false);
                break;
            case TYPE_24_TEXT:
                v = LayoutInflater.from(context).inflate(R.layout.item_single_txt_24, viewGroup, false);
                break;
            case TYPE_24_MAP_MUTLTI:
                v = LayoutInflater.from(context).inflate(R.layout.item_multi_map_24, viewGroup, false);
                break;
            case TYPE_24_MAP_SINGLE_V:
                v = LayoutInflater.from(context).inflate(R.layout.item_single_map_media_24, viewGroup, false);
                break;
            case TYPE_24_MAP_SINGLE:
                v = LayoutInflater.from(context).inflate(R.layout.item_single_map_24, viewGroup, false);
                break;
            default:
                v = LayoutInflater.from(context).inflate(R.layout.item_single_txt, viewGroup, false);
                break;
        }

        return v;
    }

    protected int parseNewsType(NewsData newsData) {
        // An empty news type counts as "1"; any other value must be numeric or parseInt throws
        // NumberFormatException.
        int dataType = Integer.parseInt(TextUtils.isEmpty(newsData.getNewsType())?"1":newsData.getNewsType());
        int type = -1;
        switch (newsData.getItemType()){
            // Top items become a banner when the news type is -1, and a headline otherwise.
            case ITEMTYPE_TOP:
                if(dataType==-1)
                    type=TYPE_BANNER;
                else
                    type=TYPE_HEADLINE;
                break;
            case ITEMTYPE_SIFT:
                // Picture layouts need a positive news type and a non-empty image; anything else
                // falls through to the text layout.
                if(dataType>0&&!TextUtils.isEmpty(newsData.getNewsImage())) {
                    // Media news types always get the single-media layout, and a cache created
                    // here is passed through setOnly().
                    if(DataUtild.isMediaNewsType(dataType)){
                        if(newsData.getItemImageUrlCahe()==null)
                            if(!TextUtils.isEmpty(newsData.getNewsImage()))
                                newsData.setItemImageUrlCahe(new ItemImageUrlCahe(newsData.getNewsImage(), newsData.getNewsImageName()).setOnly());
                            else
                                newsData.setItemImageUrlCahe(new ItemImageUrlCahe("",null).setOnly());
                        type=TYPE_MAP_SINGLE_V;
                    }else {
                        // The cache is built once and stored on the item, so later calls for the
                        // same item reuse its isSingle() result.
                        ItemImageUrlCahe cahe = newsData.getItemImageUrlCahe();
                        if (cahe == null){
                            cahe=new ItemImageUrlCahe(newsData.getNewsImage(), newsData.getNewsImageName());
                            newsData.setItemImageUrlCahe(cahe);
                            // For any news type other than 1, a new cache that is not single gets
                            // setOnly() before the layout is chosen.
                            if(dataType!=1&&!cahe.isSingle())
                                cahe.setOnly();
                        }
                        type = cahe.isSingle() ? TYPE_MAP_SINGLE : TYPE_MAP_MUTLTI;
                    }
                }
                else
                    type=TYPE_TEXT;
                break;
            default:
                // every other item type is laid out as 24-hour news
                if(dataType>0&&!TextUtils.isEmpty(newsData.getNewsImage())) {
                    // Same decisions as the ITEMTYPE_SIFT branch, but they yield the 24-hour view
                    // types.
                    if(DataUtild.isMediaNewsType(dataType)){
                        if(newsData.getItemImageUrlCahe()==null)
                            if(!TextUtils.isEmpty(newsData.getNewsImage()))
                                newsData.setItemImageUrlCahe(new ItemImageUrlCahe(newsData.getNewsImage(), newsData.getNewsImageName()).setOnly());
                            else
                                newsData.setItemImageUrlCahe(new ItemImageUrlCahe("",null).setOnly());
                        type=TYPE_24_MAP_SINGLE_V;
                    }else {
                        ItemImageUrlCahe cahe = newsData.getItemImageUrlCahe();
                        if (cahe == null){
                            cahe=new ItemImageUrlCahe(newsData.getNewsImage(), newsData.getNewsImageName());
                            newsData.setItemImageUrlCahe(cahe);
                            if(dataType!=1&&!cahe.isSingle())
                                cahe.setOnly();
                        }
                        type = cahe.isSingle() ? TYPE_24_MAP_SINGLE : TYPE_24_MAP_MUTLTI;
                    }
                }
                else
                    type=TYPE_24_TEXT;
                break;
        }
        return type;
    }

    @Override
    public long getHeaderId(int i) {
        // Consecutive rows with equal item types share one sticky header; the header changes where
        // the item type changes.
        return datas.get(i).getItemType();
    }

    @Override
    public HomeHeaderHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return new HomeHeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_home_header,viewGroup,false));
    }

    @Override
    public void onBindHeaderViewHolder(HomeHeaderHolder hh, int position) {
        final int type=datas.get(position).getItemType();
        // Top items (item type 0) and any negative item type get a hidden header.
        if(type<=0)
            hh.all.setVisibility(View.GONE);
        else{
            hh.all.setVisibility(View.VISIBLE);
            if(type==ITEMTYPE_HOUR_24){
                hh.right.setVisibility(View.VISIBLE);
                hh.title.setText(R.string.header_24);
                hh.line.setVisibility(View.GONE);
                // Each bound 24-hour header replaces the stored view, which getHour24HeaderTemp
                // returns.
                hour24HeaderTemp=hh.itemView;
                if(isFirstHeaderShowed&&on24HeaderShowed!=null){
                    JLog.e("first 24 view :"+first24ViewTemp);
                    final View v=hh.itemView.findViewById(R.id.home_header_base);
                    // The listener receives the header's home_header_base view 100 ms later on the
                    // header view's message queue instead of during binding; this repeats on each
                    // bind while isFirstHeaderShowed stays true.
                    hh.itemView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            on24HeaderShowed.on24HeaderShowd(v);
                        }
                    },100);
                }
            }else{
                hh.title.setText(R.string.header_sift);
                hh.line.setVisibility(View.VISIBLE);
                hh.right.setVisibility(View.GONE);
            }
            // Both header kinds receive the collapse flag, so callers should refresh headers after
            // setCollapse24.
            hh.setState(isCollapse24);
        }

        JLog.e("header item :"+hh.itemView+"\n item type:"+type);
    }

    /**
     * Returns this so the setters can be chained after construction.
     */
    public HomeNewsRecylerAdapter setFirstHeaderShowed(boolean firstHeaderShowed) {
        isFirstHeaderShowed = firstHeaderShowed;
        return this;
    }

    public HomeNewsRecylerAdapter setOn24HeaderShowed(IOn24HeaderShowed on24HeaderShowed) {
        this.on24HeaderShowed = on24HeaderShowed;
        return this;
    }

    public void setHeaderState(View v,boolean isHeaderCollapsed){

        HeaderHolder tag= (HeaderHolder) v.getTag();
    }

    private class HeaderHolder extends  RecyclerView.ViewHolder{

        View line;

        CustomFontTextView title;
        ImageView right;
        ViewGroup all;

        boolean isCollapsed;

        public HeaderHolder(View itemView) {
            super(itemView);
            inits(itemView);
        }

        public void inits(View v){
            title = (CustomFontTextView) v.findViewById(R.id.item_home_header_title);
            right = (ImageView) v.findViewById(R.id.item_home_header_right_img);
            all = (ViewGroup) v.findViewById(R.id.item_header_all);
            line = v.findViewById(R.id.item_home_line);
            v.setTag(this);
        }
    }
}
