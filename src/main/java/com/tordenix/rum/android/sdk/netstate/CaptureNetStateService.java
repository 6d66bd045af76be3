/*
 * Capture service that keeps the shared network snapshot current by registering the NetworkMonitor
 * singleton with the system ConnectivityManager. The constructor resolves the context, the monitor
 * and the manager. Creating the monitor already collects and stores a first snapshot. onInstall
 * registers the monitor for Wi-Fi and cellular networks, and onUninstall unregisters it, so
 * uninstall expects an earlier install. Both names it reports are "statechange", and
 * ApiResponse.findMonitorConfig uses them to pair it with a server setting.
 */
package com.tordenix.rum.android.sdk.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.android.sdk.log.Logger2;

/**
 * 监听网络状态变化
 *
 */
public class CaptureNetStateService extends BaseCaptureService {

    public static CaptureNetStateService create(RumConfig config, TracingManager traceManager) {
        return new CaptureNetStateService(config, traceManager);
    }

    public static final String TAG = "CaptureNetStateService";

    public final Context context;
    public final NetworkMonitor networkCallback;
    public final ConnectivityManager connectivityManager;
    /**
     * Both helpers read from the config's Context. The manager stays null if the system service is
     * missing.
     */
    public CaptureNetStateService(RumConfig config, TracingManager traceManager) {
        super(config, traceManager);
        this.context = config.getContext();
        this.networkCallback = NetworkMonitor.getInstance(context);
        this.connectivityManager = NetworkMonitor.getConnectivityManager(context);
    }

    @Override
    public void onUninstall(CaptureSetting setting) {
        Logger2.d(TAG, "start uninstall");
        connectivityManager.unregisterNetworkCallback(networkCallback);
        Logger2.d(TAG, "end uninstall");
    }

    @Override
    public void onInstall(CaptureSetting setting) {
        Logger2.d(TAG, "start install");
        // getInstance returns the cached singleton, normally the same monitor held in the field,
        // so the callback registered here is the one onUninstall removes.
        NetworkMonitor networkCallback = NetworkMonitor.getInstance(context);
        if (connectivityManager != null) {
            // A request with several transport types matches a network that has any of them, so
            // callbacks arrive for Wi-Fi and cellular networks but not for Ethernet-only ones.
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build();
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
        Logger2.d(TAG, "end install");
    }

    @Override
    public String getName() {
        return "statechange";
    }

    @Override
    public String getTypeName() {
        return "statechange";
    }
}
