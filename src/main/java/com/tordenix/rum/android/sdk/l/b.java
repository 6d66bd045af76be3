/*
 * Reports support-library fragment visits to the shared ViewManager: a resumed fragment enters its
 * view and a paused one leaves it.
 */
package com.tordenix.rum.android.sdk.l;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.tordenix.rum.capture.view.ViewManager;

/**
 * Support-library fragments as views, registered by CaptureFragmentService (loaded by name).
 */
public class b extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        // The key is the class's simple name, so same-named classes in different packages share
        // one view.
        ViewManager.Holder.INSTANCE.enter(f.getClass().getSimpleName());
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        ViewManager.Holder.INSTANCE.leave(f.getClass().getSimpleName());
    }
}
