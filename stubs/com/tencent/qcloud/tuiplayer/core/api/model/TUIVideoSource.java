// Stand-in for TUIPlayer (not served): a video entry of the short-video list (url, cover, view type).
package com.tencent.qcloud.tuiplayer.core.api.model;

public class TUIVideoSource extends TUIPlaySource {
    private String videoURL;
    private String coverPictureUrl;
    private int appId;
    private String fileId;
    private String pSign;
    private int extViewType;

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setCoverPictureUrl(String coverPictureUrl) {
        this.coverPictureUrl = coverPictureUrl;
    }

    public String getCoverPictureUrl() {
        return coverPictureUrl;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setPSign(String pSign) {
        this.pSign = pSign;
    }

    /** Chooses which layers the page gets (passed to onCreateVodLayer). */
    public void setExtViewType(int extViewType) {
        this.extViewType = extViewType;
    }

    public int getExtViewType() {
        return extViewType;
    }
}
