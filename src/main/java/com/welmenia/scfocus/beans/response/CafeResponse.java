/*
 * Holds a single string, tdata, through a plain getter and setter; it is null until set.
 */
package com.welmenia.scfocus.beans.response;

public class CafeResponse {
    private String tdata;

    public String getTdata() {
        return tdata;
    }

    public void setTdata(String tdata) {
        this.tdata = tdata;
    }
}
