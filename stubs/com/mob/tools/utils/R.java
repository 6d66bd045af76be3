// Stand-in for MobTools' R helper (not served, comes with the ShareSDK): finds a string resource by name in the app.
package com.mob.tools.utils;

import android.content.Context;

public class R {
    public static int getStringRes(Context context, String name) {
        return ResHelper.getStringRes(context, name);
    }
}
