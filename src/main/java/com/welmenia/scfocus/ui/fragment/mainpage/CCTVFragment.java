/*
 * Builds a page with three lists: a horizontal strip of dates, a horizontal row of news items for
 * the chosen date that drives a video player, and a paged vertical list handled by
 * NewBaseListFragment. loadHttp fetches all three in one getCctvTop call. Later pages of the
 * vertical list come from getNews, and choosing a date from the strip or the calendar dialog
 * reloads the news row through getCctvNews. ConstantHolder's special-model list marks the strip as
 * already built and is cleared on destroy, so a rebuilt view sets it up again. The TXVodPlayer is
 * created on first use, follows pause, resume and parent visibility, and is released with the
 * view.
 */
package com.welmenia.scfocus.ui.fragment.mainpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.SpecialItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.databinding.FragmentCctvBinding;
import com.welmenia.scfocus.superwidget.adapter.CctvDateAdapter;
import com.welmenia.scfocus.superwidget.adapter.CctvNewsAdapter;
import com.welmenia.scfocus.ui.adapter.MainPageFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.SpecialListAdapter;
import com.welmenia.scfocus.ui.dialog.CalendarDialog;
import com.welmenia.scfocus.ui.fragment.MainPageFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.newbase.NewBaseListFragment;
import com.welmenia.scfocus.ui.presenter.CCTVPresenter;
import com.welmenia.scfocus.ui.presenter.contract.CCTVContract;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.List;

/**
 * 包含新闻列表
 * 包含视频播放器
 * 包含新闻日历弹窗
 * 需要处理视频播放 声音 生命周期
 * 需要接受Fragment切换通知
 */
public class CCTVFragment extends NewBaseListFragment<CCTVPresenter, SpecialItemModel, SpecialListAdapter>
        implements CCTVContract.View, FragmentCallback {

    /**
     * Dates shown in the strip. Positions from cctvDateAdapter index into it, and the calendar
     * dialog's result replaces it.
     */
    private List<SpecialModel> mSpecialList14;

    private String specialId;
    private TXVodPlayer mPlayer;
    /**
     * Starts muted. The flag outlives each video because it is reapplied whenever a video is
     * prepared.
     */
    private boolean mIsMute = true;
    FragmentCctvBinding binding;
    private LinearLayoutManager layoutManager;
    private CctvDateAdapter cctvDateAdapter;
    private CctvNewsAdapter cctvNewsAdapter;
    /**
     * Items backing the news row, which click positions index into.
     */
    private List<SpecialItemModel> mCurNewsList;
    /**
     * News item whose video is playing and which the room button opens. It stays null until the
     * first news list arrives.
     */
    private NewsItemModel mCurNews;
    /**
     * Selected date, which is also passed to CalendarDialog.
     */
    private SpecialModel mCurDateModel;
    private String CACHE_FILE;

    @Override
    protected CCTVPresenter bindPresenter() {
        return new CCTVPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCctvBinding.inflate(inflater, container, false);

        Bundle extras = getArguments();
        // Without an argument bundle, specialId stays null.
        if (extras != null) {
            specialId = extras.getString("id");
        }
        return binding.getRoot();
    }

    @Override
    protected void retryHttp() {
        // A retry reruns the whole first load, including the loading view.
        initData();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new SpecialListAdapter(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        cctvDateAdapter = new CctvDateAdapter(getActivity());
        // reverseLayout true lays the strip out from the end, so position 0 sits at the right edge
        // in left-to-right layouts.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        binding.rclDate.setLayoutManager(layoutManager);
        binding.rclDate.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(getActivity(), 12), ScreenUtils.getTrueDp(getActivity(), 12), true));
        binding.rclDate.setAdapter(cctvDateAdapter);

        cctvNewsAdapter = new CctvNewsAdapter(getActivity());
        binding.rclNews.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rclNews.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(getActivity(), 16), ScreenUtils.getTrueDp(getActivity(), 8)));
        binding.rclNews.setAdapter(cctvNewsAdapter);

        LinearLayoutManager cctvListLayoutManager = new LinearLayoutManager(getActivity());
        binding.rclBottom.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 4), 0));
        binding.rclBottom.setLayoutManager(cctvListLayoutManager);
        binding.rclBottom.setAdapter(mAdapter);
    }

    private void initData() {
        showLoadingView();
        loadHttp();
    }

    private void loadHttp() {
        // mPage, inherited from the base list fragment, restarts at 0. It is the page that
        // load-more sends to getNews.
        this.mPage = 0;
        // The two fixed ids are used as they stand. The second is also the one getNews pages
        // through.
        mPresenter.getCctvTop("1003330", "1968944322444492801");
    }

    private void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> loadHttp());
        // Load-more asks for 20 items of page mPage from the same id that loadHttp uses.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getNews("1968944322444492801", mPage, 20));
        // The toggle updates the player only if one exists. Otherwise the flag alone is kept and
        // applied once a video is prepared.
        binding.ivMute.setOnClickListener(view -> {
            mIsMute = !mIsMute;
            if (mIsMute) {
                if (mPlayer != null) {
                    mPlayer.setMute(true);
                }
                binding.ivMute.setImageResource(R.mipmap.player_mute_out);
            } else {
                if (mPlayer != null) {
                    mPlayer.setMute(false);
                }
                binding.ivMute.setImageResource(R.mipmap.player_unmute_out);
            }
        });
        binding.ivIntoRoom.setOnClickListener(view -> SkipUtil.skipToNewsPage(getActivity(), mCurNews));
        binding.llCalendar.setOnClickListener(view -> {
            // The dialog's result replaces the whole strip and selects its first entry, so the
            // list it returns must not be empty.
            CalendarDialog calendarDialog = new CalendarDialog(getActivity(), mCurDateModel, specialModels -> {
                mSpecialList14 = specialModels;
                mCurDateModel = specialModels.get(0);
                cctvDateAdapter.setData(mSpecialList14);
                scrollToCenter(0);
                //切换了日期，重新获取新闻
                mPresenter.getCctvNews(mCurDateModel.getId());
            });
            calendarDialog.show();
        });
        // A tap on the strip selects that date, reloads its news and centres it.
        cctvDateAdapter.setOnItemClickListener(position -> {
            mCurDateModel = mSpecialList14.get(position);
            mPresenter.getCctvNews(mCurDateModel.getId());
            scrollToCenter(position);
        });

        // The item argument is not used; the position looks up mCurNewsList, then the cover image
        // changes and that item's video starts.
        cctvNewsAdapter.setOnItemClickListener((item, position) -> {
            mCurNews = mCurNewsList.get(position).getNews();
            ImageUtil.setNewsImage(getActivity(), mCurNews.getNewsImage(), binding.ivNews);
            setUpVideo(mCurNews);
        });
    }

    /**
     * Runs after layout through post. A position with no laid-out view does nothing. Example: a
     * child at left 500 and width 100 in a 1000-wide strip gives 500 - 500 + 50 = 50, moving its
     * centre from 550 to 500, the middle.
     */
    private void scrollToCenter(int position) {
        binding.rclDate.post(new Runnable() {
            @Override
            public void run() {
                View child = layoutManager.findViewByPosition(position);
                if (child != null) {
                    int left = child.getLeft();
                    int width = child.getWidth();
                    //将选中项滚动到列表中间
                    int offset = left - binding.rclDate.getWidth() / 2 + width / 2;
                    binding.rclDate.smoothScrollBy(offset, 0);
                }
            }
        });
    }

    @Override
    public void getCCTVTopSuccess(List<SpecialItemModel> dataList, List<SpecialModel> specialList24, List<SpecialModel> specialList14, List<SpecialItemModel> curNewsList) {
        // The strip and news row are set up only while ConstantHolder holds no special models, so
        // a later pull-to-refresh refreshes just the vertical list. specialList14 must not be
        // empty on that first pass.
        if (!ListUtils.isListValued(ConstantHolder.getInstance().getSpecialModels())) {
            ConstantHolder.getInstance().setSpecialModels(specialList24);
            mSpecialList14 = specialList14;
            mCurDateModel = specialList14.get(0);
            cctvDateAdapter.setData(mSpecialList14);
            scrollToCenter(0);
            getCctvNewsSuccess(curNewsList);
        }
        // The vertical list receives dataList on every call.
        getDataSuccess(dataList);
    }

    @Override
    public void getCCTVTopFail(String msg) {
        getDataFail();
    }

    @Override
    public void getCctvNewsSuccess(List<SpecialItemModel> curNewsList) {
        // The list is stored before the empty check so that later clicks index the same list the
        // row shows. An empty list shows the no-news view and leaves the current video playing.
        mCurNewsList = curNewsList;
        cctvNewsAdapter.setData(curNewsList);
        if (ListUtils.isListValued(curNewsList)) {
            // The first item is selected and played automatically.
            mCurNews = mCurNewsList.get(0).getNews();
            ImageUtil.setNewsImage(getActivity(), mCurNews.getNewsImage(), binding.ivNews);
            setUpVideo(mCurNews);
            binding.llNoNews.setVisibility(View.INVISIBLE);
        } else {
            binding.llNoNews.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCctvNewsFail(String msg) {

    }

    /**
     * Creates the player once, bound to binding.player, then points it at the new URL. Each call
     * restarts playback with a fresh config carrying the headers from getRefererHeader.
     */
    private void setUpVideo(NewsItemModel news) {
        if (mPlayer == null) {
            mPlayer = new TXVodPlayer(getActivity());
            mPlayer.setPlayerView(binding.player);
            mPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                    // Mute is reapplied each time a video becomes ready, so the toggle carries
                    // over to newly started videos.
                    if (i == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                        mPlayer.setMute(mIsMute);
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                }
            });
        }
        String highUrl = UrlUtils.linkVideoUrls(news.getNewsMediaUrl());
        TXVodPlayConfig config = new TXVodPlayConfig();
        config.setHeaders(ConstantHolder.getInstance().getRefererHeader());
        mPlayer.setConfig(config);
        mPlayer.startVodPlay(highUrl);
    }

    @Override
    public void getNewsSuccess(List<SpecialItemModel> result) {
        getDataSuccess(result);
    }

    @Override
    public void getNewsListFail(String msg) {
        getDataFail();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPlayer != null) {
            mPlayer.resume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is bound to this view's player widget, so it is stopped and dropped with the
        // view; setUpVideo creates a new one for a recreated view.
        if (mPlayer != null) {
            // The listener is detached first, so no prepared event reaches a player that has been
            // cleared.
            mPlayer.setVodListener(null);
            mPlayer.stopPlay(true);
            mPlayer = null;
        }
        // A recreated view reloads and rebuilds its date strip in getCCTVTopSuccess.
        ConstantHolder.getInstance().setSpecialModels(null);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registers with a MainPageFragment parent to receive onContainerVisibilityChanged. Any
        // other parent sends no such calls.
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment instanceof MainPageFragment) {
            ((MainPageFragment) parentFragment).addCallbackFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Fragment inFragment = this.getParentFragment();
        if (inFragment instanceof MainPageFragment) {
            ((MainPageFragment) inFragment).removeCallbackFragment(this);
        }
    }

    /**
     * Driven by MainPageFragment when its container is shown or hidden. Hiding always pauses, and
     * showing resumes only when
     * ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_SICHUAN_NEWS) holds.
     */
    @Override
    public void onContainerVisibilityChanged(boolean shown) {
        if (shown) {
            if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_SICHUAN_NEWS)) {
                // Calling onResume and onPause directly also runs the Fragment base methods along
                // with the player calls.
                onResume();
            }
        } else {
            onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here as well as in onDestroyView, so the shared list does not outlive the
        // fragment.
        ConstantHolder.getInstance().setSpecialModels(null);
    }
}
