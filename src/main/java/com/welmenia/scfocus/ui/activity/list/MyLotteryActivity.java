/*
 * Lists live-stream prize wins in pages of 20 and lets each win be given a delivery address.
 * MyLotteryPresenter.getLotteryWin loads a page and answers through getListSuccess or getListFail,
 * which hand the result to the base list handling. Tapping a win that has no address opens an
 * address-entry dialog, whose result is written back into mData before that row alone is
 * refreshed. A win that already has an address opens a dialog showing it.
 */
package com.welmenia.scfocus.ui.activity.list;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.lottery.LotteryModel;
import com.welmenia.scfocus.databinding.ActivitySimpleListBinding;
import com.welmenia.scfocus.ui.adapter.MyLotteryAdapter;
import com.welmenia.scfocus.ui.dialog.lottery.AddLotteryAddressDialog;
import com.welmenia.scfocus.ui.dialog.lottery.LotteryAddressDialog;
import com.welmenia.scfocus.ui.newbase.BaseListActivity;
import com.welmenia.scfocus.ui.presenter.MyLotteryPresenter;
import com.welmenia.scfocus.ui.presenter.contract.MyLotteryContract;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.decoration.LinearFirstLineDecoration;

import java.util.List;

public class MyLotteryActivity extends BaseListActivity<MyLotteryPresenter, LotteryModel,
        MyLotteryAdapter> implements MyLotteryContract.View {

    ActivitySimpleListBinding binding;
    private String mUserId;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    public View getLayoutRes() {
        binding = ActivitySimpleListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void retryHttp() {
        initData();
    }

    @Override
    protected void bindAdapter() {
        mAdapter = new MyLotteryAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();

        // The refresh layout gets a gray background behind the rows, which the decoration below
        // spaces by 16dp.
        binding.srlRefresh.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_gray));
        binding.title.tvTitle.setText("直播中奖记录");
        mUserId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(mUserId)) {
            if (isLogin()) {
                mUserId = UserManager.getInstance().getUser().getUserId();
            }
        }

        mLinearLayoutManager = new LinearLayoutManager(this);
        binding.rclList.setLayoutManager(mLinearLayoutManager);
        binding.rclList.addItemDecoration(
                new LinearFirstLineDecoration(ScreenUtils.getTrueDp(this, 16)));
        binding.rclList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoadingView();
        initHttp();
    }

    private void initHttp() {
        // Refresh and the first load reset to page 0; load-more reuses the current mPage.
        mPage = 0;
        mPresenter.getLotteryWin(mPage, 20);
    }

    @Override
    protected void initListener() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> initHttp());
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.getLotteryWin(mPage, 20);
        });

        mAdapter.setOnItemClickListener((postion, item) -> {
            // A null acceptance record means no address has been chosen for this win yet.
            if (item.getDrawAcceptVo() == null) {
                //选择领取地址
                new AddLotteryAddressDialog(this, item.getId(), address -> {
                    // The returned address is stored on the item at the clicked position and only
                    // that row is rebound, with no reload from the server.
                    mData.get(postion).setDrawAcceptVo(address);
                    mAdapter.notifyItemChanged(postion);
                }).show();
            } else {
                //已有收货地址
                new LotteryAddressDialog(this, item.getDrawAcceptVo()).show();
            }
        });
    }

    @Override
    protected MyLotteryPresenter bindPresenter() {
        return new MyLotteryPresenter();
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }


    @Override
    public void getListSuccess(List<LotteryModel> list) {
        getDataSuccess(list);
    }

    @Override
    public void getListFail(String msg) {
        getDataFail();
    }

}
