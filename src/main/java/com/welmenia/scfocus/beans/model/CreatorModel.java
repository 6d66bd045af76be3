/*
 * Describes a content creator's profile: its name, its images, its description, its subscriber and
 * post counts, whether the user is subscribed and an optional disclaimer. All fields are plain
 * values reached through getters and setters.
 */
package com.welmenia.scfocus.beans.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreatorModel implements Serializable{

    private String cityName;// 圈子地名
    private String logo; // 圈子logo
    /**
     * Kept as an int flag rather than a boolean; the text itself is held in disclaimerContent.
     */
    private int disclaimer;//是否存在免责声明
    private int articleNums;//创作者发布个数
    /**
     * Kept as an int rather than a boolean, so callers compare it against numeric codes.
     */
    private int isSubscribe; //是否订阅
    @SerializedName("subscribers")
    private int vcSubscribers;
    @SerializedName("description")
    private String vcDescription;
    @SerializedName("name")
    private String vcName;
    @SerializedName("smallImg")
    private String vcSmallImg;
    @SerializedName("id")
    private String vcId;

    private String disclaimerContent;


    public String getDisclaimerContent() {
        return disclaimerContent;
    }

    public void setDisclaimerContent(String disclaimerContent) {
        this.disclaimerContent = disclaimerContent;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(int disclaimer) {
        this.disclaimer = disclaimer;
    }

    public int getArticleNums() {
        return articleNums;
    }

    public void setArticleNums(int articleNums) {
        this.articleNums = articleNums;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getVcSubscribers() {
        return vcSubscribers;
    }

    public void setVcSubscribers(int vcSubscribers) {
        this.vcSubscribers = vcSubscribers;
    }

    public String getVcDescription() {
        return vcDescription;
    }

    public void setVcDescription(String vcDescription) {
        this.vcDescription = vcDescription;
    }

    public String getVcName() {
        return vcName;
    }

    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    public String getVcSmallImg() {
        return vcSmallImg;
    }

    public void setVcSmallImg(String vcSmallImg) {
        this.vcSmallImg = vcSmallImg;
    }

    public String getVcId() {
        return vcId;
    }

    public void setVcId(String vcId) {
        this.vcId = vcId;
    }
}
