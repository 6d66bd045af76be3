/*
 * Builds a home news feed in one sticky-header list from several separately fetched sections, and
 * drives pull-to-refresh, paging and a one-time guide over it. A refresh fetches channelUrl, then
 * the first channel's URL; the channel entries found there start the top-tab, banner, headline,
 * 24-hour and main-list requests by type. Each request registers a key in netings and removes it
 * when done, and once none remain loading stops and the guide may show. Results pass through
 * CacheUtils, then initAdapter inserts them into the shared newsDataList at set positions and
 * creates or refreshes the single HomeNewsAdapter2.
 */
package com.welmenia.scfocus.ui.fragment;

import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.appsdream.nestrefresh.base.AbsRefreshLayout;
import cn.appsdream.nestrefresh.base.OnPullListener;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseMainFragment;
import com.welmenia.scfocus.beans.NewsChannels;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.http.NetResponse;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.adapter.HomeNewsAdapter2;
import com.welmenia.scfocus.ui.adapter.IAutoLoadMore;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.ArraysUtils;
import com.welmenia.scfocus.utils.CacheUtils;
import com.welmenia.scfocus.utils.CustomToast;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.position.OnTopPosCallback;
import zhy.com.highlight.shape.IShapeClick;
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.view.IPrepareTipViewCallback;

/**
 * The layout comes from the ContentView annotation and is bound in onCreateView by
 * x.view().inject, which fills every ViewInject field; those fields are null before that call. The
 * fragment is its own listener for pulls, header clicks, scrolling, clicks and auto load-more.
 */
@ContentView(R.layout.fragment_news2)
public class NewsFragment2 extends BaseMainFragment implements OnPullListener, StickyListHeadersListView.OnHeaderClickListener,
        AbsListView.OnScrollListener, View.OnClickListener, IAutoLoadMore<NewsData>, CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {

    /**
     * One list holds every section; header id 2 is the one that headerClick and the guide collapse
     * and expand.
     */
    @ViewInject(R.id.news_sift)
    private ExpandableStickyListHeadersListView rListView;

    /**
     * Labels of the three top tabs, filled by getTopUrl for channel positions 0, 1 and 2.
     */
    @ViewInject(R.id.news_tab_1)
    private TextView tvTab1;
    @ViewInject(R.id.news_tab_2)
    private TextView tvTab2;
    @ViewInject(R.id.news_tab_3)
    private TextView tvTab3;
    /**
     * Clickable tab containers; each gets the loaded NewsData as its tag and a listener that opens
     * it through skipByChannelType.
     */
    @ViewInject(R.id.news_top_1)
    private ViewGroup vTop1;
    @ViewInject(R.id.news_top_2)
    private ViewGroup vTop2;
    @ViewInject(R.id.news_top_3)
    private ViewGroup vTop3;
    /**
     * Shown instead of the feed when channelUrl is null; a click asks MainActivity to reload
     * channel data.
     */
    @ViewInject(R.id.rl_empty)
    private View vEmpty;

    /**
     * Wraps the feed; onLoadFinish, refreshComplete and loadMoreComplete end its spinners.
     */
    @ViewInject(R.id.news_refresh)
    private CanRefreshLayout refreshLayout;
    /**
     * Collapsed by the delayed task in onResume and expanded again by onScrollStateChanged.
     */
    @ViewInject(R.id.appbar)
    private AppBarLayout barLayout;
    @ViewInject(R.id.news_tab)
    private View topView;
    @ViewInject(R.id.news_lay_base)
    private ViewGroup layBase;
    /**
     * Feed container, shown or hidden opposite vEmpty depending on channelUrl.
     */
    @ViewInject(R.id.can_content_view)
    private View coordinatorView;
    /**
     * Created by whichever initAdapter call first has data to show, then reused; onViewCreated
     * sets it to null so a new one is built.
     */
    private HomeNewsAdapter2 siftNewsAdapter;
    /**
     * The single list the adapter reads; every section is inserted into it, so the order and
     * positions of inserts decide what the user sees.
     */
    private List<NewsData> newsDataList; //list for main mData

    /**
     * Page index from the last main-list response, -1 before the first page; passed to
     * UrlUtils.getNextPageUrl for the next page.
     */
    private int siftPage = -1;

    /**
     * Section URLs by the keys below, kept so load-more can request the main list again.
     */
    private HashMap<String, String> urlMap = new HashMap<>();
    /**
     * Guide overlay built in showHighLight and advanced by the tip and shape click handlers.
     */
    private HighLight highLight;

    /**
     * Set by onResume after its delay; the next idle scroll state expands the app bar once and
     * clears it.
     */
    private boolean isNeedHidden = false;

    /**
     * Latest 24-hour block, cleared and refilled on each 24-hour response.
     */
    private ArrayList<NewsData> news24List;

    /**
     * Banner and headline items currently at the head of newsDataList. The 24-hour block goes
     * right after them.
     */
    private int headItemCount;

    /**
     * Keys of requests in flight: -2 top channel list, -3 top tab items, 0 banner and headline, 1
     * main list, 2 24-hour list. Banner and headline both use key 0. completMutilNeting deletes a
     * key and acts when the array is empty.
     */
    private SparseBooleanArray netings = new SparseBooleanArray();

    /**
     * Keys into urlMap; only NEWS_LIST is read back, by the two load-more paths.
     */
    private static final String BANNER = "banner";
    private static final String HEAD_LINE = "head_line";
    private static final String HOUR_24 = "hour_24";
    private static final String NEWS_LIST = "news_list";

    /**
     * Latest scroll state; -1 until the first onScrollStateChanged, which onScroll treats as not
     * idle.
     */
    private int scrollState = -1;

    /**
     * Version code written as guided_version_home when the guide's OK button is pressed.
     */
    private int curAppVersionCode;
    /**
     * Both guide flags are read and written only through the synchronized getOrSet helpers.
     */
    private boolean isGuideShowing;
    private boolean isNeedGuide;

    /**
     * Inflates the annotated layout and fills the ViewInject fields; every view field used later
     * depends on this call.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        JLog.e("url->" + channelUrl);
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With the -1 default, a version code that comes back as -1 fails the > 0 check below and
        // the guide stays off.
        curAppVersionCode = AndroidUtil.getVersionCode(getContext(), -1);
        // The guide is needed when the stored guided version is older than the current one: stored
        // 5 with current 6 gives true, stored 6 gives false, and the -1 default also gives true.
        int homeGuideVersion = (Integer) SharedPreferencesUtil.getParam(getContext(), "guided_version_home", -1);
        JLog.e("curAppVersionCode:" + curAppVersionCode + "  homeGuideVersion:" + homeGuideVersion);
        getOrSetNeedGuide(curAppVersionCode > 0 && homeGuideVersion < curAppVersionCode);

        rListView.setOnHeaderClickListener(this);

        // Without a channel URL nothing can load, so the empty view replaces the feed and acts as
        // a retry button.
        if (channelUrl == null) {
            coordinatorView.setVisibility(View.GONE);
            vEmpty.setVisibility(View.VISIBLE);
            vEmpty.setOnClickListener(this);
        } else {
            coordinatorView.setVisibility(View.VISIBLE);
            vEmpty.setVisibility(View.GONE);
            refreshLayout.setmIsCoo(true);
            refreshLayout.setOnRefreshListener(this);
            // Load-more through the refresh layout is turned off; paging comes from the adapter,
            // whose load-more listener is this fragment.
            refreshLayout.setLoadMoreEnabled(false);
            // Nested scrolling lets the list's scrolls reach the AppBarLayout; the method exists
            // from API 21.
            if (Build.VERSION.SDK_INT >= 21) {
                rListView.setNestedScrollingEnabled(true);
            }

            rListView.setDivider(null);
            rListView.setOnScrollListener(this);

            // A fresh list and no adapter, so the first initAdapter call after this refresh builds
            // a new adapter.
            newsDataList = new ArrayList<>();
            siftNewsAdapter = null;

            refreshLayout.autoRefresh();   // 弹出下拉刷新提示框，并执行刷新方法
        }
    }

    /**
     * Three seconds after each resume, on the UI thread, the bar is marked for expanding on the
     * next idle scroll and then collapsed if no guide is showing; if a guide is showing but no
     * longer needed, only the showing flag is cleared. getActivity() is checked because the
     * fragment may be detached by then.
     */
    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isNeedHidden = true;
                            if (!getOrSetGuideShowing(null)) {
                                if (barLayout != null)
                                    barLayout.setExpanded(false);
                            } else {
                                if (!getOrSetNeedGuide(null)) {
                                    getOrSetGuideShowing(false);
                                }
                            }

                        }
                    });
                }
            }
        }, 3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        JLog.e("bottom: " + refreshLayout.getBottom() + " view bottom:" + getView().getBottom());
    }

    /**
     * Banner auto-play is stopped before the view is torn down; with no adapter there is nothing
     * to stop.
     */
    @Override
    public void onDestroyView() {
        if (siftNewsAdapter != null) {
            siftNewsAdapter.stopBanner();
        } else {
            JLog.e("siftNewsAdapter is null");
        }
        super.onDestroyView();
    }

    /**
     * Passing null only reads the flag; a non-null value sets it first and is then returned.
     */
    private synchronized boolean getOrSetGuideShowing(Boolean b) {
        if (b != null) {
            isGuideShowing = b;
        }
        return isGuideShowing;
    }

    /**
     * Removes one finished request key; when none remain the refresh spinner ends and, if the
     * guide is still needed, it is shown 200 ms later. initAdapter also calls this with its item
     * type, so a key can be deleted before its request's onFinished; deleting an absent key does
     * nothing.
     */
    private void completMutilNeting(int type) {
        netings.delete(type);
        JLog.e("nettings size :" + netings.size());
        if (netings.size() == 0) {
            refreshLayout.onLoadFinish();
            if (getOrSetNeedGuide(null)) {
                rListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showHighLight();
                    }
                }, 200);
            }
        }
    }

    /**
     * Same read-or-set pattern as getOrSetGuideShowing.
     */
    private synchronized boolean getOrSetNeedGuide(Boolean b) {
        if (b != null) {
            isNeedGuide = b;
        }
        return isNeedGuide;
    }

    /**
     * Loads the section channel list and starts one request per recognised channel type; entries
     * without a channel id and unknown types are skipped. On an empty list, a failed response or
     * an error the refresh ends with nothing inserted.
     */
    private void getChannels(String url) {
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
            return;
        }
        x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NetResponse nr = getGson().fromJson(result, NetResponse.class);
                if (nr.isNetOk()) {
                    List<NewsChannels> lis = getGson().fromJson(nr.getData().getAsJsonArray("channel"), new TypeToken<List<NewsChannels>>() {
                    }.getType());
                    if (lis == null || lis.size() <= 0) {
                        refreshLayout.onLoadFinish();
                        return;
                    }
                    // Reset before dispatch: requestCount counts the banner, headline, 24-hour and
                    // main-list requests (types 4 to 7) and their responses count it down, so the
                    // no-argument initAdapter shows the list only once it is back at 0. Top
                    // channels (type 3) are not counted.
                    requestCount = 0;
                    if (newsDataList == null) {
                        newsDataList = new ArrayList<>();
                    }
                    // Cleared in place so an existing adapter keeps the same list object;
                    // headItemCount restarts so new head items go to the top.
                    newsDataList.clear();
                    headItemCount = 0;
                    for (int i = 0; i < lis.size(); i++) {
                        NewsChannels nc = lis.get(i);
                        if (nc.getChannelId() != null) {
                            // e.g. entries of types 3, 4 and 7 start the top-channel, banner and
                            // main-list requests and leave requestCount at 2.
                            switch (nc.getTpchanneltype()) {
                                case 3:
                                    getTopChannels(nc.getChannelUrl());
                                    break;
                                case 4:
                                    getBanner(nc.getChannelUrl());
                                    urlMap.put(BANNER, nc.getChannelUrl());
                                    requestCount++;
                                    break;
                                case 5:
                                    urlMap.put(HEAD_LINE, nc.getChannelUrl());
                                    getHeadline(nc.getChannelUrl());
                                    requestCount++;
                                    break;
                                case 6:
                                    urlMap.put(HOUR_24, nc.getChannelUrl());
                                    getHour24List(nc.getChannelUrl(), true);
                                    requestCount++;
                                    break;
                                case 7:
                                    urlMap.put(NEWS_LIST, nc.getChannelUrl());
                                    getSiftList(nc.getChannelUrl(), true);
                                    requestCount++;
                                    break;
                            }
                        }
                    }
                } else {
                    toastStr(nr.getRsmsg());
                    refreshLayout.onLoadFinish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                refreshLayout.onLoadFinish();
                if (ex != null) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * First step of a refresh: reads channelUrl and passes only the first channel's URL on to
     * getChannels. When offline or on failure the refresh spinner is ended here.
     */
    private void getNewsMainPage() {
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
            refreshLayout.onLoadFinish();
            return;
        }
        x.http().get(new RequestParams(channelUrl), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JLog.e(result);
                NetResponse nr = getGson().fromJson(result, NetResponse.class);
                if (nr != null && nr.isNetOk()) {
                    List<NewsChannels> list = getGson().fromJson(nr.getData().getAsJsonArray("channel"), new TypeToken<List<NewsChannels>>() {
                    }.getType());
                    if (list != null && !list.isEmpty()) {
                        getChannels(list.get(0).getChannelUrl());
                    }
                } else {
                    if (nr != null) {
                        toastStr(nr.getRsmsg());
                    }
                    // Reuses this callback's own onError with no exception to end the refresh; a
                    // null response skips the toast.
                    onError(null, false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                refreshLayout.onLoadFinish();
                if (ex != null) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Static, so one count is shared by every instance of this fragment; getChannels resets it and
     * sets its value.
     */
    static int requestCount = 0;

    /**
     * Fetches the top channel list and requests one item list per entry, passing its index; key -2
     * stays in netings until this response finishes.
     */
    private void getTopChannels(final String url) {
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
            return;
        }
        netings.put(-2, true);
        x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NetResponse nr = getGson().fromJson(result, NetResponse.class);
                if (nr.isNetOk()) {
                    List<NewsChannels> list = getGson().fromJson(nr.getData().getAsJsonArray("channel"), new TypeToken<List<NewsChannels>>() {
                    }.getType());
                    ArraysUtils.removeLastestEmptyItem(list);
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            NewsChannels nc = list.get(i);
                            // The index picks the tab: 0 to 2 fill the three tabs, later entries
                            // are fetched but not shown.
                            getTopUrl(i, nc.getChannelUrl());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex != null) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                completMutilNeting(-2);
            }
        });
    }

    /**
     * Only the first item of the cached list is used; it labels the tab at location and is opened
     * with skipByChannelType on click. Key -3 is shared by every tab request.
     */
    private void getTopUrl(final int location, String url) {
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
            return;
        }
        netings.put(-3, true);
        x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NetResponse nr = getGson().fromJson(result, NetResponse.class);
                if (nr.isNetOk()) {
                    List<NewsData> list = getGson().fromJson(nr.getData().getAsJsonArray("newsList"), new TypeToken<List<NewsData>>() {
                    }.getType());
                    ArraysUtils.removeLastestEmptyItem(list);
                    // The tab is filled inside this callback; a null or empty result, or a null
                    // first item, leaves the tab as it was.
                    CacheUtils.cacheForResultAsyc(list, new CacheUtils.CacheListCallBack<NewsData>() {
                        @Override
                        public void onCacheListFinished(final List<NewsData> newsDatas) {
                            if (newsDatas == null || newsDatas.isEmpty())
                                return;
                            final NewsData data = newsDatas.get(0);
                            if (data == null) {
                                return;
                            }

                            if (location == 0) {
                                vTop1.setTag(data);
                                tvTab1.setText(data.getChannelName());
                                vTop1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        skipByChannelType(data.getChannelTypeInt(), data, data.getChannelName());
                                    }
                                });
                            } else if (location == 1) {
                                vTop2.setTag(data);
                                tvTab2.setText(data.getChannelName());
                                vTop2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        skipByChannelType(data.getChannelTypeInt(), data, data.getChannelName());
                                    }
                                });
                            } else if (location == 2) {
                                vTop3.setTag(data);
                                tvTab3.setText(data.getChannelName());
                                vTop3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        skipByChannelType(data.getChannelTypeInt(), data, data.getChannelName());
                                    }
                                });
                            }
                        }
                    });

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                completMutilNeting(-3);
            }
        });

    }

    /**
     * Wraps all banner items into one NewsData with bannerList and news type "-1" set, then
     * inserts it at position 0 as item type 0, so it counts as a head item.
     */
    private void getBanner(String url) {
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
            return;
        }
        netings.put(0, true);
        x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JLog.e(result);
                NetResponse nr = getGson().fromJson(result, NetResponse.class);
                if (nr.isNetOk()) {
                    List<NewsData> list = getGson().fromJson(nr.getData().getAsJsonArray("newsList"), new TypeToken<List<NewsData>>() {
                    }.getType());

                    if (list != null && list.size() > 0) {
                        // Only the last item is checked: it is removed when null or without a news
                        // URL, e.g. 6 items with an empty last URL leave 5.
                        NewsData nd = list.get(list.size() - 1);
                        if (nd == null || TextUtils.isEmpty(nd.getNewsUrl())) {
                            list.remove(list.size() - 1);
                        }
                        CacheUtils.cacheForResultAsyc(list, new CacheUtils.CacheListCallBack<NewsData>() {
                            @Override
                            public void anotherFresh(NewsData data) {
                                data.setItemType(0);
                            }

                            @Override
                            public void onCacheListFinished(List<NewsData> newsDatas) {
                                NewsData newsData = new NewsData();
                                newsData.setBannerList((ArrayList) newsDatas);
                                newsData.setNewsType("-1");
                                // Position 0 keeps the banner first even if the headline was
                                // inserted earlier, pushing it to index 1; headItemCount then
                                // rises to count the banner.
                                initAdapter(0, 0, newsData);
                            }
                        });

                    }
                }
                // These run once the response has been handled, not after the cache callback.
                // The banner item is inserted later, when onCacheListFinished runs.
                requestCount--;
                initAdapter();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only requestCount is lowered here; key 0 is removed in onFinished.
                requestCount--;
                if (ex != null) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                JLog.e("banner finish");
                completMutilNeting(0);
            }
        });
    }

    /**
     * Requests one page of the main list: isFirstPage resets siftPage, otherwise the URL is
     * rewritten from siftPage. The adapter's loading flag is raised before the request and lowered
     * on failure or when initAdapter inserts the page, which keeps load-more calls from
     * overlapping.
     */
    private void getSiftList(String url, boolean isFirstPage) {
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
            return;
        }
        JLog.e("in sift");
        if (!isFirstPage) {
            url = UrlUtils.getNextPageUrl(url, siftPage);
        } else {
            siftPage = -1;
        }
        netings.put(1, true);
        setOrCheckSiftLoadMore(true);
        x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                final NetResponse nr = getGson().fromJson(result, NetResponse.class);
                if (nr.isNetOk()) {
                    // Kept so the next load-more passes it to UrlUtils.getNextPageUrl.
                    siftPage = nr.getPageIndex();
                    final List<NewsData> list = getGson().fromJson(nr.getData().getAsJsonArray("newsList"), new TypeToken<List<NewsData>>() {
                    }.getType());
                    removeNullItem(list);
                    for (NewsData data : list) {
                        data.setItemType(1);
                    }
                    CacheUtils.cacheForResultAsyc(list, new CacheUtils.CacheListCallBack<NewsData>() {
                        @Override
                        public void onCacheListFinished(List<NewsData> newsDatas) {
                            requestCount--;
                            // Integer.MAX_VALUE is clamped in initAdapter to the list size, so
                            // each page is appended at the end.
                            initAdapter(1, Integer.MAX_VALUE, newsDatas);
                            if (newsDatas != null && newsDatas.size() > 0) {
                                // More pages exist while the index is below the last one:
                                // pageIndex 0 of pageAll 3 gives true, pageIndex 2 gives false. An
                                // empty page leaves the flag as it was.
                                if (nr.getPageIndex() < nr.getPageAll() - 1) {
                                    siftNewsAdapter.setHasMore(true);
                                } else {
                                    siftNewsAdapter.setHasMore(false);
                                }
                            }
                        }
                    });
                } else {
                    setOrCheckSiftLoadMore(false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                requestCount--;
                setOrCheckSiftLoadMore(false);
                if (ex != null) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                JLog.e("sift finish");
                completMutilNeting(1);
            }
        });
    }

    /**
     * Two-step load: the first response only supplies a news URL in its first item, which is
     * fetched again with isFirstPage false; that second response is the block kept in news24List
     * and inserted into the feed.
     */
    private void getHour24List(String url, final boolean isFirstPage) {
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
            return;
        }
        netings.put(2, true);
        x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NetResponse nr = getGson().fromJson(result, NetResponse.class);
                if (nr.isNetOk()) {
                    List<NewsData> list = getGson().fromJson(nr.getData().getAsJsonArray("newsList"), new TypeToken<List<NewsData>>() {
                    }.getType());
                    removeNullItem(list);
                    if (isFirstPage) {
                        // the first page only points to the actual 24-hour list
                        if (list != null && !list.isEmpty()) {
                            getHour24List(list.get(0).getNewsUrl(), false);
                        }
                    } else {
                        for (NewsData data : list) {
                            data.setItemType(2);
                        }
                        CacheUtils.cacheForResultAsyc(list, new CacheUtils.CacheListCallBack<NewsData>() {
                            @Override
                            public void onCacheListFinished(List<NewsData> newsDatas) {
                                if(news24List == null){
                                    news24List = new ArrayList<>();
                                }
                                // news24List ends up holding only the latest block, whose first
                                // item is flagged first and whose first item from yesterday is
                                // tagged.
                                news24List.clear();
                                if (newsDatas != null && newsDatas.size() > 0) {
                                    newsDatas.get(0).setFirst(true);
                                    initYesterdayTag(newsDatas);
                                    news24List.addAll(newsDatas);
                                }

                                requestCount--;
                                // The 24-hour block is inserted right after the banner and
                                // headline items already in the list.
                                initAdapter(2, headItemCount, newsDatas);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                requestCount--;
                if (ex != null) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                JLog.e("24 finish");
                completMutilNeting(2);
            }
        });
    }

    /**
     * Headline section. Only the first item is used, inserted after the banner item if that is
     * already in the list.
     */
    private void getHeadline(String url) {
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
            return;
        }
        netings.put(0, true);
        x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NetResponse nr = getGson().fromJson(result, NetResponse.class);
                if (nr.isNetOk()) {
                    List<NewsData> list = getGson().fromJson(nr.getData().getAsJsonArray("newsList"), new TypeToken<List<NewsData>>() {
                    }.getType());
                    removeNullItem(list);
                    if (list != null && list.size() > 0) {
                        NewsData newsData = list.get(0);
                        newsData.setItemType(0);
                        CacheUtils.cacheForResultAsyc(list, new CacheUtils.CacheListCallBack<NewsData>() {
                            @Override
                            public void onCacheListFinished(List<NewsData> newsDatas) {
                                // headItemCount is read when this callback runs: with the banner
                                // already inserted it is 1 and the headline goes second, otherwise
                                // 0 and the banner later goes in front of it.
                                initAdapter(0, headItemCount, newsDatas.get(0));
                            }
                        });
                    }
                }
                // Counted down on every parsed response, even when no headline came back, so the
                // no-argument initAdapter can still reach 0.
                requestCount--;
                initAdapter();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                requestCount--;
                if (ex != null) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                JLog.e("headLine finish");
                completMutilNeting(0);
            }
        });
    }

    /**
     * Shows the list once requestCount reaches 0 by ending both spinners and creating or
     * refreshing the adapter; while requests remain it only logs. e.g. with three counted
     * requests, the first to return leaves 2 and nothing is shown yet.
     */
    private void initAdapter() {
        JLog.e("in only initAdapter");
        if (requestCount != 0) {
            Log.e("initAdapter", "requestCount:" + requestCount + " list size:" + newsDataList.size());
        } else {
            refreshLayout.loadMoreComplete();
            refreshLayout.refreshComplete();
            if (siftNewsAdapter == null) {
                siftNewsAdapter = new HomeNewsAdapter2(getActivity(), newsDataList);
                rListView.setAdapter(siftNewsAdapter);
            } else {
                siftNewsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Inserts one section into newsDataList: each item gets itemType, the netings key with the
     * same number is cleared, and type 1 also lowers the load-more flag. insertPos is clamped to
     * 0..size, so Integer.MAX_VALUE appends. A single NewsData goes in at that slot and type 0
     * raises headItemCount; a list goes in order from that slot. A null object or empty list
     * changes only the flags. Synchronized so inserts do not interleave.
     */
    private synchronized void initAdapter(int itemType, int insertPos, Object obj) {
        if (itemType == 1) {
            setOrCheckSiftLoadMore(false);
        }
        completMutilNeting(itemType);
        if (obj != null) {
            if (newsDataList == null) {
                newsDataList = new ArrayList<>();
            }
            if (insertPos < 0) {
                insertPos = 0;
            }
            if (insertPos >= newsDataList.size()) {
                insertPos = newsDataList.size();
            }

            if (obj instanceof NewsData) {
                NewsData data = (NewsData) obj;
                data.setItemType(itemType);
                newsDataList.add(insertPos, data);
                if (itemType == 0) headItemCount++;
            } else if (obj instanceof List) {
                // e.g. five 24-hour items with insertPos 2 end at indexes 2 to 6, and items
                // already from index 2 on shift down by five.
                List<NewsData> lis = (List<NewsData>) obj;
                if (lis.size() == 0) return;
                for (NewsData nd : lis) {
                    nd.setItemType(itemType);
                    newsDataList.add(insertPos, nd);
                    insertPos++;
                }
            }

            // The adapter built here also gets this fragment as its load-more listener.
            if (siftNewsAdapter == null) {
                siftNewsAdapter = new HomeNewsAdapter2(getActivity(), newsDataList);
                siftNewsAdapter.setLoadMoreListener(this);
                rListView.setAdapter(siftNewsAdapter);
            } else {
                siftNewsAdapter.notifyDataSetChanged();
            }
        }
    }

    private void remove24HourList() {
        newsDataList.removeAll(news24List);
        newsDataList.get(2).setFirst(true);
        if (siftNewsAdapter != null) {
            siftNewsAdapter.notifyDataSetChanged();
        }
    }

    private void add24HourList() {
        newsDataList.addAll(2, news24List);
        newsDataList.get(news24List.size() + 2).setFirst(false);
        if (siftNewsAdapter != null) {
            siftNewsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the state for onScroll. On reaching idle after onResume's delay has set isNeedHidden,
     * the app bar is expanded once and the flag cleared.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        this.scrollState = scrollState;
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && topView != null && isNeedHidden) {
            isNeedHidden = false;
            barLayout.setExpanded(true);
            JLog.e("expand bar " + barExpanded);
        }
    }

    /**
     * True while pages remain: pageIndex 1 with pageAll 2 gives false, pageIndex 0 gives true.
     */
    protected boolean isHasMoreData(NetResponse netResponse) {
        int pageAll = netResponse.getData().get("pageAll").getAsInt();
        int page = netResponse.getData().get("pageIndex").getAsInt();
        return page < pageAll - 1;
    }

    /**
     * Only the last item is checked, and removed when its news id is empty; null and empty lists
     * are left alone.
     */
    protected void removeNullItem(List<NewsData> list) {
        if (list != null && list.size() != 0 && TextUtils.isEmpty(list.get(list.size() - 1).getNewsid())) {
            list.remove(list.size() - 1);
        }
    }

    /**
     * Null only reads the adapter's loading flag; true or false sets it first. Before the adapter
     * exists nothing is set and false is returned, so load-more checks then always pass.
     */
    private synchronized boolean setOrCheckSiftLoadMore(Boolean isLoadMore) {
        boolean re = false;
        if (siftNewsAdapter != null) {
            if (isLoadMore != null) {
                siftNewsAdapter.setLoadingMore(isLoadMore);
            }
            re = siftNewsAdapter.isLoadingMore();
        }
        return re;
    }

    /**
     * First visible position recorded at the last idle scroll; barExpanded is true when the list
     * has since scrolled back above it.
     */
    private int lastScrollItem;
    private boolean barExpanded;

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // e.g. last idle position 10 and now 7 gives true; the snapshot moves only while idle, so
        // during a fling it stays at 10.
        barExpanded = firstVisibleItem < lastScrollItem;
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
            lastScrollItem = firstVisibleItem;
    }

    /**
     * Tags only the first item AndroidUtil.isYesterday accepts, then stops; later items from
     * yesterday are not tagged.
     */
    private void initYesterdayTag(List<NewsData> datas) {
        for (NewsData data : datas) {
            if (AndroidUtil.isYesterday(data.getPubTime())) {
                data.setYesterdayFirst(true);
                break;
            }
        }
    }

    /**
     * Only the empty view is handled; it asks MainActivity to load channel data again with the
     * arguments true and 0.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_empty:
                ((MainActivity) getActivity()).getChannelData(true, 0);
                break;
        }
    }

    /**
     * Runs only when the adapter holds the 24-hour header view. Three guide steps: two on that
     * header whose shape clicks go to guideShapeClick, and a last one with no anchor view whose OK
     * button prepareTipViewCallback wires. An exception while building the overlay is printed and
     * the guide is not marked showing.
     */
    private void showHighLight() {
        if (siftNewsAdapter != null && siftNewsAdapter.getHour24HeaderTemp() != null) {
            try {
                highLight = new HighLight(getActivity())
                        .autoRemove(false)
                        .intercept(true)
                        .enableNext()
                        //引导模拟移动
                        .addHighLight(siftNewsAdapter.getHour24HeaderTemp(), R.layout.guide_down,
                                new CustomTopPosCallback(), new RectLightShape().setShapeClick(guideShapeClick))
                        .addHighLight(siftNewsAdapter.getHour24HeaderTemp(), R.layout.guide_down_1,
                                new CustomTopPosCallback(), new RectLightShape().setShapeClick(guideShapeClick))
                        .addHighLight(null, R.layout.guide_font_select,
                                new OnTopPosCallback(), new RectLightShape());
                getOrSetGuideShowing(true);
                highLight.setPrepareTipViewCallback(prepareTipViewCallback);
                highLight.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the tip at index 2 gets a listener; its OK button ends the guide and stores the current
     * version, so the guide is needed again only after the version code rises.
     */
    private IPrepareTipViewCallback prepareTipViewCallback = new IPrepareTipViewCallback() {
        @Override
        public void onPrepareTipView(View v, int viewPos) {
            if (viewPos == 2) {
                v.findViewById(R.id.guide_guide_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        highLight.next();
                        getOrSetGuideShowing(false);
                        getOrSetNeedGuide(false);
                        SharedPreferencesUtil.setParams(getContext(),
                                "guided_version_home", curAppVersionCode);
                    }
                });
            }
        }
    };

    /**
     * Both refresh callbacks restart loading from getNewsMainPage.
     */
    @Override
    public void onRefresh(AbsRefreshLayout listLoader) {
        getNewsMainPage();
    }

    @Override
    public void onLoading(AbsRefreshLayout listLoader) {

    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
        headerClick(header, headerId);
        JLog.e("view size  height:" + rListView.getHeight());
    }

    /**
     * Only header id 2 toggles; other headers ignore clicks. The state is read back after the
     * toggle so the header view matches the list.
     */
    private void headerClick(View header, long headerId) {
        if (headerId == 2) {
            if (rListView.isHeaderCollapsed(headerId)) {
                rListView.expand(headerId);
            } else {
                rListView.collapse(headerId);
            }
            boolean iscollapsed = rListView.isHeaderCollapsed(headerId);
            siftNewsAdapter.setHeaderState(header, iscollapsed);
            JLog.e("after click iscollapsed:" + iscollapsed + "  headerId:" + headerId);
        }
    }

    /**
     * Shape 0 collapses header 2 and moves on after 100 ms; shape 1 expands it and moves on at
     * once; other shapes only advance. The header view is updated from the list's actual collapsed
     * state, and true is returned for every shape.
     */
    private IShapeClick guideShapeClick = new IShapeClick() {

        @Override
        public boolean onShapeClick(int shapPos) {
            JLog.e("shapPos:" + shapPos);
            if (shapPos == 0) {
                rListView.collapse(2);
                siftNewsAdapter.setHeaderState(siftNewsAdapter.getHour24HeaderTemp(), rListView.isHeaderCollapsed(2));
                rListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        highLight.next();
                    }
                }, 100);
            } else if (shapPos == 1) {
                rListView.expand(2);
                siftNewsAdapter.setHeaderState(siftNewsAdapter.getHour24HeaderTemp(), rListView.isHeaderCollapsed(2));
                highLight.next();
            } else {
                highLight.next();
            }
            return true;
        }
    };

    /**
     * Starts the next main-list page unless one is loading and counts it in requestCount; true is
     * returned either way.
     */
    @Override
    public boolean OnAutoLoadMore(BaseAdapter adapter, List<NewsData> datas) {
        if (!setOrCheckSiftLoadMore(null)) {
            getSiftList(urlMap.get(NEWS_LIST), false);
            requestCount++;
        }
        return true;
    }

    /**
     * Same check and request as OnAutoLoadMore, for the refresh layout's load-more callback, which
     * onViewCreated has disabled.
     */
    @Override
    public void onLoadMore() {
        if (!setOrCheckSiftLoadMore(null)) {
            getSiftList(urlMap.get(NEWS_LIST), false);
            requestCount++;
        }
    }

    @Override
    public void onRefresh() {
        JLog.e("");
        getNewsMainPage();
    }

    /**
     * Places the first two guide tips with left margin 40 and bottom margin equal to the
     * highlighted rectangle's height plus the given bottom margin and offset, e.g. a 120 px header
     * with margin 10 and offset 0 gives 130.
     */
    private class CustomTopPosCallback extends OnBaseCallback {
        @Override
        public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
            marginInfo.leftMargin = 40;
            marginInfo.bottomMargin = ((float) rectF.height()) + bottomMargin + offset;
        }
    }
}
