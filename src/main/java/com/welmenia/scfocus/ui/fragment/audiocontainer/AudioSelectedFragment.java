/*
 * Lists selected audio entries in a RecyclerView with pull-to-refresh and load-more. A cached list
 * under "Panda_pod_9" is shown first and refreshed through the refresh layout when LocalListCache
 * says it is due; with no cache, a loading view appears and page 0 is requested with size 20.
 * Player events from EventBus update the play icon and circular progress of rows with item type
 * -20. Only rows that currently have a laid-out view change, and each row's audio path is compared
 * with MediaPlayerHelper's current path. Only page 0 responses are written to the cache.
 */
package com.welmenia.scfocus.ui.fragment.audiocontainer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.pod.PandaPodFragmentModel;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.databinding.FragmentPandaPodBinding;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.ui.adapter.MultiTypePandaPodAdapter;
import com.welmenia.scfocus.ui.newbase.NewBaseListFragment;
import com.welmenia.scfocus.ui.presenter.PandaPodPresenter;
import com.welmenia.scfocus.ui.presenter.contract.PandaPodContract;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.CircularProgressBar;
import com.tencent.mm.opensdk.utils.Log;

import java.util.List;

/**
 * 音频精选Fragment。
 */
public class AudioSelectedFragment extends NewBaseListFragment<PandaPodPresenter, PandaPodFragmentModel, MultiTypePandaPodAdapter>
        implements PandaPodContract.View {

    FragmentPandaPodBinding binding;
    /**
     * Kept as a field because the player event handlers and onResume look up row views and visible
     * positions through it.
     */
    private LinearLayoutManager mLinearLayoutManager;

    public AudioSelectedFragment() {
    }

    @Override
    protected PandaPodPresenter bindPresenter() {
        return new PandaPodPresenter();
    }

    @Override
    protected void retryHttp() {
        loadHttp();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new MultiTypePandaPodAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPandaPodBinding.inflate(inflater, container, false);
        EventBus.registerReceiver(mReceiver);
        return binding.getRoot();
    }

    /**
     * The row playing the current path shows its progress reset to 0 with ic_pod_play_circle.
     * Every other visible row hides its progress and shows ic_pod_pause_circle. Off-screen rows
     * have no view and are skipped.
     */
    private void setStart() {
        String path = MediaPlayerHelper.getInstance().getPath();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getNodeItemType() == -20) {
                PandaPodModel audioProgram = mAdapter.getData().get(i).getAudioProgram();
                View childView = mLinearLayoutManager.findViewByPosition(i);
                if (childView != null) {
                    CircularProgressBar progressView = childView.findViewById(R.id.progress);
                    ImageView ivPlay = childView.findViewById(R.id.iv_play);
                    if (audioProgram.getAudio().equals(path)) {
                        progressView.setVisibility(View.VISIBLE);
                        progressView.setProgress(0);
                        ivPlay.setImageResource(R.mipmap.ic_pod_play_circle);
                    } else {
                        progressView.setProgress(0);
                        progressView.setVisibility(View.GONE);
                        ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
                    }
                }
            }
        }
    }

    /**
     * Only the playing row's icon changes; its progress bar keeps its last value and visibility.
     */
    private void setPause() {
        String path = MediaPlayerHelper.getInstance().getPath();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getNodeItemType() == -20) {
                PandaPodModel audioProgram = mAdapter.getData().get(i).getAudioProgram();
                View childView = mLinearLayoutManager.findViewByPosition(i);
                if (childView != null) {
                    ImageView ivPlay = childView.findViewById(R.id.iv_play);
                    if (audioProgram.getAudio().equals(path)) {
                        ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
                    }
                }
            }
        }
    }

    /**
     * The playing row's progress is set from the player's current position and duration; other
     * visible rows hide progress and show the pause icon.
     */
    private void setProgress() {
        String path = MediaPlayerHelper.getInstance().getPath();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getNodeItemType() == -20) {
                PandaPodModel audioProgram = mAdapter.getData().get(i).getAudioProgram();
                View childView = mLinearLayoutManager.findViewByPosition(i);
                if (childView != null) {
                    CircularProgressBar progressView = childView.findViewById(R.id.progress);
                    ImageView ivPlay = childView.findViewById(R.id.iv_play);
                    if (audioProgram.getAudio().equals(path)) {
                        ivPlay.setImageResource(R.mipmap.ic_pod_play_circle);
                        progressView.setVisibility(View.VISIBLE);
                        progressView.setProgress(MediaPlayerHelper.getInstance().getCurrentPosition(), MediaPlayerHelper.getInstance().getDuration());
                    } else {
                        ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
                        progressView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Resets every visible row of this type without checking the path, since playback has ended.
     */
    private void setComplete() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getNodeItemType() == -20) {
                View childView = mLinearLayoutManager.findViewByPosition(i);
                if (childView != null) {
                    CircularProgressBar progressView = childView.findViewById(R.id.progress);
                    ImageView ivPlay = childView.findViewById(R.id.iv_play);
                    progressView.setVisibility(View.GONE);
                    progressView.setProgress(0);
                    ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
                }
            }
        }
    }

    /**
     * Other event names are ignored.
     */
    private EventReceiver mReceiver = (s, o) -> {
        if (s.equals("event_media_play")) {
            Log.e("swd", "EVENT_MEDIA_PLAY");
            setStart();
        } else if (s.equals("event_media_progress")) {
            Log.e("swd", "EVENT_MEDIA_PROGRESS");
            setProgress();
        } else if (s.equals("event_media_pause")) {
            setPause();
        } else if (s.equals("event_media_complete")) {
            setComplete();
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initCache();
        initListener();
    }

    private void initView() {
        // The spacer height is the status bar height plus ScreenUtils.getTrueDp for 44, leaving
        // room above the list.
        binding.topMarginView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.getTrueDp(getActivity(), 44);

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rclSelected.setLayoutManager(mLinearLayoutManager);
        binding.rclSelected.setAdapter(mAdapter);
    }

    private void initCache() {
        String listJson = LocalListCache.loadJson("Panda_pod_9");
        List<PandaPodFragmentModel> cacheList = GsonUtil.parseString2List(listJson, PandaPodFragmentModel.class);
        // A non-empty cache is shown at once, and a refresh is triggered only if LocalListCache
        // reports it is due.
        if (ListUtils.isListValued(cacheList)) {
            getDataSuccess(cacheList);
            if (LocalListCache.shouldRefresh("Panda_pod_9")) {
                mSrlRefresh.autoRefresh();
            }
        } else {
            showLoadingView();
            loadHttp();
        }
    }

    private void loadHttp() {
        // Resets mPage to 0 so the response counts as the first page and is written to the cache.
        mPage = 0;
        mPresenter.getSelected(mPage, 20);
    }

    private void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> loadHttp());
        // Load-more requests the current mPage without resetting it, so those results never
        // overwrite the cache.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getSelected(mPage, 20));
    }

    @Override
    public void getSelectedSuccess(List<PandaPodFragmentModel> model) {
        // Only page 0 is cached, so the cache holds just the first 20-item request.
        if (mPage == 0) {
            LocalListCache.saveJson("Panda_pod_9", model);
        }
        getDataSuccess(model);
    }

    @Override
    public void getSelectedFail(String errorMsg) {
        getDataFail();
    }

    @Override
    public void onDestroyView() {
        EventBus.unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before initView has run. Auto-refresh needs both a due
        // cache and a first visible position below 2. For example, a user scrolled to item 5 gets
        // no refresh.
        if (mLinearLayoutManager != null && LocalListCache.shouldRefresh("Panda_pod_9")
                && mLinearLayoutManager.findFirstVisibleItemPosition() < 2) {
            binding.srlRefresh.autoRefresh();
        }
    }
}
