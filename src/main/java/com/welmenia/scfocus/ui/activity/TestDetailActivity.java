/*
 * Builds a news detail screen from the URL passed in the "detail_url" extra. The first response is
 * parsed with the request field set to "getTop": its first news entry fills the top area (title,
 * thumbnail, PlayerView) and its first channel supplies the list URL, which is then fetched with
 * request set to "getList". Each list entry becomes a timeline item that downloads its own HTML
 * and renders video, audio, image and text blocks. A touch listener on the scroll view drives a
 * pull-to-refresh header and a load-more footer through headerState and footerState. Audio blocks
 * share one MediaPlayer, path, animation and timer held in fields.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.google.gson.reflect.TypeToken;
import com.jiongbull.jlog.JLog;
import com.welmenia.ijkplayLib.listener.OnShowThumbnailListener;
import com.welmenia.ijkplayLib.widget.PlayerView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseCanVideoActividy;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.beans.XCLivingData;
import com.welmenia.scfocus.beans.XCLivingList;
import com.welmenia.scfocus.db.DBUtils;
import com.welmenia.scfocus.http.CommentResponse;
import com.welmenia.scfocus.http.HtmlNodeItem;
import com.welmenia.scfocus.http.NetResponse;
import com.welmenia.scfocus.ui.widget.CustomFontEditText;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.ui.widget.FloatViedioUtils;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.BitmapUtil;
import com.welmenia.scfocus.utils.CollectUtils;
import com.welmenia.scfocus.utils.CustomToast;
import com.welmenia.scfocus.utils.GlideUtils;
import com.welmenia.scfocus.utils.HtmlParseUtil;
import com.welmenia.scfocus.utils.MyTextUtils;
import com.welmenia.scfocus.utils.SCFDateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * onCreate reads the ViewInject fields right after super.onCreate, so they must be bound by then.
 * As a PlayerView.IFullScreenClick, the player calls back into onFullScreenClick.
 */
@ContentView(R.layout.new_layout_live_detail)
public class TestDetailActivity extends BaseCanVideoActividy implements PlayerView.IFullScreenClick {
    @ViewInject(R.id.videoLayout)
    AbsoluteLayout videoLayout;
    @ViewInject(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Container of the top video; its layout params are swapped in onConfigurationChanged.
     */
    @ViewInject(R.id.live_lay_video)
    ViewGroup videoLay;
    /**
     * Stays hidden until addTopLayout runs with the first response. In landscape it is stretched
     * to fill its parent.
     */
    @ViewInject(R.id.topLayout)
    LinearLayout topLayout;
    /**
     * Holds the refresh header at index 0 and then one timeline view per list entry. getList and
     * loadMore empty it and put the header back.
     */
    @ViewInject(R.id.listLayout)
    LinearLayout listLayout;
    /**
     * Touching this area hides the comment panel and the soft keyboard.
     */
    @ViewInject(R.id.layout2)
    RelativeLayout layout2;
    //底部提示view布局
    @ViewInject(R.id.pull_to_load_footer_content)
    LinearLayout footerView;
    @ViewInject(R.id.title)
    CustomFontTextView title;
    @ViewInject(R.id.newsDes)
    CustomFontTextView newsDes;
    //评论窗口
    @ViewInject(R.id.commentLayout)
    RelativeLayout commentLayout;
    //收藏图片
    @ViewInject(R.id.collectImg)
    ImageView collectImg;

    /**
     * Portrait params for videoLay and topLayout, restored when the device returns to portrait
     * without a floating video helper.
     */
    private ViewGroup.LayoutParams flParam, topParam;
    //edit评论内容编辑框
    @ViewInject(R.id.edtComment)
    CustomFontEditText edtComment;
    //发表按钮
    @ViewInject(R.id.publish)
    CustomFontTextView publish;

    /**
     * First news entry of the "getTop" response, null until that response arrives. Collect, share,
     * comment and play read it.
     */
    private NewsData newsTopData;
    /**
     * First channel of the "getTop" response; its channel URL becomes listUrl.
     */
    private XCLivingData channelData;

    private LayoutInflater inflater;

    /**
     * Thumbnail for video blocks. It is assigned only while empty, so the first entry whose video
     * block renders fixes it for every later video block.
     */
    private String imageUrl;

    /**
     * Also sent as the news URL with comments and to the comment list screen.
     */
    private String detailUrl;
    /**
     * URL of the first list page; loadMore derives later pages from it by inserting "_n" before
     * ".json".
     */
    private String listUrl;
    /**
     * From the "news_type" extra; addTopLayout prefixes it to the summary and passes it to newsDes
     * as a second argument.
     */
    private String type;
    /**
     * Entries gathered from every list response since the last getList call. Entries with an empty
     * news id are left out.
     */
    private List<NewsData> firstList = new ArrayList<>();
    /**
     * Chooses how getDetailData parses a response: "getTop", "getList" or "detail". It must be set
     * before each call, and it is read when the response arrives.
     */
    private String request;
    /**
     * Number of list pages received since the last getList. It is incremented once per response
     * with a non-null news list. loadMore uses it as the page suffix: after page one it is 1, so
     * the next URL ends in "_1.json".
     */
    private int currentPage = 0;
    /**
     * Total page count taken from each list response. The default of 1 makes loadMore report "all
     * loaded" until a response says otherwise.
     */
    private int pageAll = 1;
    private PlayerView playerView;
    private FloatViedioUtils floatViedioUtils;
    /**
     * Refreshed on each configuration change. onFullScreenClick saves layout params only while it
     * is true.
     */
    private boolean isPortrait = true;//是否竖屏

    //图片集合
    private ArrayList<String> imgUrlList = new ArrayList<>();

    /**
     * One player shared by every audio block, so starting another track releases the previous
     * player.
     */
    private MediaPlayer audioPlayer;
    /**
     * Source path loaded in audioPlayer. Empty or null means nothing has started or the last track
     * completed, and the next tap then takes the first-track branch.
     */
    private String currentAudio;
    private ViewGroup currentAudioView;
    /**
     * Animation of the audio row currently shown as playing. setTempAnimation stops the previous
     * row's animation when another row takes over.
     */
    private AnimationDrawable tempAnimation;
    /**
     * Periodic task with a 1000 ms delay and a 200 ms period. stopAudio, track completion, a track
     * switch and onDestroy cancel it.
     */
    private TimerTask audioTask;
    private Timer audioTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before any request is made; detailUrl feeds the first fetch in
        // initData.
        detailUrl = getIntent().getStringExtra("detail_url");
        type = getIntent().getStringExtra("news_type");
        inflater = LayoutInflater.from(this);
        JLog.e("detailUrl-------------------" + detailUrl);
        // These start as the inflated portrait parameters, and onFullScreenClick captures them
        // again before the switch to full screen.
        flParam = videoLay.getLayoutParams();
        topParam = topLayout.getLayoutParams();
        // The player starts with no source; the play button or an audio tap acts on it later, and
        // full-screen clicks call back into this activity.
        playerView = new PlayerView(this).setAutoPlay(true).hideCenterPlayer(true)
                .setOnInfoListener(this).hideHideTopBar(true).hideMenu(true).forbidTouch(false)
                .setFullScreenClick(this);

        // Order matters: getList re-inserts the header built by initRefreshHeader, so
        // initRefreshHeader must have run before the first list response is handled.
        initView();

        initData();

        initRefreshHeader();

    }

    /**
     * Looks up the entry in the local collection store asynchronously. A stored record with a
     * non-empty collect date counts as collected. The entry's collect date is synced to the stored
     * state so the collect button can toggle from it.
     */
    private void initCollect(final NewsData data) {
        CollectUtils.checkCollect(data.getNewsid(), new DBUtils.DBObjAsyncCallBack<NewsData>() {
            @Override
            public void findObjInDB(NewsData result) {
                if (result != null) {
                    if (!TextUtils.isEmpty(result.getCollectDate())) {
                        collectImg.setImageResource(R.drawable.bottom_collected);
                        data.setCollectDate(result.getCollectDate());
                    } else {
                        collectImg.setImageResource(R.drawable.bottom_collect);
                        data.setCollectDate(null);
                    }
                } else {
                    collectImg.setImageResource(R.drawable.bottom_collect);
                    data.setCollectDate(null);
                }
            }
        });
    }

    /**
     * Wires the comment editor and the tap-outside-to-dismiss behaviour.
     */
    void initView() {
        //edit评论内容编辑框
        edtComment.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The publish button turns active at three or more characters, matching the check
                // in onClick: "ab" stays grey, "abc" is highlighted.
                if (s.length() > 2) {
                    publish.setTextColor(getResources().getColor(R.color.commit_text));
                } else {
                    publish.setTextColor(getResources().getColor(R.color.grey_text));
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Returning false leaves the touch unconsumed, so the area keeps its normal handling after
        // the panel is hidden.
        layout2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                commentLayout.setVisibility(View.GONE);
                AndroidUtil.softInputStateHidden(TestDetailActivity.this);
                return false;
            }
        });

    }

    //切换横竖屏时改变参数
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Anything but landscape, including an undefined orientation, is treated as portrait.
        isPortrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        if (isPortrait) {//竖屏
            // With a floating video helper present, the helper handles the layout instead of the
            // param swap.
            if (floatViedioUtils != null) {
                floatViedioUtils.onChangeToPortrait();
            } else {
                // These restore the portrait parameters taken in onCreate or captured by
                // onFullScreenClick before the switch to landscape.
                topLayout.setLayoutParams(topParam);
                videoLay.setLayoutParams(flParam);
            }
        } else {//横屏
            if (floatViedioUtils != null) {
                floatViedioUtils.onChangeToPortraitLandscape();
            } else {
                // Both views fill their parent so the video takes the whole screen in landscape.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                topLayout.setLayoutParams(tlp);
                videoLay.setLayoutParams(lp);
            }
        }
        // The helper's end hook and the player both run after either branch, so they see the final
        // layout.
        if (floatViedioUtils != null) {
            floatViedioUtils.onConfigurationChangedEnd(newConfig);
        }
        if (playerView != null) {
            playerView.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Player lifecycle follows the activity so playback pauses and resumes with it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (floatViedioUtils != null) {
            floatViedioUtils.onResume();
        }
        if (playerView != null) {
            playerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (floatViedioUtils != null) {
            floatViedioUtils.onPause();
        }
        if (playerView != null) {
            playerView.onPause();
        }
    }

    /**
     * Players, the audio timer and the audio player are released before super.onDestroy, so no
     * timer tick or playback outlives the screen.
     */
    @Override
    protected void onDestroy() {
        if (floatViedioUtils != null) {
            floatViedioUtils.onDestory();
        }
        if (playerView != null) {
            playerView.onDestroy();
        }
        if (audioTimer != null) {
            audioTimer.cancel();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Resets paging and marks the next response as the top detail before fetching detailUrl.
     */
    void initData() {
        currentPage = 0;
        request = "getTop";
        getDetailData(detailUrl);
    }

    /**
     * Clears gathered entries and views, then re-adds the header at index 0, because
     * removeAllViews removes it too. With a null or empty url the list is still cleared but
     * nothing is fetched.
     */
    void getList(String url) {
        //再次获取数据时清除view
        if (!firstList.isEmpty()) {
            firstList.clear();
        }
        listLayout.removeAllViews();
        listLayout.addView(header, 0);
        if (url != null && !TextUtils.isEmpty(url)) {
            // A fresh list starts from page zero; the response handler raises currentPage to 1.
            currentPage = 0;
            request = "getList";
            getDetailData(url);
        }
    }

    /**
     * xUtils routes clicks on every listed id to this method.
     */
    @Event(type = View.OnClickListener.class, value = {R.id.back, R.id.collect, R.id.share, R.id.comment, R.id.cancel, R.id.publish, R.id.edit, R.id.playBtn})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit:
                commentLayout.setVisibility(View.VISIBLE);
                edtComment.requestFocus();
                AndroidUtil.softInputShowForced(this, edtComment);
                break;
            case R.id.collect:
                if (newsTopData == null) {
                    break;
                }
                // The collect date is flipped before the asynchronous save, and its old value is
                // kept in dateTemp. For example, an entry collected earlier gets a null date; if
                // the save fails, dateTemp is written back and the button image is left unchanged.
                boolean isCollected = newsTopData.getCollectDate() != null;
                final String dateTemp = newsTopData.getCollectDate();
                if (dateTemp != null) {//取消收藏
                    newsTopData.setCollectDate(null);
                } else {//收藏
                    newsTopData.setCollectDate(SCFDateUtils.getCurrentTimeString("yyyy-MM-dd HH:mm:ss"));
                }
                final boolean wasCollected = isCollected;
                CollectUtils.collectAsync(newsTopData, new DBUtils.DBObjAsyncCallBack<Boolean>() {
                    @Override
                    public void findObjInDB(Boolean result) {
                        String toastMsg;
                        if (result) {
                            if (wasCollected) {//原本是收藏，取消成功
                                collectImg.setImageResource(R.drawable.bottom_collect);
                                toastMsg = "取消收藏成功";
                            } else {//收藏成功
                                collectImg.setImageResource(R.drawable.bottom_collected);
                                toastMsg = "收藏成功";
                            }
                        } else {
                            newsTopData.setCollectDate(dateTemp);
                            if (wasCollected) {//原本是收藏，取消失败
                                toastMsg = "取消收藏失败";
                            } else {//收藏失败
                                toastMsg = "收藏失败";
                            }
                        }
                        // A message is shown in every outcome: success or failure, for collecting
                        // or uncollecting.
                        toast(toastMsg);
                    }
                });
                break;
            case R.id.share:
                initOnekeyShare();
                break;
            case R.id.comment:
                // Opens the comment list with the news id, detail URL and title.
                Intent intent = new Intent(this, CommentListActivity.class);
                String newsurl = detailUrl;
                intent.putExtra("newsid", newsTopData.getNewsid());
                intent.putExtra("newsUrl", newsurl);
                intent.putExtra("newstitle", newsTopData.getNewsTitle());
                startActivity(intent);
                break;
            case R.id.cancel:
                commentLayout.setVisibility(View.GONE);
                AndroidUtil.softInputStateHidden(this);
                break;
            case R.id.publish:
                String commentStr = edtComment.getText().toString();
                // Posts only at three or more characters, the same threshold that colours the
                // publish button.
                if (commentStr.length() > 2) {
                    publishComment(commentStr);
                }
                break;
            case R.id.playBtn:
                // On success the play button and the title are hidden so the video shows
                // uncovered; an empty file URL shows a toast instead.
                if (newsTopData.getFileurl() != null && !TextUtils.isEmpty(newsTopData.getFileurl())) {
                    JLog.e("videoUrl-----------------------" + newsTopData.getFileurl());
                    playerView.setPlaySource(newsTopData.getFileurl());
                    playerView.startPlay();
                    view.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);
                } else {
                    CustomToast.showLongToast(this, "视频不存在");
                }
                break;
        }
    }

    /**
     * Fetches url with an HTTP GET and parses the reply into a NetResponse. Its data field is
     * parsed again into an XCLivingList, using the branch that request names when the reply
     * arrives. An empty data field ends the handler without touching the header or footer state.
     */
    void getDetailData(String url) {
        x.http().get(new RequestParams(url), new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NetResponse nr = getGson().fromJson(result, NetResponse.class);
                if (nr != null && nr.isNetOk()) {
                    if (nr.getData() == null) {
                        return;
                    }
                    switch (request) {
                        case "getTop":
                            // Only the first news entry and the first channel of the reply are
                            // used.
                            XCLivingList data = getGson().fromJson(nr.getData(), new TypeToken<XCLivingList>() {
                            }.getType());
                            newsTopData = data.getNewsList().get(0);
                            channelData = data.getChannel().get(0);
                            listUrl = channelData.getChannelUrl();
                            initCollect(newsTopData);
                            addTopLayout();

                            // Chains the list fetch: a successful top response immediately
                            // requests the channel list.
                            getList(listUrl);
                            break;

                        case "getList":
                            // Any list reply ends a pending pull-to-refresh and a pending
                            // load-more.
                            onRefreshComplete();
                            if (footerState == LOADING) {
                                stopLoading();
                            }
                            XCLivingList listData = getGson().fromJson(nr.getData(), new TypeToken<XCLivingList>() {
                            }.getType());
                            pageAll = listData.getPageAll();
                            List<NewsData> newsDatas = listData.getNewsList();
                            // A reply with a null list leaves currentPage and the views unchanged.
                            if (newsDatas != null) {
                                currentPage++;
                                for (NewsData d : newsDatas) {
                                    if (d.getNewsid() != null && !TextUtils.isEmpty(d.getNewsid())) {
                                        firstList.add(d);
                                    }
                                }
                                // Every entry gathered so far is rendered again, because loadMore
                                // emptied listLayout. For example, page one with 10 entries
                                // followed by page two with 10 gives 20 views, each fetching its
                                // HTML again. imgUrlList is cleared because those views add their
                                // images back.
                                imgUrlList.clear();
                                if (firstList != null && !firstList.isEmpty()) {
                                    for (int i = 0; i < firstList.size(); i++) {
                                        View view = addOneListData(firstList.get(i), i);
                                        listLayout.addView(view);
                                    }
                                }
                            }

                            break;
                        case "detail":

                            break;
                    }
                } else {
                    toast(nr.getRsmsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toast("获取信息失败");
                if (headerState == REFRESHING) {
                    headerState = DONE;
                    changeHeaderViewByState();
                }
                if (footerState == LOADING) {
                    stopLoading();
                }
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
     * Fills the top area from newsTopData. The thumbnail is loaded only when the entry has an
     * image, through the player's thumbnail callback.
     */
    private void addTopLayout() {
        topLayout.setVisibility(View.VISIBLE);
        title.setText(newsTopData.getNewsTitle() != null ? newsTopData.getNewsTitle() : "");
        if (newsTopData.getNewsImage() != null) {
            playerView.showThumbnail(new OnShowThumbnailListener() {
                @Override
                public void onShowThumbnail(ImageView ivThumbnail) {
                    GlideUtils.loadImgWithBannerDef(TestDetailActivity.this, newsTopData.getNewsImage(), ivThumbnail);
                }
            });
        }
        String s = newsTopData.getSummary() != null ? newsTopData.getSummary() : "";
        String desStr = type + s;
        newsDes.setText(desStr, type);
    }

    /**
     * Posts a comment for newsTopData when the network is connected. A result of "ok" clears and
     * closes the editor. A result of "error" shows the server's message, and any other result
     * shows nothing.
     */
    private void publishComment(String commentStr) {
        // 先判断网络是否可用
        if (!AndroidUtil.isNetworkConnected(this)) {
            toast(R.string.networkFail);
        } else {
            RequestParams params = new RequestParams(com.welmenia.scfocus.application.ConstantHolder.server("http://api.example:28080/app/addcomment?"));
            String newsId = newsTopData.getNewsid();
            String newstitle = newsTopData.getNewsTitle();
            String newsurl = detailUrl;
            // The comment text, news id, title and detail URL are sent as body parameters.
            params.addBodyParameter("content", commentStr);
            if (!TextUtils.isEmpty(newsId)) {
                params.addBodyParameter("newsId", newsId);
            } else {
                params.addBodyParameter("newsId", String.valueOf(newsTopData.getNewsid()));
            }
            params.addBodyParameter("newstitle", newstitle);
            params.addBodyParameter("newsurl", newsurl);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    CommentResponse response;
                    // A reply that cannot be parsed counts as a failed comment.
                    try {
                        response = getGson().fromJson(result, CommentResponse.class);
                        JLog.e("result", result);
                    } catch (Exception e) {
                        toast("评论失败");
                        return;
                    }
                    if ("ok".equalsIgnoreCase(response.getResult())) {
                        edtComment.setText("");
                        AndroidUtil.softInputStateHidden(TestDetailActivity.this);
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

    /*分享配置和跳转*/
    private void initOnekeyShare() {
        if (floatViedioUtils != null) {
            floatViedioUtils.stopVideoView();
        }
        ShareSDK.initSDK(this);
        if (newsTopData != null) {
            OnekeyShare oks = new OnekeyShare();
            // title标题
            oks.setTitle(newsTopData.getNewsTitle());
            // titleUrl是标题的网络链接
            oks.setTitleUrl(newsTopData.getFileurl());
            // imageUrl是图片的网络路径
            String imgStr = newsTopData.getNewsImage();
            oks.setImageUrl(imgStr);
            // 新浪微博分享标题和地址，其他平台只分享地址
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    if (platform.getName().toLowerCase().contains("SinaWeibo".toLowerCase())) {
                        String shareText = newsTopData.getNewsTitle() + " " + newsTopData.getFileurl();
                        paramsToShare.setText(shareText);
                    } else {
                        paramsToShare.setText(newsTopData.getFileurl());
                    }
                }
            });
            oks.setSiteUrl("http://www.site.example");
            oks.setSite(getString(R.string.app_name));
            oks.show(this);
        }
    }

    /**
     * Called when full screen is toggled. In portrait it captures the current params, so the
     * return to portrait restores them; it returns false in both cases.
     */
    @Override
    public boolean onFullScreenClick() {
        if (isPortrait) {//竖屏
            flParam = videoLay.getLayoutParams();
            topParam = topLayout.getLayoutParams();
        }
        return false;
    }

    /**
     * Builds one timeline item and returns it at once, while the entry's content URL is fetched in
     * the background. Blocks are appended to detailLayout in document order when the HTML arrives.
     * For example, with three entries, item 0 hides its top line, item 2 hides its bottom line and
     * item 1 shows both.
     */
    private View addOneListData(final NewsData data, int position) {

        final View itemView = inflater.inflate(R.layout.item_detail_html, null);
        CustomFontTextView publishTime;
        publishTime = (CustomFontTextView) itemView.findViewById(R.id.publishTime);
        LinearLayout detailLayout = (LinearLayout) itemView.findViewById(R.id.detailLayout);
        //左侧上下竖线
        View leftTopLine = itemView.findViewById(R.id.leftTopLine);
        View leftBottomLine = itemView.findViewById(R.id.leftBottomLine);
        x.http().get(new RequestParams(data.getNewsContent()), new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Directory part of the content URL, everything before its last "/". For example,
                // "a/b/c.html" gives "a/b". It is handed to the parser along with the HTML.
                final String picHead = data.getNewsContent().substring(0, data.getNewsContent().lastIndexOf("/"));
                List<HtmlNodeItem> htmlNodes = HtmlParseUtil.parseHtml(result, picHead);
                for (HtmlNodeItem item : htmlNodes) {
                    View view = null;
                    // Block types: 0 video, 1 audio, 2 image, and 3 to 6 text with different
                    // alignments.
                    switch (item.getType()) {
                        case 0://视频
                            view = inflater.inflate(R.layout.news_detail_video, null);
                            ImageView ivPic = (ImageView) view.findViewById(R.id.iv_news_detail_df);
                            final ImageView ivPlay = (ImageView) view.findViewById(R.id.iv_play);
                            // Thumbnail fallback order: the entry's own image when there is no
                            // image cache, else the cache's single URL, else the first of its
                            // multiple URLs.
                            if (TextUtils.isEmpty(imageUrl)) {
                                if (data.getItemImageUrlCahe() == null) {
                                    imageUrl = data.getNewsImage();
                                } else if (data.getItemImageUrlCahe().isSingle()) {
                                    imageUrl = data.getItemImageUrlCahe().getFirstUrl();
                                } else if (data.getItemImageUrlCahe().getMultiUrls() != null) {
                                    imageUrl = data.getItemImageUrlCahe().getMultiUrls()[0];
                                }
                            }
                            if (playerView != null) {
                                playerView.onDestroy();
                            }
                            GlideUtils.loadImgWithBannerDef(TestDetailActivity.this, imageUrl, ivPic);
                            // Tapping the picture pauses any audio and shows the source in a
                            // toast. The play icon is hidden only when a source exists.
                            ivPic.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    stopAudio();
                                    toast("视频地址：" + item.getSrc());
                                    if (item.getSrc() != null && !TextUtils.isEmpty(item.getSrc())) {
                                        ivPlay.setVisibility(View.GONE);
                                    } else {
                                        CustomToast.showLongToast(TestDetailActivity.this, "视频不存在");
                                    }
                                }
                            });
                            break;
                        case 1://音频
                            view = inflater.inflate(R.layout.news_detail_audio, null);
                            final ViewGroup vg = (ViewGroup) view.findViewById(R.id.voiceLayout);
                            final TextView totalTime = (TextView) view.findViewById(R.id.voiceLength);
                            TextView voiceTitle = (TextView) view.findViewById(R.id.voiceTitle);
                            final ImageView ivPlayBt = (ImageView) view.findViewById(R.id.voiceIcon);
                            // The icon's drawable must be an AnimationDrawable for this cast to
                            // succeed.
                            final AnimationDrawable animationDrawable = (AnimationDrawable) ivPlayBt.getDrawable();
                            final String path = item.getSrc();
                            // Uri.parse is given item.getSrc() as is, so the block's source must
                            // be a string the media framework can open.
                            Uri uri = Uri.parse(path);
                            // A temporary player reads the duration and is released at once. The
                            // player for playback is created when the entry is tapped.
                            // MediaPlayer.create prepares the source before returning, which is
                            // why the duration can be read right away.
                            MediaPlayer durationPlayer = MediaPlayer.create(TestDetailActivity.this, uri);
                            //获取总长度
                            totalTime.setText(ShowTime(durationPlayer.getDuration()));
                            durationPlayer.release();
                            // Three cases decide a tap: nothing current starts a new player, the
                            // same path toggles pause and resume, and a different path replaces
                            // the player. The completion listener below is attached after each
                            // tap, to whichever player is current.
                            vg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        currentAudioView = (ViewGroup) view;
                                        // The first track also tears down the top PlayerView and
                                        // any older audio player before creating its own.
                                        if (TextUtils.isEmpty(currentAudio)) {//第一首歌
                                            currentAudio = path;
                                            if (playerView != null) {
                                                playerView.onDestroy();
                                            }
                                            if (audioPlayer != null) {
                                                audioPlayer.release();
                                            }
                                            audioPlayer = MediaPlayer.create(TestDetailActivity.this, uri);
                                            animationDrawable.start();
                                            audioPlayer.start();
                                            setTempAnimation(animationDrawable);
                                            audioTask = new TimerTask() {
                                                public void run() {
                                                    runOnUiThread(new Runnable() {
                                                        public void run() {
                                                            if (audioPlayer.isPlaying()) {
                                                            }

                                                        }
                                                    });
                                                }

                                            };
                                            audioTimer = new Timer();
                                            audioTimer.schedule(audioTask, 1000, 200);
                                        } else if (currentAudio.equals(path)) {
                                            if (audioPlayer.isPlaying()) {//暂停
                                                animationDrawable.stop();
                                                audioPlayer.pause();
                                            } else {//播放
                                                animationDrawable.start();
                                                audioPlayer.start();
                                                setTempAnimation(animationDrawable);
                                            }
                                            // stopAudio nulls the task and timer, so resuming the
                                            // same track here creates them again.
                                            if (audioTask == null || audioTimer == null) {
                                                audioTask = new TimerTask() {
                                                    public void run() {
                                                        runOnUiThread(new Runnable() {
                                                            public void run() {
                                                                if (audioPlayer.isPlaying()) {
                                                                }
                                                            }
                                                        });
                                                    }

                                                };
                                                audioTimer = new Timer();
                                                audioTimer.schedule(audioTask, 1000, 200);
                                            }
                                        } else {//另一首歌
                                            currentAudio = path;
                                            // Timers tied to the old track are cancelled and
                                            // nulled before the new ones are made.
                                            if (audioPlayer != null) {
                                                // The old player is stopped if it is still
                                                // playing, and released in either case.
                                                if (audioPlayer.isPlaying()) {
                                                    audioPlayer.stop();
                                                }
                                                audioPlayer.release();
                                                if (audioTask != null) {
                                                    audioTask.cancel();
                                                    audioTask = null;
                                                }
                                                if (audioTimer != null) {
                                                    audioTimer.cancel();
                                                    audioTimer = null;
                                                }
                                            }
                                            audioPlayer = MediaPlayer.create(TestDetailActivity.this, uri);
                                            //获取总长度
                                            totalTime.setText(ShowTime(audioPlayer.getDuration()));
                                            animationDrawable.start();
                                            audioPlayer.start();
                                            setTempAnimation(animationDrawable);
                                            audioTask = new TimerTask() {
                                                public void run() {
                                                    runOnUiThread(new Runnable() {
                                                        public void run() {
                                                            if (audioPlayer == null) {
                                                                return;
                                                            }
                                                            if (audioPlayer.isPlaying()) {
                                                            }
                                                        }
                                                    });
                                                }

                                            };
                                            // This timer runs on a daemon thread, unlike the ones
                                            // created in the other two branches.
                                            audioTimer = new Timer(true);
                                            audioTimer.schedule(audioTask, 1000, 200);
                                        }
                                        audioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                // Clearing currentAudio sends the next tap on any
                                                // row into the first-track branch.
                                                currentAudio = null;
                                                if (tempAnimation != null)
                                                    tempAnimation.stop();
                                                if (audioTask != null)
                                                    audioTask.cancel();
                                                if (audioTimer != null)
                                                    audioTimer.cancel();
                                            }
                                        });
                                        if (audioPlayer != null && audioPlayer.isPlaying()) {
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            break;
                        case 2://图片
                            //保存一份图片链接
                            imgUrlList.add(item.getSrc());
                            view = inflater.inflate(R.layout.news_detail_image, null);
                            final ImageView img = (ImageView) view.findViewById(R.id.news_detail_content_img);
                            final GifImageView gifimg = (GifImageView) view.findViewById(R.id.img_gif);
                            // Takes the text after the last "." in lower case. For example,
                            // "x/y.GIF" gives "gif"; with no dot, lastIndexOf returns -1 and the
                            // whole URL is compared.
                            if (item.getSrc().substring(item.getSrc().lastIndexOf(".") + 1).toLowerCase().equals("gif")) {
                                img.setVisibility(View.GONE);
                                // GIFs are loaded to a file through xUtils and shown as a
                                // GifDrawable in the GIF view, with the plain image view hidden.
                                // Other images go through Glide.
                                x.image().loadFile(item.getSrc(), BitmapUtil.imageOptions, new Callback.CacheCallback<File>() {
                                    @Override
                                    public boolean onCache(File result) {
                                        return false;
                                    }

                                    @Override
                                    public void onSuccess(File result) {
                                        try {
                                            gifimg.setVisibility(View.VISIBLE);
                                            GifDrawable gifFrom = new GifDrawable(result.getAbsolutePath());
                                            gifimg.setImageDrawable(gifFrom);
                                        } catch (Exception e) {
                                            e.printStackTrace();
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
                                    }
                                });
                            } else {
                                GlideUtils.loadImgWithBannerDef(TestDetailActivity.this, item.getSrc(), img);
                            }
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(TestDetailActivity.this, ShowPicActivity.class);
                                    // The index is looked up at tap time in the list as it then
                                    // stands.
                                    intent.putExtra("imgIndex", getImagePosition(item.getSrc()));
                                    intent.putStringArrayListExtra("imgUrlList", imgUrlList);
                                    startActivity(intent);
                                }
                            });
                            JLog.e("request------------------------img finish");
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6://文本
                            // Text types strip paragraph tags. A block that is empty, or made only
                            // of ideographic spaces (U+3000), adds no view.
                            String htmlText = item.getText();
                            Log.w("htmlText", htmlText);
                            htmlText = htmlText.replaceAll("<p>", "").replaceAll("</p>", "");
                            String temp = htmlText.replace("\u3000", "");
                            if (MyTextUtils.isEmpty(htmlText) || MyTextUtils.isEmpty(temp)) {
                                break;
                            }
                            view = inflater.inflate(R.layout.news_detail_text, null);
                            CustomFontTextView tv = (CustomFontTextView) view.findViewById(R.id.news_detail_content_text);
                            // Adds 4 px of extra spacing and a 1.2 multiplier between lines.
                            tv.setLineSpacing(4, 1.2f);
                            tv.setText(getClickableHtml(htmlText));
                            tv.setAutoLinkMask(Linkify.WEB_URLS);

                            // Type 4 aligns left, 5 centre, 6 right; type 3 takes the default,
                            // left.
                            switch (item.getType()) {
                                case 4:
                                    tv.setGravity(Gravity.LEFT);
                                    break;
                                case 5:
                                    tv.setGravity(Gravity.CENTER);
                                    break;
                                case 6:
                                    tv.setGravity(Gravity.RIGHT);
                                    break;
                                default:
                                    tv.setGravity(Gravity.LEFT);
                                    break;
                            }
                            // A LinkMovementMethod is needed for ClickableSpans in the text to
                            // receive taps.
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                            break;
                    }
                    // view stays null for skipped text blocks and for unknown types, so nothing is
                    // added for them.
                    if (view != null) {
                        detailLayout.addView(view);
                    }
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
            }
        });

        // Position is compared against firstList after every entry has been added, so the
        // last-item check holds during the render loop.
        if (position == 0) {
            leftTopLine.setVisibility(View.INVISIBLE);
        } else {
            leftTopLine.setVisibility(View.VISIBLE);
        }
        if (position == firstList.size() - 1) {
            leftBottomLine.setVisibility(View.GONE);
        } else {
            leftBottomLine.setVisibility(View.VISIBLE);
        }
        publishTime.setText(data.getPubTime() != null ? data.getPubTime() : "");

        return itemView;
    }

    /**
     * 停止audio播放
     */
    protected void stopAudio() {
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.pause();
            if (tempAnimation != null && tempAnimation.isRunning()) {
                tempAnimation.stop();
            }

            if (audioTask != null) {
                audioTask.cancel();
                audioTask = null;
            }
            if (audioTimer != null) {
                audioTimer.cancel();
                audioTimer = null;
            }
        }
    }

    /**
     * Passing the animation already held does nothing. A different one stops the old animation if
     * it is running and replaces it.
     */
    private void setTempAnimation(AnimationDrawable animation) {
        if (tempAnimation != animation) {
            if (tempAnimation != null && tempAnimation.isRunning()) {
                tempAnimation.stop();
            }
            tempAnimation = animation;
        }
    }

    /**
     * 获取图片所在索引
     *
     * @param imgUrl 图片地址
     * @return 索引
     */
    private int getImagePosition(String imgUrl) {
        // Returns the last index whose URL equals imgUrl, so a duplicate URL resolves to its final
        // occurrence; with no match it returns 0.
        int position = 0;
        if (imgUrlList != null) {
            for (int i = 0; i < imgUrlList.size(); i++) {
                if (imgUrl.equals(imgUrlList.get(i))) {
                    position = i;
                }
            }
        }
        return position;
    }

    // 将时间转换
    public String ShowTime(int time) {
        time /= 1000;
        int minute = time / 60;
        int hour = minute / 60;
        int second = time % 60;
        minute %= 60;
        return String.format("%02d", minute) + ":" + String.format(Locale.getDefault(), "%02d", second);
    }

    // 为文本中的链接设置点击事件
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                //单击链接后实现的方法
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        if (pageAll == 1 || currentPage == pageAll) {
            toast("已加载全部");
            stopLoading();
            return;
        } else if (currentPage >= 1 && currentPage < pageAll) {
            listLayout.removeAllViews();
            listLayout.addView(header, 0);
            // For example, with listUrl ending in "list.json" and currentPage 1, the request goes
            // to "list_1.json". Every ".json" in the URL is replaced.
            String newUrl = listUrl.replace(".json", "_" + currentPage + ".json");
            JLog.e("url----listUrl------------" + listUrl);
            JLog.e("url----newUrl------------" + newUrl);
            request = "getList";
            getDetailData(newUrl);
        }
    }

    /**
     * Returns the footer to LOAD_FINISH, which the touch listener requires before starting another
     * load.
     */
    private void stopLoading() {
        footerState = LOAD_FINISH;
        footerView.setVisibility(View.GONE);
    }

    // 滑动切换下拉刷新状态
    private LinearLayout header;
    private int headerHeight;
    /**
     * Start line of a drag, compared against each move to measure the pull distance.
     */
    private int beginY;
    /**
     * Current top padding of the header: -headerHeight when hidden, 0 when fully shown, and above
     * 0 once pulled past full height.
     */
    private int lastHeaderPadding;
    private ProgressBar headProgress;
    private ImageView arrowImg;
    private TextView tipsTxt;
    private TextView lastUpdateTxt;
    /**
     * True once the header has switched to the release state during a drag. It lets the release
     * animation run once per crossing and the reverse animation play when the user drags back.
     */
    private boolean isBack;
    //下拉刷新
    private static final int RELEASE_To_REFRESH = 0;
    private static final int PULL_To_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int DONE = 3;
    // 加载更多
    private static final int LOADING = 4;
    // 加载完成
    private static final int LOAD_FINISH = 5;

    private RotateAnimation tipsAnimation;
    private RotateAnimation reverseAnimation;

    // header刷新状态
    private int headerState = DONE;
    private int footerState = LOAD_FINISH;

    /**
     * Inflates the header and measures it before it has a parent, to learn its height. It then
     * hides the header with negative padding and inserts it at the top of listLayout. Its children
     * are found through the activity only after this insertion, because findViewById searches the
     * attached hierarchy.
     */
    private void initRefreshHeader() {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        header = (LinearLayout) inflater.inflate(
                R.layout.layout_refresh_header, null);
        measureView(header);
        headerHeight = header.getMeasuredHeight();// 获取headerView的高度
        lastHeaderPadding = -1 * headerHeight;
        header.setPadding(0, lastHeaderPadding, 0, 0);
        header.invalidate();
        listLayout.addView(header, 0);
        // 初始化
        headProgress = (ProgressBar) findViewById(R.id.pull_to_refresh_header_progressbar);
        arrowImg = (ImageView) findViewById(R.id.pull_to_refresh_header_arrow);
        arrowImg.setMinimumHeight(50);
        arrowImg.setMinimumWidth(50);
        tipsTxt = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);
        lastUpdateTxt = (TextView) findViewById(R.id.pull_to_refresh_last_update_time_text);
        // Arrow rotation about its centre over 200 ms; fillAfter keeps the final angle. The
        // reverse animation undoes it.
        tipsAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        tipsAnimation.setInterpolator(new LinearInterpolator());
        tipsAnimation.setDuration(200);
        tipsAnimation.setFillAfter(true);
        reverseAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(200);
        reverseAnimation.setFillAfter(true);
        // The scroll view's content, compared with the scroll offset to detect the bottom.
        View childView = scrollView.getChildAt(0);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Adds 1.5 times the current scroll offset to the touch y. A drag that
                        // starts while scrolled therefore has to travel further before it counts
                        // as a pull.
                        beginY = (int) ((int) event.getY() + scrollView.getScrollY() * 1.5);
                        break;
                    case MotionEvent.ACTION_UP:
                        // The bottom is reached when the content height is no more than the scroll
                        // offset plus the viewport height. For example, content 2000, offset 1200
                        // and height 800 give 2000 <= 2000, which shows the footer and loads more.
                        if (childView != null && footerState == LOAD_FINISH
                                && (childView.getMeasuredHeight() <= scrollView.getScrollY()
                                + scrollView.getHeight())) {
                            footerView.setVisibility(View.VISIBLE);
                            //添加正在刷新的footer
                            footerState = LOADING;
                            loadMore();
                        } else {
                            // Otherwise a release past the threshold starts a refresh of the first
                            // page, and a shorter pull snaps the header back hidden.
                            if (headerState != REFRESHING) {
                                switch (headerState) {
                                    case RELEASE_To_REFRESH:
                                        isBack = false;
                                        headerState = REFRESHING;
                                        changeHeaderViewByState();
                                        getList(listUrl);
                                        break;
                                    case PULL_To_REFRESH:
                                        headerState = DONE;
                                        lastHeaderPadding = -1 * headerHeight;
                                        header.setPadding(0, lastHeaderPadding, 0, 0);
                                        changeHeaderViewByState();
                                        break;
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Pulls count only at the top of the scroll or while the header is already
                        // partly shown, and never during a refresh.
                        if ((scrollView.getScrollY() == 0 || lastHeaderPadding > -1 * headerHeight) && headerState != REFRESHING) {
                            int interval = (int) (event.getY() - beginY);
                            if (interval > 0) {
                                // Drag distance is halved. With a header 100 px tall, a 300 px
                                // drag gives padding 50, the release state; a 160 px drag gives
                                // -20, the pull state.
                                interval = interval / 2;
                                lastHeaderPadding = -1 * headerHeight + interval;
                                header.setPadding(0, lastHeaderPadding, 0, 0);
                                if (lastHeaderPadding > 0) {
                                    headerState = RELEASE_To_REFRESH;
                                    if (!isBack) {
                                        isBack = true;
                                        changeHeaderViewByState();
                                    }
                                } else {
                                    headerState = PULL_To_REFRESH;
                                    changeHeaderViewByState();
                                }
                            }
                        }
                        break;
                }
                // header拉出且未在刷新时拦截触摸事件
                return !(lastHeaderPadding <= -1 * headerHeight
                        || headerState == REFRESHING);
            }
        });
    }

    /**
     * Measures a view that has no parent yet. A missing LayoutParams is replaced with match-parent
     * width and wrap-content height.
     */
    private void measureView(View childView) {
        ViewGroup.LayoutParams p = childView.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(
                0, 0,
                p.width);
        int childHeightSpec;
        int height = p.height;
        // A fixed positive height is measured exactly; anything else is unspecified, so the view
        // takes its natural height.
        if (height > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(
                    height, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
        }
        childView.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Applies headerState to the header's arrow, progress bar, texts and padding. REFRESHING shows
     * the whole header and DONE hides it again.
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
                // Plays the reverse arrow animation only when the drag came back from the release
                // state.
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
            default:
                break;
        }
    }

    /**
     * Ends a refresh and stamps the update time. Calendar months start at 0, so the month is
     * shifted by one and zero-padded. Minutes are padded but the day and hour are not: for
     * example, 5 March at 9:07 shows as "03-5 9:07". Applying DONE then hides the header.
     */
    public void onRefreshComplete() {
        headerState = DONE;
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int minute = calendar.get(Calendar.MINUTE);
        String monthStr, minStr = "";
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
        String currentTime = monthStr + "-" + calendar.get(Calendar.DATE)
                + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + minStr;
        lastUpdateTxt.setText("上次更新时间:" + currentTime);
        changeHeaderViewByState();
    }

}
