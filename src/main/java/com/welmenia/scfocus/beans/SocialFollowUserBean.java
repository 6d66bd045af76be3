/*
 * Records one follow relationship: who follows (followerId, follower) and whom (followedUserId,
 * followedUser), with a time string and an int status. The accessors store and return values
 * exactly as given.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

public class SocialFollowUserBean implements Serializable {

    /**
     * Typed Object, unlike the String followerId, so callers must check its runtime type before
     * casting; the class itself never converts it.
     */
    private Object followedUserId;
    private NewUserBean followedUser;
    private String followTime;
    /**
     * Int with no range check; it reads 0 until setFollowStatus is called.
     */
    private int followStatus;
    private String followerId;
    private NewUserBean follower;

    public Object getFollowedUserId() {
        return followedUserId;
    }

    public void setFollowedUserId(Object followedUserId) {
        this.followedUserId = followedUserId;
    }

    public NewUserBean getFollowedUser() {
        return followedUser;
    }

    public void setFollowedUser(NewUserBean followedUser) {
        this.followedUser = followedUser;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getFollowerId() {
        return followerId;
    }

    public void setFollowerId(String followerId) {
        this.followerId = followerId;
    }

    public NewUserBean getFollower() {
        return follower;
    }

    public void setFollower(NewUserBean follower) {
        this.follower = follower;
    }
}
