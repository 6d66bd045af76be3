/*
 * Shows a paged news list for the city held in ConstantHolder's city state model, cached locally
 * per that model's vcId. onViewCreated sets up the list and builds the cache key, then initCache
 * shows cached items or requests page 0. initListener wires refresh and load-more to
 * CityNewsPresenter, which answers through getNewsSuccess or getNewsFail. The fragment registers
 * with a MainPageFragment parent for visibility callbacks and resumes only while the city column
 * is current.
 */
package com.welmenia.scfocus.ui.fragment.mainpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.databinding.FragmentNewsBinding;
import com.welmenia.scfocus.ui.adapter.CityNewsAdapter;
import com.welmenia.scfocus.ui.adapter.MainPageFragmentAdapter;
import com.welmenia.scfocus.ui.fragment.MainPageFragment;
import com.welmenia.scfocus.ui.listener.FragmentCallback;
import com.welmenia.scfocus.ui.newbase.NewBaseListFragment;
import com.welmenia.scfocus.ui.presenter.CityNewsPresenter;
import com.welmenia.scfocus.ui.presenter.contract.CityNewsContract;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;

import java.util.List;

public class CityDetailFragment extends NewBaseListFragment<CityNewsPresenter, NewsItemModel, CityNewsAdapter> implements CityNewsContract.View, FragmentCallback {
    FragmentNewsBinding binding;
    /**
     * Taken from ConstantHolder in initView. Its getVcId supplies both the cache key and the
     * request id, so it must be non-null before any request.
     */
    private CreatorModel mCreatorModel;
    /**
     * The cache key is "CityFragment_9_" plus the model's vcId, and it stays null until initView
     * runs.
     */
    private String CACHE_FILE;

    @Override
    protected CityNewsPresenter bindPresenter() {
        return new CityNewsPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initCache needs the CACHE_FILE and mCreatorModel that initView sets, so this order must
        // hold.
        initView();
        initCache();
        initListener();
    }

    @Override
    protected void retryHttp() {
        // The base class calls this to retry: it shows loading and then restarts from page 0.
        showLoadingView();
        loadHttp();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new CityNewsAdapter(getActivity());
    }

    private void initView() {
        binding.topMarginView.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.getTrueDp(getActivity(), 106);
        mCreatorModel = ConstantHolder.getInstance().getCityStateModel();
        CACHE_FILE = "CityFragment_9_" + mCreatorModel.getVcId();
        binding.rclSpecial.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rclSpecial.setAdapter(mAdapter);
    }

    private void initCache() {
        List<NewsItemModel> list = GsonUtil.parseString2List(LocalListCache.loadJson(CACHE_FILE), NewsItemModel.class);
        if (ListUtils.isListValued(list)) {
            // Cached items are shown directly without being saved again, and a refresh follows
            // only if the cache is due for one.
            getDataSuccess(list);
            if (LocalListCache.shouldRefresh(CACHE_FILE)) {
                mSrlRefresh.autoRefresh();
            }
        } else {
            showLoadingView();
            loadHttp();
        }
    }

    private void loadHttp() {
        // Requests page 0 with a page size of 20; a page-0 reply is what getNewsSuccess writes to
        // the cache.
        mPage = 0;
        mPresenter.getNews(mPage, 20, mCreatorModel.getVcId());
    }

    private void initListener() {
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            loadHttp();
        });
        mSrlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Load-more requests mPage as it stands, also 20 items, for the same vcId.
            mPresenter.getNews(mPage, 20, mCreatorModel.getVcId());
        });
    }

    @Override
    public void getNewsSuccess(List<NewsItemModel> list) {
        if (mPage == 0) {
            // Only the first page is cached, so a later start shows just that page until the
            // network answers.
            LocalListCache.saveJson(CACHE_FILE, list);
        }
        getDataSuccess(list);
    }

    @Override
    public void getNewsFail(String msg) {
        getDataFail();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The fragment registers itself only under a MainPageFragment parent; under any other
        // parent it sets up no visibility callbacks here.
        if (getParentFragment() instanceof MainPageFragment) {
            ((MainPageFragment) getParentFragment()).addCallbackFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getParentFragment() instanceof MainPageFragment) {
            ((MainPageFragment) getParentFragment()).removeCallbackFragment(this);
        }
    }

    @Override
    public void onContainerVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            // When visible, the list resumes only if the current column type is TYPE_CITY. When
            // hidden, it always pauses.
            if (ColumnUtil.checkCurColumnType(MainPageFragmentAdapter.TYPE_CITY)) {
                onResume();
            }
        } else {
            onPause();
        }
    }
}
