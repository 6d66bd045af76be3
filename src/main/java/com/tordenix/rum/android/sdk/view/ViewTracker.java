package com.tordenix.rum.android.sdk.view;

/**
 * The view (screen) the user is on; every event carries its id and name.
 */
public final class ViewTracker {
    public static volatile String viewId;
    public static volatile String viewName;

    /**
     * The id is the entered view's own (see ViewManager.viewId): a new one each time a view is
     * entered after it was left.
     */
    public static void enter(String name, String id) {
        viewId = id;
        viewName = name;
    }

    public static String getViewId() {
        return viewId;
    }

    public static String getViewName() {
        return viewName;
    }
}
