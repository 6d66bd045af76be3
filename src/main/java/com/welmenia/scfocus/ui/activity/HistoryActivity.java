/*
 * Lists reading-history news from the local database in pages of 30 in a sticky-header list, and
 * fetches the next page when the adapter asks for more. Tapping an item opens it according to its
 * news type and remembers its position. On return, onResume reloads that record and replaces it in
 * place. The clear button asks for confirmation, wipes the history, then loads again from the
 * start.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseActivity;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.db.DBUtils;
import com.welmenia.scfocus.ui.adapter.HistoryAdapter;
import com.welmenia.scfocus.ui.adapter.IAutoLoadMore;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.DataUtild;
import com.welmenia.scfocus.utils.HistoryUtil;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 内部显示一个stickListview，需要 查询 列表显示
 */
@ContentView(R.layout.activity_history)
public class HistoryActivity extends BaseActivity implements IAutoLoadMore<NewsData>,AdapterView.OnItemClickListener{

	@ViewInject(R.id.history_list)
	private StickyListHeadersListView listView;

	/**
	 * A page shorter than this tells the adapter that there is no more history.
	 */
	private final int pageEach=30;
	@ViewInject(R.id.history_clear)
	private CustomFontTextView clear;
	/**
	 * Built on the first clear request and reused after that. onDestroy dismisses it if it is
	 * still showing.
	 */
	private AlertDialog dialog;
	private HistoryAdapter adapter;
	private int tempPos=-1;//点击的条目位置，返回时刷新该条
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter is still null here, so the first page is read from offset 0 and the adapter
		// is created in the callback.
		getHistory();
		listView.setOnItemClickListener(this);

	}

	@Override
	protected void onDestroy() {
		if(dialog!=null&&dialog.isShowing()){
			dialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs only after an item was tapped, because tempPos is -1 otherwise.
		if(tempPos>=0){
			freshTemp();
		}
	}

	@Event({R.id.titleLeftLayout,R.id.history_clear})
	private void titleCLick(View view){

		if(view.getId()==R.id.titleLeftLayout){
			finish();
		}else if(view.getId()==R.id.history_clear&&adapter!=null&&adapter.getCount()>0){
			clearClick();
		}
	}
	private void freshTemp(){
		final NewsData data=adapter.getItem(tempPos);
		HistoryUtil.getRfreshedHistory(data.getNewsid(), new DBUtils.DBObjAsyncCallBack<NewsData>() {
			@Override
			public void findObjInDB(NewsData newsData) {
				if(newsData==null){
					toast("刷新数据失败");
				}else{
					adapter.replaceData(tempPos,newsData);
				}
				// Reset even when the reload fails, so later resumes do not reload the same row
				// again.
				tempPos=-1;
			}
		});
	}
	private void clearClick(){
		// The click handler checks this too; the guard keeps the method safe to call on its own.
		if(adapter==null||adapter.getCount()==0) return;
		if(dialog==null){
			dialog=new AlertDialog.Builder(this)
					.setTitle("清除所有历史阅读记录？")
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dialog.dismiss();
						}
					}).setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							clearHistory();
						}
					}).show();
		}else{
			dialog.show();
		}
	}
	private void clearHistory(){
		HistoryUtil.clearHistory(new DBUtils.DBObjAsyncCallBack<Integer>() {
			@Override
			public void findObjInDB(Integer integer) {
				// -1 signals failure; any other value is the number of records removed.
				if(integer==-1){
					toast("清除历史记录失败");
				}else{
					toast("已清除"+integer+"条历史记录");
					// The adapter is emptied first so that getHistory's offset, its item count, is
					// 0 and the reload starts from the top.
					adapter.clean();
					getHistory();
				}
			}
		});
	}
	private void getHistory() {
		// The offset is the number of items already shown. For example, after one full page it is
		// 30 and the next 30 records are read.
		HistoryUtil.getPageHistoryList(adapter == null ? 0 : adapter.getCount(), pageEach, new DBUtils.DBListAsyncCallBack<NewsData>() {
			@Override
			public void findListInDB(List<NewsData> newsDataList) {
				if(newsDataList!=null){
					if (adapter == null) {
						adapter = new HistoryAdapter(HistoryActivity.this, newsDataList);
						adapter.setLoadMoreListener(HistoryActivity.this);
						listView.setAdapter(adapter);
					} else {
						adapter.addDatas(newsDataList);
					}
					// For example, a page of 12 records stops any further auto-load.
					if(newsDataList.size()<pageEach){
						adapter.setHasMore(false);
					}
				}else{
					// A null result also stops auto-load once an adapter exists.
					if(adapter!=null){
						adapter.setHasMore(false);
					}
				}
			}
		});
	}

	@Override
	public boolean OnAutoLoadMore(BaseAdapter baseAdapter, List<NewsData> newsDataList) {
		// Starts the next page fetch; the new items arrive later through getHistory's callback.
		getHistory();
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
		// Remembered so that onResume can refresh this row after the opened screen returns.
		tempPos=i;
		NewsData nd=adapter.getItem(i);
		// A null intent means skipByNewsType could not route this news type, so the type is shown
		// in a toast instead.
		Intent intent = DataUtild.skipByNewsType(HistoryActivity.this, nd, -1, null);
		if (null != intent) {
			startActivity(intent);
		}else{
			toast("未知的新闻类型："+nd.getNewsType());
		}
	}
}
