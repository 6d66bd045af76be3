/*
 * Shows a paged news list and loads the cache first. On start it renders the list cached under
 * "CityHot_9" and starts a pull-to-refresh only when the cache reports it should be refreshed.
 * With no cache, it shows the loading view and fetches page 0. Refresh and load-more both go
 * through the presenter. Each result reaches the base list through getDataSuccess, and only
 * first-page results overwrite the cache. Item taps open the news page and log a click event that
 * carries the item's content type and id.
 */
package com.welmenia.scfocus.ui.fragment.citystate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.databinding.FragmentCityHotBinding;
import com.welmenia.scfocus.ui.adapter.NewsAdapter;
import com.welmenia.scfocus.ui.newbase.NewBaseListFragment;
import com.welmenia.scfocus.ui.presenter.CityHotNewsPresenter;
import com.welmenia.scfocus.ui.presenter.contract.CityHotNewsContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.GsonUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

public class CityHotFragment extends NewBaseListFragment<CityHotNewsPresenter, NewsItemModel, NewsAdapter> implements CityHotNewsContract.View {
    FragmentCityHotBinding binding;

    @Override
    protected CityHotNewsPresenter bindPresenter() {
        return new CityHotNewsPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCityHotBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void retryHttp() {
        // Retrying shows the loading view and restarts from page 0.
        showLoadingView();
        loadHttp();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new NewsAdapter(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        binding.rclNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rclNews.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(getActivity(), 8), 0));
        binding.rclNews.setAdapter(mAdapter);
    }

    private void initData() {
        String key = "CityHot_9";
        // This key must match the one used in getAllNewsListSuccess. Otherwise the saved page
        // would never be read back.
        List<NewsItemModel> cached = GsonUtil.parseString2List(LocalListCache.loadJson(key), NewsItemModel.class);
        if (ListUtils.isListValued(cached)) {
            getDataSuccess(cached);
            // Cached items stay on screen while the refresh listener set in initListener reloads
            // page 0.
            if (LocalListCache.shouldRefresh(key)) {
                mSrlRefresh.autoRefresh();
            }
        } else {
            showLoadingView();
            loadHttp();
        }
    }

    private void loadHttp() {
        // Refreshing always restarts from the first page.
        mPage = 0;
        mPresenter.getAllNewsList(mPage);
    }

    private void initListener() {
        mSrlRefresh.setOnRefreshListener(refreshLayout -> loadHttp());
        // Load-more requests whatever page mPage currently holds, without resetting it.
        mSrlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getAllNewsList(mPage));
        mAdapter.setOnItemClickListener((position, v) -> {
            SkipUtil.skipToNewsPage(getActivity(), v);
            // The logged row position is offset by 3, so the first item is reported as 3. Type,
            // label and id are read from mData at the tapped position.
            AppLogUtils.builder().eventSlotClick(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, 3 + position, Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(mData.get(position).getContentType())
                    , Tracking.ATTRIBUTE.getContentLabelById(mData.get(position).getContentType()), mData.get(position).getNewsId());
        });
    }

    @Override
    public void getAllNewsListSuccess(List<NewsItemModel> newsItemModels) {
        // Only first-page results are cached, so the cache holds the latest first page and never
        // the appended pages.
        if (mPage == 0) {
            String key = "CityHot_9";
            LocalListCache.saveJson(key, newsItemModels);
        }
        getDataSuccess(newsItemModels);
    }

    @Override
    public void getAllNewsListFail(String msg) {
        // The error message is dropped, and only the base failure handling runs.
        getDataFail();
    }
}
