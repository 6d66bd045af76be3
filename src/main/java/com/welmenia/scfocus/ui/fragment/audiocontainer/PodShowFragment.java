/*
 * Podcast tab screen: a looping banner, a horizontal recommended list, a vertical showcase of
 * programs that each hold a nested episode list, and a horizontal "together" list. initData first
 * renders the JSON cached under "Pod_9" and otherwise asks the presenter, which answers through
 * getPodSuccess or getPodFail. Playback events from EventBus run setStart, setProgress, setPause
 * or setComplete, which walk the showcase rows and their episode rows that are currently laid out
 * and update each play icon and circular progress bar. The fragment registers with a parent
 * AudioContainerFragment so that container visibility changes reach onResume and onPause.
 */
package com.welmenia.scfocus.ui.fragment.audiocontainer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.pod.PodBannerModel;
import com.welmenia.scfocus.beans.pod.PodCommonResponse;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.beans.pod.PodFragmentModel;
import com.welmenia.scfocus.databinding.FragmentPodShowBinding;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.server.pod.RemotePodRepository;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.MyPodActivity;
import com.welmenia.scfocus.ui.activity.PodProgramActivity;
import com.welmenia.scfocus.ui.activity.PodcastPlayActivity;
import com.welmenia.scfocus.ui.activity.list.PodAllProgramActivity;
import com.welmenia.scfocus.ui.adapter.AudioContainerFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.PodBannerAdapter;
import com.welmenia.scfocus.ui.adapter.PodRecommendAdapter;
import com.welmenia.scfocus.ui.adapter.PodShowcaseAdapter;
import com.welmenia.scfocus.ui.adapter.PodTogetherAdapter;
import com.welmenia.scfocus.ui.fragment.AudioContainerFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.newbase.NewBaseFragment;
import com.welmenia.scfocus.ui.presenter.PodPresenter;
import com.welmenia.scfocus.ui.presenter.contract.PodContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.CircularProgressBar;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PodShowFragment extends NewBaseFragment<PodPresenter> implements PodContract.View, FragmentCallback {

    /**
     * Inflated in onCreateView; every method below that touches views assumes it is set.
     */
    FragmentPodShowBinding binding;
    private PodRecommendAdapter podRecommendAdapter;
    private PodTogetherAdapter podTogetherAdapter;
    private PodShowcaseAdapter podShowcaseAdapter;

    /**
     * Last rendered model, null until the first getPodSuccess; the playback handlers and
     * getPodFail test it for null, and the banner click listener indexes its banner list.
     */
    private PodFragmentModel mPodFragmentModel;

    @Override
    protected PodPresenter bindPresenter() {
        return new PodPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPodShowBinding.inflate(inflater, container, false);
        // Registered here and unregistered in onDestroyView, so playback events only arrive while
        // the binding's views exist.
        EventBus.registerReceiver(mReceiver);
        return binding.getRoot();
    }

    /**
     * Maps four player event names to handlers; any other event is ignored, and the data argument
     * is not used.
     */
    private EventReceiver mReceiver = (event, data) -> {
        if (event.equals("event_media_play")) {//开始播放
            setStart();
        } else if (event.equals("event_media_progress")) {
            setProgress();
        } else if (event.equals("event_media_pause")) {
            setPause();
        } else if (event.equals("event_media_complete")) {
            setComplete();
        }
    };

    /**
     * Marks the episode whose file path equals the player's current path: its bar is shown at 0
     * with the play-circle icon, and every other visible episode gets a hidden bar and the
     * pause-circle icon.
     */
    private void setStart() {
        String currentEpisodePath;
        currentEpisodePath = MediaPlayerHelper.getInstance().getPath();
        if (mPodFragmentModel == null) {
            return;
        }
        //重置所有item状态
        for (int i = 0; i < mPodFragmentModel.getShowcase().size(); i++) {
            List<PodEpisodeModel> episodeList = mPodFragmentModel.getShowcase().get(i).getProgram().getEpisodeList();
            View podRecommendAdapterHolderView = binding.rclShowcase.getLayoutManager().findViewByPosition(i);
            // findViewByPosition returns null for rows not laid out, so off-screen programs are
            // skipped.
            if (podRecommendAdapterHolderView == null) {
                continue;
            }
            for (int j = 0; j < episodeList.size(); j++) {
                PodEpisodeModel podEpisodeModel = episodeList.get(j);
                // j is used as the position inside the row's own episode RecyclerView, matching
                // the episode list order.
                View itemEpisodeView = ((RecyclerView) podRecommendAdapterHolderView.findViewById(R.id.rcl_episode)).getLayoutManager().findViewByPosition(j);
                if (itemEpisodeView != null) {
                    CircularProgressBar progressBar = itemEpisodeView.findViewById(R.id.progress);
                    ImageView imageView = itemEpisodeView.findViewById(R.id.iv_play);
                    // If the player has no path, equals is false for every episode and all rows
                    // fall into the reset branch.
                    if (podEpisodeModel.getFile().getPath().equals(currentEpisodePath)) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0f);
                        imageView.setImageResource(R.mipmap.ic_pod_play_circle);
                    } else {
                        progressBar.setProgress(0f);
                        progressBar.setVisibility(View.GONE);
                        imageView.setImageResource(R.mipmap.ic_pod_pause_circle);
                    }
                }
            }
        }
    }

    /**
     * Only swaps the matching episode's icon to pause-circle; the progress bar is left as it is,
     * so the reached position stays visible.
     */
    private void setPause() {
        String currentEpisodePath;
        currentEpisodePath = MediaPlayerHelper.getInstance().getPath();
        if (mPodFragmentModel == null) {
            return;
        }
        for (int i = 0; i < mPodFragmentModel.getShowcase().size(); i++) {
            List<PodEpisodeModel> episodeList = mPodFragmentModel.getShowcase().get(i).getProgram().getEpisodeList();
            View podRecommendAdapterHolderView = binding.rclShowcase.getLayoutManager().findViewByPosition(i);
            if (podRecommendAdapterHolderView == null) {
                continue;
            }
            for (int j = 0; j < episodeList.size(); j++) {
                PodEpisodeModel podEpisodeModel = episodeList.get(j);
                View itemEpisodeView = ((RecyclerView) podRecommendAdapterHolderView.findViewById(R.id.rcl_episode)).getLayoutManager().findViewByPosition(j);
                if (itemEpisodeView != null) {
                    ImageView imageView = itemEpisodeView.findViewById(R.id.iv_play);
                    if (podEpisodeModel.getFile().getPath().equals(currentEpisodePath)) {
                        imageView.setImageResource(R.mipmap.ic_pod_pause_circle);
                    }
                }
            }
        }
    }

    /**
     * Runs on each progress event and re-sets icons and bars for every visible episode, so a row
     * laid out after playback started is brought up to date on the next event.
     */
    private void setProgress() {
        String currentEpisodePath;
        currentEpisodePath = MediaPlayerHelper.getInstance().getPath();
        if (mPodFragmentModel == null) {
            return;
        }
        //更新所有item状态
        for (int i = 0; i < mPodFragmentModel.getShowcase().size(); i++) {
            List<PodEpisodeModel> episodeList = mPodFragmentModel.getShowcase().get(i).getProgram().getEpisodeList();
            View podRecommendAdapterHolderView = binding.rclShowcase.getLayoutManager().findViewByPosition(i);
            if (podRecommendAdapterHolderView == null) {
                continue;
            }
            for (int j = 0; j < episodeList.size(); j++) {
                PodEpisodeModel podEpisodeModel = episodeList.get(j);
                View itemEpisodeView = ((RecyclerView) podRecommendAdapterHolderView.findViewById(R.id.rcl_episode)).getLayoutManager().findViewByPosition(j);
                if (itemEpisodeView != null) {
                    CircularProgressBar progressBar = itemEpisodeView.findViewById(R.id.progress);
                    ImageView imageView = itemEpisodeView.findViewById(R.id.iv_play);
                    if (podEpisodeModel.getFile().getPath().equals(currentEpisodePath)) {
                        imageView.setImageResource(R.mipmap.ic_pod_play_circle);
                        progressBar.setVisibility(View.VISIBLE);
                        // Position and duration both come from MediaPlayerHelper at the moment of
                        // the event.
                        progressBar.setProgress(MediaPlayerHelper.getInstance().getCurrentPosition(), MediaPlayerHelper.getInstance().getDuration());
                    } else {
                        imageView.setImageResource(R.mipmap.ic_pod_pause_circle);

                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Resets every visible episode regardless of path: bar hidden and zeroed, pause-circle icon.
     */
    private void setComplete() {
        if (mPodFragmentModel == null) {
            return;
        }
        //重置所有item状态
        for (int i = 0; i < mPodFragmentModel.getShowcase().size(); i++) {
            List<PodEpisodeModel> episodeList = mPodFragmentModel.getShowcase().get(i).getProgram().getEpisodeList();
            View podRecommendAdapterHolderView = binding.rclShowcase.getLayoutManager().findViewByPosition(i);
            if (podRecommendAdapterHolderView == null) {
                continue;
            }
            for (int j = 0; j < episodeList.size(); j++) {
                // Unlike the other handlers, this one checks the nested RecyclerView for null and
                // skips a row that has no rcl_episode.
                RecyclerView recyclerView = podRecommendAdapterHolderView.findViewById(R.id.rcl_episode);
                if (recyclerView == null) {
                    continue;
                }
                View itemEpisodeView = recyclerView.getLayoutManager().findViewByPosition(j);
                if (itemEpisodeView != null) {
                    CircularProgressBar progressBar = itemEpisodeView.findViewById(R.id.progress);
                    ImageView imageView = itemEpisodeView.findViewById(R.id.iv_play);
                    progressBar.setVisibility(View.GONE);
                    progressBar.setProgress(0f);
                    imageView.setImageResource(R.mipmap.ic_pod_pause_circle);
                }
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first, because initData may call getPodSuccess right away, and that
        // uses the adapters created there; initListener comes after, so the refresh listener is in
        // place before initData's 300 ms timer fires.
        initView();
        initData();
        initListener();
    }


    @Override
    protected void retryHttp() {
        showLoadingView();
        mPresenter.getPod();
    }

    @Override
    protected View bindContentView() {
        return binding.srlRefresh;
    }

    private void initView() {
        //顶部留出状态栏加标题栏的高度
        binding.topMarginView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.getTrueDp(getActivity(), 44);

        podRecommendAdapter = new PodRecommendAdapter(getActivity());
        binding.rclRecomend.setAdapter(podRecommendAdapter);
        binding.rclRecomend.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.rclRecomend.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(getActivity(), 16),
                ScreenUtils.getTrueDp(getActivity(), 8)));

        podTogetherAdapter = new PodTogetherAdapter(getActivity());
        binding.rclTogether.setAdapter(podTogetherAdapter);
        binding.rclTogether.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.rclTogether.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(getActivity(), 16),
                ScreenUtils.getTrueDp(getActivity(), 8)));

        podShowcaseAdapter = new PodShowcaseAdapter(getActivity());
        binding.rclShowcase.setAdapter(podShowcaseAdapter);
        // Vertical default layout; its findViewByPosition is what the playback handlers query.
        binding.rclShowcase.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initData() {
        // "Pod_9" is the same key getPodSuccess saves to and shouldRefresh checks; a null parse
        // result sends the screen to loading plus a network fetch.
        PodFragmentModel podFragmentModel = GsonUtil.parseString2Obj(LocalListCache.loadJson("Pod_9"), PodFragmentModel.class);
        if (podFragmentModel == null) {
            showLoadingView();
            mPresenter.getPod();
        } else {
            // false because the data just came from the cache and needs no rewrite.
            getPodSuccess(podFragmentModel, false);
            // After 300 ms on the main thread, autoRefresh starts a pull-to-refresh if the cache
            // says it is due, and the listener set in initListener then calls getPod.
            addDisposable(Observable.timer(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (LocalListCache.shouldRefresh("Pod_9")) {
                            binding.srlRefresh.autoRefresh();
                        }
                        Log.e("swd", "time1" + LocalListCache.shouldRefresh("Pod_9"));
                    }));
        }
    }

    private void initListener() {
        binding.tvMyPod.setOnClickListener(v -> {
            // Logged-in users open MyPodActivity; everyone else is sent to login first.
            if (UserManager.getInstance().isLoginS()) {
                startActivity(new Intent(getActivity(), MyPodActivity.class));
            } else {
                LoginActivity.startActivity(getActivity());
            }
        });

        binding.tvRecommend.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), PodAllProgramActivity.class));
            // Tracked as row 2 with column -1.
            AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 2,
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, -1);
        });

        // The refresh ends in getPodSuccess or getPodFail, both of which finish the refresh
        // animation.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> mPresenter.getPod());
    }

    @Override
    public void getPodSuccess(PodFragmentModel podFragmentModel, boolean saveFile) {
        showResultView();
        binding.srlRefresh.setVisibility(View.VISIBLE);
        if (binding.srlRefresh.isRefreshing()) {
            binding.srlRefresh.finishRefresh();
        }
        // Stored before rendering so the banner listener and playback handlers read this model.
        mPodFragmentModel = podFragmentModel;

        if (saveFile) {
            // Saved before the showcase filtering below, so the cache keeps programs with empty
            // episode lists, and they are filtered again when loaded.
            LocalListCache.saveJson("Pod_9", GsonUtil.toJson(podFragmentModel));
        }

        //banner渲染
        binding.banner.isAutoLoop(true);
        // Banner pages advance every 3000 ms.
        binding.banner.setLoopTime(3000);
        binding.banner.setUserInputEnabled(true);
        PodBannerAdapter mAdapter = new PodBannerAdapter(podFragmentModel.getBanner(), getActivity());
        binding.banner.setAdapter(mAdapter);
        binding.banner.start();

        //banner 指示器渲染 并 居中
        binding.indicator.post(() -> mAdapter.setMargin(binding.indicator.getWidth()));
        binding.banner.setIndicator(binding.indicator, false);

        //banner 点击
        binding.banner.setOnBannerListener((data, position) -> {
            // Reads mPodFragmentModel, not the parameter, so a click after a later refresh uses
            // the newest banner list.
            PodBannerModel podBannerModel = mPodFragmentModel.getBanner().get(position);
            // Jump type 2 opens the program page, 3 fetches an episode and plays it, 4 opens the
            // URL as an H5 page; any other value does nothing and logs nothing.
            if (podBannerModel.getJumpType() == 2) {
                PodProgramActivity.startActivity(getActivity(), podBannerModel.getProgramId());
                AppLogUtils.builder()
                        .eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 1,
                                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                                Tracking.ATTRIBUTE.CONTENT_TYPE,
                                ItemTypeEnum.getDspByValue(ItemTypeEnum.PODCAST_PROGRAM.getValue()),
                                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PODCAST_PROGRAM.getValue())
                                , podBannerModel.getProgramId());
            } else if (podBannerModel.getJumpType() == 3) {//单集播放
                // Fetched on the io scheduler and handled on the main thread; both a null payload
                // and an error show the no_net toast.
                RemotePodRepository.getInstance().getEpisodeDetail(podBannerModel.getEpisodeId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<PodCommonResponse<PodEpisodeModel>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(PodCommonResponse<PodEpisodeModel> response) {
                                if (response.getData() != null) {
                                    PodcastPlayActivity.startActivity(getActivity(), response.getData());
                                } else {
                                    ToastUtils.showShort(getString(R.string.no_net));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShort(getString(R.string.no_net));
                            }
                        });
                // Logged as soon as the click happens, whether or not the episode fetch later
                // succeeds.
                AppLogUtils.builder()
                        .eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 1,
                                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                                Tracking.ATTRIBUTE.CONTENT_TYPE,
                                ItemTypeEnum.getDspByValue(ItemTypeEnum.PODCAST_EPISODE.getValue()),
                                Tracking.ATTRIBUTE.getContentLabelById(ItemTypeEnum.PODCAST_EPISODE.getValue())
                                , podBannerModel.getEpisodeId());
            } else if (podBannerModel.getJumpType() == 4) {
                SkipUtil.skipToH5Page(getActivity(), podBannerModel.getUrl());
                AppLogUtils.builder()
                        .eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 1,
                                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                                Tracking.ATTRIBUTE.CONTENT_TYPE, "外链h5");
            }
        });

        //推荐播单
        podRecommendAdapter.setPoint(2);
        podRecommendAdapter.setData(podFragmentModel.getRecommend());

        //剔除分集列表为空的数据
        for (int i = podFragmentModel.getShowcase().size() - 1; i >= 0; i--) {
            if (!ListUtils.isListValued(podFragmentModel.getShowcase().get(i).getProgram().getEpisodeList())) {
                podFragmentModel.getShowcase().remove(i);
            }
        }

        //节目展示
        podShowcaseAdapter.setPoint(3);
        podShowcaseAdapter.setData(podFragmentModel.getShowcase());
        // Follows the showcase rows: with 3 programs left after filtering, 2 + 3 + 1 gives 6.
        podTogetherAdapter.setPoint(2 + podFragmentModel.getShowcase().size() + 1);
        podTogetherAdapter.setData(podFragmentModel.getTogether());
    }

    @Override
    public void getPodFail() {
        if (mPodFragmentModel == null) {
            showEmptyView(View.VISIBLE);
        }
        if (binding.srlRefresh.isRefreshing()) {
            binding.srlRefresh.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches a completion so that on return every visible episode is shown as stopped.
        if (MediaPlayerHelper.getInstance().isPlayComplete()) {
            setComplete();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registering lets the parent call onContainerVisibilityChanged; onDetach removes it
        // again.
        if (getParentFragment() instanceof AudioContainerFragment) {
            ((AudioContainerFragment) getParentFragment()).addCallbackFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getParentFragment() instanceof AudioContainerFragment) {
            ((AudioContainerFragment) getParentFragment()).removeCallbackFragment(this);
        }
    }

    @Override
    public void onContainerVisibilityChanged(boolean isVisibility) {
        // On show, onResume runs only when the audio column check for TYPE_POD passes; on hide,
        // onPause runs unconditionally.
        if (isVisibility) {
            if (ColumnUtil.checkAudioColumnType(AudioContainerFragmentAdapter.TYPE_POD)) {
                onResume();
            }
        } else {
            onPause();
        }
    }

}
