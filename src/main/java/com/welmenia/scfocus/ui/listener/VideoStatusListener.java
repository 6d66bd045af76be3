/*
 * Callbacks for a change starting at an index, for weekNet, and for a change that succeeded with a
 * URL.
 */
package com.welmenia.scfocus.ui.listener;

public interface VideoStatusListener {
    void startChange(int position);

    void weekNet();

    void changeSuccess(String url);
}
