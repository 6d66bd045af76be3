/*
 * Maps rows of the xUtils "appointment" table to objects that hold a channel's id, name, address,
 * publish and show times, type, image fields and a chosen flag. Identity rests on channelId alone.
 * equals hands off to isSame, which compares channelId and handles null, and hashCode hashes the
 * same field. So two rows with different primary keys but the same channelId count as equal in
 * hash sets and list lookups.
 */
package com.welmenia.scfocus.db;

import com.welmenia.scfocus.utils.ISame;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "appointment")
public class AppointmentTable implements ISame {

    /**
     * Primary key column of the table; it plays no part in equals or hashCode.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "channelId")
    private String channelId;

    @Column(name = "channelName")
    private String channelName;

    @Column(name = "channelUrl")
    private String channelUrl;

    @Column(name = "channelPubTime")
    private String channelPubTime;

    @Column(name = "lable")
    private String lable;

    @Column(name = "showTime")
    private String showTime;

    @Column(name = "channelType")
    private String channelType;


    @Column(name = "newsImageName")
    private String newsImageName;

    @Column(name = "newsImage")
    private String newsImage;

    /**
     * Stored as a column, so a chosen state survives a reload from the database; it does not
     * affect equality.
     */
    @Column(name = "isChoose")
    private boolean isChoose;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getChannelPubTime() {
        return channelPubTime;
    }

    public void setChannelPubTime(String channelPubTime) {
        this.channelPubTime = channelPubTime;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getNewsImageName() {
        return newsImageName;
    }

    public void setNewsImageName(String newsImageName) {
        this.newsImageName = newsImageName;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    @Override
    public String toString() {
        return "AppointmentTable{" +
                "id=" + id +
                ", channelId='" + channelId + '\'' +
                ", channelName='" + channelName + '\'' +
                ", channelUrl='" + channelUrl + '\'' +
                ", channelPubTime='" + channelPubTime + '\'' +
                ", lable='" + lable + '\'' +
                ", showTime=" + showTime +
                ", channelType='" + channelType + '\'' +
                ", newsImageName='" + newsImageName + '\'' +
                ", newsImage='" + newsImage + '\'' +
                ", isChoose=" + isChoose +
                '}';
    }

    /**
     * Equality uses only channelId, through isSame. For example, objects with id 1 and id 2 that
     * both have channelId "a" are equal.
     */
    @Override
    public boolean equals(Object obj) {
        return isSame(obj);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals, so objects equal by channelId share a hash. A null
        // channelId hashes to 0, like every other object whose channelId is null, and those also
        // compare equal.
        return channelId == null ? 0 : channelId.hashCode();
    }

    @Override
    public boolean isSame(Object object) {
        // Any other type, including null, falls through to false.
        if(object instanceof  AppointmentTable){
            AppointmentTable atb = ( AppointmentTable)object;
            String otherId = atb.getChannelId();
            // The == test covers both ids being null (or the same reference); otherwise
            // String.equals decides. A null own channelId against a non-null other id gives false.
            if(this.channelId==otherId||(this.channelId!=null&&this.channelId.equals(otherId))){
                return true;
            }
        }
        return false;
    }

}
