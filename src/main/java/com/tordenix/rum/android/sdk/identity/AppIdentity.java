package com.tordenix.rum.android.sdk.identity;

import android.content.Context;

import com.tordenix.rum.android.sdk.device.AlrDeviceInfo;

/**
 * How the app names itself in trace headers: the service is the package, the instance the device.
 */
public final class AppIdentity {
    public static String getServiceName(Context context) {
        return context.getPackageName();
    }

    public static String getInstanceName(Context context) {
        return AlrDeviceInfo.get(context).getDeviceInfo().getDeviceId();
    }
}
