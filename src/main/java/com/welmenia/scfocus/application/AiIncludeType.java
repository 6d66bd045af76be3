/*
 * Four int codes, 0 to 3, graded from no to possible.
 */
package com.welmenia.scfocus.application;

public class AiIncludeType {
    public static final int NO = 0;
    public static final int HAVE = 1;
    public static final int MAY = 2;
    public static final int POSSIBLE = 3;
}
