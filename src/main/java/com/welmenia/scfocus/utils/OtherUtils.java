/*
 * Closes any number of streams, skipping nulls; each close is attempted even if an earlier one
 * threw IOException.
 */
package com.welmenia.scfocus.utils;

import java.io.Closeable;
import java.io.IOException;

public class OtherUtils {

    /**
     * Closes each stream that is not null, ignoring failures.
     */
    public static void close(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    // Only IOException is caught and printed; a runtime exception from close would
                    // leave the loop.
                    e.printStackTrace();
                }
            }
        }
    }
}
