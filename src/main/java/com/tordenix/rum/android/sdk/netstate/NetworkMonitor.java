/*
 * Network callback that turns the device's active connection into a NetworkData snapshot and
 * publishes it through NetworkDataStore. One instance is shared through getInstance. Creating it
 * takes a first snapshot, and once it is registered with ConnectivityManager, each onAvailable,
 * onCapabilitiesChanged or onLost call takes a fresh one. Every snapshot reads the currently
 * active network, not the network passed to the callback. The latest snapshot is also kept in the
 * static lastNetworkData.
 */
package com.tordenix.rum.android.sdk.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSON;
import com.tordenix.rum.android.sdk.network.NetworkDataStore;
import com.tordenix.rum.android.sdk.util.PermissionChecker;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.core.model.network.NetworkData;

public class NetworkMonitor extends ConnectivityManager.NetworkCallback {

    public static final String TAG = "NetworkMonitor";
    /**
     * Latest snapshot, overwritten by the constructor and every callback. It is null when the last
     * collection found no manager, no permission or no active network.
     */
    public static NetworkData lastNetworkData;
    public static volatile NetworkMonitor instance;
    public final Context context;

    /**
     * Collects at once so NetworkDataStore holds a value before any callback arrives.
     */
    public NetworkMonitor(Context context) {
        this.context = context;
        lastNetworkData = collectNetworkData();
        NetworkDataStore.setNetworkData(lastNetworkData);
    }

    /**
     * Lazy, synchronized singleton: the Context from the first call is kept, and contexts passed
     * later are ignored.
     */
    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    /**
     * Builds the snapshot in stages. The legacy NetworkInfo type gives a coarse label, mobile
     * links on API 23 and up are refined by the telephony radio type, and the subtype name is
     * added last. Example: an EDGE link on API 29 is first set to "4g" by the switch, then
     * getDataNetworkType returns EDGE, which maps to "2g".
     */
    public NetworkData collectNetworkData() {



        NetworkData networkData = new NetworkData();

        ConnectivityManager connectivityManager = getConnectivityManager(context);
        if (connectivityManager == null) {
            Logger2.e(TAG, "ConnectivityManager is null and cannot check network status");
            return null;
        }

        // Checked before getActiveNetworkInfo, which needs this permission.
        if (!PermissionChecker.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE"))

        {
            Logger2.e(TAG, "No permission (ACCESS_NETWORK_STATE) to check network status.");
            return null;
        }

        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (null == networkInfo) {
                Logger2.e(TAG, "Network is null and cannot check network status");
                return null;
            }

            int networkType = networkInfo.getType();
            // Types other than Wi-Fi, mobile and Ethernet leave the connection type unset. The
            // mobile label "4g" is only a starting value.
            switch (networkType) {
                case ConnectivityManager.TYPE_WIFI: {
                    networkData.setConnectionType("wifi");
                }
                break;
                case ConnectivityManager.TYPE_MOBILE: {
                    networkData.setConnectionType("4g");
                }
                break;
                case ConnectivityManager.TYPE_ETHERNET: {
                    networkData.setConnectionType("ethernetid");
                    break;
                }
            }

            // API 29 and later read getDataNetworkType, and API 23 to 28 read getNetworkType.
            // Below API 23 the "4g" from the switch stays. Refinement also requires a cellular
            // transport on the active network and a TelephonyManager.
            if ((ConnectivityManager.TYPE_MOBILE == networkType) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                Network network = connectivityManager.getActiveNetwork();
                if (null != network) {
                    NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
                    if (null != nc && nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        if (null != tm) {
                            networkData.setConnectionType(getNetworkTypeName(tm.getDataNetworkType()));
                        }
                    }
                }
            } else if ((ConnectivityManager.TYPE_MOBILE == networkType) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                if (null != network) {
                    NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
                    if (null != nc && nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        if (null != tm) {
                            networkData.setConnectionType(getNetworkTypeName(tm.getNetworkType()));
                        }
                    }
                }
            }
            networkData.setConnectionSubtype(networkInfo.getSubtypeName());
        } catch (Throwable t) {
            // On failure the partly filled snapshot is still returned, not null.
            Logger2.e(TAG, "Failed get network info, %s", t.getMessage());
        }

        return networkData;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        // Recollects from the active network, republishes the snapshot and logs it as JSON. The
        // other two callbacks do the same.
        lastNetworkData = collectNetworkData();
        NetworkDataStore.setNetworkData(lastNetworkData);
        Logger2.info(TAG, "network onAvailable: " + JSON.toJSONString(lastNetworkData));
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        lastNetworkData = collectNetworkData();
        NetworkDataStore.setNetworkData(lastNetworkData);
        Logger2.info(TAG, "network onCapabilitiesChanged: " + JSON.toJSONString(lastNetworkData));
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        // After a loss, the active network may be a different one or none at all. With none, null
        // is stored.
        lastNetworkData = collectNetworkData();
        NetworkDataStore.setNetworkData(lastNetworkData);
        Logger2.info(TAG, "network onLost: " + JSON.toJSONString(lastNetworkData));
    }

    /**
     * 转换成字符串
     */
    public String toConnectionType(int type) {
        return getNetworkTypeName(type);
    }

    /**
     * Logs but still returns null when the service is missing, so callers check for null.
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            Logger2.e(TAG, "ConnectivityManager is null and cannot check network status");
        }

        return manager;
    }

    /**
     * Maps a TelephonyManager radio type to a label: GPRS and EDGE give "2g", HSDPA, HSUPA, HSPA
     * and HSPAP give "3g other", and NR gives "5g". LTE, UNKNOWN and every other value give "4g".
     * Example: NETWORK_TYPE_HSUPA gives "3g other", while NETWORK_TYPE_UMTS falls to default and
     * gives "4g".
     */
    public final String getNetworkTypeName(int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "3g other";
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "3g other";
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "3g other";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g other";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return "4g";
            default:
                if (type == TelephonyManager.NETWORK_TYPE_NR) {
                    return "5g";
                }
                return "4g";
        }
    }
}
