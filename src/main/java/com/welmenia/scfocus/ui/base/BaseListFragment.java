/*
 * List fragment base that joins a SmartRefreshLayout with a BaseAdapter and a page counter. A
 * subclass binds its adapter in bindAdapter, loads data, then reports through getDataSuccess or
 * getDataFail. These read the refresh layout's current state to decide whether the result replaces
 * the list (first load or pull-to-refresh) or is appended (load more). Load more starts disabled
 * and is enabled once a non-empty page arrives. The empty panel is shown whenever no data remains.
 */
package com.welmenia.scfocus.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T extends BasePresenter, A, B extends BaseAdapter> extends BaseMVPFragment<T> implements BaseView {

    public static final int SIZE = 20;

    public List<A> mData;
    public B mAdapter;
    /**
     * Counts non-empty pages received. This class only increments it.
     */
    public int mPage;

    public SmartRefreshLayout mSrlRefresh;

    public LinearLayout mLlNoData;
    public ImageView mIvNoData;
    public TextView mTvNoData;
    /**
     * 是否开启toast的显示
     */
    private boolean enableToast = true;
    private boolean enableAnim = true;


    /**
     * 绑定 adapter
     */
    protected abstract void bindAdapter();

    protected void enableAnim(boolean enableAnim) {
        this.enableAnim = enableAnim;
    }

    /**
     * 设置是否开启Toast的显示
     */
    protected void enableToast(boolean enableToast) {
        this.enableToast = enableToast;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSrlRefresh = view.findViewById(R.id.srl_refresh);
        mLlNoData = view.findViewById(R.id.ll_no_data);
        mIvNoData = view.findViewById(R.id.iv_no_data);
        mTvNoData = view.findViewById(R.id.tv_no_data);
        // Load more stays off until the first non-empty page turns it on.
        mSrlRefresh.setEnableLoadMore(false);
        bindAdapter();

    }

    /**
     * 是否存在加载到的数据
     */
    public boolean isHaveData() {
        return ListUtils.isListValued(mData);
    }

    /**
     * 设置data并展示空页面
     */
    protected void getDataSuccess(List<A> data) {
        // None covers a first load that started without a pull gesture. For example, a first page
        // of 20 items moves mPage from 0 to 1 and enables load more. An empty page leaves mPage
        // unchanged.
        if (mSrlRefresh.getState() == RefreshState.None || mSrlRefresh.getState() == RefreshState.Refreshing) {
            mSrlRefresh.setEnableRefresh(true);
            mSrlRefresh.finishRefresh();
            if (ListUtils.isListValued(data)) {
                mPage = mPage + 1;
                mSrlRefresh.setEnableLoadMore(true);
            }
            // The list is replaced by the caller's own reference, so later appends add to that
            // same list.
            mData = data;
            if (isHaveData()) {
                mLlNoData.setVisibility(View.GONE);
            } else {
                showNoData(Constants.NO_CONTENT);
            }
            mAdapter.setData(mData);
        } else if (mSrlRefresh.getState() == RefreshState.Loading) {
            if (ListUtils.isListValued(data)) {
                mPage = mPage + 1;
                mSrlRefresh.finishLoadMore(true);
                mSrlRefresh.setEnableLoadMore(true);
                if (mData == null) {
                    mData = new ArrayList<>();
                }
                // Goes through setData so the adapter takes the list reference. A range insert
                // would assume the adapter already holds mData.
                if (mData.size() == 0) {
                    mData.addAll(data);
                    mAdapter.setData(mData);
                } else {
                    addNewItems(data);
                }
            } else {
                mSrlRefresh.finishLoadMoreWithNoMoreData();
            }
        }
        // Applies after either branch, and also when the layout is in any other state.
        if (isHaveData()) {
            mLlNoData.setVisibility(View.GONE);
        } else {
            showNoData(Constants.NO_CONTENT);
        }
    }

    /**
     * 加载失败后的处理
     */
    public void getDataFail() {
        // A failed refresh toasts only if old rows are still on screen, because an empty list gets
        // the no-network panel below instead.
        if (mSrlRefresh.getState() == RefreshState.Refreshing) {
            mSrlRefresh.finishRefresh();
            if (isHaveData() && enableToast) {
                ToastUtils.showShort(getString(R.string.load_data_fail));
            }
        } else if (mSrlRefresh.getState() == RefreshState.Loading) {
            // Passing false marks the load as failed, so the user can try loading more again.
            mSrlRefresh.finishLoadMore(false);
            if (enableToast) {
                ToastUtils.showShort(getString(R.string.load_data_fail));
            }
        }
        if (!isHaveData()) {
            showNoData(Constants.NO_NET);
        }
    }

    /**
     * 展示空页面
     */
    protected void showNoData(int type) {
        mLlNoData.setVisibility(View.VISIBLE);
        if (type == Constants.NO_NET) {
            mIvNoData.setImageResource(R.mipmap.ic_no_net);
            mTvNoData.setText(getString(R.string.no_net));
        } else if (type == Constants.NO_CONTENT) {
            mIvNoData.setImageResource(R.mipmap.ic_no_content);
            mTvNoData.setText(getString(R.string.no_content));
        } else if (type == Constants.NO_COMMENT) {
            mIvNoData.setImageResource(R.mipmap.ic_no_comment);
            mTvNoData.setText(getString(R.string.no_comment));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 在集合原有基础上添加新元素
     */
    public void addNewItems(List<A> data) {
        if (mData == null) mData = new ArrayList<>();
        int lastNum = mData.size();
        mData.addAll(data);
        //通知adapter进行局部更新，降低资源消耗
        mAdapter.notifyItemRangeInserted(lastNum, data.size());

    }

}
