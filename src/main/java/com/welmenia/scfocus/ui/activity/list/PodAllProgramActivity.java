/*
 * Shows every program as one unpaged list under the fixed title "全部节目", with pull-to-refresh.
 * initData, which also serves as the retry action, shows the loading view and calls loadHttp.
 * loadHttp resets mPage and asks the presenter for all programs. The presenter answers through
 * getProgramSuccess or getProgramFail, which pass the result to the base list handling and then
 * disable load-more. The binding is created in getLayoutRes, so that call must come before
 * initView and before any response.
 */
package com.welmenia.scfocus.ui.activity.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.beans.pod.PodProgramModel;
import com.welmenia.scfocus.databinding.ActivitySimpleListBinding;
import com.welmenia.scfocus.ui.adapter.PodAllProgramAdapter;
import com.welmenia.scfocus.ui.newbase.BaseListActivity;
import com.welmenia.scfocus.ui.presenter.PodAllProgramPresenter;
import com.welmenia.scfocus.ui.presenter.contract.PodAllProgramContract;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

/**
 * Pod-全部节目
 */
public class PodAllProgramActivity extends BaseListActivity<PodAllProgramPresenter, PodProgramModel, PodAllProgramAdapter>
        implements PodAllProgramContract.View {

    private ActivitySimpleListBinding binding;

    @Override
    public View getLayoutRes() {
        // The binding is kept because initView and the response callbacks use it, so it has to
        // exist before either runs.
        binding = ActivitySimpleListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void retryHttp() {
        initData();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new PodAllProgramAdapter(this);
    }

    @Override
    protected PodAllProgramPresenter bindPresenter() {
        return new PodAllProgramPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        binding.title.tvTitle.setText("全部节目");
        binding.rclList.setLayoutManager(new LinearLayoutManager(this));
        // The decoration gets two spacings, 16 and 24, each converted by ScreenUtils.getTrueDp.
        binding.rclList.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(this, 16),
                ScreenUtils.getTrueDp(this, 24)));
        binding.rclList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoadingView();
        loadHttp();
    }

    private void loadHttp() {
        // The program request takes no page argument, so this reset only touches the paging state
        // shared with the base class.
        mPage = 0;
        mPresenter.getAllProgram();
    }

    @Override
    protected void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> loadHttp());
        // Load-more repeats the same unpaged request.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getAllProgram());
    }

    @Override
    public void getProgramSuccess(List<PodProgramModel> dataList) {
        getDataSuccess(dataList);
        // Load-more is turned off after every result, so the first response is treated as the
        // whole list.
        binding.srlRefresh.setEnableLoadMore(false);
    }

    @Override
    public void getProgramFail(String msg) {
        getDataFail();
        binding.srlRefresh.setEnableLoadMore(false);
    }


    @Override
    protected int showFloatPod() {
        return 1;
    }
}
