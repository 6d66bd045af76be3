package com.welmenia.scfocus.utils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

public class ListUtils {

    /**
     * True when the collection is not null and holds at least one element.
     */
    public static boolean isListValued(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * True when the list cannot scroll further down (its last item is fully shown).
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }
}
