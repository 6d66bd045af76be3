/*
 * Holds one row of the community feed, and its viewType decides which fields the row uses. A post
 * row fills the author, text, media, topics, like and comment fields. A module row fills one of
 * topicBean, recommendations, welfare, ads, mall or shopCourse instead. The like flag, counters
 * and layout values have setters, so a row can be changed in place after it is loaded.
 */
package com.welmenia.scfocus.beans.model;

import com.welmenia.scfocus.beans.NewInteractBean;
import com.welmenia.scfocus.beans.NewUserBean;
import com.welmenia.scfocus.beans.response.PaikeVcBean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the community feed. Posts (viewType 8) carry the post fields from the server; the
 * other view types are modules the presenter builds (recommendations 2, welfare 3, activity 4,
 * mall 6, topics 7, course 9, mall with course 10, CC topics 109). The cover id, background colour
 * and ratios are set on the device for the card layout.
 */
public class DynamicModel implements Serializable {

    private String id;
    private NewUserBean user;
    private String content;
    private String location;
    private String createTime;
    private MediaModel video;
    private List<MediaModel> images;
    private List<TopicModel> topicList;
    /**
     * Kept as the int received; the class gives it no meaning of its own.
     */
    private int includeAi;
    /**
     * Stored apart from likeCount, and neither setter touches the other, so a caller changing the
     * like state must update both to keep them in step.
     */
    private boolean like;
    private int likeCount;
    private int commentCount;
    private String shareUrl;
    private PaikeVcBean paikeVcBean;

    /**
     * Defaults to 0 when never set, which matches none of the listed view types.
     */
    private int viewType;
    /**
     * The topic list of a topics module row, separate from topicList, which holds the topics
     * attached to a post.
     */
    private List<TopicModel> topicBean;
    /**
     * Recommendations and welfare share the subRecommendation element type but are kept in
     * separate fields.
     */
    private List<NewInteractBean.subRecommendation> recommendations;
    private List<NewInteractBean.subRecommendation> welfare;
    private NewInteractBean.SubActivity ads;
    private NewInteractBean.Mall mall;
    /**
     * Used for the mall-with-course row in place of mall; it carries its own Mall plus a course
     * cover address.
     */
    private ShopCourse shopCourse;
    private String paikeCoverId;
    /**
     * A colour held as an int; it stays 0 until setBackgroundColor is called.
     */
    private int backgroundColor;
    /**
     * Both ratios stay 0 until set on the device.
     */
    private float viewRatioIncard;
    private float viewRatioForFirst;
    /**
     * Public and read or written directly rather than through accessors; it is false until code
     * sets it.
     */
    public boolean isDelete;

    /**
     * The mall module shown together with the course cover.
     */
    public static class ShopCourse implements Serializable {
        private NewInteractBean.Mall mall;
        /**
         * Address of the course cover image paired with the mall module.
         */
        private String courseCover;

        public NewInteractBean.Mall getMall() {
            return mall;
        }

        public void setMall(NewInteractBean.Mall mall) {
            this.mall = mall;
        }

        public String getCourseCover() {
            return courseCover;
        }

        public void setCourseCover(String courseCover) {
            this.courseCover = courseCover;
        }
    }

    public String getId() {
        return id;
    }

    public NewUserBean getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getLocation() {
        return location;
    }

    public String getCreateTime() {
        return createTime;
    }

    public MediaModel getVideo() {
        return video;
    }

    public List<MediaModel> getImages() {
        return images;
    }

    public List<TopicModel> getTopicList() {
        return topicList;
    }

    public int getIncludeAi() {
        return includeAi;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * No lower bound is kept here, so a caller that subtracts on an unlike must stop the count
     * below 0 itself.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public PaikeVcBean getPaikeVcBean() {
        return paikeVcBean;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * A module row is built by calling this together with the matching setter, for example
     * setViewType(7) with setTopicBean for a topics row.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public List<TopicModel> getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(List<TopicModel> topicBean) {
        this.topicBean = topicBean;
    }

    public List<NewInteractBean.subRecommendation> getRecommendations() {
        return recommendations;
    }

    public void setRecommendations(List<NewInteractBean.subRecommendation> recommendations) {
        this.recommendations = recommendations;
    }

    public List<NewInteractBean.subRecommendation> getWelfare() {
        return welfare;
    }

    public void setWelfare(List<NewInteractBean.subRecommendation> welfare) {
        this.welfare = welfare;
    }

    public NewInteractBean.SubActivity getAds() {
        return ads;
    }

    public void setAds(NewInteractBean.SubActivity ads) {
        this.ads = ads;
    }

    public NewInteractBean.Mall getMall() {
        return mall;
    }

    public void setMall(NewInteractBean.Mall mall) {
        this.mall = mall;
    }

    public ShopCourse getShopCourse() {
        return shopCourse;
    }

    public void setShopCourse(ShopCourse shopCourse) {
        this.shopCourse = shopCourse;
    }

    public String getPaikeCoverId() {
        return paikeCoverId;
    }

    public void setPaikeCoverId(String paikeCoverId) {
        this.paikeCoverId = paikeCoverId;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public float getViewRatioIncard() {
        return viewRatioIncard;
    }

    public void setViewRatioIncard(float viewRatioIncard) {
        this.viewRatioIncard = viewRatioIncard;
    }

    public float getViewRatioForFirst() {
        return viewRatioForFirst;
    }

    public void setViewRatioForFirst(float viewRatioForFirst) {
        this.viewRatioForFirst = viewRatioForFirst;
    }
}
