/*
 * Relays events from an AliPlayer and from UI actions to a list of Callback listeners, converting
 * SDK types into the module's own PlayerError, PlayerInfo, PlayerTrack and PlayerMediaInfo values.
 * bind installs one SDK listener per player event, and each forwards the event to every registered
 * callback in list order. setConfig keeps one ListenerConfig at the front of that list, so it
 * hears each event before callbacks added through addCallback. Registration can change at any
 * time, even from inside a callback, because dispatch iterates a copy-on-write list.
 */
package com.dralenex.player.listener

import android.graphics.Bitmap
import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.dralenex.player.config.PlayerVidSts
import com.dralenex.player.danmaku.PlayerDanmakuView
import java.util.concurrent.CopyOnWriteArrayList

class AliPlayerListenerController {
    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface Callback {
        fun onPrepared() {}
        fun onCompletion() {}
        fun onError(errorInfo: PlayerError) {}
        fun onInfo(infoBean: PlayerInfo) {}

        fun onLoadingBegin() {}
        fun onLoadingProgress(percent: Int, netSpeed: Float) {}
        fun onLoadingEnd() {}

        fun onRenderingStart() {}
        fun onStateChanged(state: Int) {}

        fun onSnapshot(bitmap: Bitmap, width: Int, height: Int) {}
        fun OnTrackChanged(trackInfo: PlayerTrack?, errorInfo: PlayerError?) {}
        fun onTrackReady(mediaInfo: PlayerMediaInfo) {}
        fun onStreamSwitched(url: String?, errorInfo: PlayerError?) {}
        fun onVolumeStateChanged(state: VolumeState) {}

        fun onCastClicked(url: String?, vidSts: PlayerVidSts?) {}
        fun onShareClicked(url: String?, vidSts: PlayerVidSts?) {}
        fun onDanmakuSettingClicked(danmakuView: PlayerDanmakuView) {}
        fun onResolutionSwitchResult(success: Boolean, error: PlayerError?, label: String) {}
        fun onFullScreenChanged(isFullScreen: Boolean) {}
    }

    /**
     * forEach walks a snapshot of this list. A callback that removes itself mid-dispatch causes no
     * ConcurrentModificationException, but it still receives the event in progress.
     */
    private val callbacks = CopyOnWriteArrayList<Callback>()

    private var configCallback: ListenerConfig? = null

    /**
     * Drops the previous config before inserting the new one at index 0. Calling this twice with
     * the same object therefore leaves a single entry rather than a duplicate.
     */
    fun setConfig(config: ListenerConfig) {
        configCallback?.let { callbacks.remove(it) }
        configCallback = config
        callbacks.add(0, config)
    }

    /**
     * There is no duplicate check. Adding the same callback twice delivers each event twice, and
     * one removeCallback drops only the first occurrence.
     */
    fun addCallback(callback: Callback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    fun castClicked(url: String?, vidSts: PlayerVidSts?) {
        callbacks.forEach { it.onCastClicked(url, vidSts) }
    }

    fun shareClicked(url: String?, vidSts: PlayerVidSts?) {
        callbacks.forEach { it.onShareClicked(url, vidSts) }
    }

    fun danmakuSettingClicked(danmakuView: PlayerDanmakuView) {
        callbacks.forEach { it.onDanmakuSettingClicked(danmakuView) }
    }

    fun showBeginLoad(){
        callbacks.forEach { it.onLoadingBegin() }
    }

    fun onFullScreenChanged(isFullScreen: Boolean) {
        callbacks.forEach { it.onFullScreenChanged(isFullScreen) }
    }

    fun resolutionSwitchResult(success: Boolean, error: PlayerError?, label: String) {
        callbacks.forEach { it.onResolutionSwitchResult(success, error, label) }
    }

    /**
     * A fresh VolumeState is built for each callback, so listeners never share one instance.
     */
    fun volumeStateChanged(volume01: Float, isOff: Boolean, percent: Int) {
        callbacks.forEach {
            it.onVolumeStateChanged(
                VolumeState(
                    volume01 = volume01,
                    isOff = isOff,
                    percent = percent
                )
            )
        }
    }

    /**
     * Nothing here unbinds the player. If bind runs for several players, all of them feed the same
     * callback list.
     */
    fun bind(player: AliPlayer) {
        player.setOnPreparedListener {
            callbacks.forEach { it.onPrepared() }
        }
        player.setOnCompletionListener { callbacks.forEach { it.onCompletion() } }
        // mapError runs once per callback, so each listener gets its own PlayerError.
        player.setOnErrorListener { errorInfo ->
            callbacks.forEach { it.onError(mapError(errorInfo)) }
        }
        player.setOnInfoListener { infoBean ->
            callbacks.forEach { it.onInfo(mapInfo(infoBean)) }
        }

        player.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                callbacks.forEach { it.onLoadingBegin() }
            }

            // The SDK's netSpeed argument is ignored. The bitrate is read from the player again on
            // every progress event, and getOption's Object result is cast to Float.
            override fun onLoadingProgress(percent: Int, netSpeed: Float) {
                // The player's download bitrate is reported in place of netSpeed.
                val bitrate = player.getOption(
                    IPlayer.Option.DownloadBitrate
                ) as Float
                callbacks.forEach { it.onLoadingProgress(percent, bitrate) }
            }

            override fun onLoadingEnd() {
                callbacks.forEach { it.onLoadingEnd() }
            }
        })

        player.setOnRenderingStartListener {
            callbacks.forEach { it.onRenderingStart() }
        }
        player.setOnStateChangedListener { newState ->
            callbacks.forEach { it.onStateChanged(newState) }
        }

        player.setOnSnapShotListener(object : IPlayer.OnSnapShotListener {
            override fun onSnapShot(bm: Bitmap, width: Int, height: Int) {
                callbacks.forEach { it.onSnapshot(bm, width, height) }
            }
        })

        player.setOnTrackChangedListener(object : IPlayer.OnTrackChangedListener {
            // A successful switch is reported with a null error. A failure whose ErrorInfo is null
            // also arrives with a null error, so both cases look the same to the callback.
            override fun onChangedSuccess(trackInfo: TrackInfo?) {
                callbacks.forEach { it.OnTrackChanged(mapTrack(trackInfo), null) }
            }

            override fun onChangedFail(trackInfo: TrackInfo?, errorInfo: ErrorInfo?) {
                callbacks.forEach { it.OnTrackChanged(mapTrack(trackInfo), mapErrorOrNull(errorInfo)) }
            }
        })

        player.setOnTrackReadyListener(object : IPlayer.OnTrackReadyListener {
            override fun onTrackReady(mediaInfo: MediaInfo?) {
                // A null MediaInfo is dropped, and no callback hears about that event.
                mediaInfo?.let {
                    callbacks.forEach { cb -> cb.onTrackReady(mapMediaInfo(it)) }
                }
            }
        })

        player.setOnStreamSwitchedListener(object : IPlayer.OnStreamSwitchedListener {
            override fun onSwitchedSuccess(url: String?) {
                callbacks.forEach { it.onStreamSwitched(url, null) }
            }

            override fun onSwitchedFail(url: String?, errorInfo: ErrorInfo?) {
                callbacks.forEach { it.onStreamSwitched(url, mapErrorOrNull(errorInfo)) }
            }
        })
    }

    /**
     * code is the numeric value of the SDK's error enum, or null when ErrorInfo carries no code.
     */
    private fun mapError(errorInfo: ErrorInfo): PlayerError {
        return PlayerError(
            code = errorInfo.code?.value,
            message = errorInfo.msg
        )
    }

    private fun mapErrorOrNull(errorInfo: ErrorInfo?): PlayerError? {
        return errorInfo?.let { mapError(it) }
    }

    private fun mapInfo(infoBean: InfoBean): PlayerInfo {
        return PlayerInfo(
            code = infoBean.code?.value,
            extraValue = infoBean.extraValue
        )
    }

    /**
     * type stores the enum's ordinal, so its numbers follow the declaration order of TrackInfo's
     * type enum.
     */
    private fun mapTrack(trackInfo: TrackInfo?): PlayerTrack? {
        return trackInfo?.let {
            PlayerTrack(
                index = it.index,
                type = it.type?.ordinal,
                vodDefinition = it.vodDefinition,
                videoWidth = it.videoWidth,
                videoHeight = it.videoHeight,
                videoBitrate = it.videoBitrate
            )
        }
    }

    /**
     * A null trackInfos becomes an empty list, and null entries are skipped. For example, [t0,
     * null, t1] yields two PlayerTrack values.
     */
    private fun mapMediaInfo(mediaInfo: MediaInfo): PlayerMediaInfo {
        return PlayerMediaInfo(
            durationMs = mediaInfo.duration,
            coverUrl = mediaInfo.coverUrl,
            trackInfos = mediaInfo.trackInfos?.mapNotNull { mapTrack(it) }.orEmpty()
        )
    }
}
