/*
 * init registers one instance for the process. onActivityResumed reports foreground at once when
 * the app was in the background. onActivityPaused schedules a check on the main looper after
 * CHECK_DELAY, and the check reports background only if no resume came in between. The foreground
 * and paused flags are shared by the callbacks and that delayed check. The other lifecycle
 * callbacks are left empty.
 */
package com.welmenia.scfocus.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks whether any activity of the app is resumed and tells the listeners when the app goes to
 * the background (no activity resumed for a short while) or comes back to the foreground.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onForeground();

        void onBackground();
    }

    /**
     * A pause followed by a resume within this delay (switching activities) is not a background.
     */
    private static final long CHECK_DELAY = 500;

    /**
     * Created once by init; get creates it lazily from the application context when init was never
     * called.
     */
    private static ForegroundCallbacks instance;

    private boolean foreground = false;
    private boolean paused = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A copy-on-write list lets a listener add or remove itself during a callback without
     * disturbing the loop.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Runnable check;

    public static ForegroundCallbacks init(Application application) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ForegroundCallbacks get(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            if (appContext instanceof Application) {
                return init((Application) appContext);
            }
            // Thrown only when the context's application context is not an Application.
            throw new IllegalStateException("ForegroundCallbacks is not initialised");
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Only the first resume after start or after a background fires onForeground; a switch
        // between activities within the delay finds foreground still true and fires nothing.
        boolean wasBackground = !foreground;
        foreground = true;
        // Cancels a pending background check, so a pause followed by a quick resume reports
        // nothing.
        if (check != null) {
            handler.removeCallbacks(check);
        }
        if (wasBackground) {
            for (Listener l : listeners) {
                l.onForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (check != null) {
            handler.removeCallbacks(check);
        }
        // For example, activity A pauses at 0 ms and B resumes at 200 ms, so the check is removed.
        // If nothing resumes by 500 ms, foreground turns false and onBackground fires once.
        handler.postDelayed(check = () -> {
            if (foreground && paused) {
                foreground = false;
                for (Listener l : listeners) {
                    l.onBackground();
                }
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
