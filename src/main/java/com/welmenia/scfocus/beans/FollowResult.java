/*
 * Serializable value holder for the outcome of a follow action: a status code plus the followed
 * user id and follower id, all read and written through plain accessors with no checks.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

public class FollowResult implements Serializable {

    private int followStatus;//0未关注，1已关注，2不能关注自己
    private String followedUserId;
    private String followerId;

    public FollowResult() {
    }

    /**
     * Sets only the status; both id fields stay null until their setters run.
     */
    public FollowResult(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getFollowedUserId() {
        return followedUserId;
    }

    public void setFollowedUserId(String followedUserId) {
        this.followedUserId = followedUserId;
    }

    public String getFollowerId() {
        return followerId;
    }

    public void setFollowerId(String followerId) {
        this.followerId = followerId;
    }
}
