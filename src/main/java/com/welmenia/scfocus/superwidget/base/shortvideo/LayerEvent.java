/*
 * Receives a layer event number with a code, as dispatched by LayerMessenger.
 */
package com.welmenia.scfocus.superwidget.base.shortvideo;

public interface LayerEvent {
    void onLayerEvent(int event, int code);
}
