/*
 * Shows news search results for the keyword held in ConstantHolder as a vertical list, fetched
 * from SearchPresenter in pages of twenty. The refresh listener restarts at page 0 with an empty
 * collected list. The load-more listener asks for the page counter's current value.
 * getSearchNewsSuccess appends each non-empty page and advances that counter, while getSearchFail
 * shows a toast and an empty state. The "event_search_content" bus event wipes the list and starts
 * a new refresh, and tapping an item logs it before opening the news page.
 */
package com.welmenia.scfocus.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.beans.request.TrackLogRequest;
import com.welmenia.scfocus.databinding.FragmentSearchResultBinding;
import com.welmenia.scfocus.server.thread.UploadBehaviorThread;
import com.welmenia.scfocus.ui.adapter.NewsAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPFragment;
import com.welmenia.scfocus.ui.presenter.SearchPresenter;
import com.welmenia.scfocus.ui.presenter.contract.SearchContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 新闻搜索结果
 */
public class SearchNewsFragment extends BaseMVPFragment<SearchPresenter> implements SearchContract.View {
    /**
     * Created in onCreateView and used by every listener and callback, which therefore depend on
     * the view existing.
     */
    FragmentSearchResultBinding binding;
    private NewsAdapter mNewsAdapter;
    /**
     * 当前page
     */
    private int mPage = 0;
    /**
     * 页面通信
     */
    EventReceiver mEventReceiver = new EventReceiver() {
        @Override
        public void onEvent(String event, Object data) {
            // Emptying the adapter before refreshing makes a failed new search fall into the
            // no-network branch of getSearchFail, since the item count is then zero.
            if (event.equals("event_search_content")) {
                mNewsAdapter.setData(null);
                binding.srlRefresh.autoRefresh();
            }
        }
    };
    /**
     * 每页条数
     */
    private static int SIZE = 20;
    /**
     * Holds all news pages fetched since the last refresh and is handed whole to the adapter. The
     * refresh listener swaps in a new empty list; getSearchNewsSuccess creates one only if it is
     * still null.
     */
    private List<NewsItemModel> mNewsItemModels;

    @Override
    protected SearchPresenter bindPresenter() {
        return new SearchPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchResultBinding.inflate(inflater, container, false);
        EventBus.registerReceiver(mEventReceiver);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    /**
     * Must run before initListener, which installs the click listener on the adapter built here.
     */
    private void initView() {
        mNewsAdapter = new NewsAdapter(getActivity());
        binding.rclShortVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNewsAdapter.setPenetrate(Tracking.ATTRIBUTE.RESULT_CATEGORY, String.valueOf(ItemTypeEnum.NEWS.getValue()));
        binding.rclShortVideo.setAdapter(mNewsAdapter);
        binding.srlRefresh.autoRefresh();
    }

    private void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            // Resetting the counter and the list together keeps page 0 of a new keyword from being
            // appended to the old results.
            mPage = 0;
            mNewsItemModels = new ArrayList<>();
            mPresenter.searchNews(ConstantHolder.getInstance().getCurSearchKeyWord(), mPage, SIZE);
        });
        // Requests mPage as it stands, for example page 2 once pages 0 and 1 have each returned
        // items. A failed request does not change it, so the next load-more asks for the same
        // page.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.searchNews(ConstantHolder.getInstance().getCurSearchKeyWord(), mPage, SIZE));
        binding.llNoData.setOnClickListener(view -> binding.srlRefresh.autoRefresh());
        // The zero-based position goes to the upload, and position + 1 goes to analytics and
        // TrackingExpendHelper. The whole model, not only its id, is passed on to open the page.
        mNewsAdapter.setOnItemClickListener((position, data) -> {
            //行为统计上报
            TrackLogRequest request = new TrackLogRequest(data.getNewsId(), ItemTypeEnum.NEWS.getValue(), ConstantHolder.getInstance().getCurSearchKeyWord(), position);
            new UploadBehaviorThread("search", request).start();
            AppLogUtils.builder().event("SearchResultClick", Tracking.ATTRIBUTE.RESULT_POSITION, position + 1, Tracking.ATTRIBUTE.RESULT_CATEGORY, ItemTypeEnum.NEWS.getDescription(), Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.NEWS.getDescription(), Tracking.ATTRIBUTE.NEWS_ID, data.getNewsId());
            //设置上次点击中心数据
            TrackingExpendHelper.getInstance().setData("", "", position + 1, 1);
            //跳转图文
            SkipUtil.skipToNewsPage(getActivity(), data);
        });
    }

    @Override
    public void getSearchNewsSuccess(int page, List<NewsItemModel> list) {
        binding.llNoData.setVisibility(View.GONE);
        binding.srlRefresh.finishRefresh();
        if (ListUtils.isListValued(list)) {
            if (mNewsItemModels == null) {
                mNewsItemModels = new ArrayList<>();
            }
            mNewsItemModels.addAll(list);
            mPage++;
            binding.srlRefresh.finishLoadMore();
        } else {
            binding.srlRefresh.finishLoadMoreWithNoMoreData();
            if (page == 0) {
                showNoData(false);
            }
        }
        // Runs for empty results too, so after a refresh that found nothing the adapter receives
        // the new empty list.
        mNewsAdapter.setKeyword(ConstantHolder.getInstance().getCurSearchKeyWord());
        mNewsAdapter.setData(mNewsItemModels);
    }

    @Override
    public void getSearchFail(String errorMsg) {
        ToastUtils.showShort(getString(R.string.load_data_fail));
        if (mNewsAdapter.getItemCount() == 0) {
            showNoData(true);
        }
        binding.srlRefresh.finishRefresh();
        binding.srlRefresh.finishLoadMore(false);
    }

    @Override
    public void getHotNewsSuccess(List<NewsItemModel> list) {
    }

    @Override
    public void getHotNewsFail(String errorMsg) {

    }

    /**
     * The hot-word and other-category callbacks are left empty because this fragment only asks for
     * news.
     */
    @Override
    public void getHotWordSuccess(List<String> list) {
    }

    @Override
    public void getHotWordFail(String errorMsg) {
    }

    @Override
    public void getSearchLiveSuccess(int page, List<LiveModel> list) {
    }

    @Override
    public void getSearchSpecialSuccess(int page, List<SpecialModel> list) {
    }

    /**
     * Switches between the no-network pair of icon and text (true, after a failure with nothing
     * listed) and the no-content pair (false, after an empty page 0).
     */
    private void showNoData(boolean isNoNet) {
        binding.llNoData.setVisibility(View.VISIBLE);
        if (isNoNet) {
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
}
