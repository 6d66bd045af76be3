/*
 * Plain holder for five strings (a URL, an image, an image name, a display time length and a news
 * type), each with a getter and setter that store and return the value unchanged; showTimeLength
 * stays text, so nothing here checks that it is numeric.
 */
package com.welmenia.scfocus.beans;

public class PageBean {

    private String newsUrl;
    private String newsImage;
    private String newsImageName;
    private String showTimeLength;
    private String newsType;

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getNewsImageName() {
        return newsImageName;
    }

    public void setNewsImageName(String newsImageName) {
        this.newsImageName = newsImageName;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public String getShowTimeLength() {
        return showTimeLength;
    }

    public void setShowTimeLength(String showTimeLength) {
        this.showTimeLength = showTimeLength;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }
}
