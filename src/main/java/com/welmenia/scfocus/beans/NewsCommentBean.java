/*
 * A single comment with its author, text and time, an optional target user and quoted text when it
 * answers someone, a like count and like state, and a count of replies under it. The id, author,
 * text, time, like count and like state can be set in place.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * A comment: author, text, the user and text it replies to, like state and reply count. In a live
 * room allowDanmu 1 shows it as a danmaku.
 */
public class NewsCommentBean implements Serializable {

    private String id;
    private NewUserBean user;
    private String content;
    private String createTime;
    /**
     * replyUser and replyContent stay null when the data names no reply target.
     */
    private NewUserBean replyUser;
    private String replyContent;
    private int likeCount;
    /**
     * like and likeCount have separate setters, so a toggle must update both. For example, liking
     * a comment at 4 likes sets like to true and likeCount to 5.
     */
    private boolean like;
    private int commentCount;
    /**
     * An int flag, not a boolean. The class comment gives meaning only to 1.
     */
    private int allowDanmu;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public NewUserBean getUser() {
        return user;
    }

    public void setUser(NewUserBean user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public NewUserBean getReplyUser() {
        return replyUser;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getAllowDanmu() {
        return allowDanmu;
    }
}
