/*
 * Shows a two-column staggered feed of DynamicModel items, built on NewBaseListFragment, which
 * holds mAdapter, mPage and the loading, success and fail views. The first load, pull-to-refresh
 * and retry all reset mPage to 0 and call getInteract with a page size of 10. Load-more calls
 * getDynamicList with the current mPage instead. The presenter's list callbacks pass results to
 * getDataSuccess or getDataFail. Item taps open the detail screen (for a result), a topic feed or
 * a report popup; reporting and publishing send users who are not logged in to the login screen.
 * The publish button appears only once the feed has scrolled far enough.
 */
package com.welmenia.scfocus.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.databinding.FragmentPaikeBinding;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.activity.PaikeDetailActivity;
import com.welmenia.scfocus.ui.activity.SendPaikeActivity;
import com.welmenia.scfocus.ui.activity.list.TopicDynamicActivity;
import com.welmenia.scfocus.ui.adapter.PaikeListAdapter;
import com.welmenia.scfocus.ui.dialog.ReportDialog;
import com.welmenia.scfocus.ui.newbase.NewBaseListFragment;
import com.welmenia.scfocus.ui.presenter.DynamicPresenter;
import com.welmenia.scfocus.ui.presenter.contract.DynamicContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.ReportHelper;
import com.welmenia.scfocus.widget.decoration.GridFirstILineDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.List;

public class PaikeFragment extends NewBaseListFragment<DynamicPresenter, DynamicModel, PaikeListAdapter> implements DynamicContract.View {
    /**
     * Used as both the layout name and the attribute value of the page-view event in onResume.
     */
    private static final String PAGE_TITLE = "社区";

    FragmentPaikeBinding binding;
    /**
     * Request code passed to startActivityForResult when a feed item's detail screen is opened.
     */
    private static final int REQUEST_DETAIL = 205;

    @Override
    protected DynamicPresenter bindPresenter() {
        return new DynamicPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaikeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Retry shows the loading view, then reloads from the first page.
     */
    @Override
    protected void retryHttp() {
        showLoadingView();
        loadHttp();
    }

    @Override
    protected void bindAdapter() {
        // initView and initListener both use mAdapter, so it must exist before onViewCreated runs
        // them.
        mAdapter = new PaikeListAdapter(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        //创建StaggeredGridLayoutManager，设置2列，VERTICAL表示垂直方向，如果是横向参数使用HORIZONTAL
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setItemPrefetchEnabled(false);
        binding.rclDynamic.setLayoutManager(staggeredGridLayoutManager);
        binding.rclDynamic.setItemAnimator(null);
        mAdapter.setOuter(true);
        binding.rclDynamic.setAdapter(mAdapter);
        binding.rclDynamic.addItemDecoration(new GridFirstILineDecoration(getActivity(), 16, 16, 8));
    }

    private void initData() {
        showLoadingView();
        loadHttp();
    }

    private void loadHttp() {
        // Refresh always restarts at page 0 with 10 items.
        mPage = 0;
        mPresenter.getInteract(mPage, 10);
    }

    private void initListener() {
        //下拉刷新
        binding.srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadHttp();
            }
        });
        //上拉加载
        binding.srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Unlike refresh, this keeps mPage as it is and goes through getDynamicList with
                // an empty third argument.
                mPresenter.getDynamicList(mPage, 10, "");
            }
        });

        binding.ivPublish.setOnClickListener(view -> {
            AppLogUtils.builder().event("QuickPostButtonClick");
            // A null user means not logged in, so publishing sends the user to the login screen
            // first.
            if (UserManager.getInstance().getUser() == null) {
                LoginActivity.startActivity(getActivity());
            } else {
                startActivity(new Intent(getActivity(), SendPaikeActivity.class));
            }
        });

        mAdapter.setOnItemClickListener(new PaikeListAdapter.OnItemClickListener() {

            @Override
            public void onMoreClick(int position, DynamicModel baseListModel, int x, int y) {
                // The popup opens at the tapped x and y. Its action checks login again, then opens
                // the report dialog with the item id as a string.
                new ReportDialog(getActivity(), () -> {
                    if (UserManager.getInstance().getUser() == null) {
                        LoginActivity.startActivity(getActivity());
                    } else {
                        ReportHelper.getInstance().showReportDialog(getActivity(), String.valueOf(baseListModel.getId()), 8);
                    }
                }, x, y, false).show();
            }

            @Override
            public void onDetailClick(DynamicModel dynamicModel, int pos) {
                Intent detailIntent = new Intent(new Intent(getActivity(), PaikeDetailActivity.class));
                // The tapped model is sent in the "data" extra to the detail screen.
                detailIntent.putExtra("data", dynamicModel);
                startActivityForResult(detailIntent, REQUEST_DETAIL);
            }

            @Override
            public void onTopicSelected(TopicModel topicModel) {
                Intent intent = new Intent(getActivity(), TopicDynamicActivity.class);
                intent.putExtra("topicModel", topicModel);
                startActivity(intent);

            }
        });

        binding.rclDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast matches the StaggeredGridLayoutManager set in initView.
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int spans = staggeredGridLayoutManager.getSpanCount();
                int[] start = new int[spans];
                int[] end = new int[spans];
                //记录当前每列第一个和最后一个可见Item的位置
                staggeredGridLayoutManager.findFirstVisibleItemPositions(start);
                staggeredGridLayoutManager.findLastVisibleItemPositions(end);
                Arrays.stream(start).min().getAsInt();
                // The largest last-visible position over all columns decides the button. Ends of
                // [2, 3] give 3 and show it; [1, 2] give 2 and hide it. With no items, the
                // positions are RecyclerView.NO_POSITION (-1), so it stays hidden.
                int max = Arrays.stream(end).max().getAsInt();

                showFloatPublish(max >= 3);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void getDynamicListSuccess(List<DynamicModel> dynamicModels) {
        getDataSuccess(dynamicModels);
    }

    @Override
    public void getDynamicListFail(String errMsg) {
        getDataFail();
    }

    private void showFloatPublish(boolean show) {
        if (show) {
            binding.ivPublish.setVisibility(View.VISIBLE);
        } else {
            binding.ivPublish.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page view is logged only when the main activity's current tab position is 2.
        if (MainActivity.CUR_FRAGMENT_POS == 2) {
            AppLogUtils.builder().setSourceLayoutName(PAGE_TITLE).event("PageView", Tracking.ATTRIBUTE.LAYOUTTITLE, PAGE_TITLE);
        }
    }
}
