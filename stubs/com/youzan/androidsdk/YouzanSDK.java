// Stand-in for the Youzan store SDK (an outside service, not served): only the members this app calls.
package com.youzan.androidsdk;

import android.content.Context;

public final class YouzanSDK {
    private YouzanSDK() {
    }

    /** No store session is ever opened here, so there is nothing to end. */
    public static void userLogout(Context context) {
    }
}
