// Stand-in for the Aliyun player SDK's TrackInfo (not served): a stream's index, type and quality data.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type { TYPE_VIDEO, TYPE_VOD }

    private final int index;
    private final Type type;
    private final String vodDefinition;
    private final int videoWidth;
    private final int videoHeight;
    private final int videoBitrate;

    public TrackInfo(int index, Type type, String vodDefinition, int videoWidth, int videoHeight, int videoBitrate) {
        this.index = index;
        this.type = type;
        this.vodDefinition = vodDefinition;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoBitrate = videoBitrate;
    }

    public int getIndex() {
        return index;
    }

    public Type getType() {
        return type;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }
}
