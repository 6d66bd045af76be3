/*
 * Single-method callback with no arguments, invoked for a player back action.
 */
package com.welmenia.ijkplayLib.listener;

public interface OnPlayerBackListener {
    public void onPlayerBack();
}
