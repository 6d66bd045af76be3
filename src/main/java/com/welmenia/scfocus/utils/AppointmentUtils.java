/*
 * Tracks the channel IDs of booked live broadcasts as a string set under "appointment_living" in
 * SharedPreferences. The booked items themselves are read from the XCLivingData table through
 * DBUtils. addLiving and removeLivings edit a copy of the stored set and write it back.
 * haseLivings drops IDs whose row is missing or not shown today, then reports whether any remain.
 * clearAppointmentAlart removes the whole set.
 */
package com.welmenia.scfocus.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.beans.XCLivingData;
import com.welmenia.scfocus.db.DBUtils;
import com.welmenia.scfocus.receiver.AlarmReceiver;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.xutils.ex.DbException;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;

public class AppointmentUtils {

    /**
     * 增加预约
     *
     * @param channelId
     */
    public static void addLiving(Context context, String channelId) {
        if (!TextUtils.isEmpty(channelId)) {
            SharedPreferences sp = SharedPreferencesUtil.getSharedPreferenceInstance(context);
            // The set returned by getStringSet must not be changed in place, so it is copied
            // before the add. A duplicate ID leaves the set unchanged.
            Set<String> livings = sp.getStringSet("appointment_living", null);
            if (livings == null) {
                livings = new HashSet<>();
            } else {
                livings = new HashSet<>(livings);
            }
            livings.add(channelId);

            SharedPreferencesUtil.setParams(context, "appointment_living", livings);
        }
    }

    /**
     * 移除预约
     *
     * @param channelId
     */
    public static void removeLivings(Context context, String channelId) {
        if (!TextUtils.isEmpty(channelId)) {
            SharedPreferences sp = SharedPreferencesUtil.getSharedPreferenceInstance(context);
            Set<String> livings = sp.getStringSet("appointment_living", null);
            // A missing or empty set has nothing to remove, so no write happens.
            if (livings == null || livings.size() == 0) {
                return;
            }
            livings = new HashSet<>(livings);
            livings.remove(channelId);

            SharedPreferencesUtil.setParams(context, "appointment_living", livings);
        }
    }

    /**
     * 获取所有的预约列表
     * @param getAllAppointmentListener
     */
    public static void getAppointmentList(DBUtils.IDBAsyncCallBack<XCLivingData> getAllAppointmentListener) {

        // Selects rows whose appointDate compares "<>" against null, sorted by showTime, and hands
        // the result to the callback.
        DBUtils.getInstance().findListByColumnAsycn(XCLivingData.class, new String[]{"appointDate"}, new String[]{"<>"},
                null, "showTime", false, getAllAppointmentListener);
    }

    /**
     * 清除预约
     */
    public static void clearAppointmentAlart(Context context) {
        // commit writes synchronously. Once the key is removed, getStringSet returns its default.
        SharedPreferencesUtil.getNewEditor(context).remove("appointment_living").commit();
    }

    public static void clearOldData() {
    }

    /**
     * 取消以前的预约通知
     * @param context
     * @param data
     */
    private void cancelNotification(Context context, XCLivingData data) {
        // Stripping '-', ' ' and ':' turns "yyyy-MM-dd HH:mm" into 12 digits, read at offsets 0-4,
        // 4-6, 6-8, 8-10 and 10-12. Calendar months are zero-based, hence the minus one.
        String datw = data.getShowTime().replace("-", "").replace(" ", "").replace(":", "");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, Integer.parseInt(datw.substring(0, 4)));
        c.set(Calendar.MONTH, Integer.parseInt(datw.substring(4, 6)) - 1);
        c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(datw.substring(6, 8)));
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(datw.substring(8, 10)));
        c.set(Calendar.MINUTE, Integer.parseInt(datw.substring(10, 12)));
        c.set(Calendar.SECOND, 1);

        Intent intent = new Intent(context.getApplicationContext(), AlarmReceiver.class);
        intent.putExtra("newsName", data.getChannelName());
        intent.putExtra("channelId", data.getChannelId());

        // PendingIntent matching compares the target receiver and the request code, here the
        // channel's int ID, but ignores extras. So cancel removes any alarm made with the same
        // receiver and ID.
        PendingIntent pendIntent = PendingIntent.getBroadcast(context.getApplicationContext(),
                data.getChannelIdInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        JLog.e("通知取消----------------------------"+data.getChannelIdInt());

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendIntent);


    }

    /**
     * 判断是否有预约
     */
    public static boolean haseLivings(Context context) {

        Set<String> livings = SharedPreferencesUtil.getSharedPreferenceInstance(context).getStringSet("appointment_living", null);
        if (livings != null && livings.size() > 0) {
            // Copied so IDs can be removed through the iterator without touching the preference's
            // own set.
            livings = new HashSet<>(livings);
            boolean hasChange = false;
            int li = 0;
            Iterator<String> iterator = livings.iterator();
            while (iterator.hasNext()) {
                String str = iterator.next();
                try {
                    XCLivingData data = DBUtils.getInstance().getDbManager().findById(XCLivingData.class, str);
                    // A missing row or a showTime that is not today drops the ID. On a DbException
                    // the ID is kept but not counted.
                    if (data != null && AndroidUtil.isToday(data.getShowTime())) {
                        li++;
                    } else {
                        // 不是今天的预约，从集合中移除
                        iterator.remove();
                        hasChange = true;
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
            // The set is written back only when at least one ID was removed.
            if (hasChange)
                SharedPreferencesUtil.setParams(context, "appointment_living", livings);
            return li > 0;
        }
        return false;
    }
}
