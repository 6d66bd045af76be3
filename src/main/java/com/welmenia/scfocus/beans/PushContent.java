/*
 * Carries either a comment or a gift in one shape. A comment uses the comment id, author, answered
 * user, text, like count, images and video; a gift uses giftId. The user, like count and gift id
 * can be changed in place.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.MediaModel;

import java.io.Serializable;
import java.util.List;

/**
 * The body of a live room message: a comment (with its user, the user it answers, likes, images
 * or video) or a gift.
 */
public class PushContent implements Serializable {

    private String commentId;
    private NewUserBean user;
    private NewUserBean replyUser;
    private String content;
    private int likeCount;
    /**
     * Stays 0 when the data has no gift, since an int field defaults to 0.
     */
    private int giftId;
    /**
     * images is a list and video a single model, so a comment can carry several images but at most
     * one video.
     */
    private List<MediaModel> images;
    private MediaModel video;

    public String getCommentId() {
        return commentId;
    }

    public NewUserBean getUser() {
        return user;
    }

    public void setUser(NewUserBean user) {
        this.user = user;
    }

    public NewUserBean getReplyUser() {
        return replyUser;
    }

    public String getContent() {
        return content;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public List<MediaModel> getImages() {
        return images;
    }

    public MediaModel getVideo() {
        return video;
    }
}
