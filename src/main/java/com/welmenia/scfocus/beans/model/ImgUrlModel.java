/*
 * Holds an image ad entry: the image URL, a list of linked news URLs, how long it is shown, its ad
 * type and a third-party URL. All fields are plain values with getters and setters.
 */
package com.welmenia.scfocus.beans.model;

import java.io.Serializable;
import java.util.List;

public class ImgUrlModel implements Serializable {
    private String imageUrl;
    private List<NewsUrl> newsUrlList;

    /**
     * This class does not state the unit of showTime or the meaning of the adType codes.
     */
    private int showTime;
    private int adType;

    private String thirdPartyUrl;

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getThirdPartyUrl() {
        return thirdPartyUrl;
    }

    public void setThirdPartyUrl(String thirdPartyUrl) {
        this.thirdPartyUrl = thirdPartyUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<NewsUrl> getNewsUrlList() {
        return newsUrlList;
    }

    public void setNewsUrlList(List<NewsUrl> newsUrlList) {
        this.newsUrlList = newsUrlList;
    }

    /**
     * NewsUrl is a non-static inner class, so each instance keeps a hidden reference to its
     * enclosing ImgUrlModel. Java serialization of a NewsUrl therefore writes that enclosing
     * object too, and code outside this class must create one with outer.new NewsUrl().
     */
    public class NewsUrl implements Serializable {
        private String newsUrl;

        public String getNewsUrl() {
            return newsUrl;
        }

        public void setNewsUrl(String newsUrl) {
            this.newsUrl = newsUrl;
        }
    }

}
