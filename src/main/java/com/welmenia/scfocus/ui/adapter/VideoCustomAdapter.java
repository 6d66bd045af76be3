/*
 * Feeds a RecyclerView with a mixed list of BaseItemBean rows: components, news, special
 * headlines, episode rows and a text fallback. getItemViewType turns each row into one integer. It
 * takes that integer from the component's node type, from the news item's video mode and cover
 * type, or from the raw item type. onCreateViewHolder maps the integer to a holder and layout, and
 * onBindViewHolder switches again on the item type (and, for components, on the node type) to cast
 * the holder and fill it. Before each bind the adapter writes tracking values (name, type, row)
 * that holders receive through addPenetrates, while live rows are only tagged at bind time and
 * filled, stopped and tied to scrolling in the attach, detach and recycle callbacks.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.ReadNewsHelper;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseItemBean;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.databinding.HolderBannerBBinding;
import com.welmenia.scfocus.databinding.HolderBannerCBinding;
import com.welmenia.scfocus.databinding.HolderBannerLrBinding;
import com.welmenia.scfocus.databinding.HolderPicOneBinding;
import com.welmenia.scfocus.databinding.HolderPicTwoBinding;
import com.welmenia.scfocus.databinding.HolderRvBaseBinding;
import com.welmenia.scfocus.databinding.HolderRvBaseHBinding;
import com.welmenia.scfocus.databinding.HolderRvHSBinding;
import com.welmenia.scfocus.databinding.HolderRvVVBinding;
import com.welmenia.scfocus.databinding.ItemHomeBigNewsBinding;
import com.welmenia.scfocus.databinding.ItemHomeNewsCardBinding;
import com.welmenia.scfocus.databinding.ItemVerticalBBinding;
import com.welmenia.scfocus.feed.FeedPlayerManager;
import com.welmenia.scfocus.feed.feedlistview.FeedListItemViewCallBack;
import com.welmenia.scfocus.feed.feedlistview.FeedViewManager;
import com.welmenia.scfocus.superwidget.DVEpisodeHolder;
import com.welmenia.scfocus.superwidget.item.BannerBHolder;
import com.welmenia.scfocus.superwidget.item.BannerCHolder;
import com.welmenia.scfocus.superwidget.item.BannerLRHolder;
import com.welmenia.scfocus.superwidget.item.BigNewsHolder;
import com.welmenia.scfocus.superwidget.item.DVHolder;
import com.welmenia.scfocus.superwidget.item.DiamondHolder;
import com.welmenia.scfocus.superwidget.item.FeedLiveItemHolder;
import com.welmenia.scfocus.superwidget.item.HorizontalHHolder;
import com.welmenia.scfocus.superwidget.item.HorizontalSHolder;
import com.welmenia.scfocus.superwidget.item.PicOneHolder;
import com.welmenia.scfocus.superwidget.item.PicTwoHolder;
import com.welmenia.scfocus.superwidget.item.SpecialNewHolder;
import com.welmenia.scfocus.superwidget.item.VerticalBHolder;
import com.welmenia.scfocus.superwidget.item.VerticalLrCHolder;
import com.welmenia.scfocus.superwidget.item.VerticalVHolder;
import com.welmenia.scfocus.ui.adapter.holder.FlashHolder;
import com.welmenia.scfocus.ui.adapter.holder.FourHotHolder;
import com.welmenia.scfocus.ui.adapter.holder.HomeWebHolder;
import com.welmenia.scfocus.ui.adapter.holder.NewsHolder;
import com.welmenia.scfocus.ui.adapter.holder.ThirdHolder;
import com.welmenia.scfocus.ui.adapter.holder.ThreePicNewsHolder;
import com.welmenia.scfocus.ui.adapter.holder.TopBannerHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.ui.listener.HomeItemClickListener;

import java.util.List;

public class VideoCustomAdapter extends BaseAdapter<RecyclerView.ViewHolder, BaseItemBean> implements Penetrate {


    /**
     * The view-type constants share one integer space with component node types and plain item
     * types, since getItemViewType can return any of them; a new code must not reuse a number
     * already handled in onCreateViewHolder, or two different kinds of row would get the same
     * holder.
     */
    public static final int SC_NEWS_STATE_NEWS = 0;          //  新闻item
    private static final int SC_NEWS_STATE_BIG_NEWS = 105;    //  大图新闻item
    private static final int SC_NEWS_STATE_MULTI_NEWS = 106;//  多图新闻item
    private static final int SC_NEWS_STATE_LIVE = 6;         //  直播item

    public static final int SC_NEWS_THIRD = 14;         //  第三方链接
    public static final int SC_H5 = 19;         //  h5
    public static final int SC_FOUR_HOT = 24;         //  四个热点
    private static final int SC_NEWS_VIDEO_P = 107;       //  竖屏视频
    private static final int SC_NEWS_VIDEO_L = 108;       //  横屏视频

    /**
     * Created with the adapter and only released when the adapter is detached from its
     * RecyclerView; nothing else in this class reads it.
     */
    private final FeedViewManager mFeedViewManager;

    /**
     * Used to inflate the older layouts and handed to several holders; the H5 branch of
     * onBindViewHolder casts it to Activity, so the adapter must be built with an Activity context
     * whenever that component type can appear.
     */
    private final Context mContext;
    /**
     * Checked at bind time: rows bound while it is null get no click handler, so setting it later
     * only affects rows bound afterwards.
     */
    private HomeItemClickListener mOnItemClickListener;
    /**
     * Passed to each live row's view in onViewAttachedToWindow; it stays null unless the setter
     * runs before live rows attach.
     */
    public FeedListItemViewCallBack mFeedListItemViewCallBack = null;

    /**
     * Handed to the live player on every attach of a live row, so it should be set before the list
     * shows live rows; a null value is passed through as is.
     */
    private FeedPlayerManager mFeedPlayerManager = null;

    public VideoCustomAdapter(Context context) {
        mContext = context;
        mFeedViewManager = new FeedViewManager(context,4);
    }

    public void setFeedListItemViewCallBack(FeedListItemViewCallBack feedListItemViewCallBack) {
        mFeedListItemViewCallBack = feedListItemViewCallBack;
    }

    public void setFeedPlayerManager(FeedPlayerManager feedPlayerManager) {
        mFeedPlayerManager = feedPlayerManager;
    }

    public void setOnItemClickListener(HomeItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * On the first call the given list itself becomes the adapter's data, so later calls append
     * into that same list object the caller passed in. Each call then redraws all rows, even when
     * the added list is empty.
     */
    public void addData(List<BaseItemBean> detailModels) {
        if(mData == null){
            mData = detailModels;
        }else{
            mData.addAll(detailModels);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, not a copy; changes made through it show only after one of
     * the adapter's notify calls.
     */
    public List<BaseItemBean> getData() {
        return mData;
    }

    /**
     * Maps each view type from getItemViewType to a holder and its layout. The older holders get a
     * layout inflated by resource id with mContext, while the component holders further down use
     * view-binding classes inflated from the parent's context. All pass attachToRoot false because
     * RecyclerView adds the view itself. Some types share a holder class with different layouts,
     * e.g. 107 gives NewsHolder with item_home_news_p while 0 gives NewsHolder with
     * item_home_news_card.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 4:
                return new TopBannerHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_home_super_top, parent, false));
            case 5:
                return new FlashHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_home_flash_news, parent, false));

            case SC_FOUR_HOT:
                return new FourHotHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_four_hot, parent, false), mContext);
            case SC_NEWS_THIRD:
                return new ThirdHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_third_link, parent, false), mContext);
            case SC_H5:
                return new HomeWebHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_web, parent, false));

            // The five news view types never come from the data directly; getItemViewType derives
            // them from the news fields, e.g. a news item with cover type 2 yields 106 and so a
            // ThreePicNewsHolder.
            case SC_NEWS_STATE_NEWS:                           // 单图新闻
                return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news_card, parent, false));
            case SC_NEWS_STATE_BIG_NEWS:                       // 大图新闻
                return new BigNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_big_news, parent, false));
            case SC_NEWS_STATE_MULTI_NEWS:                    // 多张新闻
                return new ThreePicNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_multi_news, parent, false));
            case SC_NEWS_VIDEO_P:                              // 视频新闻
                return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news_p, parent, false));
            case SC_NEWS_VIDEO_L:                              // 视频新闻
                return new BigNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_big_news, parent, false));
            case SC_NEWS_STATE_LIVE:                           // 直播
                return new FeedLiveItemHolder(LayoutInflater.from(mContext).inflate(R.layout.feedview_live_view, parent, false));

            // 11, 30 and 31 are also returned unchanged by getItemViewType for rows that are
            // neither components nor news, and the bind switch handles them as item types.
            case 11:    // 超级头条
                return new SpecialNewHolder(mContext, ItemHomeNewsCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 222:      // 长视频
                return new DVHolder(ItemVerticalBBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case 206:
                return new HorizontalHHolder(mContext, HolderRvBaseHBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // Four node types share HorizontalSHolder and its layout; the bind switch groups the
            // same four numbers so its cast matches.
            case 208:
            case 225:
            case 226:
            case 227:
                return new HorizontalSHolder(HolderRvHSBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case 215://  轮播图组件B
                return new BannerBHolder(mContext, HolderBannerBBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 216://  轮播图组件C
                return new BannerCHolder(HolderBannerCBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 217://   轮播图组件LR
                return new BannerLRHolder(HolderBannerLrBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 218://    宫格组件
                return new DiamondHolder(HolderRvBaseHBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 219://   双标题-单图
                return new PicOneHolder(mContext, HolderPicOneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 220://  双标题-六图
                return new PicTwoHolder(HolderPicTwoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 213://  短视频LRC组件
                return new VerticalLrCHolder(mContext, HolderRvBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 212://    短视频组件B
                return new VerticalBHolder(HolderRvBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 209:
            case 210: {
                return new VerticalVHolder(HolderRvVVBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            case 30:  // 综艺
            case 31: {    // 纪录片
                return new DVEpisodeHolder(ItemHomeBigNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            // Any type not listed falls back to a text row; the default branches in
            // onBindViewHolder cast to OtherHolder and print the unmatched number.
            default:
                return new OtherHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_other, parent, false));
        }

    }


    /**
     * Binds by first recording tracking values for the row, then switching on the item type and,
     * for component rows, on the node type. It casts the holder to the class that
     * onCreateViewHolder built for the same value. Every cast depends on both switches agreeing,
     * so a new type must be added to both, and to getItemViewType if it needs a derived code.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // NAME is cleared before each bind because only component rows set it below; TYPE starts
        // as the item type and ROW is one-based, so the row at position 0 reports "1".
        setPenetrate(Tracking.PENETRATE.NAME,"");
        setPenetrate(Tracking.PENETRATE.TYPE, String.valueOf(mData.get(position).getItemType()));
        setPenetrate(Tracking.PENETRATE.ROW, String.valueOf(position+1));

        switch (mData.get(position).getItemType()) {
            case 16://  内容组件

                // For components the name and type are overwritten with the node's own values, and
                // the node type is also recorded as the content type.
                setPenetrate(Tracking.PENETRATE.NAME, mData.get(position).getComponent().getNodeItemName());
                setPenetrate(Tracking.PENETRATE.TYPE, String.valueOf(mData.get(position).getComponent().getNodeItemType()));
                setPenetrate(Tracking.PENETRATE.CONTENTTYPE, String.valueOf(mData.get(position).getComponent().getNodeItemType()));

                switch (mData.get(position).getComponent().getNodeItemType()) {
                    // Top banner: the holder's adapter is prepared before data is set, and nothing
                    // is filled when the general contents are null.
                    case 4: {
                        TopBannerHolder holder1 = (TopBannerHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        if (mData.get(position).getComponent().getGeneralContents() != null) {
                            List<NewsItemModel> models = mData.get(position).getComponent().getGeneralContents();
                            holder1.initAdapter();
                            holder1.mVerticalBanner.setDatas(models);
                            // The click handler looks the item up in mData again at click time,
                            // indexed by the banner's own position, and reports the click on the
                            // holder after the listener call.
                            holder1.mVerticalBanner.setOnBannerListener((data, position1) -> {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onItemClick(mData.get(position).getComponent().getGeneralContents().get(position1));
                                    holder1.onClickEvent(position1);
                                }
                            });
                        }
                        break;
                    }
                    case 5: {

                        // Flash news: initPenetrates runs after addPenetrates, so the holder's own
                        // tracking setup works on the values just handed in.
                        FlashHolder holder1 = (FlashHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        holder1.initPenetrates();
                        List<NewsItemModel> models = mData.get(position).getComponent().getFlashNews();
                        holder1.mVerticalBanner.setDatas(models);
                        holder1.mVerticalBanner.setOnBannerListener((data, position1) -> {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(mData.get(position).getComponent().getFlashNews().get(position1));
                                holder1.onClickEvent(position1);
                            }
                        });
                        break;
                    }
                    case SC_NEWS_THIRD: {
                        ThirdHolder holder1 = (ThirdHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        // The third-party link holder gets only the tracking values; init takes no
                        // row data.
                        holder1.init();


                        break;
                    }
                    case SC_H5: {
                        HomeWebHolder holder1 = (HomeWebHolder) holder;
                        // Casts the context to Activity; with a context of any other kind this
                        // bind throws ClassCastException.
                        holder1.setWebModel((Activity) mContext, mData.get(position).getComponent().getH5Url());


                        break;
                    }


                    case SC_FOUR_HOT: {
                        FourHotHolder holder1 = (FourHotHolder) holder;
                        // Unlike the other component holders, this one receives no tracking
                        // values, only the component.
                        holder1.setData(mData.get(position).getComponent());
                        break;
                    }
                    case 208:
                    case 225:
                    case 226:
                    case 227: {
                        HorizontalSHolder holder1 = (HorizontalSHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        holder1.setData(mData.get(position).getComponent());
                        break;
                    }
                    case 206:{
                        HorizontalHHolder holder1 = (HorizontalHHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        holder1.setData(mData.get(position).getComponent());
                        break;
                    }
                    case 215: {
                        BannerBHolder holder1 = (BannerBHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        holder1.setData(mData.get(position).getComponent());
                        break;
                    }
                    case 216:{
                        BannerCHolder holder1 = (BannerCHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        holder1.setData(mData.get(position).getComponent());
                        break;
                    }
                    case 217: {
                        BannerLRHolder holder1 = (BannerLRHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        holder1.setData(mData.get(position).getComponent());
                        break;
                    }
                    case 218:{
                        DiamondHolder holder1 = (DiamondHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        holder1.setData(mData.get(position).getComponent());
                        break;
                    }
                    case 219: {    //   双标题-单图
                        PicOneHolder holder1 = (PicOneHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        holder1.setData(mData.get(position).getComponent());
                        break;
                    }
                    case 220: {   //    双标题-六图
                        PicTwoHolder holder1 = (PicTwoHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        holder1.setData(mData.get(position).getComponent());
                        break;
                    }

                    case 222: {    // 长视频
                        DVHolder holder1 = (DVHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        holder1.setData(mData.get(position).getComponent());
                        break;
                    }
                    case 213:
                        //  短视频LRC组件
                    {
                        VerticalLrCHolder holder1 = (VerticalLrCHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        holder1.setData(mData.get(position).getComponent());
                        break;
                    }

                    case 212:
                        //  短视频组件B
                    {
                        VerticalBHolder holder1 = (VerticalBHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        holder1.setData(mData.get(position).getComponent());
                        break;
                    }
                    case 209:
                    case 210:
                    {
                        VerticalVHolder holder1 = (VerticalVHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        holder1.setData(mData.get(position).getComponent());
                        break;
                    }

                    case SC_NEWS_STATE_LIVE: {
                        // the live view is bound later in onViewAttachedToWindow, using this tag
                        holder.itemView.setTag(position);
                        ((FeedLiveItemHolder) holder).feedLiveView.addPenetrates(getPenetrates());
                        break;
                    }

                    // Reached for node types with no case above; it pairs with the default branch
                    // of onCreateViewHolder, which builds an OtherHolder for node types it does
                    // not list. The text shown is the fixed prefix followed by the node type
                    // number.
                    default: {
                        OtherHolder holder1 = (OtherHolder) holder;
                        holder1.setData("组件 nodeItemType = " + mData.get(position).getComponent().getNodeItemType());
                        break;
                    }
                }
                break;
            // News rows re-derive the view type instead of re-reading the news fields, so the
            // branch chosen here follows the same rules that chose the holder.
            case 1://      新闻
            {

                int viewType = getItemViewType(position);
                switch (viewType) {
                    // Single-image news and portrait video share NewsHolder, matching the pairing
                    // in onCreateViewHolder.
                    case SC_NEWS_STATE_NEWS://      单张图新闻
                    case SC_NEWS_VIDEO_P://    竖版视频
                        NewsHolder holder1 = (NewsHolder) holder;
                        holder1.addPenetrates(getPenetrates());
                        holder1.setNews(mContext, mData.get(position).getNews());
                        if (mOnItemClickListener != null) {
                            // On click the row's news is reported to the listener and marked read
                            // by its id. The current layout position is read first so that
                            // notifyItemChanged rebinds exactly this row after the read mark. The
                            // holder's click event is sent last.
                            holder1.itemView.setOnClickListener(v -> {
                                int i = holder1.getLayoutPosition();
                                mOnItemClickListener.onItemClick(mData.get(position).getNews());
                                ReadNewsHelper.getInstance().onNewsRead(mData.get(position).getNews().getNewsId());
                                notifyItemChanged(i);
                                holder1.onClickEvent(mData.get(position).getNews());

                            });
                        }
                        break;
                    // Big-image news and landscape video share BigNewsHolder, again matching
                    // onCreateViewHolder.
                    case SC_NEWS_STATE_BIG_NEWS://  大图新闻
                    case SC_NEWS_VIDEO_L://    横版视频
                        BigNewsHolder holder2 = (BigNewsHolder) holder;
                        holder2.addPenetrates(getPenetrates());
                        holder2.setNews(mContext, mData.get(position).getNews());
                        if (mOnItemClickListener != null) {
                            holder2.itemView.setOnClickListener(v -> {
                                int i = holder2.getLayoutPosition();
                                mOnItemClickListener.onItemClick(mData.get(position).getNews());
                                ReadNewsHelper.getInstance().onNewsRead(mData.get(position).getNews().getNewsId());
                                notifyItemChanged(i);
                                holder2.onClickEvent(mData.get(position).getNews());

                            });
                        }
                        break;
                    // Multi-image news uses ThreePicNewsHolder with the same click sequence as the
                    // two branches above.
                    case SC_NEWS_STATE_MULTI_NEWS://    多张图新闻
                        ThreePicNewsHolder holder3 = (ThreePicNewsHolder) holder;
                        holder3.addPenetrates(getPenetrates());
                        holder3.setNews(mContext, mData.get(position).getNews());
                        if (mOnItemClickListener != null) {
                            holder3.itemView.setOnClickListener(v -> {
                                int i = holder3.getLayoutPosition();
                                mOnItemClickListener.onItemClick(mData.get(position).getNews());
                                ReadNewsHelper.getInstance().onNewsRead(mData.get(position).getNews().getNewsId());
                                notifyItemChanged(i);
                                holder3.onClickEvent(mData.get(position).getNews());

                            });
                        }
                        break;

                    // Any other derived code binds nothing and leaves the holder as it was
                    // created.
                    default:
                        break;
                }
                break;
            }


            // Special headline rows pass the row's special data directly; the holder and its
            // layout come from case 11 of onCreateViewHolder.
            case 11:// 超级头条
            {
                SpecialNewHolder holder1 = (SpecialNewHolder) holder;
                holder1.addPenetrates(getPenetrates());
                holder1.setData(mData.get(position).getSpecial());
                break;
            }

            // Both episode types use DVEpisodeHolder; the content type is set on the holder itself
            // to the item type, and the boolean passed with the data is true here and false for
            // the documentary rows below.
            case 30: {    // 综艺
                DVEpisodeHolder holder1 = (DVEpisodeHolder) holder;
                holder1.addPenetrates(getPenetrates());
                holder1.setPenetrate(Tracking.PENETRATE.CONTENTTYPE, String.valueOf(mData.get(position).getItemType()));
                holder1.setData(mData.get(position).getVarietyEpisode(), true);
                break;
            }
            case 31: {    // 纪录片
                DVEpisodeHolder holder1 = (DVEpisodeHolder) holder;
                holder1.addPenetrates(getPenetrates());
                holder1.setPenetrate(Tracking.PENETRATE.CONTENTTYPE, String.valueOf(mData.get(position).getItemType()));
                holder1.setData(mData.get(position).getDocumentaryEpisode(), false);
                break;
            }

            // Unknown item types show "itemType = " and the number, e.g. "itemType = 42" for an
            // item type with no case above.
            default: {
                OtherHolder holder1 = (OtherHolder) holder;
                holder1.setData("itemType = " + mData.get(position).getItemType());
                break;
            }
        }
    }


    /**
     * Derives the view type for each row. Component rows return their node type. News rows with
     * news type 4 return 108 when the video mode is "L" and 107 otherwise. Other news rows return
     * 105 for cover type 1, 106 for cover type 2 and 0 for any other cover type. All remaining
     * rows return their item type unchanged. Example: a news row with news type 1 and cover type 2
     * gives 106.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).getItemType() == ItemTypeEnum.COMPONENT.getValue()) {
            return mData.get(position).getComponent().getNodeItemType();
        } else if (mData.get(position).getItemType() == ItemTypeEnum.NEWS.getValue()) {
            if (mData.get(position).getNews().getNewsType() == 4) {
                if (mData.get(position).getNews().getVideoMode().equals("L")) {
                    return SC_NEWS_VIDEO_L;                 //  横屏视频
                } else {
                    return SC_NEWS_VIDEO_P;                 //  竖屏视频
                }
            }
            if (mData.get(position).getNews().getCoverType() == 1) {
                return SC_NEWS_STATE_BIG_NEWS;              //  大图新闻
            } else if (mData.get(position).getNews().getCoverType() == 2) {
                return SC_NEWS_STATE_MULTI_NEWS;            //  多张图新闻
            } else {
                return SC_NEWS_STATE_NEWS;                  //  单张
            }
        }
        return mData.get(position).getItemType();
    }

    /**
     * Live rows get their data here rather than at bind. The position stored in the item view's
     * tag during bind selects the row, whose live content list is bound together with the item
     * callback and that position. The player then receives the player manager. The scroll listener
     * is registered only once the adapter knows its RecyclerView.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == SC_NEWS_STATE_LIVE) {
            FeedLiveItemHolder feedLiveItemHolder = (FeedLiveItemHolder) holder;
            int position = (int) holder.itemView.getTag();
            List<LiveDetailModel> model = mData.get(position).getComponent().getContentLive();
            // Penetrates are added in onBindViewHolder, so a live row's tracking values come from
            // its own bind.
            feedLiveItemHolder.feedLiveView.bindItemData(model, mFeedListItemViewCallBack, position);
            feedLiveItemHolder.feedLiveView.getPlayer().setFeedPlayerManager(mFeedPlayerManager);
            if (mRecyclerView != null) {
                feedLiveItemHolder.feedLiveView.registerScrollListener(mRecyclerView);
            }
        }
    }

    /**
     * Detaching a live row stops its view and removes the scroll listener, undoing the
     * registration made in onViewAttachedToWindow.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() == SC_NEWS_STATE_LIVE) {
            FeedLiveItemHolder feedLiveItemHolder = (FeedLiveItemHolder) holder;
            feedLiveItemHolder.feedLiveView.stop();
            if (mRecyclerView != null) {
                feedLiveItemHolder.feedLiveView.unRegisterScrollListener(mRecyclerView);
            }
        }
    }

    /**
     * Set when the adapter is attached and used for live rows' scroll listeners; while it is null
     * those registrations and removals are skipped.
     */
    private RecyclerView mRecyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    /**
     * Releases the feed view manager created in the constructor; the stored RecyclerView reference
     * is left in place.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mFeedViewManager.release();
    }

    /**
     * Recycling resets the live view and unregisters the scroll listener again. This branch tests
     * the holder class rather than the view type, so it covers every FeedLiveItemHolder.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof FeedLiveItemHolder) {
            FeedLiveItemHolder feedLiveItemHolder = (FeedLiveItemHolder) holder;
            feedLiveItemHolder.feedLiveView.reset();
            if (mRecyclerView != null) {
                feedLiveItemHolder.feedLiveView.unRegisterScrollListener(mRecyclerView);
            }
        }
    }


    /**
     * Fallback row that shows a single line of text, used for any type this adapter does not
     * otherwise handle.
     */
    static class OtherHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        public OtherHolder(View view) {
            super(view);
            // The item view is handed to the tracking SDK's click tracking when the holder is
            // created, so this happens once per holder rather than on every bind.
            TrackInstrument.trackViewOnClick(getClass(), view);
            tvTitle = view.findViewById(R.id.tv);
        }

        /**
         * Replaces the text on every bind, so a recycled fallback row never keeps the previous
         * row's message.
         */
        public void setData(String string) {

            tvTitle.setText(string);
        }
    }

}
