// Stand-in for LiteAVSDK_Player's com.tencent.liteav.base.Log (not served): writes to android.util.Log.
package com.tencent.liteav.base;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
