/*
 * Generic list adapter base that keeps its rows in a caller-supplied List and asks a listener for
 * more rows as the shown position nears the end. callLoad is protected, so a subclass triggers it
 * with the position being bound. The listener's return value sets isLoadingMore, which blocks
 * further requests until setLoadingMore(false), and setHasMore(false) stops them until set back.
 * The list is held by reference, so addDatas, clean and replaceData change the caller's list too.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 基础的Adapter
 *
 * @param <T>
 */
public abstract class BaseAbstractAdapter<T> extends BaseAdapter {
    protected List<T> datas;

    protected Context context;

    protected IAutoLoadMore<T> loadMoreListener;  //加载更多的监听

    protected boolean isLoadingMore;   //是否正在加载数据
    protected boolean hasMore = true;  //是否还有更多

    protected int loadLimitLess = 3;  //小于moreOrLessLimit长度时,剩多少个数据时,触发加载更多
    protected int loadLimitMore = 6;  //大于moreOrLessLimit长度时,剩多少个数据时,触发加载更多
    protected int moreOrLessLimit = 8;  //多少个数据,时,触发加载更多

    public BaseAbstractAdapter(Context context) {
        this.context = context;
    }

    public BaseAbstractAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public T getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setDatas(List<T> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    /**
     * 当正在滚动到底时调用,触发加载更多
     *
     * @param pos
     */
    protected void callLoad(final int pos) {
        if (!hasMore || isLoadingMore || loadMoreListener == null) {
            return;
        }

        // The look-ahead grows with list size: more than 8 rows uses 6, otherwise 3. Example: with
        // 20 rows loading starts at position 20 - 6 - 1 = 13; with 5 rows at position 1. datas
        // must be non-null once a listener is set.
        int i = datas.size() > moreOrLessLimit ? loadLimitMore : loadLimitLess;
        if (pos >= datas.size() - i - 1) {
            isLoadingMore = loadMoreListener.OnAutoLoadMore(this, datas);  //如果需要数据,返回为true
        }
    }

    public void addDatas(List<T> ds) {
        if (ds == null || ds.size() == 0) {
            return;
        }
        // With no list yet, the given list itself is adopted, so later additions write into it.
        if (datas == null) {
            setDatas(ds);
        } else {
            datas.addAll(ds);
            notifyDataSetChanged();
        }
    }

    public void clean() {
        if (datas != null) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    public void replaceData(int pos, T d) {
        // Out-of-range positions and null items are ignored.
        if (pos < 0 || pos >= getCount() || d == null) {
            return;
        }
        datas.remove(pos);
        datas.add(pos, d);
        notifyDataSetChanged();
    }

    /**
     * 设置自动加载更多
     *
     * @param listener
     */
    public BaseAbstractAdapter setLoadMoreListener(IAutoLoadMore<T> listener) {
        this.loadMoreListener = listener;
        return this;
    }

    /**
     * 设置是否正在加载
     *
     * @param isLoadingMore
     */
    public BaseAbstractAdapter setLoadingMore(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
        return this;
    }

    public boolean isLoadingMore() {
        return isLoadingMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
