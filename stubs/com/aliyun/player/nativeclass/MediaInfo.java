// Stand-in for the Aliyun player SDK's MediaInfo (not served): what prepare learned about the source.
package com.aliyun.player.nativeclass;

import java.util.List;

public class MediaInfo {
    private final List<TrackInfo> trackInfos;
    private final long duration;
    private final String coverUrl;

    public MediaInfo(List<TrackInfo> trackInfos, long duration, String coverUrl) {
        this.trackInfos = trackInfos;
        this.duration = duration;
        this.coverUrl = coverUrl;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }

    public long getDuration() {
        return duration;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
