/*
 * Mutable request body for publishing a post, built through setters before it is sent; only
 * content and location can be read back.
 */
package com.welmenia.scfocus.beans.request;

import com.welmenia.scfocus.beans.model.MediaModel;

import java.util.List;

/**
 * Body of a new community post: text, place, topic ids and either a video or images.
 */
public class FeedRequest {

    private String content;
    private String location;
    /**
     * An int flag rather than a boolean, so the serialized body carries a number.
     */
    private int includeAi;
    private List<String> topicList;
    /**
     * Video and images are separate fields. The class doc says a post has one or the other, but
     * neither setter clears the other field.
     */
    private MediaModel video;
    private List<MediaModel> images;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setIncludeAi(int includeAi) {
        this.includeAi = includeAi;
    }

    public void setTopicList(List<String> topicList) {
        this.topicList = topicList;
    }

    public void setVideo(MediaModel video) {
        this.video = video;
    }

    public void setImages(List<MediaModel> images) {
        this.images = images;
    }
}
