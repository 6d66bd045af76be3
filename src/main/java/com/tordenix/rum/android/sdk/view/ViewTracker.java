package com.tordenix.rum.android.sdk.view;

import java.util.UUID;

/**
 * The view (screen) the user is on; every event carries its id and name.
 */
public final class ViewTracker {
    public static volatile String viewId;
    public static volatile String viewName;

    /**
     * A new view id for each view entered.
     */
    public static void enter(String name) {
        viewId = UUID.randomUUID().toString();
        viewName = name;
    }

    public static String getViewId() {
        return viewId;
    }

    public static String getViewName() {
        return viewName;
    }
}
