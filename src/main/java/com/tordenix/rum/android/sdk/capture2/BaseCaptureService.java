package com.tordenix.rum.android.sdk.capture2;

import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.protocol.ApiResponse;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.service.CaptureService;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.core.capture.CaptureState;
import com.tordenix.rum.core.capture.ICapturePipeline;

import java.util.List;

// Base class for capture services
public abstract class BaseCaptureService implements CaptureService, ICapturePipeline.PipelineStateListener {
    public static final String BASE_TAG = "BaseCaptureService";
    public final RumConfig config;
    public final TracingManager spanUtils;
    public ICapturePipeline<?> pipeline;
    public CaptureState state;

    public BaseCaptureService(RumConfig config, TracingManager spanUtils) {
        this(config, spanUtils, new CapturePipeline<>(config, spanUtils));
    }

    public BaseCaptureService(RumConfig config, TracingManager spanUtils, ICapturePipeline<?> pipeline) {
        this.config = config;
        this.spanUtils = spanUtils;
        // Starts uninstalled so that the first install() call gets past the state check.
        this.state = CaptureState.UNINSTALLED;
        setPipeline(pipeline);
    }

    @Override
    public void install(CaptureSetting setting) {
        String name = getName();
        Logger2.d(BASE_TAG, "start install: " + name);

        // Validate state
        if (state != CaptureState.UNINSTALLED) {
            return;
        }

        // With a null or invalid setting onInstall is skipped and state stays UNINSTALLED,
        // so a later install() call with a valid setting can still proceed.
        if (setting == null) {
            return;
        }

        // Check if capture is disabled
        if (!setting.isValid()) {
            Logger2.d(BASE_TAG, "disabled, stop install " + name);
            return;
        }

        // Update state to installed
        this.state = CaptureState.INSTALLED;

        // Activate pipeline
        if (pipeline != null) {
            // The pipeline is activated before onInstall runs.
            pipeline.activate();
        }

        // Perform installation
        onInstall(setting);
        Logger2.d(BASE_TAG, "end install: " + name);
    }

    @Override
    public void uninstall(CaptureSetting setting) {
        String name = getName();
        Logger2.d(BASE_TAG, "start uninstall: " + name);

        // Validate state
        if (state != CaptureState.INSTALLED) {
            return;
        }

        // Check if pipeline has items
        if (pipeline != null) {
            // Deactivation happens even when uninstall is deferred. With items pending, state
            // stays INSTALLED and onUninstall is left to onPipelineStateChanged when the pipeline
            // reports IDLE.
            pipeline.deactivate();

            // Only uninstall when pipeline has no items
            if (pipeline.hasItems()) {
                return;
            }
        }

        // Perform uninstallation
        onUninstall(setting);
        // State changes only after onUninstall returns, so an exception there leaves it INSTALLED.
        this.state = CaptureState.UNINSTALLED;

        Logger2.d(BASE_TAG, "end uninstall: " + name);

    }


    @Override
    public boolean isInstalled() {
        return state == CaptureState.INSTALLED;
    }

    @Override
    public boolean isUninstalled() {
        return state == CaptureState.UNINSTALLED;
    }

    @Override
    public boolean isEnabled() {
        return (state == CaptureState.INSTALLED) &&
                config.enabled;
    }


    /**
     * Forwards the disable request to the pipeline
     */
    @Override
    public void disable(CaptureSetting setting) {
        // Without a pipeline the request is dropped.
        if (pipeline == null) {
            return;
        }

        pipeline.onError(setting);
    }

    @Override
    public <T> void setPipeline(ICapturePipeline<T> pipeline) {
        // A null argument keeps the current pipeline. Registering as a listener is what delivers
        // the IDLE signal.
        if (pipeline == null) {
            return;
        }

        this.pipeline = pipeline;
        pipeline.addListener(this);
    }

    // Completes a deferred uninstall once the pipeline becomes idle
    @Override
    public void onPipelineStateChanged(ICapturePipeline.PipelineState state) {
        if (ICapturePipeline.PipelineState.IDLE != state) {
            return;
        }

        // Installed and enabled in config with the pipeline still active means no uninstall is
        // pending, so there is nothing to finish.
        if (isEnabled() && pipeline.isActive()) {
            return;
        }


        String type = getTypeName();
        String name = getName();
        List<CaptureSetting> settings = config.captureSettings.getAll();
        CaptureSetting currentCaptureSetting = null;

        // Matches on type name or service name, ignoring case; the first match wins. With no
        // match, onUninstall is not called.
        for (CaptureSetting setting : settings) {
            if (setting.getName().equalsIgnoreCase(type) || setting.getName().equalsIgnoreCase(name)) {
                currentCaptureSetting = setting;
                break;
            }
        }

        if (currentCaptureSetting != null) {
            onUninstall(currentCaptureSetting);
            this.state = CaptureState.UNINSTALLED;
        }
    }

    @Override
    public String getName() {
        // Subclasses override this. A null name never equals a setting name, so it cannot match in
        // onPipelineStateChanged.
        return null;
    }

    @Override
    public void onResponse(ApiResponse response) {

    }

    @Override
    public String getTypeName() {
        return null;
    }
}
