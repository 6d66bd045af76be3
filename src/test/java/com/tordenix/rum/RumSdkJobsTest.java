package com.tordenix.rum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tordenix.rum.android.sdk.capture.CaptureManager;
import com.tordenix.rum.android.sdk.config.ConfigManager;
import com.tordenix.rum.android.sdk.exporter2.SpanExporters;
import com.tordenix.rum.android.sdk.session.SessionInfo;
import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.capture.action.CaptureActionService;

import io.opentelemetry.api.GlobalOpenTelemetry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SDK's jobs against a local stand-in of its backend: the config it answers switches the
 * captures on, and the events uploaded to /rum/web/v2 are read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RumSdkJobsTest {
    static final String CONFIG = "{\"rc\":10000,\"s\":\"server-session\",\"mc\":["
            + "{\"n\":\"action\",\"c\":1},{\"n\":\"okhttp3\",\"c\":1},{\"n\":\"webview\",\"c\":1},"
            + "{\"n\":\"customevent\",\"c\":1},{\"n\":\"customlog\",\"c\":1},{\"n\":\"crash\",\"c\":1}],"
            + "\"irhtc\":{\"uwl\":[{\"r\":\"127.0.0.1\",\"t\":\"w3c\"}]}}";

    MockWebServer backend;
    final List<RecordedRequest> configRequests = Collections.synchronizedList(new ArrayList<>());
    final List<JSONObject> uploads = Collections.synchronizedList(new ArrayList<>());
    Application app;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        GlobalOpenTelemetry.resetForTest();
        backend = new MockWebServer();
        backend.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/RUM/config")) {
                    configRequests.add(request);
                    return new MockResponse().setBody(CONFIG);
                }
                if (request.getPath().startsWith("/rum/web/v2")) {
                    JSONObject payload = JSON.parseObject(gunzip(request));
                    payload.put("path", request.getPath());
                    uploads.add(payload);
                    return new MockResponse();
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        backend.start();
        System.setProperty("rum.appId", "test-app");
    }

    @After
    public void tearDown() throws IOException {
        if (CaptureManager.getInstance() != null) {
            CaptureManager.getInstance().uninstall();
        }
        ConfigManager.getInstance().listeners.clear();
        if (TracingManager.sdk != null) {
            TracingManager.sdk.shutdown();
        }
        System.clearProperty("rum.endpoint");
        System.clearProperty("rum.appId");
        backend.shutdown();
    }

    static String gunzip(RecordedRequest request) {
        try (GZIPInputStream in = new GZIPInputStream(request.getBody().inputStream())) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the SDK against the backend and waits until its config has switched the captures on. */
    void startWithConfig() throws InterruptedException {
        System.setProperty("rum.endpoint", "http://127.0.0.1:" + backend.getPort());
        TrackInstrument.startApp(app);
        long deadline = System.currentTimeMillis() + 10000;
        while (CaptureActionService.instance == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
    }

    /** Flushes the spans to disk, waits until the files may be read, and uploads them. */
    List<JSONObject> uploadedEvents() throws InterruptedException {
        TracingManager.getSdkTracerProvider().forceFlush().join(10, TimeUnit.SECONDS);
        Thread.sleep(6500);
        SpanExporters.diskReader.export(Collections.emptyList()).join(10, TimeUnit.SECONDS);
        List<JSONObject> events = new ArrayList<>();
        for (JSONObject upload : new ArrayList<>(uploads)) {
            JSONArray batch = upload.getJSONArray("events");
            for (int i = 0; i < batch.size(); i++) {
                events.add(batch.getJSONObject(i));
            }
        }
        return events;
    }

    static JSONObject find(List<JSONObject> events, String type, String key, Object value) {
        for (JSONObject event : events) {
            if (type.equals(event.getString("event_type")) && value.equals(event.get(key))) {
                return event;
            }
        }
        return null;
    }

    @Test
    public void startsWithTheServersConfig() throws Exception {
        startWithConfig();
        assertEquals(1, configRequests.size());
        RecordedRequest request = configRequests.get(0);
        assertTrue(request.getPath(), request.getPath().contains("a=test-app"));
        JSONObject body = JSON.parseObject(gunzip(request));
        assertEquals("test-app", body.getJSONObject("ai").getString("ai"));
        assertNotNull(body.getJSONObject("di").getString("di"));
        assertNotNull("the config's action capture is on", CaptureActionService.instance);
        assertEquals("server-session", SessionInfo.getSessionId());
    }

    @Test
    public void withoutEndpointNothingStarts() throws Exception {
        CaptureManager before = CaptureManager.getInstance();
        TrackInstrument.startApp(app);
        TrackInstrument.trackViewOnClick(new Button(app));
        Thread.sleep(300);
        assertSame(before, CaptureManager.getInstance());
        assertEquals(0, backend.getRequestCount());
    }

    @Test
    public void clickBecomesActionEvent() throws Exception {
        startWithConfig();
        Button button = new Button(app);
        button.setText("Subscribe");
        TrackInstrument.trackViewOnClick(RumSdkJobsTest.class, button);
        TrackInstrument.trackViewOnTouch(button, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        List<JSONObject> events = uploadedEvents();
        JSONObject click = find(events, "action", "type", "click");
        assertNotNull(events.toString(), click);
        assertEquals("Subscribe", click.getString("name"));
        assertEquals(RumSdkJobsTest.class.getName(), click.getString("method_info"));
        assertEquals("server-session", click.getJSONObject("session").getString("id"));
        assertNotNull(find(events, "action", "type", "touch"));
    }

    @Test
    public void webViewPageLoadBecomesViewEvent() throws Exception {
        startWithConfig();
        WebView webView = new WebView(app);
        TrackInstrument.loadUrl(webView, "https://news.example/page.html");
        TrackInstrument.onProgressChanged(webView, 40);
        TrackInstrument.onProgressChanged(webView, 100);

        JSONObject view = find(uploadedEvents(), "view", "url", "https://news.example/page.html");
        assertNotNull(view);
        assertEquals("h5", view.getString("view_type"));
        assertNotNull(view.get("load_event"));
    }

    @Test
    public void okHttpRequestBecomesResourceEvent() throws Exception {
        MockWebServer api = new MockWebServer();
        api.enqueue(new MockResponse().setBody("pong"));
        api.start();
        try {
            startWithConfig();
            OkHttpClient client = TrackInstrument.trackOkHttpBuilder(new OkHttpClient.Builder());
            String url = "http://127.0.0.1:" + api.getPort() + "/api/ping";
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals("pong", response.body().string());
            }
            assertNotNull("trace header injected", api.takeRequest().getHeader("traceparent"));

            JSONObject resource = find(uploadedEvents(), "resource", "url", url);
            assertNotNull(resource);
            assertEquals(200, resource.getIntValue("status_code"));
            assertEquals("GET", resource.getString("method"));
            assertNotNull(resource.get("duration"));
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void crashesCustomEventsAndLogsBecomeEvents() throws Exception {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null);
        try {
            startWithConfig();
            TrackInstrument.setCustomEvent("purchase", "shop", 2.5, Collections.singletonMap("sku", "A1"));
            TrackInstrument.setCustomLog("player", "info", "buffering");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

            List<JSONObject> events = uploadedEvents();
            JSONObject custom = find(events, "custom", "name", "purchase");
            assertNotNull(events.toString(), custom);
            assertEquals("shop", custom.getString("group"));
            assertNotNull(find(events, "custom", "log_content", "buffering"));
            JSONObject crash = find(events, "exception", "type", "crash");
            assertNotNull(crash);
            assertEquals("boom", crash.getString("message"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void spansReachTheUploadEndpoint() throws Exception {
        startWithConfig();
        TrackInstrument.setCustomEvent("export-check", null, 1, null);

        assertNotNull(find(uploadedEvents(), "custom", "name", "export-check"));
        JSONObject upload = uploads.get(0);
        assertTrue(upload.getString("path"), upload.getString("path").contains("pid=test-app"));
        assertEquals("test-app", upload.getJSONObject("app").getString("id"));
        assertNotNull(upload.getJSONObject("device").getString("id"));
        assertEquals("Android", upload.getJSONObject("os").getString("type"));
    }
}
