/*
 * Shows a person's profile behind three tabs: basic details, a duty record text, and a paged
 * pull-to-refresh list of reports. Starting from the person_url intent extra, getData fetches JSON
 * through xUtils and picks how to parse the payload by a request code. Code 0 fills the header and
 * reads three channel URLs, then immediately chains to code 1 for basic details. Code 2 is fetched
 * the first time the duty tab is opened, and code 3 loads report pages that accumulate in
 * bdjDatas. The progress dialog started in onCreate is stopped when basic details arrive or on any
 * failure path. Tab clicks swap which content area is visible and which tab is highlighted.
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
import android.widget.ScrollView;

import com.google.gson.reflect.TypeToken;
import com.jiongbull.jlog.JLog;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseActivity;
import com.welmenia.scfocus.beans.LeaderData;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.beans.XCLivingList;
import com.welmenia.scfocus.http.NetResponse;
import com.welmenia.scfocus.ui.adapter.NewsAdapter;
import com.welmenia.scfocus.ui.adapter.holder.ITimeFormat;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.DataUtild;
import com.welmenia.scfocus.utils.GlideUtils;
import com.welmenia.scfocus.utils.SCFDateUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 人物详情界面
 */

@ContentView(R.layout.activity_person_detail)
public class PersonDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
    @ViewInject(R.id.titleLeftImg)
    private ImageView titleLeftImg;
    @ViewInject(R.id.headImage)
    ImageView headImage;
    @ViewInject(R.id.layout1)
    LinearLayout layout1;
    @ViewInject(R.id.layout2)
    ScrollView layout2;
    @ViewInject(R.id.text1)
    CustomFontTextView text1;
    @ViewInject(R.id.text2)
    CustomFontTextView text2;
    @ViewInject(R.id.text3)
    CustomFontTextView text3;
    @ViewInject(R.id.img1)
    ImageView img1;
    @ViewInject(R.id.img2)
    ImageView img2;
    @ViewInject(R.id.img3)
    ImageView img3;
    @ViewInject(R.id.reportList)
    PullToRefreshListView reportList;
    @ViewInject(R.id.personName)
    CustomFontTextView personName;
    @ViewInject(R.id.newsFrom)
    CustomFontTextView newsFrom;
    @ViewInject(R.id.personJob)
    CustomFontTextView personJob;
    @ViewInject(R.id.titleName)
    private CustomFontTextView titleName;
    @ViewInject(R.id.titleRightLayout)
    private LinearLayout titleRightLayout;
    @ViewInject(R.id.chineseName)
    CustomFontTextView chineseName;
    @ViewInject(R.id.birthday)
    CustomFontTextView birthday;
    @ViewInject(R.id.people)
    CustomFontTextView people;
    @ViewInject(R.id.degree)
    CustomFontTextView degree;
    @ViewInject(R.id.colleage)
    CustomFontTextView colleage;
    @ViewInject(R.id.jiguan)
    CustomFontTextView jiguan;
    @ViewInject(R.id.ruDangTime)
    CustomFontTextView ruDangTime;
    @ViewInject(R.id.experienceText)
    CustomFontTextView experienceText;

    /**
     * These three URLs are set only from the header response's channels 0, 1 and 2, and stay null
     * until that response has been handled.
     */
    private String url1; //个人资料
    private String url2; //履职情况
    private String url3; //报道集
    /**
     * Accumulates report items across pages. It is cleared only by a pull-down refresh and reused
     * when the report tab is reopened.
     */
    private List<NewsData> bdjDatas = new ArrayList<>();
    private NewsAdapter adapter;
    /**
     * Total report pages from the latest report response; it starts at 1, so pull-up is refused
     * before any page is known.
     */
    private int pageAll = 1;
    /**
     * Number of report pages received so far. It also selects the suffix for the next page URL and
     * is reset to 0 by a pull-down refresh.
     */
    private int currentPage = 0;
    private String personUrl;
    private NewsData topData;
    private LeaderData basicData;
    private NewsData experienceData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog stays up until basic details (request 1) are parsed or a failure or
        // no-network path stops it.
        startProgressDialog();
        // Seeds the whole request chain; every other URL comes from the response to this one.
        personUrl = getIntent().getStringExtra("person_url");
        initView();
        initData();
    }

    void initView() {
        titleName.setText(R.string.ziliao);
        titleLeftImg.setImageResource(R.drawable.back);
        titleRightLayout.setVisibility(View.GONE);
        // timeFormat is a field initializer, so it is already set when onCreate calls this even
        // though it is declared further down.
        adapter = new NewsAdapter(this).setHideChannel(true).setTimeFormat(timeFormat);
        // Pull-up loading is on but loading on scroll is off, so the next report page is requested
        // only by an explicit pull up.
        reportList.setPullLoadEnabled(true);
        reportList.setScrollLoadEnabled(false);
        reportList.setOnRefreshListener(this);
        ListView mListView = reportList.getRefreshableView();
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setCacheColorHint(getResources().getColor(R.color.transparent));
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(adapter);
        setLastUpdateTimeFromCache(reportList, this.getClass().getSimpleName());
        reportList.onPullUpRefreshComplete();
        reportList.onPullDownRefreshComplete();
    }

    void initData() {
        getData(personUrl, 0);
    }

    /**
     * The request argument is a code from 0 to 3 that chooses how the payload is parsed and which
     * views it fills. Without a network connection, loading and the dialog are ended at once and
     * nothing is sent.
     */
    private void getData(final String url, final int request) {
        if (!AndroidUtil.isNetworkConnected(this)) {
            toast(R.string.networkFail);
            reportList.onLoadFinish();
            stopProgressDialog();
        } else {
            x.http().get(new RequestParams(url), new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The outer NetResponse carries the status and message. Its data payload is
                    // parsed a second time by Gson into the type chosen by the request code.
                    NetResponse netResponse = getGson().fromJson(result, NetResponse.class);
                    if (netResponse != null) {
                        if (netResponse.isNetOk() && netResponse.getData() != null) {
                            JLog.e("request-----------------" + url + "-----------------" + request + "-----success");
                            switch (request) {
                                case 0:  //头部信息
                                    XCLivingList data = getGson().fromJson(netResponse.getData(), new TypeToken<XCLivingList>() {
                                    }.getType());
                                    if (data != null) {
                                        // The header uses only the first news item. refreshTop
                                        // runs even when there is none, and then leaves the header
                                        // views unchanged.
                                        if(data.getNewsList()!=null&&!data.getNewsList().isEmpty()&&data.getNewsList().get(0) != null){
                                            topData = data.getNewsList().get(0);
                                        }
                                        refreshTop();
                                        if (data.getChannel()!=null&&!data.getChannel().isEmpty()) {
                                            // Channel 0 feeds basic details, channel 1 the duty
                                            // record and channel 2 the reports. Only basic details
                                            // are fetched right away; the others wait for their
                                            // tabs.
                                            url1 = data.getChannel().get(0).getChannelUrl();
                                            url2 = data.getChannel().get(1).getChannelUrl();
                                            url3 = data.getChannel().get(2).getChannelUrl();
                                            getData(url1, 1);
                                        }
                                    }
                                    break;
                                case 1:  //详细信息
                                    // Basic details are the last step of the initial chain, so the
                                    // dialog is dismissed here.
                                    stopProgressDialog();
                                    basicData = getGson().fromJson(netResponse.getData(), new TypeToken<LeaderData>() {
                                    }.getType());
                                    refreshBasic();
                                    break;
                                case 2:  //履职情况
                                    experienceData = getGson().fromJson(netResponse.getData(), new TypeToken<NewsData>() {
                                    }.getType());
                                    refreshExperience();
                                    break;
                                case 3:  //报道集
                                    // The loading indicator is ended before parsing, so it stops
                                    // even when the page turns out empty.
                                    reportList.onLoadFinish();
                                    XCLivingList listDatas = getGson().fromJson(netResponse.getData(), new TypeToken<XCLivingList>() {
                                    }.getType());
                                    if (listDatas != null) {
                                        pageAll = listDatas.getPageAll();
                                        List<NewsData> newsDataList = listDatas.getNewsList();
                                        // The page is counted before the null check, so an empty
                                        // page still advances the URL suffix used by the next
                                        // pull-up.
                                        currentPage++;
                                        if (newsDataList != null) {
                                            for (NewsData newsData : newsDataList) {
                                                // Items without a news id are dropped; onItemClick
                                                // also rejects such items.
                                                if (newsData.getNewsid() != null && !TextUtils.isEmpty(newsData.getNewsid())) {
                                                    bdjDatas.add(newsData);
                                                }
                                            }
                                            if (!bdjDatas.isEmpty()) {
                                                // The adapter always receives the whole accumulated
                                                // list, not just the new page.
                                                adapter.setDatas(bdjDatas);
                                            } else {
                                                toast("暂无相关报道集信息");
                                            }
                                        } else {
                                            toast("暂无相关报道集信息");
                                        }
                                    } else {
                                        toast("暂无相关报道集信息");
                                    }
                                    break;
                            }
                        } else {
                            // A server-side failure shows the server's message and ends both the
                            // loading indicator and the dialog.
                            toast(netResponse.getRsmsg());
                            reportList.onLoadFinish();
                            stopProgressDialog();
                        }
                    } else {
                        // A response Gson could not turn into a NetResponse goes through the same
                        // cleanup as a network error.
                        onError(null, false);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // This callback can arrive after the views are gone, hence the null check.
                    if (reportList != null) {
                        reportList.onLoadFinish();
                    }
                    stopProgressDialog();
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }


    //赋值
    private void refreshTop() {
        if (topData != null) {
            // The image is loaded only for a non-empty URL, and each text field falls back to an
            // empty string when null.
            if (topData.getNewsImage() != null && !TextUtils.isEmpty(topData.getNewsImage())) {
                GlideUtils.loadImgWithSearchDef(this,topData.getNewsImage(), headImage);
            }
            personName.setText(topData.getNewsTitle() != null ? topData.getNewsTitle() : "");
            newsFrom.setText(topData.getDocSourceName() != null ? topData.getDocSourceName() : "");
            personJob.setText(topData.getSummary() != null ? topData.getSummary() : "");
        }
    }

    //赋值
    private void refreshBasic() {
        // Each missing detail is shown as an empty string, so old text is replaced rather than
        // kept.
        if (basicData != null) {
            chineseName.setText(basicData.getLeaderName() != null ? basicData.getLeaderName() : "");
            birthday.setText(basicData.getLeaderBirth() != null ? basicData.getLeaderBirth() : "");
            people.setText(basicData.getLeaderNation() != null ? basicData.getLeaderNation() : "");
            degree.setText(basicData.getLeaderDegree() != null ? basicData.getLeaderDegree() : "");
            colleage.setText(basicData.getLeaderSchool() != null ? basicData.getLeaderSchool() : "");
            jiguan.setText(basicData.getLeaderOrigin() != null ? basicData.getLeaderOrigin() : "");
            ruDangTime.setText(basicData.getLeaderRudang() != null ? basicData.getLeaderRudang() : "");
        }
    }

    //赋值
    private void refreshExperience() {
        if (experienceData != null) {
            experienceText.setText(experienceData.getNewsContent() != null ? experienceData.getNewsContent() : "");
        }
    }

    @Event(type = View.OnClickListener.class, value = {R.id.titleLeftLayout, R.id.layoutBasic, R.id.layoutExperience, R.id.layoutBDJ})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftLayout:
                finish();
                break;
            case R.id.layoutBasic: //个人资料
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                text1.setTextColor(getResources().getColor(R.color.red_text));
                text2.setTextColor(getResources().getColor(R.color.second_grey));
                text3.setTextColor(getResources().getColor(R.color.second_grey));
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                reportList.setVisibility(View.GONE);
                break;
            case R.id.layoutExperience://履职情况
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.GONE);
                text1.setTextColor(getResources().getColor(R.color.second_grey));
                text2.setTextColor(getResources().getColor(R.color.red_text));
                text3.setTextColor(getResources().getColor(R.color.second_grey));
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                reportList.setVisibility(View.GONE);
                // The duty record is fetched only until one response has been parsed, so later
                // visits reuse it.
                if (experienceData == null) {
                    getData(url2, 2);
                }
                break;
            case R.id.layoutBDJ:
                // The adapter is cleared first. On the first visit a pull-down refresh starts,
                // which loads page one through onPullDownToRefresh. Later visits show the cached
                // bdjDatas without a request.
                adapter.clearDatas();
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                reportList.setVisibility(View.VISIBLE);
                if (bdjDatas.isEmpty()) {
                    reportList.doPullRefreshing(true, 200L);
                } else {
                    adapter.setDatas(bdjDatas);
                }
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.VISIBLE);
                text1.setTextColor(getResources().getColor(R.color.second_grey));
                text2.setTextColor(getResources().getColor(R.color.second_grey));
                text3.setTextColor(getResources().getColor(R.color.red_text));
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-down starts over from the first page. If the header never supplied url3, the list
        // stays empty and no request is made.
        adapter.clearDatas();
        bdjDatas.clear();
        currentPage = 0;
        if(url3!=null) {
            getData(url3, 3);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Stops when there is only one page or every page has arrived. For example, with pageAll 3
        // and currentPage 3, it reports 已加载全部.
        if (pageAll == 1 || currentPage == pageAll) {
            reportList.onLoadFinish();
            toast("已加载全部");
            return;
        }
        if (currentPage < pageAll) {
            // The next page's URL is built by suffixing before .json. For example, after the first
            // page (currentPage 1), ".../list.json" becomes ".../list_1.json". String.replace
            // changes every occurrence of ".json" in the URL.
            String newUrl = url3.replace(".json", "_" + currentPage + ".json");
            getData(newUrl, 3);
        }
    }

    /**
     * Formats each report's publish time as year-month-day hour:minute for the report list.
     */
    private ITimeFormat timeFormat = new ITimeFormat() {
        @Override
        public String getFormatString(NewsData data) {
            return SCFDateUtils.getPubTimeFormat(data, "yyyy-MM-dd HH:mm");
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsData data = adapter.getItem(position);
        // Only items with a news id are opened; anything else shows 数据异常.
        if (data != null && data.getNewsid() != null) {
            Intent intent = DataUtild.skipByNewsType(this, data,-1,null);
            if(null!=intent){
                startActivity(intent);
            }
        } else {
            toast("数据异常");
        }
    }
}
