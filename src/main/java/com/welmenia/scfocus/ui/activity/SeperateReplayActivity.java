/*
 * Shows a replay news item whose URL arrives in the intent, plays its video and lists related
 * items beneath it. onCreate builds a PlayerView and initView starts a pull refresh, which reaches
 * getShowData through onPullDownToRefresh and initData. A successful fetch stores the parsed item
 * in model, refreshes the collect icon and history through initCollect, fills the header through
 * addTopLayout and loads the related list into the adapter. Clicking a related item of news type
 * "7" rebuilds the player and fetches again with that item's URL, while other types open another
 * screen. The bottom bar actions wait until model holds a news id, and orientation changes restore
 * the portrait layout params saved in onFullScreenClick.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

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
import com.welmenia.scfocus.db.DBUtils;
import com.welmenia.scfocus.http.CommentResponse;
import com.welmenia.scfocus.http.NetResponse;
import com.welmenia.scfocus.ui.adapter.PersonDetailAdapter;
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
 * Acts as its own pull-to-refresh listener, list item click listener and player fullscreen
 * listener, so the refresh list, the related list and baselayerView all call back into this
 * activity.
 */
@ContentView(R.layout.activity_seperate_replay)
public class SeperateReplayActivity extends BaseCanVideoActividy implements
        PullToRefreshBase.OnRefreshListener<ListView>,
        AdapterView.OnItemClickListener,
        PlayerView.IFullScreenClick {
    @ViewInject(R.id.refreshList)
    PullToRefreshListView refreshList;
    @ViewInject(R.id.live_lay_video)
    ViewGroup videoLay;
    @ViewInject(R.id.edtComment)
    CustomFontEditText edtComment;
    @ViewInject(R.id.layout1)
    LinearLayout layout1;
    @ViewInject(R.id.layout22)
    RelativeLayout layout22;
    @ViewInject(R.id.typeText)
    CustomFontTextView typeText;
    @ViewInject(R.id.title)
    CustomFontTextView title;
    @ViewInject(R.id.layout2)
    RelativeLayout layout2;
    @ViewInject(R.id.commentLayout)
    RelativeLayout commentLayout;
    @ViewInject(R.id.publish)
    CustomFontTextView publish;
    @ViewInject(R.id.playBtn)
    View playBtn;
    @ViewInject(R.id.topLayout)
    LinearLayout topLayout;
    @ViewInject(R.id.layout3)
    RelativeLayout layout3;
    @ViewInject(R.id.seperateTitle)
    CustomFontTextView seperateTitle;
    @ViewInject(R.id.speperateTT)
    CustomFontTextView speperateTT;
    @ViewInject(R.id.seperateTag)
    CustomFontTextView seperateTag;
    @ViewInject(R.id.collectImg)
    ImageView collectImg;
    @ViewInject(R.id.videoLayout)
    AbsoluteLayout videoLayout;

    /**
     * Intent key under which the caller puts a serializable NewsData; onCreate reads its news URL
     * and channel name, and the same object is used when history has to be written without a fresh
     * fetch.
     */
    public static final String EX_DATA = "e_data";
    /**
     * URL that getShowData fetches. It starts from the intent's NewsData and is replaced when a
     * related item of type "7" is clicked; it is also sent as newsurl with a comment and passed to
     * CommentListActivity.
     */
    private String seperateUrl;
    private String seperateType;
    /**
     * Related items from the last successful fetch, with the trailing empty entry stripped before
     * they reach the adapter.
     */
    private List<NewsData> datas = new ArrayList<>();
    private PersonDetailAdapter adapter;
    /**
     * Item parsed from the last successful fetch; it stays null until then, and the edit, collect,
     * share and comment buttons return early while it is null or has an empty news id.
     */
    private NewsData model;
    /**
     * Item passed in by the caller; getShowData falls back to it for history when the response
     * holds no usable item.
     */
    private NewsData basicData;
    private FloatViedioUtils floatViedioUtils;
    /**
     * Layout params of videoLay and topLayout captured in portrait by onFullScreenClick, then put
     * back by onConfigurationChanged when the screen returns to portrait.
     */
    private ViewGroup.LayoutParams flParam;
    private ViewGroup.LayoutParams topParam;
    /**
     * True unless the current configuration is landscape; onConfigurationChanged recomputes it,
     * and onFullScreenClick only saves layout params while it is true.
     */
    private boolean isProtai = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags must be true for back navigation to start SplashActivity before this screen
        // finishes.
        isPushFrom = getIntent().getBooleanExtra("fromPush", false);
        isBackground = getIntent().getBooleanExtra("isBackground", false);
        basicData = (NewsData) getIntent().getSerializableExtra(EX_DATA);
        JLog.e("data " + basicData);
        // basicData is dereferenced without a null check, so the EX_DATA extra must be present
        // when this activity starts.
        seperateUrl = basicData.getNewsUrl();
        seperateType = basicData.getChannelName();
        JLog.e("seperateUrl----------------" + seperateUrl);
        // The fluent setters each return the PlayerView, so the whole configuration chains into
        // one assignment of the player field.
        baselayerView = new PlayerView(this)
                .setAutoPlay(true)
                .hideCenterPlayer(true)
                .setOnInfoListener(this)
                .setProcessDurationOrientation(0)
                .forbidTouch(true)
                .hideHideTopBar(true)
                .hideMenu(true)
                .forbidTouch(false)
                .setFullScreenClick(this);

        initView();
    }

    void initView() {
        refreshList.setPullLoadEnabled(false);
        refreshList.setScrollLoadEnabled(false);
        refreshList.setOnRefreshListener(this);
        adapter = new PersonDetailAdapter(this, false);
        ListView mListView = refreshList.getRefreshableView();
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setCacheColorHint(getResources().getColor(R.color.transparent));
        mListView.setOnItemClickListener(this);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setAdapter(adapter);
        // Restores the "last updated" label that is stored under this class's simple name.
        setLastUpdateTimeFromCache(refreshList, getClass().getSimpleName());
        refreshList.onPullUpRefreshComplete();
        refreshList.onPullDownRefreshComplete();
        // Starts a refresh from code, which calls onPullDownToRefresh and so performs the first
        // load through the same path as a manual pull.
        refreshList.doPullRefreshing(true, 200);
        // Touching this area closes the comment box and the keyboard; returning false lets the
        // touch still reach the views underneath.
        layout2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                commentLayout.setVisibility(View.GONE);
                AndroidUtil.softInputStateHidden(SeperateReplayActivity.this);
                return false;
            }
        });
    }

    /**
     * Single entry point for loading, used both by pull-down refresh and by clicks on related
     * items, always with the current seperateUrl.
     */
    void initData() {
        getShowData(seperateUrl);
    }

    //判断是否为收藏
    private void checkCollect(NewsData data) {
          /*收藏状态*/
        if (data != null && !TextUtils.isEmpty(data.getCollectDate())) {
            collectImg.setImageResource(R.drawable.bottom_collected);
        } else {
            collectImg.setImageResource(R.drawable.bottom_collect);
        }

    }

    /**
     * Loads the stored local copy of the item asynchronously, and the callback updates the collect
     * icon from that copy. History is written only when addHistory is true, which happens after a
     * fresh fetch; the fallback path passes false and writes history separately.
     */
    private void initCollect(final NewsData data, final boolean addHistory) {
        boolean useLocation = true;
        if (useLocation) {
            DataUtild.initNewsDataLocationAsync(data, new CacheUtils.CacheAnotherCallBack<NewsData>() {
                @Override
                public void anotherFresh(NewsData news) {
                    checkCollect(news);
                    if (addHistory)//添加历史
                        HistoryUtil.refreshHistory(news, true);
                }
            });
        } else {
            CollectUtils.checkCollect(data.getNewsid(), new DBUtils.DBObjAsyncCallBack<NewsData>() {
                @Override
                public void findObjInDB(NewsData result) {
                    if (result != null && !TextUtils.isEmpty(result.getCollectDate())) {//用新的数据中的是否被收藏的信息
                        collectImg.setImageResource(R.drawable.bottom_collected);
                        data.setCollectDate(result.getCollectDate());
                    } else {
                        collectImg.setImageResource(R.drawable.bottom_collect);
                        data.setCollectDate(null);
                    }
                }
            });
        }
    }

    /**
     * Fetches the item as JSON. Only a response whose data contains relateNewsList is parsed into
     * model; every other outcome falls back to writing history from basicData, and each path ends
     * the list's loading state.
     */
    void getShowData(final String url) {
        // With no network the request is skipped, and the loading indicator must still be stopped
        // or the list would stay in its refreshing state.
        if (!AndroidUtil.isNetworkConnected(this)) {
            toast(R.string.networkFail);
            refreshList.onLoadFinish();
        } else {
            RequestParams params = new RequestParams(url);
            x.http().get(params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    NetResponse nr = getGson().fromJson(result, NetResponse.class);
                    if (nr != null) {
                        if (nr.isNetOk()) {
                            // A payload without relateNewsList is not treated as a full item; that
                            // case goes to the history-only branch further down.
                            if (nr.getData() != null && nr.getData().has("relateNewsList")) {
                                refreshList.onLoadFinish();
                                NewsData newsData = getGson().fromJson(nr.getData(), new TypeToken<NewsData>() {

                                }.getType());
                                JLog.e("get data " + newsData);
                                if (newsData != null) {
                                    model = newsData;
                                    // Fills in the requested URL when the server left it empty, so
                                    // the copy used for collect and history still carries a URL.
                                    if (TextUtils.isEmpty(model.getNewsUrl()))
                                        model.setNewsUrl(url);
                                    initCollect(model, true);
                                    // Runs after model is set, because addTopLayout reads its
                                    // title, image, channel, time and label.
                                    addTopLayout();
                                    if (newsData.getRelateNewsList() != null) {
                                        // The adapter is cleared and refilled only when a related
                                        // list arrives; otherwise the previous rows stay visible.
                                        adapter.clearDatas();
                                        datas = newsData.getRelateNewsList();
                                        ArraysUtils.removeLastestEmptyItem(datas);
                                        adapter.setDatas(datas);
                                    }
                                } else {//添加分集历史
                                    // Parsing produced no item, so the collect icon and history
                                    // are taken from the item passed in, and initCollect gets
                                    // false because history is written on the next line.
                                    if (basicData != null) {
                                        initCollect(basicData, false);
                                        HistoryUtil.refreshHistoryOnly(basicData);
                                    }

                                }

                            } else {
                                HistoryUtil.refreshHistoryOnly(basicData);
                            }
                        } else {
                            toast(nr.getRsmsg());
                            refreshList.onLoadFinish();
                            HistoryUtil.refreshHistoryOnly(basicData);
                        }
                    } else {
                        // A reply that parses to null is handled as a failure, so the same cleanup
                        // and error toast run with a null throwable.
                        onError(null, false);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Ends loading and still records the passed-in item in history, even though
                    // the fetch failed.
                    refreshList.onLoadFinish();
                    HistoryUtil.refreshHistoryOnly(basicData);
                    if (ex != null)
                        ex.printStackTrace();
                    toast("获取信息失败");
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Runs after success, error or cancel, so the loading state ends on every
                    // path, including cancel, whose handler is empty.
                    refreshList.onLoadFinish();

                }
            });
        }

    }

    /**
     * Stops playback and hides the player UI, and shows playBtn again so the user has to press it
     * to start the new item's video.
     */
    private void resetPlayer() {
        baselayerView.stopPlay();
        baselayerView.hideCenterPlayer(true)
                .forbidTouch(true)
                .hideAllUI();
        playBtn.setVisibility(View.VISIBLE);
    }

    private void addTopLayout() {
        // When the player reports status 334 or 335 it is reset before the header is refilled for
        // the new item.
        if (baselayerView.getStatus() == 335 || baselayerView.getStatus() == 334) {
            resetPlayer();
        }
        title.setVisibility(View.GONE);
        topLayout.setVisibility(View.VISIBLE);
        layout1.setVisibility(View.GONE);
        layout22.setVisibility(View.GONE);
        layout3.setVisibility(View.VISIBLE);

        // Falls back to a bundled placeholder thumbnail when the item has no image URL.
        baselayerView.showThumbnail(new OnShowThumbnailListener() {
            @Override
            public void onShowThumbnail(ImageView ivThumbnail) {

                if (model.getNewsImage() != null) {
                    GlideUtils.loadImgWithBannerDef(SeperateReplayActivity.this, model.getNewsImage(), ivThumbnail);
                } else {
                    ivThumbnail.setImageResource(R.drawable.default_video_show);
                }
            }
        });
        seperateTitle.setText(model.getNewsTitle() != null ? model.getNewsTitle() : "");
        // Built as the channel name plus a tab, then the date prompt for pubTime; for channel
        // "News" the text is "News\t" followed by the prompt. The text is set only when both
        // values are non-null, so otherwise the previous text remains.
        String time = "";
        if (!TextUtils.isEmpty(model.getChannelName())) {
            time += model.getChannelName() + "\t";
        }
        if (model.getChannelName() != null && model.getPubTime() != null) {
            time += AndroidUtil.getDatePrompt(model.getPubTime());
            speperateTT.setText(time);
        }


        // The label view is hidden for an empty label so it leaves no blank tag behind.
        if (TextUtils.isEmpty(model.getLable())) {
            seperateTag.setVisibility(View.GONE);
        } else {
            seperateTag.setVisibility(View.VISIBLE);
            seperateTag.setText(model.getLable());
        }
        typeText.setVisibility(View.VISIBLE);
    }


    /**
     * xUtils binds this handler to all eight listed view ids; each case returns early instead of
     * breaking when its guard fails.
     */
    @Event(value = {R.id.back, R.id.collect,
            R.id.share, R.id.comment, R.id.cancel, R.id.publish, R.id.edit, R.id.playBtn}, type = View.OnClickListener.class)
    private void onClick(final View view) {
        switch (view.getId()) {
            case R.id.back: {
                // A screen opened from a push notification while the app was in the background has
                // nothing behind it, so the splash screen is started before finishing; the
                // hardware back key does the same in onKeyDown.
                if (isPushFrom && isBackground) {
                    Intent intent = new Intent(this, SplashActivity.class);
                    startActivity(intent);
                }
                finish();
            }
            break;
            case R.id.edit: {
                if (model==null||model.getNewsid()==null||TextUtils.isEmpty(model.getNewsid())){
                    return;
                }
                commentLayout.setVisibility(View.VISIBLE);
                edtComment.requestFocus();
                AndroidUtil.softInputShowForced(this, edtComment);
            }
            break;
            case R.id.collect: {
                if (model==null||model.getNewsid()==null||TextUtils.isEmpty(model.getNewsid())){
                    return;
                }
                if (model != null) {
                    // The old state and date are kept so a failed save can be rolled back. For
                    // example, a null date becomes the current time in "yyyy-MM-dd HH:mm:ss" form,
                    // and if collectAsync reports false the date goes back to null and the icon
                    // stays as it was.
                    final boolean wasCollected = model.getCollectDate() != null;
                    final String dateTemp = model.getCollectDate();
                    if (dateTemp != null)
                        model.setCollectDate(null);
                    else
                        model.setCollectDate(SCFDateUtils.getCurrentTimeString("yyyy-MM-dd HH:mm:ss"));
                    JLog.e("collect click " + model);
                    CollectUtils.collectAsync(model, new DBUtils.DBObjAsyncCallBack<Boolean>() {
                        @Override
                        public void findObjInDB(Boolean result) {
                            String message;
                            if (result) {
                                if (wasCollected) {
                                    collectImg.setImageResource(R.drawable.bottom_collect);
                                    message = "取消收藏成功";
                                } else {
                                    collectImg.setImageResource(R.drawable.bottom_collected);
                                    message = "收藏成功";
                                }
                                // The application-wide flag is set only after a successful change,
                                // so other screens can tell the collection list changed.
                                application.setCollectChange(true);
                            } else {
                                model.setCollectDate(dateTemp);
                                if (wasCollected) {
                                    message = "取消收藏失败";
                                } else {
                                    message = "收藏失败";
                                }
                            }
                            toast(message);
                        }
                    });
                }
            }
            break;
            case R.id.share: {
                if (model==null||model.getNewsid()==null||TextUtils.isEmpty(model.getNewsid())){
                    return;
                }
                initOnekeyShare();
            }
            break;
            case R.id.comment: {
                if (model==null||model.getNewsid()==null||TextUtils.isEmpty(model.getNewsid())){
                    return;
                }
                Intent intent = new Intent(this, CommentListActivity.class);
                // Passes the current seperateUrl, which may already belong to a related item the
                // user clicked, together with model's id and title.
                String newsurl = seperateUrl;
                intent.putExtra("newsid", model.getNewsid());
                intent.putExtra("newsUrl", newsurl);
                intent.putExtra("newstitle", model.getNewsTitle());
                startActivity(intent);
            }
            break;
            case R.id.cancel: {
                commentLayout.setVisibility(View.GONE);
                AndroidUtil.softInputStateHidden(this);
            }
            break;
            case R.id.publish: {
                String commentStr = edtComment.getText().toString();
                // Only an empty box is rejected; text made of spaces is still sent.
                if (commentStr.length() <= 0) {
                    toast("评论不能为空!");
                    return;
                }
                publishComment(commentStr);
            }
            break;
            case R.id.playBtn: {
                // Playback starts only on a press, using model's file URL; the play button and
                // title are hidden once the player is started.
                if (model.getFileurl() != null && !TextUtils.isEmpty(model.getFileurl())) {
                    JLog.e("videoUrl-----------------------" + model.getFileurl());
                    baselayerView.setPlaySource(model.getFileurl());
                    baselayerView.startPlay().forbidTouch(false);
                    view.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);
                } else {
                    CustomToast.showLongToast(this, "视频不存在");
                }
            }
            break;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Read from the resources' current configuration; any orientation other than landscape
        // counts as portrait here.
        isProtai = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        // Portrait puts back the params saved by onFullScreenClick, while landscape gives both
        // views MATCH_PARENT params so the video fills the screen. The float-video helper, when
        // present, handles both cases instead.
        if (isProtai) {
            if (floatViedioUtils != null) {
                floatViedioUtils.onChangeToPortrait();
            } else {
                topLayout.setLayoutParams(topParam);
                videoLay.setLayoutParams(flParam);
            }
        } else {//如果是横屏，将视频充满屏幕
            if (floatViedioUtils != null) {
                floatViedioUtils.onChangeToPortraitLandscape();
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                RelativeLayout.LayoutParams tlp =  new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                topLayout.setLayoutParams(tlp);
                videoLay.setLayoutParams(lp);
            }
        }

        // The player gets the new configuration after the surrounding layout has been resized.
        if (baselayerView != null)
            baselayerView.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the float-video helper, when present, after the framework pause.
        if (floatViedioUtils != null)
            floatViedioUtils.onPause();
    }

    @Override
    protected void onDestroy() {
        // The helper is released before super.onDestroy so it is torn down while the activity is
        // still valid.
        if (floatViedioUtils != null)
            floatViedioUtils.onDestory();
        super.onDestroy();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down and the programmatic refresh in initView both reload the current item.
        initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    /**
     * An item with an empty URL is rejected. A type "7" item is loaded in place by swapping
     * seperateUrl and fetching again; any other type goes to whatever screen DataUtild chooses.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NewsData data = adapter.getItem(position);
        JLog.e("啦啦啦啦啦啦啦啦啦啦--" + data.toString());
        if (TextUtils.isEmpty(data.getNewsUrl())) {
            toast("数据异常");
            return;
        }
        if (data.getNewsType().equals("7")) {
            if (baselayerView != null) {
                // The old player is destroyed and a new one is built with the same listeners, so
                // the next video starts in a fresh instance.
                baselayerView.onDestroy();
                baselayerView = new PlayerView(this)
                        .setAutoPlay(true)
                        .hideCenterPlayer(true)
                        .setOnInfoListener(this)
                        .hideHideTopBar(true)
                        .hideMenu(true)
                        .forbidTouch(false)
                        .setFullScreenClick(this)
                        .forbidTouch(true);
            }
            // Shows the play button again, because the rebuilt player waits for a press before
            // playing the new item's video.
            playBtn.setVisibility(View.VISIBLE);
            seperateUrl = data.getNewsUrl();
            seperateType = data.getChannelName();
            initData();
        } else {
            // When no screen matches the item's type the helper returns null and the click does
            // nothing.
            Intent intent = DataUtild.skipByNewsType(this, data, -1, null);
            if (intent != null)
                startActivity(intent);
        }
    }


    /**
     * Posts the comment with model's id and title and the current seperateUrl. On an "ok" reply
     * the box is cleared and closed; on "error" the server's message is shown.
     */
    private void publishComment(String commentStr) {
        if (!AndroidUtil.isNetworkConnected(this)) {
            toast(R.string.networkFail);
        } else {
            RequestParams params = new RequestParams(com.welmenia.scfocus.application.ConstantHolder.server("http://api.example:28080/news/addcomment?"));
            String newsId = model.getNewsid();
            String newstitle = model.getNewsTitle();
            params.addBodyParameter("content", commentStr);
            if (!TextUtils.isEmpty(newsId)) {
                params.addBodyParameter("newsid", newsId);
            } else
                params.addBodyParameter("newsid", String.valueOf(model.getNewsid()));
            params.addBodyParameter("newstitle", newstitle);
            params.addBodyParameter("newsurl", seperateUrl);
            // The user id is attached only when someone is logged in; otherwise the comment is
            // sent without it.
            User user = UserManager.getInstance().getUser();
            if (user != null)
                params.addBodyParameter("userdataid", user.getUserId());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    CommentResponse response = null;
                    // A reply that cannot be parsed is reported as a failed comment and processing
                    // stops.
                    try {
                        response = getGson().fromJson(result, CommentResponse.class);
                        JLog.e("result", result);
                    } catch (Exception e) {
                        toast("评论失败");
                        return;
                    }
                    // The result is compared without regard to case for "ok" but exactly for
                    // "error", and any other value shows no message.
                    if ("ok".equalsIgnoreCase(response.getResult())) {
                        edtComment.setText("");
                        AndroidUtil.softInputStateHidden(SeperateReplayActivity.this);
                        commentLayout.setVisibility(View.GONE);
                        toast("评论已提交。请等待审核！");
                    } else if (response.getResult().equals("error")) {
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

    }

    /**
     * Stops the floating video, when present, before opening the share sheet for model.
     */
    private void initOnekeyShare() {

        if (floatViedioUtils != null)
            floatViedioUtils.stopVideoView();
        initOneKeyShare(model);

    }

    /**
     * Called when the player enters fullscreen; in portrait it saves the current layout params so
     * onConfigurationChanged can restore them later. It always returns false.
     */
    @Override
    public boolean onFullScreenClick() {
        boolean isCustomLan = false;
        // Remember the portrait layout params so they can be restored after leaving fullscreen
        if (isProtai) {
            flParam = videoLay.getLayoutParams();
            topParam = topLayout.getLayoutParams();
        }
        return isCustomLan;
    }

    /**
     * The back key is consumed and behaves like the on-screen back button, returning false; every
     * other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPushFrom && isBackground) {
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
            }
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;

    }
}
