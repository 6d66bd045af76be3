/*
 * Shows one topic ("special") screen: the presenter fetches the topic by the id passed in the
 * launching Intent, and getSpecialDetailListSuccess flattens its own items and each child topic's
 * items into one list for SpecialListAdapter. When child topics exist, a MagicIndicator tab strip
 * is built with one tab per section. Tapping a tab (or picking one from SpecialTitleDialog)
 * scrolls the list to that section's header, and scrolling the list moves the tab selection back.
 * The shared element enter transition is postponed in onCreate and started only once the cover
 * image has loaded or failed, or the request failed.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.model.ShareModel;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.databinding.ActivitySpecialListBinding;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.ui.activity.list.SearchSpecialActivity;
import com.welmenia.scfocus.ui.adapter.SpecialListAdapter;
import com.welmenia.scfocus.ui.base.BaseActivity;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.ui.dialog.SpecialTitleDialog;
import com.welmenia.scfocus.ui.presenter.SpecialListPresenter;
import com.welmenia.scfocus.ui.presenter.contract.SpecialListContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ResourcesUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.widget.AppBarStateChangeListener;
import com.welmenia.scfocus.widget.MagicIndicator.MyColorTransitionPagerTitleView;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class SpecialListActivity extends BaseActivity<SpecialListPresenter> implements SpecialListContract.View {


    /**
     * Flattened rows for the adapter, in order: main items, then per child topic a type -1 header
     * carrying the child's name, its items and a type -3 row when it has at least 5 items, and
     * finally one type -2 row; the scroll listener and setChooseTab rely on adapter positions
     * matching these indices.
     */
    List<SpecialItemModel> list = new ArrayList<>();

    ActivitySpecialListBinding binding;
    private SpecialTitleDialog specialTitleDialog;
    /**
     * Child topics of the loaded topic; each one becomes a tab and a header-led section of list.
     */
    private List<SpecialModel> mSubLists;

    private String mSpecialId;

    private SpecialListAdapter mNewsAdapter;

    @Override
    public View getLayoutRes() {
        // The other methods read binding, so they depend on this inflation having run before them.
        binding = ActivitySpecialListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * @param context
     * @param specialId 专题id
     */
    public static void startActivity(Context context, String specialId) {
        Intent intent = new Intent(context, SpecialListActivity.class);
        // The key "specialId" must match the one read back in initView.
        intent.putExtra("specialId", specialId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Held until the cover image is ready (see the Glide listener) or loading fails, so the
        // transition does not run against an empty image.
        postponeEnterTransition();

        // Lets a text size change rebuild the screen; the matching unregister is in onDestroy.
        EventBus.registerReceiver(mReceiver);

        setStatusBarTextBlack();
    }


    @Override
    protected View bindContentView() {
        return binding.viewContent;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();

        mSpecialId = getIntent().getStringExtra("specialId");

        mNewsAdapter = new SpecialListAdapter(this);
        binding.rclSpecial.setLayoutManager(new LinearLayoutManager(this));
        // Adds an 8 dp offset ahead of the first row.
        binding.rclSpecial.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(this, 8), 0));
        binding.rclSpecial.setAdapter(mNewsAdapter);
    }

    @Override
    protected void initData() {
        // Both collections are recreated so that retryHttp can run this again without duplicating
        // rows or tabs from an earlier attempt.
        list = new ArrayList<>();
        mTabs = new ArrayList<>();
        mPresenter.getSpecialDetail(mSpecialId);
    }

    @Override
    protected void retryHttp() {
        initData();
    }

    @Override
    protected SpecialListPresenter bindPresenter() {
        return new SpecialListPresenter();
    }

    @Override
    protected void initListener() {
        mIvBack.setOnClickListener(view -> supportFinishAfterTransition());
        binding.rclSpecial.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second half of smoothMoveToPosition: a smooth scroll to an off-screen target
                // only brings it into view, so once scrolling stops the target is visible and the
                // call aligns it to the top.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(binding.rclSpecial, mToPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Ignores scroll events for 100 ms after a tab tap, so the scroll set off by
                // setChooseTab cannot overwrite the tab the user just chose.
                if ((System.currentTimeMillis() - clickTime) < 100) {
                    return;
                }
                // Without child topics there is no tab strip and fragmentContainerHelper is never
                // created.
                if (!haveSonNews) {
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // The main-items tab, when present, is first and carries the topic's own id, so
                // the count starts at 0; otherwise the first -1 header raises it to tab 0.
                if (ListUtils.isListValued(mTabs) && mTabs.get(0).getId().equals(mSpecialId)) {
                    //头条不是子特稿
                    mMagicIndicatorSelectedPos = 0;
                } else {
                    mMagicIndicatorSelectedPos = -1;
                }

                // Counts -1 headers at indices 0 through firstVisibleItemPosition. Example: rows
                // [a, b, header1, c, header2, d] with tabs [main, child1, child2] and first
                // visible 3: the header at 2 gives 1, index 3 breaks, so child1 is selected.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getItemType() == -1) {
                        mMagicIndicatorSelectedPos++;
                    }
                    if (i >= firstVisibleItemPosition) {
                        break;
                    }
                }
                // Passing false moves the indicator without animation.
                fragmentContainerHelper.handlePageSelected(mMagicIndicatorSelectedPos, false);

            }
        });

        binding.ivTitleSearch.setOnClickListener(view -> {
            binding.llSearch.setVisibility(View.VISIBLE);
            binding.rlTitleSearch.setVisibility(View.GONE);
        });
        binding.ivShowDrawer.setOnClickListener(v -> {
            if (ListUtils.isListValued(mTabs)) {
                // The dialog is given the current tab's id and calls setChooseTab with the picked
                // index.
                specialTitleDialog = new SpecialTitleDialog(this, this::setChooseTab, mTabs, mTabs.get(mMagicIndicatorSelectedPos).getId());
                specialTitleDialog.show();
            }
        });
        binding.ivShare.setOnClickListener(v -> {
            if (mShareModel != null) {
                new ShareDialog(this, true, mShareModel).show();
            }
        });
        binding.llDate.setOnClickListener(v -> {
            CCTVDetailActivity.startActivity(this);
        });

        binding.llSearch.setOnClickListener(view -> {
            Intent intent = new Intent(this, SearchSpecialActivity.class);
            intent.putExtra("id", mSpecialId);
            startActivity(intent);
        });
        // The search box shows while expanded or in between; only when fully collapsed is it
        // swapped for the title bar's search icon.
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    binding.llSearch.setVisibility(View.VISIBLE);
                    binding.rlTitleSearch.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    binding.llSearch.setVisibility(View.GONE);
                    binding.rlTitleSearch.setVisibility(View.VISIBLE);
                } else {
                    binding.llSearch.setVisibility(View.VISIBLE);
                    binding.rlTitleSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void getSpecialDetailListSuccess(SpecialModel model) {
        binding.toolbarLayout.setVisibility(View.VISIBLE);
        binding.rclSpecial.setVisibility(View.VISIBLE);

        // The date entry is shown only for the topic whose name equals this fixed string.
        binding.llDate.setVisibility(model.getName().equals("四川新闻联播") ? View.VISIBLE : View.GONE);
        // The share link is the H5 path constant followed by the topic id.
        String shareUrl = Constants.SPECIAL_SHARE_H5_PATH + mSpecialId;
        mShareModel = new ShareModel(3, mSpecialId, model.getName(), model.getCover(), shareUrl);

        String name = model.getName();

        tracking(model);


        binding.tvTitle.setText(name);
        binding.tvTopicTitle.setText(name);
        Glide.with(this).load(StringUtils.getNormalImgPath(model.getCover())).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(ResourcesUtils.getImgHolder(this, 1))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        binding.ivTopicCover.getViewTreeObserver().addOnPreDrawListener(
                                new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        binding.ivTopicCover.getViewTreeObserver().removeOnPreDrawListener(this);
                                        // Runs on the next draw of the cover so the image is laid
                                        // out before the transition starts; the listener removes
                                        // itself so this fires once.
                                        startPostponedEnterTransition();
                                        return true;
                                    }
                                });
                        // Returning false leaves Glide to set the placeholder or error drawable on
                        // the view as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.ivTopicCover.getViewTreeObserver().addOnPreDrawListener(
                                new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        binding.ivTopicCover.getViewTreeObserver().removeOnPreDrawListener(this);
                                        startPostponedEnterTransition();
                                        return true;
                                    }
                                });
                        return false;
                    }
                })
                .into(binding.ivTopicCover);

        // Assigns the topic's own items to list; a main tab is added only when there are some,
        // which is why the scroll listener checks the first tab's id.
        if (ListUtils.isListValued(list = model.getItemList())) {
            mTabs.add(new SpecialModel(mSpecialId, "首页"));
        }
        // With no child topics the tab row is hidden and the toolbar may collapse fully.
        if (!ListUtils.isListValued(mSubLists = model.getChildSpecialList())) {
            binding.toolbarLayout.setMinimumHeight(0);
            binding.rlTab.setVisibility(View.GONE);
            //没有子特稿
        } else {
            // A type -3 row follows any section with at least 5 items, built from that section's
            // model.
            if (list.size() >= 5) {
                list.add(new SpecialItemModel(-3, model));
            }
            haveSonNews = true;
            binding.toolbarLayout.setMinimumHeight(ScreenUtils.getTrueDp(this, 40));
            binding.rlTab.setVisibility(View.VISIBLE);

            for (int i = 0; i < mSubLists.size(); i++) {
                SpecialItemModel itemModel = new SpecialItemModel();
                itemModel.setItemType(-1);
                itemModel.setName(mSubLists.get(i).getName());
                list.add(itemModel);
                // Each section's rows follow its header directly, so a header's index is where
                // setChooseTab scrolls for that tab.
                list.addAll(mSubLists.get(i).getItemList());
                if (mSubLists.get(i).getItemList().size() >= 5) {
                    list.add(new SpecialItemModel(-3, mSubLists.get(i)));
                }
                mTabs.add(mSubLists.get(i));
            }
            setNave();
        }

        SpecialItemModel emptyModel = new SpecialItemModel();
        // The trailing -2 row is always appended, whether or not there are sections.
        emptyModel.setItemType(-2);
        list.add(emptyModel);
        mNewsAdapter.setData(list);
        showNormalView();
    }

    @Override
    public void getSpecialListFail(String msg) {
        showFailView();
        // Also started on failure so the entering activity is not left waiting for a transition.
        startPostponedEnterTransition();
    }


    /**
     * Builds the tab strip from mTabs; called from the success path only after all tabs are added,
     * as getCount reads mTabs.
     */
    private void setNave() {

        if (haveSonNews) {
            binding.toolbarLayout.setMinimumHeight(ScreenUtils.getTrueDp(this, 44));
            binding.rlTab.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarLayout.setMinimumHeight(0);
            binding.rlTab.setVisibility(View.GONE);
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MyColorTransitionPagerTitleView colorTransitionPagerTitleView = new MyColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_gray));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(mTabs.get(index).getName());
                // Each title shares the dialog's path: setChooseTab with its own index.
                colorTransitionPagerTitleView.setOnClickListener(v -> setChooseTab(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });

        binding.tabTitle.setNavigator(commonNavigator);
        // The helper drives the indicator directly; with duration 0 the overshoot interpolator has
        // no visible effect.
        fragmentContainerHelper = new FragmentContainerHelper(binding.tabTitle);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(0);
    }


    private long clickTime;
    private int mToPosition;
    private boolean mShouldScroll;

    private void setChooseTab(int index) {
        // Recorded so onScrolled skips the next 100 ms of scroll events.
        clickTime = System.currentTimeMillis();
        // Collapsing the app bar gives the list the full height before scrolling.
        binding.appBar.setExpanded(false);
        mMagicIndicatorSelectedPos = index;
        fragmentContainerHelper.handlePageSelected(index, false);
        String name = mTabs.get(index).getName();


        // Finds the first row whose name equals the tab's name, normally that section's -1 header;
        // if nothing matches, mIndex stays 0 and the list goes to the top.
        int mIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getName()) && list.get(i).getName().equals(name)) {
                mIndex = i;
                break;
            }
        }

        smoothMoveToPosition(binding.rclSpecial,mIndex);
    }

    /**
     * Scrolls so that position ends at the top of the list, in up to two steps when it is below
     * the visible rows.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {

        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Target above the visible rows: scrollToPosition puts it at the top directly.
        if (position < firstItem) {
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // Target on screen: scrolling by its child's top offset moves it to the top. Example:
            // first visible 10, target 12 with top 300 px, scrollBy(0, 300).
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.scrollBy(0, top);
            }
        } else {
            // Target below the visible rows: the smooth scroll stops with it at the bottom, so the
            // position is saved for the idle callback to finish the alignment.
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Index into mTabs of the highlighted tab, kept in step by the scroll listener and
     * setChooseTab.
     */
    private int mMagicIndicatorSelectedPos = 0;

    private FragmentContainerHelper fragmentContainerHelper;


    /**
     * Recreating the activity re-inflates the layout with the new text size and loads the topic
     * again.
     */
    EventReceiver mReceiver = (s, objects) -> {
        if (s.equals("event_change_text_size")) {
            recreate();
        }
    };


    private List<SpecialModel> mTabs;
    private boolean haveSonNews = false;


    @Override
    protected void onDestroy() {
        // Uploads a "watch" behaviour record for this topic id on its own thread as the screen
        // closes.
        TrackLogRequest trackLogRequest = new TrackLogRequest(mSpecialId, 3, 0);
        new UploadBehaviorThread("watch", trackLogRequest).start();


        EventBus.unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private void tracking(SpecialModel model) {
        // Logs a TopicPageView event with the source item name, type and row/column position held
        // by TrackingExpendHelper, plus the topic id as the content label.
        AppLogUtils.builder()
                .event("TopicPageView",
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.SPEC_SUB.getDescription(),
                        Tracking.ATTRIBUTE.SOURCE_ITEM_NAME, TrackingExpendHelper.getInstance().getSourceItemName(),
                        Tracking.ATTRIBUTE.SOURCE_ITEM_TYPE, TrackingExpendHelper.getInstance().getSourceItemType(),
                        Tracking.ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, TrackingExpendHelper.getInstance().getX(),
                        Tracking.ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, TrackingExpendHelper.getInstance().getY(),
                        Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.SPEC_SUB.getValue()), model.getId());


    }

    @Override
    protected int showFloatPod() {
        return 1;
    }
}
