/*
 * Callback for BaseAdapter lists to request more data for paging.
 */
package com.welmenia.scfocus.ui.adapter;

import android.widget.BaseAdapter;

import java.util.List;

public interface IAutoLoadMore<T>{
	
	public boolean  OnAutoLoadMore(BaseAdapter bAdapter,List<T> datas);

}
