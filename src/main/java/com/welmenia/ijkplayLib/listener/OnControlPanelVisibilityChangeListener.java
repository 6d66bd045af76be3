/*
 * Single-method callback that reports a visibility change through its isShowing flag.
 */
package com.welmenia.ijkplayLib.listener;

public interface OnControlPanelVisibilityChangeListener {
    public void change(boolean isShowing);
}
