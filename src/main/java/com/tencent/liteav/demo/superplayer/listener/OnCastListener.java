/*
 * Callbacks to show or hide a cast view and stop casting.
 */
package com.tencent.liteav.demo.superplayer.listener;

public interface OnCastListener {
    void onShowCastView();
    void onHideCastView();
    void onStopCast();
}
