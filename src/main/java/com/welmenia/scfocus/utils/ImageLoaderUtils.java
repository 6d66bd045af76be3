/*
 * Decides whether work tied to a Context may go ahead. It returns false only when the context is
 * an Activity that is finishing or destroyed, or a ContextWrapper whose direct base context is
 * such an Activity. Any other context, including null, gives true.
 */
package com.welmenia.scfocus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {
    public static boolean assertValidRequest(Context context) {
        // The Activity check must come first, because every Activity is also a ContextWrapper and
        // would otherwise be unwrapped one level.
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            if (wrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) wrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }

    private static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        } else if (activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }
        return false;
    }
}
