/*
 * Describes one user across comments, fan lists and profiles: ids and names, avatar, signature,
 * role flags, counts of posts, fans and follows, the follow relation to the viewer, and a level
 * model. Only the id, names, avatar and follow status have setters; everything else is read-only.
 */
package com.welmenia.scfocus.beans;

import com.welmenia.scfocus.beans.model.UserLevelModel;

import java.io.Serializable;

/**
 * A user as comments, fans lists and profiles show it. followStatus: 0 not followed, 1 followed,
 * 2 oneself.
 */
public class NewUserBean implements Serializable {

    private String userId;
    private String userName;
    private String nickName;
    private String avatar;
    private String signature;
    /**
     * anchor, author and backReply are independent booleans with getters only, so one user can
     * carry several of them at once.
     */
    private boolean anchor;
    private boolean author;
    private boolean backReply;
    private int feedCount;
    private int fansCount;
    private int followCount;
    /**
     * The class comment gives meaning only to 0, 1 and 2. Value 2 means the user is the viewer.
     */
    private int followStatus;
    /**
     * The user's level data. It stays null when the data carries none.
     */
    private UserLevelModel gradeVo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public boolean isAuthor() {
        return author;
    }

    public boolean isBackReply() {
        return backReply;
    }

    public int getFeedCount() {
        return feedCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    /**
     * Updates the follow relation in place; for example, it goes from 0 to 1 once a follow goes
     * through.
     */
    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public UserLevelModel getGradeVo() {
        return gradeVo;
    }
}
