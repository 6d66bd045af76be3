/*
 * Holds event numbers passed to LayerEvent listeners, of which SHOW_LOADING is one.
 */
package com.welmenia.scfocus.superwidget.base.shortvideo;

public interface LayerEventConstants {
    int SHOW_LOADING = 1;
}
