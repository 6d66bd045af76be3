/*
 * Turns clicks and touches on views into "action" events recorded through TracingManager. The
 * static track entry point can be called from any listener but does nothing until onInstall stores
 * this service in the shared instance field, and it stops again once onUninstall clears that
 * field. Each event names its target through actionName's fallback chain and records the view's
 * full class name.
 */
package com.tordenix.rum.capture.action;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.time.ClockSync;
import com.tordenix.rum.android.sdk.tracing.TracingManager;

import java.util.HashMap;
import java.util.Map;

/**
 * User actions on views (clicks, touches) become "action" events while the service is installed.
 */
public class CaptureActionService extends BaseCaptureService {
    /**
     * Volatile, so a track call on any thread sees install and uninstall promptly; null means
     * action capture is off.
     */
    public static volatile CaptureActionService instance;

    public CaptureActionService(RumConfig config, TracingManager spanUtils) {
        super(config, spanUtils);
    }

    public static CaptureActionService create(RumConfig config, TracingManager spanUtils) {
        return new CaptureActionService(config, spanUtils);
    }

    /**
     * type is "click" or "touch"; source is the class whose listener handled it, when known.
     */
    public static void track(Class<?> source, View view, String type) {
        // A null view also drops the event, because both the action name and the target class come
        // from the view.
        if (instance == null || view == null) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("event_type", "action");
        attributes.put("timestamp", ClockSync.currentMillis());
        attributes.put("action.type", type);
        attributes.put("action.name", actionName(view));
        attributes.put("action.target_name", view.getClass().getName());
        attributes.put("action.is_custom", false);
        if (source != null) {
            attributes.put("action.method_info", source.getName());
        }
        // The event goes to TracingManager's static recorder rather than through this instance, so
        // only the instance check above gates it.
        TracingManager.recordEvent("action", attributes);
    }

    /**
     * The view's text, else its content description, else its id name, else its class.
     */
    public static String actionName(View view) {
        // Example: a button labelled "Pay" yields "Pay"; a TextView with empty text falls through
        // to the content description.
        if (view instanceof TextView && ((TextView) view).getText() != null && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        // A non-null but empty content description is still returned, which gives an empty name.
        if (view.getContentDescription() != null) {
            return view.getContentDescription().toString();
        }
        // An id created in code rather than in resources makes getResourceEntryName throw
        // NotFoundException, and that case falls through to the simple class name.
        if (view.getId() != View.NO_ID) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return view.getClass().getSimpleName();
    }

    @Override
    public void onInstall(CaptureSetting setting) {
        instance = this;
    }

    @Override
    public void onUninstall(CaptureSetting setting) {
        instance = null;
    }

    @Override
    public String getName() {
        return "action";
    }

    @Override
    public String getTypeName() {
        return "action";
    }
}
