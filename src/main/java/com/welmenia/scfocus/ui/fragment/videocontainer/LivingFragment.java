/*
 * Shows a two-column staggered list built from one model, loaded through a presenter and cached as
 * JSON under "Living_9". On view creation a cached model is shown at once and refreshed only if
 * stale; with no cache, the model is requested with the nodeId argument. Pull-down reloads the
 * whole model through getLiving, and load-more asks getLiveBack for the next page and appends it
 * to the current model's getLiveBacks list. mPage counts pages across both paths. mData holds the
 * model in the adapter, so whether it is set decides if a failure shows the empty view. A
 * VideoContainerFragment parent drives pause and resume through the registered callback.
 */
package com.welmenia.scfocus.ui.fragment.videocontainer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.LiveFragmentModel;
import com.welmenia.scfocus.databinding.FragmentLivingBinding;
import com.welmenia.scfocus.ui.adapter.LiveFragmentAdapter;
import com.welmenia.scfocus.ui.adapter.listener.VideoContainerFragmentAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPFragment;
import com.welmenia.scfocus.ui.fragment.VideoContainerFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.presenter.LivePresenter;
import com.welmenia.scfocus.ui.presenter.contract.LiveContract;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.GridFirstILineDecoration;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.List;

/**
 * description: 直播
 */

public class LivingFragment extends BaseMVPFragment<LivePresenter> implements LiveContract.View, FragmentCallback {

    private LiveFragmentAdapter mAdapter;
    /**
     * Next page index for getLiveBack. loadHttp resets it to 0 and each successful load raises it,
     * so after the first model arrives, load-more asks for page 1.
     */
    private int mPage;
    /**
     * Model currently in the adapter; replay pages are appended to its list in place, and null
     * means nothing has loaded yet.
     */
    private LiveFragmentModel mData;

    FragmentLivingBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=FragmentLivingBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    protected LivePresenter bindPresenter() {
        return new LivePresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Top spacer is the status bar height plus getTrueDp(44), keeping the list clear of that
        // band.
        binding.viewTop.getLayoutParams().height=ScreenUtils.getStatusBarHeight(getActivity())+ScreenUtils.getTrueDp(getActivity(),44);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered manager from reshuffling items to close column
        // gaps while scrolling.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.rclLives.setLayoutManager(manager);
        binding.rclLives.addItemDecoration(new GridFirstILineDecoration(getActivity(),16,8,8));
        mAdapter = new LiveFragmentAdapter(getActivity());
        binding.rclLives.setAdapter(mAdapter);
    }

    private void initData() {
        // A null result means there is no usable cached model, so the network request is made
        // instead.
        LiveFragmentModel model=GsonUtil.parseString2Obj(LocalListCache.loadJson("Living_9"),LiveFragmentModel.class);
        if (model!=null){
            // Showing cached data also raises mPage, so a later load-more starts from page 1, as
            // it would after a network load.
            getDataSuccess(model);
            if (LocalListCache.shouldRefresh("Living_9")){
                // autoRefresh runs the refresh listener, which calls loadHttp.
                binding.srlRefresh.autoRefresh();
            }
        }else {
            loadHttp();
        }
    }

    private void loadHttp() {
        mPage=0;
        // nodeId comes from the arguments. With no arguments an empty string is sent, and
        // Bundle.getString gives null if the key is absent.
        String param_nodeId="";
        if (getArguments()!=null)
            param_nodeId=getArguments().getString("nodeId");
        mPresenter.getLiving(param_nodeId);
    }

    private void initListener() {
        // Tapping the empty view hides it and retries the model request.
        binding.llNoData.setOnClickListener(v -> {
            binding.llNoData.setVisibility(View.GONE);
            loadHttp();
        });
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> loadHttp());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getLiveBack(mPage));
    }

    private void getDataSuccess(LiveFragmentModel model) {
        binding.srlRefresh.setEnableRefresh(true);
        binding.srlRefresh.finishRefresh();
        // Every model load, from cache or network, advances mPage: after loadHttp resets it to 0,
        // it becomes 1 here.
        mPage++;
        mData = model;
        mAdapter.setData(model);
        binding.rclLives.initScroller();
        // mData was just set from model, so the no-content view appears only when a null model was
        // delivered.
        if (isHaveData()) {
            binding.llNoData.setVisibility(View.GONE);
        } else {
            showNoData(1);
        }

    }

    @Override
    public void getDataFail(String errorMsg) {
        getDataFail();
    }

    /**
     * 获取数据失败
     */
    private void getDataFail() {
        // Only the pending animation is closed, and a load-more is marked as failed.
        if (binding.srlRefresh.getState() == RefreshState.Refreshing) {
            binding.srlRefresh.finishRefresh();
        } else if (binding.srlRefresh.getState() == RefreshState.Loading) {
            binding.srlRefresh.finishLoadMore(false);
        }
        // Data already shown stays after a failure; the no-network view appears only when no model
        // has ever loaded.
        if (!isHaveData()) {
            showNoData(0);
        }
    }

    /**
     * 获取回看成功
     */
    @Override
    public void getLiveBackSuccess(List<LiveDetailModel> data) {
        // Results are used only while a load-more is in progress. If the layout has left the
        // Loading state, for example through a refresh, the page is dropped and mPage stays the
        // same.
        if (binding.srlRefresh.getState() == RefreshState.Loading) {
            if (ListUtils.isListValued(data)) {
                mPage++;
                binding.srlRefresh.finishLoadMore(true);
                binding.srlRefresh.setEnableLoadMore(true);
                // Replays are appended to mData's list and the whole model is set on the adapter
                // again, so a model must already be loaded.
                mData.getLiveBacks().addAll(data);
                mAdapter.setData(mData);
                binding.rclLives.initScroller();
            } else {
                // An empty or null page ends paging: the footer shows no more data and mPage stays
                // the same.
                binding.srlRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * 显示没有数据
     */
    private void showNoData(int noData) {
        binding.llNoData.setVisibility(View.VISIBLE);
        // 0 picks the no-network image and text, and any other value picks the no-content pair.
        if (0 == noData) {
            binding.ivNoData.setImageResource(R.mipmap.ic_no_net);
            binding.tvNoData.setText(getString(R.string.no_net));
        } else {
            binding.ivNoData.setImageResource(R.mipmap.ic_no_content);
            binding.tvNoData.setText(getString(R.string.no_content));
        }
    }

    /**
     * 判断是否有获取到的数据
     */
    private boolean isHaveData() {
        return mData != null;
    }

    @Override
    public void getLivingSuccess(LiveFragmentModel model) {
        // Only whole models from getLiving are cached; replay pages appended later are not written
        // back.
        LocalListCache.saveJson("Living_9", GsonUtil.toJson(model));
        getDataSuccess(model);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The list view gets its own pause, resume and destroy calls alongside the fragment's
        // lifecycle.
        binding.rclLives.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.rclLives.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.rclLives.destroy();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering lets a VideoContainerFragment parent report visibility through
        // onContainerVisibilityChanged; other parents register nothing.
        if (getParentFragment() instanceof VideoContainerFragment){
            ((VideoContainerFragment)getParentFragment()).addCallbackFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getParentFragment() instanceof VideoContainerFragment){
            ((VideoContainerFragment)getParentFragment()).removeCallbackFragment(this);
        }
    }

    @Override
    public void onContainerVisibilityChanged(boolean visible) {
        // Showing resumes only when ColumnUtil reports the live column type. Hiding always pauses,
        // and onPause above also pauses rclLives.
        if (visible){
            if (ColumnUtil.checkVideoColumnType(VideoContainerFragmentAdapter.TYPE_LIVE)){
                onResume();
            }
        }else {
            onPause();
        }
    }
}
