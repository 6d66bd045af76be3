/*
 * Builds the "clock" capture as an anonymous BaseCaptureService. Installing it registers one
 * receiver for the time-changed and time-zone-changed broadcasts on the config's context, and
 * uninstalling it unregisters that same receiver.
 */
package com.tordenix.rum.android.sdk.factory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.ConfigManager;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.service.CaptureService;
import com.tordenix.rum.android.sdk.tracing.TracingManager;

/**
 * Makes the clock capture: when the device's time or time zone is changed, the config is fetched
 * again, which syncs ClockSync with the server's time.
 */
public final class CaptureFactory {
    public static CaptureService create(RumConfig config, TracingManager tracingManager) {
        return new BaseCaptureService(config, tracingManager) {
            // Kept in a field so that onUninstall unregisters the very instance that onInstall
            // registered.
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    ConfigManager.getInstance().refresh();
                }
            };

            @Override
            public void onInstall(CaptureSetting setting) {
                IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
                filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
                // A single filter carries both actions, so either change triggers the same
                // refresh.
                config.getContext().registerReceiver(receiver, filter);
            }

            @Override
            public void onUninstall(CaptureSetting setting) {
                // Must follow onInstall: Android throws IllegalArgumentException when it is asked
                // to unregister a receiver that is not registered.
                config.getContext().unregisterReceiver(receiver);
            }

            @Override
            public String getName() {
                // The name and the type name are both "clock", so a setting named "clock" matches
                // this service either way.
                return "clock";
            }

            @Override
            public String getTypeName() {
                return "clock";
            }
        };
    }
}
