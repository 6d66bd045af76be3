package com.welmenia.scfocus.utils;

import android.view.View;

public interface OnItemInternalClickListener {
    /**
     * Reports a click on a child view within an item, with its position and data.
     */
    void onItemInernalClick(View viewParent, View view, int position, Object object);
}
