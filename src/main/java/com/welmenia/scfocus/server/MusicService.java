/*
 * Runs a foreground service that mirrors the shared MediaPlayerHelper player in a media
 * notification and a MediaSessionCompat. onCreate posts a placeholder notification at once. A
 * main-thread Runnable then polls the player every second and pushes title, duration, position and
 * play state into the session, then rebuilds the notification, reloading the cover through Glide
 * only when needed. Play, pause and complete events from the EventBus trigger the same refresh
 * immediately. Notification buttons come back as start intents carrying the ACTION_* strings, and
 * isServiceRunning, cleared first in onDestroy, stops late ticks and image callbacks from
 * reposting the notification.
 */
package com.welmenia.scfocus.server;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.beans.pod.PodPlayModel;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.ui.activity.MainActivity;

import java.util.Objects;

public class MusicService extends Service {
    private Handler mProgressHandler;
    private Runnable mProgressRunnable;
    private MediaSessionCompat mMediaSession;


    /**
     * Pushes play-state changes to the session and notification without waiting for the next
     * one-second tick; completion is shown the same way as a pause, and events with any other name
     * are ignored.
     */
    EventReceiver mReceiver = (eventName, data) -> {

        if ("event_media_play".equals(eventName)) {
            updateNotificationAndSessionState(true);
        } else if ("event_media_pause".equals(eventName)) {
            updateNotificationAndSessionState(false);
        } else if ("event_media_complete".equals(eventName)) {
            updateNotificationAndSessionState(false);
        }
    };

    // 在类中添加一个状态变量
    private boolean isServiceRunning = false;

    /**
     * The channel with this id is created in onCreate before the first startForeground call, and
     * every notification built later posts to it.
     */
    private static final String CHANNEL_ID = "music_play_channel_id";
    /**
     * Every startForeground call uses this same id, so each rebuilt notification replaces the
     * previous one instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Each action is set on an intent aimed at this service itself, and onStartCommand switches on
     * them, so they only need to differ from each other.
     */
    public static final String ACTION_PLAY = "com.example.music.ACTION_PLAY";
    public static final String ACTION_PAUSE = "com.example.music.ACTION_PAUSE";
    public static final String ACTION_BACK_15 = "com.example.music.ACTION_BACK_15";
    public static final String ACTION_FORWARD_15 = "com.example.music.ACTION_FORWARD_15";
    public static final String ACTION_CLOSE = "com.example.music.ACTION_CLOSE";

    /**
     * Last cover delivered by Glide, or null when the model has no cover URL or the load failed;
     * updateNotification shows the app icon while it is null.
     */
    private Bitmap mCoverBitmap = null;

    /**
     * Model seen on the previous refresh; updateProgressAndMetadata compares its cover URL with
     * the current one to decide whether the image must be reloaded.
     */
    private PodPlayModel mCurrentModel = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be true before the progress Runnable is first posted, otherwise the first tick
        // returns at once and never reschedules itself.
        isServiceRunning = true;

        createNotificationChannel();

        // 初始化Notification并启动Foreground
        Notification notification = buildDefaultNotification();
        // The placeholder makes the service foreground right after creation; it stays until a tick
        // or event finds a non-null model and replaces it.
        startForeground(NOTIFICATION_ID, notification);

        initMediaSession();

        EventBus.registerReceiver(mReceiver);

        // 初始化Handler和Runnable
        mProgressHandler = new Handler(Looper.getMainLooper());
        // The Runnable reschedules itself only while isServiceRunning is true, so a tick already
        // queued when onDestroy runs ends the loop instead of extending it.
        mProgressRunnable = new Runnable() {
            @Override
            public void run() {
                // 更新进度
                updateProgressAndMetadata();
                // 每秒更新一次
                if (isServiceRunning) {
                    mProgressHandler.postDelayed(this, 1000);
                }
            }
        };
        // 启动定时更新
        mProgressHandler.post(mProgressRunnable);
    }

    private void initMediaSession() {
        mMediaSession = new MediaSessionCompat(this, "MusicService");

        // Asks for media button and transport control commands to be delivered to the callback set
        // below.
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        // Only play and pause are overridden; any other transport command reaches the default
        // Callback methods, which the shown code leaves unchanged.
        mMediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                MediaPlayerHelper.getInstance().startPlay(true);
            }

            @Override
            public void onPause() {
                MediaPlayerHelper.getInstance().pause(true);
            }
        });

        // From here mMediaSession is non-null, which updateNotification relies on when it reads
        // the session token without a check.
        mMediaSession.setActive(true);
    }

    // 判断手机是否是限制较强的厂商 ROM
    private boolean isRestrictiveROM() {
        // Compares the manufacturer string case-insensitively against three fixed brand names; a
        // match makes updateNotification build the reduced two-button layout.
        String manufacturer = Build.MANUFACTURER;
        // 常见限制较强的品牌：OPPO, 一加(OnePlus), Realme
        return manufacturer.equalsIgnoreCase("OPPO") ||
                manufacturer.equalsIgnoreCase("OnePlus") ||
                manufacturer.equalsIgnoreCase("Realme");
    }

    private void createNotificationChannel() {
        // Channels exist only from API 26; on older versions the channel id given to
        // NotificationCompat.Builder has no effect. IMPORTANCE_LOW shows the notification without
        // sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "音乐播放",
                    NotificationManager.IMPORTANCE_LOW
            );
            channel.setDescription("后台音乐播放控制");
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    // 每秒更新进度的方法
    private void updateProgressAndMetadata() {
        // Covers a tick that was already running or dequeued when onDestroy cleared the flag.
        if (!isServiceRunning) return; // Service已停止，直接返回

        boolean isPlaying = MediaPlayerHelper.getInstance().isPlaying();
        int progress = MediaPlayerHelper.getInstance().getCurrentPosition();
        int duration = MediaPlayerHelper.getInstance().getDuration();

        PodPlayModel model = MediaPlayerHelper.getInstance().getPodPlayModel();
        // With no model nothing is updated, the placeholder notification stays, and the loop keeps
        // polling every second.
        if (model == null) {
            return;
        }

        // The earlier model is kept before mCurrentModel is overwritten so the cover check below
        // compares against it; updateNotificationAndSessionState also overwrites mCurrentModel, so
        // after an event the next tick compares against that event's model.
        PodPlayModel previousModel = mCurrentModel;
        mCurrentModel = model;

        // 更新MediaSession Metadata和状态 (进度改变)
        if (mMediaSession != null) {
            MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, model.getName());
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "播客");
            metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
            // 可以通过 MediaMetadataRetriever 提取封面

            mMediaSession.setMetadata(metadataBuilder.build());

            // A state with position and speed 1 lets the system advance the shown position between
            // one-second updates; the actions enable the lock-screen play and pause buttons.
            PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                    .setState(isPlaying ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED, progress, 1f)
                    .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY_PAUSE);//锁屏界面按钮

            mMediaSession.setPlaybackState(stateBuilder.build());
        }

        // 判断封面是否变化
        String coverUrl = model.getCoverImg();
        // The URL is compared with the model seen before this tick. A reload also happens while
        // mCoverBitmap is null: before the first load, after a failed load, or with an empty
        // cover URL, and then it is retried every tick.
        if (mCoverBitmap == null || previousModel == null || !Objects.equals(coverUrl, previousModel.getCoverImg())) {
            // 封面变化，重新加载封面
            loadCoverAndUpdateNotification(isPlaying, model, progress);
        } else {
            // 封面未变化，直接更新通知栏，不重新加载封面
            updateNotification(isPlaying, model, progress);
        }
    }

    /**
     * Builds the whole notification from scratch on each call and reposts it; the duration is read
     * from the player again rather than taken from the caller.
     */
    private void updateNotification(boolean isPlaying, PodPlayModel model, int progress) {

        // 如果服务已停止，避免更新Notification
        if (!isServiceRunning) {
            return;
        }
        // 构建控制按钮的 PendingIntent
        Intent playIntent = new Intent(this, MusicService.class).setAction(ACTION_PLAY);
        Intent pauseIntent = new Intent(this, MusicService.class).setAction(ACTION_PAUSE);
        Intent closeIntent = new Intent(this, MusicService.class).setAction(ACTION_CLOSE);
        Intent back15Intent = new Intent(this, MusicService.class).setAction(ACTION_BACK_15);
        Intent forward15Intent = new Intent(this, MusicService.class).setAction(ACTION_FORWARD_15);

        // From API 31 each PendingIntent must declare its mutability; FLAG_UPDATE_CURRENT reuses a
        // matching existing PendingIntent and replaces its extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // All five share request code 0 but stay distinct, since their intents differ in action
        // and the action is part of intent matching.
        PendingIntent playPendingIntent = PendingIntent.getService(this, 0, playIntent, flags);
        PendingIntent pausePendingIntent = PendingIntent.getService(this, 0, pauseIntent, flags);
        PendingIntent closePendingIntent = PendingIntent.getService(this, 0, closeIntent, flags);
        PendingIntent back15PendingIntent = PendingIntent.getService(this, 0, back15Intent, flags);
        PendingIntent forward15PendingIntent = PendingIntent.getService(this, 0, forward15Intent, flags);

        // 获取封面图，如果未能成功加载，则使用默认图标
        Bitmap largeIcon = mCoverBitmap;
        // A recycled bitmap also falls back to the app icon,
        // which is decoded again on each call.
        if (largeIcon == null || largeIcon.isRecycled()) {
            largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_desk);
        }

        // The content text shows position over duration, e.g. 65000 ms of 300000 ms gives "01:05 /
        // 05:00".
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_desk)
                .setContentTitle(model.getName())
                .setContentText(formatTime(progress) + " / " + formatTime(MediaPlayerHelper.getInstance().getDuration()))
                .setLargeIcon(largeIcon)
                // 如果是正在播放，让用户无法滑动删除通知。
                .setOngoing(isPlaying)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // In this layout the compact view shows indexes 0 to 2, that is back, play or pause, and
        // forward, while close appears only when the notification is expanded.
        if (!isRestrictiveROM()) {
            // 非限制性 ROM：添加全部控件 (回退、播放/暂停、前进、关闭) 并使用 MediaStyle
            builder.addAction(R.drawable.ic_player_remind_15, "回退15s", back15PendingIntent);

            if (isPlaying) {
                builder.addAction(R.mipmap.ic_radio_play, "暂停", pausePendingIntent);
            } else {
                builder.addAction(R.mipmap.ic_radio_pause, "播放", playPendingIntent);
            }

            builder.addAction(R.drawable.ic_player_forward_15, "前进15s", forward15PendingIntent);
            builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "关闭", closePendingIntent);

            // Compact-view indexes follow the order of the addAction calls above, so reordering
            // them changes which buttons show when collapsed.
            builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                    .setShowActionsInCompactView(0, 1, 2)
                    .setMediaSession(mMediaSession.getSessionToken()));
        } else {
            // 针对限制较强的 ROM (e.g., OPPO):
            // 仅添加 [播放/暂停] 和 [关闭] 按钮，紧凑视图只显示第一个按钮。

            // 1. 播放/暂停 (核心控制)
            if (isPlaying) {
                builder.addAction(android.R.drawable.ic_media_pause, "暂停", pausePendingIntent);
            } else {
                builder.addAction(android.R.drawable.ic_media_play, "播放", playPendingIntent);
            }

            // 2. 关闭
            builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "关闭", closePendingIntent);

            // Here index 0 is the play or pause button, the only one shown when collapsed.
            builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                    .setShowActionsInCompactView(0)
                    .setMediaSession(mMediaSession.getSessionToken()));
        }
        // Calling startForeground again with the same id updates the posted notification while the
        // service stays in the foreground.
        startForeground(NOTIFICATION_ID, builder.build());
    }

    /**
     * Handles both the start from the app and each notification button tap, since every button
     * PendingIntent starts this service with one of the ACTION_* strings; a null intent or one
     * without an action just returns.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if(intent!=null&&intent.getAction()!=null){
            String action = intent.getAction();

            switch (action) {
                case ACTION_PLAY:
                    MediaPlayerHelper.getInstance().startPlay(true);
                    break;

                case ACTION_PAUSE:
                    MediaPlayerHelper.getInstance().pause(true);
                    break;

                case ACTION_CLOSE:
                    MediaPlayerHelper.getInstance().pause(true);
                    // stopSelf leads to onDestroy, which clears the running flag and removes the
                    // notification.
                    stopSelf();
                    break;

                case ACTION_BACK_15:
                    // 回退15秒
                    int currentPosition = MediaPlayerHelper.getInstance().getCurrentPosition();
                    // Clamped at zero, e.g. at 10000 ms the target is max(0, -5000) = 0. The seek
                    // itself does not refresh the notification; the next tick shows the new
                    // position.
                    int newPosition = Math.max(0, currentPosition - 15000);
                    MediaPlayerHelper.getInstance().seekTo(newPosition);
                    break;

                case ACTION_FORWARD_15:
                    // 前进15秒
                    currentPosition = MediaPlayerHelper.getInstance().getCurrentPosition();
                    // Clamped at the duration, e.g. at 290000 ms of 300000 ms the target is
                    // min(300000, 305000) = 300000.
                    newPosition = Math.min(MediaPlayerHelper.getInstance().getDuration(), currentPosition + 15000);
                    MediaPlayerHelper.getInstance().seekTo(newPosition);
                    break;
            }
        }
        // 返回 START_NOT_STICKY，如果Service被系统杀死，不会被自动重启
        return START_NOT_STICKY;
    }


    /**
     * Integer division drops partial seconds and minutes are not wrapped into hours, so 3725000 ms
     * gives 3725 s and "62:05".
     */
    private String formatTime(int ms) {
        int totalSeconds = ms / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        // 格式化为类似 "01:05" 的形式
        return String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Set before anything else so queued ticks, late EventBus events and Glide callbacks
        // arriving after this point all return early.
        isServiceRunning = false; // 首先设置停止标志

        // 停止Runnable定时任务
        if (mProgressHandler != null) {
            mProgressHandler.removeCallbacks(mProgressRunnable);
            // 清除所有消息，防止潜在的异步操作
            mProgressHandler.removeCallbacksAndMessages(null);
        }

        if (mCoverBitmap != null && !mCoverBitmap.isRecycled()) {
            mCoverBitmap = null; // 清空引用
        }

        // Resets the shared service-type marker only while it still names the music service,
        // leaving any other type in place.
        if (Constants.sCurrentServiceType == Constants.SERVICE_TYPE_MUSIC) {
            Constants.sCurrentServiceType = Constants.SERVICE_TYPE_NONE;
        }

        EventBus.unregisterReceiver(mReceiver);

        // 释放MediaSession资源
        if (mMediaSession != null) {
            mMediaSession.release();
        }

        // Passing true also removes the notification posted with NOTIFICATION_ID.
        stopForeground(true);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding yields null.
        return null;
    }


    /**
     * 统一更新通知栏和 MediaSession状态的方法
     *
     * @param isPlaying 播放状态
     */
    private void updateNotificationAndSessionState(boolean isPlaying) {
        // Unlike the tick, the play state comes from the event instead of being read from the
        // player, and the cover is always reloaded without a URL comparison.
        if (!isServiceRunning) return;

        PodPlayModel model = MediaPlayerHelper.getInstance().getPodPlayModel();
        int progress = MediaPlayerHelper.getInstance().getCurrentPosition();
        int duration = MediaPlayerHelper.getInstance().getDuration();

        if (model == null) {
            return;
        }

        // Updating mCurrentModel here means the next tick compares its cover URL against this
        // model.
        mCurrentModel = model;//及时更新model

        // 更新MediaSession Metadata和状态 (状态改变)
        if (mMediaSession != null) {
            MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, model.getName());
            metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "播客");
            metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);

            mMediaSession.setMetadata(metadataBuilder.build());

            int state = isPlaying ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                    .setState(state, progress, 1f)
                    .setActions(PlaybackStateCompat.ACTION_PLAY |
                            PlaybackStateCompat.ACTION_PAUSE |
                            PlaybackStateCompat.ACTION_PLAY_PAUSE);

            mMediaSession.setPlaybackState(stateBuilder.build());
        }

        // 状态改变总是需要刷新封面和通知按钮
        loadCoverAndUpdateNotification(isPlaying, model, progress);
    }

    /**
     * 统一加载封面并更新通知
     */
    private void loadCoverAndUpdateNotification(boolean isPlaying, PodPlayModel model, int progress) {

        // A null or empty URL clears the bitmap and updates synchronously; otherwise the
        // notification changes only when Glide calls back, using the state captured at request
        // time, so it can show an older position until the next tick.
        String coverUrl = model.getCoverImg();
        if (coverUrl == null || coverUrl.isEmpty()) {
            mCoverBitmap = null;
            updateNotification(isPlaying, model, progress);
            return;
        }

        // 使用Glide加载封面作为 Bitmap
        Glide.with(this)
                .asBitmap()
                .load(coverUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // A load finishing after onDestroy must not repost the notification, which
                        // would make the stopped service foreground again.
                        if (!isServiceRunning) return;
                        mCoverBitmap = resource;
                        updateNotification(isPlaying, model, progress);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (!isServiceRunning) return;
                        // Clearing the bitmap makes the notification use the app icon, and the
                        // next tick requests the cover again.
                        mCoverBitmap = null;
                        updateNotification(isPlaying, model, progress);
                    }
                });

    }

    /**
     * 构建初始的默认通知 (仅在 onCreate 中使用)
     */
    private Notification buildDefaultNotification() {
        // The only notification given a content intent: tapping it opens MainActivity, while
        // notifications built by updateNotification set none.
        Intent appIntent = new Intent(this, MainActivity.class);
        PendingIntent appPendingIntent = PendingIntent.getActivity(this, 0, appIntent, PendingIntent.FLAG_IMMUTABLE);

        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("音乐播放器")
                .setContentText("正在准备...")
                .setSmallIcon(R.mipmap.ic_desk)
                .setContentIntent(appPendingIntent)
                .setOngoing(true) // 确保默认通知不可滑动删除
                .build();
    }


}

/*
检测播放事件或进度变化
更新通知视图和MediaSession状态
实现完整的播放控制功能
在ROM限制环境下进行功能降级处理
提供更好的用户体验和系统集成
 */
