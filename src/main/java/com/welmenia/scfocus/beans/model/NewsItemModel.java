/*
 * Holds one news feed entry as a Serializable bean: identity, titles, images, media addresses,
 * creator data, display flags and interaction switches. Most members are plain getters and setters
 * over private fields, but three getters derive their result. getNewsImage prefers the first entry
 * of newsImages, getPubTime prefers timeLineDate, and getFormatScm turns an empty scm into a fixed
 * label. Because of those fallbacks, a value written through setNewsImage or setPubTime is not
 * always what the matching getter returns. The constructors fill only the fields they take, and
 * every other field keeps its Java default of null, 0 or false.
 */
package com.welmenia.scfocus.beans.model;

import android.text.TextUtils;

import com.welmenia.scfocus.beans.NewsCommentBean;
import com.welmenia.scfocus.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

public class NewsItemModel implements Serializable {
    private int allowLike;
    private int allowComment;
    private String vcreatorName;
    private String vcreatorId;
    private int newsType;
    private String newsUrl;
    private String newsTitle;
    private String newsImage;
    private int fullScreenPlay;//1自定义播放器 0原始
    private int level;
    private String newsSource;
    private String sort;
    private String image;
    private CreatorModel vc;
    private String url;
    private String newsId;
    private String pubTime;
    private String lable;//AD:广告
    private int isStick;//置顶新闻
    private int isBigPic;//是否是大图
    private String newsMediaUrl;//新闻媒体播放地址
    private int coverType;
    private int contentType;
    /**
     * Independent of newsTitle: no method here copies one into the other, so setting either leaves
     * the other unchanged.
     */
    private String title;
    private String updateTime;
    private String videoTime;
    private List<NewsCommentBean> comments;
    private String hotVal;
    private List<String> newsImages;
    private String videoMode;
    private String backgroundColor;
    private String subtitle;
    /**
     * Public and also exposed through getItemType and setItemType, so callers may read or write it
     * directly; both paths touch the same value.
     */
    public int itemType;
    private boolean isLiving;
    private String scm;

    private int isCustomMade;

    private int isDigg;
    private String customNewsImage;
    private String cusTagImgUrl;

    public String getScm() {
        return scm;
    }

    public void setScm(String scm) {
        this.scm = scm;
    }

    // 未设置来源时统一归为 "other"
    public String getFormatScm() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either yields
        // "other". A string of spaces is not empty and is returned unchanged.
        if (TextUtils.isEmpty(scm)) {
            return "other";
        }
        return scm;
    }

    public String getVcreatorName() {
        return vcreatorName;
    }

    public void setVcreatorName(String vcreatorName) {
        this.vcreatorName = vcreatorName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getVideoMode() {
        return videoMode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public int getIsCustomMade() {
        return isCustomMade;
    }

    public void setIsCustomMade(int isCustomMade) {
        this.isCustomMade = isCustomMade;
    }


    public int getIsDigg() {
        return isDigg;
    }

    public void setIsDigg(int isDigg) {
        this.isDigg = isDigg;
    }

    public CreatorModel getVc() {
        return vc;
    }

    public void setVc(CreatorModel vc) {
        this.vc = vc;
    }

    public int getFullScreenPlay() {
        return fullScreenPlay;
    }

    public void setFullScreenPlay(int fullScreenPlay) {
        this.fullScreenPlay = fullScreenPlay;
    }

    public String getNewsMediaUrl() {
        return newsMediaUrl;
    }

    public void setNewsMediaUrl(String newsMediaUrl) {
        this.newsMediaUrl = newsMediaUrl;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isLiving() {
        return isLiving;
    }

    public void setLiving(boolean living) {
        isLiving = living;
    }

    public int getIsStick() {
        return isStick;
    }

    public void setIsStick(int isStick) {
        this.isStick = isStick;
    }

    public int getIsBigPic() {
        return isBigPic;
    }

    public void setIsBigPic(int isBigPic) {
        this.isBigPic = isBigPic;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public List<String> getNewsImages() {
        return newsImages;
    }

    public String getNewsImage() {
        // When ListUtils.isListValued accepts newsImages, its first element wins and the newsImage
        // field is ignored. For example, newsImages ["a.jpg", "b.jpg"] with newsImage "c.jpg"
        // returns "a.jpg". Otherwise the single newsImage field, possibly null, is returned.
        if (ListUtils.isListValued(newsImages)) {
            return newsImages.get(0);
        }
        return newsImage;
    }

    /**
     * Writes only the single-image field, so it changes what getNewsImage returns only while
     * newsImages is not accepted by ListUtils.isListValued.
     */
    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    private String newsSharedUrl;

    public String getPubTime() {
        // A non-empty timeLineDate overrides pubTime: with timeLineDate "x" and pubTime "y" the
        // result is "x". When timeLineDate is null or "", the stored pubTime is returned.
        return TextUtils.isEmpty(timeLineDate) ? pubTime : timeLineDate;
    }

    /**
     * Stores the raw publish time, which getPubTime hides whenever timeLineDate is non-empty.
     */
    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public boolean isNewsTypeValued() {
        // Only a positive newsType counts. The default 0 left by the no-arg and single-URL
        // constructors, and any negative value, give false.
        return newsType > 0;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    /**
     * Starts false and changes only through setCached.
     */
    private boolean cached;

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public String getProxyMediaUrl() {
        return proxyMediaUrl;
    }

    public void setProxyMediaUrl(String proxyMediaUrl) {
        this.proxyMediaUrl = proxyMediaUrl;
    }

    public String getNewsSharedUrl() {
        return newsSharedUrl;
    }

    public void setNewsSharedUrl(String newsSharedUrl) {
        this.newsSharedUrl = newsSharedUrl;
    }

    private String proxyMediaUrl;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setReallyPlayingIndex(int reallyPlayingIndex) {
        this.reallyPlayingIndex = reallyPlayingIndex;
    }

    /**
     * Starts at 0, which is also a valid index, so a fresh instance cannot be told apart from one
     * explicitly set to 0.
     */
    private int reallyPlayingIndex;

    public int getReallyPlayingIndex() {
        return reallyPlayingIndex;
    }

    /**
     * Has no accessor of its own and is read only by getPubTime, where a non-empty value takes
     * precedence over pubTime.
     */
    private String timeLineDate;

    public List<NewsCommentBean> getComments() {
        return comments;
    }

    public String getHotVal() {
        return hotVal;
    }

    public String getCustomNewsImage() {
        return customNewsImage;
    }

    public void setCustomNewsImage(String customNewsImage) {
        this.customNewsImage = customNewsImage;
    }

    public String getCusTagImgUrl() {
        return cusTagImgUrl;
    }

    public void setCusTagImgUrl(String cusTagImgUrl) {
        this.cusTagImgUrl = cusTagImgUrl;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getCoverType() {
        return coverType;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Leaves every field at its Java default, so isNewsTypeValued returns false until setNewsType
     * is called with a positive value.
     */
    public NewsItemModel() {
    }

    /**
     * Sets only newsUrl; newsType stays 0.
     */
    public NewsItemModel(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public NewsItemModel(String newsUrl, int newsType) {
        this.newsUrl = newsUrl;
        this.newsType = newsType;
    }

    /**
     * Fills newsTitle, not the separate title field, and stores the image in the single newsImage
     * field while newsImages stays null.
     */
    public NewsItemModel(String newsImage, String newsTitle, int newsType) {
        this.newsImage = newsImage;
        this.newsTitle = newsTitle;
        this.newsType = newsType;
    }

    public String getVcreatorId() {
        return vcreatorId;
    }

    public void setVcreatorId(String vcreatorId) {
        this.vcreatorId = vcreatorId;
    }

    /**
     * Takes the same values as the URL-and-type constructor plus newsTitle, with the title first.
     * Parameter order (String, int, String) is what separates it from the (String, String, int)
     * image constructor.
     */
    public NewsItemModel(String newsTitle, int newsType, String newsUrl) {
        this.newsTitle = newsTitle;
        this.newsType = newsType;
        this.newsUrl = newsUrl;
    }

    public int getAllowLike() {
        return allowLike;
    }

    public void setAllowLike(int allowLike) {
        this.allowLike = allowLike;
    }

    public int getAllowComment() {
        return allowComment;
    }

    public void setAllowComment(int allowComment) {
        this.allowComment = allowComment;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    private int style; // 出稿样式
}
