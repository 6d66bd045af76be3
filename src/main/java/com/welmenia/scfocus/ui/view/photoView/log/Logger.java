/*
 * Logging contract with five levels (info, debug, error, warn, verbose). Each level takes a tag
 * and message, with an overload that also takes a Throwable, and returns an int.
 */
package com.welmenia.scfocus.ui.view.photoView.log;

public interface Logger {
    int i(String tag, String msg);

    int d(String tag, String msg);

    int e(String tag, String msg);

    int w(String tag, String msg);

    int v(String tag, String msg);

    int i(String tag, String msg, Throwable tr);

    int d(String tag, String msg, Throwable tr);

    int e(String tag, String msg, Throwable tr);

    int w(String tag, String msg, Throwable tr);

    int v(String tag, String msg, Throwable tr);
}
