/*
 * Feeds a home-page RecyclerView with a mixed list of SelectedItem rows, turning each row's node
 * item type into one of many view types, each with its own holder and layout. getItemViewType maps
 * the data to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it. Before filling a row, onBindViewHolder writes row-level tracking values with
 * setPenetrate and passes them to the holder through getPenetrates. Clicks go to the
 * HomeItemClickListener set by the host or open activities directly. Live rows are bound later:
 * bind stores the position in the view tag, and onViewAttachedToWindow reads it back to wire the
 * live view to the FeedPlayerManager and to the scroll of the RecyclerView captured in
 * onAttachedToRecyclerView. addData appends pages and drops plain news already present near the
 * end of the list.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.ReadNewsHelper;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.SelectedBean.SelectedItem;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.databinding.ItemHomeBannerBinding;
import com.welmenia.scfocus.feed.FeedPlayerManager;
import com.welmenia.scfocus.feed.feedlistview.FeedListItemViewCallBack;
import com.welmenia.scfocus.feed.feedlistview.FeedViewManager;
import com.welmenia.scfocus.superwidget.item.BannerBigHolder;
import com.welmenia.scfocus.superwidget.item.BigNewsHolder;
import com.welmenia.scfocus.superwidget.item.FeedLiveItemHolder;
import com.welmenia.scfocus.ui.activity.HotVideoActivity;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.ui.activity.VcManageActivity;
import com.welmenia.scfocus.ui.activity.list.NewsListCrossFlowActivity;
import com.welmenia.scfocus.ui.adapter.holder.BlueTopicHolder;
import com.welmenia.scfocus.ui.adapter.holder.FourHotHolder;
import com.welmenia.scfocus.ui.adapter.holder.FourHotProHolder;
import com.welmenia.scfocus.ui.adapter.holder.HomeAdHolder;
import com.welmenia.scfocus.ui.adapter.holder.HomeSimpleTopicHolder;
import com.welmenia.scfocus.ui.adapter.holder.HomeTopicPicHolder;
import com.welmenia.scfocus.ui.adapter.holder.HomeWebHolder;
import com.welmenia.scfocus.ui.adapter.holder.HorizontalNewsHolder;
import com.welmenia.scfocus.ui.adapter.holder.HorizontalSpecialNewHolder;
import com.welmenia.scfocus.ui.adapter.holder.NewsHolder;
import com.welmenia.scfocus.ui.adapter.holder.SimpleAdHolder;
import com.welmenia.scfocus.ui.adapter.holder.ThirdHolder;
import com.welmenia.scfocus.ui.adapter.holder.ThreePicNewsHolder;
import com.welmenia.scfocus.ui.adapter.holder.TopBannerHolder;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.ui.listener.HomeItemClickListener;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecorationNew;
import com.youth.banner.Banner;

import java.util.List;

/**
 * mData comes from BaseAdapter and is the one list every callback here indexes by adapter
 * position, so the rows RecyclerView shows follow it only after a notify call.
 */
public class MultiTypeHomeAdapter extends BaseAdapter<RecyclerView.ViewHolder, SelectedItem> {

    /**
     * View type ids. Several reuse the node item type they come from (3 to 26, and 998), while 105
     * to 108, 151, 152 and 997 exist only here as variants that getItemViewType derives from
     * fields of the row. SC_NEWS_STATE_NEWS is both the plain news node type and the plain news
     * view type.
     */
    public static final int SC_NEWS_STATE_NEWS = 0;
    private static final int SC_NEWS_STATE_LIVE = 6;
    /**
     * 105 and 106 are picked for a plain news row from coverType 1 and 2.
     */
    private static final int SC_NEWS_STATE_BIG_NEWS = 105;
    /**
     * The three-picture card gets its own holder, ThreePicNewsHolder.
     */
    private static final int SC_NEWS_STATE_MULTI_NEWS = 106;
    public static final int SC_FOUR_HOT = 24;
    /**
     * Chosen instead of SC_FOUR_HOT when a node type 24 row has category 1.
     */
    public static final int SC_FOUR_HOT_PRO = 997;
    /**
     * 107 and 108 are picked for news type 4 by videoMode: "L" gives 108, anything else gives 107.
     */
    private static final int SC_NEWS_VIDEO_P = 107;
    private static final int SC_NEWS_VIDEO_L = 108;
    public static final int SC_NEWS_BANNER = 3;
    public static final int SC_NEWS_NORMAL_TOP = 4;
    public static final int SC_NEWS_NEWS_FLASH = 5;
    public static final int SC_DIFFICULT_TOPIC = 7;
    public static final int SC_HORIZONTAL_NEWS_INNER_TITLE = 8;
    private static final int SC_SIMPLE_TOPIC = 9;
    public static final int SC_HORIZONTAL_NEWS_BOTTOM_TITLE = 10;
    public static final int SC_IMAGE_STATE_AD = 11;
    public static final int SC_RECOMMEND_VC = 12;
    public static final int SC_TO_CITY = 13;
    public static final int SC_NEWS_THIRD = 14;
    private static final int SC_NEWS_STATE_AD = 15;
    /**
     * Chosen instead of SC_NEWS_STATE_AD when the advert has neither a title nor a source.
     */
    private static final int SC_NEWS_STATE_AD_SIMPLE = 151;
    public static final int SC_HOT_VIDEO = 16;
    public static final int SC_TOPIC_PIC = 17;
    /**
     * Chosen for node type 17 when the special's name is empty.
     */
    public static final int SC_TOPIC_PIC_SIMPLE = 152;
    public static final int SC_TOPIC_SMALL_PIC = 18;
    public static final int SC_BLUE_TOPIC = 22;
    public static final int SC_HOT_VIDEO_COVER = 23;
    public static final int SC_H5 = 19;
    public static final int SC_BANNER_TOPIC = 25;
    public static final int SC_TEXT_TOPIC = 26;
    /**
     * Rendered with the same generic holder as OTHER; binding only tags the row with its position.
     */
    public static final int CCTV = 998;

    /**
     * Set in onAttachedToRecyclerView. Live rows register and unregister their scroll listeners
     * against it, and they skip that step while it is null.
     */
    private RecyclerView mRecyclerView;
    /**
     * Passed to each live view in onViewAttachedToWindow, so it stays null there if the host never
     * sets it.
     */
    public FeedListItemViewCallBack mFeedListItemViewCallBack = null;
    /**
     * Handed to the player of each live view when that view attaches to the window.
     */
    private FeedPlayerManager mFeedPlayerManager = null;
    /**
     * Several bind branches install a click handler only when this is non-null. Rows bound while
     * it is still null get no handler until they are rebound.
     */
    private HomeItemClickListener mOnItemClickListener;
    /**
     * Inflater source for almost every layout and the context used to start activities from
     * clicks.
     */
    private Activity mContext;
    /**
     * Created in the constructor and released in onDetachedFromRecyclerView; no other code in this
     * adapter uses it.
     */
    private final FeedViewManager mFeedViewManager;

    /**
     * Only the context and the feed view manager are set here. Listeners, the player manager and
     * the data arrive later through the setters and addData.
     */
    public MultiTypeHomeAdapter(Activity context) {
        this.mContext = context;
        mFeedViewManager = new FeedViewManager(context,4);
    }

    /**
     * Read when a live row attaches, not when it binds, so it should be set before live rows reach
     * the screen.
     */
    public void setFeedListItemViewCallBack(FeedListItemViewCallBack callBack) {
        this.mFeedListItemViewCallBack = callBack;
    }

    /**
     * Like the callback above, it is read when a live row attaches. A later change reaches only
     * rows that attach afterwards.
     */
    public void setFeedPlayerManager(FeedPlayerManager feedPlayerManager) {
        this.mFeedPlayerManager = feedPlayerManager;
    }

    /**
     * Handlers read this field at click time. Several branches still decide at bind time whether
     * to install a handler at all.
     */
    public void setOnItemClickListener(HomeItemClickListener clickListener) {
        this.mOnItemClickListener = clickListener;
    }

    /**
     * Fallback view type for unknown node types, marquee rows with no contents, and any exception
     * inside getItemViewType. It inflates the generic item_other layout.
     */
    private final static int OTHER = 999;//未知

    /**
     * Appends a page of rows, then refreshes the whole list. On the first call the given list
     * object itself becomes mData, so later appends go into the caller's list. On later calls, an
     * incoming plain news row is dropped when its newsId matches a plain news row among the last
     * ten existing rows.
     */
    public void addData(List<SelectedItem> data) {
        if (mData == null) {
            mData = data;
        } else {
            // Walks the incoming list backwards, so remove(i) shifts only entries that were
            // already visited. The comparison window stays fixed during the loop because mData
            // grows only after it. Duplicates inside the incoming page itself are not compared.
            for (int i = data.size() - 1; i >= 0; i--) {
                if (data.get(i).getNodeItemType() == SC_NEWS_STATE_NEWS && data.get(i).getContentNews() != null) {
                    String newsId = data.get(i).getContentNews().getNewsId();
                    // With ten or fewer existing rows, nothing is filtered. Example: with 25 rows
                    // the window is indices 15 to 24, so an incoming news whose id equals the row
                    // at index 20 is dropped.
                    if(mData.size()>10){
                        for (int j = mData.size()-10; j < mData.size(); j++) {
                            if (mData.get(j).getNodeItemType() == SC_NEWS_STATE_NEWS
                                    && mData.get(j).getContentNews() != null
                                    && mData.get(j).getContentNews().getNewsId().equals(newsId)) {
                                // The break leaves the inner scan once the row is gone, so index i
                                // is never removed twice.
                                data.remove(i);
                                break;
                            }
                        }
                    }

                }

            }
            mData.addAll(data);
        }
        // This is a full refresh rather than a range insert, so every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Inflates the layout for a view type produced by getItemViewType, and every value that method
     * returns has a case below. Some types share a holder class with a different layout: plain
     * news and non-"L" video news both use NewsHolder. Some share a layout with a different
     * holder: item_home_pop_video backs both HorizontalVideo and HorizontalHotVideo.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If inflating a layout or building a holder throws, this falls back to the generic
        // OtherHolder so the row still has a view.
        try {
            switch (viewType) {
                case SC_NEWS_STATE_NEWS:
                    return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news_card, parent, false));//新闻条目
                case SC_NEWS_STATE_MULTI_NEWS:
                    return new ThreePicNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_multi_news, parent, false));
                case SC_NEWS_STATE_BIG_NEWS:
                // Video news with videoMode "L" reuses the big-news holder and layout.
                case SC_NEWS_VIDEO_L:
                    return new BigNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_big_news, parent, false));
                case SC_NEWS_VIDEO_P:
                    return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news_p, parent, false));//视频新闻条目
                case SC_FOUR_HOT:
                    return new FourHotHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_four_hot, parent, false),mContext);
                case SC_FOUR_HOT_PRO:
                    return new FourHotProHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_four_hot_pro, parent, false),mContext);
                case SC_NEWS_BANNER://首页Banner
                    // Inflated through view binding with the parent's context instead of mContext.
                    // onBindViewHolder has no branch for this type, so binding only sets the
                    // shared tracking values.
                    ItemHomeBannerBinding binding = ItemHomeBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new BannerBigHolder(mContext, binding);
                case SC_NEWS_NORMAL_TOP:
                    return new TopBannerHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_home_super_top, parent, false));//滚动快报
                case SC_NEWS_NEWS_FLASH:
                    return new FlashHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_flash_news, parent, false));//快报
                case SC_HORIZONTAL_NEWS_INNER_TITLE:
                    return new HorizontalVideo(LayoutInflater.from(mContext).inflate(R.layout.item_home_pop_video, parent, false));//热门视频
                case SC_DIFFICULT_TOPIC:
                    // Shares item_home_horizontal_topic with SC_HORIZONTAL_NEWS_BOTTOM_TITLE but
                    // uses a different holder.
                    return new HorizontalSpecialNewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_home_horizontal_topic, parent, false));
                case SC_HORIZONTAL_NEWS_BOTTOM_TITLE:
                    return new HorizontalNewsHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_home_horizontal_topic, parent, false));
                case SC_TOPIC_SMALL_PIC:
                    // HomeTopicPicHolder serves three view types with three layouts: small
                    // picture, picture and simple picture.
                    return new HomeTopicPicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_topic_small_pic, parent, false));
                case SC_SIMPLE_TOPIC:
                    return new HomeSimpleTopicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_topic, parent, false));
                case SC_NEWS_STATE_LIVE:
                    return new FeedLiveItemHolder(LayoutInflater.from(mContext).inflate(R.layout.feedview_live_view, parent, false));
                case SC_TOPIC_PIC:
                    return new HomeTopicPicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_topic_pic, parent, false));
                case SC_TOPIC_PIC_SIMPLE:
                    return new HomeTopicPicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_topic_pic_simple, parent, false));
                case SC_IMAGE_STATE_AD:
                    return new SimpleAdHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_ad11, parent, false));
                case SC_RECOMMEND_VC:
                    return new ToVcHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_vc, parent, false));
                case SC_TO_CITY:
                    // ToCityHolder uses the item_home_to_vc layout and finds its horizontal list
                    // by the rcl_video id.
                    return new ToCityHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_to_vc, parent, false));
                case SC_NEWS_THIRD:
                    return new ThirdHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_third_link, parent, false),mContext);
                case SC_NEWS_STATE_AD:
                    return new HomeAdHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_ad, parent, false));
                case SC_NEWS_STATE_AD_SIMPLE:
                    return new HomeAdHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_ad_simple, parent, false));
                case SC_HOT_VIDEO:
                    return new HorizontalHotVideo(LayoutInflater.from(mContext).inflate(R.layout.item_home_pop_video, parent, false));
                case SC_BLUE_TOPIC:
                    return new BlueTopicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_blue_topic, parent, false),mContext);
                case SC_H5:
                    return new HomeWebHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_web, parent, false));
                case SC_BANNER_TOPIC:
                    return new BannerTopicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_banner_topic, parent, false));
                case SC_TEXT_TOPIC:
                    return new TextTopicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_text_topic, parent, false));
                // CCTV rows show the generic item_other layout, the same as unknown rows.
                case CCTV:
                case OTHER:
                    return new OtherHolder(LayoutInflater.from(mContext).inflate(R.layout.item_other, parent, false));
                default:
                    return null;
            }
        } catch (Exception e) {
            return new OtherHolder(LayoutInflater.from(mContext).inflate(R.layout.item_other, parent, false));
        }
    }

    /**
     * Binds row i in two stages. First it writes adapter-level tracking values with setPenetrate:
     * the item name, the node type as both type and content type, and the 1-based row. Then the
     * branch for the view type copies those values into the holder with getPenetrates and fills
     * its views. Click lambdas capture selectedItem and i as they were at this bind. The ad
     * branches instead look the advert up again through getLayoutPosition.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Any exception in a branch is printed and swallowed. The holder is left partly bound
        // instead of the list crashing.
        try {
            int viewType = getItemViewType(i);
            SelectedItem selectedItem = mData.get(i);
            setPenetrate(Tracking.PENETRATE.NAME, selectedItem.getNodeItemName());
            setPenetrate(Tracking.PENETRATE.TYPE, String.valueOf(selectedItem.getNodeItemType()));
            // Row is 1-based: position 0 is recorded as "1".
            setPenetrate(Tracking.PENETRATE.ROW, String.valueOf(i + 1));
            setPenetrate(Tracking.PENETRATE.CONTENTTYPE, String.valueOf(selectedItem.getNodeItemType()));
            switch (viewType) {
                case SC_NEWS_STATE_LIVE:
                    // The position goes into the tag because the live view is bound later, in
                    // onViewAttachedToWindow, which reads the tag back to find the row in mData.
                    viewHolder.itemView.setTag(i);
                    ((FeedLiveItemHolder) viewHolder).feedLiveView.addPenetrates(getPenetrates());
                    break;
                case SC_NEWS_NORMAL_TOP:
                    TopBannerHolder topBannerHolder = (TopBannerHolder) viewHolder;
                    topBannerHolder.addPenetrates(getPenetrates());
                    if (selectedItem.getGeneralContents() != null) {
                        List<NewsItemModel> topData = selectedItem.getGeneralContents();
                        // Called before setDatas on every bind, in the same order
                        // BannerTopicHolder uses below, where initAdapter replaces the adapter and
                        // restarts the banner.
                        topBannerHolder.initAdapter();
                        topBannerHolder.mVerticalBanner.setDatas(topData);
                        // position1 indexes the list given to setDatas, which is the same
                        // getGeneralContents list that is read again on click.
                        topBannerHolder.mVerticalBanner.setOnBannerListener((data, position1) -> {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(selectedItem.getGeneralContents().get(position1));
                                topBannerHolder.onClickEvent(position1);
                            }
                        });
                    }
                    break;
                // getItemViewType sends adverts here only when the title or the source is
                // non-empty, so at least one of the two texts is shown.
                case SC_NEWS_STATE_AD://广告图1图
                    HomeAdHolder imgAdHolder = (HomeAdHolder) viewHolder;
                    imgAdHolder.addPenetrates(getPenetrates());
                    imgAdHolder.setExposureSimple(selectedItem.getAdvert());
                    if (TextUtils.isEmpty(selectedItem.getAdvert().getTitle())) {
                        imgAdHolder.tvTitle.setVisibility(View.GONE);
                    } else {
                        imgAdHolder.tvTitle.setVisibility(View.VISIBLE);
                        imgAdHolder.tvTitle.setText(selectedItem.getAdvert().getTitle());
                    }
                    if (TextUtils.isEmpty(selectedItem.getAdvert().getSource())) {
                        imgAdHolder.tvAdSource.setVisibility(View.GONE);
                    } else {
                        imgAdHolder.tvAdSource.setVisibility(View.VISIBLE);
                        imgAdHolder.tvAdSource.setText(selectedItem.getAdvert().getSource());
                    }
                    // The ad label shows only for logoStatus 1; any other value hides it.
                    if (selectedItem.getAdvert().getLogoStatus() == 1) {
                        imgAdHolder.tvAd.setVisibility(View.VISIBLE);
                    } else {
                        imgAdHolder.tvAd.setVisibility(View.GONE);
                    }

                    ImageUtil.setNewsImage(mContext, selectedItem.getAdvert().getUrl(), imgAdHolder.ivAvatar, 3);
                    if (mOnItemClickListener != null) {
                        imgAdHolder.itemView.setOnClickListener(v -> {
                            // On click, the advert for the host listener is looked up in mData at
                            // the holder's current layout position. The tracking call uses the
                            // advert captured at bind time.
                            int layoutPosition = imgAdHolder.getLayoutPosition();
                            mOnItemClickListener.onAdClick(mData.get(layoutPosition).getAdvert());
                            imgAdHolder.onClickEvent(selectedItem.getAdvert());
                        });
                    }
                    break;
                // Same as the branch above but without title and source views, because this type
                // is chosen only when both are empty.
                case SC_NEWS_STATE_AD_SIMPLE://广告图1图无标题
                    HomeAdHolder adSimplrHolder = (HomeAdHolder) viewHolder;
                    adSimplrHolder.addPenetrates(getPenetrates());
                    adSimplrHolder.setExposureSimple(selectedItem.getAdvert());
                    if (selectedItem.getAdvert().getLogoStatus() == 1) {
                        adSimplrHolder.tvAd.setVisibility(View.VISIBLE);
                    } else {
                        adSimplrHolder.tvAd.setVisibility(View.GONE);
                    }

                    ImageUtil.setNewsImage(mContext, selectedItem.getAdvert().getUrl(), adSimplrHolder.ivAvatar, 3);
                    if (mOnItemClickListener != null) {
                        adSimplrHolder.itemView.setOnClickListener(v -> {
                            int layoutPosition = adSimplrHolder.getLayoutPosition();
                            mOnItemClickListener.onAdClick(mData.get(layoutPosition).getAdvert());
                            adSimplrHolder.onClickEvent(selectedItem.getAdvert());
                        });
                    }
                    break;
                case SC_NEWS_NEWS_FLASH:
                    FlashHolder flashHolder = (FlashHolder) viewHolder;
                    flashHolder.addPenetrates(getPenetrates());
                    // addPenetrates must run first, because initPenetrates copies the holder's
                    // tracking values into the banner adapter before the banner starts.
                    flashHolder.initPenetrates();
                    List<NewsItemModel> flashData = selectedItem.getFlashNews();
                    flashHolder.mVerticalBanner.setDatas(flashData);
                    // The listener is replaced on each bind, so clicks resolve against this row's
                    // flash list.
                    flashHolder.mVerticalBanner.setOnBannerListener((data, position1) -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(selectedItem.getFlashNews().get(position1));
                            flashHolder.onClickEvent(position1);
                        }
                    });
                    break;
                // The visible title comes from the node's custom title, while the tracking values
                // use the node item name.
                case SC_DIFFICULT_TOPIC:
                    HorizontalSpecialNewHolder horizontalSpecialNewHolder = (HorizontalSpecialNewHolder) viewHolder;
                    horizontalSpecialNewHolder.addPenetrates(getPenetrates());
                    horizontalSpecialNewHolder.init();
                    horizontalSpecialNewHolder.setTvTitle(selectedItem.getNodeCustomTitle());
                    horizontalSpecialNewHolder.getHorizontalSpecialAdapter().setData(selectedItem.getSpecialContents());
                    // A click on the whole card opens the special list through the host listener
                    // when one is set. It then always logs a slot click with column -1 and a fixed
                    // special-sub content type.
                    horizontalSpecialNewHolder.itemView.setOnClickListener(v -> {
                        if(mOnItemClickListener != null){
                            mOnItemClickListener.onSpecialListClick(selectedItem.getSpecialId());
                        }
                        AppLogUtils.builder()
                                .eventSlotClick(
                                        Tracking.ATTRIBUTE.ITEM_NAME, selectedItem.getNodeItemName(),
                                        Tracking.ATTRIBUTE.ITEM_TYPE, String.valueOf(selectedItem.getNodeItemType()),
                                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, i + 1,
                                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, -1,
                                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()),
                                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()),
                                        selectedItem.getSpecialId()
                                );
                    });
                    break;
                // The whole card, not a single video, opens the cross-flow list, with the node id
                // and name as extras. This handler is installed whether or not
                // mOnItemClickListener is set.
                case SC_HORIZONTAL_NEWS_INNER_TITLE:
                    HorizontalVideo videoNews = (HorizontalVideo) viewHolder;
                    videoNews.tvItemName.setText(selectedItem.getNodeItemName());
                    videoNews.horizontalVideoAdapter.addPenetrates(getPenetrates());
                    videoNews.horizontalVideoAdapter.setData(selectedItem.getGeneralContents());
                    videoNews.itemView.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, NewsListCrossFlowActivity.class);
                        intent.putExtra("nodeId", selectedItem.getNodeCustomId());
                        intent.putExtra("title", selectedItem.getNodeItemName());
                        mContext.startActivity(intent);
                    });
                    break;
                // Same click behaviour as the inner-title branch, but the title goes through
                // setTvTitle and the tracking values go only to the inner adapter.
                case SC_HORIZONTAL_NEWS_BOTTOM_TITLE:
                    HorizontalNewsHolder horizontalNewsHolder = (HorizontalNewsHolder) viewHolder;
                    horizontalNewsHolder.setTvTitle(selectedItem.getNodeItemName());
                    horizontalNewsHolder.getHorizontalNewsAdapter().addPenetrates(getPenetrates());
                    horizontalNewsHolder.getHorizontalNewsAdapter().setData(selectedItem.getGeneralContents());
                    horizontalNewsHolder.itemView.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, NewsListCrossFlowActivity.class);
                        intent.putExtra("nodeId", selectedItem.getNodeCustomId());
                        intent.putExtra("title", selectedItem.getNodeItemName());
                        mContext.startActivity(intent);
                    });
                    break;
                // No tracking values are passed for this type, and a click opens the special list
                // directly.
                case SC_SIMPLE_TOPIC:
                    HomeSimpleTopicHolder simpleTopicHolder = (HomeSimpleTopicHolder) viewHolder;
                    simpleTopicHolder.setSpecialModel(mContext, selectedItem.getSpecial());
                    simpleTopicHolder.itemView.setOnClickListener(v -> SpecialListActivity.startActivity(mContext, selectedItem.getSpecial().getId()));
                    break;
                case SC_TOPIC_SMALL_PIC:
                    HomeTopicPicHolder defaultTopicPicHolder = (HomeTopicPicHolder) viewHolder;
                    defaultTopicPicHolder.addPenetrates(getPenetrates());
                    // The column is fixed at 1 for these single-item rows.
                    defaultTopicPicHolder.setPenetrate(Tracking.PENETRATE.COLUMN, String.valueOf(1));
                    SpecialModel specialModel2 = selectedItem.getSpecial();
                    // Overwrites the name stored on the special in mData with the node's custom
                    // title. The change stays on the model for later binds and for the click
                    // handler, which reads the same object.
                    specialModel2.setName(selectedItem.getNodeCustomTitle());
                    defaultTopicPicHolder.setSpecialModel(mContext, specialModel2);
                    if (mOnItemClickListener != null) {
                        defaultTopicPicHolder.itemView.setOnClickListener(v -> {
                            SpecialListActivity.startActivity(mContext, selectedItem.getSpecial().getId());
                            defaultTopicPicHolder.onClickEvent(selectedItem.getSpecial());
                        });
                    }
                    break;
                // Each bind sets the holder's tracking values, builds a fresh adapter through
                // initAdapter and then hands over the collection. Clicks map the banner index back
                // into that same collection.
                case SC_BANNER_TOPIC:
                    BannerTopicHolder bannerTopicHolder = (BannerTopicHolder) viewHolder;
                    List<SpecialModel> bannerTopicData = selectedItem.getSpecialCollection();
                    bannerTopicHolder.addPenetrates(getPenetrates());
                    bannerTopicHolder.setPenetrate(Tracking.ATTRIBUTE.CONTENT_TYPE, String.valueOf(selectedItem.getNodeItemType()));
                    bannerTopicHolder.initAdapter();
                    bannerTopicHolder.mVerticalBanner.setDatas(bannerTopicData);
                    bannerTopicHolder.mVerticalBanner.setOnBannerListener((data, position1) -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onSpecialListClick(selectedItem.getSpecialCollection().get(position1).getId());
                            bannerTopicHolder.onClickEvent(position1);
                        }
                    });
                    break;
                // An empty special contents list makes get(0) throw. The outer catch then leaves
                // the row with its title set and no click handlers.
                case SC_TEXT_TOPIC:
                    TextTopicHolder textTopicHolder = (TextTopicHolder) viewHolder;
                    textTopicHolder.tvSpecialTitle.setText(selectedItem.getNodeCustomTitle());
                    SpecialItemModel specialItemModel = selectedItem.getSpecialContents().get(0);
                    // An entry whose item type equals the LIVE value shows the live title; every
                    // other type is treated as news.
                    if (specialItemModel.getItemType() == ItemTypeEnum.LIVE.getValue()) {
                        textTopicHolder.tvTextTopic.setText(specialItemModel.getLive().getTitle());

                    } else {
                        textTopicHolder.tvTextTopic.setText(specialItemModel.getNews().getNewsTitle());
                    }
                    // The title strip opens the whole special, while the rest of the card opens
                    // the single entry.
                    textTopicHolder.llSpecialTitle.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onSpecialListClick(selectedItem.getSpecialId());
                        }
                    });
                    textTopicHolder.itemView.setOnClickListener(v -> {
                        // The entry is read again at click time, so it follows any change made to
                        // the list after binding.
                        SpecialItemModel textSpecialItemModel = selectedItem.getSpecialContents().get(0);
                        if (textSpecialItemModel.getItemType() == ItemTypeEnum.LIVE.getValue()) {
                            mOnItemClickListener.onVideoClick(textSpecialItemModel.getLive());
                        } else {
                            mOnItemClickListener.onItemClick(textSpecialItemModel.getNews());
                        }
                    });
                    break;
                // Both picture variants bind the same way. They differ only in layout, which is
                // chosen by whether the special has a name.
                case SC_TOPIC_PIC:
                case SC_TOPIC_PIC_SIMPLE:
                    HomeTopicPicHolder topicPicHolder = (HomeTopicPicHolder) viewHolder;
                    topicPicHolder.addPenetrates(getPenetrates());
                    topicPicHolder.setPenetrate(Tracking.PENETRATE.COLUMN, String.valueOf(1));
                    topicPicHolder.setSpecialModel(mContext, selectedItem.getSpecial());
                    if (mOnItemClickListener != null) {
                        topicPicHolder.itemView.setOnClickListener(v -> {
                            SpecialListActivity.startActivity(mContext, selectedItem.getSpecial().getId());
                            topicPicHolder.onClickEvent(selectedItem.getSpecial());
                        });
                    }
                    break;
                case SC_NEWS_STATE_BIG_NEWS:
                case SC_NEWS_VIDEO_L:
                    BigNewsHolder bigNewsHolder = (BigNewsHolder) viewHolder;
                    bigNewsHolder.addPenetrates(getPenetrates());
                    bigNewsHolder.setNews(mContext, selectedItem.getContentNews());
                    if (mOnItemClickListener != null) {
                        bigNewsHolder.itemView.setOnClickListener(v -> {
                            // After the click is reported, the news id is marked read and
                            // notifyItemChanged rebinds the row, so setNews runs again after the
                            // read mark. The position is taken at click time so the right row
                            // refreshes even if rows above it changed.
                            int layoutPosition = bigNewsHolder.getLayoutPosition();
                            mOnItemClickListener.onItemClick(selectedItem.getContentNews());
                            ReadNewsHelper.getInstance().onNewsRead(selectedItem.getContentNews().getNewsId());
                            notifyItemChanged(layoutPosition);
                            bigNewsHolder.onClickEvent(selectedItem.getContentNews());
                        });
                    }
                    break;
                case SC_NEWS_STATE_MULTI_NEWS:
                    ThreePicNewsHolder threePicNewsHolder = (ThreePicNewsHolder) viewHolder;
                    threePicNewsHolder.addPenetrates(getPenetrates());
                    threePicNewsHolder.setNews(mContext, selectedItem.getContentNews());
                    if (mOnItemClickListener != null) {
                        threePicNewsHolder.itemView.setOnClickListener(v -> {
                            // Same read-marking and rebind sequence as the big-news branch.
                            int layoutPosition = threePicNewsHolder.getLayoutPosition();
                            mOnItemClickListener.onItemClick(selectedItem.getContentNews());
                            ReadNewsHelper.getInstance().onNewsRead(selectedItem.getContentNews().getNewsId());
                            notifyItemChanged(layoutPosition);
                            threePicNewsHolder.onClickEvent(selectedItem.getContentNews());
                        });
                    }
                    break;
                // Plain news and non-"L" video news share NewsHolder. Unlike the big and
                // three-picture branches, a click here marks nothing as read and triggers no
                // rebind.
                case SC_NEWS_STATE_NEWS:
                case SC_NEWS_VIDEO_P:
                    NewsHolder videoNewsHolder = (NewsHolder) viewHolder;
                    videoNewsHolder.addPenetrates(getPenetrates());
                    videoNewsHolder.setNews(mContext, selectedItem.getContentNews());
                    if (mOnItemClickListener != null) {
                        videoNewsHolder.itemView.setOnClickListener(v -> {
                            int layoutPosition = videoNewsHolder.getLayoutPosition();
                            mOnItemClickListener.onItemClick(selectedItem.getContentNews());
                            videoNewsHolder.onClickEvent(selectedItem.getContentNews());
                        });
                    }
                    break;
                // Both four-hot holders receive the whole SelectedItem and draw it themselves.
                case SC_FOUR_HOT:
                    FourHotHolder fourHotHolder = (FourHotHolder) viewHolder;
                    fourHotHolder.addPenetrates(getPenetrates());
                    fourHotHolder.setData(selectedItem);
                    break;
                case SC_FOUR_HOT_PRO:
                    FourHotProHolder fourHotProHolder = (FourHotProHolder) viewHolder;
                    fourHotProHolder.addPenetrates(getPenetrates());
                    fourHotProHolder.setData(selectedItem);
                    break;
                // Only the position is stored; nothing else is bound for these rows.
                case CCTV:
                    viewHolder.itemView.setTag(i);
                    break;
                // Image-only advert. A click opens the H5 page only when a URL exists, and
                // exposure is called with the URL on every bind.
                case SC_IMAGE_STATE_AD:
                    SimpleAdHolder simpleAdHolder = (SimpleAdHolder) viewHolder;
                    simpleAdHolder.addPenetrates(getPenetrates());
                    ImageUtil.setNewsImage(mContext, selectedItem.getCoverImg(), simpleAdHolder.ivAvatar, 3);
                    simpleAdHolder.itemView.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(selectedItem.getH5Url())) {
                            SkipUtil.skipToH5Page(mContext, selectedItem.getH5Url());
                            simpleAdHolder.onClickEvent(selectedItem.getH5Url());
                        }
                    });
                    simpleAdHolder.exposure(selectedItem.getH5Url());
                    break;
                case SC_RECOMMEND_VC:
                    ToVcHolder toVcHolder = (ToVcHolder) viewHolder;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toVcHolder.rl1.getLayoutParams();
                    // Width of the first tile: screen width minus getTrueDp(16) on each side,
                    // doubled, less getTrueDp(4), then times 4 and divided by 17 with integer
                    // division. Example: at 1080 wide, with 48 for 16 and 12 for 4, (1080 - 96) *
                    // 2 - 12 = 1956, and 1956 * 4 / 17 = 460.
                    layoutParams.width = ((ScreenUtils.getScreenWidth(mContext) - ScreenUtils.getTrueDp(mContext, 16) * 2) * 2 - ScreenUtils.getTrueDp(mContext, 4)) * 4 / 17;
                    toVcHolder.rl1.setLayoutParams(layoutParams);

                    // The three fixed tiles read entries 0, 1 and 2 of getRecommendCreators. Fewer
                    // than three entries make get throw, and the outer catch stops the bind
                    // partway.
                    toVcHolder.tv1.setText(selectedItem.getRecommendCreators().get(0).getNewsTitle());
                    toVcHolder.tv2.setText(selectedItem.getRecommendCreators().get(1).getNewsTitle());
                    toVcHolder.tv3.setText(selectedItem.getRecommendCreators().get(2).getNewsTitle());

                    // A tile's time label is hidden when its video time is empty and shown with
                    // the text otherwise, so a recycled holder never keeps an old time.
                    if (!TextUtils.isEmpty(selectedItem.getRecommendCreators().get(0).getVideoTime())) {
                        toVcHolder.tvTime1.setText(selectedItem.getRecommendCreators().get(0).getVideoTime());
                        toVcHolder.tvTime1.setVisibility(View.VISIBLE);
                    } else {
                        toVcHolder.tvTime1.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(selectedItem.getRecommendCreators().get(1).getVideoTime())) {
                        toVcHolder.tvTime2.setText(selectedItem.getRecommendCreators().get(1).getVideoTime());
                        toVcHolder.tvTime2.setVisibility(View.VISIBLE);
                    } else {
                        toVcHolder.tvTime2.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(selectedItem.getRecommendCreators().get(2).getVideoTime())) {
                        toVcHolder.tvTime3.setText(selectedItem.getRecommendCreators().get(2).getVideoTime());
                        toVcHolder.tvTime3.setVisibility(View.VISIBLE);
                    } else {
                        toVcHolder.tvTime3.setVisibility(View.GONE);
                    }
                    ImageUtil.setNewsImage(mContext, selectedItem.getRecommendCreators().get(0).getNewsImage(), toVcHolder.iv1, 0);
                    ImageUtil.setNewsImage(mContext, selectedItem.getRecommendCreators().get(1).getNewsImage(), toVcHolder.iv2, 0);
                    ImageUtil.setNewsImage(mContext, selectedItem.getRecommendCreators().get(2).getNewsImage(), toVcHolder.iv3, 0);
                    // Each fixed tile reports its own creator entry through the host listener, and
                    // the "all" link opens the management screen.
                    toVcHolder.iv1.setOnClickListener(v -> mOnItemClickListener.onItemClick(selectedItem.getRecommendCreators().get(0)));
                    toVcHolder.iv2.setOnClickListener(v -> mOnItemClickListener.onItemClick(selectedItem.getRecommendCreators().get(1)));
                    toVcHolder.iv3.setOnClickListener(v -> mOnItemClickListener.onItemClick(selectedItem.getRecommendCreators().get(2)));
                    toVcHolder.tvAll.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, VcManageActivity.class)));
                    // The horizontal list below the tiles is filled from getRecommendCreatorList,
                    // a separate list from the three tile entries.
                    toVcHolder.setData(selectedItem.getRecommendCreatorList());
                    break;
                case SC_TO_CITY:
                    ToCityHolder toCityHolder = (ToCityHolder) viewHolder;
                    // ToCityHolder handles its own clicks through the adapter listener set in its
                    // constructor.
                    toCityHolder.setData(selectedItem.getDirectStateSpecial());
                    break;
                case SC_NEWS_THIRD:
                    ThirdHolder thirdHolder = (ThirdHolder) viewHolder;
                    thirdHolder.addPenetrates(getPenetrates());
                    thirdHolder.init();
                    break;
                case SC_HOT_VIDEO:
                    HorizontalHotVideo horizontalHotVideo = (HorizontalHotVideo) viewHolder;
                    horizontalHotVideo.addPenetrates(getPenetrates());
                    // initPenetrates both passes the tracking values and attaches the adapter, so
                    // the inner list has no adapter until the first bind.
                    horizontalHotVideo.initPenetrates();
                    horizontalHotVideo.tvItemName.setText(selectedItem.getNodeItemName());
                    horizontalHotVideo.horizontalHotVideoAdapter.setData(selectedItem.getGeneralContents(), selectedItem.getNodeCustomId());
                    horizontalHotVideo.itemView.setOnClickListener(v -> {
                        // A click opens the hot video screen at index 0 with the whole list. It
                        // then logs the slot using the first video's content type and news id, so
                        // the logging relies on the list having at least one entry.
                        HotVideoActivity.startActivity(mContext, selectedItem.getNodeCustomId(), 0, selectedItem.getGeneralContents());
                        AppLogUtils.builder()
                                .eventSlotClick(
                                        Tracking.ATTRIBUTE.ITEM_NAME, selectedItem.getNodeItemName(),
                                        Tracking.ATTRIBUTE.ITEM_TYPE, String.valueOf(selectedItem.getNodeItemType()),
                                        Tracking.ATTRIBUTE.SLOT_ROW_POSITION, i + 1,
                                        Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, -1,
                                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(selectedItem.getGeneralContents().get(0).getContentType()),
                                        Tracking.ATTRIBUTE.getContentLabelById(selectedItem.getGeneralContents().get(0).getContentType()),
                                        selectedItem.getGeneralContents().get(0).getNewsId()
                                );
                    });
                    break;
                case SC_H5:
                    HomeWebHolder webHolder = (HomeWebHolder) viewHolder;
                    webHolder.addPenetrates(getPenetrates());
                    webHolder.setWebModel(mContext, selectedItem.getH5Url());
                    break;
                case SC_BLUE_TOPIC:
                    BlueTopicHolder blueTopicHolder = (BlueTopicHolder) viewHolder;
                    blueTopicHolder.addPenetrates(getPenetrates());
                    blueTopicHolder.initPenetrates();
                    // Blue topic rows take the special collection. As in the flash branch,
                    // tracking values go in before initPenetrates.
                    blueTopicHolder.setData(selectedItem.getSpecialCollection());
                    break;
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives the view type from the row's data each time RecyclerView asks. Plain news rows (node
     * type 0 with news content) split by news type and cover type, and other node types map
     * through the chain below. Any exception, such as a null advert on a type 15 row or a null
     * videoMode, returns OTHER.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            int nodeItemType = mData.get(position).getNodeItemType();
            // A node type 0 row without content news falls into the else chain, where no branch
            // matches 0, so it becomes OTHER.
            if (nodeItemType == SC_NEWS_STATE_NEWS && mData.get(position).getContentNews() != null) {
                // Example: newsType 4 with videoMode "L" gives SC_NEWS_VIDEO_L, and any other mode
                // gives SC_NEWS_VIDEO_P. Cover type is consulted only for other news types.
                if (mData.get(position).getContentNews().getNewsType() == 4) {
                    if (mData.get(position).getContentNews().getVideoMode().equals(("L"))) {
                        return SC_NEWS_VIDEO_L;
                    } else {
                        return SC_NEWS_VIDEO_P;
                    }
                } else if (mData.get(position).getContentNews().getCoverType() == 1) {
                    return SC_NEWS_STATE_BIG_NEWS;
                } else if (mData.get(position).getContentNews().getCoverType() == 2) {
                    return SC_NEWS_STATE_MULTI_NEWS;
                } else {
                    return SC_NEWS_STATE_NEWS;
                }
            } else {
                // Node types 4, 15, 17 and 24 choose between two view types from fields of the
                // row, while the rest map one to one, with 16 and 23 both giving SC_HOT_VIDEO. A
                // marquee row (type 4) with empty general contents becomes OTHER.
                if (nodeItemType == 3) {
                    return SC_NEWS_BANNER;//首页Banner
                } else if (nodeItemType == 4) {
                    //快报
                    return ListUtils.isListValued(mData.get(position).getGeneralContents())
                            ? SC_NEWS_NORMAL_TOP : OTHER;//首页顶部跑马灯快报
                } else if (nodeItemType == 5) {
                    return SC_NEWS_NEWS_FLASH;//快报
                } else if (nodeItemType == 6) {
                    return SC_NEWS_STATE_LIVE;//直播四方格
                } else if (nodeItemType == 998) {
                    return CCTV;//联播头条
                } else if (nodeItemType == 7) {
                    return SC_DIFFICULT_TOPIC;
                } else if (nodeItemType == 8) {
                    return SC_HORIZONTAL_NEWS_INNER_TITLE;//热点内部分类
                } else if (nodeItemType == 9) {
                    return SC_SIMPLE_TOPIC;//底部专题简单显示
                } else if (nodeItemType == 10) {
                    return SC_HORIZONTAL_NEWS_BOTTOM_TITLE;//底部栏目
                } else if (nodeItemType == 12) {
                    return SC_RECOMMEND_VC;
                } else if (nodeItemType == 13) {
                    return SC_TO_CITY;
                } else if (nodeItemType == 14) {
                    return SC_NEWS_THIRD;
                } else if (nodeItemType == 11) {
                    return SC_IMAGE_STATE_AD;
                } else if (nodeItemType == 15) {
                    // Full advert layout when the title or the source has text; otherwise the
                    // image-only simple one.
                    return (!TextUtils.isEmpty(mData.get(position).getAdvert().getTitle()) || !TextUtils.isEmpty(mData.get(position).getAdvert().getSource())) ? SC_NEWS_STATE_AD : SC_NEWS_STATE_AD_SIMPLE;
                } else if (nodeItemType == 16 || nodeItemType == 23) {
                    return SC_HOT_VIDEO;
                } else if (nodeItemType == 17) {
                    return TextUtils.isEmpty(mData.get(position).getSpecial().getName()) ? SC_TOPIC_PIC_SIMPLE : SC_TOPIC_PIC;
                } else if (nodeItemType == 18) {
                    return SC_TOPIC_SMALL_PIC;
                } else if (nodeItemType == 22) {
                    return SC_BLUE_TOPIC;
                } else if (nodeItemType == 24) {
                    // category 1 selects the pro variant; any other value selects the regular
                    // four-hot.
                    return mData.get(position).getCategory() == 1?SC_FOUR_HOT_PRO:SC_FOUR_HOT;
                } else if (nodeItemType == 19) {
                    return SC_H5;
                } else if (nodeItemType == 25) {
                    return SC_BANNER_TOPIC;
                } else if (nodeItemType == 26) {
                    return SC_TEXT_TOPIC;
                } else {
                    // Unknown node types render as the generic row instead of failing.
                    return OTHER;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return OTHER;
        }
    }

    /**
     * Returns the backing list itself, so edits made by callers change what the adapter indexes.
     */
    public List<SelectedItem> getData() {
        return mData;
    }

    /**
     * No notify call is made here, so the rows on screen change only after the caller triggers
     * one.
     */
    public void setmData(List<SelectedItem> data) {
        this.mData = data;
    }

    /**
     * Generic row for unknown, failed and CCTV types. It registers its view for click tracking
     * through TrackInstrument.
     */
    static class OtherHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public OtherHolder(View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            tvTitle = itemView.findViewById(R.id.tv_news_title);
        }
    }

    /**
     * Inner, non-static holder so it can use the adapter's mContext. The video adapter is attached
     * at construction and receives tracking values on each bind.
     */
    class HorizontalVideo extends RecyclerView.ViewHolder implements Penetrate {

        TextView tvItemName;
        RecyclerView rclVideos;
        HorizontalVideoAdapter horizontalVideoAdapter;

        HorizontalVideo(View itemView) {
            super(itemView);
            rclVideos = itemView.findViewById(R.id.rcl_video);
            tvItemName = itemView.findViewById(R.id.tv_item_name);

            horizontalVideoAdapter = new HorizontalVideoAdapter(mContext);
            rclVideos.setAdapter(horizontalVideoAdapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rclVideos.setLayoutManager(linearLayoutManager);

            rclVideos.addItemDecoration(new HorizontalItemDecorationNew(mContext, 16, 12));
        }
    }

    /**
     * Unlike HorizontalVideo, this holder creates its adapter here but attaches it to the list
     * only in initPenetrates.
     */
    class HorizontalHotVideo extends RecyclerView.ViewHolder implements Penetrate {

        TextView tvItemName;
        RecyclerView rclVideos;
        HorizontalHotVideoAdapter horizontalHotVideoAdapter;

        HorizontalHotVideo(View itemView) {
            super(itemView);
            rclVideos = itemView.findViewById(R.id.rcl_video);
            tvItemName = itemView.findViewById(R.id.tv_item_name);

            horizontalHotVideoAdapter = new HorizontalHotVideoAdapter(mContext);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rclVideos.setLayoutManager(linearLayoutManager);

            rclVideos.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(mContext, 16), ScreenUtils.getTrueDp(mContext, 8)));
        }

        /**
         * Called on each bind after the holder's own tracking values are set, so the inner adapter
         * sees them. The same adapter is reattached every time.
         */
        public void initPenetrates() {
            horizontalHotVideoAdapter.addPenetrates(getPenetrates());
            rclVideos.setAdapter(horizontalHotVideoAdapter);
        }
    }

    /**
     * Holds three fixed creator tiles plus a horizontal list for the full recommendation list.
     */
    class ToVcHolder extends RecyclerView.ViewHolder {

        RecyclerView rclToVc;
        RelativeLayout rl1;
        RelativeLayout rl2;
        RelativeLayout rl3;
        ImageView iv1;
        ImageView iv2;
        ImageView iv3;
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tvTime1;
        TextView tvTime2;
        TextView tvTime3;
        TextView tvAll;

        HorizontalRecommendVcAdapter horizontalRecommendVcAdapter;

        ToVcHolder(View itemView) {
            super(itemView);
            rclToVc = itemView.findViewById(R.id.rcl_video);
            iv1 = itemView.findViewById(R.id.iv_1);
            iv2 = itemView.findViewById(R.id.iv_2);
            iv3 = itemView.findViewById(R.id.iv_3);
            tv1 = itemView.findViewById(R.id.tv_1);
            tv2 = itemView.findViewById(R.id.tv_2);
            tv3 = itemView.findViewById(R.id.tv_3);
            rl1 = itemView.findViewById(R.id.rl_1);
            rl2 = itemView.findViewById(R.id.rl_2);
            rl3 = itemView.findViewById(R.id.rl_3);
            tvTime1 = itemView.findViewById(R.id.tv_time1);
            tvTime2 = itemView.findViewById(R.id.tv_time2);
            tvTime3 = itemView.findViewById(R.id.tv_time3);
            tvAll = itemView.findViewById(R.id.tv_all);

            horizontalRecommendVcAdapter = new HorizontalRecommendVcAdapter(mContext);
            rclToVc.setAdapter(horizontalRecommendVcAdapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rclToVc.setLayoutManager(linearLayoutManager);

            // Spacing of getTrueDp(16) and getTrueDp(8), the same decoration that ToCityHolder and
            // HorizontalHotVideo use.
            rclToVc.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(mContext, 16), ScreenUtils.getTrueDp(mContext, 8)));
        }

        void setData(List<CreatorModel> list) {
            horizontalRecommendVcAdapter.setData(list);
        }
    }

    /**
     * Vertical auto-rotating banner of specials, using the banner library's 600 ms scroll time and
     * 3000 ms loop time, with swipes disabled.
     */
    public class BannerTopicHolder extends RecyclerView.ViewHolder implements Penetrate {

        Banner<SpecialModel, VerticalTopicAdapter> mVerticalBanner;
        VerticalTopicAdapter adapter;

        public BannerTopicHolder(View itemView) {
            super(itemView);
            mVerticalBanner = itemView.findViewById(R.id.vertical_banner);
            mVerticalBanner.setScrollTime(600);
            mVerticalBanner.setLoopTime(3000);
            mVerticalBanner.setUserInputEnabled(false);
        }

        /**
         * Creates a new adapter on every call. onClickEvent works only after this has run at least
         * once, and it goes to the adapter from the latest bind.
         */
        public void initAdapter() {
            adapter = new VerticalTopicAdapter(mContext);
            adapter.addPenetrates(getPenetrates());
            mVerticalBanner.setAdapter(adapter);
            mVerticalBanner.setOrientation(Banner.VERTICAL);
            mVerticalBanner.start();
        }

        public void onClickEvent(int position) {
            adapter.onClickEvent(position);
        }
    }

    /**
     * Same banner setup as BannerTopicHolder, but the adapter is built once in the constructor and
     * reused across binds.
     */
    public class FlashHolder extends RecyclerView.ViewHolder implements Penetrate {

        Banner<NewsItemModel, VerticalBannerAdapter> mVerticalBanner;
        VerticalBannerAdapter adapter;

        public FlashHolder(View itemView) {
            super(itemView);
            mVerticalBanner = itemView.findViewById(R.id.vertical_banner);
            mVerticalBanner.setScrollTime(600);
            mVerticalBanner.setLoopTime(3000);
            mVerticalBanner.setUserInputEnabled(false);
            adapter = new VerticalBannerAdapter(mContext);
        }

        /**
         * Order matters: the tracking values must already be on the holder, because they are
         * copied into the adapter here before the banner starts.
         */
        public void initPenetrates() {
            adapter.addPenetrates(getPenetrates());
            mVerticalBanner.setAdapter(adapter);
            mVerticalBanner.setOrientation(Banner.VERTICAL);
            mVerticalBanner.start();
        }

        public void onClickEvent(int position) {
            adapter.onClickEvent(position);
        }
    }

    /**
     * Horizontal list of specials; tapping an item opens that special's list.
     */
    public class ToCityHolder extends RecyclerView.ViewHolder {

        RecyclerView rclToCity;

        ToCityAdapter toCityAdapter;

        ToCityHolder(View itemView) {
            super(itemView);
            rclToCity = itemView.findViewById(R.id.rcl_video);

            toCityAdapter = new ToCityAdapter(mContext);
            toCityAdapter.setOnItemClickListener(value -> SpecialListActivity.startActivity(mContext, value.getId()));
            rclToCity.setAdapter(toCityAdapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rclToCity.setLayoutManager(linearLayoutManager);

            rclToCity.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(mContext, 16), ScreenUtils.getTrueDp(mContext, 8)));
        }

        void setData(List<SpecialModel> list) {
            toCityAdapter.setData(list);
        }
    }

    /**
     * Live rows get their content here rather than in onBindViewHolder. The position tag set at
     * bind picks the row in mData, and the live view receives the feed callback. Its player gets
     * the FeedPlayerManager, and scroll events of the list are registered once the RecyclerView is
     * known.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int itemViewType = holder.getItemViewType();
        if (itemViewType == SC_NEWS_STATE_LIVE) {
            FeedLiveItemHolder liveViewHolder = (FeedLiveItemHolder) holder;
            getPenetrates();
            // Relies on onBindViewHolder having set the tag. The tag holds the position at bind
            // time, so inserts above this row are not reflected until the row rebinds.
            int data = (int) holder.itemView.getTag();
            List<LiveDetailModel> contentLive = mData.get(data).getContentLive();
            liveViewHolder.feedLiveView.bindItemData(contentLive, mFeedListItemViewCallBack, data);
            liveViewHolder.feedLiveView.getPlayer().setFeedPlayerManager(mFeedPlayerManager);
            if (mRecyclerView != null) {
                liveViewHolder.feedLiveView.registerScrollListener(mRecyclerView);
            }
        }
    }

    /**
     * Calls stop on the live view and drops its scroll listener when the row leaves the screen,
     * pairing with the registration in onViewAttachedToWindow.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int itemViewType = holder.getItemViewType();
        if (itemViewType == SC_NEWS_STATE_LIVE) {
            FeedLiveItemHolder liveViewHolder = (FeedLiveItemHolder) holder;
            liveViewHolder.feedLiveView.stop();
            if (mRecyclerView != null) {
                liveViewHolder.feedLiveView.unRegisterScrollListener(mRecyclerView);
            }
        }
    }

    /**
     * Keeps the RecyclerView so live views can register scroll listeners on it.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    /**
     * Releases the feed view manager created in the constructor; mRecyclerView keeps its last
     * value.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mFeedViewManager.release();
    }

    /**
     * Recycled live holders are reset and unregistered from scrolling again, so a holder that is
     * recycled without a detach still drops its listener.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof FeedLiveItemHolder) {
            FeedLiveItemHolder item = (FeedLiveItemHolder) holder;
            item.feedLiveView.reset();
            if (mRecyclerView != null) {
                item.feedLiveView.unRegisterScrollListener(mRecyclerView);
            }
        }
    }

    /**
     * Static holder for the text topic row: a tappable title strip plus the title of one entry.
     */
    static class TextTopicHolder extends RecyclerView.ViewHolder {

        TextView tvSpecialTitle;
        TextView tvTextTopic;
        LinearLayout llSpecialTitle;

        TextTopicHolder(View itemView) {
            super(itemView);
            tvSpecialTitle = itemView.findViewById(R.id.tv_special_title);
            tvTextTopic = itemView.findViewById(R.id.tv_title);
            llSpecialTitle = itemView.findViewById(R.id.ll_special_title);
        }
    }


}
