// Stand-in for the Aliyun player SDK's AliPlayerGlobalSettings (not served): keeps the local-cache settings.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerGlobalSettings {
    private static boolean localCacheEnabled;
    private static long cacheMaxCapacityMB;

    public static void enableLocalCache(boolean enable, Context context) {
        localCacheEnabled = enable;
    }

    public static void setCacheFileClearConfig(long expireMin, long maxCapacityMB, long freeStorageMB) {
        cacheMaxCapacityMB = maxCapacityMB;
    }
}
