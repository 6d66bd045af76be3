package com.welmenia.scfocus.utils;

import java.util.List;

public class ArraysUtils {

    /**
     * The old feeds end their arrays with an empty object: drops such trailing empty items.
     */
    public static void removeLastestEmptyItem(List<? extends IEmptyCheck> list) {
        if (list == null) {
            return;
        }
        while (!list.isEmpty()) {
            IEmptyCheck last = list.get(list.size() - 1);
            if (last == null || last.isEmpty()) {
                list.remove(list.size() - 1);
            } else {
                break;
            }
        }
    }
}
