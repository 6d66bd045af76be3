/*
 * Activity base that pairs a SmartRefreshLayout list with page counting, and swaps between the
 * list, a loading view and an empty view. initView first runs the parent's presenter setup, then
 * bindAdapter, then looks up srl_refresh with load-more off and inflates both overlay views;
 * tapping the empty one retries through retryHttp. Each page result goes through getDataSuccess,
 * which appends to mData, advances mPage and chooses the result or empty view, while getDataFail
 * shows the network empty view only if the adapter holds nothing. Overlays are attached to the
 * refresh layout's parent, which is cast to ViewGroup.
 */
package com.welmenia.scfocus.ui.newbase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.ui.base.BaseAdapter;
import com.welmenia.scfocus.ui.base.BasePresenter;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 集成了刷新跟加载更多的Activity基类
 *
 * @param <T> Presenter
 * @param <A> 数据项
 * @param <B> Adapter
 */
public abstract class BaseListActivity<T extends BasePresenter, A, B extends BaseAdapter> extends NewBaseMVPActivity<T> {

    public List<A> mData;
    public B mAdapter;
    /**
     * Pages received so far; setting it to 0 before a request makes the next success replace mData
     * instead of appending to it.
     */
    public int mPage;
    /**
     * Null when the layout has no srl_refresh, yet getDataSuccess, getDataFail and the show
     * methods dereference it, so the layout needs that id.
     */
    private SmartRefreshLayout mSrlRefresh;
    public View loadingView;
    public View emptyView;

    @Override
    protected void initView() {
        super.initView();
        // bindAdapter runs before mSrlRefresh and the overlays exist, so it must not call the show
        // methods.
        bindAdapter();
        mSrlRefresh = findViewById(R.id.srl_refresh);
        if (mSrlRefresh != null) {
            // Load more stays off until a page actually returns items.
            mSrlRefresh.setEnableLoadMore(false);
        }
        loadingView = LayoutInflater.from(this).inflate(R.layout.loading_view, null);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        loadingView.setLayoutParams(loadingParams);

        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_data_new, null);
        RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        emptyView.setLayoutParams(emptyParams);
        // A tap on the empty view triggers the subclass's retry request.
        emptyView.setOnClickListener(v -> retryHttp());
    }

    protected abstract void bindAdapter();

    protected void getDataSuccess(List<A> result) {
        mSrlRefresh.finishRefresh();
        // Example: with mPage 0, 20 items give a fresh list, mPage 1 and load more on; a second
        // page of 20 gives mPage 2 and 40 items; an empty third page leaves both unchanged and
        // marks no more data.
        if (mData == null || mPage == 0) {
            mData = new ArrayList<>();
        }
        if (ListUtils.isListValued(result)) {
            mSrlRefresh.setEnableLoadMore(true);
            mPage++;
            mData.addAll(result);
            mSrlRefresh.finishLoadMore(true);
        } else {
            mSrlRefresh.finishRefreshWithNoMoreData();
        }
        // The adapter gets the full list every time, even when nothing was appended.
        mAdapter.setData(mData);
        if (ListUtils.isListValued(mData)) {
            showResultView();
        } else {
            showEmptyView(Constants.NO_CONTENT);
        }
    }

    public void getDataFail() {
        ToastUtils.showShort(getString(R.string.load_data_fail));
        mSrlRefresh.finishRefresh();
        mSrlRefresh.finishLoadMore(false);
        // After a failed load-more the items already shown stay; only an empty adapter switches to
        // the no-network view.
        if (mAdapter.getItemCount() == 0) {
            showEmptyView(Constants.NO_NET);
        }

    }

    public void showLoadingView() {
        ViewGroup contentParent = (ViewGroup) mSrlRefresh.getParent();
        if (contentParent != null) {
            // INVISIBLE rather than GONE keeps the list's space in the parent's layout.
            mSrlRefresh.setVisibility(View.INVISIBLE);
            removeView(contentParent, emptyView);
            addView(contentParent, loadingView);
        }
    }

    public void showResultView() {
        ViewGroup contentParent = (ViewGroup) mSrlRefresh.getParent();
        if (contentParent != null) {
            removeView(contentParent, loadingView);
            removeView(contentParent, emptyView);
            mSrlRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 0--网络类型
     * 1--内容类型
     * 2--评论类型
     */
    public void showEmptyView(int type) {
        ViewGroup contentParent = (ViewGroup) mSrlRefresh.getParent();
        if (contentParent != null) {
            mSrlRefresh.setVisibility(View.INVISIBLE);
            removeView(contentParent, loadingView);
            addView(contentParent, emptyView);
        }
        // The icon and text are set even when no parent was found; a type matching none of the
        // three constants keeps the previous icon and text.
        TextView mTvNoData = emptyView.findViewById(R.id.tv_no_data);
        ImageView mIvNoData = emptyView.findViewById(R.id.iv_no_data);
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

    protected abstract void retryHttp();
}
