/*
 * Callback for a click on a view inside a list row, with its position.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.view.View;

public interface OnItemInternalClick {
    void onItemInternalClick(View view, View v, int position);
}
