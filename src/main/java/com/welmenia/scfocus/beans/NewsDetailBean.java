/*
 * Serializable news article detail: ids, titles, media, editor names, flags for the original
 * statement, likes and comments, image lists, special topics and a vote id. Most members are plain
 * accessors, but a few getters derive their result: getRefId falls back to newsId, getVcId never
 * returns null, getNewsImage prefers the first entry of newsImages, and getPubTime turns each T
 * into a space. setNewsImage writes newsImages rather than the newsImage field, so the two image
 * fields work together through getNewsImage.
 */
package com.welmenia.scfocus.beans;

import android.text.TextUtils;

import com.welmenia.scfocus.beans.model.ImgUrlModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsDetailBean implements Serializable {
    private String newsId;           //新闻 主键 id
    private String refId;          //主键 id
    private String newsTitle;       //标题
    private String newsSubTitle;      //副标题
    private int newsType; //新闻类型 1：普通新闻 4：专辑
    private String newsMediaLength;    //视频长度
    private String newsMediaUrl;      //视频地址
    private String vcId;
    private String lable;       //话题
    private String keyword;       //热点关键词
    private String newsSource;      //新闻来源
    private String downAdvertInt;   //下 广告
    private String topAdvertInt;       // 上广告
    /**
     * Read only in getNewsImage, as the fallback when newsImages holds no values; setNewsImage
     * does not assign this field.
     */
    private String newsImage;
    private String checkName; //状态复核
    private String execuEditorName; //责任编辑
    private String status;

    private int isOriginal;//字段判断有无原创申明 0：无 1：有
    private int allowLike;//字段判断是否展示点赞和收藏 0：不展示 1：展示
    private int allowComment;//字段判断是否允许评论

    private String videoStandardUrl;
    private String originalStatement;

    // refId 为空时使用 newsId
    public String getRefId() {
        // TextUtils.isEmpty treats null and empty alike, so with refId null or empty and newsId
        // "n1" this returns "n1"; any non-empty refId is returned as is.
        return TextUtils.isEmpty(refId) ? newsId : refId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOriginalStatement() {
        return originalStatement;
    }

    public void setOriginalStatement(String originalStatement) {
        this.originalStatement = originalStatement;
    }

    public String getVideoStandardUrl() {
        return videoStandardUrl;
    }

    public List<SpecialModel> getSpecialList() {
        return specialList;
    }

    public void setSpecialList(List<SpecialModel> specialList) {
        this.specialList = specialList;
    }

    private List<SpecialModel> specialList;

    /**
     * No setter for voteId is declared in this class.
     */
    public String getVoteId() {
        return voteId;
    }

    //投票ID
    private String voteId;




    public int getAllowLike() {
        return allowLike;
    }

    public void setAllowLike(int allowLike) {
        this.allowLike = allowLike;
    }

    /**
     * The getter name differs from the field: it returns newsReporters.
     */
    public List<String> getReporters() {
        return newsReporters;
    }

    public String getVcId() {
        // Returns an empty string in place of null, so callers get a non-null value; a non-null
        // vcId is returned unchanged.
        return vcId == null ? "" : vcId;
    }

    private List<String> newsReporters;

    private String summary;// 摘要

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getIsOriginal() {
        return isOriginal;
    }

    public void setIsOriginal(int isOriginal) {
        this.isOriginal = isOriginal;
    }

    public void setVcId(String vcId) {
        this.vcId = vcId;
    }

    private String authorName; //	String	N	编辑人姓名
    private String auditName;  //String    N	审核人姓名

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public String getExecuEditorName() {
        return execuEditorName;
    }

    public void setExecuEditorName(String execuEditorName) {
        this.execuEditorName = execuEditorName;
    }

    private List<ImgUrlModel> images;


    public List<ImgUrlModel> getImages() {
        return images;
    }

    public void setImages(List<ImgUrlModel> images) {
        this.images = images;
    }


    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getNewsContentH5() {
        return newsContentH5;
    }

    public void setNewsContentH5(String newsContentH5) {
        this.newsContentH5 = newsContentH5;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }


    // 优先返回 newsImages 的第一张
    public String getNewsImage() {
        // When ListUtils.isListValued accepts newsImages, its first element wins; otherwise the
        // single newsImage field is returned.
        if (ListUtils.isListValued(newsImages)) {
            return newsImages.get(0);
        } else {
            return newsImage;
        }
    }

    public void setNewsImage(String newsImage) {
        // Replaces newsImages with a new one-element list, so a later getNewsImage returns this
        // value instead of the newsImage field, which stays unchanged; any earlier images in
        // newsImages are discarded.
        List<String> list = new ArrayList<>();
        list.add(newsImage);
        this.newsImages = list;
    }

    public String getNewsMediaLength() {
        return newsMediaLength;
    }

    public void setNewsMediaLength(String newsMediaLength) {
        this.newsMediaLength = newsMediaLength;
    }

    public String getNewsMediaUrl() {
        return newsMediaUrl;
    }

    public void setNewsMediaUrl(String newsMediaUrl) {
        this.newsMediaUrl = newsMediaUrl;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsSubTitle() {
        return newsSubTitle;
    }

    public void setNewsSubTitle(String newsSubTitle) {
        this.newsSubTitle = newsSubTitle;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }


    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String word) {
        this.keyword = word;
    }

    public String getTopAdvertInt() {
        return topAdvertInt;
    }

    public void setTopAdvertInt(String topAdvertInt) {
        this.topAdvertInt = topAdvertInt;
    }

    public String getDownAdvertInt() {
        return downAdvertInt;
    }

    public void setDownAdvertInt(String downAdvertInt) {
        this.downAdvertInt = downAdvertInt;
    }

    private String newsContentH5;

    public String getPubTime() {
        // Null or empty pubTime gives an empty string rather than null.
        if (TextUtils.isEmpty(pubTime)) return "";
        // replaceAll takes a regex, but a plain T has no special meaning there, so every capital T
        // becomes a space, turning an ISO-style date-time separator into a space.
        return pubTime.replaceAll("T", " ");
    }

    public int getAllowComment() {
        return allowComment;
    }

    public void setAllowComment(int allowComment) {
        this.allowComment = allowComment;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    private String pubTime;//发布时间
    private List<String> newsImages;
}
