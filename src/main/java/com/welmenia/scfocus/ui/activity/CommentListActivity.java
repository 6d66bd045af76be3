/*
 * Shows the comments for one news item, whose id, link and title come from the intent extras, and
 * lets the user post a new comment by pressing Enter in the edit field. Comments load over HTTP
 * ten at a time into a pull-to-refresh list. Pulling down resets the offset and clears the adapter
 * before fetching. Pulling up fetches again from an offset worked out from currentPage, but only
 * if the previous page was full. Each response adds its items to the datas list, which is then
 * handed whole to the adapter. While the soft keyboard is visible, the back button is hidden.
 */
package com.welmenia.scfocus.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseActivity;
import com.welmenia.scfocus.beans.CommentData;
import com.welmenia.scfocus.beans.JsonCommentModel;
import com.welmenia.scfocus.beans.User;
import com.welmenia.scfocus.http.CommentResponse;
import com.welmenia.scfocus.ui.adapter.CommentListAdapter;
import com.welmenia.scfocus.ui.widget.CustomFontEditText;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.SoftKeyboardUtil;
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
 *   评论列表页，可添加评论
 */
@ContentView(R.layout.activity_comment_list)
public class CommentListActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener<ListView>,
        SoftKeyboardUtil.OnSoftKeyboardChangeListener {

    @ViewInject(R.id.commentList)
    PullToRefreshListView commentList;
    private CommentListAdapter adapter;
    private String newsid;//新闻id
    private String newsUrl, newstitle;
    /**
     * The start query parameter is kept as a string: "0" for the first page, and otherwise a
     * multiple of the page size of 10.
     */
    private String start = "0";
    /**
     * Gathers accepted items from every page loaded so far, so the adapter is always handed the
     * full list rather than only the latest page.
     */
    private List<CommentData> datas = new ArrayList<CommentData>();
    /**
     * Counts full pages received. The next offset is currentPage * 10, so after two full pages
     * start becomes "20".
     */
    private int currentPage = 0;
    /**
     * Becomes true only when the last response held at least 10 items. It is the sole gate for
     * loading in onPullUpToRefresh.
     */
    private boolean hasMore = false;

    @ViewInject(R.id.edtComment)
    CustomFontEditText edtComment;
    @ViewInject(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newsid is appended to the list URL, and all three extras are sent as body fields when a
        // comment is posted.
        newsid = getIntent().getStringExtra("newsid");
        newsUrl = getIntent().getStringExtra("newsUrl");
        newstitle = getIntent().getStringExtra("newstitle");
        JLog.e("newsid----------------------" + newsid);
        JLog.e("newsUrl----------------------" + newsUrl);
        JLog.e("newstitle----------------------" + newstitle);
        initView();
    }

    private void initView() {
        // Registers this activity so that onSoftKeyBoardChange can toggle the back button as the
        // keyboard opens and closes.
        SoftKeyboardUtil.observeSoftKeyboard(this, this);
        commentList.setPullLoadEnabled(true);//启用上拉加载
        commentList.setScrollLoadEnabled(false);//默认不支持自动上拉加载
        commentList.setOnRefreshListener(this);//设置刷新和加载更多监听器
        adapter = new CommentListAdapter(CommentListActivity.this, dbManager);
        ListView mListView = commentList.getRefreshableView();
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setCacheColorHint(getResources().getColor(R.color.transparent));
        mListView.setAdapter(adapter);
        // The last-refresh time is cached under the simple class name, so it is shared by every
        // instance of this screen.
        setLastUpdateTimeFromCache(commentList, getClass().getSimpleName());
        // Both refresh states are reset before the manual pull-down. That pull-down reaches
        // onPullDownToRefresh through the listener set above, which fetches the first page.
        commentList.onPullUpRefreshComplete();
        commentList.onPullDownRefreshComplete();
        commentList.doPullRefreshing(true, 200);//手动调用下拉刷新
    }

    /**
     * Only the Enter key-down is consumed here. The Enter key-up and all other keys go to the
     * default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled;
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            String commentStr = edtComment.getText().toString();
            if (!TextUtils.isEmpty(commentStr)) {
                // The keyboard is hidden and the progress dialog shown before the request.
                // publishComment dismisses the dialog on a missing network, a success response or
                // an error.
                AndroidUtil.softInputStateHidden(this);
                startProgressDialog();
                publishComment(commentStr);
            } else {
                toast("评论内容不能为空");
            }
            handled = true;
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    @Event(value = {R.id.back}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 下拉刷新
        currentPage = 0;
        // Resets the offset to the first page. Without this, a refresh after paging would ask for
        // a later slice of comments.
        start = "0";
        adapter.clearDatas();
        getCommentList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (hasMore) {//判断是否要加载更多数据
            // For example, with currentPage at 1 this requests start "10", which is comments 10 to
            // 19.
            start = String.valueOf(currentPage * 10);
            getCommentList();
        } else {
            toast("已加载全部");
            // Ends the loading indicator even though no request is made.
            commentList.onLoadFinish();
        }
    }

    private void getCommentList() {
        // Without a network the loading indicator is finished at once, so the list does not stay
        // in its refreshing state.
        if (!AndroidUtil.isNetworkConnected(this)) {
            toast(R.string.networkFail);
            commentList.onLoadFinish();
        } else {
            // length is fixed at 10, which matches the size check on each response below.
            String url = com.welmenia.scfocus.application.ConstantHolder.server("http://api.example:28080/app/commentlist?state=") + newsid + "&start=" + start + "&length=10&comment=&newstitle=&commenttime=";
            JLog.e("获取评论列表的url----------------------" + url);
            RequestParams params = new RequestParams(url);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {

                    JLog.e("result", new Gson().toJson(result));
                    // Finishes loading before parsing, so the indicator stops even when the JSON
                    // cannot be read.
                    commentList.onLoadFinish();

                    JsonCommentModel commentModel = null;
                    try {
                        // On a parse failure the method returns with hasMore and currentPage
                        // unchanged, so a pull-up retries the same offset.
                        commentModel = getGson().fromJson(result, JsonCommentModel.class);
                    } catch (Exception e) {
                        toast("获取评论列表失败");
                        return;
                    }

                    if (commentModel != null) {

                        List<CommentData> commentDatas = commentModel.getData();
                        if (commentDatas != null && !commentDatas.isEmpty()) {
                            for (CommentData data : commentDatas) {
                                // Null entries and entries with id -1 are skipped and never shown.
                                if (data != null && data.getId() != -1) {
                                    datas.add(data);
                                }
                            }
                            adapter.setDatas(datas);
                            // Uses the raw response size, not the count kept. For example, 10
                            // items with one id of -1 show 9 rows, but hasMore is set true and
                            // currentPage still advances.
                            if (commentDatas.size() >= 10) {
                                hasMore = true;
                                currentPage++;
                            } else {
                                hasMore = false;
                            }
                        } else {
                            // An empty page ends paging until the next pull-down.
                            hasMore = false;
                            toast("暂无评论信息");
                        }
                    } else {
                        toast("暂无评论信息");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Paging state is left untouched on error, so the next pull-up asks for the
                    // same offset.
                    commentList.onLoadFinish();
                    toast("获取评论列表失败");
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

    private void publishComment(String commentStr) {
        // Dismisses the progress dialog shown by dispatchKeyEvent, since no request will be sent.
        if (!AndroidUtil.isNetworkConnected(this)) {
            stopProgressDialog();
            toast(R.string.networkFail);
        } else {
            // Sends the comment as a POST with form body fields.
            RequestParams params = new RequestParams(com.welmenia.scfocus.application.ConstantHolder.server("http://api.example:28080/app/addcomment?"));
            params.addBodyParameter("content", commentStr);
            params.addBodyParameter("newsid", newsid);
            params.addBodyParameter("newstitle", newstitle);
            params.addBodyParameter("newsurl", newsUrl);
            params.addBodyParameter("newsurl", newsUrl);
            User user = UserManager.getInstance().getUser();
            // userdataid is added only when a user is logged in; otherwise the request goes
            // without it.
            if (user != null) {
                params.addBodyParameter("userdataid", user.getUserId());
            }
            JLog.e("params-------------------------------" + params);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The dialog is stopped before parsing, so every success path dismisses it,
                    // including parse failures.
                    stopProgressDialog();
                    CommentResponse commentResponse;
                    {
                        try {
                            commentResponse = getGson().fromJson(result, CommentResponse.class);
                            JLog.e("result", result);
                        } catch (Exception e) {
                            toast("评论失败");
                            return;
                        }
                        if (commentResponse == null) {
                            toast("评论失败");
                            return;
                        }
                        // "ok" is matched ignoring case and clears the input field. "error" must
                        // match exactly and shows the server's message. Any other result gives the
                        // user no feedback.
                        if ("ok".equalsIgnoreCase(commentResponse.getResult())) {
                            edtComment.setText("");
                            AndroidUtil.softInputStateHidden(CommentListActivity.this);
                            toast("评论已提交。请等待审核！");
                        } else if ("error".equals(commentResponse.getResult())) {
                            toast(commentResponse.getError());
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    stopProgressDialog();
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
    }

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {

        // Hides the back button while the keyboard is up and shows it again once the keyboard
        // closes.
        if (visible) {
            back.setVisibility(View.GONE);
        } else {
            back.setVisibility(View.VISIBLE);
        }
    }
}
