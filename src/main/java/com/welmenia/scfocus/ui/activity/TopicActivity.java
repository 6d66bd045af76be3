/*
 * Shows a pull-to-refresh list of topic channels loaded page by page as JSON over HTTP, and opens
 * a detail screen for a tapped entry. A pull-down reset (first fired from code in initView) goes
 * through initData to getListData with topicUrl. A pull-up asks for the next page by rewriting
 * that URL. Each successful response adds valid channels to channelDatas and advances currentPage.
 * pageAll and currentPage, shared between the callbacks, decide when paging stops.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.jiongbull.jlog.JLog;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseActivity;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.beans.XCLivingData;
import com.welmenia.scfocus.beans.XCLivingList;
import com.welmenia.scfocus.http.NetResponse;
import com.welmenia.scfocus.ui.adapter.SearchAdapter;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_topic)
public class TopicActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener{

    private SearchAdapter adapter;

    private String defaultUrl = com.welmenia.scfocus.application.ConstantHolder.server("http://203.0.113.10:2225/scfouces/scgc2/News/newschannel/zhuanti/list.json");
    private String topicUrl;
    /**
     * Starts at 1, so a pull-up before any response has set it is treated as having everything
     * loaded.
     */
    private int pageAll = 1;
    /**
     * Counts pages loaded since the last reset, and doubles as the suffix of the next page's URL.
     */
    private int currentPage = 0;

    private List<NewsData> datas = new ArrayList<>();
    /**
     * Holds channels from every page loaded so far; it is cleared only by initData and handed
     * whole to the adapter after each page.
     */
    private List<XCLivingData> channelDatas = new ArrayList<>();

    @ViewInject(R.id.titleLeftImg)
    ImageView titleLeftImg;
    @ViewInject(R.id.titleName)
    CustomFontTextView titleName;
    @ViewInject(R.id.titleRightLayout)
    LinearLayout titleRightLayout;
    @ViewInject(R.id.liveList)
    PullToRefreshListView topicList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null or empty when the launching intent has no such extra; initData then falls
        // back to defaultUrl.
        topicUrl = getIntent().getStringExtra("topicUrl");
        JLog.e("topicUrl-----------------------------" + topicUrl);
        initView();
    }

    void initView() {
        titleLeftImg.setImageResource(R.drawable.back);
        titleRightLayout.setVisibility(View.GONE);
        titleName.setText(R.string.topic);

        adapter = new SearchAdapter(this);

        topicList.setPullLoadEnabled(true);
        topicList.setScrollLoadEnabled(false);
        topicList.setOnRefreshListener(this);
        ListView mListView = topicList.getRefreshableView();
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setCacheColorHint(getResources().getColor(R.color.transparent));
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(adapter);

        // Ends any pending loading state, then starts a pull-down refresh from code, which reaches
        // onPullDownToRefresh and so makes the first request.
        setLastUpdateTimeFromCache(topicList, getClass().getSimpleName());
        topicList.onPullUpRefreshComplete();
        topicList.onPullDownRefreshComplete();
        topicList.doPullRefreshing(true, 200);
    }

    /**
     * Resets paging and both data holders before asking for the first page, so a pull-down never
     * mixes old and new entries.
     */
    void initData() {
        currentPage = 0;
        adapter.clearDatas();
        channelDatas.clear();

        // The fallback is written back into topicUrl, so later page URLs are built from the
        // default too.
        if (topicUrl == null || TextUtils.isEmpty(topicUrl)) {
            topicUrl = defaultUrl;
        }

        getListData(topicUrl);

    }

    private void getListData(String url) {
        // With no network nothing is requested and the loading indicator is stopped at once.
        if (!AndroidUtil.isNetworkConnected(this)) {
            toast(R.string.networkFail);
            topicList.onLoadFinish();
        } else {
            RequestParams params = new RequestParams(url);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResponse nr = getGson().fromJson(result, NetResponse.class);
                    if (nr != null && nr.isNetOk()) {
                        if (nr.getData() != null) {

                            XCLivingList topicData = getGson().fromJson(nr.getData(), new TypeToken<XCLivingList>() {
                            }.getType());
                            if (topicData != null) {
                                // pageAll is overwritten by every page's response, not only the
                                // first.
                                pageAll = topicData.getPageAll();
                                List<XCLivingData> xcLivingDatas = topicData.getChannel();
                                if (xcLivingDatas != null) {
                                    for (XCLivingData data : xcLivingDatas) {
                                        // Entries without a channelId are dropped, so the adapter
                                        // only gets channels that can be opened.
                                        if (data.getChannelId() != null && !TextUtils.isEmpty(data.getChannelId())) {
                                            channelDatas.add(data);
                                        }
                                    }
                                    topicList.onLoadFinish();
                                    // Advanced only when a channel list arrived; on any other
                                    // outcome currentPage stays put, so the next pull-up requests
                                    // the same page again.
                                    currentPage++;
                                    adapter.setDatas(channelDatas);
                                } else {
                                    topicList.onLoadFinish();
                                    toast("专题列表无数据");
                                }
                            } else {
                                topicList.onLoadFinish();
                            }
                        } else {
                            topicList.onLoadFinish();
                            toast(nr.getRsmsg());
                        }
                    } else {
                        // A null or not-ok response takes the same path as a transport error: the
                        // loader stops and the failure toast shows.
                        onError(null, false);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    topicList.onLoadFinish();
                    toast("获取专题信息失败");
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }


    /**
     * xUtils binds this handler to clicks on the title bar's left area, which closes the screen.
     */
    @Event(value = {R.id.titleLeftLayout}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftLayout:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With pageAll 3, the first load sets currentPage to 1, pull-ups fetch suffixes 1 and 2,
        // and at 3 this branch stops paging. A single-page result stops here even while
        // currentPage is 0.
        if (pageAll == 1 || currentPage == pageAll) {
            topicList.onLoadFinish();
            toast("已加载全部");
        } else {
            if (currentPage < pageAll) {
                // Every ".json" in the URL gets the page suffix, e.g. list.json becomes
                // list_1.json when currentPage is 1.
                String newUrl = topicUrl.replace(".json", "_" + currentPage + ".json");
                JLog.e("newUrl--------------------------" + newUrl);
                getListData(newUrl);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast relies on the adapter holding the XCLivingData list set in getListData.
        XCLivingData data = (XCLivingData) adapter.getItem(position);
        if (data.getChannelId() != null && !TextUtils.isEmpty(data.getChannelId())) {
            Intent intent = new Intent(this, TopicDetailActivity.class);
            // The detail screen gets the channel's URL under the key it reads; the id is only
            // checked, not passed on.
            intent.putExtra("topicDetailUrl", data.getChannelUrl());
            startActivity(intent);
        } else {
            toast("数据异常");
        }
    }

}
