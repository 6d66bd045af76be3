/*
 * One short video with its play and cover addresses, its title, and its creator's name, id and
 * small image. id, source and scm have setters, so a video can be relabelled in place; for
 * example, a news video can be given source "news" before it enters the feed.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * One video of the short video feed. source "news" marks a news video put into the feed; scm is
 * the recommendation trace.
 */
public class ShortVideoBean implements Serializable {

    private String id;
    private String title;
    private String playUrl;
    private String coverUrl;
    private String creatorId;
    private String creatorName;
    private String creatorSmallImg;
    /**
     * A plain string compared by value. The class comment gives meaning only to "news".
     */
    private String source;
    /**
     * The recommendation trace. Its setter lets it be replaced on an existing item.
     */
    private String scm;
    /**
     * An int flag rather than a boolean. It is also 0 when the data carries no value.
     */
    private int allowComment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreatorSmallImg() {
        return creatorSmallImg;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getScm() {
        return scm;
    }

    public void setScm(String scm) {
        this.scm = scm;
    }

    public int getAllowComment() {
        return allowComment;
    }
}
