/*
 * Holds one leader profile record as a flat set of string fields with getters, setters and a
 * toString that prints every field. Nothing is parsed, defaulted or checked, so every field starts
 * null until set, and values such as leaderBirth and pubTime stay in whatever text form the setter
 * received. It has no identity or emptiness check and does not implement Serializable.
 */
package com.welmenia.scfocus.beans;

/**
 * 领导档案 数据结构
 */

public class LeaderData {
    /**
     * docType, channelName, newsid, newsTitle, pubTime and newsType use the same field names as in
     * NewsData, while JsonRelateData spells its publish time pubtime.
     */
    private String docType;
    private String channelName;
    private String newsid;
    private String newsTitle;
    /**
     * The fields from leaderName to leaderSchool are independent strings; none is derived from
     * another.
     */
    private String leaderName;
    private String leaderDegree;
    private String leaderNation;
    private String leaderRudang;
    private String leaderBirth;
    private String leaderOrigin;
    private String leaderSchool;
    private String pubTime;
    /**
     * Unlike NewsData, newsType has no default here and stays null until set.
     */
    private String newsType;

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Accessors are named getNewsid and setNewsid after the field, not getId as in JsonRelateData.
     */
    public String getNewsid() {
        return newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getLeaderDegree() {
        return leaderDegree;
    }

    public void setLeaderDegree(String leaderDegree) {
        this.leaderDegree = leaderDegree;
    }

    public String getLeaderNation() {
        return leaderNation;
    }

    public void setLeaderNation(String leaderNation) {
        this.leaderNation = leaderNation;
    }

    public String getLeaderRudang() {
        return leaderRudang;
    }

    public void setLeaderRudang(String leaderRudang) {
        this.leaderRudang = leaderRudang;
    }

    public String getLeaderBirth() {
        return leaderBirth;
    }

    public void setLeaderBirth(String leaderBirth) {
        this.leaderBirth = leaderBirth;
    }

    public String getLeaderOrigin() {
        return leaderOrigin;
    }

    public void setLeaderOrigin(String leaderOrigin) {
        this.leaderOrigin = leaderOrigin;
    }

    public String getLeaderSchool() {
        return leaderSchool;
    }

    public void setLeaderSchool(String leaderSchool) {
        this.leaderSchool = leaderSchool;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    @Override
    public String toString() {
        // Prints all thirteen fields in declaration order, with nulls shown as null.
        return "LeaderData{" +
                "docType='" + docType + '\'' +
                ", channelName='" + channelName + '\'' +
                ", newsid='" + newsid + '\'' +
                ", newsTitle='" + newsTitle + '\'' +
                ", leaderName='" + leaderName + '\'' +
                ", leaderDegree='" + leaderDegree + '\'' +
                ", leaderNation='" + leaderNation + '\'' +
                ", leaderRudang='" + leaderRudang + '\'' +
                ", leaderBirth='" + leaderBirth + '\'' +
                ", leaderOrigin='" + leaderOrigin + '\'' +
                ", leaderSchool='" + leaderSchool + '\'' +
                ", pubTime='" + pubTime + '\'' +
                ", newsType='" + newsType + '\'' +
                '}';
    }
}
