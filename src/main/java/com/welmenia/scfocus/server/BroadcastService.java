/*
 * Streams a radio URL through one MediaPlayer inside a foreground service, and mirrors its
 * play/pause state to a MediaSession, a media-style notification and EventBus events. Callers
 * drive it with start intents whose action picks a branch in onStartCommand, and the notification
 * buttons send those same intents back to the service. Playback starts asynchronously:
 * playNewRadio resets the player and calls prepareAsync, and only the prepared listener sets
 * isPrepared, which playAudio needs before it will start. Next and previous are not handled here;
 * they are forwarded as EventBus events. A static flag in Constants records which playback service
 * is active, so starting radio closes the music service, and onDestroy clears the flag if it still
 * says radio.
 */
package com.welmenia.scfocus.server;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.widget.floatwindow.FloatWindow;

public class BroadcastService extends Service {

    /**
     * onStartCommand switches on these action strings. ACTION_PLAY_RADIO reads the "url", "name"
     * and "icon" extras.
     */
    public static final String ACTION_PLAY_RADIO = "com.example.radio.ACTION_PLAY_RADIO";
    public static final String ACTION_PLAY = "com.example.radio.ACTION_PLAY";
    public static final String ACTION_PAUSE = "com.example.radio.ACTION_PAUSE";
    public static final String ACTION_CLOSE = "com.example.radio.ACTION_CLOSE"; // 关闭/停止
    public static final String ACTION_QUERY_STATE = "com.example.radio.ACTION_QUERY_STATE";
    public static final String ACTION_RADIO_NEXT = "com.example.radio.ACTION_RADIO_NEXT";
    public static final String ACTION_RADIO_PREV = "com.example.radio.ACTION_RADIO_PREV";


    private MediaPlayer mMediaPlayer;
    private MediaSessionCompat mMediaSession;

    /**
     * Set false in onDestroy so that Glide callbacks arriving after teardown skip updating the
     * notification.
     */
    private boolean isServiceRunning = false;
    /**
     * isPlaying is what ACTION_QUERY_STATE and isPlaying() report. isPrepared is true only between
     * a successful prepare and the next reset or error.
     */
    private boolean isPlaying = false;
    private boolean isPrepared = false;

    private String mCurrentUrl;
    private String mCurrentName;
    String mCurrentIcon = "";
    /**
     * Cleared for each new station and filled by Glide. While it is null, the notification uses
     * the app icon instead.
     */
    Bitmap mCurrentIconBitmap = null;

    /**
     * One id serves startForeground and every later notify, so each update replaces the foreground
     * notification instead of adding a second one.
     */
    private static final int NOTIFICATION_ID = 2;
    private static final String CHANNEL_ID = "radio_play_channel_id";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so there is no binder.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isServiceRunning = true;
        // The channel is created before startForeground posts its first notification, because on
        // Android 8+ a notification needs an existing channel.
        createNotificationChannel();

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        initMediaSession(); // 初始化 MediaSession

        // Posts a placeholder "preparing" notification at once; later notify calls with the same
        // id replace it.
        startForeground(NOTIFICATION_ID, buildDefaultNotification());
    }

    /**
     * 初始化 MediaSession (用于接收媒体按键)
     */
    private void initMediaSession() {
        mMediaSession = new MediaSessionCompat(this, "RadioService");
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // Hardware media buttons and system transport controls end up in the same play and pause
        // methods as the notification buttons.
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                playAudio();
            }

            @Override
            public void onPause() {
                pauseAudio();
            }

            // Skip commands only post an event; choosing the next station is left to whichever
            // EventBus subscriber handles it.
            @Override
            public void onSkipToNext() {
                // 下一首：发送事件切换下一台
                EventBus.postEvent("EVENT_RADIO_NEXT", null);
            }

            @Override
            public void onSkipToPrevious() {
                // 上一首：发送事件切换上一台
                EventBus.postEvent("EVENT_RADIO_PREV", null);
            }
        });

        // 激活 Session
        mMediaSession.setActive(true);
    }

    private void createNotificationChannel() {
        // Channels exist only from API 26. On older versions CHANNEL_ID is ignored. Low importance
        // means the notification makes no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID, "广播播放", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("后台广播播放控制");
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every path returns START_NOT_STICKY, so the system does not recreate the service after
        // killing it. An intent with no action is ignored.
        if (intent == null || intent.getAction() == null) return START_NOT_STICKY;

        String action = intent.getAction();
        switch (action) {
            case ACTION_PLAY_RADIO:
                String url = intent.getStringExtra("url");
                String name = intent.getStringExtra("name");
                String icon = intent.getStringExtra("icon");
                playNewRadio(url, name, icon);
                break;
            // With no binder, the state is reported back as an EventBus event instead of a return
            // value.
            case ACTION_QUERY_STATE:
                if (isPlaying) {
                    EventBus.postEvent("event_media_play", null);
                } else {
                    EventBus.postEvent("event_media_pause", null);
                }
                break;

            case ACTION_PLAY:
                playAudio();
                break;
            case ACTION_PAUSE:
                pauseAudio();
                break;
            // Pausing first lets listeners receive a pause event, but only if audio was playing.
            // stopSelf then leads to onDestroy, which releases the player.
            case ACTION_CLOSE:
                pauseAudio();
                stopSelf();
                break;
            case ACTION_RADIO_NEXT:
                EventBus.postEvent("EVENT_RADIO_NEXT", null);
                break;
            case ACTION_RADIO_PREV:
                EventBus.postEvent("EVENT_RADIO_PREV", null);
                break;
        }
        return START_NOT_STICKY;
    }

    /**
     * 如果切换来源，先关闭旧的服务
     */
    private void playNewRadio(String url, String name, String icon) {
        // A null or empty url leaves the current playback untouched.
        if (TextUtils.isEmpty(url)) return;

        // 互斥逻辑：如果当前是音乐服务在运行，则关闭它
        if (Constants.sCurrentServiceType == Constants.SERVICE_TYPE_MUSIC) {
            // The music service is closed through its own close action, and only when Constants
            // says music is active.
            Intent intent = new Intent(this, MusicService.class);
            intent.setAction("com.example.music.ACTION_CLOSE");
            startService(intent);
        }
        if (FloatWindow.getInstance().isShowing()) {
            FloatWindow.getInstance().dismiss();
        }
        // 标记当前播放的是广播
        Constants.sCurrentServiceType = Constants.SERVICE_TYPE_RADIO;

        mCurrentUrl = url;
        mCurrentName = name;
        mCurrentIcon = icon;
        // Clearing the bitmap keeps the previous station's artwork out of the new notification
        // until Glide delivers the new one.
        mCurrentIconBitmap = null;

        try {
            // reset returns the player to idle so that setDataSource is allowed again, and it
            // stops any current stream. Clearing isPrepared makes play commands sent during
            // preparation do nothing.
            mMediaPlayer.reset();
            isPrepared = false;
            mMediaPlayer.setDataSource(url);
            // Listeners are reattached on every switch. Once prepared, playback starts, the icon
            // loads and a play event is posted.
            mMediaPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                mp.start();
                isPlaying = true;
                loadIconAndUpdateNotification(true);
                // 通知UI播放成功
                EventBus.postEvent("event_media_play", null);
            });
            // Returning true marks the error as handled, so MediaPlayer does not go on to call a
            // completion listener.
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                isPrepared = false;
                isPlaying = false;
                updateNotificationAndSessionState(false);
                EventBus.postEvent("event_media_pause", null);
                return true;
            });
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            isPlaying = false;
            updateNotificationAndSessionState(false);
            EventBus.postEvent("event_media_pause", null);
        }
    }

    /**
     * The parameter shadows the isPlaying field. Without an icon URL the notification updates at
     * once; otherwise it updates once, when Glide's asynchronous load succeeds or fails.
     */
    private void loadIconAndUpdateNotification(boolean isPlaying) {
        if (TextUtils.isEmpty(mCurrentIcon)) {
            updateNotificationAndSessionState(isPlaying);
            return;
        }
        Glide.with(this).asBitmap().load(mCurrentIcon).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Guards against the load finishing after onDestroy has released the session.
                if (!isServiceRunning) return;
                mCurrentIconBitmap = resource;
                updateNotificationAndSessionState(isPlaying);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (!isServiceRunning) return;
                mCurrentIconBitmap = null;
                updateNotificationAndSessionState(isPlaying);
            }
        });
    }

    private void playAudio() {
        // Does nothing unless the player is prepared and idle. For example, ACTION_PLAY sent while
        // the stream is still preparing is dropped.
        if (isPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            isPlaying = true;
            updateNotificationAndSessionState(true);
            EventBus.postEvent("event_media_play", null);
        }
    }

    private void pauseAudio() {
        // Does nothing unless audio is playing, so repeated pause or close commands post no extra
        // events.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPlaying = false;
            updateNotificationAndSessionState(false);
            EventBus.postEvent("event_media_pause", null);
        }
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * 更新通知和 MediaSession 状态
     */
    private void updateNotificationAndSessionState(boolean isPlaying) {
        // 1. 更新 MediaSession 的 PlaybackState
        if (mMediaSession != null) {
            // 设置元数据
            MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
            // Metadata is rebuilt on every update. With no station name, a fixed placeholder title
            // is used.
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, TextUtils.isEmpty(mCurrentName) ? "正在播放" : mCurrentName);
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "广播电台");
            mMediaSession.setMetadata(metadataBuilder.build());

            // 设置播放状态
            int state = isPlaying ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            // Position is always reported as 0 at speed 1.0. The action mask tells controllers
            // which transport commands the session accepts.
            PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                    .setState(state, 0, 1.0f)
                    .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE |
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                            PlaybackStateCompat.ACTION_PLAY_PAUSE);
            mMediaSession.setPlaybackState(stateBuilder.build());
        }

        // 2. 更新通知栏
        updateNotification(isPlaying);
    }

    private void updateNotification(boolean isPlaying) {
        Intent playIntent = new Intent(this, BroadcastService.class).setAction(ACTION_PLAY);
        Intent pauseIntent = new Intent(this, BroadcastService.class).setAction(ACTION_PAUSE);
        Intent closeIntent = new Intent(this, BroadcastService.class).setAction(ACTION_CLOSE);
        // 下一台、上一台 Intent
        Intent nextIntent = new Intent(this, BroadcastService.class).setAction(ACTION_RADIO_NEXT);
        Intent prevIntent = new Intent(this, BroadcastService.class).setAction(ACTION_RADIO_PREV);

        // All five PendingIntents use request code 0. They stay distinct because their actions
        // differ. Android 12+ requires a mutability flag, so FLAG_IMMUTABLE is added there.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent playPending = PendingIntent.getService(this, 0, playIntent, flag);
        PendingIntent pausePending = PendingIntent.getService(this, 0, pauseIntent, flag);
        PendingIntent closePending = PendingIntent.getService(this, 0, closeIntent, flag);
        PendingIntent nextPending = PendingIntent.getService(this, 0, nextIntent, flag);
        PendingIntent prevPending = PendingIntent.getService(this, 0, prevIntent, flag);

        // Falls back to the app icon when no artwork was loaded or the load failed.
        Bitmap iconToSet = mCurrentIconBitmap;
        if (iconToSet == null) {
            iconToSet = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_desk);
        }

        // The notification is ongoing only while playing, so the user can swipe it away when
        // paused.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_desk)
                .setContentTitle(TextUtils.isEmpty(mCurrentName) ? "广播电台" : mCurrentName)
                .setContentText("正在直播")
                .setLargeIcon(iconToSet)
                .setOngoing(isPlaying)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // 1. 上一台
        builder.addAction(R.mipmap.ic_radio_last, "上一台", prevPending);

        // 2. 播放/暂停
        if (isPlaying) {
            // The play/pause button sits at index 1, between previous (0) and next (2). The
            // compact view shows indices 0–2, so close appears only in the expanded view.
            builder.addAction(R.mipmap.ic_radio_play, "暂停", pausePending);
        } else {
            builder.addAction(R.mipmap.ic_radio_pause, "播放", playPending);
        }

        // 3. 下一台
        builder.addAction(R.mipmap.ic_radio_next, "下一台", nextPending);

        // 4. 关闭
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "关闭", closePending);

        // 5. 样式：显示三个动作 (上一台, 播放, 下一台) 并关联 MediaSession
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(0, 1, 2) // 显示第 0, 1, 2 个动作
                .setMediaSession(mMediaSession.getSessionToken())); // 关联 Session

        // Posting under NOTIFICATION_ID replaces the foreground notification in place.
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, builder.build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared first so pending Glide callbacks see the service as stopped.
        isServiceRunning = false;
        // 恢复类型
        if (Constants.sCurrentServiceType == Constants.SERVICE_TYPE_RADIO) {
            // Resets only the radio marker, so it does not erase a music marker set after radio
            // was replaced.
            Constants.sCurrentServiceType = Constants.SERVICE_TYPE_NONE;
        }
        if (mMediaPlayer != null) {
            // Releasing frees the native player. mMediaPlayer is then null, and the service must
            // not handle further commands.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mMediaSession != null) {
            mMediaSession.release();
        }
        // true also removes the notification.
        stopForeground(true);
    }

    /**
     * Only this placeholder notification opens MainActivity when tapped; the later playback
     * notifications set no content intent.
     */
    private Notification buildDefaultNotification() {
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("广播电台")
                .setContentText("正在准备...")
                .setSmallIcon(R.mipmap.ic_desk)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }

    public static void safelyCloseService(Context context) {
        // Sends ACTION_CLOSE only while radio is marked active, because startService on a stopped
        // service would create it just to close it.
        if (Constants.sCurrentServiceType == Constants.SERVICE_TYPE_RADIO) {
            Intent intent = new Intent(context, BroadcastService.class);
            intent.setAction(BroadcastService.ACTION_CLOSE);
            context.startService(intent);
        }
    }
}
