/*
 * Feeds a staggered-grid RecyclerView that shows a live page as a fixed block of header rows
 * followed by one cell per replay item from a LiveFragmentModel. getItemCount sizes the list and
 * records liveBackOffset, the number of header rows. getItemViewType's position rules mirror that
 * header layout, and onBindViewHolder subtracts the offset to index getLiveBacks. The header holds
 * a sub-live banner, a playing-live row when getLiveModels has items, a slow-live strip, an
 * optional base component row and a replay title. The playing-live row is bound late: its position
 * is tagged at bind time and read back when the view attaches to the window. Its player is
 * stopped, reset and unhooked from scrolling on detach and on recycle.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.LiveFragmentModel;
import com.welmenia.scfocus.databinding.HolderRvBaseHBinding;
import com.welmenia.scfocus.feed.FeedPlayerManager;
import com.welmenia.scfocus.feed.feedlistview.FeedListItemViewCallBack;
import com.welmenia.scfocus.feed.feedlistview.FeedLiveView;
import com.welmenia.scfocus.superwidget.item.HorizontalHHolder;
import com.welmenia.scfocus.ui.adapter.holder.LiveHolder;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.widget.MagicIndicator.ScaleCircleNavigator;
import com.welmenia.scfocus.widget.ViewPag;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecorationNew;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Penetrate {

    /**
     * Replaced whole by setData; for a null model getItemCount returns 0, so RecyclerView asks for
     * no types or bindings.
     */
    public LiveFragmentModel mData;
    private final Activity mContext;

    public LiveFragmentAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Number of header rows before the first replay cell, written on every getItemCount call and
     * read in onBindViewHolder, so it reflects the data as of the last count. For example, live
     * models plus a base component give 5, so position 5 maps to getLiveBacks index 0.
     */
    private int liveBackOffset = 0;
    private static final int TYPE_LIVE_SUB = 104;
    private static final int TYPE_LIVE = 105;
    private static final int TYPE_SLOW_LIVE = 106;
    private static final int TYPE_LIVE_BACK = 114;
    private static final int TYPE_LIVE_BACK_TITLE = 115;

    public void setFeedListItemViewCallBack(FeedListItemViewCallBack feedListItemViewCallBack) {
        mFeedListItemViewCallBack = feedListItemViewCallBack;
    }

    /**
     * Passed to each FeedLiveView in bindItemData when its row attaches; stays null if never set.
     */
    public FeedListItemViewCallBack mFeedListItemViewCallBack = null;
    /**
     * Handed to the FeedLiveView's player on attach, so a later setter call reaches only rows
     * attached afterwards.
     */
    private FeedPlayerManager mFeedPlayerManager = null;

    public void setFeedPlayerManager(FeedPlayerManager feedPlayerManager) {
        mFeedPlayerManager = feedPlayerManager;
    }

    public void setData(LiveFragmentModel data) {
        mData = data;
        // Full refresh, because a new model can change both the header layout and the replay
        // count.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The header is the sub banner, the live row, the slow strip and the title, plus the base
        // row when getBaseComponentBean is set; for example, 3 replays with a base component give
        // 5 + 3 = 8 items.
        if (mData != null && ListUtils.isListValued(mData.getLiveModels())) {
            boolean hasBase = mData.getBaseComponentBean() == null ? false : true;
            liveBackOffset = hasBase ? 5 : 4;
            return liveBackOffset + mData.getLiveBacks().size();
        } else if (mData != null) {
            //没有正在直播的直播，数量为 3 +1 固定
            boolean hasBase = mData.getBaseComponentBean() == null ? false : true;
            // Without live models the live row is dropped, so 2 replays and no base component give
            // 3 + 2 = 5 items.
            liveBackOffset = hasBase ? 4 : 3;
            return liveBackOffset + mData.getLiveBacks().size();
        }
        // Cleared so no stale offset is kept once the model is gone.
        liveBackOffset = 0;
        return 0;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 206 is the base component row, which getItemViewType returns only when a base
        // component bean exists; replay cells and any unknown type fall through to the default
        // layout.
        switch (viewType) {
            case 206: {
                HolderRvBaseHBinding binding = HolderRvBaseHBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                ViewGroup.LayoutParams layColor = binding.getRoot().getLayoutParams();
                //去掉子布局的左右外边距
                if (layColor instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layColor;
                    marginLayoutParams.leftMargin = 0;
                    marginLayoutParams.rightMargin = 0;
                    // Both the left/right and the start/end forms are zeroed, so no side margin
                    // survives in either layout direction.
                    marginLayoutParams.setMarginEnd(0);
                    marginLayoutParams.setMarginStart(0);
                    binding.getRoot().setLayoutParams(marginLayoutParams);
                }
                return new HorizontalHHolder(mContext, binding);
            }
            case TYPE_SLOW_LIVE:
                return new SlowLiveHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_live, parent, false));
            case TYPE_LIVE_SUB:
                return new LiveSubHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_live_sub, parent, false));
            case TYPE_LIVE:
                // The root of this layout is expected to be a FeedLiveView; otherwise
                // FeedLiveItemHolder leaves its feedLiveView field null.
                return new FeedLiveItemHolder(LayoutInflater.from(mContext).inflate(R.layout.feedview_live_view_magin, parent, false));
            case TYPE_LIVE_BACK_TITLE:
                return new LiveBackTitleHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_live_back_title, parent, false));
            default:
                return new LiveHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_live_back, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding, including a failed cast, is printed and swallowed, and the
        // holder keeps whatever it showed before.
        try {
            int itemViewType = getItemViewType(position);

            // This cast holds only under a StaggeredGridLayoutManager; with any other manager it
            // throws, and the catch below skips the whole bind.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // Replay cells take one span each so they flow into the grid columns, while every
            // header row spans all columns.
            if (holder instanceof LiveHolder) {
                layoutParams.setFullSpan(false);
            } else {
                //设置跨度铺满全屏
                layoutParams.setFullSpan(true);
            }
            // The tracked row is 1-based, so position 0 is reported as row 1, and every row is
            // tagged with the live content type.
            setPenetrate(Tracking.PENETRATE.ROW, String.valueOf(position + 1));
            setPenetrate(Tracking.PENETRATE.CONTENTTYPE, String.valueOf(ItemTypeEnum.LIVE.getValue()));
            switch (itemViewType) {
                case 206: {
                    HorizontalHHolder horizontalHHolder = (HorizontalHHolder) holder;
                    horizontalHHolder.addPenetrates(getPenetrates());
                    // Data is pushed only when the bean is present, but the row is made visible
                    // either way.
                    if (mData.getBaseComponentBean() != null) {
                        horizontalHHolder.setData(mData.getBaseComponentBean());
                    }
                    horizontalHHolder.itemView.setVisibility(View.VISIBLE);
                }
                break;
                case TYPE_SLOW_LIVE:
                    SlowLiveHolder holderSlow = (SlowLiveHolder) holder;
                    // The title is hidden when the slow-live list is empty, yet the inner adapter
                    // still receives that list.
                    if (ListUtils.isListValued(mData.getSlowLiveModels())) {
                        holderSlow.tvTitle.setVisibility(View.VISIBLE);
                    } else {
                        holderSlow.tvTitle.setVisibility(View.GONE);
                    }
                    holderSlow.slowLiveAdapter.addPenetrates(getPenetrates());
                    holderSlow.slowLiveAdapter.setData(mData.getSlowLiveModels());
                    break;
                case TYPE_LIVE_BACK: {
                    LiveHolder holderLive = (LiveHolder) holder;
                    holderLive.addPenetrates(getPenetrates());
                    // Positions after the header map to replay indices by subtracting
                    // liveBackOffset; for example, position 6 with an offset of 4 reads index 2.
                    LiveDetailModel model = mData.getLiveBacks().get(position - liveBackOffset);
                    holderLive.expolor(model, mData);
                    holderLive.mTvTypeVr.setVisibility(View.GONE);
                    holderLive.mTvTypeAngel.setVisibility(View.GONE);
                    holderLive.mTvTitle.setText(model.getTitle());
                    ImageUtil.setNewsImage(mContext, model.getCover(), holderLive.mIvCover);
                    // The listener captures this row's model and is replaced on each rebind, so a
                    // recycled view opens the item it currently shows.
                    holderLive.itemView.setOnClickListener(v -> {
                        SkipUtil.skipToLivePage(mContext, model.getId(), model.getStyle());
                        holderLive.eventSlotClick(model, mData);
                    });
                }
                break;
                case TYPE_LIVE_SUB: {
                    LiveSubHolder holderSub = (LiveSubHolder) holder;
                    List<LiveDetailModel> lives = mData.getSubLiveModels();
                    holderSub.addPenetrates(getPenetrates());
                    // An empty sub-live list hides both the banner and its dots and skips setData.
                    if(ListUtils.isListValued(lives)) {
                        holderSub.mBanner.setVisibility(View.VISIBLE);
                        // A single item gets no page indicator, and setData applies the same rule
                        // again.
                        if (lives.size() == 1) {
                            holderSub.mMagicIndicator.setVisibility(View.GONE);
                        } else {
                            holderSub.mMagicIndicator.setVisibility(View.VISIBLE);
                        }
                        holderSub.setData(lives);
                    }else {
                        holderSub.mBanner.setVisibility(View.GONE);
                        holderSub.mMagicIndicator.setVisibility(View.GONE);
                    }
                }
                break;
                case TYPE_LIVE: {
                    //记录位置，供 onViewAttachedToWindow 绑定数据使用
                    holder.itemView.setTag(Integer.valueOf(position));
                    ((FeedLiveItemHolder) holder).feedLiveView.addPenetrates(getPenetrates());
                }
                break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The position rules below must match the header rows counted in getItemCount, with the
        // base row placed just before the title only when a base component exists.
        boolean hasBase = false;
        if (mData != null && mData.getBaseComponentBean() != null) {
            hasBase = true;
        }
        // Reached only with a non-null model, since getItemCount returns 0 otherwise.
        if (ListUtils.isListValued(mData.getLiveModels())) {
            if (position == 0) {
                return TYPE_LIVE_SUB;
            } else if (position == 1) {
                return TYPE_LIVE;
            } else if (position == 2) {
                return TYPE_SLOW_LIVE;
            } else if (hasBase && position == 3) {
                return 206;
            } else if (position == (hasBase ? 4 : 3)) {
                return TYPE_LIVE_BACK_TITLE;
            } else {
                return TYPE_LIVE_BACK;
            }
        } else {//没有正在直播的直播，数量为 3 +1 固定
            // Here position 1 is the slow strip, so without a base component the title sits at 2
            // and replays start at 3, matching an offset of 3.
            if (position == 0) {
                return TYPE_LIVE_SUB;
            } else if (position == 1) {
                return TYPE_SLOW_LIVE;
            } else if (hasBase && position == 2) {
                return 206;
            } else if (position == (hasBase ? 3 : 2)) {
                return TYPE_LIVE_BACK_TITLE;
            } else {
                return TYPE_LIVE_BACK;
            }

        }
    }

    /**
     * Header row holding a horizontally scrolling strip of slow-live items; the inner adapter and
     * layout manager are built once per holder, and only the data changes on rebind.
     */
    class SlowLiveHolder extends RecyclerView.ViewHolder implements Penetrate {
        LiveSlowAdapter slowLiveAdapter;
        TextView tvTitle;
        RecyclerView rclVideos;

        SlowLiveHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitle.setText(mContext.getString(R.string.slow_live));
            rclVideos = itemView.findViewById(R.id.rcl_video);
            slowLiveAdapter = new LiveSlowAdapter(mContext);
            slowLiveAdapter.addPenetrates(getPenetrates());
            rclVideos.addItemDecoration(new HorizontalItemDecorationNew(mContext, 16, 8));
            rclVideos.setAdapter(slowLiveAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rclVideos.setLayoutManager(linearLayoutManager);
        }
    }


    /**
     * Header row showing sub-live items as an auto-looping horizontal Banner whose page changes
     * drive a circle MagicIndicator.
     */
    class LiveSubHolder extends RecyclerView.ViewHolder implements Penetrate {
        Banner<LiveDetailModel, VerticalSubLiveAdapter> mBanner;
        MagicIndicator mMagicIndicator;
        ScaleCircleNavigator scaleCircleNavigator;
        List<LiveDetailModel> mLiveModels;
        boolean isTopShow = true;

        LiveSubHolder(@NonNull View itemView) {
            super(itemView);
            mBanner = itemView.findViewById(R.id.banner_live_sub);
            mMagicIndicator = itemView.findViewById(R.id.magic_indicator);
        }

        /**
         * Builds a fresh VerticalSubLiveAdapter and navigator for the given list on each call,
         * then starts auto-looping; it needs a non-empty list, which onBindViewHolder ensures
         * before calling it.
         */
        public void setData(List<LiveDetailModel> lives) {
            mLiveModels = lives;
            if (lives.size() != 1) {
                ScaleAnimation groupHideAnimation = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F, 1, 0.0F, 1, 0.0F);
                groupHideAnimation.setDuration(200);
                groupHideAnimation.setFillAfter(true);
                ScaleAnimation groupshowAnimation = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F, 1, 1.0F, 1, 1.0F);
                groupshowAnimation.setFillAfter(true);
                groupshowAnimation.setDuration(200);
            }
            // Pages animate for 600 ms and auto-advance every 5000 ms, and users can still swipe
            // them by hand.
            mBanner.setScrollTime(600);
            mBanner.setLoopTime(5000);
            mBanner.setUserInputEnabled(true);
            VerticalSubLiveAdapter subAdapter = new VerticalSubLiveAdapter(mLiveModels);
            subAdapter.addPenetrates(getPenetrates());
            subAdapter.setContext(mContext);
            mBanner.setAdapter(subAdapter);
            mBanner.setOrientation(RecyclerView.HORIZONTAL);
            mBanner.start();
            // Scroll, selection and state callbacks are forwarded so the indicator dots follow the
            // banner's current page.
            mBanner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int i) {
                    //position：当前页面， 及你点击滑动的页面 针对Viewpager
                    try {
                        mMagicIndicator.onPageSelected(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    mMagicIndicator.onPageScrollStateChanged(i);
                }
            });
            scaleCircleNavigator = new ScaleCircleNavigator(mContext);
            // Dots use radii between 2 and 3 dp, spaced 4 dp apart, converted through ScreenUtils.
            scaleCircleNavigator.setMaxRadius(ScreenUtils.getTrueDp(mContext, 3));
            scaleCircleNavigator.setMinRadius(ScreenUtils.getTrueDp(mContext, 2));

            scaleCircleNavigator.setCircleSpacing(ScreenUtils.getTrueDp(mContext, 4));
            scaleCircleNavigator.setFollowTouch(false);
            // One dot per item, so 4 sub-live items draw 4 circles.
            scaleCircleNavigator.setCircleCount(mLiveModels.size());
            scaleCircleNavigator.setNormalCircleColor(mContext.getResources().getColor(R.color.alpha_black16));
            scaleCircleNavigator.setSelectedCircleColor(mContext.getResources().getColor(R.color.main_color));
            mMagicIndicator.setNavigator(scaleCircleNavigator);
            if (mLiveModels.size() > 1) {
                mMagicIndicator.setVisibility(View.VISIBLE);
            } else {
                mMagicIndicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Title row above the replay grid; its text is set once at creation and is never rebound.
     */
    class LiveBackTitleHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        LiveBackTitleHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitle.setText(mContext.getString(R.string.play_back));
        }
    }


    /**
     * Wraps the playing-live row; feedLiveView is null when the inflated root is not a
     * FeedLiveView.
     */
    static class FeedLiveItemHolder extends RecyclerView.ViewHolder implements Penetrate {
        public FeedLiveView feedLiveView;

        public FeedLiveItemHolder(View view) {
            super(view);
            TrackInstrument.trackViewOnClick(getClass(), view);
            if (view instanceof FeedLiveView) {
                feedLiveView = (FeedLiveView) view;
            }
        }
    }

    static class AiLiveHolder extends RecyclerView.ViewHolder implements Penetrate {
        ViewPag ivCover;
        ImageView blueBg;

        AiLiveHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_bg);
            blueBg = view.findViewById(R.id.view1);
        }
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Binds the playing-live row only when it reaches the window, using the position that
        // onBindViewHolder stored in the tag; the whole getLiveModels list is passed, not a single
        // item.
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_LIVE) {
            FeedLiveItemHolder viewHolder = (FeedLiveItemHolder) holder;
            int position = (int) holder.itemView.getTag();
            List<LiveDetailModel> item = mData.getLiveModels();
            viewHolder.feedLiveView.bindItemData(item, mFeedListItemViewCallBack, position);
            viewHolder.feedLiveView.getPlayer().setFeedPlayerManager(mFeedPlayerManager);
            // Scroll listening is hooked up only after the adapter has been attached to a
            // RecyclerView.
            if (null != mRecyclerView) {
                viewHolder.feedLiveView.registerScrollListener(mRecyclerView);
            }
        }
    }

    /**
     * Set in onAttachedToRecyclerView; until then no scroll listeners are added or removed.
     */
    private RecyclerView mRecyclerView;

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_LIVE) {
            FeedLiveItemHolder viewHolder = (FeedLiveItemHolder) holder;
            // Playback stops as soon as the row leaves the window, and its scroll listener is
            // removed.
            viewHolder.feedLiveView.stop();
            if (null != mRecyclerView) {
                viewHolder.feedLiveView.unRegisterScrollListener(mRecyclerView);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Recycling also resets the view after detach has already stopped it, so a reused holder
        // starts clean; the check matches by holder class rather than by view type.
        if (holder instanceof FeedLiveItemHolder) {
            FeedLiveItemHolder viewHolder = (FeedLiveItemHolder) holder;
            viewHolder.feedLiveView.reset();
            if (null != mRecyclerView) {
                viewHolder.feedLiveView.unRegisterScrollListener(mRecyclerView);
            }
        }
    }
}
