package com.welmenia.scfocus.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PullRefreshUtil {

    /**
     * The "last updated" label of the pull-to-refresh header, e.g. "03-05 14:20".
     */
    public static String formatDateTime(long time) {
        if (time == 0) {
            return "";
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
