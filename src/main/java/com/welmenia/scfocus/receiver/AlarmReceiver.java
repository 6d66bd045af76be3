/*
 * Turns scheduled appointment broadcasts into notifications and handles taps on them. An intent
 * with no action goes to appointmentAlert. That method reads the numeric id, loads XCLivingData
 * records asynchronously into appointmentTables and picks the one whose channel id matches. It
 * then posts a notification, calls AppointmentUtils.addLiving and sends a YY_ALERT broadcast.
 * Tapping that notification sends YY_ALERT_CLICK back to this receiver, where notificateClick
 * opens the channel screen if the app is running or starts the launcher activity with the record
 * otherwise; any other non-empty action is accepted and ignored.
 */
package com.welmenia.scfocus.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.Actions;
import com.welmenia.scfocus.beans.XCLivingData;
import com.welmenia.scfocus.db.DBUtils;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.AppointmentUtils;
import com.welmenia.scfocus.utils.DataUtild;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

public class AlarmReceiver extends BroadcastReceiver {

    public static final String EX_NAME = "ex_name";
    /**
     * EX_ID must hold a decimal int string, because it is parsed with Integer.parseInt and the
     * number becomes both the notification id and the PendingIntent request code.
     */
    public static final String EX_ID = "ex_id";
    /**
     * Starts empty and is replaced by each non-null lookup result; getCurrentTableData searches
     * it, so a match can be found only after findListInDB has stored the rows.
     */
    private List<XCLivingData> appointmentTables = new ArrayList<>();
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.mContext = context;

        String action = intent.getAction();
        Log.e("SSSS", "jlog debug:" + JLog.getSettings().isDebug());
        JLog.e("receive action :" + action);
        // A click intent without ex_data also returns false here and falls through to
        // appointmentAlert, which then finds no EX_ID and only logs.
        if (!parseAction(context, action, intent)) {
            //收到预约时的通知操作
            appointmentAlert(context, intent);
        }
    }

    /**
     * @return Action是否被解析，true为解析
     */
    private boolean parseAction(Context context, String action, Intent intent) {
        // The result is true when the intent was dealt with: an empty action gives false, the
        // click action gives notificateClick's result, and every other action gives true without
        // doing anything.
        if (TextUtils.isEmpty(action)) {
            return false;
        } else if (action.equals("com.welmenia.scfocus.YY_ALERT_CLICK")) {
            return notificateClick(context, intent);
        } else {
            return true;
        }
    }

    private boolean notificateClick(Context context, Intent intent) {
        // Returns true whenever ex_data is present, whichever branch runs, and false only when it
        // is missing.
        boolean flag = false;
        XCLivingData data = (XCLivingData) intent.getSerializableExtra("ex_data");
        if (data != null) {
            JLog.e("data:" + data);
            boolean isRunning = AndroidUtil.isAppRunning(context);
            if (isRunning) {
                Intent channelIntent = DataUtild.getIntentByChannelType(context, data, data.getChannelName());
                if (channelIntent != null) {
                    // Starting an activity from a receiver's Context, which is not an Activity,
                    // requires FLAG_ACTIVITY_NEW_TASK.
                    channelIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(channelIntent);
                    AppointmentUtils.removeLivings(context, data.getChannelId());
                } else {
                    Toast.makeText(context, "未知的栏目类型：" + data.getChannelType(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // The launcher activity receives the record and the appointment-alert skip type in
                // its extras; acting on them is left to that activity.
                launchIntent.putExtra("ex_skip_type", Actions.EX.TYPE_APPOINTMENT_ALERT);
                launchIntent.putExtra("ex_data", data);
                context.startActivity(launchIntent);
            }
            flag = true;
        }
        return flag;
    }

    /**
     * 收到预约时的通知操作
     *
     * @param context
     * @param intent
     */
    private boolean appointmentAlert(final Context context, Intent intent) {
        JLog.e("in");
        boolean flag = true;
        intent.getStringExtra(EX_NAME);
        final String id = intent.getStringExtra(EX_ID);
        if (TextUtils.isEmpty(id)) {
            JLog.e("id is error :" + id);
            flag = false;
        } else {
            // The id must parse as an int; a non-numeric value throws NumberFormatException here,
            // before goAsync and outside the try block below.
            final int intID = Integer.parseInt(id);
            // The lookup is asynchronous and ordered by showTime. The returned flag reflects only
            // the id check, not whether a notification was shown. goAsync keeps the broadcast
            // open, and so the process alive, until the lookup has finished.
            final PendingResult pendingResult = goAsync();
            // Filters XCLivingData rows on appointDate with the "<>" operator and a null value,
            // sorts on showTime, and delivers the list to findListInDB.
            DBUtils.getInstance().findListByColumnAsycn(XCLivingData.class, new
                    String[]{"appointDate"}, new
                            String[]{"<>"}, null, "showTime", true, new DBUtils
                    .DBListAsyncCallBack<XCLivingData>() {

                @Override
                public void findListInDB(List<XCLivingData> datas) {
                    // A null result leaves the earlier list in place; on a fresh receiver that
                    // list is empty, so the id is then logged as not found.
                    if (datas != null) {
                        appointmentTables = datas;
                    }

                    try {
                        XCLivingData xc = getCurrentTableData(id);

                        if (xc == null) {
                            JLog.e("can't find data id :" + id);
                        } else {
                            Uri defaultSoundUri = RingtoneManager
                                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                            String notStr = "您预约的《" + xc.getChannelName() + "》节目快要开始了，请前往四川观察app观看";
                            // The tap target is this same receiver with the click action, so
                            // notificateClick handles the tap.
                            Intent intent = new Intent(context, AlarmReceiver.class);
                            intent.setAction("com.welmenia.scfocus.YY_ALERT_CLICK");
                            intent.putExtra("ex_data", xc);

                            // The numeric id is the request code, so each appointment gets its own
                            // PendingIntent. FLAG_UPDATE_CURRENT replaces the extras of an earlier
                            // one with the same id. Android 12 and later refuse one that does not
                            // declare its mutability.
                            PendingIntent pendingIntent =
                                    PendingIntent.getBroadcast(context, intID, intent,
                                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                            // The channel id must equal the one created below; setAutoCancel
                            // removes the notification when it is tapped.
                            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "appointment_alert").setSmallIcon(R.mipmap.ic_launcher)
                                    .setContentTitle(context.getResources().getString(R.string.app_name))
                                    .setContentText(notStr)
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setSound(defaultSoundUri);

                            NotificationManager notificationManager =
                                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            // Android 8 and later post a notification only into a channel that exists.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                notificationManager.createNotificationChannel(new NotificationChannel("appointment_alert", "预约提醒", NotificationManager.IMPORTANCE_DEFAULT));
                            }

                            // Using intID as the notification id means a second alert for the same
                            // appointment replaces the first instead of stacking.
                            notificationManager.notify(intID, notificationBuilder.build());

                            //标志提醒过
                            AppointmentUtils.addLiving(context, xc.getChannelId());

                            // Other components registered for YY_ALERT receive the matched record
                            // in ex_data.
                            Intent intentYY = new Intent("com.welmenia.scfocus.YY_ALERT");
                            intentYY.putExtra("ex_data", xc);
                            context.sendBroadcast(intentYY);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // finish must run on every path, exceptions included, or the broadcast
                        // stays pending until the system times it out.
                        pendingResult.finish();
                    }
                }
            });
        }
        return flag;
    }

    /**
     * Scans the whole list and keeps the last match, so with duplicate channel ids the later row
     * in showTime order wins; ids compare as strings, so "12" does not match "012".
     */
    private XCLivingData getCurrentTableData(String id) {
        XCLivingData data = null;
        for (XCLivingData xc : appointmentTables) {
            if (xc.getChannelId() != null && xc.getChannelId().equals(id)) {
                data = xc;
            }
        }
        return data;
    }

    private void getDBDatas() {
        try {
            if (appointmentTables != null && !appointmentTables.isEmpty())
                appointmentTables.clear();
            appointmentTables = DBUtils.getInstance().getDbManager().selector(XCLivingData.class).orderBy("showTime").findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
