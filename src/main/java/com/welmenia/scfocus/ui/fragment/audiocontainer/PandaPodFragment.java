/*
 * Shows a paged list of podcast entries and keeps the play controls of the on-screen audio rows in
 * step with the shared media player. On view creation the list is filled from cached JSON if there
 * is any, and otherwise from the presenter's first page; only the first page is written back to
 * the cache. Media events from the event bus drive the four row-update methods. Each method reads
 * the player's current path and compares it with each audio row's source. The parent container
 * forwards its visibility changes, which resume or pause this fragment.
 */
package com.welmenia.scfocus.ui.fragment.audiocontainer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.pod.PandaPodFragmentModel;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.databinding.FragmentPandaPodBinding;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.ui.adapter.AudioContainerFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.MultiTypePandaPodAdapter;
import com.welmenia.scfocus.ui.fragment.AudioContainerFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.newbase.NewBaseListFragment;
import com.welmenia.scfocus.ui.presenter.PandaPodPresenter;
import com.welmenia.scfocus.ui.presenter.contract.PandaPodContract;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.CircularProgressBar;
import com.tencent.mm.opensdk.utils.Log;

import java.util.List;

public class PandaPodFragment extends
        NewBaseListFragment<PandaPodPresenter, PandaPodFragmentModel, MultiTypePandaPodAdapter>
        implements PandaPodContract.View, FragmentCallback {

    /**
     * Set in onCreateView, so it is null until the view exists.
     */
    FragmentPandaPodBinding binding;

    /**
     * Created in initView; the media handlers and onResume use it to reach the row views that are
     * laid out.
     */
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it is active only while the
     * view exists. Dispatch goes by event name, and names other than these four are ignored.
     */
    private EventReceiver mReceiver = (eventName, o) -> {
        if (eventName.equals("event_media_play")) {
            Log.e("swd","EVENT_MEDIA_PLAY");
            setStart();
        } else if (eventName.equals("event_media_progress")) {
            Log.e("swd","EVENT_MEDIA_PROGRESS");
            setProgress();
        } else if (eventName.equals("event_media_pause")) {
            setPause();
        } else if (eventName.equals("event_media_complete")) {
            setComplete();
        }
    };

    @Override
    protected PandaPodPresenter bindPresenter() {
        return new PandaPodPresenter();
    }

    @Override
    protected void retryHttp() {
        showLoadingView();
        loadHttp();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new MultiTypePandaPodAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPandaPodBinding.inflate(inflater, container, false);
        EventBus.registerReceiver(mReceiver);
        return binding.getRoot();
    }


    /**
     * For each audio row that is laid out, the row whose source equals the player's path gets a
     * visible bar at zero and the play-circle icon. All other rows get a hidden bar and the
     * pause-circle icon. findViewByPosition returns null for off-screen rows, so they are skipped.
     */
    private void setStart() {
        final String path = MediaPlayerHelper.getInstance().getPath();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            // -20 marks a podcast audio item
            if (mAdapter.getData().get(i).getNodeItemType() == -20) {
                PandaPodModel pandaPodModel = mAdapter.getData().get(i).getAudioProgram();
                View view = mLinearLayoutManager.findViewByPosition(i);
                if (view != null) {
                    CircularProgressBar progressBar = view.findViewById(R.id.progress);
                    ImageView imageView = view.findViewById(R.id.iv_play);
                    // A null path matches no row, because equals returns false for null.
                    if (pandaPodModel.getAudio().equals(path)) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0.0F);
                        imageView.setImageResource(R.mipmap.ic_pod_play_circle);
                    } else {
                        progressBar.setProgress(0.0F);
                        progressBar.setVisibility(View.GONE);
                        imageView.setImageResource(R.mipmap.ic_pod_pause_circle);
                    }
                }
            }
        }
    }

    private void setPause() {
        // Only this handler returns early when the adapter has no data list.
        if (mAdapter.getData() == null) {
            return;
        }
        final String path = MediaPlayerHelper.getInstance().getPath();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getNodeItemType() == -20) {
                PandaPodModel pandaPodModel = mAdapter.getData().get(i).getAudioProgram();
                View view = mLinearLayoutManager.findViewByPosition(i);
                if (view != null) {
                    ImageView imageView = view.findViewById(R.id.iv_play);
                    // Only the matching row's icon changes; its progress bar keeps its last value
                    // and stays visible.
                    if (pandaPodModel.getAudio().equals(path)) {
                        imageView.setImageResource(R.mipmap.ic_pod_pause_circle);
                    }
                }
            }
        }
    }

    private void setProgress() {
        // Sets the state of every visible audio row on each progress event. A row that scrolled
        // into view after the start event is therefore corrected by the next tick.
        String path = MediaPlayerHelper.getInstance().getPath();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getNodeItemType() == -20) {
                PandaPodModel pandaPodModel = mAdapter.getData().get(i).getAudioProgram();
                View view = mLinearLayoutManager.findViewByPosition(i);
                if (view != null) {
                    CircularProgressBar progressBar = view.findViewById(R.id.progress);
                    ImageView imageView = view.findViewById(R.id.iv_play);
                    if (pandaPodModel.getAudio().equals(path)) {
                        imageView.setImageResource(R.mipmap.ic_pod_play_circle);
                        progressBar.setVisibility(View.VISIBLE);
                        // The bar gets the player's current position and total duration as two
                        // values, and the bar works out the fill from them.
                        progressBar.setProgress(MediaPlayerHelper.getInstance().getCurrentPosition(),
                                MediaPlayerHelper.getInstance().getDuration());
                    } else {
                        imageView.setImageResource(R.mipmap.ic_pod_pause_circle);
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private void setComplete() {
        // Resets every visible audio row whatever its source, since nothing is playing after
        // completion.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getNodeItemType() == -20) {
                View view = mLinearLayoutManager.findViewByPosition(i);
                if (view != null) {
                    CircularProgressBar progressBar = view.findViewById(R.id.progress);
                    ImageView imageView = view.findViewById(R.id.iv_play);
                    progressBar.setVisibility(View.GONE);
                    progressBar.setProgress(0.0F);
                    imageView.setImageResource(R.mipmap.ic_pod_pause_circle);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: it attaches the adapter and creates the layout manager before
        // initCache can deliver cached data or trigger a refresh.
        initView();
        initCache();
        initListener();
    }

    private void initView() {
        // Top spacer height is the status bar height plus getTrueDp(44). For example, a status bar
        // of 72 and a getTrueDp result of 132 give a height of 204.
        binding.topMarginView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.getTrueDp(getActivity(), 44);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rclSelected.setLayoutManager(mLinearLayoutManager);
        binding.rclSelected.setAdapter(mAdapter);
    }

    private void initCache() {
        // "Panda_pod_9" is the cache key shared with getSelectedSuccess and onResume.
        List<PandaPodFragmentModel> pandaPodModels = GsonUtil.parseString2List(LocalListCache.loadJson("Panda_pod_9"), PandaPodFragmentModel.class);
        if (ListUtils.isListValued(pandaPodModels)) {
            getDataSuccess(pandaPodModels);
            // Cached rows are shown at once; if the cache reports it should refresh, a refresh
            // starts on top of them.
            if (LocalListCache.shouldRefresh("Panda_pod_9")) {
                mSrlRefresh.autoRefresh();
            }
        } else {
            // A missing or empty cache falls back to the loading view and a network load.
            showLoadingView();
            loadHttp();
        }
    }

    private void loadHttp() {
        // Resetting to page 0 makes the reply count as a first page, so it replaces the list and
        // is cached. Pages hold 20 entries.
        mPage = 0;
        mPresenter.getSelected(mPage, 20);
    }

    private void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> loadHttp());
        // Load-more requests whatever page mPage currently holds, with the same page size of 20.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getSelected(mPage, 20));
    }

    @Override
    public void getSelectedSuccess(List<PandaPodFragmentModel> models) {
        // Only page 0 is cached, so the cache never holds pages loaded by load-more.
        if (mPage == 0) {
            LocalListCache.saveJson("Panda_pod_9", models);
        }
        getDataSuccess(models);
    }

    @Override
    public void getSelectedFail(String errMessage) {
        getDataFail();
    }

    @Override
    public void onDestroyView() {
        // The receiver is removed before the view is torn down, so no later media event reaches
        // the row-update methods.
        EventBus.unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null layout manager means initView has not run yet. This case can arise because
        // onContainerVisibilityChanged calls onResume directly.
        if (mLinearLayoutManager == null) {
            return;
        }
        // The refresh starts only when the cache is due and the first visible row is at position 0
        // or 1. This keeps a reader further down the list from being jumped back to the top.
        if (LocalListCache.shouldRefresh("Panda_pod_9") &&
                mLinearLayoutManager.findFirstVisibleItemPosition() < 2) {
            binding.srlRefresh.autoRefresh();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registers with the parent container so it receives visibility callbacks; onDetach
        // removes the registration.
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
    public void onContainerVisibilityChanged(boolean visible) {
        // When the container becomes visible, resume runs only if the audio column check passes
        // for TYPE_PANDA_POD. Hiding always calls onPause.
        if (visible) {
            if (ColumnUtil.checkAudioColumnType(AudioContainerFragmentAdapter.TYPE_PANDA_POD)) {
                onResume();
            }
        } else {
            onPause();
        }
    }
}
