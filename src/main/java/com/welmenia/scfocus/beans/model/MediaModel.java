/*
 * Describes one media item, an image or a video, with its URL, width and height, position index,
 * type, a time string and an optional cover. The fields are plain values with getters and setters.
 */
package com.welmenia.scfocus.beans.model;

import java.io.Serializable;

public class MediaModel implements Serializable {
    private String mediaUrl;
    private int mediaWidth;
    /**
     * The code does not say whether the index counts from 0 or 1.
     */
    private int mediaIndex;
    private int mediaType;//多媒体类型：0图片，1视频
    private int mediaHeight;
    /**
     * Kept as a raw string; this class does not parse it.
     */
    private String mediaTime;

    /**
     * The cover has the same type as this object, so it can carry its own size and URL and even
     * its own cover; it is null unless set.
     */
    private MediaModel cover;

    public MediaModel getCover() {
        return cover;
    }

    public void setCover(MediaModel cover) {
        this.cover = cover;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getMediaWidth() {
        return mediaWidth;
    }

    public void setMediaWidth(int mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public int getMediaIndex() {
        return mediaIndex;
    }

    public void setMediaIndex(int mediaIndex) {
        this.mediaIndex = mediaIndex;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaHeight() {
        return mediaHeight;
    }

    public void setMediaHeight(int mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    public String getMediaTime() {
        return mediaTime;
    }

    public void setMediaTime(String mediaTime) {
        this.mediaTime = mediaTime;
    }
}
