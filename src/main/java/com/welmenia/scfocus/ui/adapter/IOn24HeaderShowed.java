/*
 * Receives the view shown for the first 24-hour header.
 */
package com.welmenia.scfocus.ui.adapter;

import android.view.View;

public interface IOn24HeaderShowed {
    public void on24HeaderShowd(View v);
}
