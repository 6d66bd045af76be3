/*
 * Shows a two-column staggered feed of dynamic posts with pull-to-refresh and paging. mPage is the
 * shared page counter: a refresh resets it to 0 and requests topics together with the first page,
 * load-more requests the current page, and the success callback clears the list on page 0 and
 * advances the counter after each non-empty page. The first post of the first page also supplies
 * the topics that the publish button picks from at random. A translucent header fades in as the
 * list scrolls, and results from the detail screen replace the matching post in place.
 */
package com.welmenia.scfocus.ui.activity.list;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.databinding.ActivityCcDynamicBinding;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.PaikeDetailActivity;
import com.welmenia.scfocus.ui.activity.SendPaikeActivity;
import com.welmenia.scfocus.ui.adapter.PaikeListAdapter;
import com.welmenia.scfocus.ui.dialog.ReportDialog;
import com.welmenia.scfocus.ui.newbase.BaseListActivity;
import com.welmenia.scfocus.ui.presenter.DynamicPresenter;
import com.welmenia.scfocus.ui.presenter.contract.DynamicContract;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.ReportHelper;
import com.welmenia.scfocus.widget.decoration.GridFirstILineDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

//川超圈子动态列表页
public class CcDynamicActivity extends BaseListActivity<DynamicPresenter, DynamicModel, PaikeListAdapter> implements DynamicContract.View {
    ActivityCcDynamicBinding binding;
    /**
     * Topics taken from the first post of page 0; stays null until a non-empty first page arrives
     * and then feeds the publish button.
     */
    private List<TopicModel> topicModels;
    //请求参数size
    private static final int SIZE = 20;
    //请求进入作品详情的RequestCode
    private static final int REQUEST_DETAIL = 205;
    /**
     * Sum of every vertical scroll delta since the activity started, used as the scroll position
     * for the header fade; it is not reset on refresh.
     */
    private int dyHeight;

    @Override
    public View getLayoutRes() {
        binding = ActivityCcDynamicBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void retryHttp() {
        initData();
    }

    @Override
    protected void initData() {
        showLoadingView();
        loadHttp();
    }

    private void loadHttp() {
        // Resetting to 0 here is what makes getDynamicListSuccess drop the old items instead of
        // appending to them.
        mPage = 0;
        mPresenter.getCcTopicAndList(mPage, SIZE);
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new PaikeListAdapter(this);
        mAdapter.setOuter(true);
    }

    @Override
    protected void initView() {
        super.initView();
        tracking();
        StateAppBar.translucentStatusBar(this, true);
        setStatusBarTextWhite();
        setTranslucentNavigation();
        binding.viewBg.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this) + ScreenUtils.getTrueDp(this, 44);
        binding.rclList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rclList.addItemDecoration(new GridFirstILineDecoration(this, 16, 0, 8));
        binding.rclList.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            loadHttp();
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Load-more sends the current mPage without topics; each non-empty success has already
            // advanced it to the next page.
            mPresenter.getCcList(mPage, SIZE);
        });
        binding.rclList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                dyHeight += dy;
                // Alpha grows linearly with scroll and caps at 1: if getTrueDp returns 300 for
                // 100, scrolling 150 gives 0.5 and 300 or more gives fully opaque.
                float min = Math.min(dyHeight / (float) ScreenUtils.getTrueDp(CcDynamicActivity.this, 100), 1f);
                binding.viewBg.setAlpha(min);
            }
        });
        binding.ivPublish.setOnClickListener(v -> {
            AppLogUtils.builder().event("QuickPostButtonClick");
            if (isLogin()) {
                Intent intent = new Intent(this, SendPaikeActivity.class);
                if (ListUtils.isListValued(topicModels)) {
                    Random random = new Random();
                    // nextInt gives an index in 0..size-1; with no topics loaded the publish
                    // screen opens without a preset topic.
                    int i = random.nextInt(topicModels.size());
                    intent.putExtra("topicModel", topicModels.get(i));
                }
                startActivity(intent);
            } else {
                toLogin();
            }
        });
        mAdapter.setOnItemClickListener(new PaikeListAdapter.OnItemClickListener() {
            @Override
            public void onTopicSelected(TopicModel topic) {

            }

            @Override
            public void onMoreClick(int position, DynamicModel paikeModel, int x, int y) {
                ReportDialog reportDialog = new ReportDialog(CcDynamicActivity.this, () -> {
                    // Login is checked only when the report action is chosen, not when the dialog
                    // opens; report type 8 and the post id as a string go to ReportHelper.
                    if (UserManager.getInstance().getUser() == null) {
                        LoginActivity.startActivity(CcDynamicActivity.this);
                    } else {
                        ReportHelper.getInstance().showReportDialog(CcDynamicActivity.this, paikeModel.getId() + "", 8);
                    }
                }, x, y, false);
                reportDialog.show();
            }

            @Override
            public void onDetailClick(DynamicModel paikeModel, int position) {
                Intent detailIntent = new Intent(CcDynamicActivity.this, PaikeDetailActivity.class);
                Intent intent = new Intent(detailIntent);
                intent.putExtra("data", paikeModel);
                // REQUEST_DETAIL lets onActivityResult pick up the edited post when the detail
                // screen returns RESULT_OK.
                startActivityForResult(intent, REQUEST_DETAIL);
            }
        });
    }

    @Override
    protected DynamicPresenter bindPresenter() {
        return new DynamicPresenter();
    }

    @Override
    public void getDynamicListSuccess(List<DynamicModel> list) {
        binding.srlRefresh.finishRefresh();
        // Page 0 means a first load or refresh, so a fresh list replaces the old one before new
        // items are added.
        if (mData == null || mPage == 0) {
            mData = new ArrayList<>();
            mAdapter.notifyItemRemoved();
        }
        if (mPage == 0 && ListUtils.isListValued(list)) {
            topicModels = list.get(0).getTopicBean();
        }
        if (ListUtils.isListValued(list)) {
            binding.srlRefresh.setEnableLoadMore(true);
            // Example: the first page returns 20 posts, mPage becomes 1, and the next load-more
            // asks for page 1; an empty page leaves mPage unchanged and marks the footer as having
            // no more data.
            mPage++;
            mData.addAll(list);
            binding.srlRefresh.finishLoadMore(true);
        } else {
            binding.srlRefresh.finishRefreshWithNoMoreData();
        }
        mAdapter.notifyItemChanged(mData, list.size());
        if (ListUtils.isListValued(mData)) {
            showResultView();
        } else {
            // An empty view appears only when nothing has been loaded at all; an empty later page
            // keeps the existing items shown.
            showEmptyView(1);
        }
    }

    @Override
    public void getDynamicListFail(String error) {
        getDataFail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK && data != null) {
            DynamicModel paikeModel = (DynamicModel) data.getSerializableExtra("paikeModel");
            // Posts with an empty id on either side are never matched. If no post matches, the
            // list is unchanged and index stays 0 before being passed to setData.
            int index = 0;
            for (int i = 0; i < mData.size(); i++) {
                DynamicModel pk = mData.get(i);
                if (!TextUtils.isEmpty(pk.getId()) && !TextUtils.isEmpty(paikeModel.getId())) {
                    if (pk.getId().equals(paikeModel.getId())) {
                        mData.remove(i);
                        mData.add(i, paikeModel);
                        index = i;
                        break;
                    }
                }
            }
            mAdapter.setData(mData, index);
        }
    }

    private void tracking() {
        AppLogUtils.builder()
                .event("ContentDetailView",
                        Tracking.ATTRIBUTE.PAGETITLE, "川超圈子",
                        Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.TOPICS.getDescription(),
                        Tracking.ATTRIBUTE.SERIESID, "1");
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking through AppLogUtils is switched off while this screen is in front and switched
        // back on in onPause when it leaves.
        AppLogUtils.builder()
                .setEnable(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLogUtils.builder()
                .setEnable(true);
    }
}
