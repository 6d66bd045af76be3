/*
 * Describes one channel entry that xUtils maps to the XCLivingData table keyed by channelId, with
 * the persisted columns kept next to in-memory state such as the appointment flag, attached
 * NewsData and several caches. Setters for channelId, channelType, channelPubTime, showTime and
 * appointDate reset the cache tied to that value, so stale derived values are dropped after the
 * source changes. getChannelTypeInt parses its cache lazily, while the other caches are filled
 * from outside through their setters. Equality and hashing use channelId alone.
 */
package com.welmenia.scfocus.beans;

import android.text.TextUtils;

import com.welmenia.scfocus.utils.IChannels;
import com.welmenia.scfocus.utils.IEmptyCheck;

import java.io.Serializable;
import java.sql.Date;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "XCLivingData")
public class XCLivingData implements Serializable, IEmptyCheck, IChannels {

    @Column(name = "channelId", autoGen = false, isId = true)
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
     * Not a column, so it is not stored and starts false on every new instance.
     */
    private boolean isAppoint = false;

    private List<NewsData> news;

    /**
     * java.sql.Date, not java.util.Date, is the imported type here and for readDate.
     */
    @Column(name = "appointDate")
    private Date appointDate;

    @Column(name = "isChoose")
    private boolean isChoose;

    @Column(name = "readDate")
    private Date readDate;

    /**
     * Not a column; setShowTime clears it whenever showTime changes to a different non-null value.
     */
    private String myAppiontmentShowTime;

    public Date getReadDate() {
        return readDate;
    }

    public void setReadDate(Date readDate) {
        this.readDate = readDate;
    }

    public String getMyAppiontmentShowTime() {
        return myAppiontmentShowTime;
    }

    public void setMyAppiontmentShowTime(String myAppiontmentShowTime) {
        this.myAppiontmentShowTime = myAppiontmentShowTime;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Reset to -1 by setAppointDate; nothing in this class computes it, and only
     * setAppointShowState fills it.
     */
    private int appointShowState = -1;

    /**
     * Parsed lazily from channelType by getChannelTypeInt, where -1 means unparsed or non-numeric.
     */
    private int channelTypeInt = -1;

    /**
     * Null until set from outside, and cleared again when showTime changes to a different non-null
     * value.
     */
    private Integer showTimeArea = null;

    /**
     * Filled only through its setter; setChannelPubTime clears it to null.
     */
    private Date channelPubTimeDate;

    /**
     * Filled only through its setter and, unlike showTimeArea, not cleared when showTime changes.
     */
    private Date showTimeDate;

    /**
     * Filled only through setChannelIdInt; setChannelId resets it to -1 when the id changes, and
     * the getter never parses channelId.
     */
    private int channelIdInt = -1;


    public int getChannelIdInt() {
        return channelIdInt;
    }

    public void setChannelIdInt(int channelIdInt) {
        this.channelIdInt = channelIdInt;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Resets the int cache only when an earlier id existed and differs; with no earlier id the
     * cache is kept.
     */
    public void setChannelId(String channelId) {
        if (this.channelId != null) {
            if (!this.channelId.equals(channelId)) {
                channelIdInt = -1;
            }
        }
        this.channelId = channelId;

    }

    @Override
    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    @Override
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
        channelPubTimeDate = null;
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

    /**
     * For a new non-null value that differs from the current one, the nested call with null just
     * blanks showTime, and then showTimeArea and myAppiontmentShowTime are cleared; setting null
     * or the same value keeps both caches.
     */
    public void setShowTime(String showTime) {
        if (showTime != null) {//showTime发生变化，showTimeArea也跟着变化
            if (!showTime.equals(this.showTime)) {
                setShowTime(null);
                showTimeArea = null;
                myAppiontmentShowTime = null;
            }
        }
        this.showTime = showTime;

    }


    @Override
    public String getChannelType() {
        return channelType;
    }


    /**
     * For example, channelType "2" gives 2, which stays cached until setChannelType; "live" or
     * null returns -1 and is retried on each call; a digit string above 2147483647 makes
     * Integer.parseInt throw.
     */
    @Override
    public int getChannelTypeInt() {
        if (channelTypeInt == -1 && channelType != null) {
            if (channelType.matches("\\d+")) {
                channelTypeInt = Integer.parseInt(channelType);
            }
        }
        return channelTypeInt;
    }

    /**
     * Returns null whatever index is given.
     */
    @Override
    public String getOtherUrl(int index) {
        return null;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
        channelTypeInt = -1;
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

    public boolean isAppoint() {
        return isAppoint;
    }

    public void setAppoint(boolean appoint) {
        isAppoint = appoint;
    }

    public List<NewsData> getNews() {
        return news;
    }

    public void setNews(List<NewsData> news) {
        this.news = news;
    }

    public Date getAppointDate() {
        return appointDate;
    }

    /**
     * Setting any date, even the same one, drops the cached appointShowState back to -1.
     */
    public void setAppointDate(Date appointDate) {
        this.appointDate = appointDate;
        appointShowState = -1;
    }


    public Date getChannelPubTimeDate() {
        return channelPubTimeDate;
    }

    public void setChannelPubTimeDate(Date channelPubTimeDate) {
        this.channelPubTimeDate = channelPubTimeDate;
    }

    public int getAppointShowState() {
        return appointShowState;
    }

    public void setAppointShowState(int appointShowState) {
        this.appointShowState = appointShowState;
    }

    public Integer getShowTimeArea() {
        return showTimeArea;
    }

    public void setShowTimeArea(Integer showTimeArea) {
        this.showTimeArea = showTimeArea;
    }

    public Date getShowTimeDate() {
        return showTimeDate;
    }

    public void setShowTimeDate(Date showTimeDate) {
        this.showTimeDate = showTimeDate;
    }

    /**
     * Two entries are equal when their channelIds are equal; any other kind of object compares
     * through Object.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof XCLivingData) {
            XCLivingData xcLivingData = (XCLivingData) obj;
            return this.channelId.equals(xcLivingData.channelId);
        }
        return super.equals(obj);
    }

    /**
     * Matches equals by hashing channelId alone, with 0 for a null id.
     */
    @Override
    public int hashCode() {
        return channelId == null ? 0 : channelId.hashCode();
    }

    /**
     * Leaves out readDate, isChoose, myAppiontmentShowTime, both int caches and both Date caches.
     */
    @Override
    public String toString() {
        return "XCLivingData{" +
                "channelId='" + channelId + '\'' +
                ", channelName='" + channelName + '\'' +
                ", channelUrl='" + channelUrl + '\'' +
                ", channelPubTime='" + channelPubTime + '\'' +
                ", lable='" + lable + '\'' +
                ", showTime='" + showTime + '\'' +
                ", channelType='" + channelType + '\'' +
                ", newsImageName='" + newsImageName + '\'' +
                ", newsImage='" + newsImage + '\'' +
                ", isAppoint=" + isAppoint +
                ", news=" + news +
                ", appointDate=" + appointDate +
                ", appointShowState=" + appointShowState +
                ", showTimeArea=" + showTimeArea +
                '}';
    }

    /**
     * Empty means channelId is null or has length zero, whatever the other fields hold.
     */
    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(channelId);
    }
}
