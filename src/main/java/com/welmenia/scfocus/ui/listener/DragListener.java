/*
 * Callbacks reporting a drag's start or end and a delete state.
 */
package com.welmenia.scfocus.ui.listener;

public interface DragListener {
    void dragState(boolean isStart);

    void deleteState(boolean isDelete);
}
