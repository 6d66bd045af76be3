package com.welmenia.scfocus.player;

import android.content.Context;

/**
 * Sets up the video SDK once for the whole app, with the application context.
 */
public class TXCSDKService {

    private static Context sAppContext;

    private TXCSDKService() {
    }

    public static synchronized void init(Context context) {
        if (sAppContext != null) return;
        sAppContext = context.getApplicationContext();
    }
}
