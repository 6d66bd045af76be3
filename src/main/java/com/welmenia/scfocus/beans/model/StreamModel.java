/*
 * Describes a stream: id, title, description, cover images, two playback addresses, and VR, 5G and
 * 4K flags stored as ints. Both address getters pass the stored value through
 * UrlUtils.linkVideoUrls, so what they return can differ from what was stored.
 */
package com.welmenia.scfocus.beans.model;

import com.welmenia.scfocus.utils.UrlUtils;

import java.io.Serializable;

public class StreamModel implements Serializable {
    private String id;
    private String title;//标题
    private String description;//描述
    private String cover;//轮播图
    private String descCover;//轮播图描述图
    private String address;//视频播放地址
    private int isVr;
    private int is5g;
    private int is4k;
    private String standardAddress;//高清地址

    public String getStandardAddress() {
        return UrlUtils.linkVideoUrls(standardAddress);
    }

    /**
     * setAddress stores the raw value and this getter transforms it on every read. Reading a value
     * and writing it back through setAddress therefore feeds an already transformed address into
     * the next read.
     */
    public String getAddress() {
        return UrlUtils.linkVideoUrls(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescCover() {
        return descCover;
    }

    public void setDescCover(String descCover) {
        this.descCover = descCover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs4k() {
        return is4k;
    }

    public void setIs4k(int is4k) {
        this.is4k = is4k;
    }

    public int getIs5g() {
        return is5g;
    }

    public void setIs5g(int is5g) {
        this.is5g = is5g;
    }

    public int getIsVr() {
        return isVr;
    }

    public void setIsVr(int isVr) {
        this.isVr = isVr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
