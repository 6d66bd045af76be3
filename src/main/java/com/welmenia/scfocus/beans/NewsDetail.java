/*
 * Holds one news item's text, image, channel and source fields as strings, plus two caches: a
 * numeric id parsed from newsid and a publish Date stored from outside. The item counts as empty
 * when newsid is null or empty, and that check also gates the id parsing. setNewsId drops the
 * cached number when the id changes. getNewsData copies most fields into a new NewsData, and the
 * IDateCache methods hand out pubTime alongside whatever Date was stored through setPubTimeDate.
 */
package com.welmenia.scfocus.beans;

import android.text.TextUtils;

import com.welmenia.scfocus.utils.IDateCache;
import com.welmenia.scfocus.utils.IEmptyCheck;
import com.welmenia.scfocus.utils.IShares;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The interfaces are met by isEmpty, by getTimeString and getTimeCache, and by the overridden
 * getters for title, image, share link and summary.
 */
public class NewsDetail implements Serializable, IEmptyCheck, IDateCache, IShares {

    protected String channelName;

    protected String channelUrl;

    protected String newsid;

    protected String newsTitle;

    protected String newsImageName;

    protected String newsImage;

    protected String newsContent;

    protected String newsShareH5;

    protected String docSourceName;

    protected String docRef;

    protected String tags;

    protected String summary;

    protected String authorName;

    protected String pubTime;

    protected String newsType;

    protected String lable;

    protected String channelType;

    protected String fileurl;

    /**
     * Related items as NewsData; getNewsData does not carry this over, and it stays null until
     * set.
     */
    protected List<NewsData> relateNewsList;

    /**
     * Cache for the numeric form of newsid, where -1 means not yet parsed or not all digits, so a
     * non-numeric id is checked again on every getNewsIdLong call.
     */
    private long newsIdLong = -1;

    /**
     * Never derived here from pubTime; it is only stored through setPubTimeDate, so it stays null
     * until a caller sets it.
     */
    private Date pubTimeDate;

    public Date getPubTimeDate() {
        return pubTimeDate;
    }

    public void setPubTimeDate(Date pubTimeDate) {
        this.pubTimeDate = pubTimeDate;
    }

    /**
     * Parses newsid on first use when it is non-empty and all ASCII digits, e.g. "10482" gives
     * 10482 and stays cached, while "a1" or "" leaves -1. A digit string beyond the long range,
     * such as twenty nines, makes Long.parseLong throw NumberFormatException.
     */
    public long getNewsIdLong() {
        if (newsIdLong == -1 && !isEmpty()) {
            if (newsid.matches("\\d+")) {
                newsIdLong = Long.parseLong(newsid);
            }
        }
        return newsIdLong;
    }

    /**
     * Builds a fresh NewsData on each call; pubTime fills both the news time and the publish time,
     * while tags, newsType, relateNewsList and both caches are left out.
     */
    public NewsData getNewsData() {
        NewsData newsData = new NewsData();
        newsData.setAuthorName(authorName);
        newsData.setChannelName(channelName);
        newsData.setChannelType(channelType);
        newsData.setChannelUrl(channelUrl);
        newsData.setDocRef(docRef);
        newsData.setDocSourceName(docSourceName);
        newsData.setFileurl(fileurl);
        newsData.setLable(lable);
        newsData.setNewsContent(newsContent);
        newsData.setNewsid(newsid);
        newsData.setNewsImage(newsImage);
        newsData.setNewsImageName(newsImageName);
        newsData.setNewsShareH5(newsShareH5);
        newsData.setNewsTime(pubTime);
        newsData.setNewsTitle(newsTitle);
        newsData.setSummary(summary);
        newsData.setPubTime(pubTime);
        return newsData;
    }

    /**
     * Overwrites the cache directly without touching newsid, so the two can disagree until the id
     * next changes.
     */
    public void setNewsIdLong(long newsIdLong) {
        this.newsIdLong = newsIdLong;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }


    public String getNewsId() {
        return newsid;
    }

    /**
     * Clears the cached number only when an earlier id existed and differs from the new one;
     * setting the same id keeps it, and with no earlier id the cache is left as it is.
     */
    public void setNewsId(String newsId) {
        if (this.newsid != null) {
            if (!this.newsid.equals(newsId)) {
                newsIdLong = -1;
            }
        }
        this.newsid = newsId;
    }

    @Override
    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsImageName() {
        return newsImageName;
    }

    public void setNewsImageName(String newsImageName) {
        this.newsImageName = newsImageName;
    }

    @Override
    public String getNewsImage() {
        return newsImage;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    @Override
    public String getNewsShareH5() {
        return newsShareH5;
    }

    public void setNewsShareH5(String newsShareH5) {
        this.newsShareH5 = newsShareH5;
    }

    public String getDocSourceName() {
        return docSourceName;
    }

    public void setDocSourceName(String docSourceName) {
        this.docSourceName = docSourceName;
    }

    public String getDocRef() {
        return docRef;
    }

    public void setDocRef(String docRef) {
        this.docRef = docRef;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getPubtime() {
        return pubTime;
    }

    public void setPubtime(String pubtime) {
        this.pubTime = pubtime;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public List<NewsData> getRelateNewsList() {
        return relateNewsList;
    }

    public void setRelateNewsList(List<NewsData> relateNewsList) {
        this.relateNewsList = relateNewsList;
    }


    /**
     * Empty means newsid is null or has length zero; no other field is checked.
     */
    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(newsid);
    }

    /**
     * Supplies the raw pubTime string, while getTimeCache returns the Date stored for it, which
     * may be null.
     */
    @Override
    public String getTimeString() {
        return getPubtime();
    }

    @Override
    public Date getTimeCache() {
        return getPubTimeDate();
    }

    /**
     * Lists every field including both caches; relateNewsList prints through each NewsData's own
     * toString.
     */
    @Override
    public String toString() {
        return "NewsDetail{" +
                "channelName='" + channelName + '\'' +
                ", channelUrl='" + channelUrl + '\'' +
                ", newsid='" + newsid + '\'' +
                ", newsTitle='" + newsTitle + '\'' +
                ", newsImageName='" + newsImageName + '\'' +
                ", newsImage='" + newsImage + '\'' +
                ", newsContent='" + newsContent + '\'' +
                ", newsShareH5='" + newsShareH5 + '\'' +
                ", docSourceName='" + docSourceName + '\'' +
                ", docRef='" + docRef + '\'' +
                ", tags='" + tags + '\'' +
                ", summary='" + summary + '\'' +
                ", authorName='" + authorName + '\'' +
                ", pubTime='" + pubTime + '\'' +
                ", newsType='" + newsType + '\'' +
                ", lable='" + lable + '\'' +
                ", channelType='" + channelType + '\'' +
                ", fileurl='" + fileurl + '\'' +
                ", relateNewsList=" + relateNewsList +
                ", newsIdLong=" + newsIdLong +
                ", pubTimeDate=" + pubTimeDate +
                '}';
    }
}
