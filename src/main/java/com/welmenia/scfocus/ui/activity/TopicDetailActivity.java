/*
 * Shows a topic page: a header with image, title, summary and optional video, followed by news
 * grouped into channel sections. A refresh fetches the topic URL. Its response names the header
 * item and a list of channels, and each channel's pages are then fetched one after another and
 * merged into the shared dataList. The counter netCount tracks channels still loading, and only
 * when it falls to zero are the sections built into llListView, in the channel order kept in
 * tagList. The request field picks how getListData parses a response. The header video plays
 * through a FloatViedioUtils created on first play and kept for pause, rotation and destroy.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.appsdream.nestrefresh.base.AbsRefreshLayout;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiongbull.jlog.JLog;
import com.welmenia.ijkplayLib.widget.PlayerView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseDetailActivity;
import com.welmenia.scfocus.beans.ItemImageUrlCahe;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.beans.XCLivingData;
import com.welmenia.scfocus.beans.XCLivingList;
import com.welmenia.scfocus.http.NetResponse;
import com.welmenia.scfocus.http.StringCommonCallBack;
import com.welmenia.scfocus.ui.adapter.BaseRecylerAbsAdapter;
import com.welmenia.scfocus.ui.adapter.NewsRecylerAdapter;
import com.welmenia.scfocus.ui.adapter.OnRecylerItemClick;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.ui.widget.CustomRelativeLayout;
import com.welmenia.scfocus.ui.widget.FloatViedioUtils;
import com.welmenia.scfocus.ui.widget.PlayerShowThumNailListener;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.ArraysUtils;
import com.welmenia.scfocus.utils.DataUtild;
import com.welmenia.scfocus.utils.GlideUtils;
import com.welmenia.scfocus.utils.SCFDateUtils;
import com.welmenia.scfocus.utils.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.next.tagview.TagCloudView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_topic_detail)
public class TopicDetailActivity extends BaseDetailActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CanRefreshLayout.OnRefreshListener, OnRecylerItemClick<NewsData>, PlayerView.IFullScreenClick, CustomRelativeLayout.OnSizeChangeListener {
    /**
     * Intent key for a serialized NewsData; its news URL is used only when no topicDetailUrl extra
     * was given.
     */
    public static final String EX_DATA = "e_data";
    /**
     * Total page count from the last getList response; it starts at 1 until such a response
     * arrives.
     */
    private int pageAll = 1;

    @ViewInject(R.id.tagView)
    TagCloudView tagView;

    @ViewInject(R.id.topLayout)
    LinearLayout topLayout;

    @ViewInject(R.id.title)
    CustomFontTextView title;
    @ViewInject(R.id.daoyu)
    CustomFontTextView daoyu;
    @ViewInject(R.id.topic_img)
    ImageView topImg;

    @ViewInject(R.id.playBtn)
    ImageView playBtn;

    @ViewInject(R.id.videoLayout)
    AbsoluteLayout videoLayout;

    private String currentListUrl;
    private String topicDetailUrl;
    @ViewInject(R.id.typeText)
    CustomFontTextView typeText;
    @ViewInject(R.id.ll_topic_list)
    LinearLayout llListView;
    @ViewInject(R.id.topic_refresh)
    CanRefreshLayout refreshLayout;
    private NewsRecylerAdapter adapter;

    @ViewInject(R.id.topic_top_lay_cre)
    CustomRelativeLayout topLayImg;
    @ViewInject(R.id.live_lay_video)
    ViewGroup videoLay;

    private int currentPage = 0;//当前页数 0 为第一页
    /**
     * Channel names in the order the server listed them. setDetailList walks this list, so it
     * fixes the order of the sections; it is cleared at the start of each refresh and each getTop
     * response.
     */
    private List<String> tagList = new ArrayList<>();
    /**
     * Every channel with an id seen in getTop responses, used by getUrlFromTag to map a name back
     * to its URL. Refreshes do not clear it.
     */
    private List<XCLivingData> channelDatas = new ArrayList<>();
    /**
     * Shared by both response paths: channel pages from getChannelDatas are appended here, and the
     * getList branch appends its items here before handing the list to the adapter. onRefresh
     * empties it.
     */
    private List<NewsData> dataList = new ArrayList<>();

    private LayoutInflater inflater;
    @ViewInject(R.id.detailList)
    RecyclerView detailList;

    /**
     * Selects the branch of getListData's success handler. onCreate sets getTop, getBottomList
     * sets getList, and no other code changes it.
     */
    private String request;
    private boolean isFirst = true;
    /**
     * Header item: the first newsList entry of the latest getTop response, or null. playClick,
     * refreshTop and sharing read it.
     */
    private NewsData topData;
    private String videoUrl;
    /**
     * Created on the first play tap and reused after that; pause, destroy and rotation calls are
     * forwarded to it only once it exists.
     */
    private FloatViedioUtils floatViedioUtils;
    private PlayerShowThumNailListener playerThumbnal;
    /**
     * False only while the configuration reports landscape; onFullScreenClick saves layout params
     * only while this is true.
     */
    private boolean isProtai = true;
    /**
     * Layout params of the video container and the top layout, captured in portrait when full
     * screen is requested.
     */
    private ViewGroup.LayoutParams flParam;
    private ViewGroup.LayoutParams topParam;
    // 尚未加载完成的栏目请求数
    private int netCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The push flags are read here and used by onKeyDown to decide whether back opens the
        // splash screen.
        isPushFrom = getIntent().getBooleanExtra("fromPush", false);
        isBackground = getIntent().getBooleanExtra("isBackground", false);
        topicDetailUrl = getIntent().getStringExtra("topicDetailUrl");
        NewsData nd = (NewsData) getIntent().getSerializableExtra(EX_DATA);
        // The serialized item's URL is only a fallback; an explicit topicDetailUrl extra wins.
        if (nd != null && TextUtils.isEmpty(topicDetailUrl)) {
            topicDetailUrl = nd.getNewsUrl();
        }

        // initView must run first so the refresh layout has its listener and the adapter exists
        // before any response arrives.
        initView();
        // The first response is parsed as the topic header plus channel list.
        request = "getTop";
        refreshLayout.autoRefresh();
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
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is read from the current resources rather than newConfig; any value other
        // than landscape, including undefined, counts as portrait.
        isProtai = this.getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE;
        JLog.e("new :" + newConfig.orientation + "  isProtai:" + isProtai);

        if (isProtai) {
            if (floatViedioUtils != null) {
                floatViedioUtils.onChangeToPortrait();
            }

        } else {
            if (floatViedioUtils != null) {
                floatViedioUtils.onChangeToPortraitLandscape();
            }
        }
    }

    private void initView() {
        adapter = new NewsRecylerAdapter(this, null);
        // Paging through the refresh layout is off; channel pages are fetched by getChannelDatas
        // instead.
        refreshLayout.setLoadMoreEnabled(false);
        refreshLayout.setOnRefreshListener(this);
        detailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        detailList.setItemAnimator(new DefaultItemAnimator());
        detailList.setVerticalScrollBarEnabled(false);
        adapter.setItemClick(this);
        detailList.setAdapter(adapter);
        inflater = LayoutInflater.from(TopicDetailActivity.this);
    }

    /**
     * Plays the header item's file URL inside videoLayout over topImg, hiding the button and the
     * title while the video shows. A later tap reuses the existing player object instead of
     * building a new one.
     */
    @Event(R.id.playBtn)
    private void playClick(View v) {
        if (TextUtils.isEmpty(topData.getFileurl())) {
            toast("数据错误");
        } else {
            v.setVisibility(View.GONE);
            if (floatViedioUtils == null) {
                floatViedioUtils = new FloatViedioUtils(this, topImg, videoLayout, topData.getFileurl(), true);
            }
            title.setVisibility(View.GONE);
        }
    }

    private void getListData(final String url) {
        // Without a connection only a toast is shown and no request is made, so refreshComplete in
        // onFinished is not reached from this path.
        if (!AndroidUtil.isNetworkConnected(this)) {
            toast(R.string.networkFail);
        } else {
            x.http().get(new RequestParams(url), new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Parsing takes two steps: the envelope first, then its data payload as an
                    // XCLivingList. A null envelope or failed status goes to onError; a good
                    // status with no data shows the server message.
                    NetResponse nr = getGson().fromJson(result, NetResponse.class);
                    if (nr != null && nr.isNetOk()) {
                        if (nr.getData() != null) {
                            XCLivingList data = getGson().fromJson(nr.getData(), new TypeToken<XCLivingList>() {
                            }.getType());

                            switch (request) {
                                case "getTop":
                                    if (data != null) {
                                        // A video from the previous header is stopped and its
                                        // layout hidden before the header is replaced.
                                        if (floatViedioUtils!= null){
                                            if (floatViedioUtils.isPlaying()){
                                                floatViedioUtils.stopVideoView();
                                            }
                                            videoLayout.setVisibility(View.GONE);
                                        }
                                        List<XCLivingData> xcLivingDatas = data.getChannel();
                                        // The first entry of newsList becomes the header. A missing
                                        // or empty list leaves no header.
                                        List<NewsData> topList = data.getNewsList();
                                        topData = topList != null && !topList.isEmpty() ? topList.get(0) : null;
                                        if (topData != null && !TextUtils.isEmpty(topData.getFileurl())) {
                                            playBtn.setVisibility(View.VISIBLE);
                                        } else {
                                            playBtn.setVisibility(View.GONE);
                                        }
                                        if (xcLivingDatas != null) //栏目list
                                        {
                                            tagList.clear();
                                            // Channels without an id are skipped. Each kept
                                            // channel starts its own paged download with index -1,
                                            // which counts it once in netCount.
                                            for (XCLivingData d : xcLivingDatas) {
                                                if (d.getChannelId() != null && !TextUtils.isEmpty(d.getChannelId())) {
                                                    Log.e("getListData:", "channel name:" + d.getChannelName());
                                                    channelDatas.add(d);
                                                    tagList.add(d.getChannelName());
                                                    getChannelDatas(d.getChannelUrl(), -1, d.getChannelName());
                                                }
                                            }
                                        }
                                        // The header is filled right away while channel downloads
                                        // are still pending; the sections are drawn later, when
                                        // netCount reaches zero.
                                        refreshTop();
                                        isFirst = false;
                                    }
                                    break;
                                case "getList":
                                    if (data != null) {
                                        // Only items with a non-empty news id are kept.
                                        // currentPage advances once per page that had a list, even
                                        // if every item on it was filtered out.
                                        pageAll = data.getPageAll();
                                        List<NewsData> newsDataList = data.getNewsList();
                                        if (newsDataList != null) {
                                            for (NewsData d : newsDataList) {
                                                if (d.getNewsid() != null && !TextUtils.isEmpty(d.getNewsid()))
                                                    dataList.add(d);
                                            }
                                            currentPage++;
                                            adapter.setDatas(dataList);
                                        }
                                    }
                                    break;
                            }
                        } else
                            toast(nr.getRsmsg());
                    } else onError(null, false);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (ex != null)
                        ex.printStackTrace();
                    toast("获取专题信息失败");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Runs at the end of every request, so the pull indicator stops after success
                    // and after error alike.
                    refreshLayout.refreshComplete();
                }
            });
        }
    }

    private void setChannelList(ArrayList<XCLivingData> channelList) {
        if (channelList != null && !channelList.isEmpty()) {
            llListView.removeAllViews();
            for (final XCLivingData data : channelList) {
                View headView = inflater.inflate(R.layout.item_topic_title, null);
                TextView tvTitle = (TextView) headView.findViewById(R.id.typeText);
                View vMore = headView.findViewById(R.id.tv_topic_more);
                vMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TopicDetailActivity.this, TopicMoreActivity.class);
                        startActivity(intent);
                    }
                });
                tvTitle.setText(data.getChannelName());
            }

        }
    }


    private void setDetailList(List<NewsData> newsDataList) {
        if (newsDataList != null && !newsDataList.isEmpty()) {
            llListView.removeAllViews();
            // Groups items by channel name. Each group keeps items in arrival order, so pages
            // appended by getChannelDatas stay in page order.
            HashMap<String, ArrayList<NewsData>> dataMap = new HashMap<>();
            HashMap<String, Boolean> hasMorMap = new HashMap<>();
            ArrayList<String> lables = new ArrayList<>();
            for (NewsData data : newsDataList) {
                String key = data.getChannelName();
                if (dataMap.get(key) == null) {
                    lables.add(key);
                    ArrayList<NewsData> childData = new ArrayList<>();
                    childData.add(data);
                    dataMap.put(key, childData);
                } else {
                    ArrayList<NewsData> childData = dataMap.get(key);
                    childData.add(data);
                    if (childData.size() > 5) {
                        hasMorMap.put(key, true);
                    } else {
                        hasMorMap.put(key, false);
                    }
                }
            }
            // Sections follow tagList, not the order items arrived in. A name with no items gets
            // no section, and items whose channel name is not in tagList are never shown.
            for (final String key : tagList) {
                final ArrayList<NewsData> childData = dataMap.get(key);
                // 没有新闻的栏目不显示
                if (childData == null) {
                    continue;
                }
                final View headView = inflater.inflate(R.layout.item_topic_title, null);
                TextView tvTitle = (TextView) headView.findViewById(R.id.typeText);
                View vMore = headView.findViewById(R.id.tv_topic_more);
                vMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TopicDetailActivity.this, TopicMoreActivity.class);
                        // The More screen receives the channel's full list, not only the five rows
                        // shown here.
                        intent.putExtra("list", childData);
                        intent.putExtra("name", key);
                        startActivity(intent);
                    }
                });
                tvTitle.setText(key);
                // Example: a channel with 7 items shows More and five rows; a channel with 5 items
                // hides More and shows all five.
                if (childData.size() > 5) {
                    vMore.setVisibility(View.VISIBLE);
                } else {
                    vMore.setVisibility(View.GONE);
                }

                llListView.addView(headView);
                // A row view is inflated and bound for every item, but only the first five are
                // attached below.
                for (int i = 0; i < childData.size(); i++) {
                    final NewsData data = childData.get(i);
                    // The type picks the layout in createView and so decides which child views
                    // exist; any view missing from the chosen layout comes back null and is
                    // skipped.
                    int type = parseNewsType(data);

                    View childView = createView(type);
                    final CustomFontTextView title = (CustomFontTextView) childView.findViewById(R.id.item_news_title);
                    CustomFontTextView catname = (CustomFontTextView) childView.findViewById(R.id.item_news_catname);
                    CustomFontTextView time = (CustomFontTextView) childView.findViewById(R.id.item_news_time);
                    CustomFontTextView label = (CustomFontTextView) childView.findViewById(R.id.item_news_label);
                    if (label != null) {
                        if (TextUtils.isEmpty(data.getLable()))
                            label.setVisibility(View.GONE);
                        else {
                            label.setVisibility(View.VISIBLE);
                            label.setText(data.getLable());
                        }
                    }
                    if (title != null) {
                        title.setText(data.getNewsTitle());
                    }
                    if (catname != null) {
                        catname.setVisibility(View.VISIBLE);
                        catname.setText(data.getChannelName());
                    }
                    if (time != null) {
                        time.setText(getTime(data));
                    }
                    // Multi-image rows read three URLs from the cache filled by parseNewsType;
                    // indices 0 to 2 are read whenever the array is non-null.
                    if (type == 3) {
                        LinearLayout ll = (LinearLayout) childView.findViewById(R.id.item_multi_lay_pics);
                        ImageView iv1 = (ImageView) childView.findViewById(R.id.item_img1);
                        ImageView iv2 = (ImageView) childView.findViewById(R.id.item_img2);
                        ImageView iv3 = (ImageView) childView.findViewById(R.id.item_img3);
                        String[] urls = data.getItemImageUrlCahe().getMultiUrls();
                        if (urls != null) {
                            JLog.e("lay :" + ll.getWidth() + " " + ll.getHeight());
                            GlideUtils.loadImgWithListNormal(this, urls[0], iv1);
                            GlideUtils.loadImgWithListNormal(this, urls[1], iv2);
                            GlideUtils.loadImgWithListNormal(this, urls[2], iv3);
                        }
                    } else if (data.getItemImageUrlCahe() != null) {
                        ImageView iv = (ImageView) childView.findViewById(R.id.item_img);
                        GlideUtils.loadImgWithListNormal(this, data.getItemImageUrlCahe().getFirstUrl(), iv);
                    }
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The target screen depends on the item's news type; a null intent
                            // means nothing opens.
                            Intent intent = DataUtild.skipByNewsType(TopicDetailActivity.this, data, -1, null);
                            if (intent != null)
                                startActivity(intent);
                        }
                    });
                    // 每个栏目最多显示 5 条
                    if (i < 5)
                        llListView.addView(childView);
                }
            }
        }
    }

    private void getChannelDatas(final String url, final int index, final String tag) {
        if (!TextUtils.isEmpty(url)) {
            // Index -1 marks a channel's first request, so each channel adds exactly one to
            // netCount however many pages follow.
            if (index == -1)
                netCount++;
            // The request URL is derived from the channel URL and the page index of the previous
            // response.
            x.http().get(new RequestParams(UrlUtils.getNextPageUrl(url, index)), new StringCommonCallBack(this) {
                @Override
                protected void onLoadEnd() {
                    // A failed request ends its channel too, so the other channels still show.
                    netCount--;
                    if (netCount == 0) {
                        setDetailList(dataList);
                    }
                }

                @Override
                protected void onNetSuc(String result, NetResponse nr) {
                    // Items come from the page's newsList field, with removeLastestEmptyItem
                    // applied before the null check.
                    List<NewsData> list = TopicDetailActivity.this.getGson().fromJson(nr.getData().get("newsList"), new TypeToken<List<NewsData>>() {
                    }.getType());
                    ArraysUtils.removeLastestEmptyItem(list);
                    if (list != null) {
                        final int pA = nr.getPageAll();
                        final int pI = nr.getPageIndex();
                        ArrayList<NewsData> newsDatas = new ArrayList<>();
                        for (NewsData data : list) {
                            // Each item is stamped with the channel name, which is the key
                            // setDetailList groups on.
                            data.setChannelName(tag);
                            newsDatas.add(data);
                        }
                        // Example: with pageAll 3, pageIndex 2 gives 2 <= 2, so this is the
                        // channel's last page. With pageIndex 1 the check fails and the next
                        // request is made with index 1.
                        if (pA - 1 <= pI) {
                            // 该栏目最后一页
                            netCount--;
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                                dataList.addAll(newsDatas);
                            } else {
                                dataList.addAll(newsDatas);
                            }
                            // The detail list is built only after every counted channel has
                            // ended (last page, page without a list, or failed request), so
                            // sections never render from a partly filled dataList.
                            if (netCount == 0) {
                                setDetailList(dataList);
                            }

                        } else {
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                                dataList.addAll(newsDatas);
                                // Pages of one channel are fetched strictly in sequence, each
                                // request started from the previous response.
                                getChannelDatas(url, pI, tag);
                            } else {
                                dataList.addAll(newsDatas);
                                getChannelDatas(url, pI, tag);
                            }
                        }
                    } else {
                        // A page without a news list ends its channel, as a failed request does.
                        onLoadEnd();
                    }
                }

                @Override
                public Gson getGGson() {
                    return TopicDetailActivity.this.getGson();
                }
            });
        }


    }

    private void addToBottom(List<NewsData> list) {
        // Removes the list's child views and hands the list to the adapter, creating an adapter if
        // none exists.
        detailList.removeAllViews();
        if (adapter == null)
            adapter = new NewsRecylerAdapter(this, list);
        else
            adapter.setDatas(list);
        for (int i = 0; i < adapter.getItemCount(); i++) {
        }
    }

    private void getBottomList(String url) {
        // Starts the list path: the adapter is emptied, the page count reset and the request mode
        // switched, so getListData appends to dataList and feeds the adapter.
        adapter.clearDatas();
        currentPage = 0;
        request = "getList";
        currentListUrl = url;
        getListData(url);
    }

    private void refreshTop() {

        if (topData != null) {
            // An item with no URL of its own takes the topic URL, so the later calls given topData
            // see that URL.
            if (TextUtils.isEmpty(topData.getNewsUrl())) {
                topData.setNewsUrl(topicDetailUrl);
            }
            initCollect(topData);
            setBaseNewsData(topData);
            // The header title shows the item's channel name, or empty text when there is none.
            title.setText(topData.getChannelName() != null ? topData.getChannelName() : "");
            if (TextUtils.isEmpty(topData.getSummary())) {
                daoyu.setVisibility(View.GONE);
            } else {
                daoyu.setVisibility(View.VISIBLE);
                String dyStr = "【导语】" + topData.getSummary();
                // The prefix is passed again as a separate argument to the custom text view.
                daoyu.setText(dyStr, "【导语】");
            }
            GlideUtils.getGlideWithBannerDef(this, topData.getNewsImage()).into(topImg);

            videoUrl = topData.getFileurl() != null ? topData.getFileurl() : "";
            // The thumbnail is set only when the base player view exists.
            if (baselayerView != null) {
                baselayerView.showThumbnail(playerThumbnal.setImgUrl(topData));
            }
            playBtn.setVisibility(TextUtils.isEmpty(topData.getFileurl()) ? View.GONE : View.VISIBLE);
        }
    }

    private String getUrlFromTag(String tag) {
        String url = "";
        if (channelDatas != null) {
            // The loop does not stop on a match, so with duplicate names the last channel's URL is
            // returned; no match returns an empty string.
            for (XCLivingData data : channelDatas) {
                if (tag.equals(data.getChannelName())) {
                    url = data.getChannelUrl();
                }
            }
        }
        return url;
    }

    @Override
    protected void initOnekeyShare() {
        // A null share object leaves any earlier one in place.
        OnekeyShare os = initOneKeyShare(topData);
        if (os != null) {
            oks = os;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes the adapter, so every caller must pass a position that matches the
        // adapter's items.
        NewsData data = adapter.getItem(i);
        if (data != null && data.getNewsid() != null) {
            Intent intent = DataUtild.skipByNewsType(TopicDetailActivity.this, data, -1, null);
            if (intent != null)
                startActivity(intent);
        } else {
            toast("数据异常");
        }
    }

    @Override
    public boolean onFullScreenClick() {
        // Layout params are captured only in portrait, so a full-screen request made in landscape
        // keeps the values saved earlier.
        if (isProtai) {
            flParam = videoLay.getLayoutParams();
            topParam = topLayout.getLayoutParams();
        }
        return false;
    }

    /**
     * Keeps the header at 16:9. Height is reset to width times 9/16 unless it is already within
     * rounding. Example: w 1080, h 600 gives 9720 against 9600, so height becomes 607 (607.5
     * truncated). A zero width is ignored.
     */
    @Override
    public void onSizeChanged(CustomRelativeLayout customRelativeLayout, int w, int h, int oldw, int oldh) {
        // 保持 16:9 比例
        if (w > 0 && !(Math.abs(w * 9.0f - h * 16.0f) < 1.0f)) {
            ViewGroup.LayoutParams lp = customRelativeLayout.getLayoutParams();
            lp.width = w;
            lp.height = (int) (w * 9.0f / 16.0f);
        }
    }


    @Override
    public void onClick(View view) {
        // The clicked view's tag must hold an Integer position, which is used as the adapter
        // position.
        onItemClick(null, view, (Integer) view.getTag(), 0);
    }

    @Override
    public void onRefresh() {
        // Clearing dataList and tagList before refetching keeps sections from doubling when the
        // same channels load again.
        if (dataList != null && !dataList.isEmpty()) {
            dataList.clear();
        }
        if (tagList != null) {
            tagList.clear();
        }
        getListData(topicDetailUrl);
    }

    /**
     * This variant refetches without clearing dataList or tagList.
     */
    public void onRefresh(AbsRefreshLayout listLoader) {
        getListData(topicDetailUrl);
    }

    public void onLoading(AbsRefreshLayout listLoader) {
        Log.e(getClass().getName(), "onLoading");
    }

    @Override
    public void onRecylerItemClick(BaseRecylerAbsAdapter<?, NewsData> absAdapter, View v, int pos, long id) {
        // Recycler clicks go through the same position lookup as list clicks.
        onItemClick(null, v, pos, id);
    }

    /**
     * When the screen was opened from a push while the app was in the background, the splash
     * screen is started before finishing. Back is then reported as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPushFrom && isBackground) {
                startActivity(new Intent(this, SplashActivity.class));
            }
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    protected int parseNewsType(NewsData newsData) {
        // An empty news type counts as 1; a non-numeric one makes parseInt throw.
        int newsType = Integer.parseInt(TextUtils.isEmpty(newsData.getNewsType()) ? "1" : newsData.getNewsType());
        ItemImageUrlCahe iiuc;
        // Returns 0, the text-only layout, when the type is not positive or the item has no image.
        if (newsType > 0 && !TextUtils.isEmpty(newsData.getNewsImage())) {
            // Media types always map to 1; a missing image cache is created once and stored on the
            // item.
            if (DataUtild.isMediaNewsType(newsType)) {
                if (newsData.getItemImageUrlCahe() == null) {
                    if (!TextUtils.isEmpty(newsData.getNewsImage())) {
                        newsData.setItemImageUrlCahe(new ItemImageUrlCahe(newsData.getNewsImage(),
                                newsData.getNewsImageName()).setOnly());
                    } else {
                        newsData.setItemImageUrlCahe(new ItemImageUrlCahe("", null).setOnly());
                    }
                }
                return 1;
            } else {
                // An existing cache is reused as it is. A new cache for a type other than 1 that
                // is not already single gets setOnly() before the single check picks 2 or 3.
                iiuc = newsData.getItemImageUrlCahe();
                if (iiuc == null) {
                    iiuc = new ItemImageUrlCahe(newsData.getNewsImage(), newsData.getNewsImageName());
                    newsData.setItemImageUrlCahe(iiuc);
                    if (newsType == 1 || iiuc.isSingle());
                    else {
                        iiuc.setOnly();
                    }
                }
                return iiuc.isSingle() ? 2 : 3;
            }

        }
        return 0;
    }

    protected View createView(int type) {
        View view;
        // Type 1 is media, 2 a single image, 3 three images, and anything else text-only, matching
        // the values parseNewsType returns.
        switch (type) {
            case 1:
                view = LayoutInflater.from(this).inflate(R.layout.item_single_map_media, null);
                break;
            case 2:
                view = LayoutInflater.from(this).inflate(R.layout.item_single_map, null);
                break;
            case 3:
                view = LayoutInflater.from(this).inflate(R.layout.item_multi_map, null);
                break;
            default:
                view = LayoutInflater.from(this).inflate(R.layout.item_single_txt, null);
                break;
        }
        return view;
    }


    protected String getTime(NewsData data) {
        // Relative age string for the item's publish time.
        return SCFDateUtils.timeAgo(SCFDateUtils.getPubTimeDate(data));
    }
}
