/*
 * Shows the signed-in user's redemption records as a paged list with pull-to-refresh and
 * load-more. getDatas asks the presenter for a page, or, with no user, ends the pending refresh or
 * load and shows the empty view. getDataSuccess merges the page into the adapter and stores the
 * returned page index and page count. The load-more listener compares those two values before
 * requesting the next page, and the adapter and list setup are created on the first non-empty
 * page.
 */
package com.welmenia.scfocus.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.beans.ConvertRecordBean;
import com.welmenia.scfocus.beans.ConvertRecordList;
import com.welmenia.scfocus.databinding.ActivityRedemptionRecordBinding;
import com.welmenia.scfocus.ui.adapter.ConvertRecordAdapter;
import com.welmenia.scfocus.ui.base.BaseMVPActivity;
import com.welmenia.scfocus.ui.presenter.RedemptionRecordPresenter;
import com.welmenia.scfocus.ui.presenter.contract.RedemptionRecordContract;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.decoration.LinearItemDecoration;

import java.util.List;

/*
 * 兑换记录
 **/
public class RedemptionRecordActivity extends BaseMVPActivity<RedemptionRecordPresenter> implements RedemptionRecordContract.View{

    /**
     * Index of the last non-empty page received; it starts at 1 before anything has loaded.
     */
    private int indexs = 1;
    private ConvertRecordAdapter adapter;
    /**
     * Total page count from the last non-empty response. It is 0 until then, so an early load-more
     * just finishes, because 1 + 1 <= 0 is false.
     */
    private int pageall;

    ActivityRedemptionRecordBinding binding;

    @Override
    public View getLayoutRes() {
        binding = ActivityRedemptionRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        getDatas(1);
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarTextBlack();
        binding.title.tvTitle.setText("兑换记录");
    }

    @Override
    protected void initListener() {
        binding.title.ivBack.setOnClickListener(v -> finish());
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            //刷新
            getDatas(1);
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // For example, indexs 2 with pageall 3 requests page 3, while at indexs 3 the load
            // simply finishes.
            if ((indexs+1) <= pageall){
                getDatas(indexs + 1);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected RedemptionRecordPresenter bindPresenter() {
        return new RedemptionRecordPresenter();
    }

    /**
     * 获取数据
     * @param index
     */
    public void getDatas(int index){
        // An index above 1 means a load-more is pending, so that load ends; otherwise the refresh
        // ends as failed. The empty view appears only when nothing is on screen.
        if (UserManager.getInstance().getUser() == null){   //未登录
            setEmptyShowState(adapter == null || adapter.getItemCount() == 0);
            if (index > 1) binding.srlRefresh.finishLoadMore();
            else binding.srlRefresh.finishRefresh(false);
            return;
        }
        mPresenter.getData(index);
    }

    @Override
    public void getDataSuccess(ConvertRecordList data) {
        if (ListUtils.isListValued(data.getRecordList())){   //有数据
            // Pages after the first are appended, and page 1 replaces the list. indexs and pageall
            // change only on non-empty pages.
            setData(data.getRecordList(), data.getPageIndex() > 1);
            indexs = data.getPageIndex();
            pageall = data.getPageAll();
            //如果获取adapter有值刷新adapter数据，否则空布局
            setEmptyShowState(adapter == null || adapter.getItemCount() == 0);
            binding.srlRefresh.finishRefresh();
            binding.srlRefresh.finishLoadMore();
        } else {  //无数据
            // An empty first page shows the empty view, while an empty later page only ends the
            // load and keeps the rows already loaded.
            if (data.getPageIndex() <= 1) setEmptyShowState(true);
            binding.srlRefresh.finishRefresh();
            binding.srlRefresh.finishLoadMore();
        }
    }

    /**
     * 设置数据
     * @param data 数据
     * @param loadMore 加载更多
     */
    private void setData(List<ConvertRecordBean> data, boolean loadMore) {
        if (data != null && data.size() > 0) {
            // The adapter, layout manager and 12dp spacing are set up once, so later pages do not
            // add the decoration again.
            if (adapter == null) {
                adapter = new ConvertRecordAdapter(this, data);
                binding.rcl.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                binding.rcl.addItemDecoration(new LinearItemDecoration(ScreenUtils.getTrueDp(this,12)));
                binding.rcl.setItemAnimator(new DefaultItemAnimator());
                binding.rcl.setAdapter(adapter);
            } else {
                if (loadMore) {
                    adapter.addDatas(data);
                } else {
                    adapter.setData(data);
                }
            }
        } else {
            //数据为空且非加载更多时清空
            if (adapter != null && !loadMore) adapter.clean();
        }
    }

    /**
     * 设置显示状态
     */
    private void setEmptyShowState(boolean isShow) {
        // The empty view and the refreshable list are always shown one at a time, never together.
        binding.llNoData.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.srlRefresh.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }
}
