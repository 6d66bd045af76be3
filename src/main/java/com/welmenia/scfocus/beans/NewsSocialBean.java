/*
 * Serializable social counters for one news item: whether it is liked, its view count, its like
 * count and its comment count.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

//点赞，阅读量
public class NewsSocialBean implements Serializable {
    private String newsId;//String Y id
    private boolean isLike;//Boolean Y 是否已点赞
    /**
     * No setter is declared for views, so a new instance reports 0.
     */
    private int views;// 阅读量
    private int likeCount;//int Y 点赞数
    private int commentCount;//int Y 评论数

    public NewsSocialBean() {
    }

    public int getViews() {
        return views;
    }

    /**
     * Sets only the id; isLike starts false and every count starts at 0.
     */
    public NewsSocialBean(String id) {
        this.newsId = id;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * The parameter is named pointCount, but it is stored as likeCount.
     */
    public void setLikeCount(int pointCount) {
        this.likeCount = pointCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
