/*
 * Runs a replay screen for one programme. The top area holds a video player with the current
 * item's title, top title, subtitle and thumbnail. Below it is a pull-to-refresh list of related
 * items, and bottom buttons collect, share, comment and open an episode picker. Default launches
 * fetch a channel list through getChannel and open its first channel. Recommended and push
 * launches load a news URL directly through getData and getNewsData. getNewsData fills the top
 * area and list, then fetches the other channels once for the bottom sheet. getShowData switches
 * on the `level` string to run the first, second, third or programme steps. All of these share
 * topJsonNewsData, newsUrl, the channel paging fields and isNoOthers.
 */
package com.welmenia.scfocus.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiongbull.jlog.JLog;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.welmenia.ijkplayLib.listener.OnShowThumbnailListener;
import com.welmenia.ijkplayLib.widget.PlayerView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseCanVideoActividy;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.beans.User;
import com.welmenia.scfocus.beans.XCLivingData;
import com.welmenia.scfocus.beans.XCLivingList;
import com.welmenia.scfocus.db.DBUtils;
import com.welmenia.scfocus.http.CommentResponse;
import com.welmenia.scfocus.http.NetResponse;
import com.welmenia.scfocus.http.StringCommonCallBack;
import com.welmenia.scfocus.ui.adapter.BaseRecylerAbsAdapter;
import com.welmenia.scfocus.ui.adapter.IRecylerAutoLoadMore;
import com.welmenia.scfocus.ui.adapter.WholeReplayAdapter;
import com.welmenia.scfocus.ui.adapter.OnRecylerItemClick;
import com.welmenia.scfocus.ui.adapter.ReplayChannelsAdapter;
import com.welmenia.scfocus.ui.widget.CustomFontEditText;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.ui.widget.FloatViedioUtils;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.ArraysUtils;
import com.welmenia.scfocus.utils.CacheUtils;
import com.welmenia.scfocus.utils.CollectUtils;
import com.welmenia.scfocus.utils.CustomToast;
import com.welmenia.scfocus.utils.DataUtild;
import com.welmenia.scfocus.utils.GlideUtils;
import com.welmenia.scfocus.utils.HistoryUtil;
import com.welmenia.scfocus.utils.SCFDateUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 此类用作随刻回看页面
 */
@ContentView(R.layout.activity_replay_whole)
public class WholeReplayActivity extends BaseCanVideoActividy implements PlayerView.IFullScreenClick,
        PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener, IRecylerAutoLoadMore<XCLivingData>, OnRecylerItemClick<XCLivingData> {
    /**
     * Filled by addTopLayout with the current item's top title, or an empty string when it has
     * none.
     */
    @ViewInject(R.id.type)
    CustomFontTextView type;

    /**
     * addTopLayout hides layout1 and layout3 and shows layout22; initView gives layout2 a touch
     * listener that closes the comment box.
     */
    @ViewInject(R.id.layout1)
    LinearLayout layout1;
    @ViewInject(R.id.layout2)
    RelativeLayout layout2;
    @ViewInject(R.id.layout22)
    RelativeLayout layout22;
    @ViewInject(R.id.layout3)
    RelativeLayout layout3;

    /**
     * Switches between the bottom_collect and bottom_collected drawables, depending on whether the
     * current item carries a collect date.
     */
    @ViewInject(R.id.collectImg)
    ImageView collectImg;
    /**
     * Its height plus the list's height sets the bottom sheet's height in createBottomSheet.
     */
    @ViewInject(R.id.bottom_lay)
    ViewGroup bottomLay;
    /**
     * onConfigurationChanged swaps its layout params; onFullScreenClick saves the portrait params
     * into topParam.
     */
    @ViewInject(R.id.topLayout)
    LinearLayout topLayout;
    /*视频相关*/
    @ViewInject(R.id.live_lay_video)
    ViewGroup videoLay;
    /**
     * Pull-down reloads the current item and pull-up pages the third-level list; each network path
     * ends by calling onLoadFinish so the spinner stops.
     */
    @ViewInject(R.id.refreshList)
    PullToRefreshListView refreshList;
    /**
     * Taken from the sheet's container in createBottomSheet; showBottomSheet uses it to force the
     * expanded state.
     */
    private BottomSheetBehavior<?> bottomSheetBehavior;
    private boolean isFirst = true;

    /**
     * Shows recommendDataList; pull-down and picking a programme clear it.
     */
    private WholeReplayAdapter adapter;

    /**
     * Backing data for onItemClick, which indexes it by list position. getNewsData replaces it
     * with a non-empty related list; the third-level step clears and refills it.
     */
    private List<NewsData> recommendDataList = new ArrayList<>();
    /**
     * Item shown in the top area; collect, share, comment, publish, play and the episode picker
     * all read it.
     */
    private NewsData topJsonNewsData;

    @ViewInject(R.id.title)
    CustomFontTextView title;
    @ViewInject(R.id.showTime)
    CustomFontTextView showTime;
    @ViewInject(R.id.playBtn)
    ImageView playBtn;
    @ViewInject(R.id.videoLayout)
    AbsoluteLayout videoLayout;

    private Matrix matrix = new Matrix();
    /**
     * Page total from the last third-level reply; pull-up stops when it is 1 or when currentPage
     * has reached it.
     */
    private int pageCnt = 1;
    /**
     * Count of third-level pages loaded. It is reset to 0 on pull-down and on a programme pick,
     * and it is used as the page suffix in onPullUpToRefresh.
     */
    private int currentPage = 0;

    /**
     * Tapping it opens the episode picker through getProgremme; spreadText shows at most the last
     * 8 characters of the title.
     */
    @ViewInject(R.id.spreadLayout)
    LinearLayout spreadLayout;
    @ViewInject(R.id.spreadText)
    CustomFontTextView spreadText;

    /*评论布局引入控件*/
    @ViewInject(R.id.commentLayout)
    RelativeLayout commentLayout;
    @ViewInject(R.id.publish)
    CustomFontTextView publish;
    /**
     * Comment text read by the publish button; it is cleared only after the server answers "ok".
     */
    @ViewInject(R.id.edtComment)
    CustomFontEditText edtComment;

    /**
     * URL of the item being loaded. It comes from the intent or from a channel pick, and
     * getNewsData overwrites it with each URL whose reply reaches onNetSuc.
     */
    private String newsUrl;
    /**
     * Last URL handed to getData or chosen in the programme dialog.
     */
    private String secondUrl = "";
    /**
     * Base URL of the third-level list, taken from the first channel in a second-level reply;
     * onPullUpToRefresh derives page URLs from it.
     */
    private String thirdUrl;
    /**
     * Intent extra key under which a recommended launch passes its serialized NewsData.
     */
    public static final String EX_DATA = "e_data";
    /**
     * Chooses the pull-down path: true reloads newsUrl through getData, false restarts from
     * showUrl through initData. A channel pick in the sheet sets it to true.
     */
    private boolean isRecommend;
    /**
     * In recommend mode it is replaced by topJsonNewsData after each successful news load, and
     * again in the collect click when the ids differ.
     */
    private NewsData basicData;//收藏表示针对于推荐新闻

    /**
     * Recreated on each showBottomSheet call, so its adapter is always the latest channelsAdapter.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Channel pages gathered while the sheet is closed: a reply for page 0 replaces the list and
     * later pages are appended.
     */
    private List<XCLivingData> otherChannels;
    /**
     * Read only by getShowData's switch to pick which step handles a reply; the values are
     * "first", "second", "third" and "programme".
     */
    private String level;
    /**
     * Handle of the running channel request; a new getChannel cancels it, and onFinished sets it
     * back to null.
     */
    private Callback.Cancelable channelsNet;
    ReplayChannelsAdapter channelsAdapter;
    /**
     * A value of -1 means no channel page is loaded. getProgremme reuses otherChannels once it is
     * 0 or above, and getNewsData resets it to -1 when it loads a new URL.
     */
    private int curentChannelPage = -1;
    /**
     * Page total of the channel list. The sheet has more pages while curentChannelPage <
     * chnnelPageAll - 1; for example, page 1 of 3 gives 1 < 2, so more remain.
     */
    private int chnnelPageAll;
    /**
     * Set when a channel reply is empty or the item has no guid list. getProgremme then only shows
     * a toast, and getNewsData skips fetching channels.
     */
    private boolean isNoOthers;
    /**
     * When non-null, orientation changes, pause, destroy and share go through it instead of the
     * activity's own layout swapping.
     */
    private FloatViedioUtils floatViedioUtils;
    /**
     * Portrait params of videoLay, saved in onFullScreenClick and restored when the screen returns
     * to portrait.
     */
    private ViewGroup.LayoutParams flParam;
    private LayoutInflater inflater;
    /**
     * True unless the current configuration is landscape; onFullScreenClick saves layout params
     * only while it is true.
     */
    private boolean isProtai = true;
    private ViewGroup.LayoutParams topParam;
    /**
     * Channel-list URL for default launches. getProgremme overwrites it with the item's guid list,
     * and publishComment sends it as newsurl outside recommend mode.
     */
    private String showUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Push launches load their URL at once, because initView skips the automatic pull refresh
        // for them.
        isPushFrom = getIntent().getBooleanExtra("fromPush", false);
        isBackground = getIntent().getBooleanExtra("isBackground", false);
        if (isPushFrom) {
            newsUrl = getIntent().getStringExtra("showUrl");
            getData(newsUrl);
        } else {
            isRecommend = getIntent().getBooleanExtra("isRecommend", false);
            // Recommended launches expect a NewsData under EX_DATA and read the collect table to
            // set the icon before any network reply.
            if (isRecommend) {
                basicData = (NewsData) getIntent().getSerializableExtra(EX_DATA);
                JLog.e("" + basicData);
                newsUrl = basicData.getNewsUrl();
                DBUtils.DBObjAsyncCallBack<NewsData> callBack = new DBUtils.DBObjAsyncCallBack<NewsData>() {
                    @Override
                    public void findObjInDB(NewsData result) {
                        if (result == null || TextUtils.isEmpty(result.getCollectDate())) {
                            collectImg.setImageResource(R.drawable.bottom_collect);
                            basicData.setCollectDate(null);
                        } else {
                            collectImg.setImageResource(R.drawable.bottom_collected);
                            basicData.setCollectDate(result.getCollectDate());
                        }
                    }
                };
                CollectUtils.checkCollect(basicData.getNewsid(), callBack);
            } else {
                // Default launches keep the channel-list URL; initData requests it when initView's
                // pull refresh fires.
                showUrl = getIntent().getStringExtra("showUrl");
            }
        }
        // addTopLayout and the play button use baselayerView, so it is built before initView
        // starts any loading.
        baselayerView = new PlayerView(this).setAutoPlay(true).hideCenterPlayer(true)
                .setOnInfoListener(this)
                .hideHideTopBar(true)
                .hideMenu(true)
                .forbidTouch(false)
                .setFullScreenClick(this)
                .forbidTouch(true);
        initView();
    }

    /**
     * Copies the page URL into data when data has none, so the local lookup and history entry are
     * keyed by a URL.
     */
    private void initCollect(final NewsData data) {
        if (TextUtils.isEmpty(data.getNewsUrl()) && !TextUtils.isEmpty(newsUrl)) {
            data.setNewsUrl(newsUrl);
        }
        boolean useLocationLookup = true;//使用本地查询
        if (useLocationLookup) {
            // The async lookup returns the locally known copy; its collect date sets the icon, and
            // the item is recorded in history.
            DataUtild.initNewsDataLocationAsync(data, new CacheUtils.CacheAnotherCallBack<NewsData>() {
                @Override
                public void anotherFresh(NewsData cacheData) {
                    initCollectState(cacheData);
                    HistoryUtil.refreshHistory(cacheData, true);
                }
            });
        } else {
            DBUtils.DBObjAsyncCallBack<NewsData> callBack = new DBUtils.DBObjAsyncCallBack<NewsData>() {
                @Override
                public void findObjInDB(NewsData result) {
                    if (result == null || TextUtils.isEmpty(result.getCollectDate())) {
                        collectImg.setImageResource(R.drawable.bottom_collect);
                        data.setCollectDate(null);
                    } else {
                        collectImg.setImageResource(R.drawable.bottom_collected);
                        data.setCollectDate(result.getCollectDate());
                    }
                }
            };
            CollectUtils.checkCollect(data.getNewsid(), callBack);
        }
    }

    /**
     * A null item or an empty collect date shows the uncollected icon.
     */
    protected void initCollectState(NewsData data) {
        if (data == null || TextUtils.isEmpty(data.getCollectDate())) {
            collectImg.setImageResource(R.drawable.bottom_collect);
        } else {
            collectImg.setImageResource(R.drawable.bottom_collected);
        }
    }

    void initView() {
        inflater = LayoutInflater.from(this);
        // Pull-up loading triggers onPullUpToRefresh; scroll-to-end loading stays off, so paging
        // happens only on an explicit pull.
        refreshList.setPullLoadEnabled(true);
        refreshList.setScrollLoadEnabled(false);
        refreshList.setOnRefreshListener(this);

        adapter = new WholeReplayAdapter(this);
        ListView mListView = refreshList.getRefreshableView();
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setCacheColorHint(getResources().getColor(R.color.transparent));
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(adapter);
        // Restores the last-update label stored under this class's simple name, then clears any
        // leftover refresh state.
        setLastUpdateTimeFromCache(refreshList, getClass().getSimpleName());
        refreshList.onPullUpRefreshComplete();
        refreshList.onPullDownRefreshComplete();
        // Runs a pull-down refresh after 200 ms, which calls onPullDownToRefresh; push launches
        // already requested data in onCreate.
        if (!isPushFrom) {
            refreshList.doPullRefreshing(true, 200);
        }
        // Returning false lets the touch continue to layout2's children after the comment box and
        // keyboard are closed.
        layout2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                commentLayout.setVisibility(View.GONE);
                AndroidUtil.softInputStateHidden(WholeReplayActivity.this);
                return false;
            }
        });
    }

    void initData() {
        // Passes continuePos -1, which getChannel's range check turns into index 0, so the first
        // channel's news is opened.
        level = "first";//标记当前加载的为第一层级
        getChannel(showUrl, -1, false);
    }

    /**
     * Records the level and URL, then asks isNewUrl against the current item before requesting it.
     */
    void getData(final String url) {
        level = "second";//标记当前加载的为第二层级
        secondUrl = url;
        getNewsData(url, isNewUrl(url));

    }

    /**
     * The programme branch of getShowData shows the reply in showProgrammeDialog.
     */
    void getProgrammeData(String url) {
        level = "programme";//标记当前加载的为节目单
        getShowData(url);
    }

    /**
     * Uses thirdUrl captured by the second-level branch; the reply fills the list and increments
     * currentPage.
     */
    void getThirdData() {
        level = "third";//标记当前加载的为第三层级
        getShowData(thirdUrl);
    }

    /**
     * True when nothing is loaded, the loaded item has no URL, or the URL differs. For example, a
     * loaded item at "a.json" and a call with "b.json" gives true.
     */
    boolean isNewUrl(String url) {
        return topJsonNewsData == null || TextUtils.isEmpty(topJsonNewsData.getNewsUrl()) ||
                !topJsonNewsData.getNewsUrl().equals(url);
    }

    /**
     * A non-null continuePos means open that channel's news after loading, with out-of-range
     * values clamped to 0. A null continuePos means page through the list. show opens the sheet
     * once the reply arrives.
     */
    void getChannel(String url, final Integer continuePos, final boolean show) {
        if (!AndroidUtil.isNetworkConnected(WholeReplayActivity.this)) {
            toast(R.string.networkFail);
            refreshList.onLoadFinish();
        }
        // Keeps one channel request running, so a late reply from an older request cannot mix
        // pages into otherChannels.
        if (channelsNet != null) {
            channelsNet.cancel();
        }
        // In paging mode, once a page is loaded, asks UrlUtils for the URL of the page after
        // curentChannelPage instead of repeating the first page.
        if (continuePos == null && curentChannelPage >= 0) {
            String nextUrl = UrlUtils.getNextPageUrl(url, curentChannelPage);
            url = nextUrl;
        }
        channelsNet = x.http().get(new RequestParams(url), new StringCommonCallBack(this) {
            @Override
            protected void onLoadEnd() {
                refreshList.onLoadFinish();
            }

            @Override
            protected void onNetSuc(String result, NetResponse nr) {
                // A reply without a "channel" key is treated as a data error.
                if (nr.getData() != null && nr.getData().has("channel")) {
                    List<XCLivingData> channels = getGGson().fromJson(nr.getData().get("channel"), new TypeToken<List<XCLivingData>>() {
                    }.getType());
                    // The trailing empty item is dropped before the emptiness check, so a list
                    // holding only that item counts as empty.
                    ArraysUtils.removeLastestEmptyItem(channels);
                    if (channels == null || channels.size() == 0) {
                        if (channels == null) {
                            channels = new ArrayList<>();
                        }
                        isNoOthers = true;
                        if (continuePos != null) {
                            toast("此栏目无新闻");
                        } else {
                            toast("无其他新闻");
                        }
                    }
                    // Page index and total come from each reply; createBottomSheet and setHasMore
                    // rely on them.
                    curentChannelPage = nr.getPageIndex();
                    chnnelPageAll = nr.getPageAll();
                    // For example, continuePos -1 with 5 channels is clamped to 0, so channel 0's
                    // URL is loaded as a new URL.
                    if (continuePos != null && channels.size() > 0) {
                        int pos = continuePos;
                        if (continuePos < 0 || continuePos >= channels.size()) {
                            pos = 0;
                        }
                        getNewsData(channels.get(pos).getChannelUrl(), true);
                    } else {
                        onLoadEnd();
                        // While the sheet is open, new pages go straight into its adapter;
                        // otherwise they are kept in otherChannels for the next showing.
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            channelsAdapter.addDatas(channels);
                            channelsAdapter.setHasMore(curentChannelPage < chnnelPageAll - 1);
                        } else {
                            // Page 0 replaces the stored list and later pages are appended; for
                            // example, pages 0 then 1 of 10 channels each give 20 entries.
                            if (curentChannelPage > 0) {
                                if (otherChannels == null) {
                                    otherChannels = channels;
                                } else {
                                    otherChannels.addAll(channels);
                                }
                            } else {
                                otherChannels = channels;
                            }
                        }
                        // Reached by getProgremme's first fetch: it closes the progress dialog and
                        // opens the sheet with the gathered channels.
                        if (show) {
                            stopProgressDialog();
                            showBottomSheet(otherChannels);
                        }
                    }
                } else {
                    toast("数据错误");
                    onLoadEnd();
                }
                // Clears the sheet's loading flag after each reply so it can ask for the next page
                // again.
                if (channelsAdapter != null) {
                    channelsAdapter.setLoadingMore(false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (channelsAdapter != null) {
                    channelsAdapter.setLoadingMore(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Cleared so the next getChannel does not cancel a request that has already
                // finished.
                channelsNet = null;
            }

            @Override
            public Gson getGGson() {
                return getGson();
            }
        });
    }

    /**
     * An empty URL just stops the refresh spinner. Otherwise the reply is parsed as one NewsData
     * that becomes the top item.
     */
    void getNewsData(final String url, final boolean isNewUrl) {
        if (!AndroidUtil.isNetworkConnected(WholeReplayActivity.this)) {
            toast(R.string.networkFail);
            refreshList.onLoadFinish();
        } else {
            if (TextUtils.isEmpty(url)) {
                refreshList.onLoadFinish();
                return;
            }
            x.http().get(new RequestParams(url), new StringCommonCallBack(this) {
                @Override
                protected void onLoadEnd() {
                    refreshList.onLoadFinish();
                }

                @Override
                protected void onNetSuc(String result, NetResponse nr) {
                    if (nr.getData() != null) {
                        final NewsData nd = getGGson().fromJson(nr.getData(), NewsData.class);
                        if (nd == null) {
                            toast("获取新闻数据错误");
                            onLoadEnd();
                        } else {
                            // In recommend mode the collect target follows the newly loaded item.
                            topJsonNewsData = nd;
                            if (isRecommend) {
                                basicData = topJsonNewsData;//更新展示数据 同时 更新收藏数据
                            }
                            // A new URL resets channel paging, so getProgremme fetches that item's
                            // channel list anew instead of reusing loaded pages.
                            if (isNewUrl) {
                                curentChannelPage = -1;
                            }
                            ArraysUtils.removeLastestEmptyItem(nd.getRelateNewsList());
                            initCollect(topJsonNewsData);
                            addTopLayout();
                            // The list is replaced only when related items exist; otherwise the
                            // current list content stays.
                            if (nd.getRelateNewsList() != null && nd.getRelateNewsList().size() > 0) {
                                recommendDataList = nd.getRelateNewsList();
                                adapter.setDatas(recommendDataList);
                            }
                            // Channels are fetched once: the fetch is skipped if pages are held or
                            // none exist, and an empty guid list marks none.
                            if (otherChannels != null || isNoOthers) {
                                onLoadEnd();
                            } else {
                                if (TextUtils.isEmpty(topJsonNewsData.getGuidList())) {
                                    isNoOthers = true;
                                } else {
                                    getChannel(topJsonNewsData.getGuidList(), null, false);
                                }
                            }
                        }
                    } else {
                        toast("数据错误");
                        onLoadEnd();
                    }
                    // newsUrl follows every URL whose reply reaches this point, even when the data
                    // was bad.
                    if (newsUrl == null || !newsUrl.equals(url)) {
                        newsUrl = url;
                    }
                }

                @Override
                public Gson getGGson() {
                    return getGson();
                }
            });
        }
    }

    /**
     * Parses NetResponse by hand and then routes the data by `level`. A reply that is not ok shows
     * the server's message; a null parse goes to onError.
     */
    void getShowData(String url) {
        x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NetResponse nr = getGson().fromJson(result, NetResponse.class);
                if (nr != null) {
                    if (nr.isNetOk()) {
                        if (nr.getData() != null) {
                            XCLivingList data = getGson().fromJson(nr.getData(), new TypeToken<XCLivingList>() {
                            }.getType());
                            switch (level) {
                                case "first":
                                    // The first level needs a pageIndex key and at least one
                                    // channel. The first channel's URL becomes newsUrl and is
                                    // loaded at the second level.
                                    if (!nr.getData().has("pageIndex") || data == null || data.getChannel() == null || data.getChannel().isEmpty()) {
                                        return;
                                    } else {
                                        if (data.getChannel().get(0).getChannelUrl() != null) {
                                            newsUrl = data.getChannel().get(0).getChannelUrl();
                                            getData(newsUrl);
                                        } else {
                                            refreshList.onLoadFinish();
                                            toast("暂无数据，敬请期待");
                                            return;
                                        }
                                    }
                                    break;
                                // The first channel's URL is kept as thirdUrl for paging, and the
                                // first news item becomes the top item before the third level
                                // loads.
                                case "second":
                                    if (data.getChannel() != null && !data.getChannel().isEmpty()) {
                                        thirdUrl = data.getChannel().get(0).getChannelUrl();
                                    }
                                    if (data.getNewsList() == null || data.getNewsList().isEmpty()) {
                                        return;
                                    } else {
                                        topJsonNewsData = data.getNewsList().get(0);
                                        initCollect(topJsonNewsData);
                                        addTopLayout();
                                        getThirdData();
                                    }
                                    break;
                                case "third":
                                    // Each page replaces the list content; only items with a
                                    // non-empty newsid are kept, and currentPage counts the pages
                                    // received.
                                    refreshList.onLoadFinish();
                                    List<NewsData> datas = data.getNewsList();
                                    pageCnt = data.getPageAll();
                                    if (datas != null) {
                                        recommendDataList.clear();
                                        for (NewsData newsItem : datas) {
                                            if (newsItem.getNewsid() != null && !TextUtils.isEmpty(newsItem.getNewsid()))
                                                recommendDataList.add(newsItem);
                                        }
                                        adapter.setDatas(recommendDataList);
                                        currentPage++;
                                    }
                                    break;
                                case "programme":
                                    // Closes the progress dialog opened before the request, then
                                    // shows the channels as a programme dialog when any are
                                    // present.
                                    stopProgressDialog();
                                    if (data != null && data.getChannel() != null && !data.getChannel().isEmpty()) {
                                        showProgrammeDialog(data.getChannel());
                                    }
                                    break;
                            }
                        }
                    } else {
                        toast(nr.getRsmsg());
                    }
                } else {
                    // Routes a null parse into onError so the spinner, progress dialog and failure
                    // toast are all handled in one place.
                    this.onError(null, false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                refreshList.onLoadFinish();
                stopProgressDialog();
                toast("获取节目信息失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private BottomSheetDialog createBottomSheet(List<XCLivingData> list) {
        // A new adapter is built on each call; it reports load-more requests to OnAutoLoadMore and
        // item clicks to onRecylerItemClick.
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.recyler_, null);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        channelsAdapter = new ReplayChannelsAdapter(this, list);
        channelsAdapter.setLoadMoreListener(this);
        channelsAdapter.setHasMore(curentChannelPage < chnnelPageAll - 1);
        recyclerView.setAdapter(channelsAdapter);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        // Sheet height is the bottom bar plus the list, for example 120 + 900 = 1020 px, so the
        // sheet covers the area below the video.
        bottomSheetDialog.setContentView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomLay.getHeight() + refreshList.getHeight()));
        // setContentView places the RecyclerView in the sheet's container, which is why its parent
        // provides the behavior.
        bottomSheetBehavior = BottomSheetBehavior.from((View) recyclerView.getParent());
        JLog.e("behavior state :" + bottomSheetBehavior.getState());
        channelsAdapter.setItemClick(this);
        return bottomSheetDialog;
    }

    @Event(value = {R.id.back, R.id.collect, R.id.comment,
            R.id.share, R.id.edit, R.id.cancel, R.id.publish, R.id.playBtn})
    private void onClick(final View view) {
        switch (view.getId()) {
            case R.id.back:
                // A push launch taken while the app was in the background starts the splash screen
                // before finishing.
                if (isPushFrom && isBackground) {
                    startActivity(new Intent(this, SplashActivity.class));
                }
                finish();
                break;
            case R.id.edit:
                // Commenting needs a loaded item with a newsid; the keyboard is then forced open
                // on the edit field.
                if (topJsonNewsData != null && topJsonNewsData.getNewsid() != null && !TextUtils.isEmpty(topJsonNewsData.getNewsid())) {
                    commentLayout.setVisibility(View.VISIBLE);
                    edtComment.requestFocus();
                    AndroidUtil.softInputShowForced(this, edtComment);
                }
                break;
            case R.id.collect:
                // Recommend mode collects basicData after syncing it to the shown item; otherwise
                // the shown item is stamped with newsUrl and collected.
                if (isRecommend) {
                    if (basicData != null && topJsonNewsData != null && !topJsonNewsData.getNewsid().equals(basicData.getNewsid())) {
                        basicData = topJsonNewsData;
                    }
                    doCollect(basicData);
                } else if (topJsonNewsData != null) {
                    topJsonNewsData.setNewsUrl(newsUrl);
                    doCollect(topJsonNewsData);
                }
                break;
            case R.id.share:
                if (topJsonNewsData != null && topJsonNewsData.getNewsid() != null && !TextUtils.isEmpty(topJsonNewsData.getNewsid())) {
                    initOnekeyShare();
                }
                break;
            case R.id.comment:
                if (topJsonNewsData != null && topJsonNewsData.getNewsid() != null && !TextUtils.isEmpty(topJsonNewsData.getNewsid())) {
                    Intent intent = new Intent(this, CommentListActivity.class);
                    // The comment list gets showUrl in recommend mode and newsUrl otherwise.
                    String newsurl = isRecommend ? showUrl : newsUrl;
                    intent.putExtra("newsid", topJsonNewsData.getNewsid());
                    intent.putExtra("newsUrl", newsurl);
                    intent.putExtra("newstitle", topJsonNewsData.getNewsTitle());
                    startActivity(intent);
                }
                break;
            case R.id.cancel:
                commentLayout.setVisibility(View.GONE);
                AndroidUtil.softInputStateHidden(this);
                break;
            case R.id.publish:
                if (topJsonNewsData != null && topJsonNewsData.getNewsid() != null && !TextUtils.isEmpty(topJsonNewsData.getNewsid())) {
                    String commentStr = edtComment.getText().toString();
                    if (commentStr.length() > 0) {
                        publishComment(commentStr);
                    } else {
                        toast("评论不能为空！");
                    }
                }
                break;
            case R.id.playBtn:
                // Plays the item's file URL and hides the play button and title; player touch is
                // enabled only once playback starts.
                if (topJsonNewsData.getFileurl() != null && !TextUtils.isEmpty(topJsonNewsData.getFileurl())) {
                    JLog.e("videoUrl-----------------------" + topJsonNewsData.getFileurl());
                    baselayerView.setPlaySource(topJsonNewsData.getFileurl());
                    baselayerView.startPlay().forbidTouch(false);
                    view.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);
                } else {
                    CustomToast.showLongToast(this, "视频不存在");
                }
                break;
        }
    }

    /**
     * Toggles the collect state: a present collect date means uncollect. The date is changed first
     * and restored if the async database write reports failure.
     */
    private void doCollect(final NewsData newsData) {
        if (newsData == null || newsData.getNewsid() == null || TextUtils.isEmpty(newsData.getNewsid())) {
            return;
        }
        if (TextUtils.isEmpty(newsData.getNewsUrl()) && !TextUtils.isEmpty(newsUrl)) {//没有保存当前url的直接和页面url同步
            newsData.setNewsUrl(newsUrl);
        }
        final boolean isCollected = newsData.getCollectDate() != null;
        final String dateTemp = newsData.getCollectDate();
        if (dateTemp != null) {
            newsData.setCollectDate(null);
        } else {
            // For example, a null date becomes the current time in "yyyy-MM-dd HH:mm:ss" form, and
            // a successful write then shows the collected icon.
            newsData.setCollectDate(SCFDateUtils.getCurrentTimeString("yyyy-MM-dd HH:mm:ss"));
        }
        DBUtils.DBObjAsyncCallBack<Boolean> callBack = new DBUtils.DBObjAsyncCallBack<Boolean>() {
            @Override
            public void findObjInDB(Boolean result) {
                String message;
                if (result) {
                    if (isCollected) {
                        message = "取消收藏成功";
                        collectImg.setImageResource(R.drawable.bottom_collect);
                    } else {
                        collectImg.setImageResource(R.drawable.bottom_collected);
                        message = "收藏成功";
                    }
                    // Sets the application-wide flag that collections changed.
                    application.setCollectChange(true);
                } else {
                    newsData.setCollectDate(dateTemp);
                    if (isCollected) {
                        message = "取消收藏失败";
                    } else {
                        message = "收藏失败";
                    }
                }
                toast(message);
            }
        };
        CollectUtils.collectAsync(newsData, callBack);
    }

    /**
     * Shows the replay header variant and fills the title, top title, subtitle and thumbnail from
     * topJsonNewsData.
     */
    private void addTopLayout() {
        topLayout.setVisibility(View.VISIBLE);
        layout1.setVisibility(View.GONE);
        layout22.setVisibility(View.VISIBLE);
        layout3.setVisibility(View.GONE);
        if (topJsonNewsData != null) {
            title.setText(topJsonNewsData.getNewsTitle() != null ? topJsonNewsData.getNewsTitle() : "");
            if (topJsonNewsData.getNewsImage() != null) {
                // The thumbnail is loaded lazily when the player asks for it, using the item's
                // image URL.
                baselayerView.showThumbnail(new OnShowThumbnailListener() {
                    @Override
                    public void onShowThumbnail(ImageView ivThumbnail) {
                        GlideUtils.loadImgWithBannerDef(WholeReplayActivity.this, topJsonNewsData.getNewsImage(), ivThumbnail);
                    }
                });
            }
            type.setText(topJsonNewsData.getNewsTopTitle() != null ? topJsonNewsData.getNewsTopTitle() : "");
            showTime.setText(topJsonNewsData.getNewsSubTitle() != null ? topJsonNewsData.getNewsSubTitle() : "");
            if (topJsonNewsData.getNewsTitle() != null) {
                String titleStr = topJsonNewsData.getNewsTitle();
                title.setText(titleStr);
                // Takes the last up to 8 characters: a 20-character title gives substring(12, 20),
                // and a 5-character title is used whole.
                String str = titleStr.substring(Math.max(0, titleStr.length() - 8), titleStr.length());
                spreadText.setText(str);
            }
            // The listener is set again on each call; it checks the network before opening the
            // episode picker.
            spreadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AndroidUtil.isNetworkConnected(WholeReplayActivity.this)) {
                        toast(R.string.networkFail);
                    } else {
                        getProgremme();
                    }
                }
            });
        }
    }

    //获取节目单
    public void getProgremme() {
        // There are three cases. When no channels exist, only a toast is shown. When pages are
        // loaded, the sheet opens at once. Otherwise the guid list is fetched with show set to
        // true, so the reply opens the sheet.
        if (isNoOthers) {
            toast("当前节目无往期节目");
        } else if (curentChannelPage >= 0) {
            showBottomSheet(otherChannels);
        } else {
            if (topJsonNewsData != null) {
                showUrl = topJsonNewsData.getGuidList();
            }
            if (!TextUtils.isEmpty(showUrl)) {
                startProgressDialog();
                getChannel(showUrl, null, true);
            }
        }
    }

    /**
     * Any open sheet is dismissed first; the replacement is expanded at once instead of opening
     * half-collapsed.
     */
    private void showBottomSheet(List<XCLivingData> list) {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        bottomSheetDialog = createBottomSheet(list);
        bottomSheetDialog.show();
        JLog.e("after show state is " + bottomSheetBehavior.getState());
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape is treated as portrait.
        isProtai = this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        // Portrait restores the params saved in onFullScreenClick, and landscape makes both
        // layouts fill their parent; the floating video helper takes over when present.
        if (isProtai) {
            if (floatViedioUtils != null) {
                floatViedioUtils.onChangeToPortrait();
            } else {
                topLayout.setLayoutParams(topParam);
                videoLay.setLayoutParams(flParam);
            }
        } else {
            if (floatViedioUtils != null) {
                floatViedioUtils.onChangeToPortraitLandscape();
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                topLayout.setLayoutParams(tlp);
                videoLay.setLayoutParams(lp);
            }
        }
        // The player also receives the change so it can resize its own controls.
        if (baselayerView != null) {
            baselayerView.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (floatViedioUtils != null) {
            floatViedioUtils.onPause();

        }
    }


    @Override
    protected void onDestroy() {
        if (floatViedioUtils != null) {
            floatViedioUtils.onDestory();
        }
        // The sheet is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clears the list and page count, then reloads newsUrl in recommend mode or restarts from
        // the channel list.
        adapter.clearDatas();
        currentPage = 0;
        if (isRecommend) {
            getData(newsUrl);
        } else{
            initData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // For example, thirdUrl "list.json" with currentPage 1 and pageCnt 3 requests
        // "list_1.json". When pageCnt is 1 or currentPage equals it, a "loaded all" toast is shown
        // instead.
        if (pageCnt != 1 && currentPage != pageCnt) {
            level = "third";
            String newUrl = thirdUrl.replace(".json", "_" + currentPage + ".json");
            JLog.e("加载更多--------------------------------------" + newUrl);
            getShowData(newUrl);
        } else {
            refreshList.onLoadFinish();
            toast("已加载全部");
        }
    }

    /**
     * Adds one row per channel with a non-empty id; the dialog closes only through a row or the
     * cancel button.
     */
    private void showProgrammeDialog(List<XCLivingData> datas) {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_programme);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout dialogList = (LinearLayout) dialog.findViewById(R.id.programmeList);
        CustomFontTextView cancel = (CustomFontTextView) dialog.findViewById(R.id.cancel);
        if (datas != null) {
            for (final XCLivingData data : datas) {
                if (data.getChannelId() != null && !TextUtils.isEmpty(data.getChannelId())) {
                    View view = inflater.inflate(R.layout.layout_show_times, null);
                    CustomFontTextView name = (CustomFontTextView) view.findViewById(R.id.name);
                    name.setText(data.getChannelName());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Picking a programme destroys and rebuilds the player, clears the
                            // list, shows the play button again and loads the channel at the
                            // second level.
                            dialog.dismiss();
                            adapter.clearDatas();
                            currentPage = 0;
                            if (baselayerView != null) {
                                baselayerView.onDestroy();
                                baselayerView = new PlayerView(WholeReplayActivity.this).setAutoPlay(true).hideCenterPlayer(true)
                                        .setOnInfoListener(WholeReplayActivity.this)
                                        .hideHideTopBar(true)
                                        .hideMenu(true)
                                        .forbidTouch(false)
                                        .setFullScreenClick(WholeReplayActivity.this)
                                        .forbidTouch(true);
                            }
                            playBtn.setVisibility(View.VISIBLE);
                            secondUrl = data.getChannelUrl();
                            getData(data.getChannelUrl());
                        }
                    });
                    dialogList.addView(view);
                }
            }
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Posts the comment with the item's id, title and URL; newsurl is showUrl outside recommend
     * mode and newsUrl inside it.
     */
    private void publishComment(String commentStr) {
        RequestParams params = new RequestParams(com.welmenia.scfocus.application.ConstantHolder.server("http://comment-api.example:28080/app/addcomment?"));
        String newsId = topJsonNewsData.getNewsid();
        String newstitle = topJsonNewsData.getNewsTitle();
        String newsurl;
        if (!isRecommend) {
            newsurl = showUrl;
        } else {
            newsurl = newsUrl;
        }
        params.addBodyParameter("content", commentStr);
        if (!TextUtils.isEmpty(newsId)) {
            params.addBodyParameter("newsid", newsId);
        } else {
            params.addBodyParameter("newsid", String.valueOf(topJsonNewsData.getNewsid()));
        }
        params.addBodyParameter("newstitle", newstitle);
        params.addBodyParameter("newsurl", newsurl);
        User user = UserManager.getInstance().getUser();
        // The user id is sent only when a user is logged in.
        if (user != null) {
            params.addBodyParameter("userdataid", user.getUserId());
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CommentResponse response;
                try {
                    response = getGson().fromJson(result, CommentResponse.class);
                    JLog.e("result", result);
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("评论失败");
                    return;
                }
                // "ok" (any case) clears and closes the comment box, and "error" shows the
                // server's message; any other result gives no feedback.
                if (response != null && "ok".equalsIgnoreCase(response.getResult())) {
                    edtComment.setText("");
                    AndroidUtil.softInputStateHidden(WholeReplayActivity.this);
                    commentLayout.setVisibility(View.GONE);
                    toast("评论已提交。请等待审核！");
                } else if (response != null && "error".equals(response.getResult())) {
                    toast(response.getError());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toast("评论失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Stops the floating video, if present, before the share sheet opens.
     */
    private void initOnekeyShare() {
        if (floatViedioUtils != null) {
            floatViedioUtils.stopVideoView();
        }
        initOneKeyShare(topJsonNewsData);
    }

    @Override
    public boolean onFullScreenClick() {
        // Saves the portrait layout params before full screen so onConfigurationChanged can
        // restore them.
        if (isProtai) {
            flParam = videoLay.getLayoutParams();
            topParam = topLayout.getLayoutParams();
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position indexes recommendDataList. DataUtild picks the target screen by
        // news type, and a null intent means the type is unknown.
        NewsData nd = recommendDataList.get(position);
        if (nd == null) {
            toast("数据错误");
        } else {
            Intent intent = DataUtild.skipByNewsType(this, nd, -1, null);
            if (intent != null) {
                startActivity(intent);
            } else {
                toast("未知的新闻类型：" + nd.getNewsType());
            }
        }
    }

    @Override
    public boolean OnAutoLoadMore(RecyclerView.Adapter<?> adapter, List<XCLivingData> datas) {
        // Passes a null continuePos so getChannel requests the page after curentChannelPage, and
        // the reply is appended to the open sheet.
        getChannel(topJsonNewsData.getGuidList(), null, false);
        return true;
    }

    @Override
    public void onRecylerItemClick(BaseRecylerAbsAdapter<?, XCLivingData> absAdapter, View v, int pos, long id) {
        XCLivingData cd = channelsAdapter.getItem(pos);
        if (cd != null && !TextUtils.isEmpty(cd.getChannelUrl())) {
            // Picking the channel already shown does nothing. Otherwise the sheet closes,
            // recommend mode is set and a pull refresh reloads via getData(newsUrl).
            if (!cd.getChannelUrl().equals(topJsonNewsData.getNewsUrl())) {
                bottomSheetDialog.dismiss();
                newsUrl = cd.getChannelUrl();
                isRecommend = true;
                refreshList.doPullRefreshing(true, 100);
            }
        } else {
            toast("数据错误");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the back button's path, returning to the splash screen for background push
        // launches, and consumes the key by finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPushFrom && isBackground) {
                startActivity(new Intent(this, SplashActivity.class));
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
