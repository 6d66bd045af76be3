package com.welmenia.scfocus.jobs;

import static com.welmenia.scfocus.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.builder.H5Config;
import com.welmenia.scfocus.beans.model.LiveDetailModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.activity.AboutActivity;
import com.welmenia.scfocus.ui.activity.FeedbackActivity;
import com.welmenia.scfocus.ui.activity.FontSettingActivity;
import com.welmenia.scfocus.ui.activity.H5NormalActivity;
import com.welmenia.scfocus.ui.activity.IntegralStoreActivity;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.activity.MineSettingActivity;
import com.welmenia.scfocus.ui.activity.NewsDetailActivity;
import com.welmenia.scfocus.ui.activity.ScanQrActivity;
import com.welmenia.scfocus.ui.activity.ScreenSaverActivity;
import com.welmenia.scfocus.ui.activity.UserSocialActivity;
import com.welmenia.scfocus.ui.dialog.ShareDialog;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.webview.cc.network.RetrofitClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

/** Jobs: settings (font size, cache, about, feedback, screen saver switch), the idle screen saver, QR scan results, web pages' JS bridge. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsWebJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Jobs.startBackend();
    }

    /** The settings test's screen, built here for its pause and resume, closed with the others. */
    private ActivityController<MineSettingActivity> settingsScreen;

    @After
    public void closeScreens() {
        Jobs.closeScreens();
        if (settingsScreen != null) settingsScreen.close();
    }

    @Test
    public void settingsFontCacheAboutFeedback() throws Exception {
        settingsScreen = Robolectric.buildActivity(MineSettingActivity.class).setup();
        MineSettingActivity settings = settingsScreen.get();
        // font size: big, saved, shown on return and applied to the news text
        settings.findViewById(R.id.rl_font_size).performClick();
        Activity font = launch(next());
        assertEquals(FontSettingActivity.class, font.getClass());
        font.findViewById(R.id.rll_big).performClick();
        assertEquals(160, SharedPreferencesUtil.getParam(app(), "font_key", 100));
        assertEquals(View.VISIBLE, font.findViewById(R.id.iv_big).getVisibility());
        assertEquals(View.GONE, font.findViewById(R.id.iv_small).getVisibility());
        font.findViewById(R.id.iv_back).performClick();
        assertTrue(font.isFinishing());
        settingsScreen.pause().resume();
        assertEquals(app().getString(R.string.big), ((TextView) settings.findViewById(R.id.tv_font_size)).getText().toString());
        Thread.sleep(600); // a user's next tap: the app drops taps within 500 ms of the last (FastClickUtil)
        SkipUtil.skipToNewsPage(settings, RemoteTokenRepository.getInstance().getJsonById("1002").blockingGet().getData());
        Activity news = launch(next());
        assertEquals(NewsDetailActivity.class, news.getClass());
        assertTrue(waitFor(() -> ((android.webkit.WebView) news.findViewById(R.id.webview)).getSettings().getTextZoom() == 160));

        // clear cache
        File junk = new File(app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[64 * 1024]);
        }
        settingsScreen.pause().resume();
        TextView size = settings.findViewById(R.id.tv_cache_size);
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("KB"));
        settings.findViewById(R.id.rl_clean_cache).performClick();
        assertTrue(waitFor(() -> !junk.exists() && "0K".contentEquals(size.getText())));
        assertEquals(app().getString(R.string.mine_cache_success), ShadowToast.getTextOfLatestToast());

        // about: version, and nine quick taps on the icon switch the screen saver on
        settings.findViewById(R.id.rl_about).performClick();
        Activity about = launch(next());
        assertEquals(AboutActivity.class, about.getClass());
        assertTrue(text(about), text(about).contains(app().getString(R.string.app_name) + " V"));
        assertEquals(View.GONE, about.findViewById(R.id.tv_screen_saver).getVisibility());
        tap(about.findViewById(R.id.iv_icon), 9);
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_screen_saver).getVisibility());
        assertEquals(true, SharedPreferencesUtil.getParam(app(), "shared_open_screen_saver", false));

        // feedback (from the Mine tab)
        Activity feedback = launch(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        assertTrue(feedback.findViewById(R.id.tv_save).isEnabled());
        feedback.findViewById(R.id.tv_save).performClick();
        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /** Feedback counts a full-width character as two (2..140); the screen saver switch needs exactly nine taps. */
    @Test
    public void feedbackLengthAndNineTapsRules() throws Exception {
        Activity feedback = launch(FeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.et_content);
        String limit = app().getString(R.string.user_sign_edit_length_limit);
        content.setText("a");
        feedback.findViewById(R.id.tv_save).performClick();
        assertEquals(limit, ShadowToast.getTextOfLatestToast());
        content.setText(new String(new char[71]).replace('\0', '好'));
        feedback.findViewById(R.id.tv_save).performClick();
        assertEquals(limit, ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        content.setText("好");
        feedback.findViewById(R.id.tv_save).performClick();
        assertEquals("提交反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        Activity about = launch(AboutActivity.class);
        tap(about.findViewById(R.id.iv_icon), 10);
        assertEquals(View.GONE, about.findViewById(R.id.tv_screen_saver).getVisibility());
        assertEquals(false, SharedPreferencesUtil.getParam(app(), "shared_open_screen_saver", false));
    }

    @Test
    public void screenSaverAfterIdle() throws Exception {
        SharedPreferencesUtil.setParam(app(), "shared_open_screen_saver", true);
        MainActivity main = openMain();
        idleFor(Duration.ofMinutes(5));
        Intent saver = nextScreenSaver();
        LiveDetailModel live = (LiveDetailModel) saver.getSerializableExtra("data");
        assertEquals("5004", live.getId());
        assertEquals(2, live.getSlow());
        ScreenSaverActivity screen = launch(saver);
        assertTrue(waitFor(() -> GSYVideoManager.instance().isPlaying()));
        assertEquals(screen.findViewById(R.id.player), GSYVideoManager.instance().listener());
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(screen.isFinishing());
        assertFalse(main.isFinishing());
    }

    /** Off: the timer fires and nothing opens. On: each touch restarts the five minutes. */
    @Test
    public void screenSaverWaitsForSettingAndRestartsOnTouch() throws Exception {
        MainActivity main = openMain();
        idleFor(Duration.ofMinutes(6));
        assertNull(nextStarted());
        SharedPreferencesUtil.setParam(app(), "shared_open_screen_saver", true);
        touch(main);
        idleFor(Duration.ofMinutes(4));
        touch(main);
        idleFor(Duration.ofMinutes(4));
        assertFalse(waitFor(() -> (opened = shadowOf(app()).getNextStartedActivity()) != null, 1500));
        idleFor(Duration.ofMinutes(1));
        assertEquals("5004", ((LiveDetailModel) nextScreenSaver().getSerializableExtra("data")).getId());
    }

    @Test
    public void qrScanOpensNews() throws Exception {
        ScanQrActivity scan = launch(ScanQrActivity.class);
        File picture = qrPicture(Constants.NEWS_SHARE_H5_PATH + "1001");
        // the album's picked picture goes to the scanner view's decoder, as the album callback hands it on
        ((cn.bingoogolapple.qrcode.zxing.ZXingView) scan.findViewById(R.id.zxingview)).decodeQRCode(picture.getPath());
        assertTrue(waitFor(() -> (opened = shadowOf(app()).getNextStartedActivity()) != null));
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        NewsItemModel model = (NewsItemModel) opened.getSerializableExtra("data");
        assertTrue(model.getNewsUrl(), model.getNewsUrl().endsWith("/st/news/1001.json"));
        assertTrue(scan.isFinishing());
        Activity news = launch(opened);
        assertTrue(waitFor(() -> text(news).contains("江畔新建的城市书房今日开放")));
        // an article taken offline: the scan screen says so, and nothing opens
        launch(ScanQrActivity.class).onScanQRCodeSuccess(Constants.NEWS_SHARE_H5_PATH + "1999");
        assertTrue(waitFor(() -> "该内容已下线".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(nextStarted());
        // the system destroys a screen once it finishes: the scanned article must still open
        ActivityController<ScanQrActivity> rescan = Robolectric.buildActivity(ScanQrActivity.class).setup();
        rescan.get().onScanQRCodeSuccess(Constants.NEWS_SHARE_H5_PATH + "1001");
        if (rescan.get().isFinishing()) rescan.pause().stop().destroy();
        assertTrue(waitFor(() -> (opened = shadowOf(app()).getNextStartedActivity()) != null));
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        if (!rescan.get().isDestroyed()) rescan.pause().stop().destroy();
    }

    /** A person's share link opens the person, plain text shows as a page, an empty result keeps scanning. */
    @Test
    public void qrResultDecidesTheScreen() throws Exception {
        ScanQrActivity scan = launch(ScanQrActivity.class);
        scan.onScanQRCodeSuccess("");
        assertFalse(scan.isFinishing());
        assertNull(nextStarted());
        scan.onScanQRCodeSuccess(Constants.USER_SHARE_H5_PATH + "4001");
        Intent person = next();
        assertEquals(UserSocialActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("4001", ((NewUserBean) person.getSerializableExtra("user")).getUserId());
        ScanQrActivity again = launch(ScanQrActivity.class);
        again.onScanQRCodeSuccess("WIFI:S:café;T:WPA;P:1234;;");
        Intent page = next();
        assertEquals(H5NormalActivity.class.getName(), page.getComponent().getClassName());
        H5Config config = (H5Config) page.getSerializableExtra("data");
        assertEquals("text", config.getBaseUrl());
        assertEquals("WIFI:S:café;T:WPA;P:1234;;", config.getUrl());
    }

    @Test
    public void webPageBridgeCommands() throws Exception {
        Activity about = launch(AboutActivity.class);
        about.findViewById(R.id.rl_user_agreement).performClick();
        H5NormalActivity page = launch(next());
        Object bridge = bridge(page, "bridge");
        Object newBridge = bridge(page, "newBridge");
        // an https page loads no http scripts into a page that holds the bridges
        com.tencent.smtt.sdk.WebView web = page.findViewById(R.id.webView);
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, ((android.webkit.WebView) web.getView()).getSettings().getMixedContentMode());
        // the page asks for the token, is told no one is logged in, and asks for the login
        assertTrue((String) call(newBridge, "getToken"), ((String) call(newBridge, "getToken")).contains("暂未登录"));
        call(bridge, "callRouter", "{\"Method\":\"login\"}", "");
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        login();
        String token = (String) call(newBridge, "getToken");
        assertTrue(token, token.contains(com.welmenia.scfocus.utils.UserManager.getInstance().getToken()));
        call(bridge, "callRouter", "{\"Method\":\"login\"}", "");
        assertNull(nextStarted());
        // share: the page's title and link go to the share sheet; WeChat (a stand-in) answers cancelled
        call(bridge, "callRouter", "{\"Method\":\"share\",\"Data\":{\"doShare\":true,\"shareTitle\":\"用户协议\",\"shareUrl\":\"https://h5.example/rule.html\"}}", "");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        RecyclerView platforms = dialog.findViewById(R.id.rcl_share);
        platforms.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        // open a news page from the web page
        String url = RemoteTokenRepository.getInstance().getJsonById("1003").blockingGet().getData();
        call(bridge, "callRouter", "{\"Method\":\"toDetail\",\"Data\":{\"path\":\"" + url + "\"}}", "");
        Intent detail = next();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(url, ((NewsItemModel) detail.getSerializableExtra("data")).getNewsUrl());
        // and the scanner
        call(bridge, "callRouter", "{\"Method\":\"scan\"}", "");
        assertEquals(ScanQrActivity.class.getName(), next().getComponent().getClassName());
    }

    /** A page's promise call with an empty argument is ignored, and the page stays open. */
    @Test
    public void webPagePromiseWithEmptyArgument() throws Exception {
        Activity about = launch(AboutActivity.class);
        about.findViewById(R.id.rl_user_agreement).performClick();
        H5NormalActivity page = launch(next());
        call(bridge(page, "newBridge"), "getPromise", "");
        idle();
        assertFalse(page.isFinishing());
    }

    /** The photo taken for the page's file field is the field's one answer; a login given up later does not answer it again. */
    @Test
    public void webPagePhotoAnswersTheFileFieldOnce() throws Exception {
        Activity about = launch(AboutActivity.class);
        about.findViewById(R.id.rl_user_agreement).performClick();
        H5NormalActivity page = launch(next());
        com.tencent.smtt.sdk.WebView web = page.findViewById(R.id.webView);
        android.webkit.WebView system = (android.webkit.WebView) web.getView();
        java.util.List<android.net.Uri[]> answers = new java.util.ArrayList<>();
        shadowOf(system).getWebChromeClient().onShowFileChooser(system, answers::add, null);
        shadowOf(page).callOnActivityResult(1, Activity.RESULT_OK, null); // the camera (CAMERACODE) returns the photo
        assertEquals(1, answers.size());
        call(bridge(page, "bridge"), "callRouter", "{\"Method\":\"login\"}", "");
        shadowOf(page).receiveResult(next(), Activity.RESULT_CANCELED, null);
        assertEquals(1, answers.size());
    }

    /** The camera permission refused for the page's file field answers the field (no file), so the field can open again. */
    @Test
    public void webPageFileFieldAnsweredWhenCameraPermissionRefused() throws Exception {
        java.util.List<android.net.Uri[]> answers = new java.util.ArrayList<>();
        H5NormalActivity page = pickCameraForFileField(answers);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals(1, answers.size());
    }

    /** A camera that cannot be opened for the page's file field answers the field (no file) as well. */
    @Test
    public void webPageFileFieldAnsweredWhenNoCameraOpens() throws Exception {
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        // the camera cannot be opened here: no camera app answers, and the photo's file lies outside the file provider's roots
        shadowOf(app()).checkActivities(true);
        java.util.List<android.net.Uri[]> answers = new java.util.ArrayList<>();
        pickCameraForFileField(answers);
        assertEquals("无法打开相机", ShadowToast.getTextOfLatestToast());
        assertEquals(1, answers.size());
    }

    /** The points store's page reaches the calls every web page has as well as the store's own, both through "bridge". */
    @Test
    public void storePageBridgeTakesPageAndStoreCalls() throws Exception {
        IntegralStoreActivity store = launch(IntegralStoreActivity.class);
        com.tencent.smtt.sdk.WebView web = store.findViewById(R.id.store_web);
        Object bridge = shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("bridge");
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, ((android.webkit.WebView) web.getView()).getSettings().getMixedContentMode());
        call(bridge, "callRouter", "{\"Method\":\"scan\"}", "");
        assertEquals(ScanQrActivity.class.getName(), next().getComponent().getClassName());
        call(bridge, "callRouter", "{\"method\":\"close\"}", "");
        assertTrue(store.isFinishing());
    }

    /** The ticket page's order goes to the ticket service as the text the page gave, not as a quoted JSON string. */
    @Test
    public void ticketOrderPayloadIsSentAsGiven() throws Exception {
        String payload = "{\"goodsId\":\"9211\"}";
        okio.Buffer body = new okio.Buffer();
        RetrofitClient.getInstance().getApi().createOrder("token", "", payload).request().body().writeTo(body);
        assertEquals(payload, body.readUtf8());
    }

    // ---- helpers of this test ----

    private static Intent opened;

    private static Intent nextStarted() {
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Lets the time pass on Robolectric's clock, then runs what fell due (each waiting task once, not every frame in between). */
    private static void idleFor(Duration time) {
        ShadowSystemClock.advanceBy(time);
        idle();
    }

    private static void tap(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
            idleFor(Duration.ofMillis(200));
        }
        idleFor(Duration.ofMillis(1100));
    }

    private static void touch(Activity activity) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** The main screen as the launcher opens it, with the system reporting it as the top task. */
    private static MainActivity openMain() throws Exception {
        MainActivity main = launch(MainActivity.class);
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app(), MainActivity.class);
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        while (nextStarted() != null) {
            // drop what the main screen opened by itself
        }
        return main;
    }

    private static Intent nextScreenSaver() throws InterruptedException {
        assertTrue(waitFor(() -> (opened = shadowOf(app()).getNextStartedActivity()) != null));
        assertEquals(ScreenSaverActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    private static File qrPicture(String content) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Opens a web page, lets its file field ask for a file and picks 相机 in the app's chooser. */
    private static H5NormalActivity pickCameraForFileField(java.util.List<android.net.Uri[]> answers) throws Exception {
        Activity about = launch(AboutActivity.class);
        about.findViewById(R.id.rl_user_agreement).performClick();
        H5NormalActivity page = launch(next());
        android.webkit.WebView system = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
        shadowOf(system).getWebChromeClient().onShowFileChooser(system, answers::add, null);
        idle();
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        idle();
        return page;
    }

    /** The object the page registered under this name (the X5 view hands it to the system WebView inside). */
    private static Object bridge(H5NormalActivity page, String name) {
        com.tencent.smtt.sdk.WebView web = page.findViewById(R.id.webView);
        return shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface(name);
    }

    /** Calls the bridge method as the page's script would. */
    private static Object call(Object bridge, String method, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        m.setAccessible(true);
        return m.invoke(bridge, (Object[]) args);
    }
}
