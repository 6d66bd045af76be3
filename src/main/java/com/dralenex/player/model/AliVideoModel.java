/*
 * Holds what is needed to play one video: a single URL, a list of addressed URLs, a quality list,
 * or a cloud appId/fileId with signature, plus display and feature flags. The build and resolve
 * methods choose a source in the same order: videoQualityList first, then multiVideoURLs, then
 * videoURL. playDefaultIndex is shared between them and picks the starting entry in whichever list
 * applies. The class and its nested URL type are Serializable.
 */
package com.dralenex.player.model;

import android.text.TextUtils;

import com.dralenex.player.ui.dialog.SwitchVideoModel;
import com.tencent.liteav.demo.superplayer.SubtitleSourceModel;
import com.tencent.liteav.demo.superplayer.model.VipWatchModel;
import com.tencent.liteav.demo.superplayer.model.entity.DynamicWaterConfig;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * 视频实体
 */
public class AliVideoModel implements Serializable {
    public String placeholderImage; // 视频占位图片地址
    public String title; // 视频标题
    public int duration; //视频时长
    public String videoURL; // 单一地址的视频url
    public List<AliVideoPlayerURL> multiVideoURLs; // 多个地址的视频url

    public int playAction = 0; // 视频播放的行为

    public int appid; // 腾讯云账号的appId
    public String fileid; // 视频的fileId
    public String pSign; // 视频的鉴权字段

    public String coverPictureUrl; //信息流封面地址

    public List<VideoQuality> videoQualityList = new ArrayList<>();
    public List<SubtitleSourceModel> subtitleSourceModelList = new ArrayList<>();
    /**
     * -1 means no default; resolveStartUrl then skips both lists and returns videoURL, while the
     * UI index reports 0.
     */
    public int playDefaultIndex = -1;

    public VipWatchModel vipWatchModel = null;
    public String videoDescription = null; //视频描述信息
    public String videoMoreDescription = null; // 视频更多描述信息
    public DynamicWaterConfig dynamicWaterConfig = null; //动态水印
    public boolean isEnableDownload = false; //是否开启下载

    /*
        计算封面地址, 没有封面时使用占位图
     */
    public String resolveCoverUrl() {
        // TextUtils.isEmpty treats null and "" alike, so an empty cover string also falls back to
        // placeholderImage, which may itself be null.
        if (!TextUtils.isEmpty(coverPictureUrl)) {
            return coverPictureUrl;
        }
        return placeholderImage;
    }

    /*
        构建清晰度切换列表
     */
    public List<SwitchVideoModel> buildUrlQualityList() {
        //优先使用 videoQualityList
        if (videoQualityList != null && !videoQualityList.isEmpty()) {
            // Once videoQualityList has any element, multiVideoURLs and videoURL are ignored even
            // if set. Null entries are dropped, so the result can be shorter than the source list,
            // and a null title or url becomes "".
            List<SwitchVideoModel> switchArr = new ArrayList<>();
            for (VideoQuality qualityItem : videoQualityList) {
                if (qualityItem == null) {
                    continue;
                }
                String title = qualityItem.title;
                if (title == null) {
                    title = "";
                }
                String url = qualityItem.url;
                if (url == null) {
                    url = "";
                }
                switchArr.add(new SwitchVideoModel(title, url));
            }
            return switchArr;
        }

        //是multiVideoURLs
        if (multiVideoURLs != null && !multiVideoURLs.isEmpty()) {
            List<SwitchVideoModel> switchArr = new ArrayList<>();
            for (AliVideoPlayerURL qualityItem : multiVideoURLs) {
                if (qualityItem == null) {
                    continue;
                }
                String title = qualityItem.title;
                if (title == null) {
                    title = "";
                }
                String url = qualityItem.url;
                if (url == null) {
                    url = "";
                }
                switchArr.add(new SwitchVideoModel(title, url));
            }
            return switchArr;
        }

        //videoURL
        if (!TextUtils.isEmpty(videoURL)) {
            List<SwitchVideoModel> switchArr = new ArrayList<>();
            // A lone URL yields one entry with a fixed label.
            switchArr.add(new SwitchVideoModel("高清", videoURL));
            return switchArr;
        }

        // Returns null rather than an empty list when no source is set, so callers must check for
        // null.
        return null;
    }

    /*
        清晰度切换列表的默认index, 越界时为0
     */
    public int resolveUiDefaultIndexForUrlQualityList() {
        // Clamps playDefaultIndex against the list buildUrlQualityList would use. For example, an
        // index of 5 with 3 qualities gives 0, as does -1.
        if (videoQualityList != null && !videoQualityList.isEmpty()) {
            if (playDefaultIndex < 0) {
                return 0;
            }
            if (playDefaultIndex > videoQualityList.size() - 1) {
                return 0;
            }
            return playDefaultIndex;
        }
        if (multiVideoURLs != null && !multiVideoURLs.isEmpty()) {
            if (playDefaultIndex < 0) {
                return 0;
            }
            if (playDefaultIndex > multiVideoURLs.size() - 1) {
                return 0;
            }
            return playDefaultIndex;
        }
        return 0;
    }

    /*
        开始播放的url
    */
    public String resolveStartUrl() {
        //有默认 videoQualityList
        if (playDefaultIndex >= 0 && videoQualityList != null && !videoQualityList.isEmpty() && playDefaultIndex <= (videoQualityList.size() - 1)) {
            // An entry with an empty url does not stop the search. For example, with
            // playDefaultIndex 1 and an empty quality url at 1, multiVideoURLs index 1 is tried
            // next, then videoURL.
            VideoQuality startQuality = videoQualityList.get(playDefaultIndex);
            if (startQuality != null && !TextUtils.isEmpty(startQuality.url)) {
                return startQuality.url;
            }
        }

        //多码率 multiVideoURLs
        if (playDefaultIndex >= 0 && multiVideoURLs != null && !multiVideoURLs.isEmpty() && playDefaultIndex <= (multiVideoURLs.size() - 1)) {
            // The same index is applied to this list, so the value must be within range here too.
            AliVideoPlayerURL startQuality = multiVideoURLs.get(playDefaultIndex);
            if (startQuality != null && !TextUtils.isEmpty(startQuality.url)) {
                return startQuality.url;
            }
        }

        //两个对象都没有 读取 单个url对象
        return videoURL;
    }

    /*
        播放地址对象
     */
    public static class AliVideoPlayerURL implements Serializable {
        public String title;
        public String url;

        /**
         * Leaves both fields null; buildUrlQualityList turns them into "".
         */
        public AliVideoPlayerURL() {

        }

        public AliVideoPlayerURL(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public String toString() {
            return "AliVideoPlayerURL{" +
                    "title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
