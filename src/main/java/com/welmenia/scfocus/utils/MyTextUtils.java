/*
 * Text checks: a blank-or-"null" test, and an email test run on the trimmed text.
 */
package com.welmenia.scfocus.utils;

import java.util.regex.Pattern;

public class MyTextUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * Null, empty, only blanks, or the text "null".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0 || "null".equalsIgnoreCase(text.toString().trim());
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
