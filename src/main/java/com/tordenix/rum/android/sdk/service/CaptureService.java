package com.tordenix.rum.android.sdk.service;

import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.protocol.ResponseListener;
import com.tordenix.rum.core.capture.ICapturePipeline;

/**
 * One kind of capture. A config setting whose name equals the service's name or type name
 * switches it on (install) or off (uninstall).
 */
public interface CaptureService extends ResponseListener {
    String getName();

    String getTypeName();

    void install(CaptureSetting setting);

    void uninstall(CaptureSetting setting);

    void onInstall(CaptureSetting setting);

    void onUninstall(CaptureSetting setting);

    /**
     * A new setting for a service that is already installed.
     */
    default void update(CaptureSetting setting) {
    }

    /**
     * A setting that does not enable this service: it is switched off.
     */
    @Override
    default void onConfig(CaptureSetting setting) {
        uninstall(setting);
    }

    boolean isInstalled();

    boolean isUninstalled();

    boolean isEnabled();

    void disable(CaptureSetting setting);

    <T> void setPipeline(ICapturePipeline<T> pipeline);
}
