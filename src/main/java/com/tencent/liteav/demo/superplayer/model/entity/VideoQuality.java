package com.tencent.liteav.demo.superplayer.model.entity;

import java.io.Serializable;

/**
 * One quality of a video: its position in the list, its label and its play url.
 */
public class VideoQuality implements Serializable {
    public int index;
    public String title;
    public String url;

    public VideoQuality() {
    }

    public VideoQuality(int index, String title, String url) {
        this.index = index;
        this.title = title;
        this.url = url;
    }
}
