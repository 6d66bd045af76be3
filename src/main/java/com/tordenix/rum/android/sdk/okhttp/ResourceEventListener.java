/*
 * Collects phase timestamps for one OkHttp call and reports them as a NetStatusBean under the
 * call's resource id. Factory creates one listener per call, generates the id, and stores it in a
 * static map keyed by the Call; OkhttpResourceInterceptor reads that id to start the resource span
 * and removes it when the request completes. Each callback first forwards to a delegate listener,
 * then records a ClockSync reading for the phases it tracks. When the call ends or fails, the
 * listener pushes the timings and finishes the resource under the same id.
 */
package com.tordenix.rum.android.sdk.okhttp;

import com.tordenix.rum.android.sdk.time.ClockSync;
import com.tordenix.rum.android.sdk.resource.ResourceUrlHandler;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.capture.resource.ResourceManager;
import com.tordenix.rum.core.model.network.NetStatusBean;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 收集网络请求各阶段的时间点
 */
public class ResourceEventListener extends EventListener {
    public static String TAG = "ResourceEventListener";

    /**
     * The same id that the interceptor reads from Factory.resourceIds, so timings and params land
     * on one resource.
     */
    public final String resourceId;
    public final boolean captureRequestPort;
    /**
     * Receives every event, forwarded after the base call and before any timestamp is taken here.
     */
    public final EventListener delegate;

    /**
     * Host from the call's request URL, set at callStart.
     */
    public String requestHost = null;
    // 未触发对应回调时保持 -1
    public long fetchStartTime = -1; //记录call开始是调用，只调用一次，只读取【callStart】的调用时间
    public long requestStartTime = -1; // 记录请求开始时调用
    public long responseStartTime = -1; // 记录响应读取到头信息是调用，多次使用时记录最新【responseHeadersStart】的调用时间
    public long responseEndTime = -1; //记录响应读取到body信息时调用【responseBodyEnd】的调用时间
    /**
     * A reused pooled connection fires no dns, connect or secure-connect events, which leaves
     * these six fields at -1.
     */
    public long dnsEndTime = -1; // DNS查询结束的时间
    public long dnsStartTime = -1; // DNS查询开始的时间
    public long sslEndTime = -1; // 获取SSL安全连接的结束时间
    public long sslStartTime = -1; // 获取SSL安全连接的开始时间
    public long tcpStartTime = -1; // 开始建立TCP连接的开始时间
    public long tcpEndTime = -1; // 建立TCP连接的结束时间
    /**
     * Null unless captureRequestPort is true and a new connection is opened; taken from the
     * request URL, so it is the scheme default, such as 443, when the URL gives none.
     */
    public Integer requestPort;

    public static String getTag() {
        return TAG;
    }

    /**
     * captureRequestPort is an unboxed Boolean, so passing null throws NullPointerException.
     */
    public ResourceEventListener(String id, Boolean captureRequestPort, final EventListener delegate) {
        Logger2.debug(getTag(), "Factory create:" + id);
        this.captureRequestPort = captureRequestPort;
        this.resourceId = id;
        this.delegate = delegate;
    }

    /**
     * Runs from callEnd or callFailed and copies the fields as they are, some possibly still -1;
     * setNetStatus runs before finishResource so the timings are in place when the resource
     * finishes.
     */
    public final void reportNetStatus() {
        NetStatusBean netStatusBean = new NetStatusBean();
        netStatusBean.requestHost = requestHost;
        netStatusBean.fetchStartTime = fetchStartTime;
        netStatusBean.responseStartTime = responseStartTime;
        netStatusBean.responseEndTime = responseEndTime;
        netStatusBean.dnsEndTime = dnsEndTime;
        netStatusBean.dnsStartTime = dnsStartTime;
        netStatusBean.sslEndTime = sslEndTime;
        netStatusBean.sslStartTime = sslStartTime;
        netStatusBean.tcpStartTime = tcpStartTime;
        netStatusBean.tcpEndTime = tcpEndTime;
        netStatusBean.requestStartTime = requestStartTime;
        netStatusBean.requestPort = requestPort;
        ResourceManager resourceManager = ResourceManager.Holder.INSTANCE;
        resourceManager.setNetStatus(resourceId, netStatusBean);
        resourceManager.finishResource(resourceId);
    }

    @Override
    public void callEnd(Call call) {
        // The delegate sees callEnd before the report is sent.
        super.callEnd(call);
        delegate.callEnd(call);
        reportNetStatus();
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        delegate.callFailed(call, ioe);
        reportNetStatus();
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        delegate.callStart(call);
        requestHost = call.request().url().host();
        fetchStartTime = ClockSync.currentNanos();
    }

    @Override
    public void canceled(Call call) {
        super.canceled(call);
        delegate.canceled(call);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        delegate.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Set only on a successful connect; connectFailed leaves it unchanged, so a failed attempt
        // can leave a start with no end.
        tcpEndTime = ClockSync.currentNanos();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        delegate.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        delegate.connectStart(call, inetSocketAddress, proxy);
        // A route retry fires connectStart again and overwrites this, so the recorded TCP phase
        // belongs to the last attempt.
        tcpStartTime = ClockSync.currentNanos();
        if (captureRequestPort) {
            requestPort = call.request().url().port();
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        delegate.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        delegate.connectionReleased(call, connection);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        delegate.dnsEnd(call, domainName, inetAddressList);
        dnsEndTime = ClockSync.currentNanos();
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        delegate.dnsStart(call, domainName);
        dnsStartTime = ClockSync.currentNanos();
    }

    @Override
    public void proxySelectEnd(Call call, HttpUrl url, List<Proxy> proxies) {
        super.proxySelectEnd(call, url, proxies);
        delegate.proxySelectEnd(call, url, proxies);
    }

    @Override
    public void proxySelectStart(Call call, HttpUrl url) {
        super.proxySelectStart(call, url);
        delegate.proxySelectStart(call, url);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        delegate.requestBodyEnd(call, byteCount);
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        delegate.requestBodyStart(call);
    }

    @Override
    public void requestFailed(Call call, IOException ioe) {
        super.requestFailed(call, ioe);
        delegate.requestFailed(call, ioe);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        delegate.requestHeadersEnd(call, request);
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        delegate.requestHeadersStart(call);
        // Set at each request's headers start, so a follow-up request within the same call
        // overwrites it.
        requestStartTime = ClockSync.currentNanos();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        delegate.responseBodyEnd(call, byteCount);
        responseEndTime = ClockSync.currentNanos();
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        delegate.responseBodyStart(call);
    }

    @Override
    public void responseFailed(Call call, IOException ioe) {
        super.responseFailed(call, ioe);
        delegate.responseFailed(call, ioe);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        delegate.responseHeadersEnd(call, response);
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        delegate.responseHeadersStart(call);
        responseStartTime = ClockSync.currentNanos();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        delegate.secureConnectEnd(call, handshake);
        sslEndTime = ClockSync.currentNanos();
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        delegate.secureConnectStart(call);
        sslStartTime = ClockSync.currentNanos();
    }

    /**
     * Creates the per-call listener, generates the call's resource id and registers it in
     * resourceIds; ignored URLs get only the delegate listener and keep no id entry.
     */
    public static class Factory implements EventListener.Factory {
        public final boolean captureRequestPort;
        public final ResourceUrlHandler urlHandler;
        public final EventListener.Factory delegateFactory;

        /**
         * Static, so it is shared by every factory and client; the key is the Call object, not its
         * URL.
         */
        public static final ConcurrentHashMap<Call, String> resourceIds = new ConcurrentHashMap<>();

        public Factory(boolean captureRequestPort, ResourceUrlHandler urlHandler, EventListener.Factory delegateFactory) {
            this.captureRequestPort = captureRequestPort;
            this.urlHandler = urlHandler;
            this.delegateFactory = delegateFactory;
        }

        // Default do nothing.
        public static class DefaultEventListener extends EventListener {

        }

        /**
         * Fallback delegate when no delegateFactory is given; each create with a delegateFactory
         * replaces it with that call's delegate listener.
         */
        public EventListener listener = new DefaultEventListener();

        public static String getResourceId(Call call) {
            return resourceIds.get(call);
        }

        public static void removeResourceId(Call call) {
            resourceIds.remove(call);
        }

        @Override
        public EventListener create(Call call) {
            String url = call.request().url().toString();
            // A new random id per call, so two concurrent calls to the same URL get distinct ids
            // and distinct map entries.
            String resourceId = UUID.randomUUID().toString();
            resourceIds.put(call, resourceId);
            Logger2.info(getTag(), "Factory.create called for URL: " + url + ", generated resourceId: " + resourceId);

            EventListener callListener = this.listener;
            if (delegateFactory != null) {
                callListener = delegateFactory.create(call);
                this.listener = callListener;
            }

            // For ignored URLs the id is removed again and only the bare delegate is returned, so
            // no timings are reported for them.
            if (urlHandler != null && urlHandler.isIgnored(url)) {
                resourceIds.remove(call);

                return callListener;
            }
            Logger2.info(getTag(), "Creating new ResourceEventListener for " + url);

            // The new listener wraps the delegate, so both receive every event of the call.
            return new ResourceEventListener(resourceId, captureRequestPort, callListener);
        }
    }

}
