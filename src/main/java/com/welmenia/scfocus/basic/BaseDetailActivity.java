/*
 * Shared base for news-detail screens: it holds the current NewsData, which subclasses set through
 * setBaseNewsData, and wires the bottom bar and comment panel through one xUtils click handler.
 * Collect state is loaded asynchronously by initCollect and painted by initCollectState.
 * collectClk changes the item's state before the database write and restores it if the write
 * fails. Comments are posted over HTTP by publishComment, which re-enables the publish button when
 * the request succeeds or errors. Share requests are routed into a reusable bottom ShareFragment
 * instead of an OnekeyShare.
 */
package com.welmenia.scfocus.basic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.beans.User;
import com.welmenia.scfocus.db.DBUtils;
import com.welmenia.scfocus.http.CommentResponse;
import com.welmenia.scfocus.ui.activity.CommentListActivity;
import com.welmenia.scfocus.ui.activity.SplashActivity;
import com.welmenia.scfocus.ui.fragment.ShareFragment;
import com.welmenia.scfocus.ui.widget.CustomFontEditText;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.CacheUtils;
import com.welmenia.scfocus.utils.CollectUtils;
import com.welmenia.scfocus.utils.DataUtild;
import com.welmenia.scfocus.utils.HistoryUtil;
import com.welmenia.scfocus.utils.IShares;
import com.welmenia.scfocus.utils.SCFDateUtils;
import com.welmenia.scfocus.utils.UserManager;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public abstract class BaseDetailActivity extends BaseCanVideoActividy {

    /**
     * The news item this screen shows; the collect and comment click cases dereference it, so a
     * subclass must call setBaseNewsData before those views can be tapped.
     */
    private NewsData baseNewsData;

    @ViewInject(R.id.edtComment)
    protected CustomFontEditText edtComment;
    @ViewInject(R.id.publish)
    protected CustomFontTextView publish;
    @ViewInject(R.id.collectImg)
    protected ImageView collectImg;
    @ViewInject(R.id.commentLayout)
    protected RelativeLayout commentLayout;
    @ViewInject(R.id.layout2)
    RelativeLayout layout2;

    protected OnekeyShare oks;//分享
    protected ShareFragment shareFragment;

    protected boolean isPushFrom = false;//表示通知的推送打开
    protected boolean isBackground = false;//在后台被推送消息打开了

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //屏幕滑动  让 评论视图消失掉。
        layout2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                commentLayout.setVisibility(View.GONE);
                AndroidUtil.softInputStateHidden(BaseDetailActivity.this);
                // Returning false leaves the touch unconsumed, so layout2 and its children still
                // scroll while the comment panel is hidden.
                return false;
            }
        });
    }

    /**
     * 初始化 收藏
     * @param data
     */
    protected void initCollect(final NewsData data) {
        // Loads the item's locally stored copy asynchronously; the callback paints the collect
        // icon from that copy and refreshes its history entry.
        DataUtild.initNewsDataLocationAsync(data, new CacheUtils.CacheAnotherCallBack<NewsData>() {
            @Override
            public void anotherFresh(NewsData data) {
               initCollectState(data);
               //刷新历史记录
               HistoryUtil.refreshHistory(data,true);
            }
        });

        boolean handledOff = true;//根据离线是否处理 此参数
        if(!handledOff){
            CollectUtils.checkCollect(data.getNewsid(),new DBUtils.DBObjAsyncCallBack<NewsData>() {
                @Override
                public void findObjInDB(NewsData result) {
                    if (result != null && !TextUtils.isEmpty(result.getCollectDate())) {
                        //已经收藏
                        collectImg.setImageResource(R.drawable.bottom_collected);
                        data.setCollectDate(result.getCollectDate());
                    } else {
                        //未收藏或取消收藏
                        collectImg.setImageResource(R.drawable.bottom_collect);
                        data.setCollectDate(null);
                    }
                }
            });
        }
    }

    /**
     * 初始化收藏状态  最后同步调用
     * @param data
     */
    protected void initCollectState(NewsData data){
        // An item counts as collected only when its collectDate is non-empty; null data, a null
        // date or an empty date all show the uncollected icon.
        if (data != null && !TextUtils.isEmpty(data.getCollectDate())) {
            //已经收藏
            collectImg.setImageResource(R.drawable.bottom_collected);
        } else {
            //未收藏或取消收藏
            collectImg.setImageResource(R.drawable.bottom_collect);
        }
    }

    /**
     * 收藏_收藏点击
     *
     * @param data
     */
    protected void collectClk(final NewsData data) {
        // The toggle is applied to data before the write: a collected item gets a null date, an
        // uncollected one gets the current time as yyyy-MM-dd HH:mm:ss, and collectAsync then
        // persists that new state.
        boolean isCollected = data.getCollectDate() != null;//记录原来的收藏状态
        // The old date is kept so a failed write can put it back.
        final String dateTemp = data.getCollectDate();
        if (dateTemp != null) {
            data.setCollectDate(null);
        } else {
            data.setCollectDate(SCFDateUtils.getCurrentTimeString("yyyy-MM-dd HH:mm:ss"));
        }

        final boolean wasCollected = isCollected;
        CollectUtils.collectAsync(data, new DBUtils.DBObjAsyncCallBack<Boolean>() {
            @Override
            public void findObjInDB(Boolean result) {
                String tips;
                // On success the icon switches to the opposite of the old state and the
                // application-level collect-change flag is set.
                if (result) {
                    if (wasCollected) {
                        collectImg.setImageResource(R.drawable.bottom_collect);
                        tips = "取消收藏成功";
                    } else {
                        collectImg.setImageResource(R.drawable.bottom_collected);
                        tips = "收藏成功";
                    }
                    application.setCollectChange(true);//apopliction收藏状态改变
                } else {
                    // On failure only the data is reverted; the icon was not touched before the
                    // write, so it already shows the old state.
                    data.setCollectDate(dateTemp);
                    tips = wasCollected ? "取消收藏失败" : "收藏失败";
                }
                toast(tips);
            }
        });
    }

    /**
     * A single xUtils click handler for all bottom-bar and comment-panel views, dispatched on the
     * view id.
     */
    @Event(value={R.id.back,R.id.share,R.id.comment,R.id.collect,R.id.collectImg,R.id.edit,R.id.publish,R.id.cancel})
    private void backClick(View v){
        switch (v.getId()){
            case R.id.back:
                // When opened from a notification while in the background, the splash screen is
                // started and this screen closed; otherwise normal back handling runs.
                if (isBackground){
                    //从推送消息栏打开(在后台时)
                    startActivity(new Intent(this,SplashActivity.class));
                    finish();
                }else {
                    //如果是从正常的软件内打开的
                    onBackPressed();
                }
                break;
            case R.id.edit:
                commentLayout.setVisibility(View.VISIBLE);
                edtComment.requestFocus();
                AndroidUtil.softInputShowForced(this, edtComment);
                break;
            case R.id.collect:
            // The text and the icon both toggle collect on the shown item.
            case R.id.collectImg:
                collectClk(baseNewsData);
                break;
            case R.id.share:
                // Without a network connection it shows a toast and returns before initOnekeyShare
                // is called.
                if (!AndroidUtil.isNetworkConnected(this)) {
                    toast(R.string.networkFail);
                    return;
                }
                initOnekeyShare();
                break;
            case R.id.comment:
                Intent intent = new Intent(this, CommentListActivity.class);
                // The comment list receives the item's id, URL and title as extras.
                intent.putExtra("newsid", baseNewsData.getNewsid());
                intent.putExtra("newsUrl", baseNewsData.getNewsUrl());
                intent.putExtra("newstitle",baseNewsData.getNewsTitle());
                startActivity(intent);
                break;
            case R.id.cancel:
                commentLayout.setVisibility(View.GONE);
                AndroidUtil.softInputStateHidden(this);
                break;
            case R.id.publish:
                // Publishing needs a network and a non-empty news id; if either is missing, the
                // network-failure toast is shown.
                if (AndroidUtil.isNetworkConnected(this) && baseNewsData != null && !TextUtils.isEmpty(baseNewsData.getNewsid())) {
                    // The button is disabled against repeat taps; it is re-enabled here on empty
                    // input, and by the HTTP success and error callbacks.
                    v.setEnabled(false);
                    String commentStr = edtComment.getText().toString();
                    // Only a zero-length string is rejected; whitespace-only text is still sent.
                    if (commentStr.length() > 0) {
                        publishComment(commentStr);
                    } else {
                        toast("评论不能为空!");
                        v.setEnabled(true);
                    }
                } else {
                    toast(R.string.networkFail);
                }
                break;
        }
    }

    /**
     * 提交评论
     * @param commentStr
     */
    private void publishComment(String commentStr) {
        // Builds a POST form with content, newsid, newstitle and newsurl, plus userdataid when a
        // user is logged in; the endpoint is resolved through ConstantHolder.server.
        RequestParams params = new RequestParams(com.welmenia.scfocus.application.ConstantHolder.server("http://news-api.example:28080/api/addcomment?"));
        String newsId = baseNewsData.getNewsid();
        String newstitle = baseNewsData.getNewsTitle();
        String newsurl = baseNewsData.getNewsUrl();
        params.addBodyParameter("content", commentStr);
        if (!TextUtils.isEmpty(newsId)) {
            params.addBodyParameter("newsid", newsId);
        } else {
            params.addBodyParameter("newsid", String.valueOf(baseNewsData.getNewsid()));
        }
        params.addBodyParameter("newstitle", newstitle);
        params.addBodyParameter("newsurl", newsurl);
        User user = UserManager.getInstance().getUser();
        // With no logged-in user the comment is posted without a user id.
        if (user != null) {
            params.addBodyParameter("userdataid", user.getUserId());
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The button is looked up again by id, because the clicked view is not available
                // inside this callback.
                findViewById(R.id.publish).setEnabled(true);
                CommentResponse response;
                // Unparsable JSON and a null parse result both end with the same failure toast.
                try {
                    response = getGson().fromJson(result, CommentResponse.class);
                    JLog.e("result", result);
                } catch (Exception e) {
                    toast("评论失败");
                    return;
                }
                if (response == null) {
                    toast("评论失败");
                    return;
                }

                // A result of "ok" in any letter case clears the input and hides the keyboard and
                // panel; exactly "error" shows the server's error text; any other result shows
                // nothing.
                if ("ok".equalsIgnoreCase(response.getResult())) {
                    edtComment.setText("");
                    AndroidUtil.softInputStateHidden(BaseDetailActivity.this);
                    commentLayout.setVisibility(View.GONE);
                    toast("评论已提交。请等待审核！");
                } else if ("error".equals(response.getResult())) {
                    toast(response.getError());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                findViewById(R.id.publish).setEnabled(true);
                toast("评论失败");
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
     * Called by the share click only after the network check passes; each subclass decides what is
     * shared.
     */
    protected abstract void initOnekeyShare();


    public NewsData getBaseNewsData() {
        return baseNewsData;
    }

    public void setBaseNewsData(NewsData baseNewsData) {
        this.baseNewsData = baseNewsData;
    }

    private boolean isCollecting;
    /**
     * Returns the previous flag and, when given a non-null value, stores it; synchronized so the
     * read and the write happen as one step. Example: with the flag false, passing true returns
     * false and sets it; passing true again returns true; passing null only reads.
     */
    protected synchronized boolean checkAndSetCollecting(Boolean isCollecting){
        boolean wasCollecting = this.isCollecting;
        if (isCollecting != null && this.isCollecting!=isCollecting){
            this.isCollecting = isCollecting;

        }
        return wasCollecting;
    }

    /**
     * 初始化分享   现改用弹出式底部（ShareFragment）
     */
    @Override
    protected OnekeyShare initOneKeyShare(IShares iShares) {
        showShareFragment(iShares);
        return null;
    }

    /**
     * 显示 shareFragment
     * @param iShares
     */
    @Override
    protected void showShareFragment(IShares iShares){
        // Null shares show a refresh-and-retry toast. One ShareFragment is created on first use
        // and reused, receiving the new shares before each show.
        if (iShares==null){toast("数据错误，请刷新后重试");return;}
        if (shareFragment==null)shareFragment = new ShareFragment();
        shareFragment.setShares(iShares);
        shareFragment.show(getSupportFragmentManager(),"shareFragment");
    }
}
