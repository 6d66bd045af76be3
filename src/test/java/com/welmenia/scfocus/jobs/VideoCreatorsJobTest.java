/*
 * Robolectric tests for the app's video, podcast and creator screens. They drive the real screens
 * against a backend started once for the class, then check what the screens show, which screen
 * they start next, and what the backend counted. Two pieces of process-wide state are reset around
 * each test: the event bus's receiver list before the test, and the podcast player after it. The
 * local helpers find and click walk the view tree by visible text. The views helper asks the
 * backend over HTTP how many views it recorded for an item.
 */
package com.welmenia.scfocus.jobs;

import static com.welmenia.scfocus.jobs.Jobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.beans.model.HotVideoGroupBean;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.ui.activity.*;
import com.welmenia.scfocus.ui.fragment.VideoContainerFragment;
import com.welmenia.scfocus.ui.fragment.videocontainer.ShortPlayFragment;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.custom.FullPlayerView;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs: short video feed, short drama, documentary and variety, the podcast floating player and subscriptions, creators. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1600dp")
public class VideoCreatorsJobTest {

    /**
     * Runs once for the whole class, so backend state is shared by every test here. That is why
     * tests read a request count first and compare the difference rather than an absolute number.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Delegates to the shared helper, so the backend is started the same way as in the other
        // job tests.
        Jobs.startBackend();
    }

    /**
     * Runs before every test; earlier tests' screens may still hold receivers in the static list,
     * which would otherwise react to this test's events.
     */
    @Before
    public void clearBus() throws Exception {
        // receivers of the screens of an earlier test (the bus is process-wide) must not hear this test's events
        java.lang.reflect.Field f = com.nd.android.commons.bus.EventBus.class.getDeclaredField("RECEIVERS");
        // The list is reached by reflection; setAccessible lets the read work whatever the field's
        // access. f.get(null) is used because the field is static, and the list is cleared in
        // place rather than replaced.
        f.setAccessible(true);
        ((java.util.List<?>) f.get(null)).clear();
    }

    @After
    public void closeScreens() {
        // Delegates to the shared helper so the screens this test opened do not carry into the
        // next test.
        Jobs.closeScreens();
    }

    /**
     * Runs only when a podcast model is set; with no model nothing was played and there is nothing
     * to stop.
     */
    @After
    public void stopPodcast() {
        // the podcast player is process-wide: a podcast left playing would restart in the next test's screens
        if (MediaPlayerHelper.getInstance().getPodPlayModel() != null) {
            // Pauses the shared player first; the flag set on the next line is what the comment
            // above relies on to keep the podcast from restarting.
            MediaPlayerHelper.getInstance().pause(true);
            // Marking playback complete keeps a later screen from treating the podcast as one to
            // resume.
            MediaPlayerHelper.getInstance().setIsPlayComplete(true);
        }
    }

    /**
     * Walks the 看 tab's short video feed, then a video post from the community tab into the
     * full-screen player.
     */
    @Test
    public void shortVideoFeed() throws Exception {
        Activity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_video_container).performClick();
        VideoContainerFragment watch = fragment(main, VideoContainerFragment.class);
        // click asserts that its text is found, so the test first waits until the tab label is on
        // screen.
        assertTrue(waitFor(() -> text(main).contains("短视频")));
        click(watch.getView(), "短视频");
        // The first video's title must appear inside the fragment's own view, not elsewhere in the
        // activity.
        assertTrue(text(main), waitFor(() -> text(watch.getView()).contains("一分钟学会折纸鹤")));
        // The ViewPager2 is the first child of the short video view, and its first child is the
        // RecyclerView holding the pages. findViewByPosition(0) returns null if the first page is
        // not laid out yet.
        ViewPager2 feed = (ViewPager2) ((ViewGroup) watch.getView().findViewById(R.id.short_video_view)).getChildAt(0);
        View page = ((RecyclerView) feed.getChildAt(0)).getLayoutManager().findViewByPosition(0);
        assertTrue(text(page).contains("@视觉工作室"));
        // a creator's short video, kept in the history as a short video, not as news
        assertNotNull(DbService.getInstance().getScanHistoryDao().queryRecordsById("8001", ItemTypeEnum.VOD_SHORTVIDEO.getValue()));
        // A hidden pause icon is the test's sign that the first video did not start in the paused
        // state.
        assertEquals(View.GONE, page.findViewById(R.id.img_pause).getVisibility());
        // the next video
        feed.setCurrentItem(1, false);
        // Moving to page 1 without animation must bring the second video's title into view.
        assertTrue(waitFor(() -> text(watch.getView()).contains("江边日落延时摄影")));

        // a video post in the 拍客 tab plays in the full player
        main.findViewById(R.id.ll_community).performClick();
        // The community tab's post list; its rows come from the backend, so the test waits for
        // more than three.
        RecyclerView posts = main.findViewById(R.id.rcl_dynamic);
        assertTrue(waitFor(() -> posts.getAdapter().getItemCount() > 3));
        // find only searches attached, visible views. The loop scrolls one position at a time,
        // idling so each row binds, until the wanted post is in the tree or every position has
        // been tried.
        for (int i = 0; i < posts.getAdapter().getItemCount() && find(posts, "主场的看台已经坐满了，今晚必胜！") == null; i++) {
            posts.scrollToPosition(i);
            idle();
        }
        // click climbs from the matching text to the nearest parent with a click listener, so the
        // whole post row is tapped.
        click(main.getWindow().getDecorView(), "主场的看台已经坐满了，今晚必胜！");
        Activity post = launch(next());
        post.findViewById(R.id.rl_video).performClick();
        Intent player = next();
        assertEquals(FullPlayerActivity.class.getName(), player.getComponent().getClassName());
        // Only the tail of the URL is checked, so the test does not depend on the backend's host.
        assertTrue(player.getStringExtra("url").endsWith("/media/feed-9003.mp4"));
        Activity full = launch(player);
        FullPlayerView video = full.findViewById(R.id.player);
        // The player state is polled because playback starts asynchronously after launch.
        assertTrue(waitFor(() -> video.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING));
    }

    @Test
    public void hotVideoFeedLoadsTheColumnsVideos() throws Exception {
        // the hot video card hands over its first video; the rest of the column comes from the backend
        NewsItemModel first = new NewsItemModel();
        first.setNewsId("1004");
        first.setNewsTitle("航拍：雪后古镇");
        // The card hands over a group holding one item under node 201. A count of 3 on the next
        // line means two more videos arrived from the backend for that node.
        Activity hot = launch(new Intent(app(), HotVideoActivity.class).putExtra("nodeId", "201")
                .putExtra("data", new HotVideoGroupBean(java.util.Collections.singletonList(first))));
        TUIShortVideoView feed = hot.findViewById(R.id.short_video_view);
        assertTrue(waitFor(() -> feed.getCurrentDataCount() == 3));
        // Starting playback at index 1 makes the second video current, and that is what writes its
        // history record.
        feed.startPlayIndex(1);
        assertTrue(waitFor(() -> text(hot).contains("足球联赛第十轮前瞻")));
        // the history keeps the video's picture, not its page
        String image = DbService.getInstance().getScanHistoryDao().queryRecordsById("1008", ItemTypeEnum.NEWS.getValue()).getNewsImage();
        // The history row for item 1008 must store the video's picture path, checked by its suffix
        // only.
        assertTrue(image, image.endsWith("/img/news-1008.png"));
    }

    @Test
    public void hotVideoFeedPullDownReplacesTheVideos() throws Exception {
        NewsItemModel first = new NewsItemModel();
        first.setNewsId("1004");
        Activity hot = launch(new Intent(app(), HotVideoActivity.class).putExtra("nodeId", "201")
                .putExtra("data", new HotVideoGroupBean(java.util.Collections.singletonList(first))));
        TUIShortVideoView feed = hot.findViewById(R.id.short_video_view);
        assertTrue(waitFor(() -> feed.getCurrentDataCount() == 3));
        // The request count is read before the gesture, so the check below measures only the
        // refresh's own request.
        String flow = "/app/v1/node/custom/crossflow/more";
        int asked = backend.Backend.requests(flow);
        // pull down on the first video
        View refresh = hot.findViewById(R.id.rl_refresh);
        long t = SystemClock.uptimeMillis();
        // A synthetic pull: down at y=100, moves to 150 and then 500, and up at 500, spread over
        // 60 ms. The 400-pixel drag is what the refresh layout must treat as a pull.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 150, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 500, 0));
        // Proof that the pull reached the backend, not just that the view moved.
        assertTrue(waitFor(() -> backend.Backend.requests(flow) > asked));
        // The condition is never true, so this call only waits out its 1000 ms limit, giving the
        // refresh answer time to land.
        waitFor(() -> false, 1000);
        // Still 3 after the refresh answer: the new videos replaced the list. Appending would have
        // given 6.
        assertEquals(3, feed.getCurrentDataCount());
    }

    @Test
    public void shortDramaListAndEpisode() throws Exception {
        // The drama list is ready with both of its answers in, so no late answer can change it
        // during the test.
        VideoContainerFragment watch = dramaList();
        click(watch.getView(), "回到老街");
        Intent open = next();
        assertEquals(ShortPlayActivity.class.getName(), open.getComponent().getClassName());
        Activity play = launch(open);
        assertTrue(waitFor(() -> text(play).contains("第1集 | 离家十年的女孩回到老街")));
        // Item type 32 with episode id 8201; exactly one view means opening the episode counted
        // once.
        assertTrue(waitFor(() -> views(32, "8201") == 1));
        // the episode list (tapping the title): pick episode 3
        click(play.getWindow().getDecorView(), "第一季");
        // The chooser intent is kept so its result can later be delivered as the answer to this
        // same request.
        Intent chooser = next();
        Activity detail = launch(chooser);
        click(detail.getWindow().getDecorView(), "选集");
        // turned (a configuration change) while choosing: the system makes the screen and its pages again, with their drama
        detail.recreate();
        idle();
        // The recreated screen is a new instance: it is the resumed activity of the same class
        // that is not the old one. get() throws if there is none.
        Activity turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(a -> a.getClass() == detail.getClass() && a != detail).findFirst().get();
        assertTrue(waitFor(() -> find(turned.getWindow().getDecorView(), "3") != null));
        click(turned.getWindow().getDecorView(), "3");
        assertTrue(waitFor(turned::isFinishing));
        // The result is handed over by hand. The recreated screen's result code and intent go to
        // the player as the answer to the chooser intent.
        shadowOf(play).receiveResult(chooser, shadowOf(turned).getResultCode(), shadowOf(turned).getResultIntent());
        assertTrue(text(play), waitFor(() -> text(play).contains("第3集 | 离家十年的女孩回到老街")));
        // Switching to episode 3 must count a view for 8203 as well.
        assertTrue(waitFor(() -> views(32, "8203") == 1));
    }

    @Test
    public void documentaryAndVariety() throws Exception {
        Activity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_main_page).performClick();
        assertTrue(waitFor(() -> text(main).contains("文化")));
        click(main.getWindow().getDecorView(), "文化");
        assertTrue(text(main), waitFor(() -> text(main).contains("第1集 源头")));
        // If several child fragments are resumed with views, the last one wins. If none is, column
        // stays null and the next step fails.
        RecyclerView column = null;
        for (Fragment f : fragment(main, com.welmenia.scfocus.ui.fragment.MainPageFragment.class).getChildFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null) column = f.getView().findViewById(R.id.rcl_selected);
        }
        // Scrolling to the last row makes the variety entry bind, so its title can appear in the
        // text.
        column.scrollToPosition(column.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> text(main).contains("第1期 麻婆豆腐")));
        // the documentary episode plays in the programme screen; the backend counts the view
        click(main.getWindow().getDecorView(), "第1集 源头");
        Intent open = next();
        assertEquals(DVActivity.class.getName(), open.getComponent().getClassName());
        // The default passed is true, so a false result proves the extra was explicitly set to
        // false.
        assertFalse(open.getBooleanExtra("isVariety", true));
        Activity dv = launch(open);
        assertTrue(waitFor(() -> text(dv).contains("江河之上") && text(dv).contains("第2集 峡谷")));
        // Documentary views are counted under item type 31.
        assertTrue(waitFor(() -> views(31, "8501") == 1));
        // the player's controls show on a tap, its share sheet lists the four ways, and back in full screen returns to the page
        View player = dv.findViewById(R.id.player), controls = player.findViewWithTag("aui_player_custom_controls");
        // A single tap at the player's centre, down then up 50 ms later, which should reveal the
        // controls.
        long t = SystemClock.uptimeMillis();
        player.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, player.getWidth() / 2f, player.getHeight() / 2f, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, player.getWidth() / 2f, player.getHeight() / 2f, 0));
        assertTrue(waitFor(() -> controls.findViewById(R.id.player_play_pause).isShown()));
        controls.findViewById(R.id.player_share).performClick();
        idle();
        // The dialog's text must list exactly these four labels in this order, each followed by a
        // line break; an extra or reordered entry fails.
        assertEquals("微信好友\n微信朋友圈\n新浪微博\n复制链接\n", text(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().dismiss();
        controls.findViewById(R.id.player_fullscreen).performClick();
        // Back while in full screen must leave full screen and show the title bar again, not close
        // the screen.
        dv.onBackPressed();
        assertTrue(dv.findViewById(R.id.rl_title).isShown());
        // another episode of the season
        click(dv.getWindow().getDecorView(), "第2集 峡谷");
        // Picking another episode counts a view for 8502.
        assertTrue(waitFor(() -> views(31, "8502") == 1));
        // the variety programme
        click(main.getWindow().getDecorView(), "第1期 麻婆豆腐");
        Intent variety = next();
        assertTrue(variety.getBooleanExtra("isVariety", false));
        Activity show = launch(variety);
        assertTrue(waitFor(() -> text(show).contains("周末厨房") && text(show).contains("美食")));
        // Variety views are counted under item type 30.
        assertTrue(waitFor(() -> views(30, "8511") == 1));
    }

    @Test
    public void podcastSubscribeAndFloatingPlayer() throws Exception {
        // Every media source reports a duration of 1,260,000 ms (21 minutes) with no preparation
        // delay, so playback can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1_260_000, 0));
        // Subscribing requires a logged-in user.
        login();
        Activity program = launch(new Intent(app(), PodProgramActivity.class).putExtra("id", "7001"));
        assertTrue(waitFor(() -> text(program).contains("订阅")));
        // subscribe, then play an episode from its row
        program.findViewById(R.id.ll_subscribe).performClick();
        assertTrue(waitFor(() -> text(program).contains("已订阅")));
        RecyclerView episodes = program.findViewById(R.id.rcl_comment);
        assertTrue(waitFor(() -> episodes.getChildCount() > 0));
        // Tapping the first episode row must open the episode's play screen.
        episodes.getChildAt(0).performClick();
        Intent episode = next();
        assertEquals(PodcastPlayActivity.class.getName(), episode.getComponent().getClassName());
        launch(episode);
        assertTrue(waitFor(() -> MediaPlayerHelper.getInstance().isPlaying()));
        // back on the main screen the floating player shows; it pauses, and its cover opens the episode
        Activity main = launch(MainActivity.class);
        // The floating player is added to the main screen once it sees a podcast playing; until
        // then the view does not exist.
        assertTrue(waitFor(() -> main.findViewById(R.id.rl_pod_float_bg) != null));
        main.findViewById(R.id.iv_pod_float_play).performClick();
        assertFalse(MediaPlayerHelper.getInstance().isPlaying());
        main.findViewById(R.id.iv_pod_float_cover).performClick();
        Intent back = next();
        assertEquals(PodcastPlayActivity.class.getName(), back.getComponent().getClassName());
        // The cover opens the episode currently held by the shared player, identified by its id.
        assertEquals(MediaPlayerHelper.getInstance().getPodPlayModel().getId(), back.getStringExtra("id"));
        // the program is among the subscriptions the backend gives
        Activity mine = launch(MyPodActivity.class);
        // Switches to the 订阅 tab; the program must come back from the backend as subscribed.
        click(mine.getWindow().getDecorView(), "订阅");
        assertTrue(text(mine), waitFor(() -> text(mine).contains("城市漫游者")));
    }

    @Test
    public void creatorsBrowseAndSubscribe() throws Exception {
        // Logged in, so following a creator proceeds instead of opening the login screen.
        login();
        Activity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_main_page).performClick();
        assertTrue(waitFor(() -> text(main).contains("创作者")));
        click(main.getWindow().getDecorView(), "创作者");
        assertTrue(waitFor(() -> text(main).contains("视觉工作室")));
        main.findViewById(R.id.tv_more).performClick();
        Activity manage = launch(next());
        assertTrue(waitFor(() -> text(manage).contains("江城发布")));
        RecyclerView types = manage.findViewById(R.id.rcl_list);
        // The last category is scrolled into view, so the 生活 tab is bound and can be found.
        types.scrollToPosition(types.getAdapter().getItemCount() - 1);
        idle();
        click(manage.getWindow().getDecorView(), "生活");
        assertTrue(waitFor(() -> text(manage).contains("视觉工作室")));
        // subscribe to one
        View row = find(manage.getWindow().getDecorView(), "视觉工作室");
        while (row.findViewById(R.id.ll_like) == null) row = (View) row.getParent();
        // Climbing parents from the name reaches the row that holds the follow button.
        row.findViewById(R.id.ll_like).performClick();
        TextView button = row.findViewById(R.id.tv_like);
        assertTrue(waitFor(() -> "已关注".contentEquals(button.getText())));
        // it is in the subscribed list the backend gives
        click(manage.getWindow().getDecorView(), "关注");
        // The subscribed list must show this creator's description and not another creator's, and
        // must not show a login prompt.
        assertTrue(waitFor(() -> text(manage).contains("用镜头记录生活") && !text(manage).contains("文化观察") && !text(manage).contains("登录")));
        // and its page shows the subscription
        click(manage.getWindow().getDecorView(), "视觉工作室");
        Activity page = launch(next());
        assertTrue(waitFor(() -> text(page).contains("已关注")));
    }

    // ---- rules the jobs rest on ------------------------------------------------------------

    @Test
    public void dramaTagFiltersTheList() throws Exception {
        // Picking 喜剧 in the tag strip must show only that tag's dramas.
        VideoContainerFragment watch = dramaList();
        RecyclerView tags = watch.getView().findViewById(R.id.horiz_tag);
        tags.scrollToPosition(tags.getAdapter().getItemCount() - 1);
        idle();
        click(tags, "喜剧");
        assertTrue(waitFor(() -> text(watch.getView()).contains("快递小哥的奇妙一天")));
        assertFalse(text(watch.getView()).contains("回到老街"));
    }

    @Test
    public void dramaMoreTagsPopupPicksATag() throws Exception {
        VideoContainerFragment watch = dramaList();
        // The more-tags button opens a popup listing the tags.
        watch.getView().findViewById(R.id.img_more_tag).performClick();
        idle();
        // Robolectric records the most recently shown popup, which is the one just opened.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView(), "喜剧");
        assertTrue(waitFor(() -> text(watch.getView()).contains("快递小哥的奇妙一天")));
        assertFalse(text(watch.getView()).contains("回到老街"));
    }

    @Test
    public void dramaTagPickedWhileAnotherLoadsShowsOnlyItsOwn() throws Exception {
        VideoContainerFragment watch = dramaList();
        RecyclerView tags = watch.getView().findViewById(R.id.horiz_tag);
        tags.scrollToPosition(tags.getAdapter().getItemCount() - 1);
        watch.getView().findViewById(R.id.img_more_tag).performClick();
        idle();
        String list = "/app/v1/video/collection/shortdrama/volc/all";
        // Read before the two picks, so the check counts only their requests.
        int asked = backend.Backend.requests(list);
        // 喜剧 is picked in the strip and, before its answer is in, 温情 in the popup
        click(tags, "喜剧");
        click(shadowOf(app()).getLatestPopupWindow().getContentView(), "温情");
        // Both requests were sent and the 温情 list is showing.
        assertTrue(waitFor(() -> backend.Backend.requests(list) - asked == 2 && text(watch.getView()).contains("回到老街")));
        // The condition is never true; the call only gives a late 喜剧 answer 1000 ms to arrive.
        waitFor(() -> false, 1000);
        // Had the late 喜剧 answer replaced the list, this comedy would now be showing.
        assertFalse(text(watch.getView()).contains("快递小哥的奇妙一天"));
    }

    /** The 看 tab's 短剧 page with the dramas from the backend: its first tag, 全部, lists them all. */
    private static VideoContainerFragment dramaList() throws Exception {
        Activity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_video_container).performClick();
        VideoContainerFragment watch = fragment(main, VideoContainerFragment.class);
        assertTrue(waitFor(() -> text(main).contains("短剧")));
        // the page asks for the list at once and again when its tags come (emptying the grid first): it is ready when
        // both answers have filled its grid, so that no late 全部 answer lands under a tag the test picks
        String list = "/app/v1/video/collection/shortdrama/volc/all";
        // Only requests made after this point count toward the two the page is expected to send.
        int asked = backend.Backend.requests(list);
        // A one-element array so the anonymous observer can raise a count that the lambda below
        // reads.
        int[] answers = {0};
        // Registered before the tab is clicked, and not recursive (false), so the creation of the
        // drama fragment's view is seen.
        watch.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                // Only the drama page's grid is watched.
                if (!(f instanceof ShortPlayFragment)) return;
                RecyclerView.Adapter<?> grid = ((RecyclerView) v.findViewById(R.id.rcl_selected)).getAdapter();
                grid.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        // Only onChanged with a non-empty grid counts, so the emptying step does
                        // not count as an answer.
                        if (grid.getItemCount() > 0) answers[0]++;
                    }
                });
            }
        }, false);
        click(watch.getView(), "短剧");
        // Ready only when both requests went out, both filled the grid, the tag strip starts with
        // 全部, and dramas from two tags are shown.
        assertTrue(waitFor(() -> backend.Backend.requests(list) - asked == 2 && answers[0] == 2
                && watch.getView().findViewById(R.id.horiz_tag) != null && text(watch.getView().findViewById(R.id.horiz_tag)).startsWith("全部")
                && text(watch.getView()).contains("回到老街") && text(watch.getView()).contains("快递小哥的奇妙一天")));
        return watch;
    }

    @Test
    public void subscribingToACreatorNeedsLogin() throws Exception {
        // Clearing the user logs out, so following must ask for a login.
        UserManager.getInstance().setUser(app(), null);
        Activity manage = launch(VcManageActivity.class);
        assertTrue(waitFor(() -> text(manage).contains("江城发布")));
        View row = find(manage.getWindow().getDecorView(), "江城发布");
        while (row.findViewById(R.id.ll_like) == null) row = (View) row.getParent();
        row.findViewById(R.id.ll_like).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // The button must still read 关注: nothing was followed without a login.
        assertEquals("关注", ((TextView) row.findViewById(R.id.tv_like)).getText().toString());
    }

    @Test
    public void closedFloatingPlayerStaysClosed() throws Exception {
        // Same 21-minute media info as the other podcast test, so playback starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1_260_000, 0));
        // the episode page opened the way the floating player opens it
        launch(new Intent(app(), PodcastPlayActivity.class).putExtra("id", "7104"));
        assertTrue(waitFor(() -> MediaPlayerHelper.getInstance().isPlaying()));
        Activity main = launch(MainActivity.class);
        assertTrue(waitFor(() -> main.findViewById(R.id.rl_pod_float_bg) != null));
        main.findViewById(R.id.iv_pod_float_close).performClick();
        assertFalse(MediaPlayerHelper.getInstance().isPlaying());
        // The floating player is gone from the current screen right after closing.
        assertFalse(main.findViewById(R.id.rl_pod_float_bg).isShown());
        // the next screen that shows the floating player leaves it out
        Activity programs = launch(com.welmenia.scfocus.ui.activity.list.PodAllProgramActivity.class);
        // The condition is never true; this only waits 500 ms for the screen to add a floating
        // player if it was going to.
        waitFor(() -> false, 500);
        // Null means the view was never added to this screen.
        assertNull(programs.findViewById(R.id.rl_pod_float_bg));
    }

    @Test
    public void unknownProgrammeShowsTheEmptyPage() throws Exception {
        // Ids that match no programme, with an empty episode id.
        Activity dv = launch(new Intent(app(), DVActivity.class).putExtra("programId", "0").putExtra("groupId", "0").putExtra("episodeId", "").putExtra("isVariety", false));
        // The empty-page view must exist and be shown; findViewById is null until it is added.
        assertTrue(waitFor(() -> dv.findViewById(R.id.tv_no_data) != null && dv.findViewById(R.id.tv_no_data).isShown()));
        assertFalse(text(dv).contains("第1集"));
    }

    /** How many views of the item the backend has counted. */
    static int views(int itemType, String itemId) {
        // The URL is built from the scfocus.server system property. If the property is unset, the
        // URL starts with null, and its MalformedURLException (an IOException) ends in the
        // AssertionError below.
        try (java.io.InputStream in = new java.net.URL(System.getProperty("scfocus.server") + "/app/v1/likes/count?itemType=" + itemType + "&itemId=" + itemId).openStream()) {
            // Reads data.views from the JSON reply; a reply without a data object throws instead
            // of returning a count.
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject().getAsJsonObject("data").get("views").getAsInt();
        } catch (java.io.IOException e) {
            // Turns I/O failures into a test failure, since callers use this inside waitFor
            // conditions.
            throw new AssertionError(e);
        }
    }

    static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        // Looks only at the activity's top-level fragments, not child fragments, and returns the
        // first match or null.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Clicks the nearest clickable parent of the first visible text equal to s (or, if longer than 3, containing it). */
    static void click(View root, String s) {
        // A missing text leaves v null, and the assertion below then fails.
        View v = find(root, s);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        // On failure the message includes all the root's text, to show what was on screen.
        assertNotNull(s + " in\n" + text(root), v);
        v.performClick();
    }

    static View find(View v, String s) {
        // A view that is not VISIBLE hides its whole subtree, even if children are marked visible.
        if (v.getVisibility() != View.VISIBLE) return null;
        // An exact match works for any length; containment is allowed only when s is longer than 3
        // characters. So "3" matches only a view reading exactly "3", not "第3集", while "视觉工作室"
        // (five characters) also matches "@视觉工作室".
        if (v instanceof TextView && (s.contentEquals(((TextView) v).getText()) || s.length() > 3 && ((TextView) v).getText().toString().contains(s))) return v;
        if (v instanceof ViewGroup) {
            // Depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        }
        return null;
    }
}
