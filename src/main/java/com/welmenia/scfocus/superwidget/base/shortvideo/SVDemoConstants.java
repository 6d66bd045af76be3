package com.welmenia.scfocus.superwidget.base.shortvideo;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys of the ext info that a short-video screen puts on a source to tell its layers something.
 */
public class SVDemoConstants {

    /** An empty event: 1 asks the page's layer to take the player back and resume. */
    public static final String KEY_EMPTY_EVENT = "empty_event";
    /** A render mode for this source's player. */
    public static final String KEY_RENDER_MODE = "render_mode";

    public static Map<String, Object> obtainEmptyEvent(int event) {
        Map<String, Object> extInfo = new HashMap<>();
        extInfo.put(KEY_EMPTY_EVENT, event);
        return extInfo;
    }

    /** The empty event of an ext info map; 0 when there is none. */
    public static int getEmptyEvent(Map extInfo) {
        if (extInfo == null) return 0;
        Object event = extInfo.get(KEY_EMPTY_EVENT);
        return event instanceof Integer ? (Integer) event : 0;
    }
}
