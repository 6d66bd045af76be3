/*
 * Shows a warning toast when the active network is cellular without Wi-Fi. A flag in
 * ConstantHolder records that the warning was shown, so later calls return early.
 */
package com.welmenia.scfocus.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.welmenia.scfocus.application.ConstantHolder;

public class NetUtil {

    /**
     * When playing on mobile data (not Wi-Fi), tells the user once per process.
     */
    public static void toast4GTip(Context context) {
        // Once the flag is set, this returns before any system lookup.
        if (context == null || ConstantHolder.getInstance().isShowNoWifi()) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                && !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            // The flag is set only on the cellular path, so a Wi-Fi check leaves it unset and a
            // later cellular check can still warn.
            ConstantHolder.getInstance().setShowNoWifi(true);
            ToastUtils.showShort("当前为非WiFi环境，请注意流量消耗");
        }
    }
}
