/*
 * Persists the user's chosen city in shared preferences and moves the local channel column to a
 * fixed place in the channel layout. changeCity saves the city as JSON and clears a reminder flag.
 * It then asks ColumnUtil for the local column across the shown and hidden lists, puts it right
 * after the fixed columns, saves both lists and posts a refresh event. fakeCity writes a preset
 * city under the same key but leaves columns and events alone.
 */
package com.welmenia.scfocus.application.helper;

import android.app.Activity;

import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.cache.LocalListCache;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.beans.model.CreatorModel;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.utils.ColumnUtil;
import com.welmenia.scfocus.utils.GsonUtil;

import java.util.List;

public class LocalCityHelper {

    public static void changeCity(Activity activity, CreatorModel creatorModel) {
        SharedPreferencesUtil.setParam(activity, "shared_city_model", GsonUtil.toJson(creatorModel));
        // Writes an empty string rather than removing the key, so later reads find the key present
        // with an empty value.
        SharedPreferencesUtil.setParam(activity, "shared_remind_change_city", "");

        List<PageConfigModel> showColumnList = ConstantHolder.getInstance().getChannelShow();
        List<PageConfigModel> hideColumnList = ConstantHolder.getInstance().getChannelHide();
        // A null result skips the reinsert, both saves and the refresh event, so only the city and
        // reminder preferences change.
        PageConfigModel localColumnBean = ColumnUtil.removeLocalColumn(showColumnList, hideColumnList);
        if (localColumnBean != null) {
            // The insert index is the number of fixed columns in the shown list; with three fixed
            // columns the local column lands at index 3, just after them.
            showColumnList.add(ColumnUtil.getFixedColumn(showColumnList).size(), localColumnBean);
            LocalListCache.saveJson("ShowColumn_9", showColumnList);
            LocalListCache.saveJson("HideColumn_9", hideColumnList);

            //重置各本地频道页
            EventBus.postEvent("event_refresh_city");
        }
    }

    /**
     * Overwrites the same preference key as changeCity but does not reorder columns or post the
     * refresh event.
     */
    public static CreatorModel fakeCity(Activity activity) {
        CreatorModel creatorModel = new CreatorModel();
        creatorModel.setLogo("/sctv/1/image/public/202008/20200819145821_ig9w7iijet.png");
        creatorModel.setVcSmallImg("/sctv/1/image/public/202008/20200813165252_s28hhsq7ss.png");
        creatorModel.setCityName("成都");
        creatorModel.setVcId("39");
        SharedPreferencesUtil.setParam(activity, "shared_city_model", GsonUtil.toJson(creatorModel));
        return creatorModel;
    }

}
