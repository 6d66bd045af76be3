/*
 * Builds analytics events and view-exposure registrations for the AppLog SDK, tagging them with
 * the current source column, layout and page. Callers get the shared Builder from builder(), set
 * the source context through the hierarchical setters, then call event, eventSlotClick,
 * eventOnlyName or one of the sendExposure methods. Item fields arrive as alternating key/value
 * varargs and become a JSONObject. On the click and exposure paths, slot row and column default to
 * "1". Every send passes through handleId, which prefixes content ids with their ItemTypeEnum
 * value and relabels some content types before the SDK call.
 */
package com.welmenia.scfocus.utils;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.exposure.ViewExposureConfig;
import com.bytedance.applog.exposure.ViewExposureData;
import com.bytedance.applog.exposure.ViewExposureParam;
import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.BaseComponentItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only a holder for the lazily created Builder; all state and behaviour live in Builder, whose
 * fields are static.
 */
public class AppLogUtils {
    /**
     * Created on the first builder() call and reused afterwards.
     */
    private static Builder instance;

    /**
     * Not instantiable; access goes through builder().
     */
    private AppLogUtils() {

    }

    /**
     * Creates the Builder on the first call and returns that same instance on every later call.
     */
    public static Builder builder() {
        if (instance == null) {
            instance = new Builder();
        }
        return  instance;
    }

    /**
     * Hook for sendExposure's exposure callback. Its boolean result is ignored there; only a
     * thrown exception matters, making the SDK callback return false.
     */
    interface ViewExposureDiyCallback {
        boolean onViewExposure(ViewExposureParam viewExposureParam);
    }

    /**
     * The source fields and enable flag are static, so state set through one Builder reference is
     * seen through all of them and by every event sent afterwards.
     */
    public static class Builder {

        /**
         * Checked by sendEvent and sendExposureName at call time. Each source setter turns it back
         * on, so a disable lasts only until the next context change.
         */
        public static Boolean enAble = true;
        /**
         * The source hierarchy runs from widest to narrowest: column, then layout, then page.
         * Setting a wider level clears the narrower ones.
         */
        public static String sourceColumnName; //栏目名称
        public static String sourceLayoutName; //板块名称
        public static String sourcePageTitle; //页面名称

        /**
         * A new column invalidates the old layout and page, so both are cleared. For example,
         * setting column A after layout L and page P leaves only A. Locking on AppLog.class
         * serializes the setters with one another.
         */
        public Builder setSourceColumnName(String sourceColumnName) {
            synchronized (AppLog.class) {
                this.sourceColumnName = sourceColumnName;
                sourceLayoutName = null;
                sourcePageTitle = null;
                enAble = true;
                updateHeaderInfo();
            }
            return this;
        }

        /**
         * Keeps the column, replaces the layout and clears the page, since a page belongs to the
         * layout above it.
         */
        public Builder setSourceLayoutName(String sourceLayoutName) {
            synchronized (AppLog.class) {
                this.sourceLayoutName = sourceLayoutName;
                sourcePageTitle = null;
                enAble = true;
                updateHeaderInfo();
            }
            return this;
        }

        /**
         * The page is the narrowest level, so nothing else is cleared. Like the other setters,
         * this re-enables sending.
         */
        public Builder setSourcePageTitle(String sourcePageTitle) {
            synchronized (AppLog.class) {
                this.sourcePageTitle = sourcePageTitle;
                enAble = true;
                updateHeaderInfo();
            }
            return this;
        }

        /**
         * The only way to stop events. It affects later sendEvent and sendExposureName calls, but
         * exposures already registered are not rechecked.
         */
        public Builder setEnable(Boolean enAble) {
            synchronized (AppLog.class) {
                this.enAble = enAble;
                updateHeaderInfo();
            }
            return this;
        }

        /**
         * Event with no params. handleId passes null through, so the onEventV3 overload without
         * params is chosen.
         */
        public void sendEvent(String eventName) {
            sendEvent(eventName,null);
        }
        /**
         * handleId rewrites ids inside the passed object itself, so the caller's JSONObject is
         * changed even when sending is disabled.
         */
        public void sendEvent(String eventName, JSONObject jsonObject) {
            JSONObject jsonObject1 = handleId(jsonObject);
            if (enAble) {
                if (jsonObject1 != null) {
                    AppLog.onEventV3(eventName, jsonObject1);
                } else {
                    AppLog.onEventV3(eventName);
                }
            }
        }

        /**
         * 只带来源栏目、板块、页面信息的事件
         */
        public void eventOnlyName(String eventName) {
            // Adds only the non-empty source fields. With none set, an empty but non-null object
            // is sent, so the params overload of onEventV3 is still used.
            JSONObject jsonObject = new JSONObject();
            try {
                if (!TextUtils.isEmpty(sourceColumnName)){
                    jsonObject.put("source_column_name", sourceColumnName);
                }
                if (!TextUtils.isEmpty(sourceLayoutName)) {
                    jsonObject.put("source_layout_name", sourceLayoutName);
                }
                if (!TextUtils.isEmpty(sourcePageTitle)) {
                    jsonObject.put("source_page_title", sourcePageTitle);
                }
            } catch (JSONException e) {
                Log.e("AppLogUtils", "eventOnlyName: " + e.getMessage() );
            }
            sendEvent(eventName, jsonObject);
        }

        /**
         * Registers an exposure under the default SlotExposure event name.
         */
        public void sendExposureSimple(View view, Object... contentItems) {
            sendExposureName(view, "SlotExposure", contentItems);
        }

        /**
         * When disabled, registration is skipped entirely; once registered, an exposure is not
         * checked against enAble again.
         */
        public void sendExposureName( View view, String eventName, Object... contentItems) {
            if (enAble) {
                sendExposure(view, eventName, null, contentItems);
            }
        }

        /**
         * Converts the pairs (with row and column defaulted), builds an exposure config whose
         * callback runs the optional custom hook, rewrites ids through handleId and registers the
         * view with the SDK's exposure manager. This method does not check enAble itself.
         */
        public void sendExposure(View view, String eventName,
                                 ViewExposureDiyCallback callback, Object... contentItems) {
            JSONObject jsonObject = pairs2json(contentItems);
            // The lambda returns true unless the custom callback throws; a callback that returns
            // false still yields true.
            ViewExposureConfig config = new ViewExposureConfig(0.8f, false, 300L,
                    viewExposureParam -> {
                        boolean autoObserve = true;
                        if (callback != null) {
                            try {
                                callback.onViewExposure(viewExposureParam);
                            } catch (Exception e) {
                                autoObserve = false;
                            }
                        }
                        return autoObserve;
                    }
            );
            // Runs after pairs2json, so the defaulted row and column are already present. With no
            // pairs, both steps give null and the exposure data carries null params.
            JSONObject jsonObject1 = handleId(jsonObject);
            ViewExposureData exposureData = new ViewExposureData(eventName, jsonObject1, config);
            // Without an exposure manager, the view is not observed and nothing else happens.
            if (AppLog.getViewExposureManager() != null) {
                AppLog.getViewExposureManager().observeViewExposure(view, exposureData);
            }
        }

        /**
         * Also reports the view to TrackInstrument before removing it from exposure observation.
         */
        public void disposeExposure (View view) {
            TrackInstrument.trackViewOnClick(this.getClass(),view);
            if(AppLog.getViewExposureManager() != null) {
                AppLog.getViewExposureManager().disposeViewExposure(view);
            }
        }

        /**
         * 输出当前的来源信息
         */
        private void updateHeaderInfo() {
            // Only logs the current source triple; nothing is sent to the SDK. HashMap accepts
            // null values, so cleared levels appear as null in the log.
            HashMap<String, Object> heard = new HashMap<>();
            try {
                heard.put("source_column_name", sourceColumnName);
                heard.put("source_layout_name", sourceLayoutName);
                heard.put("source_page_title", sourcePageTitle);
                if (heard.size() > 0) {
                    Log.e("AppLog-------", heard.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Click event under the default SlotClick name.
         */
        public void eventSlotClick(Object... contentItems) {
            this.eventNameSlotClick("SlotClick", contentItems);
        }

        /**
         * Sends the click event first, then stores the clicked item's name, type and row/column in
         * TrackingExpendHelper.
         */
        public void eventNameSlotClick(String eventName, Object... contentItems) {
            //先保存上传
            JSONObject jsonObject = pairs2json(contentItems);
            // The event uses the defaulted pairs. pairs2json sets a missing row or column to "1",
            // getPairs flattens the JSON back into key/value varargs, and event() rebuilds the
            // JSON from them.
            event(eventName, getPairs(jsonObject));

            //拿到当前点击的数据
            if (contentItems == null || contentItems.length <= 0) {
                jsonObject = null;
            } else {
                jsonObject = JSONKit.obj(contentItems);
            }

            // These defaults survive when a key is missing or no items were given; getString on a
            // null object throws, and the catch keeps them.
            String itemName = "";
            String itemType = "";
            int rowPosition = 0;
            int columnPosition = 0;

            try {
                // Android's getString coerces non-string values to text, so an item name stored as
                // a number still reads as its string form.
                itemName = jsonObject.getString(Tracking.ATTRIBUTE.ITEM_NAME);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                itemType = jsonObject.getString(Tracking.ATTRIBUTE.ITEM_TYPE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A numeric position is read as text and parsed back, so a row stored as the
                // number 3 becomes "3" and then 3.
                String row = jsonObject.getString(Tracking.ATTRIBUTE.SLOT_ROW_POSITION);
                if (!TextUtils.isEmpty(row)) rowPosition = Integer.parseInt(row);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String column = jsonObject.getString(Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION);
                if (!TextUtils.isEmpty(column)) columnPosition = Integer.parseInt(column);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An empty or non-numeric row or column keeps the 0 above.
            TrackingExpendHelper.getInstance().setData(itemName,
                    itemType,
                    rowPosition,
                    columnPosition);
        }


        /**
         * The varargs are key/value pairs turned into JSON by JSONKit.obj; with no pairs the event
         * has no params. Unlike the click and exposure paths, no row or column defaulting happens
         * here.
         */
        public void event(String eventName, Object... contentItems) {
            JSONObject jsonObject = null;
            if (contentItems != null && contentItems.length > 0) {
                jsonObject = JSONKit.obj(contentItems);
            }
            sendEvent(eventName, jsonObject);
        }

        /**
         * Builds JSON from key/value pairs and sets slot row and column to "1" when they are
         * absent or hold "", "0", "null" or " ". For example, a column of "0" is sent as "1",
         * while "2" is kept.
         */
        private JSONObject pairs2json(Object... pairs) {
            JSONObject jsonObject = null;
            if (pairs != null && pairs.length > 0) {
                jsonObject = JSONKit.obj(pairs);
            }
            //先处理行列号
            try {
                // opt returns null for a missing key. The equals checks compare against strings
                // only, so a 0 stored as an Integer is not matched and stays as it is.
                Object slot_column_position = jsonObject.opt(Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION);
                if (slot_column_position == null
                        || slot_column_position.equals("")
                        || slot_column_position.equals("0")
                        || slot_column_position.equals("null")
                        || slot_column_position.equals(" ")) {
                    jsonObject.put(Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, "1");
                }
                Object slot_row_position = jsonObject.opt(Tracking.ATTRIBUTE.SLOT_ROW_POSITION);
                if (slot_row_position == null
                        || slot_row_position.equals("")
                        || slot_row_position.equals("0")
                        || slot_row_position.equals("null")
                        || slot_row_position.equals(" ")){
                    jsonObject.put(Tracking.ATTRIBUTE.SLOT_ROW_POSITION, "1");
                }
            } catch (Exception e) {
                // With no pairs, jsonObject is null, so opt throws, the catch logs it, and null is
                // returned.
                Log.e("hyy", "获取行列号异常");
                e.printStackTrace();
            }
            return jsonObject;
        }

        /**
         * Flattens JSON into alternating key and value entries, in the order keys() yields them.
         * Null input gives an empty array; an exception stops the walk but keeps the entries
         * gathered so far.
         */
        private Object[] getPairs(JSONObject object) {
            List<Object> list = new ArrayList<>();
            if (object != null) {
                try {
                    Iterator<String> iterator;
                    iterator = object.keys();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        list.add(name);
                        Object value = object.get(name);
                        list.add(value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return list.toArray(new Object[0]);
        }

        /**
         * Removes the key if present and returns the same object, so callers can reassign the
         * result.
         */
        private JSONObject safeRemove(JSONObject jsonObject, String key) {
            if (jsonObject.has(key)) {
                jsonObject.optString(key);
                jsonObject.remove(key);
            }
            return jsonObject;
        }

        /**
         * 获取SeriesId
         */
        public String getCollectionId(BaseComponentItemBean bean) {
            // Only variety-show and documentary episodes give an id: the series type's value, an
            // underscore, then the collection id. For example, collection 42 gives
            // VOD_VARIETYSHOW's value followed by "_42". Other content types give an empty string.
            // For those two types, the bean's episode and collection must be non-null.
            if (bean.getContentType() == ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getValue().intValue()) {
                return ItemTypeEnum.VOD_VARIETYSHOW.getValue()+"_"+
                        bean.getVarietyEpisode().getCollection().getId();
            }
            if (bean.getContentType() == ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getValue().intValue()) {
                return ItemTypeEnum.VOD_DOCUMENTARY.getValue()+"_"+
                        bean.getDocumentaryEpisodeVo().getCollection().getId();
            }
            return "";
        }

        /**
         * Rewrites id fields in place according to CONTENT_TYPE. The id key is replaced by the
         * type's ItemTypeEnum value, an underscore and the old id, and many types also get a fixed
         * CONTENT_TYPE label. Null comes back unchanged.
         */
        private JSONObject handleId(JSONObject jsonObject) {
            if (jsonObject == null) {
                return jsonObject;
            }
            try {
                // A missing CONTENT_TYPE or required id throws JSONException, caught at the end.
                // The object is then returned with whatever rewrites finished before the failure,
                // and an unmatched type passes through untouched.
                String contentType = jsonObject.getString(Tracking.ATTRIBUTE.CONTENT_TYPE);
                // Example: a NEWS item with NEWS_ID "123" leaves with NEWS_ID set to NEWS's value,
                // then "_", then "123".
                if(contentType.equals(ItemTypeEnum.NEWS.getDescription())){
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.NEWS_ID);
                    jsonObject.remove(Tracking.ATTRIBUTE.NEWS_ID);
                    jsonObject.put(Tracking.ATTRIBUTE.NEWS_ID, ItemTypeEnum.NEWS.getValue() + "_" + id);
                } else if (contentType.equals(ItemTypeEnum.LIVE.getDescription())){
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.LIVEID);
                    jsonObject.remove(Tracking.ATTRIBUTE.LIVEID);
                    jsonObject.put(Tracking.ATTRIBUTE.LIVEID, ItemTypeEnum.LIVE.getValue() + "_" + id);
                } else if (contentType.equals(ItemTypeEnum.TV.getDescription())){
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.TVID);
                    jsonObject.remove(Tracking.ATTRIBUTE.TVID);
                    jsonObject.put(Tracking.ATTRIBUTE.TVID, ItemTypeEnum.TV.getValue() + "_" + id);
                }else if (contentType.equals(ItemTypeEnum.VOD_SHORTDRAMA.getDescription())){ //短剧
                    // Series-level types keep their id under SERIESID, prefix it with their own
                    // value and overwrite CONTENT_TYPE with a fixed label.
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.remove(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.put(Tracking.ATTRIBUTE.SERIESID, ItemTypeEnum.VOD_SHORTDRAMA.getValue() + "_" + id);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "短剧");
                } else if (contentType.equals(ItemTypeEnum.VOD_SHORTVIDEO_SERIES.getDescription())){
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.remove(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.put(Tracking.ATTRIBUTE.SERIESID, ItemTypeEnum.VOD_SHORTVIDEO_SERIES.getValue() + "_" + id);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "短视频");
                } else if (contentType.equals(ItemTypeEnum.TV_BACK.getDescription())){
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.remove(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.put(Tracking.ATTRIBUTE.SERIESID, ItemTypeEnum.TV_BACK.getValue() + "_" + id);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "电视回看节目");
                } else if (contentType.equals(ItemTypeEnum.VOD_VARIETYSHOW.getDescription())) {
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.remove(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.put(Tracking.ATTRIBUTE.SERIESID, ItemTypeEnum.VOD_VARIETYSHOW.getValue() + "_" + id);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "综艺");

                } else if (contentType.equals(ItemTypeEnum.VOD_DOCUMENTARY.getDescription())) {
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.remove(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.put(Tracking.ATTRIBUTE.SERIESID, ItemTypeEnum.VOD_DOCUMENTARY.getValue() + "_" + id);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "纪录片");

                } else if (contentType.equals(ItemTypeEnum.PANDATT_ALBUM.getDescription())) {
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.remove(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.put(Tracking.ATTRIBUTE.SERIESID, ItemTypeEnum.PANDATT_ALBUM.getValue() + "_" + id);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "熊猫享听");

                } else if (contentType.equals(ItemTypeEnum.PODCAST_PROGRAM.getDescription())) {//播客
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.remove(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.put(Tracking.ATTRIBUTE.SERIESID, ItemTypeEnum.PODCAST_PROGRAM.getValue() + "_" + id);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "播客");

                } else if (contentType.equals(ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getDescription())) {//短剧剧集
                    // Episode types prefix EPISODEID with their own value. A short-drama episode
                    // also prefixes SERIESID with the series type's value; when that key is
                    // absent, the result is the prefix and an underscore followed by an empty id.
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.remove(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.put(Tracking.ATTRIBUTE.EPISODEID, ItemTypeEnum.VOD_SHORTDRAMA_EPISODE.getValue() + "_" + id);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "短剧");

                    String seriesId = jsonObject.optString(Tracking.ATTRIBUTE.SERIESID, "");
                    jsonObject.remove(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.put(Tracking.ATTRIBUTE.SERIESID, ItemTypeEnum.VOD_SHORTDRAMA.getValue() + "_" + seriesId);
                } else if (contentType.equals(ItemTypeEnum.VOD_SHORTVIDEO.getDescription())) { //短视频
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.remove(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.put(Tracking.ATTRIBUTE.EPISODEID, ItemTypeEnum.VOD_SHORTVIDEO.getValue() + "_" + id);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "短视频");
                } else if (contentType.equals(ItemTypeEnum.TV_CLIP.getDescription())) { //电视回看节目
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.remove(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.put(Tracking.ATTRIBUTE.EPISODEID, ItemTypeEnum.TV_CLIP.getValue() + "_" + id);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "电视回看节目");
                } else if (contentType.equals(ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getDescription())) { //综艺
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.remove(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.put(Tracking.ATTRIBUTE.EPISODEID, ItemTypeEnum.VOD_VARIETYSHOW_EPISODE.getValue() + "_" + id);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "综艺");

                    // For variety and documentary episodes, the series prefix is applied only when
                    // a series id exists. OTHER_ID is then required, and its absence throws into
                    // the catch.
                    String seriesId = jsonObject.optString(Tracking.ATTRIBUTE.SERIESID, "");
                    if (!TextUtils.isEmpty(seriesId)) {
                        jsonObject.remove(Tracking.ATTRIBUTE.SERIESID);
                        jsonObject.put(Tracking.ATTRIBUTE.SERIESID, ItemTypeEnum.VOD_VARIETYSHOW.getValue() + "_" + seriesId);
                    }

                    String otherId = jsonObject.getString(Tracking.ATTRIBUTE.OTHER_ID);
                    jsonObject.remove(Tracking.ATTRIBUTE.OTHER_ID);
                    jsonObject.put(Tracking.ATTRIBUTE.SERIESID, otherId);
                } else if (contentType.equals(ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getDescription())) { //纪录片
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.remove(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.put(Tracking.ATTRIBUTE.EPISODEID, ItemTypeEnum.VOD_DOCUMENTARY_EPISODE.getValue() + "_" + id);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "纪录片");

                    String seriesId = jsonObject.optString(Tracking.ATTRIBUTE.SERIESID, "");
                    if (!TextUtils.isEmpty(seriesId)) {
                        jsonObject.remove(Tracking.ATTRIBUTE.SERIESID);
                        jsonObject.put(Tracking.ATTRIBUTE.SERIESID, ItemTypeEnum.VOD_DOCUMENTARY.getValue() + "_" + seriesId);
                    }

                    String otherId = jsonObject.getString(Tracking.ATTRIBUTE.OTHER_ID);
                    jsonObject.remove(Tracking.ATTRIBUTE.OTHER_ID);
                    jsonObject.put(Tracking.ATTRIBUTE.SERIESID, otherId);
                } else if (contentType.equals(ItemTypeEnum.PANDATT_PROGRAMME.getDescription())) { //熊猫享听节目
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.remove(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.put(Tracking.ATTRIBUTE.EPISODEID, ItemTypeEnum.PANDATT_PROGRAMME.getValue() + "_" + id);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "熊猫享听");

                    // Episodes of albums and podcasts take the parent type's prefix on SERIESID,
                    // and only when a series id is present.
                    String seriesId = jsonObject.optString(Tracking.ATTRIBUTE.SERIESID, "");
                    if (!TextUtils.isEmpty(seriesId)) {
                        jsonObject.remove(Tracking.ATTRIBUTE.SERIESID);
                        jsonObject.put(Tracking.ATTRIBUTE.SERIESID, ItemTypeEnum.PANDATT_ALBUM.getValue() + "_" + seriesId);
                    }
                } else if (contentType.equals(ItemTypeEnum.PODCAST_EPISODE.getDescription())) { //播客
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.remove(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.put(Tracking.ATTRIBUTE.EPISODEID, ItemTypeEnum.PODCAST_EPISODE.getValue() + "_" + id);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "播客");

                    String seriesId = jsonObject.optString(Tracking.ATTRIBUTE.SERIESID, "");
                    if (!TextUtils.isEmpty(seriesId)) {
                        jsonObject.remove(Tracking.ATTRIBUTE.SERIESID);
                        jsonObject.put(Tracking.ATTRIBUTE.SERIESID, ItemTypeEnum.PODCAST_PROGRAM.getValue() + "_" + seriesId);
                    }
                } else if (contentType.equals(ItemTypeEnum.PANDATT_CHANNEL.getDescription())) { //熊猫享听频道
                    // Channel and radio ids use their own keys, CHANNELID and RADIOID, each
                    // prefixed the same way.
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.CHANNELID);
                    jsonObject.remove(Tracking.ATTRIBUTE.CHANNELID);
                    jsonObject.put(Tracking.ATTRIBUTE.CHANNELID, ItemTypeEnum.PANDATT_CHANNEL.getValue() + "_" + id);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "熊猫享听");
                } else if (contentType.equals(ItemTypeEnum.RADIO.getDescription())) {
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.RADIOID);
                    jsonObject.remove(Tracking.ATTRIBUTE.RADIOID);
                    jsonObject.put(Tracking.ATTRIBUTE.RADIOID, ItemTypeEnum.RADIO.getValue() + "_" + id);
                } else if (contentType.equals(ItemTypeEnum.FEED.getDescription())) {
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.FEEDID);
                    jsonObject.remove(Tracking.ATTRIBUTE.FEEDID);
                    jsonObject.put(Tracking.ATTRIBUTE.FEEDID, ItemTypeEnum.FEED.getValue() + "_" + id);
                } else if (contentType.equals(ItemTypeEnum.SPEC_SUB.getDescription())) { //专题子页
                    // A special-subpage id may arrive under SERIESID. If so, it moves to
                    // SPECIAL_ID before prefixing, so SERIESID "7" ends as SPECIAL_ID with
                    // SPEC_SUB's value plus "_7". Otherwise SPECIAL_ID must already exist.
                    String specialId = jsonObject.optString(Tracking.ATTRIBUTE.SERIESID);
                    if (!specialId.isEmpty()) {
                        jsonObject = safeRemove(jsonObject,Tracking.ATTRIBUTE.SERIESID);
                        jsonObject.put(Tracking.ATTRIBUTE.SPECIAL_ID, specialId);
                    }
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.SPECIAL_ID);
                    jsonObject.remove(Tracking.ATTRIBUTE.SPECIAL_ID);
                    jsonObject.put(Tracking.ATTRIBUTE.SPECIAL_ID, ItemTypeEnum.SPEC_SUB.getValue() + "_" + id);

                } else if (contentType.equals(ItemTypeEnum.ACTIVITY.getDescription())) { //活动
                    // Activity and VC items prefix CAMPAIGN_ID and OBSERVE_ID respectively,
                    // leaving CONTENT_TYPE unchanged.
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.CAMPAIGN_ID);
                    jsonObject.remove(Tracking.ATTRIBUTE.CAMPAIGN_ID);
                    jsonObject.put(Tracking.ATTRIBUTE.CAMPAIGN_ID, ItemTypeEnum.ACTIVITY.getValue() + "_" + id);
                } else if (contentType.equals(ItemTypeEnum.VC.getDescription())){
                    String id = jsonObject.getString(Tracking.ATTRIBUTE.OBSERVE_ID);
                    jsonObject.remove(Tracking.ATTRIBUTE.OBSERVE_ID);
                    jsonObject.put(Tracking.ATTRIBUTE.OBSERVE_ID, ItemTypeEnum.VC.getValue() + "_" + id);
                } else if (contentType.equals(ItemTypeEnum.TV_REVIEW.getDescription())){ //电视回看
                    // A TV review carries two ids: the series takes the TV_BACK prefix and the
                    // episode the TV_CLIP prefix. Both keys must exist, or the second rewrite is
                    // skipped by the exception.
                    String seriesId = jsonObject.getString(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.remove(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.put(Tracking.ATTRIBUTE.SERIESID, ItemTypeEnum.TV_BACK.getValue() + "_" + seriesId);

                    String clipId = jsonObject.getString(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.remove(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.put(Tracking.ATTRIBUTE.EPISODEID, ItemTypeEnum.TV_CLIP.getValue() + "_" + clipId);
                } else if(contentType.equals(ItemTypeEnum.PANDATT_THIRDLINK.getDescription())){ //熊猫享听中转页
                    // Only relabels CONTENT_TYPE; no id is changed.
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, "熊猫享听");
                }  else if (contentType.equals(ItemTypeEnum.TOPICS_EPISODE.getDescription())){ //话题剧集
                    // Topic episodes are reported as topics: CONTENT_TYPE becomes TOPICS'
                    // description, and the episode id takes the TOPICS prefix while staying under
                    // EPISODEID.
                    String seriesId = jsonObject.getString(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.remove(Tracking.ATTRIBUTE.EPISODEID);
                    jsonObject.remove(Tracking.ATTRIBUTE.CONTENT_TYPE);
                    jsonObject.put(Tracking.ATTRIBUTE.CONTENT_TYPE, ItemTypeEnum.TOPICS.getDescription());

                    jsonObject.put(Tracking.ATTRIBUTE.EPISODEID, ItemTypeEnum.TOPICS.getValue() + "_" + seriesId);
                } else if (contentType.equals(ItemTypeEnum.TOPICS.getDescription())){ //话题
                    // A topic series is prefixed under SERIESID, with its CONTENT_TYPE left as it
                    // arrived.
                    String seriesId = jsonObject.getString(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.remove(Tracking.ATTRIBUTE.SERIESID);
                    jsonObject.put(Tracking.ATTRIBUTE.SERIESID, ItemTypeEnum.TOPICS.getValue() + "_" + seriesId);
                }
            } catch (JSONException e) {
            }
            return jsonObject;
        }

    }
}
