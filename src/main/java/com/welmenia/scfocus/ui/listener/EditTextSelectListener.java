/*
 * Callback receiving the new selection start and end offsets.
 */
package com.welmenia.scfocus.ui.listener;

public interface EditTextSelectListener {

    void onSelectionChanged(int selStart, int selEnd);
}
