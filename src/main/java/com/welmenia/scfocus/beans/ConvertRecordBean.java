package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * One exchange of the points store: goods name, quantity, time and points spent.
 */
public class ConvertRecordBean implements Serializable {

    private String commName;
    private int count;
    private String time;
    private String integral;

    public String getCommName() {
        return commName;
    }

    public int getCount() {
        return count;
    }

    public String getTime() {
        return time;
    }

    public String getIntegral() {
        return integral;
    }
}
