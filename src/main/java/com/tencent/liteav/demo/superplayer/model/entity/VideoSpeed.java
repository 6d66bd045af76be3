/*
 * Holds a playback rate and its title; compareTo orders by bitrate, highest first, not by rate,
 * and the two-argument constructor leaves bitrate at 0.
 */
package com.tencent.liteav.demo.superplayer.model.entity;

import java.io.Serializable;

public class VideoSpeed implements Comparable<VideoSpeed>, Serializable {
    public float rate;
    public String title;

    public int bitrate;


    public VideoSpeed(float rate, String title) {
        this.rate = rate;
        this.title = title;
    }

    public VideoSpeed() {
    }

    @Override
    public int compareTo(VideoSpeed o) {
        return o.bitrate - this.bitrate;
    }
}
