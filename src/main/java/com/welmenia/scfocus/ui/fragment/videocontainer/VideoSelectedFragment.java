/*
 * Shows a paged list of selected items from the presenter's getSelected, 20 items per page, and
 * keeps the play state of audio rows in sync with a shared media player. The first page is cached
 * under one fixed key; that cache is shown at startup, and the list auto-refreshes when the cache
 * is stale. A receiver on the event bus, registered in onCreateView and removed in onDestroyView,
 * reacts to play, progress, pause and complete events. For each event it walks the adapter data
 * and, for every on-screen row of node item type -20, sets the progress ring and play icon by
 * comparing the row's audio with the player's current path. The fragment also registers with a
 * parent VideoContainerFragment to get visibility callbacks.
 */
package com.welmenia.scfocus.ui.fragment.videocontainer;

import android.content.Context;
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
import com.welmenia.scfocus.ui.fragment.VideoContainerFragment;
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

/**
 * 精选视图
 */
public class VideoSelectedFragment extends NewBaseListFragment<PandaPodPresenter, PandaPodFragmentModel, MultiTypePandaPodAdapter> implements PandaPodContract.View, FragmentCallback {

    /**
     * Created in onCreateView; the receiver and every view method read it afterwards.
     */
    FragmentPandaPodBinding binding;

    /**
     * Kept so the media handlers can map a data index to its on-screen row; it stays null until
     * initView runs.
     */
    private LinearLayoutManager mLinearLayoutManager;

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

    private EventReceiver mReceiver = (action, data) -> {
        // Each media action maps to one updater; any other action is ignored.
        if (action.equals("event_media_play")) {
            Log.e("swd", "EVENT_MEDIA_PLAY");
            setStart();
        } else if (action.equals("event_media_progress")) {
            Log.e("swd", "EVENT_MEDIA_PROGRESS");
            setProgress();
        } else if (action.equals("event_media_pause")) {
            setPause();
        } else if (action.equals("event_media_complete")) {
            setComplete();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPandaPodBinding.inflate(inflater, container, false);

        // The receiver is removed in onDestroyView, so media events change rows only while this
        // view exists.
        EventBus.registerReceiver(mReceiver);

        return binding.getRoot();
    }

    /**
     * Only the row whose audio equals the player's path shows the ring, reset to 0, with the
     * play-circle icon. Every other audio row hides its ring and shows the pause-circle icon.
     */
    private void setStart() {
        String path = MediaPlayerHelper.getInstance().getPath();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getNodeItemType() == -20) {
                PandaPodModel pandaPodProgramBean = mAdapter.getData().get(i).getAudioProgram();
                // Rows scrolled off screen have no view and are skipped, so their look comes only
                // from the adapter when they are bound again.
                View childView = mLinearLayoutManager.findViewByPosition(i);
                if (childView != null) {
                    CircularProgressBar progress = childView.findViewById(R.id.progress);
                    ImageView ivPlay = childView.findViewById(R.id.iv_play);
                    if (pandaPodProgramBean.getAudio().equals(path)) {
                        progress.setVisibility(View.VISIBLE);
                        progress.setProgress(0.0F);
                        ivPlay.setImageResource(R.mipmap.ic_pod_play_circle);
                    } else {
                        progress.setProgress(0.0F);
                        progress.setVisibility(View.GONE);
                        ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
                    }
                }
            }
        }
    }

    /**
     * Only the matching row changes, to the pause-circle icon; its ring keeps its current
     * visibility and value.
     */
    private void setPause() {
        String path = MediaPlayerHelper.getInstance().getPath();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getNodeItemType() == -20) {
                PandaPodModel pandaPodProgramBean = mAdapter.getData().get(i).getAudioProgram();
                View childView = mLinearLayoutManager.findViewByPosition(i);
                if (childView != null) {
                    ImageView ivPlay = childView.findViewById(R.id.iv_play);
                    if (pandaPodProgramBean.getAudio().equals(path)) {
                        ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
                    }
                }
            }
        }
    }

    /**
     * The matching row shows its ring with the player's raw position and duration. Every other
     * audio row falls back to the pause icon with the ring hidden, which also clears a row left
     * over from an earlier track.
     */
    private void setProgress() {
        String path = MediaPlayerHelper.getInstance().getPath();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getNodeItemType() == -20) {
                PandaPodModel pandaPodProgramBean = mAdapter.getData().get(i).getAudioProgram();
                View childView = mLinearLayoutManager.findViewByPosition(i);
                if (childView != null) {
                    CircularProgressBar progress = childView.findViewById(R.id.progress);
                    ImageView ivPlay = childView.findViewById(R.id.iv_play);
                    if (pandaPodProgramBean.getAudio().equals(path)) {
                        ivPlay.setImageResource(R.mipmap.ic_pod_play_circle);
                        progress.setVisibility(View.VISIBLE);
                        progress.setProgress(MediaPlayerHelper.getInstance().getCurrentPosition(), MediaPlayerHelper.getInstance().getDuration());
                    } else {
                        ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
                        progress.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Completion resets every visible audio row, whatever its path, because no comparison is made
     * here.
     */
    private void setComplete() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getNodeItemType() == -20) {
                View childView = mLinearLayoutManager.findViewByPosition(i);
                if (childView != null) {
                    CircularProgressBar progress = childView.findViewById(R.id.progress);
                    ImageView ivPlay = childView.findViewById(R.id.iv_play);
                    progress.setVisibility(View.GONE);
                    progress.setProgress(0.0F);
                    ivPlay.setImageResource(R.mipmap.ic_pod_pause_circle);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        initCache();
        initListener();
    }

    private void initView() {
        // The spacer is always the status bar height plus 44 dp.
        binding.topMarginView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.getTrueDp(getActivity(), 44);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rclSelected.setLayoutManager(mLinearLayoutManager);
        binding.rclSelected.setAdapter(mAdapter);
    }

    private void initCache() {
        List<PandaPodFragmentModel> list = GsonUtil.parseString2List(
                LocalListCache.loadJson("Panda_pod_9"), PandaPodFragmentModel.class);
        if (ListUtils.isListValued(list)) {
            getDataSuccess(list);
            // Stale but present cache is shown first, and then an automatic refresh is started.
            if (LocalListCache.shouldRefresh("Panda_pod_9")) {
                mSrlRefresh.autoRefresh();
            }
        } else {
            showLoadingView();
            loadHttp();
        }
    }

    private void loadHttp() {
        // The page resets to 0 so the result counts as the first page and replaces the cache.
        mPage = 0;
        mPresenter.getSelected(mPage, 20);
    }

    private void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> loadHttp());
        // Load-more reuses the current mPage with the same page size of 20.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getSelected(mPage, 20));
    }

    @Override
    public void getSelectedSuccess(List<PandaPodFragmentModel> pandaPodBeans) {
        // Only page 0 is written to the cache.
        if (mPage == 0) {
            LocalListCache.saveJson("Panda_pod_9", pandaPodBeans);
        }
        getDataSuccess(pandaPodBeans);
    }

    @Override
    public void getSelectedFail(String msg) {
        getDataFail();
    }

    @Override
    public void onDestroyView() {
        // The receiver is removed before the base teardown, so no event reaches views that are
        // being destroyed.
        EventBus.unregisterReceiver(mReceiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list refreshes on resume only if the view exists, the cache is stale and the first
        // visible row is at index 0 or 1. For example, a user scrolled to row 5 keeps their
        // position and gets no refresh.
        if (mLinearLayoutManager != null && LocalListCache.shouldRefresh("Panda_pod_9") && mLinearLayoutManager.findFirstVisibleItemPosition() < 2) {
            binding.srlRefresh.autoRefresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a VideoContainerFragment parent gets the callback; under any other parent,
        // visibility changes never reach this fragment.
        if (getParentFragment() instanceof VideoContainerFragment) {
            ((VideoContainerFragment) getParentFragment()).addCallbackFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getParentFragment() instanceof VideoContainerFragment) {
            ((VideoContainerFragment) getParentFragment()).removeCallbackFragment(this);
        }
    }

    @Override
    public void onContainerVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            // When shown, the fragment resumes only if the current column check for type 200
            // passes; when hidden, it always pauses.
            if (ColumnUtil.checkCurColumnType(200)) {
                onResume();
            }
        } else {
            onPause();
        }
    }
}
