/*
 * Carries one news video of the vertical feed as a plain Serializable value: play, cover and
 * article addresses, the creator's id, name and small image, two int switches and a video mode
 * string. Every value sits in a private field reached only through the accessors below. Nothing
 * here checks or converts a value, so a field left unset stays null or 0.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * A news video played in the vertical video feed; allowComment / allowLike 1 for on.
 */
public class VideoNewsBean implements Serializable {

    private String id;
    private String title;
    private String subTitle;
    private String playUrl;
    private String coverUrl;
    private String newsUrl;
    private String creatorId;
    private String creatorName;
    private String creatorSmallImg;
    /**
     * An object whose field was never set holds 0, which is not the "on" value.
     */
    private int allowComment;
    private int allowLike;
    private String videoMode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * This field has no matching setter, so it is filled only through reflection, as when JSON is
     * mapped onto the bean or a serialized copy is read back.
     */
    public String getCreatorSmallImg() {
        return creatorSmallImg;
    }

    public int getAllowComment() {
        return allowComment;
    }

    public void setAllowComment(int allowComment) {
        this.allowComment = allowComment;
    }

    public int getAllowLike() {
        return allowLike;
    }

    public void setAllowLike(int allowLike) {
        this.allowLike = allowLike;
    }

    public void setVideoMode(String videoMode) {
        this.videoMode = videoMode;
    }
}
