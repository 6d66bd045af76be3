/*
 * Keeps the slot a piece of content was opened from, then attaches that slot to analytics events
 * sent through AppLogUtils. setData records the source item name, type, row (x) and column (y) in
 * one shared instance. Each startTracking method adds these to its own content fields, with or
 * without a play duration. The live variants map a numeric status to a label, and the album
 * variants infer the content type from the event name. searchExposure is separate: it sends a
 * search-result exposure tied to a view and ignores the stored source.
 */
package com.welmenia.scfocus.application.helper;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking.ATTRIBUTE;
import com.welmenia.scfocus.application.Tracking.CHINESE;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.utils.AppLogUtils;

public class TrackingExpendHelper {

    /**
     * Created eagerly and never replaced, so every caller reads and writes the same four source
     * fields; the last setData wins for all later events.
     */
    private static TrackingExpendHelper ourInstance = new TrackingExpendHelper();

    public static TrackingExpendHelper getInstance() {
        return ourInstance;
    }

    private String sourceItemName;
    private String sourceItemType;
    private int x;
    private int y;

    public void setData(String sourceItemName, String sourceItemType, int x, int y) {
        // A column of 0 is stored as 1, so after any setData the column position is at least 1.
        if (y == 0) {
            y = 1;
        }
        // Once the step above has run, y is never 0, so this condition always holds and each call
        // overwrites all four fields, even with empty name and type.
        if (!TextUtils.isEmpty(sourceItemName) || !TextUtils.isEmpty(sourceItemType) || x != 0 || y != 0) {
            this.sourceItemName = sourceItemName;
            this.sourceItemType = sourceItemType;
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Reads the source through getInstance(), which is this same object because only one instance
     * is ever created.
     */
    public void startTrackingExpend(String event, NewsItemModel itemModel) {
        AppLogUtils.builder()
                .event(event,
                        ATTRIBUTE.NEWS_ID, itemModel.getNewsId(),
                        ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.NEWS.getDescription(),
                        ATTRIBUTE.SCM, itemModel.getFormatScm(), //特殊scm参数
                        ATTRIBUTE.SOURCE_ITEM_NAME, getInstance().getSourceItemName(),
                        ATTRIBUTE.SOURCE_ITEM_TYPE, getInstance().getSourceItemType(),
                        ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, getInstance().getX(),
                        ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, getInstance().getY()
                );
    }

    /**
     * Same payload as the two-argument version plus PLAY_DURATION, so the duration is sent as
     * whole seconds.
     */
    public void startTrackingExpend(String event, NewsItemModel itemModel, int durationSecond) {
        AppLogUtils.builder()
                .event(event,
                        ATTRIBUTE.NEWS_ID, itemModel.getNewsId(),
                        ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.NEWS.getDescription(),
                        ATTRIBUTE.SCM, itemModel.getFormatScm(), //特殊scm参数
                        ATTRIBUTE.SOURCE_ITEM_NAME, getInstance().getSourceItemName(),
                        ATTRIBUTE.SOURCE_ITEM_TYPE, getInstance().getSourceItemType(),
                        ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, getInstance().getX(),
                        ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, getInstance().getY(),
                        ATTRIBUTE.PLAY_DURATION, durationSecond
                );
    }

    /**
     * Unlike the news and live events, playback events carry only the row and column positions,
     * not the source item name or type.
     */
    public void startTrackingPlayBackExpend(String itemId, String tvSeriesId, String tvEpisodeId) {
        AppLogUtils.builder().event(itemId,
                ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.TV_REVIEW.getDescription(),
                ATTRIBUTE.SERIESID, tvSeriesId,
                ATTRIBUTE.EPISODEID, tvEpisodeId,
                ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, getInstance().getX(),
                ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, getInstance().getY()
        );
    }

    public void startTrackingPlayBackExpend(String itemId, String tvSeriesId, String tvEpisodeId, int durationSecond) {
        AppLogUtils.builder().event(itemId,
                ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.TV_REVIEW.getDescription(),
                ATTRIBUTE.SERIESID, tvSeriesId,
                ATTRIBUTE.EPISODEID, tvEpisodeId,
                ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, getInstance().getX(),
                ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, getInstance().getY(),
                ATTRIBUTE.PLAY_DURATION, durationSecond
        );
    }

    public void startTrackingLiveExpend(String itemId, String liveId, int status) {
        String liveStatus;
        // Status 0, 1 and 2 map to the reserve, live and return labels; any other value sends an
        // empty string.
        switch (status) {
            case 0:
                liveStatus = CHINESE.RESERVE;
                break;
            case 1:
                liveStatus = CHINESE.LIVE;
                break;
            case 2:
                liveStatus = CHINESE.RETURN;
                break;
            default:
                liveStatus = "";
        }
        AppLogUtils.builder().event(itemId,
                ATTRIBUTE.LIVEID, liveId,
                ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.LIVE.getDescription(),
                ATTRIBUTE.LIVE_STATUS, liveStatus,
                ATTRIBUTE.SOURCE_ITEM_NAME, getInstance().getSourceItemName(),
                ATTRIBUTE.SOURCE_ITEM_TYPE, getInstance().getSourceItemType(),
                ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, getInstance().getX(),
                ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, getInstance().getY()
        );
    }

    /**
     * Same status mapping and payload as the three-argument version, with the play duration added
     * at the end.
     */
    public void startTrackingLiveExpend(String itemId, String liveId, int status, int durationSecond) {
        String liveStatus;
        switch (status) {
            case 0:
                liveStatus = CHINESE.RESERVE;
                break;
            case 1:
                liveStatus = CHINESE.LIVE;
                break;
            case 2:
                liveStatus = CHINESE.RETURN;
                break;
            default:
                liveStatus = "";
        }
        AppLogUtils.builder().event(itemId,
                ATTRIBUTE.LIVEID, liveId,
                ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.LIVE.getDescription(),
                ATTRIBUTE.LIVE_STATUS, liveStatus,
                ATTRIBUTE.SOURCE_ITEM_NAME, getInstance().getSourceItemName(),
                ATTRIBUTE.SOURCE_ITEM_TYPE, getInstance().getSourceItemType(),
                ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, getInstance().getX(),
                ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, getInstance().getY(),
                ATTRIBUTE.PLAY_DURATION, durationSecond
        );
    }

    /**
     * @param trackingEvent  后台打点定义
     * @param seriesId       播客剧集Id
     * @param playbackItemId 播放剧集Id
     */
    public void startTrackingAlbumExpend(String trackingEvent, String seriesId, String playbackItemId) {
        // Starts empty, so an event name matching neither marker is sent with an empty content
        // type.
        String contentType = "";
        // The Pandatt check runs first, so a name containing both markers is labelled as a Pandatt
        // programme; a null event name throws here.
        if (trackingEvent.contains("PandattContent")) {
            contentType = ItemTypeEnum.PANDATT_PROGRAMME.getDescription();
        } else if (trackingEvent.contains("PodcastContent")) {
            contentType = ItemTypeEnum.PODCAST_EPISODE.getDescription();
        }
        AppLogUtils.builder().event(trackingEvent,
                ATTRIBUTE.CONTENT_TYPE, contentType,
                ATTRIBUTE.SERIESID, seriesId,
                ATTRIBUTE.EPISODEID, playbackItemId,
                ATTRIBUTE.SOURCE_ITEM_NAME, getInstance().getSourceItemName(),
                ATTRIBUTE.SOURCE_ITEM_TYPE, getInstance().getSourceItemType(),
                ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, getInstance().getX(),
                ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, getInstance().getY()
        );
    }

    /**
     * @param trackingEvent  后台打点定义
     * @param seriesId       播客剧集Id
     * @param playbackItemId 播放剧集Id
     */
    public void startTrackingAlbumExpend(String trackingEvent, String seriesId, String playbackItemId, int durationSecond) {
        // Same content-type rule as the three-argument version: Pandatt first, then podcast, else
        // empty.
        String contentType = "";
        if (trackingEvent.contains("PandattContent")) {
            contentType = ItemTypeEnum.PANDATT_PROGRAMME.getDescription();
        } else if (trackingEvent.contains("PodcastContent")) {
            contentType = ItemTypeEnum.PODCAST_EPISODE.getDescription();
        }
        AppLogUtils.builder().event(trackingEvent,
                ATTRIBUTE.CONTENT_TYPE, contentType,
                ATTRIBUTE.SERIESID, seriesId,
                ATTRIBUTE.EPISODEID, playbackItemId,
                ATTRIBUTE.SOURCE_ITEM_NAME, getInstance().getSourceItemName(),
                ATTRIBUTE.SOURCE_ITEM_TYPE, getInstance().getSourceItemType(),
                ATTRIBUTE.SOURCE_SLOT_ROW_POSITION, getInstance().getX(),
                ATTRIBUTE.SOURCE_SLOT_COLUMN_POSITION, getInstance().getY(),
                ATTRIBUTE.PLAY_DURATION, durationSecond
        );
    }

    /**
     * 搜索埋点
     */
    public void searchExposure(View view, String categoryId, String position, String title, String rank) {
        // A null or empty category sends nothing and logs nothing.
        if (TextUtils.isEmpty(categoryId)) {
            return;
        }

        try {
            // A non-numeric category such as "abc" throws NumberFormatException here, which the
            // catch below logs, so no exposure is sent.
            Integer itemType = Integer.parseInt(categoryId);
            // This label becomes the key of the last attribute pair, so the attribute name that
            // carries the title depends on the category.
            String type = ATTRIBUTE.getContentLabelById(itemType);


            // The same category description is sent under both RESULT_CATEGORY and CONTENT_TYPE.
            AppLogUtils.builder()
                    .sendExposureName(view,
                            "SearchResultExposure",
                            ATTRIBUTE.RESULT_POSITION, position,
                            ATTRIBUTE.RESULT_CATEGORY, ItemTypeEnum.getDspByValue(itemType),
                            ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.getDspByValue(itemType),
                            type, title
                    );
        } catch (Exception e) {
            // Any exception from the lookups or from sendExposureName is caught here too, so a
            // search exposure never propagates an error to the caller.
            Log.e("tracker", "搜索类型异常");
            e.printStackTrace();
        }

    }

    public String getSourceItemName() {
        return sourceItemName;
    }

    public String getSourceItemType() {
        return sourceItemType;
    }

    /**
     * Row position from the last setData, or 0 if setData has never been called.
     */
    public int getX() {
        return x;
    }

    /**
     * Column position from the last setData; 0 before the first call and at least 1 afterwards.
     */
    public int getY() {
        return y;
    }
}
