/*
 * Builds a news home feed inside a fragment: a refresh fetches channelUrl, follows its first
 * channel to a channel list, and fires one request per section (banner, headline, 24-hour list,
 * selected list, top tabs). Each section's items pass through CacheUtils and are inserted into the
 * shared newsDataList at positions kept by headItemCount, and one HomeNewsRecylerAdapter with
 * sticky headers shows that list. The netings keys and the static requestCount track outstanding
 * requests, and the refresh layout's indicators are finished as they run out. A highlight guide is
 * also built here, remembered per app version code in shared preferences.
 */
package com.welmenia.scfocus.ui.fragment;

import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import com.welmenia.scfocus.ui.adapter.HomeNewsRecylerAdapter;
import com.welmenia.scfocus.ui.adapter.IOn24HeaderShowed;
import com.welmenia.scfocus.ui.adapter.IRecylerAutoLoadMore;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.ArraysUtils;
import com.welmenia.scfocus.utils.CacheUtils;
import com.welmenia.scfocus.utils.CustomToast;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.utils.SwipeAppBarScrollListener;
import com.welmenia.scfocus.utils.UrlUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.position.OnTopPosCallback;
import zhy.com.highlight.shape.IShapeClick;
import zhy.com.highlight.shape.RectLightShape;
import zhy.com.highlight.util.ViewUtils;
import zhy.com.highlight.view.IPrepareTipViewCallback;

/**
 * Implements the refresh, scroll, click, sticky-header, auto-load and refresh-enable callbacks
 * itself, so the refresh layout, the sticky-header touch listener, the adapter's load-more hook
 * and the app-bar scroll listener all call back into this one object and its fields.
 */
@ContentView(R.layout.fragment_news4)
public class NewsFragment extends BaseMainFragment implements OnPullListener, AbsListView.OnScrollListener, View.OnClickListener,
        IOn24HeaderShowed ,CanRefreshLayout.OnRefreshListener, StickyRecyclerHeadersTouchListener.OnHeaderClickListener
        ,IRecylerAutoLoadMore<NewsData> ,SwipeAppBarScrollListener.OnRefreshChangeEnable<CanRefreshLayout>{
    /**
     * Keys into urlMap, which keeps the URL each section was loaded from; of these only NEWS_LIST
     * is read back, to request later pages of the selected list.
     */
    private static final String BANNER = "banner";
    private static final String HEAD_LINE = "head_line";
    private static final String HOUR_24 = "hour_24";
    private static final String NEWS_LIST = "news_list";
    /**
     * Static, so one count is shared by all instances of this fragment. getChannels resets it and
     * adds one per section started (types 7, 5, 6 and 4; the tab type 3 is not counted), each
     * section subtracts one when done or failed, and a load-more adds one. Example: a channel list
     * with types 7, 5, 6 and 4 sets it to 4, and initAdapter() finishes the refresh only once it
     * is back at 0.
     */
    static int requestCount = 0;
    @ViewInject(R.id.appbar)
    private AppBarLayout barLayout;
    @ViewInject(R.id.news_refresh)
    private CanRefreshLayout refreshLayout;
    /**
     * The 24-hour items last loaded, kept apart from newsDataList so remove24HourList and
     * add24HourList can take the block out and put the same objects back.
     */
    private ArrayList<NewsData> news24List;
    /**
     * Banner and headline items currently at the head of newsDataList. The twenty-four hour block
     * goes right after them.
     */
    private int headItemCount;
    @ViewInject(R.id.news_sift)
    private RecyclerView rListView;

    @ViewInject(R.id.news_tab)
    private View topView;
    @ViewInject(R.id.news_tab_1)
    private TextView tvTab1;
    @ViewInject(R.id.news_tab_2)
    private TextView tvTab2;
    @ViewInject(R.id.news_tab_3)
    private TextView tvTab3;
    private HomeNewsRecylerAdapter siftNewsAdapter;
    @ViewInject(R.id.news_top_1)
    private ViewGroup vTop1;
    @ViewInject(R.id.news_top_2)
    private ViewGroup vTop2;
    @ViewInject(R.id.news_top_3)
    private ViewGroup vTop3;
    @ViewInject(R.id.news_lay_base)
    private ViewGroup layBase;
    @ViewInject(R.id.news_lay_front)
    private ViewGroup layFront;
    @ViewInject(R.id.rl_empty)
    private View vEmpty;
    /**
     * True after remove24HourList, false after add24HourList and at the start of each main-page
     * fetch.
     */
    private boolean is24Collapsed;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        JLog.e("url->" + channelUrl);
        return x.view().inject(this,inflater,container);
    }

    /**
     * Page index last reported by the selected-list response; -1 until the first page arrives and
     * again whenever a first page is requested. getSiftList passes it to UrlUtils.getNextPageUrl
     * for later pages.
     */
    private int siftPage = -1;
    private HashMap<String, String> urlMap = new HashMap<>();
    private boolean isGuideShowing;
    /**
     * Set by onResume's delayed task and cleared when a scroll expands the app bar;
     * onScrollStateChanged clears it on idle only while it is set.
     */
    private boolean isNeedHidden = false;
    /**
     * Kinds of request in flight, keyed -3 for top-tab items, -2 for the top-tab channel list, 0
     * for banner and headline, 1 for the selected list and 2 for the 24-hour list. A put on a key
     * already present still leaves one entry, so requests sharing a key share it;
     * completMutilNeting deletes a key and finishes the refresh layout's loading once none remain.
     */
    private SparseBooleanArray netings = new SparseBooleanArray();
    /**
     * Whether the highlight guide still has to be shown for this app version; read and written
     * only through getOrSetNeedGuide.
     */
    private boolean isNeedGuide;

    @ViewInject(R.id.can_content_view)
    private View coordinatorView;

    /**
     * Sets up the list and refresh controls, then starts the first load. The
     * SwipeAppBarScrollListener is added before the channelUrl check, so it is present even in the
     * empty state; recylerScrollListener and the refresh listener are added only when there is a
     * URL.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        curAppVersionCode = AndroidUtil.getVersionCode(getContext(),-1);
        int homeGuideVersion = (int) SharedPreferencesUtil.getParam(getContext(), "guided_version_home",-1);
        JLog.e("curAppVersionCode:"+curAppVersionCode+"  homeGuideVersion:"+homeGuideVersion);
        // The guide is needed when the version code was read (above 0) and the stored guided
        // version is lower. Example: current 12 with nothing stored (-1) gives true; stored 12
        // gives false, since 12 < 12 fails.
        getOrSetNeedGuide( curAppVersionCode > 0 && homeGuideVersion < curAppVersionCode  );
        rListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        rListView.addOnScrollListener(new com.welmenia.scfocus.utils.SwipeAppBarScrollListener<>(barLayout,refreshLayout,rListView)
                .setRefreshChangeEnable(this) );

        // With no channel URL there is nothing to fetch: the content area is hidden, and tapping
        // the empty view asks MainActivity to reload channel data through onClick.
        if ( channelUrl == null ){
            coordinatorView.setVisibility(View.GONE);
            vEmpty.setVisibility(View.VISIBLE);
            vEmpty.setOnClickListener(this);
            return;
        }else{
            coordinatorView.setVisibility(View.VISIBLE);
            vEmpty.setVisibility(View.GONE);
        }
        refreshLayout.setmIsCoo(true);
        refreshLayout.setOnRefreshListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            rListView.setNestedScrollingEnabled(true);
        }
        rListView.addOnScrollListener(recylerScrollListener);
        // A fresh list and a null adapter make the first initAdapter call build a new adapter over
        // the new list instead of notifying an old one.
        newsDataList = new ArrayList<>();
        siftNewsAdapter = null;
        // Starts a refresh on the layout; the refresh listener set above is this fragment, whose
        // onRefresh calls getNewsMainPage.
        refreshLayout.autoRefresh();
    }


    /**
     * Waits three seconds, then on the UI thread arms isNeedHidden and either expands the app bar
     * (no guide showing) or drops the showing flag when the guide is no longer needed. getActivity
     * is checked because the fragment may have been detached during the delay.
     */
    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if ( getActivity() != null ){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isNeedHidden = true;
                            if (!getOrSetGuideShowing(null)){

                                if ( barLayout != null ){
                                    barLayout.setExpanded(true);
                                }
                            }else {
                                if ( !getOrSetNeedGuide(null) ){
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

        JLog.e("bottom: "+refreshLayout.getBottom() + " view bottom:"+getView().getBottom());
    }

    @Override
    public void onDestroyView() {
        // Stops the adapter's banner before the views go; the adapter is still null when nothing
        // has been inserted yet, for example when channelUrl was null.
        if ( siftNewsAdapter != null ){
            siftNewsAdapter.stopBanner();
        }else {
            JLog.e("siftNewsAdapter is null");
        }
        super.onDestroyView();
    }

    /**
     * Reads the flag when passed null, otherwise stores the value first and returns it.
     * Synchronized on the fragment, like getOrSetNeedGuide, both initAdapter overload with
     * arguments and setOrCheckSiftLoadMore, so they share one lock.
     */
    private synchronized boolean getOrSetGuideShowing( Boolean b){
        if ( b != null )
        isGuideShowing = b;
        return isGuideShowing;
    }

    /**
     * Marks one request kind finished. Deleting an absent key changes nothing, and onLoadFinish
     * runs on every call that leaves the array empty.
     */
    private void completMutilNeting(int type) {
        netings.delete(type);

        JLog.e("nettings size :"+netings.size());
        if (netings.size() == 0) {
            refreshLayout.onLoadFinish();
        }
    }

    /**取新闻第一页信息*/
    private void getNewsMainPage() {
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
            refreshLayout.onLoadFinish();
        } else {
            is24Collapsed = false;
            RequestParams params = new RequestParams(channelUrl);
            x.http().get(params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    JLog.e(result);
                    NetResponse nr = getGson().fromJson(result, NetResponse.class);
                    if (nr != null && nr.isNetOk()) {
                        List<NewsChannels> list = getGson().fromJson(nr.getData().getAsJsonArray("channel"), new TypeToken<List<NewsChannels>>() {
                        }.getType());
                        if (list != null) getChannels(list.get(0).getChannelUrl());
                    } else {
                        toastStr(nr.getRsmsg());
                        // Reuses the error path to end loading; the null throwable skips the stack
                        // trace.
                        this.onError(null, false);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    refreshLayout.onLoadFinish();
                    if (ex != null)
                        ex.printStackTrace();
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

    private synchronized boolean getOrSetNeedGuide(Boolean b) {
        if ( b != null )
            isNeedGuide = b;
        return isNeedGuide;
    }

    /**获取频道列表，并按频道类型分别请求*/
    private void getChannels(String url) {
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
        } else {
            RequestParams params = new RequestParams(url);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResponse nr = getGson().fromJson(result, NetResponse.class);
                    if (nr.isNetOk()) {
                        List<NewsChannels> lis = getGson().fromJson(nr.getData().getAsJsonArray("channel"), new TypeToken<List<NewsChannels>>() {
                        }.getType());
                        if (lis != null && lis.size() > 0) {
                            requestCount = 0;
                            if (newsDataList == null ){
                                newsDataList = new ArrayList<>();
                            }
                            newsDataList.clear();
                            headItemCount = 0;
                            NewsChannels nc;
                            for (int i = 0; i < lis.size(); i++) {
                                nc = lis.get(i);
                                // Entries without a channel id are skipped before their type is
                                // looked at.
                                if ( nc.getChannelId() == null ) continue;
                                switch (nc.getTpchanneltype()) {
                                    case 7://精选
                                        urlMap.put(NEWS_LIST, nc.getChannelUrl());
                                        getSiftList(nc.getChannelUrl(), true);
                                        requestCount++;
                                        break;
                                    case 5://头条
                                        urlMap.put(HEAD_LINE, nc.getChannelUrl());
                                        getHeadline(nc.getChannelUrl());
                                        requestCount++;
                                        break;
                                    case 6://24小时
                                        urlMap.put(HOUR_24, nc.getChannelUrl());
                                        getHour24List(nc.getChannelUrl(), true);
                                        requestCount++;
                                        break;
                                    case 4://banner
                                        getBanner(nc.getChannelUrl());
                                        urlMap.put(BANNER, nc.getChannelUrl());
                                        requestCount++;
                                        break;
                                    case 3://Tabhead
                                        getTopChannels(nc.getChannelUrl());
                                        // Top tabs are tracked only by netings keys -2 and -3, not
                                        // by requestCount, so they never hold back initAdapter().
                                        break;
                                }
                            }
                        } else {
                            refreshLayout.onLoadFinish();
                        }
                    } else {
                        toastStr(nr.getRsmsg());
                        refreshLayout.onLoadFinish();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    refreshLayout.onLoadFinish();
                    if (ex != null)
                        ex.printStackTrace();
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
     * Loads the top-tab channel list under netings key -2 and hands each entry's URL to getTopUrl
     * with its index, which picks the tab slot. onFinished clears -2; a not-ok response or an
     * error leaves the tabs as they were.
     */
    private void getTopChannels(String url) {
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
        } else {
            netings.put(-2 ,true);
            RequestParams params = new RequestParams(url);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResponse nr = getGson().fromJson(result, NetResponse.class);
                    if (nr.isNetOk()) {
                        List<NewsChannels> lis = getGson().fromJson(nr.getData().getAsJsonArray("channel"), new TypeToken<List<NewsChannels>>() {
                        }.getType());
                        ArraysUtils.removeLastestEmptyItem(lis);
                        if (lis != null && lis.size() > 0) {
                            NewsChannels nc;

                            for (int i=0; i< lis.size(); i++){
                                nc = lis.get(i);
                                getTopUrl(i , nc.getChannelUrl());
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (ex != null)
                        ex.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    completMutilNeting(-2);
                }
            });
        }
    }

    /**
     * Fills one of three top tabs from the first cached item of the given URL: location 0, 1 and 2
     * map to vTop1/tvTab1, vTop2/tvTab2 and vTop3/tvTab3, and any other index is ignored. The tab
     * gets the item as its tag, the item's channel name as text, and a click that calls
     * skipByChannelType with the item's channel type, the item and its name. Every call shares
     * netings key -3.
     */
    private void getTopUrl(int location ,String url){
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
        } else {
            netings.put(-3 ,true);
            RequestParams params = new RequestParams(url);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResponse nr = getGson().fromJson(result, NetResponse.class);
                    if (nr.isNetOk()) {
                        List<NewsData> list = getGson().fromJson( nr.getData().getAsJsonArray("newsList"), new TypeToken<List<NewsData>>(){}.getType() );
                        ArraysUtils.removeLastestEmptyItem(list);
                        // The tab is filled from the list CacheUtils hands back, not from the
                        // parsed list; a null or empty result leaves the tab unchanged.
                        CacheUtils.cacheForResultAsyc(list, new CacheUtils.CacheListCallBack<NewsData>() {
                            @Override
                            public void onCacheListFinished(List<NewsData> newsDatas) {
                                if ( newsDatas != null && !newsDatas.isEmpty() ){
                                    NewsData data = newsDatas.get(0);
                                    if ( data != null ){
                                        if ( location == 0 ){
                                            vTop1.setTag(data);
                                            tvTab1.setText(data.getChannelName());
                                            vTop1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    skipByChannelType(data.getChannelTypeInt(), data,data.getChannelName() );

                                                }
                                            });
                                        }else if ( location == 1 ){
                                            vTop2.setTag(data);
                                            tvTab2.setText(data.getChannelName());
                                            vTop2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    skipByChannelType(data.getChannelTypeInt(),data,data.getChannelName());
                                                }
                                            });
                                        }else if ( location == 2 ){
                                            vTop3.setTag(data);
                                            tvTab3.setText(data.getChannelName());
                                            vTop3.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    skipByChannelType(data.getChannelTypeInt(), data,data.getChannelName());
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    completMutilNeting(-3 );
                }
            });
        }
    }

    /**取Banner数据*/
    private void getBanner(String url) {
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
        } else {
            netings.put( 0 , true);
            RequestParams params = new RequestParams(url);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    JLog.e(result);
                    NetResponse nr = getGson().fromJson(result, NetResponse.class);
                    if (nr.isNetOk()) {
                        List<NewsData> list = getGson().fromJson(nr.getData().getAsJsonArray("newsList"), new TypeToken<List<NewsData>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            //移除一条空数据
                            NewsData nd = list.get(list.size() - 1);
                            if (nd == null || TextUtils.isEmpty(nd.getNewsUrl())) {
                                list.remove(list.size() - 1);
                            }

                            CacheUtils.cacheForResultAsyc(list , new CacheUtils.CacheListCallBack<NewsData>() {

                                @Override
                                public void anotherFresh(NewsData data) {
                                    data.setItemType( 0);
                                }

                                @Override
                                public void onCacheListFinished(List<NewsData> newsDatas) {
                                    NewsData newsData = new NewsData();
                                    // The cast needs CacheUtils to hand back an ArrayList.
                                    newsData.setBannerList((ArrayList<NewsData>) newsDatas);
                                    newsData.setNewsType("-1");
                                    initAdapter(0, 0, newsData);
                                }
                            });

                        }
                    }
                    // Runs once the response has been handled, without waiting for the cache
                    // callback.
                    requestCount--;
                    initAdapter();

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Failure still subtracts one so the other sections can bring the count to
                    // zero.
                    requestCount--;
                    if (ex != null)
                        ex.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    JLog.e("banner finish");
                    completMutilNeting(0);
                }
            });
        }
    }

    /**
     * 取精选列表
     *
     * @param url
     * @param isFirstPage
     */
    private void getSiftList(String url, final boolean isFirstPage) {
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
        } else {
            JLog.e("in sift");
            if (!isFirstPage) {
                url = UrlUtils.getNextPageUrl(url, siftPage);
            } else {
                siftPage = -1;
            }
            netings.put(1, true);
            setOrCheckSiftLoadMore(true);
            RequestParams params = new RequestParams(url);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    final NetResponse nr = getGson().fromJson(result, NetResponse.class);
                    if (nr.isNetOk()) {
                        siftPage = nr.getPageIndex();
                        List<NewsData> list = getGson().fromJson(nr.getData().getAsJsonArray("newsList"), new TypeToken<List<NewsData>>() {
                        }.getType());
                        // Drops a trailing item with no news id, then tags the rest as type 1 so
                        // initAdapter and the adapter treat them as selected items.
                        removeNullItem(list);
                        for (NewsData data :
                                list) {
                            data.setItemType(1);
                        }

                        CacheUtils.cacheForResultAsyc(list, new CacheUtils.CacheListCallBack<NewsData>() {
                            @Override
                            public void onCacheListFinished(List<NewsData> newsDatas) {
                                requestCount--;
                                // Integer.MAX_VALUE is clamped to the list size in initAdapter, so
                                // pages are appended at the end, after the head items and the
                                // 24-hour block.
                                initAdapter(1, Integer.MAX_VALUE, newsDatas);

                                if (newsDatas != null && newsDatas.size() > 0) {
                                    // Pages are counted from 0: with pageAll 3, pageIndex 0 or 1
                                    // leaves more to load and pageIndex 2 is the last. The adapter
                                    // exists here because initAdapter has just built it for a
                                    // non-empty list; an empty page leaves hasMore as it was.
                                    if (nr.getPageIndex() < nr.getPageAll() - 1) {
                                        siftNewsAdapter.setHasMore(true);
                                    } else {
                                        siftNewsAdapter.setHasMore(false);
                                    }
                                }

                            }
                        });

                    } else {
                        // A not-ok response only clears the loading-more flag, so the next
                        // auto-load can try again.
                        setOrCheckSiftLoadMore(false);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    requestCount--;
                    setOrCheckSiftLoadMore(false);
                    if (ex != null)
                        ex.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    JLog.e("sift finish");
                    completMutilNeting(1);
                }
            });
        }
    }

    /**
     * 取二十四小时列表
     *
     * @param url
     * @param isFirstPage
     */
    private void getHour24List(String url, final boolean isFirstPage) {
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
        } else {
            netings.put(2 , true);
            RequestParams params = new RequestParams(url);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResponse nr = getGson().fromJson(result, NetResponse.class);
                    if (nr.isNetOk()) {

                        List<NewsData> list = getGson().fromJson(nr.getData().getAsJsonArray("newsList"), new TypeToken<List<NewsData>>() {
                        }.getType());
                        removeNullItem(list);

                        if (isFirstPage) {
                            if (list != null && !list.isEmpty()) {
                                getHour24List(list.get(0).getNewsUrl(), false);
                            }
                        } else {
                            for (NewsData data :
                                    list) {
                                data.setItemType(2);
                            }

                            CacheUtils.cacheForResultAsyc(list, new CacheUtils.CacheListCallBack<NewsData>() {

                                @Override
                                public void onCacheListFinished(List<NewsData> newsDatas) {


                                    // news24List is replaced by the new block each time; its first
                                    // item gets the first flag and at most one item the yesterday
                                    // flag.
                                    if (news24List == null) news24List = new ArrayList<>();
                                    news24List.clear();
                                    if (newsDatas != null && newsDatas.size() > 0) {
                                        newsDatas.get(0).setFirst(true);
                                        initYesterdayTag(newsDatas);
                                        news24List.addAll(newsDatas);
                                    }

                                    // A fresh block starts expanded in the adapter.
                                    if (siftNewsAdapter != null) siftNewsAdapter.setCollapse24(false);

                                    requestCount--;
                                    // The block goes in right after the banner and headline
                                    // items already in the list, where add24HourList and
                                    // remove24HourList also put it.
                                    initAdapter(2, headItemCount, newsDatas);

                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    requestCount--;
                    if (ex != null)
                        ex.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    JLog.e("24 finish");
                    completMutilNeting(2);
                }
            });
        }
    }

    /**
     * 取头条
     *
     * @param url
     */
    private void getHeadline(String url) {
        if (!AndroidUtil.isNetworkConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.networkFail);
        } else {
            netings.put(0, true);
            RequestParams params = new RequestParams(url);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResponse nr = getGson().fromJson(result, NetResponse.class);
                    if (nr.isNetOk()) {
                        List<NewsData> list = getGson().fromJson(nr.getData().getAsJsonArray("newsList"), new TypeToken<List<NewsData>>() {
                        }.getType());
                        removeNullItem(list);
                        if (list != null && list.size() > 0) {
                            // Only the first item is used; the first entry of the cached list
                            // goes after the banner if that is already in the list.
                            final NewsData newsData = list.get(0);
                            newsData.setItemType(0);

                            CacheUtils.cacheForResultAsyc(list, new CacheUtils.CacheListCallBack<NewsData>() {
                                @Override
                                public void onCacheListFinished(List<NewsData> newsDatas) {
                                    initAdapter(0, headItemCount, newsDatas.get(0));
                                }
                            });

                        }
                    }

                    requestCount--;
                    initAdapter();

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    requestCount--;
                    if (ex != null)
                        ex.printStackTrace();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    JLog.e("headLine finish");
                    completMutilNeting(0);
                }
            });
        }
    }


    /**
     * Reads pageAll and pageIndex from the response data; indexes start at 0, so pageAll 3 with
     * pageIndex 1 gives true and with pageIndex 2 gives false. Both members must be present, since
     * Gson's get returns null for a missing one.
     */
    protected boolean isHasMoreData(NetResponse netResponse) {
        int pageAll = netResponse.getData().get("pageAll").getAsInt();
        int page = netResponse.getData().get("pageIndex").getAsInt();
        return page < pageAll - 1;
    }

    /**
     * Checks only the last item and removes it when its news id is empty; earlier items are never
     * examined. A null or empty list is left alone.
     */
    protected void removeNullItem(List<NewsData> list) {
        if (list != null && list.size() != 0 && TextUtils.isEmpty(list.get(list.size() - 1).getNewsid())) {
            list.remove(list.size() - 1);
        }
    }

    /**
     * 1 用来检查是否在正在加载更多，2 用来设置是否在加载更多
     *
     * @param isLoadMore 若不为null ，则设置siftAdapter的值
     * @return 当前是否在加载更多，adapter为空时返回false
     */
    private synchronized boolean setOrCheckSiftLoadMore(Boolean isLoadMore) {
        boolean re = false;
        if (siftNewsAdapter != null) {
            if (isLoadMore != null) siftNewsAdapter.setLoadingMore(isLoadMore);
            re = siftNewsAdapter.isLoadingMore();
        }

        return re;
    }

    /**
     * The one list every section inserts into: head items (banner, headline) first at [0,
     * headItemCount), then the 24-hour block, then selected items appended at the end. The adapter
     * is built over it.
     */
    private List<NewsData> newsDataList;
    private StickyRecyclerHeadersDecoration headersDecor;
    /**
     * The guide last built; the shape-click and tip callbacks advance it with next().
     */
    private HighLight highLight;
    /**
     * Version code read in onViewCreated; stored as the guided version when the guide is
     * confirmed.
     */
    private int curAppVersionCode;

    /**Adapter填充数据，将obj插入到insertPos处
     *
     * @param itemType 0是banner或头条，1是精选，2是24小时
     * @param insertPos 插入位置
     * @param obj 单条NewsData或NewsData列表
     */
    private synchronized void initAdapter(int itemType,int insertPos , Object obj) {
        JLog.e("in paragm  initAdapter ");
        if ( itemType == 1 ){
            setOrCheckSiftLoadMore(false);
        }
        completMutilNeting( itemType);

        if ( obj == null ) return;

        if (newsDataList == null) {
            newsDataList = new ArrayList<>();
        }
            if (insertPos < 0) insertPos = 0;
            if ( insertPos >= newsDataList.size() ) insertPos = newsDataList.size();
            // A single item is inserted as is, and only a type-0 single item counts as a head
            // item; lists never change headItemCount.
            if ( obj instanceof NewsData) {
                NewsData data = (NewsData) obj;
                data.setItemType(itemType);
                newsDataList.add(insertPos, data);
                if (itemType == 0) headItemCount++;
            }else if ( obj instanceof  List ){
                // Items go in one after another from insertPos, keeping their order. Example:
                // inserting [a, b, c] at 2 into [h0, h1, s0] gives [h0, h1, a, b, c, s0]. An empty
                // list returns before the adapter is touched.
                List<NewsData> lis = (List<NewsData>) obj;
                if (lis.size() == 0 ) return;
                for ( NewsData nd : lis ){
                    nd.setItemType(itemType);
                    newsDataList.add(insertPos, nd);
                    insertPos++;
                }
            }
        // The first insert builds the adapter over newsDataList, attaches the sticky-header
        // decoration and its touch listener (header clicks arrive at onHeaderClick), and
        // invalidates cached headers on onChanged, which notifyDataSetChanged triggers; later
        // inserts only notify.
        if (siftNewsAdapter == null) {
            siftNewsAdapter = new HomeNewsRecylerAdapter(getActivity(),newsDataList).setOn24HeaderShowed(this);
            siftNewsAdapter.setLoadMoreListener(this);
            headersDecor = new StickyRecyclerHeadersDecoration(siftNewsAdapter);
            rListView.addItemDecoration( headersDecor);
            final StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener( rListView,headersDecor);
            touchListener.setOnHeaderClickListener(this);
            rListView.addOnItemTouchListener(touchListener);
            siftNewsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
            rListView.setAdapter(siftNewsAdapter);

        } else {
            siftNewsAdapter.notifyDataSetChanged();
        }
    }



    /**用所有的网络请求结束之后初始化Adapter
     *
     */
    private void initAdapter( ){
        JLog.e("in only initAdapter");
        if (requestCount != 0)
            Log.e("initAdapter", "requestCount:" + requestCount + " list size:" + newsDataList.size());
        else{

            refreshLayout.loadMoreComplete();
            refreshLayout.refreshComplete();
            if ( siftNewsAdapter == null ){
                siftNewsAdapter = new HomeNewsRecylerAdapter(getActivity(),newsDataList).setOn24HeaderShowed(this);
                siftNewsAdapter.setLoadMoreListener(this);
                headersDecor = new StickyRecyclerHeadersDecoration(siftNewsAdapter);
                rListView.addItemDecoration( headersDecor);
                final StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener( rListView,headersDecor);
                touchListener.setOnHeaderClickListener(this);
                rListView.addOnItemTouchListener(touchListener);
                siftNewsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        headersDecor.invalidateHeaders();
                    }
                });
                rListView.setAdapter(siftNewsAdapter);

            }else{
                siftNewsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Collapses by taking the 24-hour items out of newsDataList. news24List must already be
     * loaded, since ArrayList.removeAll throws on a null collection.
     */
    private void remove24HourList(){

        // removeAll drops every element equal to one in news24List. The item then right after the
        // head items takes the first flag, which add24HourList clears again.
        newsDataList.removeAll(news24List);
        if (newsDataList.size() > headItemCount) newsDataList.get(headItemCount).setFirst(true);
        is24Collapsed = true;
        if (siftNewsAdapter != null){
            siftNewsAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Meant to follow remove24HourList; while the block is still in the list, calling it inserts a
     * second copy.
     */
    private void add24HourList(){
        // Reinserts the block right after the head items, then clears the first flag on the item
        // now right after it. Example: with 2 head items and 5 items in news24List, the item that
        // sat at 2 moves to 7 = 5 + 2. At least one item must follow the block.
        newsDataList.addAll(headItemCount, news24List);
        newsDataList.get(news24List.size() + headItemCount).setFirst(false);
        is24Collapsed = false;
        if (siftNewsAdapter != null){
            siftNewsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * doOpen and doClose reinsert and remove the 24-hour items in newsDataList itself, unlike
     * switch24, which only flips the adapter's collapse flag.
     */
    public void doOpen() {
        add24HourList();

    }

    public void doClose() {
        remove24HourList();
    }

    /**
     * Any scroll state change on the list, idle included, clears isNeedHidden and expands the app
     * bar, provided the tab view was injected.
     */
    private RecyclerView.OnScrollListener recylerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            scrollState = newState;
            if (topView != null) {
                isNeedHidden = false;
                barLayout.setExpanded(true);

                JLog.e("expand bar " + barExpanded);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
    /**
     * Last scroll state from either scroll listener; both write this same field.
     */
    private int scrollState = -1;
    private int lastScrollItem;
    private boolean barExpanded;

    /**
     * State 0 is AbsListView's idle state; on idle with isNeedHidden set the flag is cleared. The
     * bar is expanded on every state change either way.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        this.scrollState = scrollState;
        if (scrollState == 0 && topView != null && isNeedHidden) {
            isNeedHidden = false;
            barLayout.setExpanded(true);
            JLog.e("expand bar " + barExpanded);
        }

        barLayout.setExpanded(true);
    }

    /**
     * barExpanded becomes true when the first visible item is above the one recorded at the last
     * idle state. Example: idle at item 10, then item 8 visible gives true and item 12 gives
     * false. lastScrollItem moves only while idle (state 0).
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        barExpanded = firstVisibleItem < lastScrollItem;
        if (scrollState == 0) lastScrollItem = firstVisibleItem;
    }

    //标记24小时列表中第一条昨天的新闻
    private void initYesterdayTag(List<NewsData> datas) {
        // The loop stops at the first item AndroidUtil.isYesterday accepts, so at most one item is
        // flagged, and none when no item matches.
        for (NewsData data :
                datas) {
            if (AndroidUtil.isYesterday(data.getPubTime())) {
                data.setYesterdayFirst(true);
                break;
            }
        }
    }

    /**
     * Only the empty view is handled; the cast requires the host activity to be MainActivity,
     * which reloads channel data with the arguments true and 0.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_empty:
                ((MainActivity)getActivity()).getChannelData(true,0);
                break;
        }
    }

    /**
     * With null the adapter's collapse flag flips; with a value it is set only when different,
     * which skips a needless full redraw. Example: flag false, switch24(false) does nothing,
     * switch24(true) sets it and redraws. Nothing happens while the adapter is null.
     */
    private void switch24(Boolean close){
        if ( siftNewsAdapter != null ){
            JLog.e(""+siftNewsAdapter.isCollapse24());
            if ( close == null ){
                siftNewsAdapter.setCollapse24(! siftNewsAdapter.isCollapse24());
                siftNewsAdapter.notifyDataSetChanged();
            }else if ( close != siftNewsAdapter.isCollapse24() ){
                siftNewsAdapter.setCollapse24(close);
                siftNewsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a three-step guide anchored on a view: v's rectangle is measured relative to
     * refreshLayout and copied onto a blank reference view in layFront, and the first two steps
     * highlight that reference view with guide_down and guide_down_1, placed by
     * CustomTopPosCallback. The third step has no anchor and shows guide_font_select. The showing
     * flag is set before show; an exception is printed and ends the attempt.
     */
    private void showHighLight(View v ){
        if ( v == null ) {
            JLog.e("24 header view is null");
            return;
        }
        try{

            JLog.e("ParentForA"+v.getParentForAccessibility());
            int[] loc =new int[2];
            v.getLocationInWindow(loc);
            JLog.e(""+ Arrays.toString(loc));
            RectF rect = new RectF(ViewUtils.getLocationInView( refreshLayout, v));
            v = addHighLightReferView(rect);
            if ( v == null ) {
                JLog.e("add refer view false");
                return;
            }
            highLight = new HighLight(getActivity())
                    .autoRemove(false)
                    .intercept(true)
                    .enableNext()
                    .addHighLight(v, R.layout.guide_down, new CustomTopPosCallback(), new RectLightShape()
                            .setShapeClick( guideShapeClick ) )
                    .addHighLight(v, R.layout.guide_down_1, new CustomTopPosCallback(), new RectLightShape()
                            .setShapeClick(guideShapeClick) )
                    .addHighLight( null , R.layout.guide_font_select, new OnTopPosCallback(), new RectLightShape() )
            ;
            getOrSetGuideShowing(true);
            highLight.setPrepareTipViewCallback( prepareTipViewCallback );
            highLight.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**高亮遮罩提示
     *
     */
    private void showHighLight() {
        // Same guide as the overload above, anchored on the adapter's cached 24-hour header view
        // and measured relative to layBase instead of refreshLayout. The adapter must exist, since
        // it is read before the try.
        if ( siftNewsAdapter.getHour24HeaderTemp() == null ){
            JLog.e("24 header is null");
            return;
        }
        try {

            View v = siftNewsAdapter.getHour24HeaderTemp();
            RectF rect = new RectF(ViewUtils.getLocationInView( layBase, v));
            v = addHighLightReferView(rect);
            if ( v == null ) {
                JLog.e("add refer view false");
                return;
            }
            highLight = new HighLight(getActivity())
                    .autoRemove(false)
                    .intercept(true)
                    .enableNext()
                    .addHighLight(v, R.layout.guide_down, new CustomTopPosCallback(), new RectLightShape()
                            .setShapeClick( guideShapeClick ) )
                    .addHighLight(v, R.layout.guide_down_1, new CustomTopPosCallback(), new RectLightShape()
                            .setShapeClick(guideShapeClick) )
                    .addHighLight( null , R.layout.guide_font_select, new OnTopPosCallback(), new RectLightShape() )
             ;
            getOrSetGuideShowing(true);
            highLight.setPrepareTipViewCallback( prepareTipViewCallback );
            highLight.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Wires the confirm button on the tip with viewPos 2. Confirming advances the guide, clears
     * both flags and stores curAppVersionCode as the guided version, so onViewCreated stops asking
     * for the guide until the version code rises: stored 12 against current 12 fails 12 < 12.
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
                        SharedPreferencesUtil.setParams(getContext(), "guided_version_home", curAppVersionCode);
                    }
                });
            }
        }
    };

    /**
     * Tapping a highlighted shape advances the guide; shape 0 waits 100 ms on the list's queue
     * first, the others advance at once. It returns true in every case.
     */
    private IShapeClick guideShapeClick = new IShapeClick() {
        @Override
        public boolean onShapeClick(int shapPos) {
            JLog.e("shapPos:" + shapPos);
            if ( shapPos == 0 ){
                rListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        highLight.next();
                    }
                },100);
            }else if ( shapPos == 1 ){
                highLight.next();
            }else{
                highLight.next();
            }
            return true;
        }
    };
    /**
     * Adds a blank view to layFront covering rectF, for the guide to anchor on, and returns it; a
     * null rect returns null. The margins are distances from layFront's edges, so the rect must be
     * in layFront's coordinates. Example: layFront 1080 by 1920 and rect (0, 300, 1080, 420) give
     * margins left 0, right 0, top 300, bottom 1500.
     */
    private View addHighLightReferView(RectF rectF){
        View view;
        if (rectF == null) {
            view = null;
        }else {
            JLog.e("top:" + rectF.top + " bottom:" + rectF.bottom + " left:" + rectF.left + "  right:" + rectF.right);
            layFront.setVisibility(View.VISIBLE);
            view = new View(getContext());

            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            int w = layFront.getWidth();
            int h = layFront.getHeight();

            JLog.e("w:"+w+"  h:"+h);
            lp.leftMargin = (int) rectF.left;
            lp.rightMargin = (int) (w - rectF.right);
            lp.topMargin = (int) (rectF.top );
            lp.bottomMargin = (int) (  h - rectF.bottom);

            layFront.addView(view, lp);

        }
        return view;
    }
    /**
     * Places a guide tip with a left margin of 40 and a bottom margin of the highlighted rect's
     * height plus the given bottom margin plus the inherited offset. Example: height 120,
     * bottomMargin 1500 and offset 20 give 1640.
     */
    private class CustomTopPosCallback extends OnBaseCallback {

        @Override
        public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
            marginInfo.leftMargin = 40;
            marginInfo.bottomMargin = ( rectF.height() + bottomMargin + offset);
        }
    }

    /**
     * Both refresh callbacks, from CanRefreshLayout and from AbsRefreshLayout, restart the whole
     * feed through getNewsMainPage; onLoading does nothing.
     */
    @Override
    public void onRefresh() {
        getNewsMainPage();
    }

    @Override
    public void onRefresh(AbsRefreshLayout listLoader) {
        getNewsMainPage();
    }

    @Override
    public void onLoading(AbsRefreshLayout listLoader) {

    }
    private void headerClick(View header, long headerId){
    }

    /**
     * Only the sticky header with id 2 reacts: its click flips the adapter's collapse flag through
     * switch24(null); other headers are only logged.
     */
    @Override
    public void onHeaderClick(View header, int position, long headerId) {
        JLog.e("position:" + position + "headerId:" + headerId);
        if (headerId == 2) {
            JLog.e("" + header);
            switch24(null);
            return;
        }
    }

    /**
     * Called through the adapter's load-more hook. If no page is loading it requests the next
     * selected page from the URL saved under NEWS_LIST and adds one to requestCount; it returns
     * true either way.
     */
    @Override
    public boolean OnAutoLoadMore(RecyclerView.Adapter<?> adapter, List<NewsData> datas) {

        if (!setOrCheckSiftLoadMore(null)) {
            getSiftList(urlMap.get(NEWS_LIST), false);
            requestCount++;
        }
        return true;
    }

    /**
     * SwipeAppBarScrollListener, registered in onViewCreated with this fragment as its callback,
     * turns pull-to-refresh on or off here.
     */
    @Override
    public void onRefreshChangeEnable(CanRefreshLayout canRefreshLayout, boolean enable) {
        ((CanRefreshLayout) canRefreshLayout).setRefreshEnabled(enable);
    }

    /**
     * Only logs the shown header view and layBase.
     */
    @Override
    public void on24HeaderShowd(View v) {
        JLog.e("v :"+v+ "  lay:"+layBase);
    }
}
