/*
 * A capture service that, once installed, watches activity creation on the Application and
 * attaches a fragment lifecycle callbacks object to each FragmentActivity's support fragment
 * manager. Every fragment type is reached by reflection: the androidx classes are tried first, and
 * the older support-library classes are tried when any androidx lookup or call throws. onInstall
 * and onUninstall register and unregister the activity callbacks; only onActivityCreated does any
 * work.
 */
package com.tordenix.rum.android.sdk.fragmentcapture;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tordenix.rum.android.sdk.capture2.BaseCaptureService;
import com.tordenix.rum.android.sdk.config.RumConfig;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.protocol.CaptureSetting;
import com.tordenix.rum.android.sdk.tracing.TracingManager;
import com.tordenix.rum.android.sdk.util.Preconditions;

import java.lang.reflect.InvocationTargetException;

public class CaptureFragmentService extends BaseCaptureService implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "CaptureFragmentService";

    public final Application application;

    public static CaptureFragmentService instance;

    public CaptureFragmentService(RumConfig host, TracingManager requester) {
        super(host, requester);
        // The cast runs before the null check, so the host context must itself be the Application.
        this.application = Preconditions.requireNonNull((Application)host.getContext(), "Application is required");
    }

    public static CaptureFragmentService create(RumConfig host, TracingManager requester) {
        return new CaptureFragmentService(host, requester);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Logger2.debug(TAG, "ActivityLifecycleIntegration onActivityCreated fragment");
        try {
            Class<?> fragmentActivityClass = Class.forName("androidx.fragment.app.FragmentActivity");

            // If androidx is present but the activity is not an androidx FragmentActivity, nothing
            // is registered and the support path is not tried.
            if(fragmentActivityClass.isInstance(activity)) {
                Logger2.debug(TAG, "ActivityLifecycleIntegration add androidx. start");

                // androidx fragment
                Object fragmentActivity = fragmentActivityClass.cast(activity);
                Object fragmentManager = fragmentActivityClass.getMethod("getSupportFragmentManager").invoke(fragmentActivity);

                // make sure the androidx Fragment class is present
                Class<?> fragmentClass = Class.forName("androidx.fragment.app.Fragment");

                // androidx fragment lifecycle callbacks
                Object RumFragmentAndroidxLifecycleCallbacks = Class.forName("com.tordenix.rum.android.sdk.k.b").newInstance();
                // A new callbacks instance is created reflectively for each activity. The second
                // argument, true, makes the fragment manager report child fragments as well as
                // top-level ones.
                Object result = fragmentManager.getClass()
                        .getMethod("registerFragmentLifecycleCallbacks",
                                Class.forName("androidx.fragment.app.FragmentManager$FragmentLifecycleCallbacks"),
                                boolean.class)
                        .invoke(fragmentManager, RumFragmentAndroidxLifecycleCallbacks, true);
                Logger2.debug(TAG, "ActivityLifecycleIntegration add androidx. end");
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | InstantiationException e) {
            // Reached when any androidx step throws, including a missing class; the same
            // registration is then attempted with the support-library types.
            try {
                Class<?> fragmentActivityClass = Class.forName("android.support.v4.app.FragmentActivity");
                if(fragmentActivityClass.isInstance(activity)) {
                    Logger2.debug(TAG, "ActivityLifecycleIntegration add android support. start");

                    Object fragmentActivity = fragmentActivityClass.cast(activity);
                    Object fragmentManager = fragmentActivityClass.getMethod("getSupportFragmentManager").invoke(fragmentActivity);

                    Object RumFragmentSupportLifecycleCallbacks = Class.forName("com.tordenix.rum.android.sdk.l.b").newInstance();
                    Object result = fragmentManager.getClass()
                            .getMethod("registerFragmentLifecycleCallbacks",
                                    Class.forName("android.support.v4.app.FragmentManager$FragmentLifecycleCallbacks"),
                                    boolean.class)
                            .invoke(fragmentManager, RumFragmentSupportLifecycleCallbacks, true);
                    Logger2.debug(TAG, "ActivityLifecycleIntegration add android support. end");
                }
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                    | InvocationTargetException | InstantiationException ex) {
                // When neither library works, the error is only logged and activity creation goes
                // on.
                Logger2.error(TAG, "onActivityCreated error: %s", ex.getMessage());
            }
        }

    }

    /**
     * The remaining lifecycle callbacks exist only to satisfy the interface and do nothing.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public String getName() {
        return "fragment";
    }

    @Override
    public String getTypeName() {
        return "view";
    }

    /**
     * Unregistering stops handling of activities created later; callbacks already attached to
     * fragment managers are not removed here.
     */
    @Override
    public void onUninstall(CaptureSetting captureSetting) {
        Logger2.info(TAG, "start uninstall");
        application.unregisterActivityLifecycleCallbacks(this);
        Logger2.info(TAG, "end uninstall");
    }

    /**
     * Only activities created after registration are processed; activities that already exist are
     * not.
     */
    @Override
    public void onInstall(CaptureSetting captureSetting) {
        Logger2.info(TAG, "start install");
        application.registerActivityLifecycleCallbacks(this);
        Logger2.info(TAG, "end install");
    }
}
