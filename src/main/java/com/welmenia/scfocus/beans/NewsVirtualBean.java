package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * The virtual presenter video of a news item.
 */
public class NewsVirtualBean implements Serializable {

    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
