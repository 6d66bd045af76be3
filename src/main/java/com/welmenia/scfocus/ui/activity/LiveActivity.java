/*
 * Shows one screen of live and past (playback) broadcasts in a pull-to-refresh list, paging the
 * playback part as the user scrolls. onCreate reads a channel URL from the intent, and getXCData
 * fetches from it the live, playback and appointment URLs. It then triggers a pull-down refresh,
 * whose handler fetches the live list and chains into the first playback page. The fields
 * currentPage, pageAll and isLoadingMore are shared by the refresh, scroll and load-more paths, so
 * that later playback pages are appended one request at a time.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.jiongbull.jlog.JLog;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseActivity;
import com.welmenia.scfocus.beans.ChannelMainItem;
import com.welmenia.scfocus.beans.XCLivingData;
import com.welmenia.scfocus.beans.XCLivingList;
import com.welmenia.scfocus.http.NetResponse;
import com.welmenia.scfocus.ui.adapter.LiveAdapter;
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

/**
 * @类说明: 直播界面
 */
@ContentView(R.layout.activity_live)
public class LiveActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    //返回
    @ViewInject(R.id.titleLeftImg)
    private ImageView titleLeftImg;
    //标题
    @ViewInject(R.id.titleName)
    private CustomFontTextView titleName;
    //预约
    @ViewInject(R.id.titleRightImg)
    private ImageView titleRightImg;

    @ViewInject(R.id.liveList)
    private PullToRefreshListView liveList;

    /**
     * Created in initView and filled by the load callbacks; setData replaces its content on the
     * first page, and setMoreDatas appends later pages.
     */
    private LiveAdapter liveAdapter;

    /**
     * All four URLs start as null. liveUrl, playUrl and appointUrl are set only after getXCData
     * succeeds, and xcUrl comes from the intent.
     */
    private String playUrl;
    private String appointUrl;
    private String xcUrl;
    private String liveUrl;

    private XCLivingList liveResponse = new XCLivingList();
    private XCLivingList playbackResponse = new XCLivingList();

    /**
     * Live entries that have a non-empty channel id, collected by the no==1 branch of
     * getXianChangData.
     */
    private List<XCLivingData> liveData = new ArrayList<>();

    /**
     * Holds only the most recently loaded playback page, so setMoreDatas receives just the new
     * items.
     */
    private List<XCLivingData> playbackData = new ArrayList<>();

    /**
     * pageAll is the total number of playback pages reported by the server. currentPage counts the
     * playback pages loaded since the last pull-down and is reset there. isLoadingMore blocks a
     * second load-more request while one is in flight.
     */
    private int pageAll = 1;
    private int currentPage = 0;
    private boolean isLoadingMore = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is the entry URL from which the other three URLs are resolved; a pull-down retries
        // with it if they are still missing.
        xcUrl = getIntent().getStringExtra("xc_channel_url");

        int color;
        // Context.getColor exists only from API 23; older releases use the Resources variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            color = getColor(R.color.title_text);
        }else {
            color = getResources().getColor(R.color.title_text);
        }

        titleName.setTextColor(color);

        // The request is asynchronous, so initView below still runs before any response arrives.
        getXCData(xcUrl);

        initView();

    }

    /*
    * 初始化界面
    * */
    void initView() {
        titleName.setText(R.string.live);
        titleLeftImg.setImageResource(R.drawable.back);
        titleRightImg.setImageResource(R.drawable.apointment);
        liveList.setPullLoadEnabled(true);
        // Automatic loading on scroll is turned off because onScroll triggers loadMore itself.
        liveList.setScrollLoadEnabled(false);
        liveList.setOnRefreshListener(this);
        ListView mListView = liveList.getRefreshableView();
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setCacheColorHint(getResources().getColor(R.color.transparent));
        mListView.setOnItemClickListener(this);
        // Both listeners are this activity: item clicks open details, and scroll events drive
        // paging.
        mListView.setOnScrollListener(this);
        liveAdapter = new LiveAdapter(this);
        mListView.setAdapter(liveAdapter);
    }

    /**
     * 触发下拉刷新以加载直播数据
     */
    void initData() {
        // Restores the last refresh time, cached under the simple class name.
        setLastUpdateTimeFromCache(liveList, getClass().getSimpleName());
        liveList.onPullUpRefreshComplete();
        liveList.onPullDownRefreshComplete();
        // Starts a pull-down refresh from code, so onPullDownToRefresh runs the first load without
        // a user gesture.
        liveList.doPullRefreshing(true, 200);
    }


    /**
     * xUtils binds clicks on both title bar layouts to this method.
     */
    @Event(type = View.OnClickListener.class,
            value = {
                    R.id.titleLeftLayout,
                    R.id.titleRightLayout,
            })
    private void onClick(View view) {
        switch (view.getId()){
            case R.id.titleLeftLayout:
                finish();
                break;
            case R.id.titleRightLayout:
                Intent intent = new Intent(this,LiveAppointmentActivity.class);
                // appointUrl is still null here if getXCData has not yet succeeded.
                intent.putExtra("appointUrl",appointUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * no selects the kind of response: 1 parses the live list and then requests playUrl with 2,
     * and 2 parses one playback page and hands it to the adapter.
     */
    private void getXianChangData(String url, final int no) {
        if(!AndroidUtil.isNetworkConnected(this)){
            toast(R.string.networkFail);
            liveList.onLoadFinish();
            // The request is never sent in this case, so the load-more guard is cleared here
            // rather than in onFinished.
            isLoadingMore = false;
        }else {
            RequestParams params = new RequestParams(url);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResponse nr = getGson().fromJson(result, NetResponse.class);
                    if(nr!=null){
                        if(nr.isNetOk()){
                            if(nr.getData()!=null){
                                // Data without a pageIndex key is ignored.
                                if(nr.getData().has("pageIndex")){
                                    switch (no){
                                        case 1:
                                            liveResponse = getGson().fromJson(nr.getData(),new TypeToken<XCLivingList>(){}.getType());
                                            if(liveResponse!=null) {
                                                for (XCLivingData live : liveResponse.getChannel()) {
                                                    if(live.getChannelId()!=null&& !TextUtils.isEmpty(live.getChannelId()))
                                                        liveData.add(live);
                                                }
                                                // The first playback page is fetched only after the
                                                // live list has been stored, so both are ready when
                                                // currentPage becomes 1.
                                                getXianChangData(playUrl, 2);
                                            }

                                            break;
                                        case 2:
                                            playbackResponse = getGson().fromJson(nr.getData(),new TypeToken<XCLivingList>(){}.getType());
                                            if(playbackResponse!=null){
                                                // Each playback page refreshes pageAll, and loadMore
                                                // uses it as its stop condition.
                                                pageAll = playbackResponse.getPageAll();
                                                playbackData = new ArrayList<>();
                                                for (XCLivingData xcLivingData : playbackResponse.getChannel()) {
                                                    if(xcLivingData.getChannelId()!=null&& !TextUtils.isEmpty(xcLivingData.getChannelId()))
                                                        playbackData.add(xcLivingData);
                                                }
                                            }
                                            liveList.onLoadFinish();
                                            // Example: after a pull-down, currentPage goes from 0
                                            // to 1 and the adapter gets both lists; each later
                                            // page raises it to 2, 3 and so on and only appends.
                                            currentPage++;
                                            if(currentPage==1){
                                                liveAdapter.setData(liveData,playbackData);
                                            }else if(currentPage>1){
                                            liveAdapter.setMoreDatas(playbackData);
                                            }
                                            break;
                                    }
                                }
                            }
                        }else {
                            liveList.onLoadFinish();
                            toast(nr.getRsmsg());
                        }
                    }else {
                        // A null parse result is routed through the same error path as a failed
                        // request.
                        onError(null,false);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    liveList.onLoadFinish();
                    toast("获取现场信息失败");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // This runs after success, error or cancellation, so the load-more guard is
                    // always released once a request ends.
                    isLoadingMore = false;
                }
            });
        }
    }

    /**
     * 获取栏目数据（直播、回看、预约地址）
     *
     * @param url
     */
    private void getXCData(String url) {
        if (!AndroidUtil.isNetworkConnected(this)) {
            toast(R.string.networkFail);
            liveList.onLoadFinish();
        } else {
            x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    NetResponse nr = getGson().fromJson(result, NetResponse.class);
                    if (nr != null) {
                        JLog.e("" + nr.getData());
                        if (nr.isNetOk()) {
                            if (nr.getData() != null) {
                                // Without a channel key the URLs stay null, and the next pull-down
                                // retries getXCData.
                                if (nr.getData().has("channel")) {
                                    ArrayList<ChannelMainItem> data = getGson().fromJson(nr.getData().getAsJsonArray("channel"), new TypeToken<ArrayList<ChannelMainItem>>() {
                                    }.getType());
                                    // The order is fixed: item 0 is the live list, item 1 the
                                    // playback list and item 2 the appointment page. The response
                                    // must contain at least three items.
                                    liveUrl = data.get(0).getChannelUrl();
                                    playUrl = data.get(1).getChannelUrl();
                                    appointUrl = data.get(2).getChannelUrl();
                                    // Runs only once all three URLs are set, so the refresh it
                                    // starts takes the liveUrl branch.
                                    initData();
                                }
                            }
                        } else {
                            toast(nr.getRsmsg());
                        }
                    } else {
                        onError(null, false);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    toast("获取栏目信息失败");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The next playback page loaded counts as the first, so the adapter is given fresh data
        // instead of an append.
        currentPage = 0;
        if(liveUrl!=null&&playUrl!=null){
            liveAdapter.clearDatas();
            getXianChangData(liveUrl, 1);
        }else {
            getXCData(xcUrl);
        }

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadMore();
    }

    /**
     * The first liveData.size() positions are labelled as live and every later position as
     * playback. Any exception, for example from getItem, ends in the same error toast.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        try {
            XCLivingData live = (XCLivingData) liveAdapter.getItem(position);
            String type = "";
            if(liveData!=null){
                if(position>=0&&position<liveData.size()){
                    type = "【正在直播】";
                }else if(position>=liveData.size()){
                    type = "【往期回看】";
                }
            }else {
                type = "【往期回看】";
            }
            // Only items with a channel id open the detail screen, which receives the item URL and
            // the label.
            if(live!=null&&!TextUtils.isEmpty(live.getChannelId())){
                Intent intent = new Intent(this,LiveDetailActivity.class);
                intent.putExtra("detail_url",live.getChannelUrl());
                intent.putExtra("news_type",type);
                startActivity(intent);
            }else {
                toast("数据异常");
            }
        }catch (Exception e){
            toast("数据异常");
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scroll events are forwarded to liveList as well as being used for paging here.
        liveList.onScrollStateChanged(view,scrollState);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        liveList.onScroll(absListView,firstVisibleItem,visibleItemCount,totalItemCount);
        // This fires when the last visible row is within three of the end. Example: total 20,
        // first 12, visible 6 gives 18 >= 17, so loadMore runs.
        if ((firstVisibleItem + visibleItemCount) >= (totalItemCount-3)) {
            loadMore();
        }
    }

    void loadMore(){
        // A single playback page, or all pages already loaded, only ends the loading indicator.
        if(pageAll==1||currentPage==pageAll){
            liveList.onLoadFinish();
        }else if(currentPage<pageAll && !isLoadingMore){
            isLoadingMore = true;
            // Page n is the same file with the suffix _n. Example: playUrl list.json with
            // currentPage 1 gives list_1.json. The base file counts as page 0, and loading stops
            // once currentPage reaches pageAll.
            String newUrl = playUrl.replace(".json","_"+currentPage+".json");
            JLog.e("newUrl--------------------------"+newUrl);
            getXianChangData(newUrl, 2);
        }
    }
}
