/*
 * Shows a paged list of news items for the node id and title taken from the launching intent, and
 * opens a tapped item through SkipUtil. NewsCrossFlowPresenter.getNewsList fetches 20 items per
 * page. It replies through getHotspotSuccess, whose inner list goes to the base class, or through
 * getNewsPageFail. The activity also listens on the app event bus for a text-size change and
 * recreates itself so its views are built again. The receiver is registered in onCreate and
 * removed in onDestroy.
 */
package com.welmenia.scfocus.ui.activity.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.databinding.ActivitySimpleListBinding;
import com.welmenia.scfocus.ui.adapter.CrossFlowNewsAdapter;
import com.welmenia.scfocus.ui.newbase.BaseListActivity;
import com.welmenia.scfocus.ui.presenter.NewsCrossFlowPresenter;
import com.welmenia.scfocus.ui.presenter.contract.NewsCrossFlowContract;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

/**
 * 新闻列表活动
 */
public class NewsListCrossFlowActivity extends BaseListActivity<NewsCrossFlowPresenter, SelectedBean.SelectedItem, CrossFlowNewsAdapter> implements NewsCrossFlowContract.View {

    ActivitySimpleListBinding binding;

    private String mNodeId;



    @Override
    public View getLayoutRes() {
        binding = ActivitySimpleListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mReceiver is assigned by a field initializer, so it already exists when it is registered
        // here, after super.onCreate.
        EventBus.registerReceiver(mReceiver);
    }

    @Override
    protected void retryHttp() {
        initData();
    }

    @Override
    protected void bindAdapter() {
       mAdapter = new CrossFlowNewsAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();

        binding.title.tvTitle.setText(getIntent().getStringExtra("title"));

        mNodeId = getIntent().getStringExtra("nodeId");
        binding.rclList.setLayoutManager(new LinearLayoutManager(this));
        binding.rclList.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(this, 8), 0));
        binding.rclList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoadingView();
        loadHttp();
    }

    private void loadHttp() {
        // Refresh and the first load restart at page 0, while load-more sends the current mPage
        // unchanged.
        mPage = 0;
        mPresenter.getNewsList(mNodeId, mPage, 20);
    }

    @Override
    protected void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> loadHttp());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getNewsList(mNodeId, mPage, 20));
        binding.title.ivBack.setOnClickListener(v -> finish());
        mAdapter.setItemClickListener(item -> {
            SkipUtil.skipToNewsPage(this, item);
        });
    }

    @Override
    protected NewsCrossFlowPresenter bindPresenter() {
        return new NewsCrossFlowPresenter();
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }

    @Override
    public void getHotspotSuccess(SelectedBean selectedBean) {
        // Only the list inside SelectedBean reaches the base class.
        getDataSuccess(selectedBean.getList());
    }

    @Override
    public void getNewsPageFail(String msg) {
        getDataFail();
    }

    EventReceiver mReceiver = (key, value) -> {
        // Any other key is ignored; recreate tears the activity down, which runs onDestroy and
        // unregisters this receiver before the new instance registers its own.
        if(key.equals("event_change_text_size")){
            recreate();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the receiver keeps the bus from calling into, and holding on to, a destroyed
        // activity.
        EventBus.unregisterReceiver(mReceiver);
    }
}
