package com.welmenia.scfocus.jobs;

import static com.welmenia.scfocus.jobs.Jobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.cling.ClingDLNAManager;
import com.android.cling.entity.ClingDevice;
import com.dralenex.player.AliPlayerView;
import com.tencent.liteav.demo.superplayer.ui.view.ProjectionControlView;
import com.tencent.liteav.demo.superplayer.util.SharedKitUtil;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.feed.feedlistview.FeedLiveView;
import com.welmenia.scfocus.server.BroadcastService;
import com.welmenia.scfocus.ui.activity.LiveFullActivity;
import com.welmenia.scfocus.beans.request.LiveTokenRequest;
import com.welmenia.scfocus.ui.activity.LiveDetailNewActivity;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.presenter.LiveDetailPresenter;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.activity.PlayBackActivity;
import com.welmenia.scfocus.ui.activity.RadioDetailActivity;
import com.welmenia.scfocus.ui.activity.SubscribeLivingActivity;
import com.welmenia.scfocus.ui.activity.TvDetailActivity;
import com.welmenia.scfocus.ui.dialog.ShareScreenDialog;
import com.welmenia.scfocus.ui.dialog.lottery.LotteryDetailDialog;
import com.welmenia.scfocus.ui.fragment.audiocontainer.RadioFragment;
import com.welmenia.scfocus.ui.fragment.videocontainer.LivingFragment;
import com.welmenia.scfocus.ui.fragment.videocontainer.TvFragment;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.widget.ViewRuler;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceIdentity;
import org.fourthline.cling.model.types.UDN;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/**
 * Jobs: a live room (chat over the room's WebSocket, lottery, like, gift, products), reserving a live show and seeing it
 * under "my reservations", TV channels and catch-up, radio played by BroadcastService.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveTvRadioJobTest {

    private static final Supplier<List<PageConfigModel>> WATCH = () -> ConstantHolder.getInstance().getVideoChannel();
    private static final Supplier<List<PageConfigModel>> LISTEN = () -> ConstantHolder.getInstance().getAudioChannel();

    @BeforeClass
    public static void startBackend() throws Exception {
        Jobs.startBackend();
    }

    /** The radio test's BroadcastService, destroyed with the screens as the end of the app's process would. */
    private ServiceController<BroadcastService> radioService;

    @After
    public void closeScreens() {
        Jobs.closeScreens();
        if (radioService != null) radioService.destroy();
    }

    @Test
    public void liveRoomChatLotteryLikeGiftProducts() throws Exception {
        login();
        Activity live = enterRoom("城市马拉松终点直播间");
        View root = live.getWindow().getDecorView();
        // the draw that is open now comes over the room's socket
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof LotteryDetailDialog));
        Dialog lottery = ShadowDialog.getLatestDialog();
        assertTrue(text(lottery.getWindow().getDecorView()).contains("纪念跑鞋"));
        // joining also posts the draw's entry comment; the join's answer, closing the dialog first, does not cancel it
        List<Runnable> join = holdingRequests(() -> lottery.findViewById(R.id.tv_join).performClick());
        join.get(0).run();
        assertTrue(waitFor(() -> "参与成功".equals(ShadowToast.getTextOfLatestToast())));
        int comments = backend.Backend.requests("/app/v1/comments");
        join.get(1).run();
        assertEquals(comments + 1, backend.Backend.requests("/app/v1/comments"));
        // the room's lottery list now shows the user in the draw, waiting for it to close in under two hours
        live.findViewById(R.id.iv_lottery).performClick();
        idle();
        RecyclerView draws = ShadowDialog.getLatestDialog().findViewById(R.id.rcl_list);
        assertTrue(waitFor(() -> draws.getAdapter().getItemCount() == 1 && shown(draws).contains("后开奖")));
        assertTrue(shown(draws), shown(draws).matches("(?s).*\\b11\\d:\\d\\d\n后开奖.*"));
        ShadowDialog.getLatestDialog().dismiss();
        // a comment goes to the backend and comes back to the room over the socket (with the draw's condition)
        live.findViewById(R.id.tv_input).performClick();
        idle();
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.et_content)).setText("冲线的那一刻太燃了");
        comment.findViewById(R.id.tv_send).performClick();
        RecyclerView chat = live.findViewById(R.id.rcl_comment);
        assertTrue(waitFor(() -> shown(chat).contains("冲线的那一刻太燃了") && shown(chat).contains("为冲线的跑者加油")));
        // a like is counted by the backend and pushed to the room
        live.findViewById(R.id.iv_like).performClick();
        assertTrue(waitFor(() -> "1".equals(((TextView) live.findViewById(R.id.tv_like_num)).getText().toString())));
        // a gift from the user's stock is announced in the room
        List<String> announced = announcements(live);
        assertTrue(sendGift(live, "玫瑰"));
        assertTrue(waitFor(() -> announced.toString().contains("赠送了 玫瑰")));
        // the room's products
        assertTrue(text(root).contains("完赛纪念奖牌"));
        live.findViewById(R.id.ll_products).performClick();
        idle();
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("完赛纪念奖牌"));
    }

    @Test
    public void reserveLiveShowAndSeeItInMyReservations() throws Exception {
        login();
        // nothing reserved yet: the screen asks for the lives once and shows that it has none
        int asked = backend.Backend.requests("/app/v1/lives/list");
        Activity none = launch(SubscribeLivingActivity.class);
        waitFor(() -> false, 1000);
        assertEquals(asked + 1, backend.Backend.requests("/app/v1/lives/list"));
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_no_data).getVisibility());
        Activity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_video_container).performClick();
        page(main, WATCH, "直播");
        assertTrue(waitFor(() -> fragment(main, LivingFragment.class) != null && withText(fragment(main, LivingFragment.class).getView(), "老街改造现场探访") != null));
        View upcoming = fragment(main, LivingFragment.class).getView();
        withText(upcoming, "预约").performClick();
        assertNotNull(withText(upcoming, "已预约"));
        main.findViewById(R.id.ll_mine).performClick();
        assertTrue(waitFor(() -> withText(main.getWindow().getDecorView(), "我的预约") != null));
        click(withText(main.getWindow().getDecorView(), "我的预约"));
        Intent mine = next();
        assertEquals(SubscribeLivingActivity.class.getName(), mine.getComponent().getClassName());
        Activity reservations = launch(mine);
        RecyclerView list = reservations.findViewById(R.id.rcl_data);
        assertTrue(waitFor(() -> list.getAdapter() != null && shown(list).contains("老街改造现场探访")));
        assertFalse(shown(list).contains("足球联赛第十轮"));
        assertFalse(shown(list), shown(list).contains("视角") || shown(list).contains("VR"));
    }

    @Test
    public void tvChannelAndCatchUp() throws Exception {
        login();
        Activity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_video_container).performClick();
        page(main, WATCH, "电视");
        assertTrue(waitFor(() -> fragment(main, TvFragment.class) != null));
        View tv = fragment(main, TvFragment.class).getView();
        RecyclerView channels = tv.findViewById(R.id.rcl_tv), programs = tv.findViewById(R.id.rcl_data);
        assertTrue(waitFor(() -> programs.getAdapter().getItemCount() == 2 && channels.getAdapter().getItemCount() == 2));
        // pick the second channel: the app signs its stream with the backend's secret and plays it; its page opens from the player.
        // Left for the first channel before its secret came, it keeps that secret and, picked again, plays without asking again.
        assertTrue(text(row(channels, 1)).contains("文化旅游频道"));
        holdingRequests(() -> {
            row(channels, 1).performClick();
            row(channels, 0).performClick();
        }).forEach(Runnable::run);
        idle();
        assertEquals(0, holdingRequests(() -> row(channels, 1).performClick()).size());
        assertTrue(waitFor(() -> tv.findViewById(R.id.card_player).getVisibility() == View.VISIBLE));
        tv.findViewById(R.id.card_player).performClick();
        Intent channel = next();
        assertEquals(TvDetailActivity.class.getName(), channel.getComponent().getClassName());
        Activity detail = launch(channel);
        assertTrue(text(detail).contains("文化旅游频道"));
        String playing = ((AliPlayerView) detail.findViewById(R.id.player)).getCurrentUrl();
        assertTrue(playing, playing.matches(".*/cdn\\.com/live/tv-6002\\.m3u8\\?[0-9a-f]{32}"));
        // a cast of this stream still running on a TV is found again by a new cast bar, which shows that TV
        ClingDevice livingRoom = new ClingDevice("客厅电视", new Device<>(new DeviceIdentity(new UDN("uuid:living-room"))));
        livingRoom.playingUri = playing;
        livingRoom.playingSince = SystemClock.uptimeMillis() - 60_000;
        ClingDevice study = new ClingDevice("书房电视", new Device<>(new DeviceIdentity(new UDN("uuid:study"))));
        ClingDLNAManager.Companion.getInstant().getSearchDevices().getValue().add(study);
        ClingDLNAManager.Companion.getInstant().getSearchDevices().getValue().add(livingRoom);
        SharedKitUtil.setParam(detail, "projection_screen_url", playing);
        SharedKitUtil.setParam(detail, "projection_screen_device", "uuid:living-room");
        ProjectionControlView castBar = new ProjectionControlView(detail, null);
        castBar.checkIsProjecting((AppCompatActivity) detail, playing);
        idle();
        assertTrue(text(castBar).contains("客厅电视"));
        // switching that cast to another stream keeps it on that TV
        String other = playing.replace("tv-6002", "tv-6001");
        castBar.checkMultiProjecting((AppCompatActivity) detail, other);
        idle();
        assertTrue(text(castBar).contains("客厅电视"));
        assertEquals("uuid:living-room", SharedKitUtil.getParam(detail, "projection_screen_device", ""));
        castBar.destroy();
        // a tap on the picture shows the controls: full screen, a screenshot, and share it
        View player = detail.findViewById(R.id.player);
        NewsDetailJobTest.tap(player, player.getWidth() / 2f, player.getHeight() / 2f);
        assertTrue(waitFor(() -> shownWithId(player, R.id.player_fullscreen) != null));
        shownWithId(player, R.id.player_fullscreen).performClick();
        assertTrue(waitFor(() -> shownWithId(player, R.id.player_screenshot) != null));
        shownWithId(player, R.id.player_screenshot).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareScreenDialog));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友"));
        assertTrue(waitFor(() -> "分享取消".equals(ShadowToast.getTextOfLatestToast())));
        // the programme list: a programme's dates, the first date's items, play a past item
        assertTrue(text(row(programs, 0)).contains("城市晚间新闻"));
        row(programs, 0).performClick();
        Intent back = next();
        assertEquals(PlayBackActivity.class.getName(), back.getComponent().getClassName());
        Activity playBack = launch(back);
        RecyclerView items = playBack.findViewById(R.id.rcl_list);
        assertTrue(waitFor(() -> shown(items).contains("地铁五号线南延段进入联调")));
        assertTrue(shown(items).contains("城市晚间新闻 12月15日 完整版"));
        row(items, 1).performClick();
        idle();
        assertTrue(((AliPlayerView) playBack.findViewById(R.id.player)).getCurrentUrl().endsWith("/media/program-6402.mp4"));
        // back in full screen leaves full screen, not the page
        playBack.findViewById(R.id.player).findViewWithTag("aui_player_custom_controls").findViewById(R.id.player_fullscreen).performClick();
        playBack.onBackPressed();
        assertFalse(playBack.isFinishing());
    }

    @Test
    public void radioPlaysThroughBroadcastService() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        Activity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_audio_container).performClick();
        page(main, LISTEN, "广播");
        assertTrue(waitFor(() -> fragment(main, RadioFragment.class) != null && text(fragment(main, RadioFragment.class).getView()).contains("新闻广播")));
        View radio = fragment(main, RadioFragment.class).getView();
        // the first channel starts at once: the service plays its stream and shows it in the notification
        radioService = Robolectric.buildService(BroadcastService.class).create();
        BroadcastService service = radioService.get();
        deliver(service);
        assertTrue(waitFor(() -> "新闻广播".equals(notificationTitle())));
        assertTrue(service.isPlaying());
        ImageView play = radio.findViewById(R.id.iv_play);
        assertEquals(R.mipmap.ic_radio_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        // the next channel
        radio.findViewById(R.id.iv_next).performClick();
        assertTrue(waitFor(() -> text(radio).contains("交通广播")));
        deliver(service);
        assertTrue(waitFor(() -> "交通广播".equals(notificationTitle())));
        // pause from the screen
        play.performClick();
        deliver(service);
        assertFalse(service.isPlaying());
        assertEquals(R.mipmap.ic_radio_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void radioChannelPickerClosesWhenTheScreenIsTurned() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        ActivityController<RadioDetailActivity> screen = Robolectric.buildActivity(RadioDetailActivity.class, radioChannel()).setup().windowFocusChanged(true);
        screen.get().findViewById(R.id.iv_change_radio).performClick();
        idle();
        // the picker's rows are shown (the selected one with its playing mark), and a pick closes it
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        rows.getChildAt(1).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        screen.get().findViewById(R.id.iv_change_radio).performClick();
        // turned (a configuration change) as the picker opens: the picker the system makes again has no one to tell the pick, and closes
        screen.get().getSupportFragmentManager().executePendingTransactions();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        screen.recreate();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        screen.close();
    }

    @Test
    public void radioRulerGivenChannelsAgainOnTheShownScreenPicksOne() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        ActivityController<RadioDetailActivity> screen = Robolectric.buildActivity(RadioDetailActivity.class, radioChannel()).setup().windowFocusChanged(true);
        ViewRuler ruler = screen.get().findViewById(R.id.vr);
        ruler.setData(Arrays.asList("新闻广播", "交通广播"));
        idle();
        ViewGroup items = ruler.findViewById(R.id.ruler_ll);
        items.getChildAt(2).performClick();
        assertEquals(screen.get().getColor(R.color.white), ((TextView) items.getChildAt(2).findViewById(R.id.tv_content)).getCurrentTextColor());
        screen.close();
    }

    /** A radio channel's screen, from the radio list kept as the listen tab has it from the backend. */
    private static Intent radioChannel() {
        LocalListCache.saveJson(Constants.JSON_TV_RADIO, RemoteTokenRepository.getInstance().getTvLivingList().blockingGet().getData());
        return new Intent(app(), RadioDetailActivity.class).putExtra("pos", 0);
    }

    // ---- rules the jobs rest on ----

    @Test
    public void aGiftRunsOutOfStock() throws Exception {
        login();
        Activity live = enterRoom("城市马拉松终点直播间");
        // one sports car in stock: it is sent, then the grid shows none left and a tap sends nothing
        List<String> announced = announcements(live);
        assertTrue(sendGift(live, "跑车"));
        assertTrue(waitFor(() -> announced.toString().contains("赠送了 跑车")));
        assertFalse(sendGift(live, "跑车"));
        assertEquals("剩余礼物不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestPickingATvChannelIsAskedToSignIn() throws Exception {
        // signed out, whoever an earlier test signed in (the user is kept across tests)
        UserManager.getInstance().setUser(app(), null);
        Activity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_video_container).performClick();
        page(main, WATCH, "电视");
        assertTrue(waitFor(() -> fragment(main, TvFragment.class) != null));
        View tv = fragment(main, TvFragment.class).getView();
        RecyclerView channels = tv.findViewById(R.id.rcl_tv);
        assertTrue(waitFor(() -> channels.getAdapter().getItemCount() == 2));
        row(channels, 1).performClick();
        idle();
        assertEquals(View.VISIBLE, tv.findViewById(R.id.rl_news).getVisibility());
        assertNotEquals(View.VISIBLE, tv.findViewById(R.id.card_player).getVisibility());
        tv.findViewById(R.id.rl_news).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    /** A guest's request for the live room's chat token is refused, and the room asks the guest to sign in. */
    @Test
    public void aGuestAskingForTheLiveChatTokenIsAskedToSignIn() throws Exception {
        UserManager.getInstance().setUser(app(), null);
        LiveDetailNewActivity room = launch(new Intent(app(), LiveDetailNewActivity.class).putExtra("liveId", "5001"));
        LiveDetailPresenter presenter = new LiveDetailPresenter();
        presenter.attachView(room);
        presenter.getLiveToken(new LiveTokenRequest());
        assertTrue(waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aLiveRoomInFullScreenHasTheDanmakuToggle() throws Exception {
        launch(new Intent(app(), MainActivity.class).setData(Uri.parse("scfocus://open?newstype=5&id=5001&type=3")));
        Activity live = launch(next());
        AliPlayerView player = live.findViewById(R.id.player);
        assertTrue(waitFor(() -> player.getCurrentUrl() != null));
        player.findViewById(R.id.player_fullscreen).performClick();
        assertEquals(View.VISIBLE, player.findViewWithTag("aui_player_custom_controls").findViewById(R.id.player_danmaku).getVisibility());
        // the player alone fills the screen; back brings the page back
        View screen = live.getWindow().getDecorView();
        assertTrue(waitFor(() -> player.isShown() && player.getWidth() == screen.getWidth() && player.getHeight() == screen.getHeight()));
        assertFalse(live.findViewById(R.id.vp_viewpager).isShown());
        live.onBackPressed();
        assertTrue(waitFor(() -> live.findViewById(R.id.vp_viewpager).isShown() && player.getHeight() < screen.getHeight()));
    }

    // ---- helpers ----

    /** From the watch tab's live column: picks the room in the live strip and goes in. */
    private static Activity enterRoom(String title) throws Exception {
        Activity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_video_container).performClick();
        page(main, WATCH, "直播");
        assertTrue(waitFor(() -> find(main.getWindow().getDecorView(), FeedLiveView.class) != null));
        FeedLiveView lives = find(main.getWindow().getDecorView(), FeedLiveView.class);
        RecyclerView strip = lives.findViewById(R.id.rcl_video);
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            if (text(row(strip, i)).contains(title)) row(strip, i).performClick();
        }
        idle();
        lives.findViewById(R.id.iv_into_room).performClick();
        Intent room = next();
        assertEquals(LiveFullActivity.class.getName(), room.getComponent().getClassName());
        Activity live = launch(room);
        assertTrue(waitFor(() -> text(live).contains(title) || text(live).contains("完赛纪念奖牌")));
        return live;
    }

    /**
     * Opens the gift panel (the user's stock from the backend), selects the gift and sends it; false when nothing was sent.
     * The panel need not be the latest dialog: the room's socket may bring the open draw's dialog over it at any time.
     */
    private static boolean sendGift(Activity live, String name) throws Exception {
        live.findViewById(R.id.iv_gift).performClick();
        boolean opened = waitFor(() -> giftPanel() != null);
        assertTrue("no gift panel (signed in: " + UserManager.getInstance().isLoginS() + ", dialogs: " + ShadowDialog.getShownDialogs() + ")", opened);
        Dialog gifts = giftPanel();
        RecyclerView grid = gifts.findViewById(R.id.rcl_gift);
        int at = -1;
        for (int i = 0; i < grid.getAdapter().getItemCount() && at < 0; i++) {
            if (text(row(grid, i)).contains(name)) at = i;
        }
        row(grid, at).performClick();
        idle();
        row(grid, at).findViewById(R.id.tv_gift_sel).performClick();
        idle();
        boolean sent = !gifts.isShowing();
        if (!sent) gifts.dismiss();
        return sent;
    }

    /** The gift panel that is showing (one that was sent from or closed is no longer), or null. */
    private static Dialog giftPanel() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.rcl_gift) != null) return dialog;
        }
        return null;
    }

    /** The gift announcements the room shows (each slides through and is gone after a moment). */
    private static List<String> announcements(Activity live) {
        List<String> shown = new java.util.ArrayList<>();
        ((ViewGroup) live.findViewById(R.id.rl_socket_msg_gift)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                shown.add(text(child));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return shown;
    }

    /** Does what the user does with the app's background requests held back, and returns them, to be sent when the test says. */
    private static List<Runnable> holdingRequests(Runnable taps) {
        List<Runnable> held = new java.util.ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        try {
            taps.run();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        return held;
    }

    /** Hands the service what the app started, as the system would. */
    private static void deliver(BroadcastService service) {
        Intent started;
        int id = 0;
        while ((started = shadowOf(app()).getNextStartedService()) != null) {
            service.onStartCommand(started, 0, ++id);
        }
        idle();
    }

    private static String notificationTitle() {
        Notification shown = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(2);
        return shown == null ? null : shown.extras.getString(Notification.EXTRA_TITLE);
    }

    /** Shows the page of this title in the open tab's pager, once the tab has its columns from the backend. */
    private static void page(Activity main, Supplier<List<PageConfigModel>> columns, String title) throws Exception {
        ViewPager2[] pager = new ViewPager2[1];
        assertTrue(title, waitFor(() -> {
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getView() != null && f.getView().findViewById(R.id.view_pager) instanceof ViewPager2) {
                    pager[0] = f.getView().findViewById(R.id.view_pager);
                }
            }
            return pager[0] != null && pager[0].getAdapter() != null && pager[0].getAdapter().getItemCount() > 0 && columns.get() != null;
        }));
        for (int i = 0; i < columns.get().size(); i++) {
            if (columns.get().get(i).getNodeName().equals(title)) pager[0].setCurrentItem(i, false);
        }
        idle();
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        return fragment(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
            T found = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible text view showing exactly this text; lists are laid out at screen size to show their rows. */
    private static TextView withText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() == 0) shown((RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view with this id (the player keeps hidden controls with the same ids). */
    private static View shownWithId(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownWithId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest of its parents that takes taps. */
    private static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The texts of a list's rows, laid out at screen size. */
    private static String shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return text(list);
    }

    /** The row at this position, laying the list out at screen size first when the screen has not shown it. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            shown(list);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
