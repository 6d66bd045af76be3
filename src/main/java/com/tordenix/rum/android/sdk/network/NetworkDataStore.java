package com.tordenix.rum.android.sdk.network;

import com.tordenix.rum.core.model.network.NetworkData;

/**
 * The latest network state and the device id the server assigned.
 */
public final class NetworkDataStore {
    public static volatile NetworkData networkData;
    public static volatile String deviceId;

    public static void setNetworkData(NetworkData data) {
        networkData = data;
    }

    public static NetworkData getNetworkData() {
        return networkData;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }
}
