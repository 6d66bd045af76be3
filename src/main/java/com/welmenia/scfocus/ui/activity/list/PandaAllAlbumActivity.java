/*
 * Shows every album as one unpaged list under the fixed title "全部专辑", with pull-to-refresh.
 * initData, which also serves as the retry action, shows the loading view and calls loadHttp.
 * loadHttp resets mPage and asks the presenter for all albums. The presenter answers through
 * getAlbumsSuccess or getAlbumsFail, and both hand the result to the base list handling and then
 * turn load-more off. The binding is created in getLayoutRes, so that call has to come before
 * initView and before any response arrives.
 */
package com.welmenia.scfocus.ui.activity.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.databinding.ActivitySimpleListBinding;
import com.welmenia.scfocus.ui.adapter.PandaAllAlbumAdapter;
import com.welmenia.scfocus.ui.newbase.BaseListActivity;
import com.welmenia.scfocus.ui.presenter.PandaAllAlbumPresenter;
import com.welmenia.scfocus.ui.presenter.contract.PandaAllAlbumContract;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

/**
 * 熊猫播客-全部专辑
 */
public class PandaAllAlbumActivity extends BaseListActivity<PandaAllAlbumPresenter, PandaPodModel, PandaAllAlbumAdapter>
        implements PandaAllAlbumContract.View {

    private ActivitySimpleListBinding binding;

    @Override
    public View getLayoutRes() {
        // The binding is stored here because initView and both response callbacks use it; until
        // this runs it is null.
        binding = ActivitySimpleListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void retryHttp() {
        initData();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new PandaAllAlbumAdapter(this);
    }

    @Override
    protected PandaAllAlbumPresenter bindPresenter() {
        return new PandaAllAlbumPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        binding.title.tvTitle.setText("全部专辑");

        binding.rclList.setLayoutManager(new LinearLayoutManager(this));
        // The spacing passed to the decoration is 16 converted by ScreenUtils.getTrueDp.
        binding.rclList.addItemDecoration(new LinearFirstLineDecoration(ScreenUtils.getTrueDp(this, 16)));
        binding.rclList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoadingView();
        loadHttp();
    }

    private void loadHttp() {
        // The album request takes no page number, so resetting mPage only resets the paging state
        // that is shared with the base class.
        mPage = 0;
        mPresenter.getAllAlbums();
    }

    @Override
    protected void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> loadHttp());
        // Load-more sends the same unpaged request again.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.getAllAlbums());
    }

    @Override
    public void getAlbumsSuccess(List<PandaPodModel> pandaPodModelList) {
        getDataSuccess(pandaPodModelList);
        // Load-more is switched off after every result, so the first response is treated as the
        // complete list.
        binding.srlRefresh.setEnableLoadMore(false);
    }

    @Override
    public void getAlbumsFail(String msg) {
        getDataFail();
        binding.srlRefresh.setEnableLoadMore(false);
    }


    @Override
    protected int showFloatPod() {
        return 1;
    }
}
