/*
 * Single-method callback whose toDetail takes no arguments and returns nothing.
 */
package com.welmenia.scfocus.superwidget.base.chooseepisode;

public interface DetailCallback {
    public void toDetail();
}
