/*
 * Represents one news item as a serializable bean stored in the NewsData table through xUtils
 * annotations, and exposes it through IEmptyCheck, IShares and ILocalDB. Fields without @Column,
 * such as the parsed-time caches, image cache, banner list and relevance object, live only in
 * memory. setPubTime, setNewsTime, setNewsImage and setChannelType drop derived caches when their
 * source text changes. initLocal merges in the collected date, read date, item type, parent url
 * and, when missing, the relevance link from a stored copy of the same item.
 */
package com.welmenia.scfocus.beans;

import android.text.TextUtils;

import com.welmenia.scfocus.utils.IEmptyCheck;
import com.welmenia.scfocus.utils.ILocalDB;
import com.welmenia.scfocus.utils.IShares;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "NewsData")
public class NewsData implements Serializable, IEmptyCheck, IShares, ILocalDB<String, String> {
    /**
     * Pattern for the full publish time text, with a 24-hour hour field and seconds.
     */
    public static final String DATE_FORMATE_IN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Shorter 24-hour pattern with month, day, hour and minute, but no year or seconds.
     */
    public static final String DATE_FORMATE_OUT_24 = "MM-dd HH:mm";
    @Column(name = "docType")
    private String docType;
    /**
     * Primary key with autoGen false: newsid must be set before saving, and isEmpty and getKey
     * both read it.
     */
    @Column(name = "newsId",isId = true,autoGen = false)
    private String newsid;
    @Column(name = "newsTitle")
    private String newsTitle;
    @Column(name = "newsTopTitle")
    private String newsTopTitle;
    @Column(name = "newsSubTitle")
    private String newsSubTitle;
    @Column(name = "newsUrl")
    private String newsUrl;
    @Column(name = "newsImageName")
    private String newsImageName;
    @Column(name = "newsImage")
    private String newsImage;
    @Column(name = "summary")
    private String summary;
    @Column(name = "newsContent")
    private String newsContent;
    @Column(name = "authorName")
    private String authorName;
    @Column(name = "docSourceName")
    private String docSourceName;
    @Column(name = "pubTime")
    private String pubTime;
    @Column(name = "channelName")
    private String channelName;
    @Column(name = "newsTime")
    private String newsTime;
    @Column(name = "lable")
    private String lable;
    /**
     * Starts as "1" rather than null, so an item never given a type still has one.
     */
    @Column(name = "newsType")
    private String newsType = "1";
    @Column(name = "channelType")
    private String channelType;
    @Column(name = "fileurl")
    private String fileurl;
    @Column(name = "guidList")
    private String guidList;
    @Column(name = "channelUrl")
    private String channelUrl;
    @Column(name = "newsShareH5")
    private String newsShareH5;


    @Column(name = "docRef")
    private String docRef;
    @Column(name = "tags")
    private String tags;
    @Column(name = "relateNewsList")
    private List<NewsData> relateNewsList;
    @Column(name = "collectDate")
    private String collectDate;
    /**
     * Backs both the read-date accessors and the ILocalDB history accessors setHistory and
     * getHistoryTime.
     */
    @Column(name = "readDate")
    private java.sql.Date readDate;
    private String headlinestag;
    private String url;

    private java.util.ArrayList<NewsData> bannerList;
    @Column(name = "itemType")
    private int itemType;
    private boolean isFirst = false;
    private boolean isYesterdayFirst = false;//昨日
    private Date pubTimeCache;
    private Date newsTimeCache;
    private String h24TimeCache;
    private int timeArea = -1;//不会存储到数据库

    @Column(name = "parentUrl")
    private String parentUrl;


    @Column(name = "relevanceType")
    private int relevanceType;
    @Column(name = "relevanceId")
    private String relevanceId;
    /**
     * Holds whatever object the relevance link resolves to; it is not saved, unlike relevanceType
     * and relevanceId.
     */
    private Object relevanceObj;

    public boolean isYesterdayFirst() {
        return isYesterdayFirst;
    }

    public void setYesterdayFirst(boolean yesterdayFirst) {
        isYesterdayFirst = yesterdayFirst;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * Parsed form of newsImage, kept in memory only and cleared by setNewsImage when the image
     * text changes.
     */
    private ItemImageUrlCahe itemImageUrlCahe;
    /**
     * Parsed value of channelType; -1 means not parsed yet or not numeric.
     */
    private int channelTypeInt = -1;// -1 为未定

    public String getParentUrl() {
        return parentUrl;
    }

    public void setParentUrl(String parentUrl) {
        this.parentUrl = parentUrl;
    }

    public boolean hasRelevance(){
        // Needs both a positive relevanceType and a non-empty relevanceId; a type of 0, the int
        // default, means no link.
        return relevanceType>0&&!TextUtils.isEmpty(relevanceId);
    }
    public int getRelevanceType() {
        return relevanceType;
    }

    public void setRelevanceType(int relevanceType) {
        this.relevanceType = relevanceType;
    }

    public String getRelevanceId() {
        return relevanceId;
    }

    public void setRelevanceId(String relevanceId) {
        this.relevanceId = relevanceId;
    }

    public Object getRelevanceObj() {
        return relevanceObj;
    }

    public void setRelevanceObj(Object relevanceObj) {
        this.relevanceObj = relevanceObj;
    }

    public String getCollectDate() {
        return collectDate;
    }

    public void setCollectDate(String collectDate) {
        this.collectDate = collectDate;
    }

    public int getChannelTypeInt() {
        // Parses lazily and caches the result: "12" and "0012" both give 12, while "abc", "-3" or
        // a null type leave -1 and are checked again on the next call. A digit string beyond the
        // int range, such as "99999999999", makes Integer.parseInt throw NumberFormatException.
        if (channelTypeInt == -1 && channelType != null && channelType.matches("\\d+")) {
            channelTypeInt = Integer.parseInt(channelType);
        }
        return channelTypeInt;
    }

    public String getH24TimeCache() {
        return h24TimeCache;
    }

    public void setH24TimeCache(String h24TimeCache) {
        this.h24TimeCache = h24TimeCache;
    }

    public Date getPubTimeCache() {
        return pubTimeCache;
    }

    public void setPubTimeCache(Date pubTimeCache) {

        this.pubTimeCache = pubTimeCache;
    }

    public ItemImageUrlCahe getItemImageUrlCahe() {
        return itemImageUrlCahe;
    }


    public void setItemImageUrlCahe(ItemImageUrlCahe itemImageUrlCahe) {
        this.itemImageUrlCahe = itemImageUrlCahe;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    @Override
    public String getNewsTitle() {
        return newsTitle;
    }

    public java.sql.Date getReadDate() {
        return readDate;
    }

    public void setReadDate(java.sql.Date readDate) {
        this.readDate = readDate;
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
        // The cache is dropped only when a non-null old image is replaced by a different value;
        // setting the same text, or the first value after null, keeps the current
        // itemImageUrlCahe.
        if (this.newsImage!=null&&!this.newsImage.equals(newsImage)){
            itemImageUrlCahe=null;
        }
        this.newsImage = newsImage;
    }

    public String getLable() {
        return lable;
    }

    /**
     * Writes the same lable field as setLable.
     */
    public void setLablel(String lable) {
        this.lable = lable;
    }



    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        // Resets the parsed type only when a non-null old type changes; while channelType is null
        // the parsed value is already -1, because getChannelTypeInt never parses a null type.
        if (this.channelType!=null&&!this.channelType.equals(channelType)){
            this.channelTypeInt=-1;
        }
        this.channelType = channelType;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getDocSourceName() {
        return docSourceName;
    }

    public void setDocSourceName(String docSourceName) {
        this.docSourceName = docSourceName;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        // Unlike setNewsImage and setChannelType, this also resets when the old value is null;
        // setting the same text keeps timeArea, pubTimeCache and h24TimeCache, so callers can set
        // it repeatedly without losing them.
        if (this.pubTime==null||!this.pubTime.equals(pubTime)){
            timeArea=-1;
            pubTimeCache=null;
            h24TimeCache=null;
        }
        this.pubTime = pubTime;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getNewsTime() {
        return newsTime;
    }

    public void setNewsTime(String newsTime) {
        // Same rule for newsTimeCache: it is cleared when the old text is null or differs.
        if (this.newsTime==null||!this.newsTime.equals(newsTime)){
            newsTimeCache=null;
        }
        this.newsTime = newsTime;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getNewsTopTitle() {
        return newsTopTitle;
    }

    public void setNewsTopTitle(String newsTopTitle) {
        this.newsTopTitle = newsTopTitle;
    }

    public String getNewsSubTitle() {
        return newsSubTitle;
    }

    public void setNewsSubTitle(String newsSubTitle) {
        this.newsSubTitle = newsSubTitle;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public int getTimeArea() {
        return timeArea;
    }

    /**
     * No range check; -1 is the not-computed marker that setPubTime restores.
     */
    public void setTimeArea(int timeArea) {
        this.timeArea = timeArea;
    }


    public String getGuidList() {
        return guidList;
    }

    public void setGuidList(String guidList) {
        this.guidList = guidList;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    @Override
    public String getNewsShareH5() {
        return newsShareH5;
    }

    public void setNewsShareH5(String newsShareH5) {
        this.newsShareH5 = newsShareH5;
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

    public List<NewsData> getRelateNewsList() {
        return relateNewsList;
    }

    public void setRelateNewsList(List<NewsData> relateNewsList) {
        this.relateNewsList = relateNewsList;
    }

    public ArrayList<NewsData> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<NewsData> bannerList) {
        this.bannerList = bannerList;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getHeadlinestag() {
        // A null or empty value reads as 0; otherwise the text must be an integer or
        // Integer.parseInt throws. setHeadlinestag(3) stores "3", which reads back as 3.
        return TextUtils.isEmpty(headlinestag)?0: Integer.parseInt(headlinestag);
    }

    public void setHeadlinestag(int headlinestag) {
        this.headlinestag = String.valueOf(headlinestag);
    }

    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(newsid);
    }

    @Override
    public void setHistory(java.sql.Date history) {
        this.readDate = history;
    }

    @Override
    public java.sql.Date getHistoryTime() {
        return readDate;
    }

    @Override
    public String getKey() {
        return newsid;
    }

    @Override
    public void setCollectData(String s) {
        this.collectDate=s;
    }

    @Override
    public String getCollectData() {
        return collectDate;
    }

    @Override
    public void initLocal(Object local) {
        if (local instanceof NewsData){
            NewsData nd= (NewsData) local;
            setCollectDate(nd.getCollectDate());
            setReadDate(nd.getReadDate());
            setItemType(nd.getItemType());
            setParentUrl(nd.getParentUrl());
            if (!hasRelevance()){
                setRelevanceId(nd.getRelevanceId());
                setRelevanceType(nd.getRelevanceType());
            }
        }
    }


    @Override
    public String toString() {
        // Prints every field, caches and flags included; relateNewsList, bannerList,
        // itemImageUrlCahe and relevanceObj print through their own toString, so nested NewsData
        // entries are printed in full.
        return "NewsData{" +
                "newsid='" + newsid + '\'' +
                ", docType='" + docType + '\'' +
                ", newsTitle='" + newsTitle + '\'' +
                ", newsTopTitle='" + newsTopTitle + '\'' +
                ", newsSubTitle='" + newsSubTitle + '\'' +
                ", newsUrl='" + newsUrl + '\'' +
                ", newsImageName='" + newsImageName + '\'' +
                ", newsImage='" + newsImage + '\'' +
                ", summary='" + summary + '\'' +
                ", newsContent='" + newsContent + '\'' +
                ", authorName='" + authorName + '\'' +
                ", docSourceName='" + docSourceName + '\'' +
                ", pubTime='" + pubTime + '\'' +
                ", channelName='" + channelName + '\'' +
                ", newsTime='" + newsTime + '\'' +
                ", lable='" + lable + '\'' +
                ", newsType='" + newsType + '\'' +
                ", channelType='" + channelType + '\'' +
                ", fileurl='" + fileurl + '\'' +
                ", guidList='" + guidList + '\'' +
                ", channelUrl='" + channelUrl + '\'' +
                ", newsShareH5='" + newsShareH5 + '\'' +
                ", docRef='" + docRef + '\'' +
                ", tags='" + tags + '\'' +
                ", relateNewsList=" + relateNewsList +
                ", collectDate='" + collectDate + '\'' +
                ", readDate=" + readDate +
                ", headlinestag=" + headlinestag +
                ", url='" + url + '\'' +
                ", bannerList=" + bannerList +
                ", itemType=" + itemType +
                ", isFirst=" + isFirst +
                ", isYesterdayFirst=" + isYesterdayFirst +
                ", pubTimeCache=" + pubTimeCache +
                ", newsTimeCache=" + newsTimeCache +
                ", h24TimeCache='" + h24TimeCache + '\'' +
                ", timeArea=" + timeArea +
                ", itemImageUrlCahe=" + itemImageUrlCahe +
                ", channelTypeInt=" + channelTypeInt +
                ", parentUrl='" + parentUrl + '\'' +
                ", relevanceType=" + relevanceType +
                ", relevanceId='" + relevanceId + '\'' +
                ", relevanceObj=" + relevanceObj +
                '}';
    }
}
