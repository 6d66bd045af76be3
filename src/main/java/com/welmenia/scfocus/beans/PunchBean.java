/*
 * Serializable holder for one weekly check-in status, read and written through a plain getter and
 * setter.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

public class PunchBean implements Serializable {
    //周打卡状态  0未打卡1已打卡
    private int weeklySigned;

    public int getWeeklySigned() {
        return weeklySigned;
    }

    public void setWeeklySigned(int weeklySigned) {
        this.weeklySigned = weeklySigned;
    }
}
