/*
 * Drives login by SMS code, the code-resend countdown, keyword search with its hot list, the
 * search box's Enter key, and posting, replying to and listing comments, all under Robolectric
 * against a backend started once for the class. Some steps go through screens built from intents;
 * others call RemoteTokenRepository directly, to set up data or to check what the backend holds.
 * The hot list depends on heat that other tests' reads and comments change, so its checks accept
 * either of two titles.
 */
package com.welmenia.scfocus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewAllCommentsListVo;
import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.ui.activity.CommentAllActivity;
import com.welmenia.scfocus.ui.activity.HotSearchListActivity;
import com.welmenia.scfocus.ui.adapter.CommentAllAdapter;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.SearchActivity;
import com.welmenia.scfocus.ui.activity.SearchResultActivity;
import com.welmenia.scfocus.ui.activity.VerificationCodeActivity;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.beans.request.CommentRequest;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import static com.welmenia.scfocus.jobs.Jobs.*;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Jobs: login by SMS code, keyword search with the hot list, comments on a news item (post, reply, all comments). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchCommentLoginJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Jobs.startBackend();
    }

    /**
     * After login, the user manager must report a logged-in user whose phone number is
     * Jobs.MOBILE.
     */
    @Test
    public void loginBySmsCode() throws Exception {
        login();
        assertTrue(UserManager.getInstance().isLoginS());
        assertEquals(Jobs.MOBILE, UserManager.getInstance().getUser().getPhoneNumber());
    }

    @Test
    public void resendCodeRestartsCountdown() throws Exception {
        Activity verify = openCodeScreen();
        // the countdown runs out, and the user asks for a new code
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        View again = verify.findViewById(R.id.tv_get_again);
        assertEquals(View.VISIBLE, again.getVisibility());
        again.performClick();
        idle();
        // the countdown runs again in place of the button
        assertTrue(again.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tv_time).getVisibility());
    }

    @Test
    public void searchKeywordAndHotList() throws Exception {
        login();
        Application app = RuntimeEnvironment.getApplication();
        Activity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        View root = search.getWindow().getDecorView();
        // the hot list: the news from the backend, by heat (which other tests' comments and reads change)
        BooleanSupplier hotNews = () -> text(root).contains("江畔新建的城市书房今日开放") || text(root).contains("山区小学的第一堂天文课");
        // The result of this wait is not asserted; the assertions below report the screen text if
        // the hot content never arrives.
        waitFor(() -> hotNews.getAsBoolean() && text(root).contains("地铁五号线"));
        assertTrue(text(root), hotNews.getAsBoolean());
        // and the hot words
        assertTrue(text(root), text(root).contains("地铁五号线"));
        // the whole hot list, as the home page's hot entries open it
        View hotList = Robolectric.buildActivity(HotSearchListActivity.class, new Intent(app, HotSearchListActivity.class)).setup().get().getWindow().getDecorView();
        assertTrue(text(hotList), waitFor(() -> text(hotList).contains("江畔新建的城市书房今日开放") || text(hotList).contains("山区小学的第一堂天文课")));
        ((EditText) search.findViewById(R.id.et_search_content)).setText("书房");
        search.findViewById(R.id.tv_searching).performClick();
        // getNextStartedActivity takes the intent the search button started, so the result screen
        // is built from it with the keyword it carries.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        View resultRoot = result.getWindow().getDecorView();
        waitFor(() -> text(resultRoot).contains("江畔新建的城市书房今日开放"));
        assertTrue(text(resultRoot), text(resultRoot).contains("江畔新建的城市书房今日开放"));
        // A search for 书房 must leave out the astronomy-class item.
        assertTrue(!text(resultRoot).contains("山区小学的第一堂天文课"));
    }

    @Test
    public void searchResultEnterKeySearchesOnce() throws Exception {
        Intent intent = new Intent(app(), SearchResultActivity.class);
        intent.putExtra("keyword", "书房");
        Activity result = launch(intent);
        // A one-element array, so the receiver lambda can update the count.
        int[] searches = {0};
        EventReceiver<Object> counter = (event, data) -> {
            if ("event_search_content".equals(event)) searches[0]++;
        };
        EventBus.registerReceiver(counter);
        try {
            // a hardware keyboard's Enter: one key down, one key up
            EditText input = result.findViewById(R.id.et_search_content);
            input.setText("天文");
            input.requestFocus();
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            idle();
            assertEquals(1, searches[0]);
        } finally {
            // Unregistering in finally keeps the counter from receiving events in later tests.
            EventBus.unregisterReceiver(counter);
        }
    }

    @Test
    public void commentPostReplyAndAll() throws Exception {
        login();
        // the comment is posted the way the news page posts it (its presenter's request)
        CommentRequest post = new CommentRequest("", "", "1002", 1, "望远镜真好");
        post.setUserId(UserManager.getInstance().getUser().getUserId());
        // blockingGet waits until the backend has stored the comment, so the list opened next
        // already contains it.
        RemoteTokenRepository.getInstance().sendComment(post).blockingGet();
        // all comments of the news item, as the news page opens them
        Application app = RuntimeEnvironment.getApplication();
        Intent all = new Intent(app, CommentAllActivity.class);
        all.putExtra("newsId", "1002");
        Activity comments = Robolectric.buildActivity(CommentAllActivity.class, all).setup().get();
        View root = comments.getWindow().getDecorView();
        waitFor(() -> text(root).contains("望远镜真好"));
        assertTrue(text(root), text(root).contains("望远镜真好"));
        // reply to it from the list
        comments.findViewById(R.id.ll_click_send_comment).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("孩子们一定很开心");
        dialog.findViewById(R.id.tv_send).performClick();
        // Two seconds let the reply reach the backend; autoRefresh then reloads the list so the
        // reply shows.
        waitFor(() -> false, 2000);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) comments.findViewById(R.id.srl_refresh)).autoRefresh();
        waitFor(() -> text(root).contains("孩子们一定很开心"));
        assertTrue(text(root), text(root).contains("孩子们一定很开心"));
        // a whole list handed to the adapter: two new comments ahead of the shown ones
        CommentAllAdapter adapter = (CommentAllAdapter) ((RecyclerView) comments.findViewById(R.id.rcl_all_comment)).getAdapter();
        List<NewAllCommentsListVo> list = new ArrayList<>();
        for (String content : new String[]{"第一条新评论", "第二条新评论"}) {
            NewsCommentBean comment = new NewsCommentBean();
            comment.setId(content);
            comment.setContent(content);
            comment.setUser(adapter.mData.get(0).getComment().getUser());
            comment.setCreateTime(adapter.mData.get(0).getComment().getCreateTime());
            list.add(new NewAllCommentsListVo(comment, adapter.mData.get(0).getHeaderType()));
        }
        list.addAll(adapter.mData);
        adapter.addData(list);
        idle();
        assertTrue(text(root), text(root).contains("第一条新评论") && text(root).contains("第二条新评论"));
    }
}
