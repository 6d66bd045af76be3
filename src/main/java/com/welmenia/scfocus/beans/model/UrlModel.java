/*
 * Describes a live stream entry: title, cover, summary text and image, a stream address, VR, 5G
 * and 4K flags held as strings, and a list of child entries of the nested liveUrlSon type. Only
 * the VR flag is converted: getIsVR parses it to an int, while the 4K and 5G getters return the
 * raw strings.
 */
package com.welmenia.scfocus.beans.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class UrlModel implements Serializable {
    private String summary;
    private String summaryCover;
    private String liveUrl;//直播流地址
    private String cover;//频道图片地址
    private String title;//频道名
    private String is4K;
    private String is5G;
    private String isVR;
    private List<liveUrlSon> children;

    public int getIsVR() {
        // Null or "" gives 0, and "1" gives 1. Any text that Integer.parseInt rejects, such as
        // "true" or " 1", throws NumberFormatException from this getter.
        return TextUtils.isEmpty(isVR) ? 0 : Integer.parseInt(isVR);
    }

    /**
     * Takes a String while getIsVR returns an int, so the stored text is checked only when it is
     * read.
     */
    public void setIsVR(String isVR) {
        this.isVR = isVR;
    }

    public String getIs5G() {
        return is5G;
    }

    public void setIs5G(String is5G) {
        this.is5G = is5G;
    }

    public String getIs4K() {
        return is4K;
    }

    public void setIs4K(String is4K) {
        this.is4K = is4K;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummaryCover() {
        return summaryCover;
    }

    public void setSummaryCover(String summaryCover) {
        this.summaryCover = summaryCover;
    }

    public List<liveUrlSon> getChildren() {
        return children;
    }

    public void setChildren(List<liveUrlSon> children) {
        this.children = children;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * A non-static inner class, so each child instance is bound to an enclosing UrlModel. It
     * repeats the parent's title, cover, stream address and summary fields but has none of the
     * flags.
     */
    public class liveUrlSon implements Serializable {
        private String cover;//频道图片地址
        private String title;//标题
        private String liveUrl;//直播流地址
        private String summary;
        private String summaryCover;

        public String getLiveUrl() {
            return liveUrl;
        }

        public void setLiveUrl(String liveUrl) {
            this.liveUrl = liveUrl;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSummaryCover() {
            return summaryCover;
        }

        public void setSummaryCover(String summaryCover) {
            this.summaryCover = summaryCover;
        }
    }
}
