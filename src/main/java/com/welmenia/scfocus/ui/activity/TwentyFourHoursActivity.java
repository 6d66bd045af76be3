/*
 * Shows a news list fetched from the URL in the "listUrl" extra, in a sticky-header list inside a
 * NestRefreshLayout. Loading runs onRefresh to initData to getData, whose xUtils GET callback
 * filters the parsed newsList and rebuilds NewsHour24Adapter; in onFinished it closes the layout's
 * loading state. Item clicks resolve a target Intent through DataUtild. A second, hand-made
 * pull-to-refresh header is also defined: its touch handler moves the header by its top padding
 * and walks headerState through PULL_To_REFRESH, RELEASE_To_REFRESH, REFRESHING and DONE.
 * changeHeaderViewByState redraws the header for each of these states.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.appsdream.nestrefresh.base.AbsRefreshLayout;
import cn.appsdream.nestrefresh.base.OnPullListener;
import cn.appsdream.nestrefresh.normalstyle.NestRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseActivity;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.beans.XCLivingList;
import com.welmenia.scfocus.http.NetResponse;
import com.welmenia.scfocus.ui.adapter.NewsHour24Adapter;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.DataUtild;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@ContentView(R.layout.activity_live_appoint)
public class TwentyFourHoursActivity extends BaseActivity implements StickyListHeadersListView.OnStickyHeaderChangedListener, StickyListHeadersListView.OnStickyHeaderOffsetChangedListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnPullListener {

    @ViewInject(R.id.titleLeftImg)
    ImageView titleLeftImg;
    @ViewInject(R.id.titleRightLayout)
    LinearLayout titleRightLayout;
    @ViewInject(R.id.titleName)
    CustomFontTextView titleName;
    @ViewInject(R.id.globleLayout)
    NestRefreshLayout globleLayout;
    @ViewInject(R.id.appointList)
    private StickyListHeadersListView hourList;
    private String listUrl = "";

    /**
     * Shared by getData, which clears and refills it, and by the adapter, which is built over this
     * same list object.
     */
    private List<NewsData> datas = new ArrayList<>();

    private NewsHour24Adapter hour24Adapter;


    /**
     * States of the hand-made header. headerState starts at DONE (hidden), and only the touch
     * handler, changeHeaderViewByState and onRefreshComplete move it.
     */
    private final static int RELEASE_To_REFRESH = 0;
    private final static int PULL_To_REFRESH = 1;
    private final static int REFRESHING = 2;
    private final static int DONE = 3;
    private LinearLayout header;


    private int headerState = DONE;

    private ProgressBar headProgress;
    private TextView lastUpdateTxt;
    private TextView tipsTxt;
    private ImageView arrowImg;

    /**
     * Set once the arrow has rotated into the release position, so the forward rotation plays once
     * per crossing and the reverse plays only when pulling back.
     */
    private boolean isBack = false;//是否旋转过

    private RotateAnimation tipsAnimation;
    private RotateAnimation reverseAnimation;

    /**
     * beginY is the touch Y where a pull starts and headerHeight is the measured header height.
     * lastHeaderPadding mirrors the top padding last applied, where -headerHeight means fully
     * hidden and 0 means fully shown.
     */
    private int beginY;
    private int headerHeight;
    private int lastHeaderPadding;
    /**
     * isTopPull tracks whether the list's first visible item is index 0. isDraged records that a
     * pull moved the header during the current gesture and is cleared on ACTION_UP.
     */
    private boolean isTopPull = true;
    private boolean isDraged = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listUrl = getIntent().getStringExtra("listUrl");
        initView();

        // The loading view is shown before the first refresh request so the screen is not blank
        // while it runs; the fetch itself is reached through onRefresh.
        globleLayout.showLoading();
        globleLayout.doPullRefreshing(true,300L);
    }

    private void initView() {
        titleRightLayout.setVisibility(View.GONE);
        titleLeftImg.setImageResource(R.drawable.back);
        titleName.setText(R.string.hour);

        hourList.setDividerHeight(0);
        hourList.setDrawingListUnderStickyHeader(true);
        hourList.setAreHeadersSticky(true);
        hourList.setOnStickyHeaderChangedListener(this);
        hourList.setOnStickyHeaderOffsetChangedListener(this);
        hourList.setOnScrollListener(this);
        hourList.setOnItemClickListener(this);
        // Load-more is switched off, so as OnPullListener this class acts only on pull-down
        // refreshes.
        globleLayout.setPullLoadEnable(false);
        globleLayout.setOnLoadingListener(this);

    }

    private void initData() {
        getData(listUrl);
    }

    @Event(value = {R.id.titleLeftLayout}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftLayout:
                finish();
                break;
        }
    }

    /**
     * Fetches the list with a GET. Each request outcome ends in onFinished, which closes the
     * refresh layout's loading state, while the offline early returns close it themselves.
     */
    private void getData(String url) {
        // When offline, the list stays as it is and the refresh layout's loading indicator is
        // closed.
        if (!AndroidUtil.isNetworkConnected(TwentyFourHoursActivity.this)) {
            toast(R.string.networkFail);
            globleLayout.onLoadFinished();
            return;
        }
        if (datas == null) {
            datas = new ArrayList<>();
        }
        if (!AndroidUtil.isNetworkConnected(TwentyFourHoursActivity.this)) {
            toast(R.string.networkFail);
            globleLayout.onLoadFinished();
            return;
        }
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NetResponse nr = getGson().fromJson(result, NetResponse.class);
                // isNetOk gates all parsing: a failed response shows the server's rsmsg, and a
                // null parse result shows a format-error toast.
                if (nr != null && nr.isNetOk()) {
                    if (nr.getData() != null && nr.getData().has("newsList")) {
                        XCLivingList data = getGson()
                                .fromJson(nr.getData(),
                                        new TypeToken<XCLivingList>() {
                                        }.getType());
                        // Old rows are cleared only once a newsList is present, so a response
                        // without one leaves the previous rows in datas.
                        List<NewsData> newsDataList = data.getNewsList();
                        if (newsDataList != null){
                            datas.clear();
                            // Items with a null or empty newsid are dropped and the rest get item
                            // type 2. For example, a newsList of five where one id is empty yields
                            // four rows.
                            for (NewsData news : newsDataList) {
                                if (news.getNewsid() != null && !TextUtils.isEmpty(news.getNewsid())) {
                                    news.setItemType(2);
                                    datas.add(news);
                                }
                            }
                            if (datas == null || datas.isEmpty()) {
                                toast("当前列表无数据");
                            }
                            // A new adapter is built and set on each successful load rather than
                            // notifying the previous one.
                            hour24Adapter = new NewsHour24Adapter(TwentyFourHoursActivity.this, datas);
                            hourList.setAdapter(hour24Adapter);
                            toast("已加载全部");
                        }else {
                            toast("当前列表无数据");
                        }
                    } else {
                        toast("无数据");
                    }
                } else {
                    if (nr == null) {
                        toast("数据格式错误");
                    } else {
                        toast(nr.getRsmsg());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors only log and toast; the old rows stay, and onFinished still closes the
                // loading state.
                if (ex != null) {
                    ex.printStackTrace();
                }
                toast("数据加载失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                globleLayout.onLoadFinished();
            }
        });
    }


    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView listView, View header, int itemPosition, long headerId) {

    }

    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView listView, View header, int offset) {
        // The header's alpha is 1 minus offset over its measured height, so offset 30 on a 120 px
        // header gives 0.75. The API 11 check guards View.setAlpha, which is absent below that
        // level.
        boolean fadeHeader = true;
        if (fadeHeader && Build.VERSION.SDK_INT >= 11) {
            header.setAlpha(1 - (float) offset / header.getMeasuredHeight());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // isTopPull is what lets the hand-made header react; once the list is scrolled past its
        // first item, pulls are ignored.
        isTopPull = (firstVisibleItem == 0) ? true : false;
    }

    /**
     * Builds the hand-made header hidden: it is measured before attachment to learn its height,
     * then given a top padding of minus that height so it sits fully above view. The arrow, tips
     * and time views are looked up in the activity's own view tree. Both 200 ms rotations pivot on
     * the arrow's centre, and fillAfter keeps the final angle between steps.
     */
    private void initRefreshHeader() {
        //to refresh header
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        header = (LinearLayout) inflater.inflate(R.layout.layout_refresh_header, null);
        measureView(header);
        headerHeight = header.getMeasuredHeight();
        lastHeaderPadding = -1 * headerHeight;
        header.setPadding(0, lastHeaderPadding, 0, 0);
        header.invalidate();


        headProgress = (ProgressBar) findViewById(R.id.pull_to_refresh_header_progressbar);
        arrowImg = (ImageView) findViewById(R.id.pull_to_refresh_header_arrow);
        arrowImg.setMinimumHeight(50);
        arrowImg.setMinimumWidth(50);
        tipsTxt = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);
        lastUpdateTxt = (TextView) findViewById(R.id.pull_to_refresh_last_update_time_text);

        // 正方向旋转动画
        tipsAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        tipsAnimation.setInterpolator(new LinearInterpolator());
        tipsAnimation.setDuration(200);
        tipsAnimation.setFillAfter(true);

        //反方向旋转动画
        reverseAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(200);
        reverseAnimation.setFillAfter(true);


        // Drives the header from raw touches on the list; the return value decides whether the
        // list still handles the event.
        hourList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                JLog.e("hour list touch " + event.getAction() + " isDraged:" + isDraged);
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // 当界面拉到顶部..否者不需要下拉刷新
                        if (isTopPull) {
                            // The start point adds 1.5 times the list's scrollY to the touch Y;
                            // with scrollY 0 it is just the touch Y.
                            beginY = (int) ((int) event.getY() + (hourList.getScrollY() * 1.5));
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    case MotionEvent.ACTION_UP://手抬起时
                        // 拉到顶部且未在刷新中时才更新head
                        if (isTopPull && (headerState != REFRESHING)) {
                            switch (headerState) {
                                case PULL_To_REFRESH:// 下拉刷新状态,恢复状态
                                    headerState = DONE;
                                    lastHeaderPadding = -1 * headerHeight;
                                    header.setPadding(0, lastHeaderPadding, 0, 0);
                                    changeHeaderViewByState();
                                    break;
                                case RELEASE_To_REFRESH://松开刷新
                                    isBack = false;
                                    headerState = REFRESHING;//设置刷新中状态
                                    changeHeaderViewByState();
                                    //刷新数据。
                                    initData();
                                    break;
                            }
                        }
                        break;

                    case MotionEvent.ACTION_MOVE://滑动时
                        // 同意滑动条件
                        if (isTopPull && ((hourList.getScrollY() == 0 || (lastHeaderPadding > -1 * headerHeight)))) {
                            if (headerState != REFRESHING) {
                                int newY = (int) (event.getY() - beginY);
                                if (newY > 0) {
                                    // Padding is the pull distance minus the header height. With
                                    // headerHeight 120, a 150 px pull gives padding 30 and
                                    // RELEASE_To_REFRESH, while an 80 px pull gives -40 and
                                    // PULL_To_REFRESH.
                                    lastHeaderPadding = -1 * headerHeight + newY;
                                    header.setPadding(0, lastHeaderPadding, 0, 0);//实时更新指定header的 padding ，以此为依据 来设置状态

                                    //实时状态改变
                                    if (lastHeaderPadding > 0) {   //如果 高度超过了headerView时就变为松开可刷新
                                        headerState = RELEASE_To_REFRESH;
                                        if (!isBack) {//如果当前未改变方向
                                            isBack = true;
                                            changeHeaderViewByState();
                                        }

                                    } else {  //如果 高度没有超过 header view 代表下拉刷新
                                        headerState = PULL_To_REFRESH;
                                        changeHeaderViewByState();
                                    }
                                    isDraged = true;
                                }
                            }
                        }
                        break;
                }//end switch
                JLog.e("action :" + action + " lastHeaderPadding:" + lastHeaderPadding + "  headerHeight: " + headerHeight + "  headerState:" + headerState + "  isDraged:" + isDraged);
                // 头部已拉出且未在刷新中，或正在拖动时拦截滑动事件
                if (((lastHeaderPadding <= -1 * headerHeight) || headerState == REFRESHING) && !isDraged) {
                    resetDraged(action);
                    return false;
                } else {
                    resetDraged(action);
                    return true;
                }
            }
        });


    }

    /**
     * Clears isDraged only at ACTION_UP so the flag spans one whole gesture; the caller ignores
     * the returned flag.
     */
    private boolean resetDraged(int action) {
        if (action == MotionEvent.ACTION_UP) {
            isDraged = false;//恢复初始值
            return true;
        }
        return false;
    }

    //测量指定view的长宽
    private void measureView(View childView) {
        // Missing layout params are treated as match-width and wrap-height. Width is measured
        // against an unspecified zero-size parent. Height is exact for a fixed positive value and
        // otherwise unspecified, so a wrap_content header reports its natural height.
        ViewGroup.LayoutParams params = childView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int childHeightSpec;
        int height = params.height;
        if (height > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }

        childView.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Redraws the header for headerState. REFRESHING pins the padding at 0 so the whole header
     * shows with the progress bar, and DONE pushes it back to -headerHeight. Both also update
     * lastHeaderPadding so later touch checks see the new position.
     */
    private void changeHeaderViewByState() {
        switch (headerState) {
            case RELEASE_To_REFRESH:
                arrowImg.setVisibility(View.VISIBLE);
                headProgress.setVisibility(View.GONE);
                tipsTxt.setVisibility(View.VISIBLE);
                lastUpdateTxt.setVisibility(View.VISIBLE);
                arrowImg.clearAnimation();
                arrowImg.startAnimation(tipsAnimation);
                tipsTxt.setText("松开后刷新");
                break;
            case PULL_To_REFRESH:
                // The reverse rotation plays only after a forward one (isBack), so dropping from
                // release back to pull turns the arrow back once.
                if (isBack) {
                    isBack = false;
                    arrowImg.startAnimation(reverseAnimation);
                    tipsTxt.setText("下拉刷新");
                }
                tipsTxt.setText("下拉刷新");
                break;
            case REFRESHING:
                lastHeaderPadding = 0;
                header.setPadding(0, lastHeaderPadding, 0, 0);
                header.invalidate();
                headProgress.setVisibility(View.VISIBLE);
                arrowImg.clearAnimation();
                arrowImg.setVisibility(View.INVISIBLE);
                tipsTxt.setText("数据加载中...");
                lastUpdateTxt.setVisibility(View.VISIBLE);
                break;
            case DONE:
                lastHeaderPadding = -1 * headerHeight;
                header.setPadding(0, lastHeaderPadding, 0, 0);
                header.invalidate();

                headProgress.setVisibility(View.GONE);
                arrowImg.clearAnimation();
                arrowImg.setVisibility(View.VISIBLE);
                tipsTxt.setText("下拉刷新");
                lastUpdateTxt.setVisibility(View.VISIBLE);
                break;
        }
    }

    //刷新完成后，修改后台更新显示
    public void onRefreshComplete() {
        // Setting DONE first makes the closing changeHeaderViewByState call hide the header.
        headerState = DONE;
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int minute = calendar.get(Calendar.MINUTE);
        String minStr = "", monthStr;
        // Calendar.MONTH is zero-based, so month < 9 covers January to September, which get a
        // leading zero after adding one. Only month and minute are padded: MONTH 2, day 7, hour 9
        // and minute 5 give 03-7 9:05.
        if (month < 9) {
            monthStr = "0" + (month + 1);
        } else {
            monthStr = "" + (month + 1);
        }
        if (minute < 10) {
            minStr = "0" + minute;
        } else {
            minStr = "" + minute;
        }
        String currentTime = monthStr + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + minStr;
        lastUpdateTxt.setText("上次更新时间:" + currentTime);
        changeHeaderViewByState();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows without a news id show an error toast, and a null Intent from DataUtild starts
        // nothing.
        NewsData data = hour24Adapter.getItem(position);
        if (data != null && data.getNewsid() != null) {
            Intent intent = DataUtild.skipByNewsType(TwentyFourHoursActivity.this, data, -1, null);
            if (intent != null) {
                startActivity(intent);
            }
        } else {
            toast("数据异常");
        }
    }

    @Override
    public void onRefresh(AbsRefreshLayout listLoader) {
        JLog.e("onRefresh");
        initData();
    }

    @Override
    public void onLoading(AbsRefreshLayout listLoader) {
        JLog.e("onLoading");

    }
}
