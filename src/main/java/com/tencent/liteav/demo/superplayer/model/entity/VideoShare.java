/*
 * Holds a share type; compareTo returns o.bitrate minus this.bitrate, so sorting puts the higher
 * bitrate first, e.g. 800 before 300.
 */
package com.tencent.liteav.demo.superplayer.model.entity;

import java.io.Serializable;

public class VideoShare implements Comparable<VideoShare>, Serializable {
    public int type;

    public int bitrate;


    public VideoShare(int type) {
        this.type = type;
    }

    public VideoShare() {
    }

    @Override
    public int compareTo(VideoShare o) {
        return o.bitrate - this.bitrate;
    }
}
