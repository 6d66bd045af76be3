/*
 * Callback for a row click, given its adapter, view, position and id.
 */
package com.welmenia.scfocus.ui.adapter;

import android.view.View;

public interface OnRecylerItemClick<T> {
    void onRecylerItemClick(BaseRecylerAbsAdapter<?, T> adapter, View itemView, int position, long id);
}
