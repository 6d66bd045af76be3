/*
 * Shows a search page on top of a channel browser. While the text box lacks focus the channel
 * lists show; while it has focus, hot keywords and saved history show; after a search, paged
 * results show. Channel data arrives through getShowData, whose single callback branches on the
 * request tag the caller set just before, so each reply chains into the next load: the channel
 * list supplies the keyword, recommend and ziliao URLs, ziliao builds the top tabs, and a tab
 * loads its channel and possibly a left column of sub-channels. Searches go through getSeachResult
 * with an offset that grows by ten per page, and submitted words are kept in a local table trimmed
 * to five entries. setChannelUrl must be called before the view is created, since the first
 * refresh uses channelUrl and the history code uses dbManager.
 */
package com.welmenia.scfocus.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.jiongbull.jlog.JLog;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseMainFragment;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.beans.RecommendListData;
import com.welmenia.scfocus.beans.XCLivingData;
import com.welmenia.scfocus.beans.XCLivingList;
import com.welmenia.scfocus.db.SearchHistoryTable;
import com.welmenia.scfocus.http.NetResponse;
import com.welmenia.scfocus.ui.activity.PersonDetailActivity;
import com.welmenia.scfocus.ui.adapter.NewsAdapter;
import com.welmenia.scfocus.ui.adapter.PersonDetailAdapter;
import com.welmenia.scfocus.ui.adapter.SearchAdapter;
import com.welmenia.scfocus.ui.widget.CustomFontEditText;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.ArraysUtils;
import com.welmenia.scfocus.utils.CustomToast;
import com.welmenia.scfocus.utils.DataUtild;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.next.tagview.TagCloudView;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * xUtils inflates this layout and fills the annotated fields in onCreateView, so none of these
 * views can be used before that call.
 */
@ContentView(R.layout.fragment_search)
public class SearchFragment extends BaseMainFragment implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	@ViewInject(R.id.search_editText)
	CustomFontEditText search_editText;
	@ViewInject(R.id.search)
	CustomFontTextView search;
	@ViewInject(R.id.editParent)
	RelativeLayout editParent;
	@ViewInject(R.id.clearText)
	ImageView clearText;
	@ViewInject(R.id.keywordCloudView)
	TagCloudView keywordCloudView;
	@ViewInject(R.id.recommendList)
	ListView recommendList;
	@ViewInject(R.id.searchList)
	PullToRefreshListView searchList;
	@ViewInject(R.id.leaderList)
	PullToRefreshListView leaderList;
	/**
	 * The three layouts are switched as a group: layout1 shows while the box is unfocused or after
	 * cancel, layout2 while editing or after the clear icon, layout3 after a search; each place
	 * that changes one sets all three.
	 */
	@ViewInject(R.id.layout1)
	LinearLayout layout1;
	@ViewInject(R.id.layout2)
	LinearLayout layout2;
	@ViewInject(R.id.layout3)
	LinearLayout layout3;
	@ViewInject(R.id.historyCloudView)
	TagCloudView historyCloudView;
	@ViewInject(R.id.noResultTip)
	CustomFontTextView noResultTip;
	@ViewInject(R.id.recText)
	CustomFontTextView recText;
	@ViewInject(R.id.scIndexLayout)
	LinearLayout scIndexLayout;
	/**
	 * adapter feeds leaderList with channel rows and is refilled by the channel, channelChild, scp
	 * and chengdu replies; its rows open PersonDetailActivity.
	 */
	private SearchAdapter adapter;
	/**
	 * searchAdapter holds the search result news; newsAdapter is rebuilt for recommendList on each
	 * recommend reply.
	 */
	private NewsAdapter searchAdapter, newsAdapter;
	private PersonDetailAdapter searchResultAdapter;// 搜索结果适配器
	/**
	 * keywordUrl, recommendUrl and ziliaoUrl come from the first three entries of the "first"
	 * reply; scpUrl and cdUrl come from the zhongyang or sichuan reply. getKeyWord sends nothing
	 * while keywordUrl is still null.
	 */
	private String keywordUrl, recommendUrl, ziliaoUrl, scpUrl, cdUrl,
			zyUrl;
	/**
	 * Hot words from the keyword reply, in the same order as keywordCloudView's tags, so a tag
	 * position maps straight to its word.
	 */
	private List<String> keywordList = new ArrayList<String>();
	/**
	 * Words shown in historyCloudView, newest first, at most five; saveHistoryData also checks it
	 * to tell whether a word is already stored.
	 */
	private List<String> historyWords = new ArrayList<String>();
	/**
	 * Rows from the last read of SearchHistoryTable, searched by getHistoryData(String) to find
	 * the row for a word.
	 */
	private List<SearchHistoryTable> historyTables;// 历史记录表
	private DbManager dbManager;
	private NewsData tempData;
	private String channelUrl, channelId;
	/**
	 * Stays 0 until a top tab has been selected; only while it is 0 does onPullDownToRefresh
	 * reload the channel list from channelUrl. After that it holds the selected tab index plus
	 * one.
	 */
	private int currentList = 0;
	/**
	 * Collects channels with a non-empty id from the scp and chengdu replies, across replies.
	 */
	private List<XCLivingData> datas = new ArrayList<XCLivingData>();
	/**
	 * All search result pages appended so far; searchAdapter is set from this list after each
	 * page.
	 */
	private List<NewsData> newsDataList = new ArrayList<NewsData>();
	ListView mListView;
	/**
	 * Result offset sent with a search: set to 0 for a new search and raised by 10 for each
	 * pull-up, matching length=10 in the URL.
	 */
	private int start = 0;
	/**
	 * Tag telling getShowData's callback which reply is expected; it is one field shared by all
	 * requests, so a new call changes how a still-pending reply is handled.
	 */
	private String request;
	@ViewInject(R.id.ll_top_tab)
	LinearLayout llTopTab;
	/**
	 * topDatas, imgs, txts and urls are parallel lists with one entry per top tab built from the
	 * ziliao reply, so index i in each refers to the same tab.
	 */
	private ArrayList<XCLivingData> topDatas;
	private ArrayList<View> imgs;
	private ArrayList<View> txts;
	private ArrayList<String> urls;
	/**
	 * Zero-based index of the top tab to open, set from outside through setPostion or by
	 * changeTab; read when the ziliao reply arrives and when the fragment is shown again.
	 */
	private int postion = 0;
	@ViewInject(R.id.historyTop)
	RelativeLayout historyTop;
	@ViewInject(R.id.hotSearchTop)
	CustomFontTextView hotSearchTop;
	/**
	 * childImags and childTxts hold the marker and label of each left-column sub-channel, in the
	 * order the rows were added to scIndexLayout.
	 */
	private ArrayList<View> childImags;
	private ArrayList<TextView> childTxts;
	boolean isChildData = false;
	/**
	 * Kept so the old watcher can be removed before a new one is added on each focus gain; without
	 * that, every focus would stack another listener.
	 */
	private TextWatcher searchWatcher;
	/**
	 * Must run before the view is created: the first load reads channelUrl, and every history
	 * method dereferences dbManager.
	 */
	public void setChannelUrl(String channelUrl,DbManager dbManager) {
		this.channelUrl = channelUrl;
		this.dbManager = dbManager;		
	}
	/**
	 * Takes effect only if called before the ziliao reply arrives, or before the fragment is shown
	 * again through onHiddenChanged.
	 */
	public void setPostion(int postion){
		this.postion = postion;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// xUtils inflates R.layout.fragment_search from the class annotation and fills every
		// @ViewInject field before returning the root view.
		return x.view().inject(this, inflater, container);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Order matters: initView starts the first channel load, and initLayoutSearch creates
		// searchAdapter, which the search button and the result list both use.
		initView();
		initSearch();
		initLayoutSearch();
	}

	/**
	 * Focus gain switches to layout2, reloads hot words and history, and attaches a fresh text
	 * watcher; focus loss returns to layout1 and hides the button.
	 */
	void initSearch() {
		search.setVisibility(View.GONE);
		search_editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					search.setVisibility(View.VISIBLE);
					// The button label doubles as its mode: onClick compares the text with "搜索" or
					// "取消" to choose between searching and cancelling, so these strings must match
					// there.
					search.setText("取消");
					getKeyWord();
					getHistoryData();
					layout1.setVisibility(View.GONE);
					layout2.setVisibility(View.VISIBLE);
					layout3.setVisibility(View.GONE);
					search_editText.removeTextChangedListener(searchWatcher);
					searchWatcher = new TextWatcher() {

						@Override
						public void beforeTextChanged(CharSequence charSequence,
								int start, int count, int after) {

						}

						@Override
						public void onTextChanged(CharSequence charSequence,
								int start, int before, int count) {

							// Example: typing one character makes the button read "搜索" and shows
							// the clear icon; deleting back to empty restores "取消" and hides the
							// icon.
							if (charSequence.length() > 0) {
								search.setVisibility(View.VISIBLE);
								search.setText("搜索");
								clearText.setVisibility(View.VISIBLE);
							} else {
								search.setVisibility(View.VISIBLE);
								search.setText("取消");
								clearText.setVisibility(View.GONE);
							}
						}

						@Override
						public void afterTextChanged(Editable editable) {

						}
					};
					search_editText.addTextChangedListener(searchWatcher);
				} else {
					search.setVisibility(View.GONE);
					layout1.setVisibility(View.VISIBLE);
					layout2.setVisibility(View.GONE);
					layout3.setVisibility(View.GONE);
				}

			}
		});
	}

	// 查找某个历史记录
	public SearchHistoryTable getHistoryData(String word) {
		// Linear search of the rows from the last database read; returns null when no row matches
		// or no read has happened yet. word must be non-null.
		if (historyTables != null) {
			for (SearchHistoryTable tables : historyTables) {
				if (word.equals(tables.getSearchWord())) {
					return tables;
				}
			}
		}
		return null;
	}

	// 保存历史记录
	void saveHistoryData(String historyWord) {
		try {
			// Reads every row fresh, so the size check and the deletions below act on the current
			// table rather than on the cache.
			historyTables = dbManager.selector(SearchHistoryTable.class)
					.findAll();
			// The first word ever saved is stored directly.
			if (historyTables == null || historyTables.isEmpty()) {
				SearchHistoryTable table = new SearchHistoryTable();
				table.setSearchWord(historyWord);
				dbManager.save(table);
				getHistoryData();
			} else {
				// 当前需要存储的词先不在本地
				if (!historyWords.contains(historyWord)) {
					// 当历史词条数大于等于规定最大值
					if (historyTables.size() >= 5) {
						// Example: with five rows stored and a new word, the first row findAll
						// returns is deleted before saving, which keeps the count at five. The
						// membership test uses historyWords, the list last loaded for display.
						dbManager.delete(historyTables.get(0));
					}
					SearchHistoryTable table = new SearchHistoryTable();
					table.setSearchWord(historyWord);
					dbManager.save(table);
					getHistoryData();
				} else {
					// A word already stored is deleted and saved again, so it becomes the newest
					// row and moves to the front of the history list; the lookup searches the rows
					// just read above.
					dbManager.delete(getHistoryData(historyWord));
					SearchHistoryTable table = new SearchHistoryTable();
					table.setSearchWord(historyWord);
					dbManager.save(table);
					// Each branch ends by reloading, so historyWords and the tag cloud reflect the
					// save.
					getHistoryData();
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	// 加载历史纪录
	void getHistoryData() {
		try {
			// Cleared first so the list is rebuilt only from the rows read now.
			historyWords.clear();
			historyTables = dbManager.selector(SearchHistoryTable.class)
					.findAll();
			if (historyTables == null || historyTables.isEmpty()) {
				historyTop.setVisibility(View.GONE);
				historyCloudView.setVisibility(View.GONE);
							}else{
			// Reversing treats the read order as oldest first, so the latest saved word is shown
			// first. Example: rows a,b,c,d,e,f become f,e,d,c,b,a; f through b are shown and a is
			// deleted.
			Collections.reverse(historyTables);
			for (int i = 0; i < historyTables.size(); i++) {
				if (i <= 4) {
					historyWords.add(historyTables.get(i).getSearchWord());
				} else {
					dbManager.delete(historyTables.get(i));
				}
			}
			historyTop.setVisibility(View.VISIBLE);
			historyCloudView.setVisibility(View.VISIBLE);
			// Tag positions follow historyWords, which the history tag click listener relies on.
			historyCloudView.setTags(historyWords);
					}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	// 消除历史纪录
	void clearHistoryData() {
		try {
			historyWords.clear();
			List<SearchHistoryTable> historyTables = dbManager.selector(SearchHistoryTable.class).findAll();
			// When nothing is stored the method returns before hiding the history section.
			if(historyTables ==null || historyTables.isEmpty())
				return;
			for (SearchHistoryTable searchHistoryTable : historyTables) {
				dbManager.delete(searchHistoryTable);
			}
			historyTop.setVisibility(View.GONE);
			historyCloudView.setVisibility(View.GONE);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	void initView() {
		// The "first" tag makes the first channel reply hand out the keyword, recommend and ziliao
		// URLs.
		request = "first";
		// Pull gestures are off for leaderList; its refresh is started from code below.
		leaderList.setPullLoadEnabled(false);
		leaderList.setPullRefreshEnabled(false);
		leaderList.setScrollLoadEnabled(false);
		leaderList.setOnRefreshListener(this);
		mListView = leaderList.getRefreshableView();
		mListView.setDivider(null);
		mListView.setDividerHeight(0);
		mListView.setCacheColorHint(getResources().getColor(
				R.color.transparent));
		adapter = new SearchAdapter(getActivity());
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i,
									long l) {
				// Opens the person detail page with the row's channel URL; a row lacking a URL
				// only shows a toast.
				XCLivingData temp = (XCLivingData) adapter
						.getItem(i);
				if(temp !=null && !TextUtils.isEmpty(temp.getChannelUrl())){
					Intent intent = new Intent(getActivity(), PersonDetailActivity.class);
					intent.putExtra("person_url", temp.getChannelUrl());
					startActivity(intent);
				}else{
					CustomToast.showLongToast(getActivity(), "数据异常");
				}
			}
		});
		mListView.setAdapter(adapter);
		setLastUpdateTimeFromCache(leaderList, getClass().getSimpleName());
		leaderList.onPullUpRefreshComplete();
		leaderList.onPullDownRefreshComplete();
		// Starts a refresh from code with this fragment as the registered listener;
		// onPullDownToRefresh is the only place that requests channelUrl under the "first" tag.
		leaderList.doPullRefreshing(true, 200);
		historyCloudView.setOnTagClickListener(new TagCloudView
				.OnTagClickListener() {
			@Override
			public void onTagClick(int position) {
				// Filling the box fires the text watcher, which turns the button into "搜索"; the
				// search itself runs only when the button is pressed.
				if(position>=0){
					setSearchText(historyWords.get(position));
				}
			}
		});
		keywordCloudView.setOnTagClickListener(new TagCloudView
				.OnTagClickListener() {
			@Override
			public void onTagClick(int position) {
				if(position>=0){
					setSearchText(keywordList.get(position));
				}
			}
		});
		recommendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Recommended items open through DataUtild.skipByNewsType; when it returns null,
				// nothing happens.
				NewsData newsData = newsAdapter.getItem(i);
                Intent intent = DataUtild.skipByNewsType(getActivity(), newsData, -1, null);
                if (intent!= null) {
					getActivity().startActivity(intent);
				}
			}
		});
	}

	/**
	 * A null word becomes empty, and the cursor moves to the end only when there is text.
	 */
	private void setSearchText(String s){
		if(s == null)
			s = "";
		search_editText.setText(s);
		if(s.length()>0)
		search_editText.setSelection(s.length());
	}

	public void setData(NewsData channelUrl) {
		if(channelUrl != null){
			if(leaderList ==null)
				tempData = channelUrl;
			else{
				channelUrl.getNewsUrl();
			}
		}
	}

	/**
	 * The list is emptied before the request so the keyword reply's inserts start at index 0. No
	 * request is sent until the "first" reply has set keywordUrl.
	 */
	void getKeyWord() {
		if(keywordList != null)
			keywordList.clear();
		if(keywordUrl!=null){
		request = "keyword";
		getShowData(keywordUrl);
		}
		JLog.e("keywordUrl-------------------------------------"+keywordUrl);
	}

	/**
	 * Each of these helpers sets request before calling getShowData, because the callback reads
	 * the tag when the reply arrives.
	 */
	void getZiliao() {
		request = "ziliao";
		getShowData(ziliaoUrl);
	}

	void getChannelChildData(XCLivingData urlDatas) {
		request = "channelChild";
		getShowData(urlDatas.getChannelUrl());
	}

	void getChannelData(XCLivingData urlData) {
		request = "channel";
		getShowData(urlData.getChannelUrl());
	}

	void getSCP() {
		request = "scp";
		getShowData(scpUrl);
	}

	void getRecommendData() {
		request = "recommend";
		getShowData(recommendUrl);
	}

	/**
	 * Every channel request goes through here: the reply is parsed as a NetResponse envelope and
	 * then handled by request tag. Without a network it only ends the leaderList loading state.
	 */
	void getShowData(String url) {
		if (!AndroidUtil.isNetworkConnected(getActivity())) {
			CustomToast.showToast(getActivity(),R.string.networkFail);
			leaderList.onLoadFinish();
			return;
		}
		x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				// A null envelope is routed to onError, which reacts only to the chengdu,
				// zhongyang and scp tags.
				NetResponse nr = getGson().fromJson(s, NetResponse.class);
				if (nr != null) {
					if(nr.isNetOk() && nr.getData()!=null){
						JLog.e(s);
						switch (request) {
							case "first":
								List<XCLivingData> channelList = getGson().fromJson(nr.getData().getAsJsonArray("channel"), new TypeToken<List<XCLivingData>>() {
								}.getType());
								// The "first" reply needs at least three channels: entries 0, 1
								// and 2 give the keyword, recommend and ziliao URLs, and the
								// ziliao load follows at once.
								keywordUrl = channelList.get(0).getChannelUrl();
								recommendUrl = channelList.get(1).getChannelUrl();
								ziliaoUrl = channelList.get(2).getChannelUrl();
								getZiliao();
								break;
							// Sub-channel reply after a left-column row is chosen: fills
							// leaderList and keeps the left column visible.
							case "channelChild": {
								scIndexLayout.setVisibility(View.VISIBLE);
								List<XCLivingData> zyListDatas =getGson().fromJson(nr.getData().getAsJsonArray("channel"),new TypeToken<List<XCLivingData>>(){}.getType());
								ArraysUtils.removeLastestEmptyItem(zyListDatas);
								if (zyListDatas != null) {
									adapter.setDatas(zyListDatas);
								}
								break;
							}
							case "channel":
								adapter.clearDatas();
								leaderList.onLoadFinish();
								//叶子节点频道
								if(!nr.getChannelChild()){
									scIndexLayout.setVisibility(View.GONE);
									List<XCLivingData> zyListDatas = getGson().fromJson(nr.getData().getAsJsonArray("channel"), new TypeToken<List<XCLivingData>>(){}.getType());
									ArraysUtils.removeLastestEmptyItem(zyListDatas);
									if (zyListDatas != null) {
										adapter.setDatas(zyListDatas);
									}
								}else{//非叶子节点频道
									// A channel with children builds the left column with one row
									// per child; the first row is marked and loaded at once under
									// the channelChild tag, and the rest are greyed.
									List<XCLivingData> scUrls = getGson().fromJson(nr.getData().getAsJsonArray("channel"), new TypeToken<List<XCLivingData>>(){}.getType());
									ArraysUtils.removeLastestEmptyItem(scUrls);
									if(scIndexLayout!=null){
										scIndexLayout.removeAllViews();
									}
									scIndexLayout.setVisibility(View.VISIBLE);
									if(childImags == null){
										childImags = new ArrayList<View>();
									}else{
										childImags.clear();
									}
									if(childTxts == null){
										childTxts = new ArrayList<TextView>();
									}else{
										childTxts.clear();
									}
									for(int i = 0;i < scUrls.size();i++){
										final XCLivingData tempData = scUrls.get(i);
										View childView = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_list_left_view,null);
										final ImageView isSelected = (ImageView) childView.findViewById(R.id.leftImg);
										final TextView channelName = (TextView) childView.findViewById(R.id.leftText);
										channelName.setText(tempData.getChannelName());
										// pos and tempData are copied into finals so each click
										// listener keeps its own row; a click clears the list,
										// marks row pos and loads that child.
										final int pos  = i;
										childView.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												adapter.clearDatas();
												changeLeftTab(pos);
												getChannelChildData(tempData);
											}
										});
										childImags.add(isSelected);
										childTxts.add(channelName);
										if (i== 0) {
											isSelected.setVisibility(View.VISIBLE);
											channelName.setBackgroundColor(getResources().getColor(R.color.white));
											channelName.setTextColor(getResources().getColor(R.color.red_text));

											getChannelChildData(tempData);
										} else {
											isSelected.setVisibility(View.GONE);
											channelName.setBackgroundColor(getResources().getColor(R.color.bg_label));
											channelName.setTextColor(getResources().getColor(R.color.darker_grey_text));
										}
										scIndexLayout.addView(childView);
									}
								}

								break;
							case "zhongyang":
							case "sichuan":
								// Entries 0 and 1 give the scp and cd URLs, and the scp list is
								// loaded next.
								List<XCLivingData> scUrls = getGson().fromJson(nr.getData().getAsJsonArray("channel"), new TypeToken<List<XCLivingData>>(){}.getType());
								scpUrl = scUrls.get(0).getChannelUrl();
								cdUrl = scUrls.get(1).getChannelUrl();
								getSCP();
								break;
							case "scp":
								adapter.clearDatas();
								leaderList.onLoadFinish();
								List<XCLivingData> scpDatas = getGson().fromJson(nr.getData().getAsJsonArray("channel"), new TypeToken<List<XCLivingData>>() {
								}.getType());
								if (scpDatas != null) {
									// Only channels with a non-empty id are added to datas, which
									// keeps the entries from earlier replies.
									for (XCLivingData data : scpDatas) {
										if (data.getChannelId() != null && !TextUtils.isEmpty(data.getChannelId())) {
											datas.add(data);
										}
										adapter.setDatas(datas);
									}
								}
								break;
							case "chengdu":
								adapter.clearDatas();
								leaderList.onLoadFinish();
								List<XCLivingData> cdDatas = getGson().fromJson(nr.getData().getAsJsonArray("channel"), new TypeToken<List<XCLivingData>>() {
								}.getType());
								if (cdDatas != null) {
									for (XCLivingData data : cdDatas) {
										if (data.getChannelId() != null && !TextUtils.isEmpty(data.getChannelId())) {
											datas.add(data);
										}
										adapter.setDatas(datas);
									}
								}
								break;
							case "keyword":
								NewsData data = getGson().fromJson(nr.getData(), new TypeToken<NewsData>(){}.getType());
								if(data != null){
									String content = data.getNewsContent();
									// Example: content "a\nb\nc" yields three hot-word tags, a, b
									// and c, in that order.
									String[] keyArray = content.split("\n");
									for(int i=0;i<keyArray.length;i++){
										keywordList.add(i,keyArray[i]);
									}
									//设置热词
									if(keywordList != null){
										hotSearchTop.setVisibility(View.VISIBLE);
										keywordCloudView.setVisibility(View.VISIBLE);
										keywordCloudView.setTags(keywordList);
									}else{
										hotSearchTop.setVisibility(View.GONE);
										keywordCloudView.setVisibility(View.GONE);
									}

								}
								break;
							//相关资料
							case "ziliao":
								// Replaces the top tab bar with one tab per ziliao entry. Each tab
								// has width 0 and weight 1, and the weight sum is the tab count,
								// so three tabs each take a third.
								List<XCLivingData> ziliaoUrls = getGson().fromJson(nr.getData().getAsJsonArray("channel"), new TypeToken<List<XCLivingData>>() {
								}.getType());
								ArraysUtils.removeLastestEmptyItem(ziliaoUrls);
								if (topDatas != null) {
									topDatas.clear();
								} else {
									topDatas = new ArrayList<XCLivingData>();
								}
								topDatas.addAll(ziliaoUrls);
								if (llTopTab != null) {
									llTopTab.removeAllViews();
									llTopTab.setWeightSum(ziliaoUrls.size());
								}
								if (imgs != null) {
									imgs.clear();
								} else {
									imgs = new ArrayList<View>();
								}
								if (txts != null) {
									txts.clear();
								} else {
									txts = new ArrayList<View>();
								}
								if (urls != null) {
									urls.clear();
								} else {
									urls = new ArrayList<String>();
								}

								for (int i = 0; i < ziliaoUrls.size(); i++) {
									final XCLivingData urlData = ziliaoUrls.get(i);
									View topView = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_tab_top, null);
									LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
									topView.setLayoutParams(params);

									final ImageView iv = (ImageView) topView.findViewById(R.id.topAreaImg);
									final TextView tv = (TextView) topView.findViewById(R.id.topAreaText);
									tv.setText(urlData.getChannelName());
									imgs.add(iv);
									txts.add(tv);
									urls.add(urlData.getChannelUrl());
									// A tab passes its index plus one, which changeTab stores in
									// currentList and converts back to postion. Example: the third
									// tab gives tempCount 3, postion 2 and currentList 3.
									final int tempCount = i + 1;
									topView.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											changeTab(urlData, tempCount);
										}
									});

									llTopTab.addView(topView);
								}

								// With postion 0 the first tab is loaded and marked directly with
								// currentList 1; any other stored postion is reopened through
								// changeTab, so it must be below the tab count.
								if (postion == 0) {
									isChildData = false;
									getChannelData(topDatas.get(0));
									currentList = 1;
									changeTopTab(0);
								} else {
									changeTab(topDatas.get(postion), postion + 1);
								}

								break;
							case "recommend":
								// Keeps only news with a non-empty id and gives recommendList a
								// new adapter on each reply.
								RecommendListData datas = getGson().fromJson(nr.getData(), new TypeToken<RecommendListData>(){}.getType());
								List<NewsData> newsList = new ArrayList<NewsData>();
								if(datas != null){
									for(NewsData temp:datas.getNewsList()){
										if (temp.getNewsid() != null&&!TextUtils.isEmpty(temp.getNewsid())) {
											newsList.add(temp);
										}
									}
									newsAdapter = new NewsAdapter(getActivity(), newsList);
									recommendList.setAdapter(newsAdapter);
								}
								break;
						}
					}else{
						// A failure reported by the server shows the message carried in the
						// envelope.
						CustomToast.showToast(getActivity(), nr.getRsmsg());
					}
				} else {
					onError(null, false);
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				// Only these tags react to failure; for any other tag a failed request leaves the
				// views as they were.
				switch (request) {
					case "chengdu":
						adapter.clearDatas();
						leaderList.onLoadFinish();
						CustomToast.showLongToast(getActivity(), "获取信息失败");
						break;
					case "zhongyang":
						adapter.clearDatas();
						leaderList.onLoadFinish();
						break;
					case "scp":
						adapter.clearDatas();
						leaderList.onLoadFinish();
						break;
				}
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		setLastUpdateTimeFromCache(leaderList, getClass().getSimpleName());
		// Once a top tab is selected, currentList is non-zero and a pull-down here only updates
		// the refresh timestamp.
		if(currentList == 0){
            getShowData(channelUrl);
        }
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	//search
	void initLayoutSearch() {
		// The results list starts visible and the recommendation list hidden; noSearchResult swaps
		// them.
		searchList.setVisibility(View.VISIBLE);
		recommendList.setVisibility(View.GONE);
		searchList.setPullLoadEnabled(true);
		searchList.setScrollLoadEnabled(false);
		searchList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
				// A pull-down restarts the search at offset 0 and records the word in history
				// again.
				start = 0;
				String searchText = search_editText.getText().toString();
				if (!TextUtils.isEmpty(searchText)) {
					searchAdapter.clearDatas();
					saveHistoryData(searchText);
					getSeachResult(searchText);

				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
				// 下一页的起始偏移，每页 10 条
				start = start + 10;
				String searchText = search_editText.getText().toString();
				if (!TextUtils.isEmpty(searchText)) {
					getSeachResult(searchText);
				}
			}
		});
		ListView mListView = searchList.getRefreshableView();
		mListView.setDivider(null);
		mListView.setDividerHeight(0);
		mListView.setCacheColorHint(getResources().getColor(R.color.transparent));
		searchResultAdapter = new PersonDetailAdapter(getActivity(), true);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Items come from searchAdapter; a NumberFormatException thrown while building the
				// intent is shown as a toast instead of ending the app.
				NewsData newsData = searchAdapter.getItem(i);
				try {
                    Intent intent = DataUtild.skipByNewsType(getActivity(), newsData, -1, null);
                    if (intent!= null) {
						getActivity().startActivity(intent);
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					CustomToast.showToast(getActivity(),"数据格式异常");
				}
			}
		});
		searchAdapter = new NewsAdapter(getActivity());
		mListView.setAdapter(searchAdapter);
		setLastUpdateTimeFromCache(searchList, getClass().getSimpleName());
		searchList.onPullUpRefreshComplete();
		searchList.onPullDownRefreshComplete();

	}

	/**
	 * Builds the paged search URL from start and the encoded text. Depending on start and the
	 * reply, it then shows the results, an end-of-list toast or the no-result page.
	 */
	void getSeachResult(String searchContent) {
		if (!AndroidUtil.isNetworkConnected(getActivity())) {
			CustomToast.showToast(getActivity(),R.string.networkFail);
			searchList.onLoadFinish();
			return;
		}
		String str = null;
		try {
			// The text is percent-encoded as UTF-8 so it can sit in the query string; if encoding
			// failed, str would stay null.
			str = URLEncoder.encode(searchContent, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// ConstantHolder.server wraps the base address; the page size of 10 here must match the
		// step in onPullUpToRefresh.
		String url = com.welmenia.scfocus.application.ConstantHolder.server("http://api.example:28080/scgc/seachnewslist?start=") + start + "&length=10&newstitle=" + str;
		JLog.e("searchUrl--------------" + url);
		x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String string) {
				if(string!=null){
					NetResponse nr = getGson().fromJson(string, NetResponse.class);
					// A non-"ok" envelope is handled the same way as an empty page.
					if (nr != null && nr.getRs().equals("ok")) {
						XCLivingList xcLivingList = getGson().fromJson(nr.getData(), new TypeToken<XCLivingList>() {}.getType());
						List<NewsData> datas = xcLivingList.getNewsList();
						if (datas == null || datas.isEmpty()) {
							// An empty page after the first one means the end of the list; an
							// empty first page means nothing matched.
							if (start > 0) {
								searchList.onLoadFinish();
								CustomToast.showToast(getActivity(),"已加载全部");
							} else {
								noSearchResult();
							}
						} else {
							noResultTip.setVisibility(View.GONE);
							recText.setVisibility(View.GONE);
							searchList.setVisibility(View.VISIBLE);
							recommendList.setVisibility(View.GONE);

							ArraysUtils.removeLastestEmptyItem(datas);
							// Pages are appended, so page two's ten items follow page one's in the
							// adapter.
							newsDataList.addAll(datas);
							searchAdapter.setDatas(newsDataList);
							searchList.onLoadFinish();
						}

					} else {
						if (start > 0) {
							searchList.onLoadFinish();
							CustomToast.showToast(getActivity(),"已加载全部");
						} else {
							noSearchResult();
						}
					}
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
                JLog.e("lalalal----------------------------------4");
				// A network failure follows the same rule as an empty page, based on start.
				if (start > 0) {
					searchList.onLoadFinish();
					CustomToast.showToast(getActivity(),"已加载全部");
				} else {
					noSearchResult();
				}
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}


	/***
	 * 展示未找到搜索内容页面
	 */
	private void noSearchResult() {
		// Shows a no-result message with the searched text, hides the results and loads
		// recommendations in their place.
		noResultTip.setVisibility(View.VISIBLE);
		recText.setVisibility(View.VISIBLE);
		noResultTip.setText("未找到包含" + "“" + search_editText.getText().toString() + "”" + "信息");
		searchList.onLoadFinish();
		searchList.setVisibility(View.GONE);
		recommendList.setVisibility(View.VISIBLE);
		getRecommendData();
	}

	/**
	 * xUtils routes clicks on these three ids to this method through the annotation.
	 */
	@Event(type = View.OnClickListener.class, value = {R.id.search,R.id.clear,R.id.clearText})
	private void onClick(View view) {
		switch (view.getId()) {
			//搜索/取消
			case R.id.search:
				AndroidUtil.softInputStateHidden(getActivity());
				// The mode is read from the button label, which the focus listener and the text
				// watcher keep updated.
				if(search.getText().equals("搜索")){
					String searchText = search_editText.getText().toString();
					searchAdapter.setSearchContent(search_editText.getText().toString());
					if (TextUtils.isEmpty(searchText))
						CustomToast.showToast(getActivity(), R.string.search_not_null);
					else {
						// A new search clears the results, records the word, resets the offset to
						// 0, and then switches to layout3 with the button set to cancel.
						searchAdapter.clearDatas();
						saveHistoryData(searchText);
						start = 0;
						getSeachResult(searchText);
						search.setText("取消");
						layout1.setVisibility(View.GONE);
						layout2.setVisibility(View.GONE);
						layout3.setVisibility(View.VISIBLE);
					}
				}else if(search.getText().equals("取消")){
					// Cancel moves focus to editParent, so the focus listener returns to layout1,
					// and then empties the box.
					search_editText.clearFocus();
					editParent.requestFocus();
					layout1.setVisibility(View.VISIBLE);
					layout2.setVisibility(View.GONE);
					layout3.setVisibility(View.GONE);
					search_editText.setText("");
					search.setVisibility(View.GONE);
				}
				break;
			case R.id.clearText:
				// Clearing the text also fires the watcher, which resets the button to "取消" and
				// hides the icon.
				search_editText.setText("");
				layout2.setVisibility(View.VISIBLE);
				layout3.setVisibility(View.GONE);
				layout1.setVisibility(View.GONE);
				break;
			case R.id.clear:
				// History rows are deleted only after the user confirms the dialog.
				new AlertDialog.Builder(getActivity())
						.setTitle("清除所有历史记录")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								clearHistoryData();
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								dialogInterface.dismiss();
							}
						})
						.show();
				break;
		}
	}

	/**
	 * Marks tab pos in red with its marker visible and greys the rest; it does nothing before the
	 * tab lists exist.
	 */
	private void changeTopTab(int pos) {
		if (urls == null
				|| imgs == null
				|| urls == null) {
			return;
		}

		for (int i = 0; i < urls.size(); i++) {
			if (i == pos) {
				imgs.get(i).setVisibility(View.VISIBLE);
				TextView textView = (TextView) txts.get(i);
				textView.setTextColor(getResources().getColor(R.color.red_text));
			} else {
				imgs.get(i).setVisibility(View.GONE);
				TextView textView = (TextView) txts.get(i);
				textView.setTextColor(getResources().getColor(R.color.darker_grey_text));
			}
		}
	}

	/**
	 * Same marking for the left column; the label's parent also gets the background so the whole
	 * row changes colour.
	 */
	private void changeLeftTab(int pos){
		if (childImags == null
				|| childTxts == null) {
			return;
		}

		for (int i = 0; i < childImags.size(); i++) {
			if (i == pos) {
				childImags.get(i).setVisibility(View.VISIBLE);
				((ViewGroup) childTxts.get(i).getParent()).setBackgroundColor(getResources().getColor(R.color.white));
				childTxts.get(i).setBackgroundColor(getResources().getColor(R.color.white));
				childTxts.get(i).setTextColor(getResources().getColor(R.color.red_text));
			} else {
				childImags.get(i).setVisibility(View.GONE);
				((ViewGroup) childTxts.get(i).getParent()).setBackgroundColor(getResources().getColor(R.color.bg_label));
				childTxts.get(i).setBackgroundColor(getResources().getColor(R.color.bg_label));
				childTxts.get(i).setTextColor(getResources().getColor(R.color.darker_grey_text));
			}
		}
	}

	/**
	 * Takes a one-based position: stores the zero-based postion, sets currentList, marks the tab,
	 * hides the left column and loads the channel, whose reply may show the left column again.
	 */
	private void changeTab(XCLivingData urlData,int postion) {
		this.postion = postion - 1;
		adapter.clearDatas();
		currentList = postion;
		changeTopTab(currentList-1);
		scIndexLayout.setVisibility(View.GONE);
		getChannelData(urlData);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// When the fragment becomes visible, the tab saved in postion is reopened; before the
		// ziliao reply topDatas is null and nothing happens.
		if(!hidden){
			if (topDatas != null) {
				changeTab(topDatas.get(postion),postion+ 1);
			}
		}
	}
}
