package com.tencent.liteav.demo.superplayer;

import com.tencent.liteav.demo.superplayer.model.VipWatchModel;
import com.tencent.liteav.demo.superplayer.model.entity.DynamicWaterConfig;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a player view plays: a single url, several urls, or a cloud video id, with its cover,
 * title and quality list.
 */
public class SuperPlayerModel implements Serializable {
    public int appId;
    public String url = "";
    public String title = "";
    public List<SuperPlayerURL> multiURLs;
    public int playDefaultIndex;
    public SuperPlayerVideoId videoId;
    public List<VideoQuality> videoQualityList = new ArrayList<>();
    public List<SubtitleSourceModel> subtitleSourceModelList = new ArrayList<>();
    public int playAction;
    public String placeholderImage;
    public String coverPictureUrl;
    public int duration;
    public boolean isEnableCache;
    public VipWatchModel vipWatchMode;
    public DynamicWaterConfig dynamicWaterConfig;

    /** One play url and its label. */
    public static class SuperPlayerURL implements Serializable {
        public String url = "";
        public String qualityName = "";

        public SuperPlayerURL() {
        }

        public SuperPlayerURL(String url, String qualityName) {
            this.url = url;
            this.qualityName = qualityName;
        }
    }
}
