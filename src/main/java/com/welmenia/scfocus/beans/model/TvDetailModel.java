/*
 * Holds one TV channel's details. Gson's @SerializedName binds JSON keys to differently named
 * fields, for example the key "id" to channelId and "playAddress" to liveUrl, both when parsing
 * and when writing. allowComment, intervalMin and finalUrl use their own names as keys.
 */
package com.welmenia.scfocus.beans.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TvDetailModel implements Serializable {
    @SerializedName(value = "id")
    private String channelId;//id
    @SerializedName(value = "name")
    private String channelName;//频道名
    @SerializedName(value = "pcover")
    private String channelImage;//频道图片地址
    @SerializedName(value = "playAddress")
    private String liveUrl;//直播流地址
    @SerializedName(value = "squareImg")
    private String channelQImage;//频道图片地址
    private int allowComment;
    /**
     * The JSON key allowPlay lands in this field and is read through getPlay; a missing key leaves
     * it at 0.
     */
    @SerializedName(value = "allowPlay")
    private int play;
    /**
     * A float, so a JSON number such as 1.5 keeps its fraction; a missing key leaves it at 0.
     */
    private float intervalMin;
    /**
     * Stored apart from liveUrl, and no method here derives one from the other.
     */
    private String finalUrl;//直播流地址

    public String getFinalUrl() {
        return finalUrl;
    }

    public void setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
    }

    public float getIntervalMin() {
        return intervalMin;
    }

    public void setIntervalMin(float intervalMin) {
        this.intervalMin = intervalMin;
    }

    public int getPlay() {
        return play;
    }

    public void setPlay(int play) {
        this.play = play;
    }

    public String getChannelQImage() {
        return channelQImage;
    }

    public void setChannelQImage(String channelQImage) {
        this.channelQImage = channelQImage;
    }

    public int getAllowComment() {
        return allowComment;
    }

    public void setAllowComment(int allowComment) {
        this.allowComment = allowComment;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public void setChannelImage(String channelImage) {
        this.channelImage = channelImage;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }
}
