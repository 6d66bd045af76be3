/*
 * Gives any implementing object its own string key-value map without it declaring a field. Each
 * default method fetches a PenetrateHelper from HelperStore, which creates one the first time an
 * instance asks and keys it weakly, so the helper can be dropped once the instance is no longer
 * reachable. CopyPenetrates replaces the whole map, addPenetrates and setPenetrate merge into it,
 * getPenetrates returns a copy, and a missing key reads as an empty string.
 */
package com.welmenia.scfocus.ui.base;

import android.util.Log;

import com.welmenia.scfocus.application.ItemTypeEnum;
import com.welmenia.scfocus.application.Tracking;

import java.util.HashMap;
import java.util.WeakHashMap;

public interface Penetrate {

    default PenetrateHelper getPenetrateHelper() {
        // HelperStore looks the instance up by its equals and hashCode, so two implementers that
        // compare equal share one helper and one map.
        return HelperStore.getOrCreateHelper(this);
    }

    default void setPenetrate(String key, String value){
        getPenetrateHelper().setPenetrate(key, value);
    }

    default void CopyPenetrates(HashMap<String, String> map) {
        if(map != null)
            getPenetrateHelper().CopyPenetrates(map);
    }

    default String getPenetrateKV(String key) {
        return getPenetrateHelper().getPenetrateKV(key);
    }

    default String getContentTypeAuto(){
        // The id comes from getContentTypeIdAuto, so it is 0 whenever the stored value is missing
        // or not numeric.
        return ItemTypeEnum.getDspByValue(getContentTypeIdAuto());
    }

    default int getContentTypeIdAuto(){
        Integer contentType = 0;
        try {
            // A missing key yields "" and a non-numeric value fails to parse. Both are caught and
            // leave 0, so "12" gives 12 while "" or "abc" gives 0.
            contentType = Integer.parseInt(getPenetrateKV(Tracking.PENETRATE.CONTENTTYPE));
        } catch (Exception e) {
            Log.e("hyy", "数字类型转换异常！");
            e.printStackTrace();
        }
        return contentType;
    }

    default void addPenetrates(HashMap<String, String> newPenetrates) {
        if(newPenetrates != null)
            getPenetrateHelper().addPenetrates(newPenetrates);
    }

    default HashMap<String, String> getPenetrates() {
        return getPenetrateHelper().getPenetrateMap();
    }

    /**
     * 实例辅助类，存储页面及其相关对象
     */
    class HelperStore {

        private static final WeakHashMap<Object, PenetrateHelper> INSTANCE_HELPER_MAP =
                new WeakHashMap<>();

        public static PenetrateHelper getOrCreateHelper(Object object) {
            // WeakHashMap is not thread-safe, and the get-then-put must run as one step so two
            // threads cannot each create a helper for the same object.
            synchronized (INSTANCE_HELPER_MAP) {
                PenetrateHelper instanceHelper = INSTANCE_HELPER_MAP.get(object);
                if (instanceHelper == null) {
                    instanceHelper = new PenetrateHelper();
                    INSTANCE_HELPER_MAP.put(object, instanceHelper);
                }
                return instanceHelper;
            }
        }
    }

    class PenetrateHelper {
        private final HashMap<String, String> mPenetrate = new HashMap<>();

        public void setPenetrate(String key, String value){
            mPenetrate.put(key, value);
        }

        public void CopyPenetrates(HashMap<String, String> penetrate) {
            // Clearing first means keys absent from the new map do not survive, and a null
            // argument leaves the map empty.
            mPenetrate.clear();
            if(penetrate != null)
                mPenetrate.putAll(penetrate);
        }

        public String getPenetrateKV(String key) {
            // The default applies only to absent keys. A key stored with a null value still
            // returns null.
            return mPenetrate.getOrDefault(key, "");
        }

        public void addPenetrates(HashMap<String, String> newPenetrates) {
            if(newPenetrates != null)
                mPenetrate.putAll(newPenetrates);
        }

        public HashMap<String, String> getPenetrateMap() {
            // The shallow copy means callers that edit the returned map do not change the stored
            // one.
            return new HashMap<>(mPenetrate);
        }
    }
}
