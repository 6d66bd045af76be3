/*
 * Fragment base for paged lists inside a SmartRefreshLayout, implementing NewBaseView.
 * onViewCreated calls bindAdapter, finds srl_refresh with load-more off, and builds centred
 * loading and empty overlays, the empty one calling retryHttp when tapped. Page results enter
 * getDataSuccess, which resets mData when mPage is 0 and counts pages. It either hands the whole
 * list to the adapter or reports only the inserted range, then shows the list or the no-content
 * view. getDataFail ends both refresh states, toasts only after enableToast(true), and falls back
 * to the no-network view when isHaveData is false.
 */
package com.welmenia.scfocus.ui.newbase;

import android.os.Bundle;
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
import com.welmenia.scfocus.ui.base.NewBaseView;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷新和加载更多的列表Frament基类
 *
 * @param <T> Presenter
 * @param <A> 数据项
 * @param <B> Adapter
 */
public abstract class NewBaseListFragment<T extends BasePresenter, A, B extends BaseAdapter> extends NewBaseMVPFragment<T> implements NewBaseView {

    public static final int SIZE = 20;

    public List<A> mData;
    public B mAdapter;
    /**
     * Pages received so far; 0 makes the next successful result start a new mData.
     */
    public int mPage;
    /**
     * getDataSuccess, getDataFail and the show methods dereference it, so the layout must contain
     * srl_refresh.
     */
    public SmartRefreshLayout mSrlRefresh;
    public View loadingView;
    public View emptyView;
    /**
     * Off by default, so load failures show no toast unless a subclass calls enableToast(true).
     */
    private boolean enableToast = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindAdapter runs before mSrlRefresh and the overlays are set, so it must not trigger the
        // show methods.
        bindAdapter();
        mSrlRefresh = view.findViewById(R.id.srl_refresh);
        if (mSrlRefresh != null) {
            mSrlRefresh.setEnableLoadMore(false);
        }

        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.loading_view, null);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        loadingView.setLayoutParams(loadingParams);

        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_new, null);
        RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        emptyView.setLayoutParams(emptyParams);
        emptyView.setOnClickListener(v -> retryHttp());
    }

    protected abstract void bindAdapter();

    protected void enableToast(boolean enable) {
        this.enableToast = enable;
    }

    //adapter的数据是否有数据
    public boolean isHaveData() {
        // Reads mData, not the adapter, so it reflects only what getDataSuccess and addNewItems
        // stored.
        return ListUtils.isListValued(mData);
    }

    protected void getDataSuccess(List<A> result) {
        mSrlRefresh.finishRefresh();
        if (mData == null || mPage == 0) {
            mData = new ArrayList<>();
        }
        if (ListUtils.isListValued(result)) {
            mSrlRefresh.setEnableLoadMore(true);
            mPage++;
            // An empty mData, as right after a page-0 reset, is handed to the adapter whole via
            // setData.
            if (mData.size() == 0) {
                mData.addAll(result);
                mAdapter.setData(mData);
            } else {
                // Example: with 20 stored items and a page of 20, addNewItems reports an insertion
                // at 20 with count 20.
                addNewItems(result);
            }
            mSrlRefresh.finishLoadMore(true);
        } else {
            mSrlRefresh.finishRefreshWithNoMoreData();
        }

        if (isHaveData()) {
            showResultView();
        } else {
            showEmptyView(Constants.NO_CONTENT);
        }
    }

    public void addNewItems(List<A> newData) {
        // The null guard lets a subclass call this before any page has arrived.
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // preSize is read before addAll so it marks where the new rows start: 20 stored plus 10
        // new gives notifyItemRangeInserted(20, 10).
        int preSize = mData.size();
        mData.addAll(newData);
        mAdapter.notifyItemRangeInserted(preSize, newData.size());
    }


    public void getDataFail() {
        if (enableToast) {
            ToastUtils.showShort(getString(R.string.load_data_fail));
        }
        mSrlRefresh.finishRefresh();
        mSrlRefresh.finishLoadMore(false);
        // A failed load-more keeps the rows already shown; only an empty mData switches to the
        // no-network view.
        if (!isHaveData()) {
            showEmptyView(Constants.NO_NET);
        }
    }

    public void showLoadingView() {
        ViewGroup contentParent = (ViewGroup) mSrlRefresh.getParent();
        if (contentParent != null) {
            mSrlRefresh.setVisibility(View.INVISIBLE);
            removeView(contentParent, emptyView);
            addView(contentParent, loadingView);
        }
    }

    /**
     * Private here, so subclasses can switch views only through getDataSuccess, getDataFail and
     * showLoadingView.
     */
    private void showResultView() {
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
    private void showEmptyView(int type) {
        ViewGroup contentParent = (ViewGroup) mSrlRefresh.getParent();
        if (contentParent != null) {
            mSrlRefresh.setVisibility(View.INVISIBLE);
            removeView(contentParent, loadingView);
            addView(contentParent, emptyView);
        }
        // The icon and text are set even when no parent was found; an unmatched type keeps the
        // previous ones.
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
