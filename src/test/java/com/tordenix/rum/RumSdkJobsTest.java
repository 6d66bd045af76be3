package com.tordenix.rum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.custom.CustomCrashCapture;
import com.tordenix.rum.android.sdk.exporter.OtlpHttpSpanExporter;
import com.tordenix.rum.android.sdk.exporter2.HttpUtils;
import com.tordenix.rum.android.sdk.exporter2.SpanExporters;
import com.tordenix.rum.android.sdk.protocol.ApiResponse;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.capture.nativecrash.CaptureNativeCrashService;
import com.tordenix.rum.core.capture.ICapturePipeline;
import com.welmenia.scfocus.AppStart;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.server.token.RemoteTokenRepository;
import com.welmenia.scfocus.ui.adapter.MultiTypeHomeAdapter;
import com.welmenia.scfocus.ui.activity.NewsDetailActivity;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The SDK's jobs under the app's own start, on the config the backend stand-in ships: what the app does becomes
 * events, read back from what reached the stand-in's upload endpoint.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1080dp-h1920dp") // as tall as the start command's picture, so the home feed lays out its rows
public class RumSdkJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppStart.startBackend();
    }

    /** Flushes the spans to disk, waits until the files may be read, uploads them and reads every event uploaded so far. */
    static List<JSONObject> uploadedEvents() throws InterruptedException {
        TracingManager.getSdkTracerProvider().forceFlush().join(10, TimeUnit.SECONDS);
        Thread.sleep(6500);
        SpanExporters.diskReader.export(Collections.emptyList()).join(10, TimeUnit.SECONDS);
        List<JSONObject> events = new ArrayList<>();
        for (JsonObject upload : backend.Backend.rumEvents()) {
            events.addAll(JSON.parseObject(upload.getAsJsonObject("body").toString()).getJSONArray("events").toJavaList(JSONObject.class));
        }
        return events;
    }

    static List<JSONObject> find(List<JSONObject> events, String type, Predicate<JSONObject> match) {
        return events.stream().filter(e -> type.equals(e.getString("event_type")) && match.test(e)).collect(Collectors.toList());
    }

    /** The shown view with the text, outside the headline banner, which rotates through the feed's own titles. */
    static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || view instanceof Banner) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = shown(((ViewGroup) view).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    @Test
    public void capturesTheAppOnTheServersConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        View feed = AppStart.startFrom(app, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()))
                .getWindow().getDecorView();
        TrackInstrument.setCustomEvent("purchase", "shop", 2.5, Collections.singletonMap("sku", "A1"));
        TrackInstrument.setCustomLog("player", "info", "buffering");
        TrackInstrument.reportException(new IllegalStateException("caught"));
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();

        // the app's own requests arrive, with current timestamps; the one click so far is the tap on the privacy consent
        List<JSONObject> events = uploadedEvents();
        String server = backend.Backend.baseUrl();
        assertFalse(events.toString(), find(events, "resource", e -> e.getString("url").startsWith(server + "/")).isEmpty());
        assertTrue(events.toString(), events.stream().allMatch(e -> !e.containsKey("timestamp") || Math.abs(e.getLongValue("timestamp") - System.currentTimeMillis()) < TimeUnit.HOURS.toMillis(1)));
        Predicate<JSONObject> click = e -> "click".equals(e.getString("type"));
        List<JSONObject> clicks = find(events, "action", click);
        assertEquals(clicks.toString(), 1, clicks.size());
        assertEquals("同意", clicks.get(0).getString("name"));
        assertEquals(1, find(events, "custom", e -> "purchase".equals(e.getString("name")) && "shop".equals(e.getString("group"))).size());
        assertEquals(1, find(events, "custom", e -> "buffering".equals(e.getString("log_content"))).size());
        assertEquals(1, find(events, "exception", e -> "custom".equals(e.getString("type")) && "caught".equals(e.getString("message"))).size());
        assertEquals(1, find(events, "exception", e -> "crash".equals(e.getString("type")) && "boom".equals(e.getString("message"))).size());

        // a tap on a feed row opens the news; the page's web view reports its progress; the user leaves the page
        View row = shown(feed, "江畔新建的城市书房今日开放");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        Class<?> holder = list.getChildViewHolder(row).getClass();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<NewsDetailActivity> detail = Robolectric.buildActivity(NewsDetailActivity.class, opened).setup();
        WebView web = detail.get().findViewById(R.id.webview);
        for (int i = 0; i < 100 && shadowOf(web).getLastLoadDataWithBaseURL() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 30);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        detail.pause();

        // one click more, the row holder's; the page's load event carries the page's own id; the web page is reported
        events = uploadedEvents();
        clicks = find(events, "action", click);
        assertEquals(clicks.toString(), 2, clicks.size());
        assertEquals(holder.getName(), clicks.get(1).getString("method_info"));
        Predicate<JSONObject> detailPage = e -> e.containsKey("view") && NewsDetailActivity.class.getSimpleName().equals(e.getJSONObject("view").getString("name"));
        List<JSONObject> load = find(events, "view", detailPage.and(e -> e.containsKey("load_event")));
        List<JSONObject> left = find(events, "view", detailPage.and(e -> e.containsKey("time_spent")));
        assertEquals(events.toString(), 1, load.size());
        assertEquals(left.get(0).getJSONObject("view").getString("id"), load.get(0).getJSONObject("view").getString("id"));
        String page = shadowOf(web).getLastLoadDataWithBaseURL().historyUrl;
        assertEquals(events.toString(), 1, find(events, "view", e -> "h5".equals(e.getString("view_type")) && page.equals(e.getString("url"))).size());

        // a pull-up appends the next page, which rebinds the shown rows; a tap on a row of the same holder is reported, once
        ((MultiTypeHomeAdapter) list.getAdapter()).addData(RemoteTokenRepository.getInstance().getSelected(1, "", "").blockingGet().getData().getList());
        shadowOf(Looper.getMainLooper()).idle();
        int shownRow = 0;
        while (list.getChildViewHolder(list.getChildAt(shownRow)).getClass() != holder) shownRow++;
        list.getChildAt(shownRow).performClick();
        clicks = find(uploadedEvents(), "action", click);
        assertEquals(clicks.toString(), 3, clicks.size());
        assertEquals(holder.getName(), clicks.get(2).getString("method_info"));
    }

    /** A config that names the native crash capture by its type, "crash", leaves the custom crash capture to its own setting. */
    @Test
    public void crashCapturesTakeTheirOwnSettings() {
        ApiResponse response = JSON.parseObject("{\"mc\": [{\"n\": \"crash\", \"c\": 0}, {\"n\": \"customCrash\", \"c\": 1}]}", ApiResponse.class);
        RumConfig config = new RumConfig(RuntimeEnvironment.getApplication(), null, "app", null);
        assertEquals("crash", response.findMonitorConfig(new CaptureNativeCrashService(config, null)).getName());
        assertEquals("customCrash", response.findMonitorConfig(CustomCrashCapture.create(config, null)).getName());
    }

    /** An uninstall put off while the pipeline holds items ends once the last item leaves, on an enabled config. */
    @Test
    public void deferredUninstallEndsWhenThePipelineIsIdle() {
        RumConfig config = new RumConfig(RuntimeEnvironment.getApplication(), null, "app", null);
        config.apiResponse = JSON.parseObject("{\"mc\": [{\"n\": \"probe\", \"c\": 1}]}", ApiResponse.class);
        BaseCaptureService service = new BaseCaptureService(config, null) {
            @Override public void onInstall(CaptureSetting setting) { }
            @Override public void onUninstall(CaptureSetting setting) { }
            @Override public String getName() { return "probe"; }
        };
        service.install(config.captureSettings.getAll().get(0));
        ICapturePipeline<Object> pipeline = (ICapturePipeline<Object>) service.pipeline;
        pipeline.addItem("request");
        service.uninstall(new CaptureSetting());
        assertTrue(service.isInstalled());
        pipeline.removeItem("request");
        assertTrue(service.isUninstalled());
    }

    /** The upload gives up on an answer a retry won't change, and on an interrupted thread, instead of retrying for ever. */
    @Test
    public void uploadStopsOnAPermanentErrorAndOnInterrupt() throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        assertFalse(worker.submit(() -> HttpUtils.postWithRetry(backend.Backend.baseUrl() + "/no-such-upload", null, new JSONObject())).get(20, TimeUnit.SECONDS));
        assertFalse(worker.submit(() -> {
            Thread.currentThread().interrupt();
            return HttpUtils.postWithRetry("http://127.0.0.1:1/refused", null, new JSONObject()) || !Thread.interrupted();
        }).get(20, TimeUnit.SECONDS));
        worker.shutdownNow();
    }

    /** The config request carries this device's language and screen, not fixed values. */
    @Test
    public void configRequestCarriesTheDevicesLanguageAndScreen() {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject data = new JSONObject();
        OtlpHttpSpanExporter.builder().build().addDeviceAndAppInfo(data);
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels + "*" + screen.heightPixels, data.getJSONObject("di").getString("ds"));
        assertEquals(Locale.getDefault().toLanguageTag(), data.getJSONObject("di").getString("l"));
    }
}
