/*
 * Shows video search results of one content type as a paged grid, loading through
 * SearchVideoPresenter and receiving replies in its SearchVideoContract.View callbacks. The type
 * comes from the "type" argument and decides the card ratio, the column count and which screen a
 * tap opens. An auto-refresh clears mNewsItemModels and requests page 0; each non-empty reply is
 * appended and advances mPage, and load-more requests the next page with the keyword held in
 * ConstantHolder. A search-content bus event, received while the view exists, reloads from page 0.
 */
package com.welmenia.scfocus.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.model.SearchVideoModel;
import com.welmenia.scfocus.databinding.FragmentSearchResultBinding;
import com.welmenia.scfocus.ui.activity.DVActivity;
import com.welmenia.scfocus.ui.activity.ShortPlayActivity;
import com.welmenia.scfocus.ui.activity.ShortVideoActivity;
import com.welmenia.scfocus.ui.adapter.SearchVideoCommonAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPFragment;
import com.welmenia.scfocus.ui.presenter.SearchVideoPresenter;
import com.welmenia.scfocus.ui.presenter.contract.SearchVideoContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.LogUtil;
import com.welmenia.scfocus.utils.ToastUtils;
import com.welmenia.scfocus.widget.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索视频
 */
public class SearchVideoFragment extends BaseMVPFragment<SearchVideoPresenter> implements SearchVideoContract.View {

    /**
     * Page size of each request; only an empty reply ends paging, not a short one.
     */
    private static int SIZE = 20;
    /**
     * Index of the next page to request; reset to 0 on refresh and raised by one only when a reply
     * has items.
     */
    private int mPage = 0;
    /**
     * Content type sent with each request and used to pick layout and tap target; 25 unless the
     * "type" argument overrides it.
     */
    private int type = 25;
    /**
     * Results since the last refresh, in arrival order; replaced with an empty list when a refresh
     * starts.
     */
    private List<SearchVideoModel> mNewsItemModels;
    FragmentSearchResultBinding binding;
    private SearchVideoCommonAdapter mSearchItemAdapter;

    @Override
    protected SearchVideoPresenter bindPresenter() {
        return new SearchVideoPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSearchResultBinding.inflate(inflater,container,false);
        // Registered here and unregistered in onDestroyView, so the search event reaches this
        // fragment only while its view exists.
        EventBus.registerReceiver(mEventReceiver);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A Bundle that lacks the "type" key yields 0 here, which matches none of the cases in
            // toVideoClassActivity.
            type = arguments.getInt("type");
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }


    private void initView() {
        mSearchItemAdapter = new SearchVideoCommonAdapter(getContext(), type);
        mSearchItemAdapter.setPenetrate(Tracking.ATTRIBUTE.RESULT_CATEGORY, String.valueOf(type));
        // The variety-show type takes the "FOUR_TO_THREE" card ratio; every other type takes
        // "THREE_TO_FOUR".
        if (type == ItemTypeEnum.VOD_VARIETYSHOW.getValue())
            mSearchItemAdapter.setmRatioType("FOUR_TO_THREE");
        else
            mSearchItemAdapter.setmRatioType("THREE_TO_FOUR");
        binding.rclShortVideo.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The short-drama type gets three columns and all others two; the spacing decoration below
        // is given the same count so its gaps line up with the grid.
        if (type == ItemTypeEnum.VOD_SHORTDRAMA.getValue()) {
            binding.rclShortVideo.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        } else {
            binding.rclShortVideo.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        binding.rclShortVideo.addItemDecoration(new GridSpacingItemDecoration(
                type == ItemTypeEnum.VOD_SHORTDRAMA.getValue() ? 3 : 2,
                8, 0, getContext()));
        binding.rclShortVideo.setAdapter(mSearchItemAdapter);
        // Triggers the refresh listener from initListener, which makes the first page-0 request.
        binding.srlRefresh.autoRefresh();
    }

    private void initListener() {
        // 下拉刷新
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            // The list is replaced when the refresh starts rather than when the reply arrives, so
            // the adapter keeps showing the previous results until getSearchSuccess hands it the
            // new list.
            mPage = 0;
            mNewsItemModels = new ArrayList<>();
            mPresenter.getVideoList(type, ConstantHolder.getInstance().getCurSearchKeyWord(), mPage, SIZE);
        });
        // 上拉加载更多
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getVideoList(type, ConstantHolder.getInstance().getCurSearchKeyWord(), mPage, SIZE));
        // 点击加载无内容页面
        binding.llNoData.setOnClickListener(v -> binding.srlRefresh.autoRefresh());
        mSearchItemAdapter.setOnItemClickListener((model, position) -> toVideoClassActivity(model, position));
    }

    /**
     * Only the search-content event is handled; it reloads from page 0 with the current keyword,
     * and rows stay on screen until the reply replaces them.
     */
    EventReceiver mEventReceiver = new EventReceiver() {
        @Override
        public void onEvent(final String event, final Object data) {
            if (event.equals("event_search_content")) {
                binding.srlRefresh.autoRefresh();
            }
        }
    };

    /**
     * true shows the no-network image and text, false the no-content ones.
     */
    private void showNoData(boolean b) {
        binding.llNoData.setVisibility(View.VISIBLE);
        if (b) {
            binding.ivNoData.setImageResource(R.mipmap.ic_no_net);
            binding.tvNoData.setText(getString(R.string.no_net));
        } else {
            binding.ivNoData.setImageResource(R.mipmap.ic_no_content);
            binding.tvNoData.setText(getString(R.string.no_content));
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.unregisterReceiver(mEventReceiver);
        super.onDestroyView();
    }


    @Override
    public void getSearchSuccess(int currentPage, List<SearchVideoModel> searchVideoModels) {
        // Every reply hides the empty-state panel and stops the refresh spinner first.
        binding.llNoData.setVisibility(View.GONE);
        binding.srlRefresh.finishRefresh();
        // Example: replies of 20, 20 and then 0 leave 40 items and mPage at 2, and the empty one
        // switches load-more to no-more-data. The no-content panel appears only when the presenter
        // reports the empty reply as page 0.
        if (ListUtils.isListValued(searchVideoModels)) {
            if (mNewsItemModels == null) {
                mNewsItemModels = new ArrayList<>();
            }
            mNewsItemModels.addAll(searchVideoModels);
            ++mPage;
            binding.srlRefresh.finishLoadMore();
        } else {
            binding.srlRefresh.finishLoadMoreWithNoMoreData();
            if (currentPage == 0) showNoData(false);
        }
        // The adapter receives the accumulated list on every reply, including an empty one.
        mSearchItemAdapter.setmData(mNewsItemModels);
    }

    @Override
    public void getSearchFail(String msg) {
        // mPage is not advanced on failure, so the next load-more retries the same page; the
        // no-network panel appears only with no rows on screen, and load-more is ended as failed.
        ToastUtils.showShort(getString(R.string.load_data_fail));
        if (mSearchItemAdapter.getItemCount() == 0) showNoData(true);
        binding.srlRefresh.finishRefresh();
        binding.srlRefresh.finishLoadMore(false);
    }

    /**
     * Logs a SearchResultClick with the 1-based position and opens the screen for this fragment's
     * type. The short-video case logs and opens by getId; the two DVActivity cases log
     * getProgramId as the series id, pass both ids and differ only in the boolean; the short-drama
     * case uses getId for both. Any other type logs an error and opens nothing.
     */
    private void toVideoClassActivity(SearchVideoModel data, int position) {
        switch (type) {
            // 短视频
            case 25:
                AppLogUtils.builder().event("SearchResultClick", Tracking.ATTRIBUTE.RESULT_POSITION, position + 1,
                        Tracking.ATTRIBUTE.RESULT_CATEGORY, ItemTypeEnum.VOD_SHORTVIDEO.getDescription(),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.VOD_SHORTVIDEO.getDescription(),
                        Tracking.ATTRIBUTE.EPISODEID, data.getId());
                TrackingExpendHelper.getInstance().setData("", "", position + 1, 1);
                ShortVideoActivity.startActivity(getActivity(), data.getId());
                break;
            // 综艺
            case 26:
                AppLogUtils.builder().event("SearchResultClick", Tracking.ATTRIBUTE.RESULT_POSITION, position + 1,
                        Tracking.ATTRIBUTE.RESULT_CATEGORY, ItemTypeEnum.VOD_VARIETYSHOW.getDescription(),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.VOD_VARIETYSHOW.getDescription(),
                        Tracking.ATTRIBUTE.SERIESID, data.getProgramId());
                TrackingExpendHelper.getInstance().setData("", "", position + 1, 1);
                DVActivity.startActivity(getActivity(), data.getProgramId(), data.getId(), "", true);
                break;
            // 纪录片
            case 27:
                AppLogUtils.builder().event("SearchResultClick", Tracking.ATTRIBUTE.RESULT_POSITION, position + 1,
                        Tracking.ATTRIBUTE.RESULT_CATEGORY, ItemTypeEnum.VOD_DOCUMENTARY.getDescription(),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.VOD_DOCUMENTARY.getDescription(),
                        Tracking.ATTRIBUTE.SERIESID, data.getProgramId());
                TrackingExpendHelper.getInstance().setData("", "", position + 1, 1);
                DVActivity.startActivity(getActivity(), data.getProgramId(), data.getId(), "", false);
                break;
            // 短剧
            case 28:
                AppLogUtils.builder().event("SearchResultClick", Tracking.ATTRIBUTE.RESULT_POSITION, position + 1,
                        Tracking.ATTRIBUTE.RESULT_CATEGORY, ItemTypeEnum.VOD_SHORTDRAMA.getDescription(),
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.VOD_SHORTDRAMA.getDescription(),
                        Tracking.ATTRIBUTE.SERIESID, data.getId());
                TrackingExpendHelper.getInstance().setData("", "", position + 1, 1);
                ShortPlayActivity.startActivity(getActivity(), data.getId(), null);
                break;
            default:
                LogUtil.e("SearchVideoPresenter", "跳转视频类型不匹配！");
                break;
        }
    }


}
