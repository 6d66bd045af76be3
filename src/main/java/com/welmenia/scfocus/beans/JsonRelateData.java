/*
 * Plain mutable holder for one related-news entry: id, title, url, image name and image, channel
 * name, label, type, publish time and file url. All of these are strings with no defaults or
 * validation, and the class does not implement Serializable.
 */
package com.welmenia.scfocus.beans;

public class JsonRelateData {
    /**
     * The id, title and url accessors read and write newsid, newsTitle and newsUrl, so property
     * names differ from field names; anything mapping by field name sees newsid, newsTitle and
     * newsUrl.
     */
    private String newsid;
    private String newsTitle;
    private String newsUrl;
    private String newsImageName;
    private String newsImage;
    private String channelName;
    private String lable;
    private String newsType;
    /**
     * Kept as raw text; no date parsing happens in this class.
     */
    private String pubtime;
    private String fileUrl;


    /**
     * @return the id
     */
    public String getId() {
        return newsid;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        // No trimming or null check; any value is stored as given.
        this.newsid = id;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return newsTitle;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.newsTitle = title;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return newsUrl;
    }

    /**
     * @param url the url to set
     */
    public void setUrl(String url) {
        this.newsUrl = url;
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

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public String toString() {
        // Labels the three renamed fields by their accessor names (id, title, url) rather than by
        // field name; null fields print as null.
        return "JsonRelateData{" +
                "id='" + newsid + '\'' +
                ", title='" + newsTitle + '\'' +
                ", url='" + newsUrl + '\'' +
                ", newsImageName='" + newsImageName + '\'' +
                ", newsImage='" + newsImage + '\'' +
                ", channelName='" + channelName + '\'' +
                ", lable='" + lable + '\'' +
                ", newsType='" + newsType + '\'' +
                ", pubtime='" + pubtime + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                '}';
    }
}
