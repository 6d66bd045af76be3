/*
 * Holds one custom permission name as a string constant.
 */
package com.welmenia.scfocus;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.welmenia.scfocus.permission.JPUSH_MESSAGE";
    }
}
