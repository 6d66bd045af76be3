/*
 * Plays podcast episodes and items of type 21 through one shared MediaPlayer, and reports play,
 * pause, completion and progress through EventBus events, an optional listener and tracking calls.
 * setPath resets the player, installs the prepared, error and completion callbacks and prepares
 * asynchronously. When preparation finishes it calls startPlay, which starts playback, a
 * one-second progress timer and the background MusicService. Pending tracking callbacks sit on a
 * shared Handler and are dropped on pause, on a new path and on completion, while a separate close
 * timer stops playback once the clock passes mEndTime. init must be called with a Context before
 * playback starts.
 */
package com.welmenia.scfocus.player;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.nd.android.commons.bus.EventBus;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.helper.TrackingExpendHelper;
import com.welmenia.scfocus.beans.pod.PandaPodModel;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.beans.pod.PodPlayModel;
import com.welmenia.scfocus.beans.request.PandaPodEventRequest;
import com.welmenia.scfocus.beans.request.PodEventRequest;
import com.welmenia.scfocus.server.BroadcastService;
import com.welmenia.scfocus.server.MusicService;
import com.welmenia.scfocus.server.thread.PandaPodBehaviorThread;
import com.welmenia.scfocus.server.thread.PodBehaviorThread;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.widget.floatwindow.FloatWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MediaPlayerHelper {
    private String mPath = "";
    private final MediaPlayer mMediaPlayer;

    private Timer closeTimer;
    /**
     * Wall-clock millis of the last startPlay; setPath, completion and setIsPlayComplete subtract
     * it to report listened seconds on exit.
     */
    private long trackingDurationTime;
    private int posX;
    private int posY;
    private OnPodCompleteListener mOnPodCompleteListener;
    private OnEndTimeChangeListener mOnEndTimeChangeListener;
    private boolean mIsPlayComplete;
    private static MediaPlayerHelper instance;
    private PodPlayModel mPodPlayModel;
    /**
     * Created on the thread of the first getInstance call, so that thread needs a Looper; every
     * postDelayed tracking callback runs there, and removeCallbacksAndMessages(null) drops all of
     * them at once.
     */
    private static Handler mHandler;
    private Timer playTimer;
    /**
     * Reset on each startPlay, so the milestones in refreshTimer measure time since the last
     * resume, not total listening.
     */
    private long mStartTime;
    /**
     * Model whose start event was sent and whose exit event is still owed; null means the next
     * setPath reports no exit.
     */
    private PodPlayModel lastTrackingModel;

    public long getEndTime() {
        return mEndTime;
    }

    /**
     * Stores the stop time in wall-clock millis and replaces any running close timer.
     */
    public void setEndTime(float position, long endTime) {
        mEndTime = endTime;
        cancelCloseTimer();
        // A zero position turns the close timer off; any other value starts a one-second check
        // that also ticks listeners each second. Example: endTime = now + 1800000 stops playback
        // about 30 minutes later, within one second.
        if (position != 0) {
            closeTimer = new Timer();
            closeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    launchTimeEvent();
                    // Pausing as user means a later startPlay(false) will not resume; mEndTime is
                    // set to now so getEndTime reports no remaining time.
                    if (System.currentTimeMillis() > mEndTime) {
                        pause(true);
                        mIsPlayComplete = true;
                        mEndTime = System.currentTimeMillis();
                        cancelCloseTimer();
                        cancelTimer();
                    }
                }
            }, 0, 1000);
        }
    }

    /**
     * Fires both the listener tick and the bus event; cancelCloseTimer calls it too, so one last
     * tick reports the new mEndTime.
     */
    private void launchTimeEvent() {
        if (mOnEndTimeChangeListener != null) {
            mOnEndTimeChangeListener.onTimeTick();
        }
        EventBus.postEvent("event_pod_time_tick");
    }

    private long mEndTime;

    public void setSpeed(float speed) {
        // PlaybackParams needs API 23; below that, speed changes are ignored and getSpeed reports
        // 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    public float getSpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return mMediaPlayer.getPlaybackParams().getSpeed();
        } else {
            return 1;
        }
    }

    private MediaPlayerHelper() {
        mMediaPlayer = new MediaPlayer();
    }

    private static Context sContext;
    private static boolean mIsBackgroundServiceEnabled;

    /**
     * Keeps the application context so services can be started without holding an Activity;
     * enableBackgroundService throws if this was never called.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Lazily creates the single instance together with the shared Handler.
     */
    public static MediaPlayerHelper getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerHelper.class) {
                if (instance == null) {
                    instance = new MediaPlayerHelper();
                    mHandler = new Handler();
                }
            }
        }
        return instance;
    }

    /**
     * True after pause(true); blocks startPlay(false) until a startPlay(true) clears it.
     */
    private boolean mPauseByUser;

    public boolean isPauseByUser() {
        return mPauseByUser;
    }

    public int getPosX() {
        return posX;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public int getPosY() {
        return posY;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public String getPath() {
        return mPath;
    }


    public PodPlayModel getPodPlayModel() {
        return mPodPlayModel;
    }

    /**
     * Wraps a downloaded episode as type 999, taking the path from its file, and plays it.
     */
    public void setPath(PodEpisodeModel podEpisodeModel) {
        PodPlayModel podPlayModel = new PodPlayModel();
        podPlayModel.setPath(podEpisodeModel.getFile().getPath());
        podPlayModel.setId(podEpisodeModel.getId());
        podPlayModel.setCoverImg(podEpisodeModel.getCoverImg());
        podPlayModel.setName(podEpisodeModel.getName());
        podPlayModel.setType(999);
        podPlayModel.setPodEpisodeModel(podEpisodeModel);
        setPath(podPlayModel);
    }

    /**
     * Wraps an item as type 21 with its audio as the path, and plays it.
     */
    public void setPath(PandaPodModel pandaPodModel) {
        PodPlayModel podPlayModel = new PodPlayModel();
        podPlayModel.setPath(pandaPodModel.getAudio());
        podPlayModel.setId(pandaPodModel.getId());
        podPlayModel.setCoverImg(pandaPodModel.getCover());
        podPlayModel.setName(pandaPodModel.getName());
        podPlayModel.setType(21);
        podPlayModel.setPandaPodModel(pandaPodModel);
        setPath(podPlayModel);
    }

    public void setPath(PodPlayModel podPlayModel) {
        // Reports exit for the item still tracked before switching, in whole seconds since its
        // last start: a start 95400 ms ago gives 95. Pending Effective and Complete callbacks are
        // dropped so they cannot fire for the new item.
        if (lastTrackingModel != null) {
            if (lastTrackingModel.getType() == 21) {
                TrackingExpendHelper.getInstance().startTrackingAlbumExpend("PandattContentExit",
                        getSeriesId(lastTrackingModel), lastTrackingModel.getId(),
                        (int) (System.currentTimeMillis() - trackingDurationTime) / 1000);
            } else {
                TrackingExpendHelper.getInstance().startTrackingAlbumExpend("PodcastContentExit",
                        lastTrackingModel.getPodEpisodeModel().getProgramId(), lastTrackingModel.getId(),
                        (int) (System.currentTimeMillis() - trackingDurationTime) / 1000);
            }
            mHandler.removeCallbacksAndMessages(null);
        }
        // Setting mEndTime to now and cancelling the close timer ends any running stop countdown.
        mEndTime = System.currentTimeMillis();
        cancelCloseTimer();
        mPodPlayModel = podPlayModel;
        mPath = podPlayModel.getPath();
        // Old callbacks are detached before reset so nothing from the previous source fires during
        // the switch; reset returns the player to the idle state that setDataSource requires.
        mMediaPlayer.setOnErrorListener(null);
        mMediaPlayer.setOnCompletionListener(null);
        mMediaPlayer.setOnPreparedListener(null);
        mMediaPlayer.reset();
        try {
            mMediaPlayer.setDataSource(mPath);
        } catch (IOException e) {
            e.printStackTrace();
            lastTrackingModel = null;
            if (mOnPodCompleteListener != null) {
                mOnPodCompleteListener.onError();
            }
            return;
        }
        // Preparation counts as a user start, so a new item plays even after a user pause.
        mMediaPlayer.setOnPreparedListener(mediaPlayer -> startPlay(true));
        // Errors whose what code is -38 skip onError, yet every error pauses as user; returning
        // true tells MediaPlayer the error is handled, so the completion listener is not called.
        mMediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
            if (what != -38) {
                if (mOnPodCompleteListener != null) {
                    mOnPodCompleteListener.onError();
                }
            }
            pause(true);
            return true;
        });
        // On natural end this marks completion, reports exit with the listened seconds, stops both
        // timers and clears tracking state so a later setPath sends no second exit.
        mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                    mIsPlayComplete = true;
                    Log.e("swd", "mMediaPlayer getCurrentPosition" + getInstance().getCurrentPosition());
                    EventBus.postEvent("event_media_complete");
                    if (mOnPodCompleteListener != null) {
                        mOnPodCompleteListener.onComplete();
                    }
                    String albumId = "";
                    if (mPodPlayModel.getType() == 21) {
                        if (ListUtils.isListValued(mPodPlayModel.getPandaPodModel().getAlbums())) {
                            albumId = mPodPlayModel.getPandaPodModel().getAlbums().get(0).getId();
                        }
                        TrackingExpendHelper.getInstance().startTrackingAlbumExpend("PandattContentExit",
                                albumId, mPodPlayModel.getId(),
                                (int) ((System.currentTimeMillis() - trackingDurationTime) / 1000));
                    } else {
                        TrackingExpendHelper.getInstance().startTrackingAlbumExpend("PodcastContentExit",
                                mPodPlayModel.getPodEpisodeModel().getProgramId(), mPodPlayModel.getId(),
                                (int) ((System.currentTimeMillis() - trackingDurationTime) / 1000));
                    }
                    mEndTime = System.currentTimeMillis();
                    cancelCloseTimer();
                    cancelTimer();
                    lastTrackingModel = null;
                    mHandler.removeCallbacksAndMessages(null);
                }
        );

        // Asynchronous; playback begins only when the prepared listener fires.
        mMediaPlayer.prepareAsync();
    }

    /**
     * Restarts a one-second timer that posts progress and sends listening milestones while
     * playing. Type 999 sends 600 and 1200 second marks and a completion flag past 90% of
     * duration; other types send 3 and 30 second marks and the completion flag. Example: 35 s
     * after a resume on a type 21 item, both the 3 and 30 marks qualify, and addEvent sends each
     * only once.
     */
    private void refreshTimer() {
        cancelTimer();
        playTimer = new Timer();
        playTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer keeps running during a pause, so this check is what stops events then.
                if (isPlaying()) {
                    EventBus.postEvent("event_media_progress");
                    long time = System.currentTimeMillis() - mStartTime;
                    if (mPodPlayModel.getType() == 999) {
                        if (time > 600000) {
                            PodEventRequest request = new PodEventRequest(mPodPlayModel.getId());
                            request.setProgress_seconds(600);
                            addEvent(request);
                        }
                        if (time > 1200000) {
                            PodEventRequest request = new PodEventRequest(mPodPlayModel.getId());
                            request.setProgress_seconds(1200);
                            addEvent(request);
                        }
                        if (((float) getCurrentPosition()) / getDuration() > 0.9f) {
                            PodEventRequest request = new PodEventRequest(mPodPlayModel.getId());
                            request.setIs_complete(1);
                            addEvent(request);
                        }
                    } else {
                        if (time > 3000) {
                            PandaPodEventRequest request = new PandaPodEventRequest(mPodPlayModel.getId());
                            request.setWatchSecond(3);
                            addEvent(request);
                        }
                        if (time > 30000) {
                            PandaPodEventRequest request = new PandaPodEventRequest(mPodPlayModel.getId());
                            request.setWatchSecond(30);
                            addEvent(request);
                        }
                        if (((float) getCurrentPosition()) / getDuration() > 0.9f) {
                            PandaPodEventRequest request = new PandaPodEventRequest(mPodPlayModel.getId());
                            request.setIsCompleted(1);
                            addEvent(request);
                        }
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Milestones already sent; nothing here removes entries, so each combination of id, completion
     * flag and seconds is sent once for the helper's lifetime, even on replay.
     */
    private final List<PodEventRequest> progressList = new ArrayList<>();
    private final List<PandaPodEventRequest> pandaProgressList = new ArrayList<>();

    /**
     * Sends the request on its own thread unless an equal one, with the same episode id,
     * completion flag and seconds, was sent before.
     */
    private void addEvent(PodEventRequest request) {
        boolean needSuspend = false;
        for (int i = 0; i < progressList.size(); i++) {
            if (progressList.get(i).getEpisode_id().equals(request.getEpisode_id())
                    && progressList.get(i).getIs_complete() == request.getIs_complete()
                    && progressList.get(i).getProgress_seconds() == request.getProgress_seconds()) {
                needSuspend = true;
                break;
            }
        }
        if (!needSuspend) {
            progressList.add(request);
            new PodBehaviorThread(request).start();
        }
    }

    /**
     * Same deduplication as for podcast requests, keyed on item id, completion flag and watch
     * seconds.
     */
    private void addEvent(PandaPodEventRequest request) {
        boolean needSuspend = false;
        for (int i = 0; i < pandaProgressList.size(); i++) {
            if (pandaProgressList.get(i).getItemId().equals(request.getItemId())
                    && pandaProgressList.get(i).getIsCompleted() == request.getIsCompleted()
                    && pandaProgressList.get(i).getWatchSecond() == request.getWatchSecond()) {
                needSuspend = true;
                break;
            }
        }
        if (!needSuspend) {
            pandaProgressList.add(request);
            new PandaPodBehaviorThread(request).start();
        }
    }


    public void startPlay(boolean isUserInteract) {
        //关闭电台声音
        if (Constants.sCurrentServiceType == Constants.SERVICE_TYPE_RADIO && sContext != null) {
            Intent intent = new Intent(sContext, BroadcastService.class);
            intent.setAction("com.example.radio.ACTION_CLOSE");
            sContext.startService(intent);
        }
        Constants.sCurrentServiceType = Constants.SERVICE_TYPE_MUSIC;
        if (FloatWindow.getInstance().isShowing()) {
            FloatWindow.getInstance().dismiss();
        }
        Log.e("swd", "startPlay");
        // A non-user start proceeds only when the last pause was not by the user: after
        // pause(true), startPlay(false) does nothing and startPlay(true) resumes.
        if (isUserInteract || !mPauseByUser) {
            Log.e("swd", "startPlay success");
            mPauseByUser = false;
            mIsPlayComplete = false;
            // Already playing: the flags are cleared, but no start event, timer or tracking is
            // repeated.
            if (mMediaPlayer.isPlaying()) {
                return;
            }
            EventBus.postEvent("event_media_play");
            // Requires setPath to have run first, since the current model is dereferenced; the
            // zero-second request marks the start.
            lastTrackingModel = mPodPlayModel;
            if (lastTrackingModel.getType() == 21) {
                PandaPodEventRequest request = new PandaPodEventRequest(mPodPlayModel.getId());
                request.setWatchSecond(0);
                addEvent(request);
                TrackingExpendHelper.getInstance().startTrackingAlbumExpend("PandattContentStart",
                        getSeriesId(lastTrackingModel), lastTrackingModel.getId());
                // Effective fires after 60 s of playback. Complete fires when playback reaches 85%
                // of the duration, for example after 170000 ms for a 200000 ms track started at 0,
                // or after 70000 ms when resumed at 100000; at once when resumed past 85%. Both
                // callbacks are rescheduled on every resume.
                mHandler.postDelayed(() -> TrackingExpendHelper.getInstance().startTrackingAlbumExpend("PandattContentEffective",
                        getSeriesId(lastTrackingModel), lastTrackingModel.getId()), 60 * 1000);
                int streamDuration = Math.max(0, (int) (getInstance().getDuration() * 1 * 0.85) - getCurrentPosition());
                Log.e("swd", "pause  streamDuration " + streamDuration);
                mHandler.postDelayed(() -> TrackingExpendHelper.getInstance().startTrackingAlbumExpend("PandattContentComplete",
                        getSeriesId(lastTrackingModel), lastTrackingModel.getId()), streamDuration);
            } else {
                PodEventRequest request = new PodEventRequest(mPodPlayModel.getId());
                request.setProgress_seconds(0);
                addEvent(request);
                TrackingExpendHelper.getInstance().startTrackingAlbumExpend("PodcastContentStart",
                        lastTrackingModel.getPodEpisodeModel().getProgramId(), lastTrackingModel.getId());
                mHandler.postDelayed(() -> TrackingExpendHelper.getInstance().startTrackingAlbumExpend("PodcastContentEffective",
                        lastTrackingModel.getPodEpisodeModel().getProgramId(), lastTrackingModel.getId()), 60 * 1000);
                int streamDuration = Math.max(0, (int) (getInstance().getDuration() * 1 * 0.85) - getCurrentPosition());
                mHandler.postDelayed(() -> TrackingExpendHelper.getInstance().startTrackingAlbumExpend("PodcastContentComplete",
                        lastTrackingModel.getPodEpisodeModel().getProgramId(), lastTrackingModel.getId()), streamDuration);
            }

            // Both clocks restart here, so exit seconds and milestones count from this resume.
            trackingDurationTime = System.currentTimeMillis();

            mStartTime = System.currentTimeMillis();

            if (mOnPodCompleteListener != null) {
                mOnPodCompleteListener.onPlay();
            }
            mMediaPlayer.start();
            refreshTimer();
            // Throws IllegalStateException if init was never called, after playback has already
            // begun.
            enableBackgroundService();

        }
    }

    /**
     * First album id of a type 21 item, or an empty string when it has no albums; valid only for
     * models that wrap a PandaPodModel.
     */
    private String getSeriesId(PodPlayModel podPlayModel) {
        if (ListUtils.isListValued(podPlayModel.getPandaPodModel().getAlbums())) {
            return podPlayModel.getPandaPodModel().getAlbums().get(0).getId();
        }
        return "";
    }

    public void pause(boolean isUserInteract) {
        Log.e("swd", "pause  pauseByUser " + isUserInteract);
        // Records whether the pause came from the user, which decides whether startPlay(false) may
        // resume.
        mPauseByUser = isUserInteract;
        EventBus.postEvent("event_media_pause");
        if (mOnPodCompleteListener != null) {
            mOnPodCompleteListener.onPause();
        }
        // Drops pending Effective and Complete callbacks; startPlay reposts them with the
        // remaining delay.
        mHandler.removeCallbacksAndMessages(null);
        // The player is paused only while playing, so calling pause when stopped just updates
        // flags and notifies.
        if (isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    /**
     * 获取音频总时长
     */
    public int getDuration() {
        return mMediaPlayer.getDuration();
    }

    public void seekTo(int progress) {
        mMediaPlayer.seekTo(progress);
    }

    /**
     * A cancelled Timer cannot be rescheduled, so refreshTimer creates a new one each time.
     */
    private void cancelTimer() {
        if (playTimer != null) {
            playTimer.cancel();
        }
    }

    /**
     * Ticks listeners before stopping, and setEndTime creates a new Timer after this because a
     * cancelled one cannot be reused.
     */
    private void cancelCloseTimer() {
        launchTimeEvent();
        if (closeTimer != null) {
            closeTimer.cancel();
        }
    }

    /**
     * Reports exit for the current item before storing the flag: type 21 items whenever a model is
     * set, other types only while a start is still owed an exit. Tracking state and pending
     * callbacks are then cleared.
     */
    public void setIsPlayComplete(boolean mIsPlayComplete) {
        if (mPodPlayModel != null) {
            String albumId = "";
            if (mPodPlayModel.getType() == 21) {
                if (ListUtils.isListValued(mPodPlayModel.getPandaPodModel().getAlbums())) {
                    albumId = mPodPlayModel.getPandaPodModel().getAlbums().get(0).getId();
                }
                TrackingExpendHelper.getInstance().startTrackingAlbumExpend("PandattContentExit",
                        albumId, mPodPlayModel.getId(),
                        (int) ((System.currentTimeMillis() - trackingDurationTime) / 1000));
            } else if (lastTrackingModel != null) {
                TrackingExpendHelper.getInstance().startTrackingAlbumExpend("PodcastContentExit",
                        mPodPlayModel.getPodEpisodeModel().getProgramId(), mPodPlayModel.getId(),
                        (int) ((System.currentTimeMillis() - trackingDurationTime) / 1000));
            }
        }
        lastTrackingModel = null;
        mHandler.removeCallbacksAndMessages(null);
        this.mIsPlayComplete = mIsPlayComplete;
    }

    public boolean isPlayComplete() {
        return mIsPlayComplete;
    }


    public void setOnPodCompleteListener(OnPodCompleteListener onPodCompleteListener) {
        this.mOnPodCompleteListener = onPodCompleteListener;
    }

    public void setOnEndTimeChangeListener(OnEndTimeChangeListener onEndTimeChangeListener) {
        this.mOnEndTimeChangeListener = onEndTimeChangeListener;
    }

    /**
     * 开启后台服务
     */
    public static void enableBackgroundService() {
        mIsBackgroundServiceEnabled = true;
        if (sContext == null) {
            throw new IllegalStateException("请先在 Application 中调用 init(context)");
        }
        Intent serviceIntent = new Intent(sContext, MusicService.class);
        // From API 26 a service started from the background must go through
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sContext.startForegroundService(serviceIntent);
        } else {
            sContext.startService(serviceIntent);
        }
    }

    /**
     * 关闭后台服务
     */
    public static void disableBackgroundService() {
        // When init was never called, the flag is cleared but no stop is sent.
        mIsBackgroundServiceEnabled = false;
        if (sContext != null) {
            Intent serviceIntent = new Intent(sContext, MusicService.class);
            sContext.stopService(serviceIntent);
        }
    }


    public static boolean isBackgroundServiceEnabled() {
        return mIsBackgroundServiceEnabled;
    }


    /**
     * Callbacks for one listener: onPlay just before playback starts, onPause on every pause,
     * onComplete at natural end, and onError on a bad source or a reported error.
     */
    public interface OnPodCompleteListener {
        void onComplete();

        void onPlay();

        void onPause();

        void onError();
    }

    /**
     * Ticks once a second while the close timer runs, and once each time it is cancelled.
     */
    public interface OnEndTimeChangeListener {
        void onTimeTick();
    }
}
