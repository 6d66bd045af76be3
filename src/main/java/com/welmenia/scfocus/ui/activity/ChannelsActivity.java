/*
 * Shows a paged, pull-to-refresh list of news items fetched as JSON from the news URL of the
 * NewsData passed in. A pull-down calls getList for the first page and a pull-up calls it for the
 * next one. The response's newsList array is parsed and handed to refreshNewsData or
 * refreshHour24Data, which fill the chosen adapter and store pageIndex and pageAll from the
 * response. onPullUpToRefresh compares those two before requesting more, and completeFresh ends
 * the refresh indicators after a response; tapping a row opens NewsDetailActivity with that item.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.jiongbull.jlog.JLog;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseActivity;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.http.NetResponse;
import com.welmenia.scfocus.ui.adapter.IAutoLoadMore;
import com.welmenia.scfocus.ui.adapter.NewsHour24Adapter;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.ArraysUtils;
import com.welmenia.scfocus.utils.UrlUtils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Paged news list for one channel, starting from data's news URL. isHour24 selects the
 * 24-hour list; an ordinary channel's list also uses NewsHour24Adapter, as the tree has no
 * other NewsData list adapter. Both adapters share the same paging state.
 */
@ContentView(R.layout.activity_channels)
public class ChannelsActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, IAutoLoadMore<NewsData>, AdapterView.OnItemClickListener, View.OnClickListener {

    @ViewInject(R.id.titleName)
    private CustomFontTextView title;
    @ViewInject(R.id.channel_list)
    private PullToRefreshListView listView;
    /**
     * Used only when isHour24 is false; in hour-24 mode it stays null, so the setLoadingMore calls
     * in getList and completeFresh are skipped.
     */
    private NewsHour24Adapter adapter;
    private NewsHour24Adapter hour24Adapter;

    //分页相关
    private int pageIndex = -1;
    /**
     * pageAll starts at 0 and pageIndex at -1, so a pull-up before any page arrives sees -1 >= -1
     * and reports no more.
     */
    private int pageAll;
    private boolean isHour24;

    private NewsData data;

    /**
     * EX_DATA must carry a NewsData, because onCreate dereferences it without a null check.
     */
    public static final String EX_DATA = "e_data";
    public static final String EX_TITLE = "e_title";
    public static final String EX_HOUR24 = "e_24hours";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        this.data = (NewsData) it.getSerializableExtra(EX_DATA);
        String titleText = it.getStringExtra(EX_TITLE);
        this.isHour24 = it.getBooleanExtra(EX_HOUR24, false);
        JLog.e(EX_DATA + "------------------------------------" + data.toString());
        JLog.e(EX_TITLE + "------------------------------------" + titleText);
        JLog.e(EX_HOUR24 + "------------------------------------" + isHour24);
        // The title falls back from EX_TITLE to the channel name, then to the news title; with no
        // EX_TITLE and an empty channel name, the news title is shown.
        if (TextUtils.isEmpty(titleText)) {
            if (TextUtils.isEmpty(data.getChannelName())) {
                titleText = data.getNewsTitle();
            } else {
                titleText = data.getChannelName();
            }
        }
        title.setText(titleText);
        ListView mListView = listView.getRefreshableView();
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        listView.setOnRefreshListener(this);
        listView.setPullLoadEnabled(true);
        listView.doPullRefreshing(true, 200);

        findViewById(R.id.titleLeftLayout).setOnClickListener(this);
        findViewById(R.id.titleLeftImg).setOnClickListener(this);
        listView.getRefreshableView().setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both title-bar views register this listener, so either one closes the screen.
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // The item comes from the AdapterView's current adapter, whichever of the two adapters is
        // attached.
        NewsData nd = (NewsData) adapterView.getAdapter().getItem(pos);
        Intent it = new Intent(this, NewsDetailActivity.class);
        it.putExtra("e_data", nd);
        startActivity(it);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-down always restarts from the base URL; isFirstPage true makes the refresh
        // methods clear the rows before adding the new page.
        getList(data.getNewsUrl(), true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With pageIndex 2 and pageAll 3, 2 >= 2 holds, so no request is made and the pull-up
        // indicator is closed.
        if (pageIndex >= pageAll - 1) {
            listView.onPullUpRefreshComplete();
            toast("没有更多了");
        } else {
            getList(data.getNewsUrl(), false);
        }
    }

    private void getList(String url, final boolean isFirstPage) {
        if (!AndroidUtil.isNetworkConnected(this)) {
            toast(R.string.networkFail);
            // Offline, no request is made and the list's loading state is ended at once.
            listView.onLoadFinish();
        } else {
            JLog.e("url->" + url + "  is first " + isFirstPage);
            if (TextUtils.isEmpty(url)) {
                completeFresh();
            } else {
                if (adapter != null) {
                    adapter.setLoadingMore(true);
                }
                //在这里处理分页
                if (!isFirstPage) {
                    // Pages after the first are addressed by handing the base URL and the last
                    // stored pageIndex to UrlUtils.getNextPageUrl.
                    url = UrlUtils.getNextPageUrl(url, pageIndex);
                    JLog.e("page url  " + url);
                }
                x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        NetResponse nr = getGson().fromJson(result, NetResponse.class);
                        JLog.e(nr + "");
                        // Only a response that NetResponse marks as ok is parsed further; every
                        // other outcome just ends the refresh.
                        if (nr.isNetOk()) {
                            //如果返回成功,解析数据
                            List<NewsData> list = getGson().fromJson(nr.getData().getAsJsonArray("newsList"), new TypeToken<List<NewsData>>() {
                            }.getType());
                            // Trimming runs before the size check, so a list left empty by it is
                            // treated as no data.
                            ArraysUtils.removeLastestEmptyItem(list);
                            if (list != null && list.size() > 0) {
                                completeFresh();
                                if (isHour24) {
                                    refreshHour24Data(list, nr, isFirstPage);
                                } else {
                                    refreshNewsData(list, nr, isFirstPage);
                                }
                            } else {
                                completeFresh();
                            }
                        } else {
                            completeFresh();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        if (ex != null) {
                            ex.printStackTrace();
                        }
                        completeFresh();
                    }

                    // onCancelled and onFinished do not call completeFresh; only onSuccess and
                    // onError end the refresh.
                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        }
    }

    /**
     * @param isFirstPage 是否是第一页
     */
    private void refreshNewsData(List<NewsData> lis, NetResponse nr, boolean isFirstPage) {
        // The first successful page creates and attaches the adapter with that page; later pages
        // append, and a first-page refresh clears the rows first.
        if (adapter == null) {
            adapter = new NewsHour24Adapter(this, lis);
            adapter.setLoadMoreListener(this);
            listView.getRefreshableView().setAdapter(adapter);
        } else {
            if (isFirstPage) {
                adapter.clean();
            }
            adapter.addDatas(lis);
        }
        // Paging state comes from the server; with pageIndex 0 and pageAll 1 this is the last
        // page, so has-more is turned off on both the adapter and the list.
        pageIndex = nr.getPageIndex();
        pageAll = nr.getPageAll();
        JLog.e("pageIndex :" + pageIndex + "  pageAll:" + pageAll);
        if (pageIndex >= pageAll - 1) {
            adapter.setHasMore(false);
            listView.setHasMoreData(false);
            JLog.e("check has more ");
        }
    }

    private void refreshHour24Data(List<NewsData> lis, NetResponse nr, boolean isFirstPage) {
        // Same flow as refreshNewsData, but on hour24Adapter.
        if (hour24Adapter == null) {
            hour24Adapter = new NewsHour24Adapter(this, lis);
            hour24Adapter.setLoadMoreListener(this);
            listView.getRefreshableView().setAdapter(hour24Adapter);
        } else {
            if (isFirstPage) {
                hour24Adapter.clean();
            }
            hour24Adapter.addDatas(lis);
        }
        pageIndex = nr.getPageIndex();
        pageAll = nr.getPageAll();
        JLog.e("pageIndex :" + pageIndex + "  pageAll:" + pageAll);
        if (pageIndex >= pageAll - 1) {
            hour24Adapter.setHasMore(false);
            listView.setHasMoreData(false);
            JLog.e("check has more ");
        }
    }

    private void completeFresh() {
        // Closes both pull directions because the caller may be ending either a pull-down or a
        // pull-up.
        listView.onPullUpRefreshComplete();
        listView.onPullDownRefreshComplete();
        if (adapter != null) {
            adapter.setLoadingMore(false);
        }
    }

    @Override
    public boolean OnAutoLoadMore(BaseAdapter adapter, List<NewsData> datas) {
        // Answers the adapter's load-more request by putting the list into its loading state, and
        // returns true on every call.
        listView.startLoading();
        return true;
    }
}
