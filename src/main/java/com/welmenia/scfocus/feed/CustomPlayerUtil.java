/*
 * Maps a feed VideoModel onto the SuperPlayerModel used by the Tencent super player, and offers
 * helpers to recognise its play_vod scheme URLs and read their query parameters. getVideoModel
 * copies fields across, filling the direct URL, the multi-URL list and the file ID only when their
 * sources are present.
 */
package com.welmenia.scfocus.feed;

import android.text.TextUtils;

import com.dralenex.player.model.AliVideoModel;
import com.welmenia.scfocus.feed.model.VideoModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;

import java.util.ArrayList;

public class CustomPlayerUtil {

    /**
     * 是否使用腾讯播放器拉起
     */
    public static boolean isSuperPlayerVideo(VideoModel videoModel) {
        // Needs a non-null videoURL; getVideoModel calls it only after an emptiness check.
        return videoModel.videoURL.startsWith("txsuperplayer://play_vod");
    }

    /**
     * 从scheme中获取key对应的value
     */
    public static String getValueByName(String str, String key) {
        str = str.substring(str.indexOf("?") + 1);
        String[] values = str.split("&");
        for (String item : values) {
            if (item.startsWith(key + "=")) {
                return item.replace(key + "=", "");
            }
        }
        return "";
    }

    public static SuperPlayerModel getVideoModel(VideoModel videoModel) {
        SuperPlayerModel videoSource = new SuperPlayerModel();
        videoSource.appId = videoModel.appid;
        videoSource.vipWatchMode = videoModel.vipWatchModel;
        if (videoModel.dynamicWaterConfig != null) {
            videoSource.dynamicWaterConfig = videoModel.dynamicWaterConfig;
        }
        // A play_vod scheme URL is not copied into url; such a model is played through the file ID
        // block below when fileid is set.
        if (!TextUtils.isEmpty(videoModel.videoURL) && !isSuperPlayerVideo(videoModel)) {
            videoSource.title = videoModel.title;
            videoSource.url = videoModel.videoURL;
        }
        // A null or empty list leaves multiURLs at the SuperPlayerModel default.
        if (videoModel.multiVideoURLs != null && videoModel.multiVideoURLs.size() > 0) {
            videoSource.multiURLs = new ArrayList<>();
            for (AliVideoModel.AliVideoPlayerURL item : videoModel.multiVideoURLs) {
                videoSource.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(item.url, item.title));
            }
        }
        if (!TextUtils.isEmpty(videoModel.fileid)) {
            videoSource.videoId = new SuperPlayerVideoId();
            videoSource.videoId.fileId = videoModel.fileid;
            videoSource.videoId.pSign = videoModel.pSign;
        }
        videoSource.playDefaultIndex = videoModel.playDefaultIndex;
        videoSource.subtitleSourceModelList = videoModel.subtitleSourceModelList;
        // Title is set here for every model, so it holds even when the URL branch above was
        // skipped.
        videoSource.title = videoModel.title;
        videoSource.playAction = videoModel.playAction;
        videoSource.placeholderImage = videoModel.placeholderImage;
        videoSource.coverPictureUrl = videoModel.coverPictureUrl;
        videoSource.duration = videoModel.duration;
        videoSource.videoQualityList = videoModel.videoQualityList;
        videoSource.isEnableCache = videoModel.isEnableDownload;

        return videoSource;
    }
}
