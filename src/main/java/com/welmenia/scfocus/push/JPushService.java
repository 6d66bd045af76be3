/*
 * Receives JPush events in a service. Notification arrivals are only logged, opened notifications
 * are routed to a screen, and custom in-app messages are passed to a listener. For an opened
 * notification, the extras JSON holds a pushData string that is parsed again for an int pushType
 * and a data payload; the pushType picks the activity, and the payload supplies its extras. Custom
 * messages carry their JSON under a fixed extras key and go to the single listener held in a
 * static field, which must be set through setMsgRecieve for them to be delivered. Every parse or
 * lookup failure is caught and printed, so a bad payload opens nothing.
 */
package com.welmenia.scfocus.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.welmenia.scfocus.beans.builder.H5Config;
import com.welmenia.scfocus.beans.model.LiveModel;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.ui.activity.FullNewsDetailActivity;
import com.welmenia.scfocus.ui.activity.H5NormalActivity;
import com.welmenia.scfocus.ui.activity.LiveDetailActivity;
import com.welmenia.scfocus.ui.activity.LiveFullActivity;
import com.welmenia.scfocus.ui.activity.NewsDetailActivity;
import com.welmenia.scfocus.ui.activity.NewsDetailAudioActivity;
import com.welmenia.scfocus.ui.activity.PodProgramActivity;
import com.welmenia.scfocus.ui.activity.PodcastPlayActivity;
import com.welmenia.scfocus.ui.activity.SpecialListActivity;
import com.welmenia.scfocus.utils.GsonUtil;

import org.json.JSONObject;

public class JPushService extends JPushMessageService {

    private static final String TAG = "dev push ";

    /**
     * Only one listener is held for the whole process; each setMsgRecieve call replaces the
     * previous one, and passing null stops forwarding.
     */
    private static IMsgRecieve msgRecieve;

    //0: 推送跳转到默认页面
//1: 推送跳转到直播页面
//2: 推送跳转到聊天室页面
//3: 推送跳转到新闻详情
//4: 推送跳转到直播间信息
//5: 推送跳转到专题
    //50 微播节目
    //51 微播单集
    public static final int PUSH_TYPE_NORMAL = 0;
    public static final int PUSH_TYPE_LIVE_ROOM = 1;
    public static final int PUSH_TYPE_CHAT_ROOM = 2;
    public static final int PUSH_TYPE_NEWS = 3;
    public static final int PUSH_TYPE_LIVE = 4;
    public static final int PUSH_TYPE_SPECIAL = 5;
    /**
     * Values 6 and 7 are handled only in onMessage, as custom messages forwarded to the listener,
     * and never open a screen from a notification.
     */
    public static final int PUSH_START_LOTTERY = 6;
    public static final int PUSH_END_LOTTERY = 7;
    public static final int PUSH_GIFT = 8;
    public static final int PUSH_POD = 50;
    public static final int PUSH_POD_EPISODE = 51;


    public static void setMsgRecieve(IMsgRecieve msgR) {
        msgRecieve = msgR;
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        // Arrival only logs the extras; routing to a screen happens only when the user opens the
        // notification.
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage.notificationExtras);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage.notificationExtras);

        //json 自定义转条转 例如极光后台在 pushData 中发送：
        //
        //{"pushType":1,"data":{"title":"hello world","liveId":1}}"
        //其中pushType 类型为int，具体类型参看 推送常量 PUSH_TYPE
        try {
            // notificationExtras is a JSON object whose pushData value is itself a JSON string, so
            // it is parsed twice; a missing key or bad JSON throws into the catch below.
            JSONObject extraMessage = new JSONObject(notificationMessage.notificationExtras);
            String pushData = extraMessage.getString("pushData");
            JSONObject object = new JSONObject(pushData);
            int code = object.getInt("pushType");
            // getString coerces a nested object to its JSON text, so data may be an object inside
            // pushData and is parsed again per case, by Gson or by JSONObject.
            String data = object.getString("data");
            // Codes without a case here open nothing; among the constants these are 0, 1, 2, 6, 7
            // and 8.
            switch (code) {
                case PUSH_TYPE_NEWS: {
                    NewsItemModel newsItem = GsonUtil.parseString2Obj(data, NewsItemModel.class);
                    // newsType is tested before fullScreenPlay, so types 2, 6 and 4 take their
                    // branch whatever fullScreenPlay is; any other type with fullScreenPlay
                    // outside 0 and 1 opens nothing. If parsing yields null, this call throws and
                    // is caught.
                    if (newsItem.getNewsType() == 2) {
                        // 音频新闻
                        Intent intent = new Intent(context, NewsDetailAudioActivity.class);
                        intent.putExtra("data", newsItem);
                        // NEW_TASK is required because startActivity is called from a service
                        // context, not an activity; CLEAR_TOP brings an existing instance of the
                        // target to the top by closing the activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    } else if (newsItem.getNewsType() == 6) {
                        // H5 新闻类型
                        H5Config h5Config = new H5Config.Builder().setUrl(newsItem.getNewsUrl()).build();
                        Intent intent = new Intent(context, H5NormalActivity.class);
                        intent.putExtra("data", h5Config);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    } else if (newsItem.getNewsType() == 4) {
                        // 纯视频新闻
                        Intent intent = new Intent(context, FullNewsDetailActivity.class);
                        intent.putExtra("data", newsItem);
                        // Same screen as full-screen play, with an extra flag asking it to show
                        // the video only.
                        intent.putExtra("videoOnly", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    } else if (newsItem.getFullScreenPlay() == 1) {
                        Intent intent = new Intent(context, FullNewsDetailActivity.class);
                        intent.putExtra("data", newsItem);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    } else if (newsItem.getFullScreenPlay() == 0) {
                        Intent intent = new Intent(context, NewsDetailActivity.class);
                        intent.putExtra("data", newsItem);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                    break;
                }
                case PUSH_TYPE_LIVE: {
                    LiveModel liveModel = GsonUtil.parseString2Obj(data, LiveModel.class);
                    // Only the live id is passed on; style 2 selects the full-screen live screen,
                    // and every other style the detail screen.
                    if (liveModel.getStyle() == 2) {
                        Intent intent = new Intent(context, LiveFullActivity.class);
                        intent.putExtra("liveId", liveModel.getId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LiveDetailActivity.class);
                        intent.putExtra("liveId", liveModel.getId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                    break;
                }
                case PUSH_TYPE_SPECIAL: {
                    SpecialModel specialModel = GsonUtil.parseString2Obj(data, SpecialModel.class);
                    Intent intent = new Intent(context, SpecialListActivity.class);
                    // Only the id of the parsed special is passed, not the whole model.
                    intent.putExtra("specialId", specialModel.getId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                }
                case PUSH_POD: {
                    JSONObject jsonObject = new JSONObject(data);
                    // itemId is read as an int and sent as a String extra, so 123 becomes "123";
                    // the receiving screen must read "id" as a string.
                    String podId = String.valueOf(jsonObject.getInt("itemId"));
                    Intent intent = new Intent(context, PodProgramActivity.class);
                    intent.putExtra("id", podId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                }

                case PUSH_POD_EPISODE: {
                    JSONObject jsonObject = new JSONObject(data);
                    // Same id handling as the program case, but the episode id goes to the player
                    // screen.
                    String podId = String.valueOf(jsonObject.getInt("itemId"));
                    Intent intent = new Intent(context, PodcastPlayActivity.class);
                    intent.putExtra("id", podId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    break;
                }

            }
        } catch (Exception e) {
            // Failures are only printed, and no screen is launched for this notification.
            e.printStackTrace();
        }

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);

        //json 自定义转条转 例如极光后台发送：
        //
        //{"pushType":1,"data":{"title":"hello world","liveId":1}}"
        //其中pushType 类型为int，具体类型参看 推送常量 PUSH_TYPE

        try {
            JSONObject myKey = new JSONObject(customMessage.extra);
            // The payload sits as a JSON string under the literal key "message extras key", so it
            // is parsed a second time.
            JSONObject json = new JSONObject(myKey.getString("message extras key"));
            // Read once, so the null check and the call below use the same listener even if
            // setMsgRecieve runs in between.
            IMsgRecieve listener = msgRecieve;

            // Only the chat room, live room and two lottery types are forwarded, each with its own
            // constant and the whole parsed json; other types are dropped, and with no listener
            // nothing is delivered.
            switch (json.getInt("pushType")) {
                case PUSH_TYPE_CHAT_ROOM: {
                    if (listener != null) listener.onMsgRecieve(context, json, PUSH_TYPE_CHAT_ROOM);
                    break;
                }
                case PUSH_START_LOTTERY: {
                    if (listener != null) listener.onMsgRecieve(context, json, PUSH_START_LOTTERY);
                    break;
                }
                case PUSH_END_LOTTERY: {
                    if (listener != null) listener.onMsgRecieve(context, json, PUSH_END_LOTTERY);
                    break;
                }

                case PUSH_TYPE_LIVE_ROOM: {
                    if (listener != null) listener.onMsgRecieve(context, json, PUSH_TYPE_LIVE_ROOM);
                    break;
                }


            }
            // Reached for any pushType once parsing succeeds, including types that were not
            // forwarded.
            Log.e(TAG, "processCustomMessage 接收到推送下来的自定义消息: " + json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
