/*
 * Bundles what a share action needs: title, content, image and target URL, plus a type, id, time,
 * live status and description. getShareURL is the one derived value. It consults UserManager at
 * call time and, for a logged-in user, appends that user's id to the stored URL through
 * UrlUtils.addParam.
 */
package com.welmenia.scfocus.beans.model;

import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.utils.UserManager;

import java.io.Serializable;

public class ShareModel implements Serializable {
    private int type;
    private String id;

    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private String shareURL;
    private String shareTime;
    private int liveStatus;
    private String desc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Leaves type at 0. The three-argument constructor does the same and also leaves id null.
     */
    public ShareModel(String id, String shareTitle, String shareImage, String shareURL) {
        this.id = id;
        this.shareTitle = shareTitle;
        this.shareImage = shareImage;
        this.shareURL = shareURL;
    }

    public ShareModel(int type, String id, String shareTitle, String shareImage, String shareURL) {
        this.type = type;
        this.id = id;
        this.shareTitle = shareTitle;
        this.shareImage = shareImage;
        this.shareURL = shareURL;
    }

    public ShareModel(String shareTitle, String shareImage, String shareURL) {
        this.shareTitle = shareTitle;
        this.shareImage = shareImage;
        this.shareURL = shareURL;
    }

    public String getShareURL() {
        // getShareURL never modifies the stored field; the appUserId parameter is added only to
        // the returned value. Because the login check runs on each call, the same instance can
        // return the plain URL before login and the URL with appUserId after it.
        return UserManager.getInstance().isLoginS() ? UrlUtils.addParam(this.shareURL, "appUserId", UserManager.getInstance().getUser().getUserId()) : this.shareURL;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareImage() {
        return shareImage;
    }

    public int getType() {
        return type;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    /**
     * Stores the URL without any user parameter; getShareURL adds appUserId on read when a user is
     * logged in.
     */
    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
