/*
 * Callback told when a container becomes visible or hidden.
 */
package com.welmenia.scfocus.ui.listener;

public interface FragmentCallback {

    void onContainerVisibilityChanged(boolean visible);
}
