/*
 * Constants shared across the app: two action strings, and in EX two extra-key names plus one
 * integer type code.
 */
package com.welmenia.scfocus.basic;

public class Actions {
    public static final String YuYue_ALERT = "com.welmenia.scfocus.YY_ALERT";
    public static final String YuYue_ALERT_CLICK = "com.welmenia.scfocus.YY_ALERT_CLICK";

    public interface EX {
        String SKIP_TYPE = "ex_skip_type";
        String DATA = "ex_data";

        int TYPE_APPOINTMENT_ALERT = 9001;
    }
}
