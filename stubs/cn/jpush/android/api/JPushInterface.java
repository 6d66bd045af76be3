// Stand-in for JPush (not served): only what this app calls. Push is an outside service: this keeps the device's
// tags and whether push is on, and delivers nothing by itself.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static final Set<String> TAGS = new HashSet<>();
    private static boolean debugMode;
    private static boolean inited;
    private static boolean stopped;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        inited = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void addTags(Context context, int sequence, Set<String> tags) {
        TAGS.addAll(tags);
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> tags) {
        TAGS.removeAll(tags);
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        TAGS.clear();
    }
}
