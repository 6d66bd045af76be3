package com.welmenia.scfocus.beans.model;

import java.io.Serializable;

/**
 * A live room as lists show it. status 1 is live; vr 1 is a VR room; streamSize counts the
 * camera positions.
 */
public class LiveModel implements Serializable {

    private String id;
    private String title;
    private String cover;
    private String startTime;
    private int status;
    private int style;
    private int vr;
    private int streamSize;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getStyle() {
        return style;
    }

    public int getVr() {
        return vr;
    }

    public int getStreamSize() {
        return streamSize;
    }
}
