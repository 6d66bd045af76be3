/*
 * Feeds a RecyclerView with a mixed list of BaseItemBean entries, giving each entry one of many
 * holder layouts. getItemViewType derives a view type from each bean: component entries use their
 * nodeItemType, news entries are split by newsType, videoMode and coverType, and other entries
 * pass their itemType through. onCreateViewHolder maps that type to a holder, and onBindViewHolder
 * switches again on itemType and nodeItemType and casts the holder, so the two switches must stay
 * in step. Before each bind, tracking values are set through the Penetrate methods and copied into
 * the holder. Live feed rows get their data only when attached to the window, and are stopped and
 * unhooked on detach or recycle, using the RecyclerView kept from onAttachedToRecyclerView.
 */
package com.welmenia.scfocus.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.H5PathEnum;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.ReadNewsHelper;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.BaseComponentItemBean;
import com.welmenia.scfocus.beans.BaseItemBean;
import com.welmenia.scfocus.beans.builder.H5Config;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.databinding.HolderBannerBBinding;
import com.welmenia.scfocus.databinding.HolderBannerCBinding;
import com.welmenia.scfocus.databinding.HolderBannerLrBinding;
import com.welmenia.scfocus.databinding.HolderCcLiveBinding;
import com.welmenia.scfocus.databinding.HolderCcRankBinding;
import com.welmenia.scfocus.databinding.HolderCcTicketBinding;
import com.welmenia.scfocus.databinding.HolderCcTitanBinding;
import com.welmenia.scfocus.databinding.HolderCcTopicBinding;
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
import com.welmenia.scfocus.superwidget.item.CcLiveHolder;
import com.welmenia.scfocus.superwidget.item.CcRankHolder;
import com.welmenia.scfocus.superwidget.item.CcTicketHolder;
import com.welmenia.scfocus.superwidget.item.CcTitanHolder;
import com.welmenia.scfocus.superwidget.item.CcTopicHolder;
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
import com.welmenia.scfocus.ui.activity.CcScheduleActivity;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.ui.activity.list.CcDynamicActivity;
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
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;

import java.util.List;

/**
 * 类描述：川超 内容适配器
 */
public class CcAdapter extends BaseAdapter<RecyclerView.ViewHolder, BaseItemBean> implements Penetrate {

    /**
     * Assigned in onAttachedToRecyclerView and used to register and unregister scroll listeners on
     * live rows; while it is null those registrations are skipped.
     */
    private RecyclerView mRecyclerView;
    /**
     * View type values returned by getItemViewType. 0, 105, 106, 107 and 108 are chosen for news
     * entries only; 6, 14, 19 and 24 are compared against a component's nodeItemType.
     * SC_NEWS_STATE_NEWS is also the fallback for news whose coverType is neither 1 nor 2.
     */
    public static final int SC_NEWS_STATE_NEWS = 0;
    private static final int SC_NEWS_STATE_LIVE = 6;
    private static final int SC_NEWS_STATE_BIG_NEWS = 105;
    private static final int SC_NEWS_STATE_MULTI_NEWS = 106;
    private static final int SC_NEWS_VIDEO_P = 107;
    private static final int SC_NEWS_VIDEO_L = 108;
    public static final int SC_NEWS_THIRD = 14;
    public static final int SC_H5 = 19; //h5
    public static final int SC_FOUR_HOT = 24; //四个爆款
    /**
     * Handed to every live row in onViewAttachedToWindow; if it is not set before rows attach,
     * null is passed on.
     */
    public FeedListItemViewCallBack mFeedListItemViewCallBack = null;
    /**
     * Given to each live row's player when that row attaches, so set it before the list is shown.
     */
    private FeedPlayerManager mFeedPlayerManager = null;
    public void setFeedListItemViewCallBack(FeedListItemViewCallBack mFeedListItemViewCallBack) {
        this.mFeedListItemViewCallBack = mFeedListItemViewCallBack;
    }
    public void setFeedPlayerManager(FeedPlayerManager feedPlayerManager) {
        this.mFeedPlayerManager = feedPlayerManager;
    }
    /**
     * Receives the model of a tapped news row or banner entry; when null, news rows get no click
     * handler and banner taps do nothing.
     */
    private HomeItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(HomeItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Activity used to inflate layouts, to start activities from click handlers and as the context
     * passed to holders.
     */
    private final Activity mContext;
    /**
     * Built with the activity and 4 in the constructor; in this adapter its only other use is
     * release() when the adapter leaves its RecyclerView.
     */
    private final FeedViewManager mFeedViewManager;

    public CcAdapter(Activity context) {
        super();
        this.mContext = context;
        mFeedViewManager = new FeedViewManager(mContext, 4);
    }

    /**
     * When no list exists yet, the caller's list itself becomes the backing list, so later appends
     * also write into that caller's list; otherwise the entries are appended. Either way the whole
     * list is rebound, e.g. 10 rows plus 5 new ones gives 15 rows, all redrawn.
     */
    public void addData(List<BaseItemBean> data) {
        if (mData == null) {
            mData = data;
        } else {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so any change made through it must be followed by a notify
     * call.
     */
    public List<BaseItemBean> getData() {
        return mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the value from getItemViewType. Several types share a holder class: 0 and
        // 107 both use NewsHolder with different layouts, 105 and 108 use BigNewsHolder, 208, 225,
        // 226 and 227 use HorizontalSHolder, 209 and 210 use VerticalVHolder, and 30 and 31 use
        // DVEpisodeHolder.
        switch (viewType) {
            // 998 can only arrive here for an entry whose itemType is FIRST_POS; its bind branch
            // does nothing.
            case FIRST_POS: // 占位View
                return new HoldPosHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hold_pos, parent, false));
            case SC_NEWS_STATE_NEWS:
                return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news_card, parent, false));
            case SC_NEWS_VIDEO_P:
                return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_news_p, parent, false));
            case SC_NEWS_STATE_BIG_NEWS:
            case SC_NEWS_VIDEO_L:
                return new BigNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_big_news, parent, false));
            case SC_NEWS_STATE_MULTI_NEWS:
                return new ThreePicNewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_multi_news, parent, false));
            case SC_NEWS_THIRD:
                return new ThirdHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_third_link, parent, false), mContext);
            // Type 11 reaches here unchanged from an entry whose itemType is 11, and its bind
            // branch casts to SpecialNewHolder.
            case 11:
                return new SpecialNewHolder(mContext, ItemHomeNewsCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case SC_FOUR_HOT:
                return new FourHotHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_four_hot, parent, false), mContext);
            // 5 and 4 are nodeItemType values of component entries, bound further down in the
            // component branch.
            case 5: // 快讯
                return new FlashHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_home_flash_news, parent, false));
            case 4: // 滚动view类型
                return new TopBannerHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_home_super_top, parent, false));
            case SC_H5: //h5 展示
                return new HomeWebHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_web, parent, false));
            // Types 206 to 232 are all component nodeItemType values; each case here needs a
            // matching case in the component branch of onBindViewHolder or the cast there fails.
            case 215:
                return new BannerBHolder(mContext, HolderBannerBBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 216:
                return new BannerCHolder(HolderBannerCBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 217:
                return new BannerLRHolder(HolderBannerLrBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 218:
                return new DiamondHolder(HolderRvBaseHBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 219:
                return new PicOneHolder(mContext, HolderPicOneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 220:
                return new PicTwoHolder(HolderPicTwoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 230: // 直播
                return new CcLiveHolder(HolderCcLiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 229: // 票务
                return new CcTicketHolder(HolderCcTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 231: // 榜单
                return new CcRankHolder(HolderCcRankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 228: // 川超 - 4+1
                return new CcTitanHolder(HolderCcTitanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 232: // 动态
                return new CcTopicHolder(mContext, HolderCcTopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 212:
                return new VerticalBHolder(HolderRvBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 213:
                return new VerticalLrCHolder(mContext, HolderRvBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 206:
                return new HorizontalHHolder(mContext, HolderRvBaseHBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 208:
            case 225:
            case 226:
            case 227:
                return new HorizontalSHolder(HolderRvHSBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 222:
                return new DVHolder(ItemVerticalBBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 209:
            case 210:
                return new VerticalVHolder(HolderRvVVBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // The holder is created empty; its live data is bound in onViewAttachedToWindow using
            // the position tag set during bind.
            case SC_NEWS_STATE_LIVE: //feed 直播流
                return new FeedLiveItemHolder(LayoutInflater.from(mContext).inflate(R.layout.feedview_live_view, parent, false));
            case 30: // 综艺
            case 31: // 纪录片
                return new DVEpisodeHolder(ItemHomeBigNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // Any type not listed, e.g. an unknown nodeItemType of 300, gets OtherHolder, which
            // the default bind branches fill with a text naming that type.
            default: // 其他类型
                return new OtherHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_other, parent, false));

        }
    }

    /**
     * 多布局
     * 1. 占位 itemType = 998
     * 2. 普通 + 视频 itemType = 1
     * 3. 专题 itemType = 11
     * 4. 组件 itemType = 16，按 nodeItemType 区分（含头部滚动大图、快讯）
     * 5. 综艺、纪录片 itemType = 30、31
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The penetrate values are shared adapter state, so each bind first resets NAME to empty
        // and writes TYPE and ROW for this row before any holder copies them.
        BaseItemBean mTmpBean = mData.get(position);
        // Clearing NAME here keeps a component name written by the previous bind from being copied
        // into a non-component row.
        setPenetrate(Tracking.PENETRATE.NAME, "");
        setPenetrate(Tracking.PENETRATE.TYPE, String.valueOf(mTmpBean.getItemType()));
        // ROW records the adapter position at bind time, e.g. "3" for the fourth entry.
        setPenetrate(Tracking.PENETRATE.ROW, String.valueOf(position));
        // The outer switch uses the raw itemType; news and component entries then switch again on
        // the derived view type or nodeItemType to pick the holder cast.
        switch (mData.get(position).getItemType()) {
            case FIRST_POS:
                break;
            case 1:
                // News view types come from getItemViewType, which only returns 0, 105, 106, 107
                // or 108 for news, so one of the three cases below always runs.
                final int localType = getItemViewType(position);
                switch (localType) {
                    case SC_NEWS_STATE_BIG_NEWS:
                    case SC_NEWS_VIDEO_L:
                        BigNewsHolder bigNewsHolder = (BigNewsHolder) holder;
                        bigNewsHolder.addPenetrates(getPenetrates());
                        bigNewsHolder.setNews(mContext, mData.get(position).getNews(), true);
                        if (mOnItemClickListener != null) {
                            // A tap reports the news model to the listener, marks its newsId as
                            // read, asks for the row at its current layout position to be rebound,
                            // and then lets the holder run its own onClickEvent with the same
                            // model.
                            holder.itemView.setOnClickListener(v -> {
                                final int pos = bigNewsHolder.getLayoutPosition();
                                mOnItemClickListener.onItemClick(mData.get(position).getNews());
                                ReadNewsHelper.getInstance().onNewsRead(mData.get(position).getNews().getNewsId());
                                CcAdapter.this.notifyItemChanged(pos);
                                bigNewsHolder.onClickEvent(mData.get(position).getNews());
                            });
                        }
                        break;
                    // Multi-picture news (coverType 2) follows the same bind and click sequence as
                    // the big-picture case above.
                    case SC_NEWS_STATE_MULTI_NEWS:
                        ThreePicNewsHolder threePicNewsHolder = (ThreePicNewsHolder) holder;
                        threePicNewsHolder.addPenetrates(getPenetrates());
                        threePicNewsHolder.setNews(mContext, mData.get(position).getNews(), true);
                        if (mOnItemClickListener != null) {
                            holder.itemView.setOnClickListener(v -> {
                                final int pos = threePicNewsHolder.getLayoutPosition();
                                mOnItemClickListener.onItemClick(mData.get(position).getNews());
                                ReadNewsHelper.getInstance().onNewsRead(mData.get(position).getNews().getNewsId());
                                CcAdapter.this.notifyItemChanged(pos);
                                threePicNewsHolder.onClickEvent(mData.get(position).getNews());
                            });
                        }
                        break;
                    // Plain news and portrait video share NewsHolder; the layout chosen in
                    // onCreateViewHolder is what differs between them.
                    case SC_NEWS_STATE_NEWS:
                    case SC_NEWS_VIDEO_P:
                        NewsHolder newsHolder = (NewsHolder) holder;
                        newsHolder.addPenetrates(getPenetrates());
                        newsHolder.setNews(mContext, mData.get(position).getNews(), true);
                        if (mOnItemClickListener != null) {
                            holder.itemView.setOnClickListener(v -> {
                                final int pos = newsHolder.getLayoutPosition();
                                mOnItemClickListener.onItemClick(mData.get(position).getNews());
                                ReadNewsHelper.getInstance().onNewsRead(mData.get(position).getNews().getNewsId());
                                CcAdapter.this.notifyItemChanged(pos);
                                newsHolder.onClickEvent(mData.get(position).getNews());
                            });
                        }
                        break;
                }
                break;
            // Special entries bind from getSpecial(); no click handler is added here.
            case 11:
                SpecialNewHolder specialNewHolder = (SpecialNewHolder) holder;
                specialNewHolder.addPenetrates(getPenetrates());
                specialNewHolder.setData(mData.get(position).getSpecial(), true);
                break;
            // For components the shared penetrate values are overwritten with the component's
            // name, and both TYPE and CONTENTTYPE receive its nodeItemType, e.g. "215" for a 215
            // banner.
            case 16:
                setPenetrate(Tracking.PENETRATE.NAME, mData.get(position).getComponent().getNodeItemName());
                setPenetrate(Tracking.PENETRATE.TYPE, String.valueOf(mData.get(position).getComponent().getNodeItemType()));
                setPenetrate(Tracking.PENETRATE.CONTENTTYPE, String.valueOf(mData.get(position).getComponent().getNodeItemType()));
                // Each case casts to the holder created for the same nodeItemType in
                // onCreateViewHolder, copies the penetrates, then binds the component.
                switch (mData.get(position).getComponent().getNodeItemType()) {
                    case 215:
                        BannerBHolder bannerBHolder = (BannerBHolder) holder;
                        bannerBHolder.addPenetrates(getPenetrates());
                        bannerBHolder.setData(mData.get(position).getComponent());
                        break;
                    case 216:
                        BannerCHolder bannerCHolder = (BannerCHolder) holder;
                        bannerCHolder.addPenetrates(getPenetrates());
                        bannerCHolder.setData(mData.get(position).getComponent());
                        break;
                    case 217:
                        BannerLRHolder bannerLRHolder = (BannerLRHolder) holder;
                        bannerLRHolder.addPenetrates(getPenetrates());
                        bannerLRHolder.setData(mData.get(position).getComponent());
                        break;
                    case 218:
                        DiamondHolder diamondHolder = (DiamondHolder) holder;
                        diamondHolder.addPenetrates(getPenetrates());
                        diamondHolder.setData(mData.get(position).getComponent());
                        break;
                    case 219:
                        PicOneHolder picOneHolder = (PicOneHolder) holder;
                        picOneHolder.addPenetrates(getPenetrates());
                        // The picture row is bound only when a component is present; when its
                        // content type equals the third-link value, FORCE_FIELD is set to the H5
                        // description before setData so that tracking reflects it.
                        if (mData.get(position).getComponent() != null) {
                            if (mData.get(position).getComponent().getContent() != null
                                    && mData.get(position).getComponent().getContent().getContentType() == ItemTypeEnum.PANDATT_THIRDLINK.getValue()) {
                                picOneHolder.setPenetrate(Tracking.PENETRATE.FORCE_FIELD, ItemTypeEnum.H5.getDescription());
                            }
                            picOneHolder.setData(mData.get(position).getComponent(), true);
                        }
                        break;
                    case 220:
                        PicTwoHolder picTwoHolder = (PicTwoHolder) holder;
                        picTwoHolder.addPenetrates(getPenetrates());
                        picTwoHolder.setData(mData.get(position).getComponent());
                        break;
                    // The rank row has two images; each registers exposure tracking with index 1
                    // or 2, a label and its H5 path, and on tap records a click with the same
                    // values before opening that H5 path.
                    case 231:
                        CcRankHolder ccRankHolder = (CcRankHolder) holder;
                        ccRankHolder.addPenetrates(getPenetrates());
                        ccRankHolder.trackingPiontExposure(ccRankHolder.binding.ivScore, 1, "\u5ddd\u8d85\u7403\u961f\u79ef\u5206\u699c", UrlUtils.getH5Path(H5PathEnum.H5_CC_RANK));
                        ccRankHolder.trackingPiontExposure(ccRankHolder.binding.ivRank, 2, "\u5ddd\u8d85\u7403\u961f\u5c04\u624b\u699c", UrlUtils.getH5Path(H5PathEnum.H5_PLAYER_RANK));
                        ccRankHolder.binding.ivScore.setOnClickListener(v -> {
                            ccRankHolder.trackingClick(1, "\u5ddd\u8d85\u7403\u961f\u79ef\u5206\u699c", UrlUtils.getH5Path(H5PathEnum.H5_CC_RANK));
                            SkipUtil.skipToH5Page(mContext, new H5Config.Builder().setUrl(UrlUtils.getH5Path(H5PathEnum.H5_CC_RANK)).build());
                        });
                        ccRankHolder.binding.ivRank.setOnClickListener(v -> {
                            ccRankHolder.trackingClick(2, "\u5ddd\u8d85\u7403\u961f\u5c04\u624b\u699c", UrlUtils.getH5Path(H5PathEnum.H5_PLAYER_RANK));
                            SkipUtil.skipToH5Page(mContext, new H5Config.Builder().setUrl(UrlUtils.getH5Path(H5PathEnum.H5_PLAYER_RANK)).build());
                        });
                        break;
                    // The ticket row registers exposure for two buttons, each with a fixed H5
                    // address. A tap by a logged-in user records the click and opens the address;
                    // otherwise LoginActivity starts and no click is recorded.
                    case 229:
                        CcTicketHolder ccTicketHolder = (CcTicketHolder) holder;
                        ccTicketHolder.addPenetrates(getPenetrates());
                        ccTicketHolder.trackingPiontExposure(ccTicketHolder.binding.ivBuy, 1, "\u5ddd\u8d85\u5728\u7ebf\u8d2d\u7968", "https://scgchc.maitix.com/h5#/home");
                        ccTicketHolder.binding.ivBuy.setOnClickListener(v -> {
                            if (UserManager.getInstance().isLoginS()) {
                                ccTicketHolder.trackingClick(1, "\u5ddd\u8d85\u5728\u7ebf\u8d2d\u7968", "https://scgchc.maitix.com/h5#/home");
                                SkipUtil.skipToH5Page(mContext, "https://scgchc.maitix.com/h5#/home");
                            } else {
                                LoginActivity.startActivity(mContext);
                            }
                        });
                        ccTicketHolder.trackingPiontExposure(ccTicketHolder.binding.ivMyTicket, 2, "\u5ddd\u8d85\u5728\u7ebf\u8d2d\u7968", "https://scgchc.maitix.com/h5/#/ticketList");
                        ccTicketHolder.binding.ivMyTicket.setOnClickListener(v -> {
                            if (UserManager.getInstance().isLoginS()) {
                                ccTicketHolder.trackingClick(2, "\u5ddd\u8d85\u5728\u7ebf\u8d2d\u7968", "https://scgchc.maitix.com/h5/#/ticketList");
                                SkipUtil.skipToH5Page(mContext, "https://scgchc.maitix.com/h5/#/ticketList");
                            } else {
                                LoginActivity.startActivity(mContext);
                            }
                        });
                        break;
                    // Live and topic components only copy the penetrates and pass the component to
                    // their holder.
                    case 230:
                        CcLiveHolder ccLiveHolder = (CcLiveHolder) holder;
                        ccLiveHolder.addPenetrates(getPenetrates());
                        ccLiveHolder.setData(mData.get(position).getComponent());
                        break;
                    case 232:
                        CcTopicHolder ccTopicHolder = (CcTopicHolder) holder;
                        ccTopicHolder.addPenetrates(getPenetrates());
                        ccTopicHolder.setData(mData.get(position).getComponent());
                        break;
                    // This row has five slots indexed 1 to 5, each with exposure tracking and a
                    // click handler that records the click and then navigates. The first item of
                    // contentList feeds slot 3, so the list must have at least one entry or get(0)
                    // throws.
                    case 228:
                        CcTitanHolder ccTitanHolder = (CcTitanHolder) holder;
                        ccTitanHolder.addPenetrates(getPenetrates());
                        BaseComponentItemBean bean = mData.get(position).getComponent().getContentList().get(0);
                        ccTitanHolder.trackingPiontExposure(ccTitanHolder.binding.llTitan1, 1, "h5", "\u5ddd\u8d85\u8d5b\u7a0b", "-100", null);
                        ccTitanHolder.trackingPiontExposure(ccTitanHolder.binding.llTitan2, 2, "h5", "\u5ddd\u8d85\u699c\u5355", UrlUtils.getH5Path(H5PathEnum.H5_CC_RANK), null);
                        ccTitanHolder.trackingPiontExposure(ccTitanHolder.binding.llTitan3, 3, ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()), bean.getShowTitle(), "-100", bean.getId());
                        ccTitanHolder.trackingPiontExposure(ccTitanHolder.binding.llTitan4, 4, ItemTypeEnum.TOPICS.getDescription(), "\u5ddd\u8d85\u5708\u5b50", null, "1");
                        ccTitanHolder.trackingPiontExposure(ccTitanHolder.binding.llTitan5, 5, "h5", "\u89c2\u5bdf\u5e01\u4e2d\u5fc3", UrlUtils.getH5Path(H5PathEnum.H5_MY_GCC), null);

                        // Slot 1 starts CcScheduleActivity directly, slot 2 opens the club ranking
                        // H5 page.
                        ccTitanHolder.binding.llTitan1.setOnClickListener(v -> {
                            ccTitanHolder.trackingPiontClick(1, "h5", "\u5ddd\u8d85\u8d5b\u7a0b", "-100", null);
                            mContext.startActivity(new Intent(mContext, CcScheduleActivity.class));
                        });
                        ccTitanHolder.binding.llTitan2.setOnClickListener(v -> {
                            ccTitanHolder.trackingPiontClick(2, "h5", "\u5ddd\u8d85\u699c\u5355", UrlUtils.getH5Path(H5PathEnum.H5_CC_RANK), null);
                            SkipUtil.skipToH5Page(mContext, new H5Config.Builder().setUrl(UrlUtils.getH5Path(H5PathEnum.H5_CC_RANK)).build());
                        });
                        // Slot 3 opens SpecialListActivity for the id of the first content item,
                        // the same item whose title and id were used for exposure.
                        ccTitanHolder.binding.llTitan3.setOnClickListener(v -> {
                            ccTitanHolder.trackingPiontClick(3, ItemTypeEnum.getDspByValue(ItemTypeEnum.SPEC_SUB.getValue()), bean.getShowTitle(), null, bean.getId());
                            SpecialListActivity.startActivity(mContext, mData.get(position).getComponent().getContentList().get(0).getId());
                        });
                        ccTitanHolder.binding.llTitan4.setOnClickListener(v -> {
                            ccTitanHolder.trackingPiontClick(4, ItemTypeEnum.TOPICS.getDescription(), "\u5ddd\u8d85\u5708\u5b50", null, "1");
                            mContext.startActivity(new Intent(mContext, CcDynamicActivity.class));
                        });
                        // Slot 5 opens its H5 page with sharing turned off in the H5Config.
                        ccTitanHolder.binding.llTitan5.setOnClickListener(v -> {
                            ccTitanHolder.trackingPiontClick(5, "h5", "\u89c2\u5bdf\u5e01\u4e2d\u5fc3", UrlUtils.getH5Path(H5PathEnum.H5_MY_GCC), null);
                            SkipUtil.skipToH5Page(mContext, new H5Config.Builder().setUrl(UrlUtils.getH5Path(H5PathEnum.H5_MY_GCC)).setShowShare(false).build());
                        });
                        break;
                    // The vertical and horizontal list components below all follow the same
                    // pattern: cast, copy penetrates, then bind the component, some passing true
                    // as a second argument.
                    case 212:
                        VerticalBHolder VerticalBHolder = (VerticalBHolder) holder;
                        VerticalBHolder.addPenetrates(getPenetrates());
                        VerticalBHolder.setData(mData.get(position).getComponent());
                        break;
                    case 213:
                        VerticalLrCHolder verticalLRCHolder = (VerticalLrCHolder) holder;
                        verticalLRCHolder.addPenetrates(getPenetrates());
                        verticalLRCHolder.setData(mData.get(position).getComponent(), true);
                        break;
                    case 208:
                    case 225:
                    case 226:
                    case 227:
                        HorizontalSHolder horizontalSHolder = (HorizontalSHolder) holder;
                        horizontalSHolder.addPenetrates(getPenetrates());
                        horizontalSHolder.setData(mData.get(position).getComponent());
                        break;
                    case 206:
                        HorizontalHHolder rvBaseHolder = (HorizontalHHolder) holder;
                        rvBaseHolder.addPenetrates(getPenetrates());
                        rvBaseHolder.setData(mData.get(position).getComponent(), true);
                        break;
                    case 222:
                        DVHolder dvHolder = (DVHolder) holder;
                        dvHolder.addPenetrates(getPenetrates());
                        dvHolder.setData(mData.get(position).getComponent());
                        break;
                    case 209:
                    case 210:
                        VerticalVHolder verticalVHolder = (VerticalVHolder) holder;
                        verticalVHolder.addPenetrates(getPenetrates());
                        verticalVHolder.setData(mData.get(position).getComponent());
                        break;
                    // The H5 and four-hot rows receive no penetrates; the web row is given only
                    // the component's h5Url.
                    case CcAdapter.SC_H5:
                        ((HomeWebHolder) holder).setWebModel(mContext, mData.get(position).getComponent().getH5Url());
                        break;
                    case CcAdapter.SC_FOUR_HOT:
                        ((FourHotHolder) holder).setData(mData.get(position).getComponent());
                        break;
                    // The third-link row takes no data from the entry; init() is called after the
                    // penetrates are copied.
                    case CcAdapter.SC_NEWS_THIRD:
                        ThirdHolder thirdHolder = (ThirdHolder) holder;
                        thirdHolder.addPenetrates(getPenetrates());
                        thirdHolder.init();
                        break;
                    // Binding the live data is deferred to attach time, when the view is about to
                    // be shown.
                    case SC_NEWS_STATE_LIVE:
                        // 记录位置，直播数据在 onViewAttachedToWindow 中绑定
                        holder.itemView.setTag(position);
                        ((FeedLiveItemHolder) holder).feedLiveView.addPenetrates(getPenetrates());
                        break;
                    // The top banner is filled only when generalContents is non-null. initAdapter
                    // runs before setDatas, and a tap at banner index position1 reports the model
                    // at that same index of generalContents.
                    case 4:
                        TopBannerHolder topBannerHolder = (TopBannerHolder) holder;
                        topBannerHolder.addPenetrates(getPenetrates());
                        if (mData.get(position).getComponent().getGeneralContents() != null) {
                            final List<NewsItemModel> mHeadScrollBeans = mData.get(position).getComponent().getGeneralContents();
                            topBannerHolder.initAdapter();
                            topBannerHolder.mVerticalBanner.setDatas(mHeadScrollBeans);
                            topBannerHolder.mVerticalBanner.setOnBannerListener((data, position1) -> {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onItemClick(mData.get(position).getComponent().getGeneralContents().get(position1));
                                    topBannerHolder.onClickEvent(position1);
                                }
                            });
                        }
                        break;
                    // The flash row copies penetrates and then calls initPenetrates before filling
                    // its vertical banner; a tap at index position1 reports the flash news model
                    // at that index and then runs the holder's onClickEvent.
                    case 5:
                        FlashHolder flashHolder = (FlashHolder) holder;
                        flashHolder.addPenetrates(getPenetrates());
                        flashHolder.initPenetrates();
                        final List<NewsItemModel> mFlashNewsBeans = mData.get(position).getComponent().getFlashNews();
                        flashHolder.mVerticalBanner.setDatas(mFlashNewsBeans);
                        flashHolder.mVerticalBanner.setOnBannerListener((data, position1) -> {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(mData.get(position).getComponent().getFlashNews().get(position1));
                                flashHolder.onClickEvent(position1);
                            }
                        });
                        break;
                    // Reached for a nodeItemType with no case here; the text shown names that
                    // value.
                    default:
                        ((OtherHolder) holder).setData("\u7ec4\u4ef6 nodeItemType = " + mData.get(position).getComponent().getNodeItemType());
                        break;
                }
                break;
            // Documentary and variety episodes set CONTENTTYPE to the itemType (31 or 30) and bind
            // their episode model, passing false and true respectively as the second argument.
            case 31:
                // 纪录片
                DVEpisodeHolder episodeHolder2 = (DVEpisodeHolder) holder;
                episodeHolder2.addPenetrates(getPenetrates());
                episodeHolder2.setPenetrate(Tracking.PENETRATE.CONTENTTYPE, String.valueOf(mData.get(position).getItemType()));
                episodeHolder2.setData(mData.get(position).getDocumentaryEpisode(), false);
                break;
            case 30:
                // 综艺
                DVEpisodeHolder episodeHolder = (DVEpisodeHolder) holder;
                episodeHolder.addPenetrates(getPenetrates());
                episodeHolder.setPenetrate(Tracking.PENETRATE.CONTENTTYPE, String.valueOf(mData.get(position).getItemType()));
                episodeHolder.setData(mData.get(position).getVarietyEpisode(), true);
                break;
            // Any other itemType reaches OtherHolder via the default in onCreateViewHolder, and
            // its value is shown as text.
            default:
                ((OtherHolder) holder).setData("itemType = " + mData.get(position).getItemType());
                break;
        }
    }

    /**
     * Worked cases: a component entry returns its nodeItemType, e.g. 230. A news entry with
     * newsType 4 returns 108 when videoMode is "L" and 107 otherwise. Other news returns 105 for
     * coverType 1, 106 for coverType 2, else 0. Any other itemType, e.g. 30, is returned as is,
     * and 998 returns 998.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).getItemType() == ItemTypeEnum.COMPONENT.getValue()) { // 进入 组件
            return mData.get(position).getComponent().getNodeItemType();
        } else if (mData.get(position).getItemType() == ItemTypeEnum.NEWS.getValue()) {
            if (mData.get(position).getNews().getNewsType() == 4) {
                if (mData.get(position).getNews().getVideoMode().equals("L")) { // 横版
                    return SC_NEWS_VIDEO_L;
                } else {
                    return SC_NEWS_VIDEO_P;
                }
            } else {
                if (mData.get(position).getNews().getCoverType() == 1) {
                    return SC_NEWS_STATE_BIG_NEWS;
                } else if (mData.get(position).getNews().getCoverType() == 2) {
                    return SC_NEWS_STATE_MULTI_NEWS;
                } else {
                    return SC_NEWS_STATE_NEWS;
                }
            }
        } else if (mData.get(position).getItemType() == FIRST_POS) { //占位
            return FIRST_POS;
        } else {
            return mData.get(position).getItemType();
        }
    }

    /**
     * Live rows get their data here rather than in bind. The position is read back from the tag
     * set in onBindViewHolder, the component's live list is bound with the callback, the player is
     * linked to the player manager, and the row listens to the RecyclerView's scrolling when one
     * is known.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == SC_NEWS_STATE_LIVE) {
            FeedLiveItemHolder feedLiveItemHolder = (FeedLiveItemHolder) holder;
            int posFi = (int) holder.itemView.getTag();
            List<LiveDetailModel> liveDetail = mData.get(posFi).getComponent().getContentLive();
            feedLiveItemHolder.feedLiveView.bindItemData(liveDetail, mFeedListItemViewCallBack, posFi);
            feedLiveItemHolder.feedLiveView.getPlayer().setFeedPlayerManager(mFeedPlayerManager);
            if (mRecyclerView != null) {
                feedLiveItemHolder.feedLiveView.registerScrollListener(mRecyclerView);
            }
        }
    }

    /**
     * When a live row leaves the screen its playback is stopped and its scroll listener removed,
     * pairing with the registration made on attach.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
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
     * Keeps the RecyclerView so live rows can register scroll listeners on it.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    /**
     * Releases the FeedViewManager created in the constructor; mRecyclerView keeps its last value.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mFeedViewManager.release();
    }


    /**
     * Recycled live rows are matched by holder class rather than view type, reset, and unhooked
     * from scrolling so a reused holder starts with no leftover state.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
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
     * Fallback row that only shows a text in the view with id tv; used for unknown item and
     * component types.
     */
    static class OtherHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        public OtherHolder(View view) {
            super(view);
            // Registers click tracking for the row view, keyed by this holder's class.
            TrackInstrument.trackViewOnClick(getClass(), view);
            tvTitle = view.findViewById(R.id.tv);
        }

        public void setData(String content) {
            tvTitle.setText(content);
        }
    }

    /**
     * Value used both as an entry's itemType and as its view type for placeholder rows.
     */
    public static final int FIRST_POS = 998;

    /**
     * Placeholder row: it inflates item_hold_pos, registers click tracking for its view and is
     * never bound with data.
     */
    static class HoldPosHolder extends RecyclerView.ViewHolder {

        public HoldPosHolder(View view) {
            super(view);
            TrackInstrument.trackViewOnClick(getClass(), view);
        }
    }
}
