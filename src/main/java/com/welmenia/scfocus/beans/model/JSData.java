/*
 * Holds the arguments of one JS bridge call as read-only fields, filled by reflection such as
 * mapping the page's JSON. A field the call leaves out stays null, false or 0.
 */
package com.welmenia.scfocus.beans.model;

/**
 * Arguments of a call from a web page through the JS bridge; which fields are set depends on the
 * method called.
 */
public class JSData {

    private String captchaVerifyParam;
    /**
     * These five fields describe a share card; doShare stays false unless the page sets it.
     */
    private String shareUrl;
    private String shareImg;
    private String shareTitle;
    private String shareDesc;
    private boolean doShare;
    private String id;
    private String cover;
    private String name;
    private String title;
    private String appid;
    private String path;
    private boolean focus;
    private boolean intercept;
    /**
     * These three ints stay 0 when a call leaves them out, so 0 has to be read as "not given" as
     * well as any meaning it carries.
     */
    private int type;
    private int fullScreenPlay;
    private int newsType;
    /**
     * Ids at three levels, programme, group and episode; each is set on its own, and any of them
     * can be null.
     */
    private String programId;
    private String groupId;
    private String episodeId;
    /**
     * Free-form string payloads that this class does not parse.
     */
    private String data;
    private String text;

    public String getCaptchaVerifyParam() {
        return captchaVerifyParam;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public boolean isDoShare() {
        return doShare;
    }

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getAppid() {
        return appid;
    }

    public String getPath() {
        return path;
    }

    public boolean isFocus() {
        return focus;
    }

    public boolean isIntercept() {
        return intercept;
    }

    public int getType() {
        return type;
    }

    public int getFullScreenPlay() {
        return fullScreenPlay;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getProgramId() {
        return programId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getData() {
        return data;
    }

    public String getText() {
        return text;
    }
}
