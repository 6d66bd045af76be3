// Stand-in for MobTools' ResHelper (not served, comes with the ShareSDK): finds a string resource by name in the app.
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {
    /** The id of the app's string resource with this name, or 0. */
    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
