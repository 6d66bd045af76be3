/*
 * RecyclerView load-more callback; callLoad stores its return value as the loading flag.
 */
package com.welmenia.scfocus.ui.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public interface IRecylerAutoLoadMore<T> {

    public boolean OnAutoLoadMore(RecyclerView.Adapter<?> adapter, List<T> datas);
}
