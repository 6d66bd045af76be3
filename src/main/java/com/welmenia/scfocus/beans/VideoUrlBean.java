package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * One play address of an episode: resolution label, address and duration.
 */
public class VideoUrlBean implements Serializable {

    private String playUrl;
    private String resolutionDesc;
    private String duration;

    public String getPlayUrl() {
        return playUrl;
    }

    public String getResolutionDesc() {
        return resolutionDesc;
    }

    public String getDuration() {
        return duration;
    }
}
