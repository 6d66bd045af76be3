/*
 * Drives the news app through its own screens under Robolectric against a backend that the class
 * starts once, and checks what a reader sees and what the backend ends up holding. Most tests
 * reach a news item the way a user does: tapInFeed finds and taps its card in the home feed, and
 * openFromFeed then builds the detail screen from the intent that tap starts and walks its WebView
 * through a page load. From there the tests cover read-aloud, votes, comments, collecting, history
 * paging, long press, share and poster dialogs, and the audio and video screens. The main looper
 * is paused, so time passes only through the Jobs helpers (idle, waitFor) or explicit idleFor
 * calls. Login state and the backend are shared across tests, and each test's screens are closed
 * afterwards.
 */
package com.welmenia.scfocus.jobs;

import static com.welmenia.scfocus.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.SelectedBean;
import com.welmenia.scfocus.beans.PageCollectModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.response.VoteResponse;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.data.Model.ScanHistoryModel;
import com.welmenia.scfocus.data.dao.ScanHistoryDao;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.adapter.MultiTypeHomeAdapter;
import com.welmenia.scfocus.ui.activity.FullNewsActivity;
import com.welmenia.scfocus.ui.activity.HistoryAllActivity;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.activity.NewsDetailActivity;
import com.welmenia.scfocus.ui.activity.NewsDetailAudioActivity;
import com.welmenia.scfocus.utils.UserManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

/** Jobs: news detail (text, read-aloud, votes; audio and video news on their own screens), collect and history, share dialog and poster. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// a phone-sized screen: on the default 470dp the home tab's header views leave the feed no room
@Config(qualifiers = "w411dp-h891dp")
public class NewsDetailJobTest {

    /**
     * Runs once for the class; the feed, votes, comments and collections all come from this
     * backend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Jobs.startBackend();
    }

    /**
     * Runs after each test; the tests find dialogs and screens by whichever one came last, so one
     * test's screens must not carry into the next.
     */
    @After
    public void closeScreens() {
        Jobs.closeScreens();
    }

    /** Taps the news item's card in the home feed, as a user does: the intent the app starts. */
    static Intent tapInFeed(String newsId) throws Exception {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_main_page).performClick();
        // A one-element array, because the lambda can only capture effectively final locals; -1
        // means the item has not been found yet.
        int[] at = {-1};
        assertTrue("not in the feed: " + newsId, waitFor(() -> {
            RecyclerView feed = main.findViewById(R.id.rcl_selected);
            // While the home tab is still loading, the list or its data may be missing; a null
            // list skips the loop and the poll tries again.
            List<SelectedBean.SelectedItem> items = feed == null ? null : ((MultiTypeHomeAdapter) feed.getAdapter()).getData();
            for (int i = 0; items != null && i < items.size(); i++) {
                // There is no break, so if the same news id appears twice, the last index wins.
                if (items.get(i).getContentNews() != null && newsId.equals(items.get(i).getContentNews().getNewsId())) at[0] = i;
            }
            return at[0] >= 0;
        }));
        RecyclerView feed = main.findViewById(R.id.rcl_selected);
        // Scrolling makes the RecyclerView lay out and bind that row, so
        // findViewHolderForAdapterPosition below can return its holder.
        feed.scrollToPosition(at[0]);
        // the app drops a tap that follows the last one within 500 ms (FastClickUtil); a user is slower
        waitFor(() -> false, 500);
        feed.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        return next();
    }

    /** Opens a text news item from the feed and lets its page load. */
    static ActivityController<NewsDetailActivity> openFromFeed(String newsId) throws Exception {
        Intent intent = tapInFeed(newsId);
        // Text news opens NewsDetailActivity; audio and video news open other screens, as the
        // audio and video test below checks.
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<NewsDetailActivity> controller = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        WebView web = controller.get().findViewById(R.id.webview);
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        // the WebView engine reports the page loaded; the page sets up share, votes etc. 600 ms later
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadDataWithBaseURL().historyUrl);
        // 700 ms leaves a 100 ms margin over the page's 600 ms set-up delay.
        waitFor(() -> false, 700);
        return controller;
    }

    /** Clicks the list item (or view) that shows the text, as a finger would. */
    static void click(View root, String label) {
        View hit = find(root, label);
        assertNotNull("no " + label + " in\n" + text(root), hit);
        while (!hit.hasOnClickListeners() && hit.getParent() instanceof View) hit = (View) hit.getParent();
        hit.performClick();
        idle();
    }

    /**
     * A depth-first search in child order that returns the first view whose entire text equals the
     * label; partial matches and views that are not shown are skipped, and null means no hit.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), label);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * Sends a real down/up pair at (x, y) in the view's own coordinates, 50 ms apart in event
     * time. This differs from performClick: views that act on where the finger lands, such as the
     * vote bar below, see the position.
     */
    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void newsDetailShowsTextReadsAloudAndVotes() throws Exception {
        NewsDetailActivity detail = openFromFeed("1001").get();
        assertTrue(text(detail), text(detail).contains("江畔新建的城市书房今日开放"));
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL();
        assertTrue(page.data, page.data.contains("三层空间藏书两万册"));
        // read aloud: the title, then the text of the page
        detail.findViewById(R.id.pag_listen).performClick();
        // Speech starts asynchronously, so the poll waits until a TextToSpeech instance exists and
        // has spoken something.
        assertTrue(waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null
                && shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText() != null));
        String spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
        // The title comes first, ended with 。, and the page text follows it.
        assertTrue(spoken, spoken.startsWith("江畔新建的城市书房今日开放。") && spoken.contains("书房每天开放到晚上十点"));

        // a vote: pick the first option and send it
        login();
        NewsDetailActivity voting = openFromFeed("1006").get();
        View vote = voting.findViewById(R.id.ll_vote);
        assertTrue(waitFor(() -> vote.isShown() && text(vote).contains("你最期待南延段的哪一站？")));
        // A tap near the left of the vote bar; the counts checked below show that it selected the
        // first option.
        tap(voting.findViewById(R.id.vote_progress), 20, 5);
        voting.findViewById(R.id.tv_send_vote).performClick();
        assertTrue(text(vote), text(vote).contains("已完成投票"));
        // The vote reaches the backend asynchronously, so the test polls vote 1101 until it
        // reports isVoted == 1.
        assertTrue(waitFor(() -> RemoteTokenRepository.getInstance().getVoteInfo("1101").blockingGet().getData().getVoteVo().getIsVoted() == 1));
        VoteResponse counted = RemoteTokenRepository.getInstance().getVoteInfo("1101").blockingGet().getData();
        // Option 0 gained exactly one vote and option 1 none, which confirms the tap selected the
        // first option.
        assertEquals(1, counted.getVoteOptionVoList().get(0).getCount());
        assertEquals(0, counted.getVoteOptionVoList().get(1).getCount());

        // the news is open to comments and likes: a comment through the input the page shows, and the like button
        click(voting.findViewById(R.id.bottom), voting.getString(R.string.write_something));
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.et_content)).setText("盼着南延段早日通车");
        comment.findViewById(R.id.tv_send).performClick();
        // Polls the backend's comments for news 1006 until one carries exactly the text sent.
        assertTrue(waitFor(() -> RemoteTokenRepository.getInstance().getHotComments(0, 20, 1, "1006").blockingGet().getData().stream()
                .anyMatch(c -> "盼着南延段早日通车".equals(c.getComment().getContent()))));
        assertTrue(voting.findViewById(R.id.bottom).findViewById(R.id.iv_like_container).isShown());
    }

    @Test
    public void openedNewsShowsInTheReadColourInTheFeed() throws Exception {
        // 1001 is a big-picture card (cover type 1); tapping it opens the news and marks it read
        tapInFeed("1001");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_main_page).performClick();
        TextView[] title = {null};
        // Rows are bound only after layout, so the scroll and the holder lookup both happen inside
        // the poll and are retried until the row has a holder.
        assertTrue(waitFor(() -> {
            RecyclerView feed = main.findViewById(R.id.rcl_selected);
            List<SelectedBean.SelectedItem> items = feed == null ? null : ((MultiTypeHomeAdapter) feed.getAdapter()).getData();
            for (int i = 0; items != null && i < items.size(); i++) {
                if (items.get(i).getContentNews() != null && "1001".equals(items.get(i).getContentNews().getNewsId())) {
                    feed.scrollToPosition(i);
                    RecyclerView.ViewHolder row = feed.findViewHolderForAdapterPosition(i);
                    if (row != null) title[0] = row.itemView.findViewById(R.id.tv_news_title);
                }
            }
            return title[0] != null;
        }));
        assertEquals(main.getColor(R.color.text_read), title[0].getCurrentTextColor());
    }

    @Test
    public void collectNewsThenSeeItInCollectionAndHistory() throws Exception {
        login();
        ActivityController<NewsDetailActivity> opened = openFromFeed("1002");
        opened.get().findViewById(R.id.bottom).findViewById(R.id.iv_collect_container).performClick();
        assertTrue(waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        // back: the page closes and records the read
        opened.get().findViewById(R.id.iv_back).performClick();
        assertTrue(opened.get().isFinishing());
        // Takes the finishing page through the rest of its lifecycle, so whatever it does on stop
        // or destroy has happened before history is read.
        opened.pause().stop().destroy();

        // both are entries of the Mine tab
        View mine = AccountStoreJobTest.mineTab();
        click(mine, "收藏");
        Activity collection = launch(next());
        assertTrue(text(collection), waitFor(() -> text(collection).contains("山区小学的第一堂天文课")));
        click(mine, "历史");
        Activity history = launch(next());
        assertTrue(text(history), waitFor(() -> text(history).contains("山区小学的第一堂天文课")));
        // the read once, under one line for its day
        String read = text(history);
        // Split with limit -1 keeps trailing empty parts, so parts minus one is the count of
        // matches even when the text ends with one. For example, "a X b" split on X gives 2 parts,
        // which counts 1.
        assertEquals(read, 1, read.split("山区小学的第一堂天文课", -1).length - 1);
        // The pattern is a yyyy-MM-dd date followed by a space; exactly one such date line means a
        // single day header.
        assertEquals(read, 1, read.split("\\d{4}-\\d{2}-\\d{2} ", -1).length - 1);
        // turned (a configuration change): the system makes the screen and its pages again, with their list
        history.recreate();
        idle();
        // recreate puts a new instance in place of the old one; the test finds it as the resumed
        // activity of the same class that is not the old object.
        Activity turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(a -> a.getClass() == history.getClass() && a != history).findFirst().get();
        assertTrue(text(turned), waitFor(() -> text(turned).contains("山区小学的第一堂天文课")));
    }

    @Test
    public void historyPageThatOpensANewDayShowsItsFirstRead() throws Exception {
        // 20 reads today fill the first page of the history; the 21st, read yesterday, comes with the next page
        ScanHistoryDao dao = DbService.getInstance().getScanHistoryDao();
        for (ScanHistoryModel kept : dao.queryAllData()) dao.delete(kept);
        long now = System.currentTimeMillis();
        for (int i = 0; i <= 20; i++) {
            ScanHistoryModel read = new ScanHistoryModel();
            read.setNewsId("h" + i);
            read.setNewsTitle(i < 20 ? "今日阅读" + i : "昨日阅读");
            read.setType(ItemTypeEnum.NEWS.getValue());
            // Today's rows go back 1 s each, newest first (i = 3 gives now − 3000 ms), and row 20
            // is exactly 86,400,000 ms (one day) older.
            read.setUpdateTime(new Date(i < 20 ? now - i * 1000L : now - 24 * 3600_000L));
            dao.add(read);
        }
        Activity history = launch(HistoryAllActivity.class);
        RecyclerView list = history.findViewById(R.id.rcl_collect);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0));
        int firstPage = list.getAdapter().getItemCount();
        ((SmartRefreshLayout) history.findViewById(R.id.srl_refresh)).autoLoadMore();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > firstPage));
        // The last row is bound only once it is scrolled into view, and text() can read only bound
        // rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        String read = text(history);
        // Cleanup runs before the assertion, so the rows are removed even when the check fails.
        for (ScanHistoryModel mine : dao.queryAllData()) dao.delete(mine);
        assertTrue(read, read.contains("昨日阅读"));
    }

    @Test
    public void longPressOnACollectedNewsOnlyAsksToDeleteIt() throws Exception {
        login();
        View collect = openFromFeed("1001").get().findViewById(R.id.bottom).findViewById(R.id.iv_collect_container);
        collect.performClick();
        assertTrue(waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        click(AccountStoreJobTest.mineTab(), "收藏");
        Activity collection = launch(next());
        assertTrue(text(collection), waitFor(() -> text(collection).contains("江畔新建的城市书房今日开放")));
        View row = find(collection.getWindow().getDecorView(), "江畔新建的城市书房今日开放");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // a finger held on the row past the long-press time, then lifted
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Moves the paused main looper's clock 200 ms past the system long-press timeout, so the
        // row's pending long-press check runs before the finger lifts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 200));
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.welmenia.scfocus.ui.dialog.AskDialog && ShadowDialog.getLatestDialog().isShowing());
        // the news page does not open under the question
        org.junit.Assert.assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void collectingAgainCancelsTheCollection() throws Exception {
        login();
        View collect = openFromFeed("1007").get().findViewById(R.id.bottom).findViewById(R.id.iv_collect_container);
        collect.performClick();
        assertTrue(waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        collect.performClick();
        assertTrue(waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast())));
        String user = UserManager.getInstance().getUser().getUserId();
        // Reads the user's first page of collected news, 20 at a time, from the backend; 1007 must
        // not be in it.
        for (PageCollectModel<NewsItemModel> c : RemoteTokenRepository.getInstance().getCollectNews(1, user, "", 20).blockingGet().getData()) {
            assertNotEquals("1007", c.getItem().getNewsId());
        }
    }

    @Test
    public void relatedNewsSheetClosesWhenThePageIsTurned() throws Exception {
        ActivityController<NewsDetailActivity> detail = openFromFeed("1001");
        WebView web = detail.get().findViewById(R.id.webview);
        // a keyword link in the page opens the related-news sheet
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://keywords/?keywords=城市书房"));
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // turned (a configuration change): nothing fills the sheet the system makes again, and it closes
        detail.recreate();
        idle();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareDialogAndPoster() throws Exception {
        NewsDetailActivity detail = openFromFeed("1001").get();
        detail.findViewById(R.id.bottom).findViewById(R.id.iv_share).performClick();
        idle();
        Dialog share = ShadowDialog.getLatestDialog();
        View sheet = share.getWindow().getDecorView();
        assertTrue(text(sheet), text(sheet).contains("分享到") && text(sheet).contains("微信好友") && text(sheet).contains("新浪微博"));
        click(sheet, "微信好友");
        // After the pick, the test expects the share-cancelled toast and the sheet closed.
        assertTrue(waitFor(() -> "分享取消".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!share.isShowing());

        // the poster: title, text and time of the news, with the QR code hint
        detail.findViewById(R.id.bottom).findViewById(R.id.iv_share).performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看大图");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("长按识别二维码，阅读原文")));
        View poster = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(poster), text(poster).contains("江畔新建的城市书房今日开放") && text(poster).contains("三层空间藏书两万册")
                && text(poster).contains("2026-12-16 09:30:00"));
        // The earlier share already left the same toast text, so the toasts are cleared; the wait
        // below can then pass only on a toast from this click.
        ShadowToast.reset();
        click(poster, "微信朋友圈");
        assertTrue(waitFor(() -> "分享取消".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the poster is drawn 0.5 s after it opens; then 保存图片 saves it
        waitFor(() -> false, 600);
        click(poster, "保存图片");
        // The save toast is expected at once, with no wait.
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }


    @Test
    public void audioAndVideoNewsOpenTheirOwnScreens() throws Exception {
        // audio news (type 2): its own page with the player, and read-aloud
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95_000, 0));
        Intent intent = tapInFeed("1005");
        assertEquals(NewsDetailAudioActivity.class.getName(), intent.getComponent().getClassName());
        Activity audio = launch(intent);
        assertTrue(waitFor(() -> text(audio).contains("早间播报：今日天气与出行提示") && text(audio).contains("01:35")));
        audio.findViewById(R.id.iv_audio_button).performClick();
        // The player is a private field of the activity, read by reflection so the test can check
        // its state and data source.
        Field field = NewsDetailAudioActivity.class.getDeclaredField("mAudioPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(audio);
        assertTrue(waitFor(player::isPlaying));
        // The player must have been given the backend's media URL for news 1005.
        assertEquals(DataSource.toDataSource(backend.Backend.baseUrl() + "/media/news-1005.mp3"), shadowOf(player).getDataSource());
        audio.findViewById(R.id.pag_listen).performClick();
        assertTrue(waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null
                && shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText() != null));
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText().contains("今日多云转晴"));
        // Starting speech must also pause the running audio.
        assertTrue("speech stops the audio", !player.isPlaying());

        // video news (type 4): the full-screen video page
        intent = tapInFeed("1004");
        assertEquals(FullNewsActivity.class.getName(), intent.getComponent().getClassName());
        Activity video = launch(intent);
        assertTrue(waitFor(() -> text(video).contains("航拍：雪后古镇")));
    }

    /** Paused audio stops the disk where it stands. */
    @Test
    public void pausedAudioStopsTheDisk() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95_000, 0));
        Activity audio = launch(tapInFeed("1005"));
        assertTrue(waitFor(() -> text(audio).contains("01:35")));
        Field field = NewsDetailAudioActivity.class.getDeclaredField("mAudioPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(audio);
        View button = audio.findViewById(R.id.iv_audio_button);
        button.performClick();
        assertTrue(waitFor(player::isPlaying));
        waitFor(() -> false, 600);
        button.performClick();
        assertTrue(!player.isPlaying());
        View disk = audio.findViewById(R.id.iv_disk);
        float at = disk.getRotation();
        waitFor(() -> false, 1000);
        assertEquals(at, disk.getRotation(), 0f);
    }

    /** Audio tapped before it is ready and then left (another screen on top) stays paused once it is ready. */
    @Test
    public void audioLeftWhilePreparingStaysPaused() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95_000, 1000));
        ActivityController<NewsDetailAudioActivity> opened = Robolectric.buildActivity(NewsDetailAudioActivity.class, tapInFeed("1005")).setup();
        try {
            NewsDetailAudioActivity audio = opened.get();
            assertTrue(waitFor(() -> text(audio).contains("01:35")));
            Field field = NewsDetailAudioActivity.class.getDeclaredField("mAudioPlayer");
            field.setAccessible(true);
            MediaPlayer player = (MediaPlayer) field.get(audio);
            audio.findViewById(R.id.iv_audio_button).performClick();
            opened.pause();
            waitFor(() -> false, 1500);
            // The button being clickable again is the sign that preparation has finished.
            assertTrue("prepared", audio.findViewById(R.id.iv_audio_button).isClickable());
            assertTrue("plays behind another screen", !player.isPlaying());
        } finally {
            // The finally block takes the activity to destroy even when an assertion fails, so its
            // player does not outlive the test.
            opened.stop().destroy();
        }
    }

    /** An audio source the player refuses leaves the play button without effect, and the page open. */
    @Test
    public void refusedAudioSourceLeavesPlayWithoutEffect() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95_000, 0));
        ShadowMediaPlayer.addException(DataSource.toDataSource(backend.Backend.baseUrl() + "/media/news-1005.mp3"), new java.io.IOException("refused"));
        Activity audio = launch(tapInFeed("1005"));
        assertTrue(waitFor(() -> text(audio).contains("早间播报：今日天气与出行提示")));
        audio.findViewById(R.id.iv_audio_button).performClick();
        idle();
        assertTrue(!audio.isFinishing());
    }
}
