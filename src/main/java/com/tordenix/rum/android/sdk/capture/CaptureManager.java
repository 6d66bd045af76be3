/*
 * Keeps a name-keyed registry of capture services and drives their lifecycle from server
 * configuration. install registers the built-in services and then, if the config is enabled,
 * installs each one that has a matching setting. registerServices adds more services later and
 * runs the same install pass without the defaults. As a ResponseListener, onResponse installs,
 * updates or switches off each registered service from a new ApiResponse, and uninstall switches
 * all of them off. The last manager constructed is published through a static instance.
 */
package com.tordenix.rum.android.sdk.capture;

import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.custom.CustomCrashCapture;
import com.tordenix.rum.android.sdk.custom.CustomEventCapture;
import com.tordenix.rum.android.sdk.custom.CustomLogCapture;
import com.tordenix.rum.android.sdk.factory.CaptureFactory;
import com.tordenix.rum.android.sdk.fragmentcapture.CaptureFragmentService;
import com.tordenix.rum.android.sdk.h5.WebViewCaptureService;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.config.ConfigManager;
import com.tordenix.rum.android.sdk.netstate.CaptureNetStateService;
import com.tordenix.rum.android.sdk.network.NetworkCaptureService;
import com.tordenix.rum.android.sdk.okhttp.OkHttp3CaptureService;
import com.tordenix.rum.android.sdk.protocol.ApiResponse;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.protocol.ResponseListener;
import com.tordenix.rum.android.sdk.screen.ScreenCaptureService;
import com.tordenix.rum.android.sdk.service.CaptureService;
import com.tordenix.rum.android.sdk.startup.StartupCaptureService;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.android.sdk.view.ViewCaptureService;
import com.tordenix.rum.capture.action.CaptureActionService;
import com.tordenix.rum.capture.anr.CaptureANRService;
import com.tordenix.rum.capture.nativecrash.CaptureNativeCrashService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CaptureManager implements ResponseListener {
    public static final String TAG = "CaptureManager";
    /**
     * Volatile, so a manager assigned on one thread is seen by getInstance on others; it is null
     * until the first constructor runs.
     */
    public static volatile CaptureManager INSTANCE;
    public final RumConfig config;
    public final TracingManager environment;
    /**
     * Keyed by each service's getName. It is a concurrent map, so services can be added while a
     * pass iterates it, but iteration follows hash order, not registration order.
     */
    public final Map<String, CaptureService> captureServices;
    public ConfigManager listener;

    public CaptureManager(RumConfig config, TracingManager environment) {
        this.config = config;
        this.environment = environment;
        this.captureServices = new ConcurrentHashMap<String, CaptureService>();

        // Publishing in the constructor means a second manager replaces the first for every
        // getInstance caller.
        INSTANCE = this;
    }

    public static CaptureManager getInstance() {
        return INSTANCE;
    }

    /**
     * With install true the defaults are registered first; with false only the install pass runs
     * over what is already registered.
     */
    public final void installServices(ApiResponse configuration, boolean install) {
        Logger2.debug(TAG, "start install all capture services");
        if (configuration == null) {
            return;
        }
        configuration.getMonitorConfigs();
        if (install) {
            installDefaultServices(configuration);
        }
        // Defaults are registered before this check, so a disabled config still leaves them in the
        // map; only the install pass is skipped.
        if (!config.isEnabled()) {
            Logger2.debug(TAG, "config disable,  stop install");
            return;
        }

        for (Map.Entry<String, CaptureService> entry : captureServices.entrySet()) {
            CaptureService captureService = entry.getValue();
            // Settings come from config.apiResponse rather than from the configuration argument,
            // and install is not called for a service without a matching setting.
            CaptureSetting setting = config.apiResponse.findMonitorConfig(captureService);
            if (setting == null) {
                continue;
            }
            captureService.install(setting);
        }
    }

    /**
     * Unlike registerService, putAll replaces an existing service of the same name and does not
     * start an install pass.
     */
    public void addServices(Map<String, CaptureService> captureServices) {
        this.captureServices.putAll(captureServices);
    }

    public void install() {
        installServices(config.apiResponse, true);
    }

    public void uninstall() {
        Logger2.debug(TAG, "CaptureManager uninstall all capture services");
        for (Map.Entry<String, CaptureService> entry : captureServices.entrySet()) {
            CaptureService captureService = entry.getValue();
            // A setting with code 0 is the same form onResponse sends to a service that has no
            // setting or is not enabled.
            CaptureSetting setting = new CaptureSetting();
            setting.code = 0;
            captureService.onConfig(setting);
        }
    }

    /**
     * The configuration argument is not read, and each factory gets the shared config and
     * environment. Because registerService keeps the first entry per name, a second call, or a
     * call after addServices with a clashing name, leaves existing services in place.
     */
    public final void installDefaultServices(ApiResponse configuration) {
        registerService(new CaptureNativeCrashService(config, environment));

        registerService(CaptureFactory.create(config, environment));
        registerService(new CaptureFragmentService(config, environment));
        registerService(new ViewCaptureService(config, environment));
        registerService(CaptureANRService.create(config, environment));
        registerService(new NetworkCaptureService(config, environment));
        registerService(CustomEventCapture.create(config, environment));
        registerService(CustomLogCapture.create(config, environment));
        registerService(CustomCrashCapture.create(config, environment));
        registerService(new CaptureNetStateService(config, environment));
        registerService(CaptureActionService.create(config, environment));
        registerService(StartupCaptureService.create(config, environment));
        registerService(OkHttp3CaptureService.create(config, environment));

        registerService(ScreenCaptureService.create(config, environment));

        registerService(WebViewCaptureService.create(config, environment));
    }

    public void registerServices(Map<String, CaptureService> captureServices) {
        this.captureServices.putAll(captureServices);

        // This pass registers no defaults, and it does not check isInstalled, so install is called
        // for every registered service that has a setting, including ones installed earlier.
        installServices(config.apiResponse, false);
    }

    public final void registerService(CaptureService service) {
        // A null from a factory is skipped; a duplicate name is ignored and the first service
        // keeps its slot.
        if (service == null) {
            return;
        }
        String name = service.getName();
        if (captureServices.containsKey(name)) {
            return;
        }
        captureServices.put(name, service);
    }

    @Override
    public void onResponse(ApiResponse config) {
        // The field this.config is checked here, while the parameter named config is the new
        // response; when the field is disabled, every service is switched off whatever the
        // response says.
        if (!this.config.isEnabled()) {
            Logger2.debug(TAG, "CaptureManager onConfigChanged disable");

            uninstall();
            return;
        }
        if (config == null) {
            return;
        }
        // A null or empty monitor list is treated like a disable and switches every service off.
        if (config.getMonitorConfigs() == null ||
                config.getMonitorConfigs().isEmpty()) {
            Logger2.debug(TAG, "CaptureManager onConfigChanged disable");
            uninstall();
        } else {

            // Each service is installed, updated or switched off according to its own setting
            for (Map.Entry<String, CaptureService> entry : captureServices.entrySet()) {
                CaptureService captureService = entry.getValue();

                CaptureSetting setting = config.findMonitorConfig(captureService);
                // A service runs only when its setting exists, isValid holds and the response's
                // model flag is on; for example, a valid setting with isModelEnabled false still
                // goes to onConfig.
                boolean enable = false;

                if (setting == null) {
                    setting = new CaptureSetting();
                    setting.code = 0;
                } else {
                    if (setting.isValid() && config.isModelEnabled()) {
                        enable = true;
                    }
                }
                Logger2.debug(TAG, "CaptureManager onConfigChanged  ：" + enable + ", " + entry.getKey());
                if (!enable) {
                    captureService.onConfig(setting);
                    continue;
                }
                // Enabled services get install the first time and update with each later setting.
                if (!captureService.isInstalled()) {
                    captureService.install(setting);
                } else {
                    captureService.update(setting);
                }
            }
        }
    }

    /**
     * Left empty; the manager acts only on whole responses.
     */
    @Override
    public void onConfig(CaptureSetting setting) {
    }
}
