package com.welmenia.scfocus.jobs;

import static com.welmenia.scfocus.jobs.Jobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.TopicModel;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.activity.CcScheduleActivity;
import com.welmenia.scfocus.ui.activity.IntegralStoreActivity;
import com.welmenia.scfocus.ui.activity.LiveDetailActivity;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.activity.PaikeDetailActivity;
import com.welmenia.scfocus.ui.activity.SendPaikeActivity;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.ui.activity.list.TopicDynamicActivity;
import com.welmenia.scfocus.ui.dialog.ChoosePaymentDialog;
import com.welmenia.scfocus.utils.SkipUtil;
import com.welmenia.scfocus.utils.UserManager;
import com.welmenia.scfocus.webview.TicketWebActivity;
import com.welmenia.scfocus.webview.cc.api.CCWebAppInterface;
import com.welmenia.scfocus.webview.cc.network.ApiService;
import com.welmenia.scfocus.webview.cc.network.RetrofitClient;
import com.welmenia.scfocus.webview.cc.network.entity.req.OrderComputePriceReq;
import com.welmenia.scfocus.webview.cc.network.entity.req.OrderInfoReq;
import com.welmenia.scfocus.webview.cc.network.entity.resp.OrderInfoResp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Jobs: community posts (read, post with a picture, a topic's posts); football schedule, a match, a ticket order left unpaid. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommunitySportsJobTest {

    private static final String TICKETS = "/h5/ticket/9201?jumpType=piaojihe";

    @BeforeClass
    public static void startBackend() throws Exception {
        Jobs.startBackend();
        // On a device Retrofit answers enqueue() on the main thread; it picks that by the VM's name, once.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, CommunitySportsJobTest.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @After
    public void closeScreens() {
        Jobs.closeScreens();
    }

    @Test
    public void communityPostsTopicAndPostWithPicture() throws Exception {
        login();
        Activity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_community).performClick();
        RecyclerView feed = main.findViewById(R.id.rcl_dynamic);
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() > 3));

        // the welfare card: its pictures open their entries, 更多 the points store
        ViewGroup welfare = (ViewGroup) feed.findViewById(R.id.iv_pic4).getParent();
        welfare.findViewById(R.id.iv_pic2).performClick();
        assertEquals("9102", ((TopicModel) expect(TopicDynamicActivity.class).getSerializableExtra("topicModel")).getId());
        welfare.findViewById(R.id.iv_pic4).performClick();
        assertEquals("2004", expect(SpecialListActivity.class).getStringExtra("specialId"));
        welfare.findViewById(R.id.tv_more).performClick();
        expect(IntegralStoreActivity.class);
        assertTrue(text(main), scrollTo(feed, "雪后的江边，桥上的灯刚亮。"));

        // a post opens its detail
        assertTrue(scrollTo(feed, "豆花配油条"));
        assertTrue(click(feed, "豆花配油条"));
        Intent detail = next();
        assertEquals(PaikeDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity post = launch(detail);
        assertTrue(text(post), text(post).contains("今天的早餐：豆花配油条。") && text(post).contains("晨跑的阿远"));

        // a topic shows its own posts
        assertTrue(scrollTo(feed, "看球日记"));
        assertTrue(click(feed, "看球日记"));
        Intent topicIntent = next();
        assertEquals(TopicDynamicActivity.class.getName(), topicIntent.getComponent().getClassName());
        Activity topic = launch(topicIntent);
        assertTrue(text(topic), waitFor(() -> text(topic).contains("今晚必胜")));
        assertFalse(text(topic).contains("豆花配油条"));

        // post with a picture: the publish button shows once the user has scrolled to the posts
        View publish = main.findViewById(R.id.iv_publish);
        assertEquals(View.VISIBLE, publish.getVisibility());
        publish.performClick();
        Intent sendIntent = expect(SendPaikeActivity.class);
        Activity send = launch(sendIntent);
        ((EditText) send.findViewById(R.id.et_content)).setText("江边晨跑，拍到了日出");
        File picture = pickPicture(send);
        send.findViewById(R.id.tv_send).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertTrue(waitFor(send::isFinishing));

        // the backend has the post with the picture's bytes
        DynamicModel mine = posted("", "江边晨跑，拍到了日出");
        assertEquals(1, mine.getImages().size());
        try (InputStream in = new URL(mine.getImages().get(0).getMediaUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
        // and the community tab shows it after a pull to refresh
        ((SmartRefreshLayout) feed.getParent()).autoRefresh();
        assertTrue(text(main), waitFor(() -> scrollTo(feed, "江边晨跑，拍到了日出")));

        // the topic sheet: a rotation while it shows recreates the screen, and the sheet closes
        Activity again = launch(sendIntent);
        again.findViewById(R.id.ll_topic).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        again.recreate();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone-sized screen, so that the home tab's column pages have room (see HomeLinksJobTest)
    public void scheduleMatchAndUnpaidTicketOrder() throws Exception {
        login();
        // the home tab's 足球 column shows the match's live room, and its schedule tile opens the schedule
        Activity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_main_page).performClick();
        assertTrue(waitFor(() -> main.findViewById(R.id.tab_title_dark) != null && find(main.findViewById(R.id.tab_title_dark), "足球") != null));
        assertTrue(click(main.findViewById(R.id.tab_title_dark), "足球"));
        assertTrue(text(main), waitFor(() -> main.findViewById(R.id.ll_titan1) != null && text(main).contains("足球联赛第十轮 主场直播")));
        main.findViewById(R.id.ll_titan1).performClick();
        expect(CcScheduleActivity.class);
        Activity schedule = openSchedule();
        RecyclerView all = schedule.findViewById(R.id.rcl_selected);
        assertTrue(text(schedule), waitFor(() -> all.getAdapter().getItemCount() == 2));
        assertTrue(text(schedule), scrollTo(all, "河城队"));
        assertTrue(text(schedule), scrollTo(all, "山城队"));
        assertFalse(text(schedule), text(schedule).contains("The content view in SmartRefreshLayout is empty"));

        // a match opens its live room
        assertTrue(click(all, "山城队"));
        Intent match = expect(LiveDetailActivity.class);
        assertEquals("5001", match.getStringExtra("liveId"));

        // the match's ticket link opens the ticket page with the user's ticket token
        SkipUtil.skipToH5Page(schedule, TicketWebActivity.BASE_URL + TICKETS);
        Activity ticket = launch(expect(TicketWebActivity.class));
        WebView web = ticket.findViewById(R.id.webview);
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));
        String token = Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("accesstoken");
        assertNotNull(shadowOf(web).getLastLoadedUrl(), token);

        // the page prices and creates the order through the ticket API with that token: two east-stand tickets
        ApiService api = RetrofitClient.getInstance().getApi();
        OrderComputePriceReq req = new OrderComputePriceReq();
        req.setGoodsId("9211");
        OrderComputePriceReq.OrderBuyPiaoInfoReqListDTO line = new OrderComputePriceReq.OrderBuyPiaoInfoReqListDTO();
        line.setTicketId("92111");
        line.setNum(2);
        req.setOrderBuyPiaoInfoReqList(Collections.singletonList(line));
        assertEquals("160.00", api.orderComputePrice(req, token).execute().body().getData().getTotalPresentPrice());
        String orderUid = api.createOrder(token, "", new Gson().toJson(req)).execute().body().getData();
        assertNotNull(orderUid);

        // the page hands the order to the app, which offers the payment ways for it; the user picks WeChat
        CCWebAppInterface cc = (CCWebAppInterface) shadowOf(web).getJavascriptInterface("cc");
        cc.launchPay("{\"tenantId\":\"2005905090482819074\",\"orderUid\":\"" + orderUid + "\"}");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChoosePaymentDialog && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_wechat_pay).performClick();
        // the app got a prepay id from the backend and handed the pay request to WeChat, which isn't there to pay
        assertTrue(waitFor(() -> logged("sendReq failed")));

        // so no success page, and the order is still unpaid at the ticket service
        assertFalse(shadowOf(web).getLastLoadedUrl().contains("paySuccess"));
        OrderInfoReq info = new OrderInfoReq();
        info.setOrderUid(orderUid);
        OrderInfoResp order = api.orderInfo(info).execute().body().getData();
        assertEquals("WAIT_PAY", order.getOrderStatusEnums());
        assertEquals("160.00", order.getOrderPricePaymentAmount());
        assertEquals(Integer.valueOf(2), order.getPiaoAmount());

        // the login runs out before the user pays again: either way of paying then asks for a login
        UserManager.getInstance().getUser().setToken("expired");
        for (int way : new int[]{R.id.rl_wechat_pay, R.id.rl_ali_pay}) {
            Dialog shown = ShadowDialog.getLatestDialog();
            cc.launchPay("{\"tenantId\":\"2005905090482819074\",\"orderUid\":\"" + orderUid + "\"}");
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().isShowing()));
            ShadowDialog.getLatestDialog().findViewById(way).performClick();
            assertTrue(waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null));
            expect(LoginActivity.class);
        }
    }

    /** Posting rules: the topic alone is no post; the topic the screen was opened with files the post, its name not in the text. */
    @Test
    public void postNeedsOwnWordsAndGoesToItsTopic() throws Exception {
        login();
        TopicModel breakfast = null;
        for (TopicModel t : RemoteTokenRepository.getInstance().getTopicList(null).blockingGet().getData()) {
            if ("9102".equals(t.getId())) breakfast = t;
        }
        Activity topic = launch(new Intent(app(), TopicDynamicActivity.class).putExtra("topicModel", breakfast));
        topic.findViewById(R.id.tv_send).performClick();
        Activity send = launch(expect(SendPaikeActivity.class));
        EditText content = send.findViewById(R.id.et_content);
        assertEquals("我的冬日早餐", content.getText().toString());

        send.findViewById(R.id.tv_send).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("请输入爆料内容"));
        assertFalse(send.isFinishing());

        content.append("小笼包配豆浆");
        send.findViewById(R.id.tv_send).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertTrue(waitFor(send::isFinishing));
        DynamicModel mine = posted("9102", "小笼包配豆浆");
        assertEquals("9102", mine.getTopicList().get(0).getId());

        // the 拍客 feed, freshly opened, shows the words-only post without a cover, and a tap opens it
        Activity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_community).performClick();
        RecyclerView feed = main.findViewById(R.id.rcl_dynamic);
        assertTrue(text(main), waitFor(() -> scrollTo(feed, "小笼包配豆浆")));
        assertEquals(View.GONE, feed.findContainingItemView(find(feed, "小笼包配豆浆")).findViewById(R.id.rl_cover).getVisibility());
        assertTrue(click(feed, "小笼包配豆浆"));
        assertEquals(mine.getId(), ((DynamicModel) expect(PaikeDetailActivity.class).getSerializableExtra("data")).getId());
    }

    /** The ticket link asks for a login first; an order the ticket service doesn't know, or a garbled message, gets no payment. */
    @Test
    public void ticketsNeedLoginAndAKnownOrder() throws Exception {
        UserManager.getInstance().setUser(app(), null);
        Activity schedule = openSchedule();
        SkipUtil.skipToH5Page(schedule, TicketWebActivity.BASE_URL + TICKETS);
        expect(LoginActivity.class);

        login();
        SkipUtil.skipToH5Page(schedule, TicketWebActivity.BASE_URL + TICKETS);
        Activity ticket = launch(expect(TicketWebActivity.class));
        WebView web = ticket.findViewById(R.id.webview);
        assertTrue(waitFor(() -> shadowOf(web).getJavascriptInterface("cc") != null));
        CCWebAppInterface cc = (CCWebAppInterface) shadowOf(web).getJavascriptInterface("cc");
        cc.launchPay("{\"tenantId\":\"2005905090482819074\",\"orderUid\":\"424242\"}");
        assertTrue(waitFor(() -> ShadowToast.showedToast("获取订单详情失败:订单不存在")));
        cc.launchPay("{\"orderUid\":\"424242\"}");
        assertTrue(ShadowToast.showedToast("接收前端数据失败"));
        idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ChoosePaymentDialog);
    }

    /** Opens the schedule; its answer arrives after the first frame, as on a device (here the backend would beat the layout). */
    private static Activity openSchedule() throws Exception {
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        Activity schedule;
        try {
            schedule = launch(CcScheduleActivity.class);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        network.triggerActions();
        return schedule;
    }

    /** Taps "add" in the post's picture grid; the picture selector hands back a small picture written here. */
    private static File pickPicture(Activity send) throws Exception {
        RecyclerView grid = send.findViewById(R.id.rcl_imgs);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", next().getComponent().getClassName());
        File picture = new File(send.getCacheDir(), "sunrise.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFF8800);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setRealPath(picture.getAbsolutePath());
        media.setMimeType("image/png");
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        idle();
        return picture;
    }

    /** The backend's post (in the topic, or any) with exactly these words, or fails. */
    private static DynamicModel posted(String topicId, String words) {
        for (DynamicModel d : RemoteTokenRepository.getInstance().getALLDynamic(0, 10, topicId).blockingGet().getData().getRecords()) {
            if (words.equals(d.getContent())) return d;
        }
        throw new AssertionError("not posted: " + words);
    }

    private static Intent expect(Class<? extends Activity> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static boolean logged(String words) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(words)) return true;
        }
        return false;
    }

    /**
     * Scrolls the list item by item, as the user would, until the words show; then swipes on to its end. A picture that
     * comes in while it scrolls (from the network, or soon from Glide's cache of an earlier test) makes its post taller,
     * and the 拍客 grid, keeping its top row in place, pushes the posts below out of sight, even the last one just scrolled to.
     */
    private static boolean scrollTo(RecyclerView list, String words) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            if (find(list, words) != null) return true;
        }
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            idle();
            if (find(list, words) != null) return true;
        }
        return false;
    }

    /** Clicks the nearest clickable parent of the first visible text containing the words. */
    private static boolean click(View root, String words) {
        for (View v = find(root, words); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) return v.performClick();
        }
        return false;
    }

    private static View find(View view, String words) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }
}
