/*
 * Holds playback settings for AliPlayer and pushes them onto the SDK. The companion presets build
 * instances per scene, and longVideo differs from the default only in a shorter start buffer.
 * applyTo writes autoPlay, loop, scene, buffer sizes and timeout onto one player and then stores
 * its config back. applyGlobal does nothing unless enableDiskCache is set; otherwise it turns on
 * the SDK-wide local cache at most once per process and sets the cache capacity limit.
 */
package com.dralenex.player.config

import android.content.Context
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerGlobalSettings
import com.aliyun.player.nativeclass.PlayerScene

/**
 * 对[AliPlayer]的 全局配置
 */
class PlayerActionConfigurator(
    /** 是否自动播放. 默认 Y */
    var autoPlay: Boolean = true,
    /** 是否循环播放. 默认 N */
    var loop: Boolean = false,
    /** 起播缓冲区时长,单位毫秒 默认500. */
    var startBufferDurationMs: Int? = 500,

    /** 极速缓冲区时长,单位毫秒 默认3000. */
    var highBufferDurationMs: Int? = 3000,

    /** 最大缓冲区时长,单位毫秒 默认50000. */
    var maxBufferDurationMs: Int? = 50000,

    /** 网络超时时间 单位毫秒 默认15000 */
    var networkTimeoutMs: Int? = 15000,

    /** 播放器使用场景，默认 LONG */
    var playerScene: Scene = Scene.LONG,

    /** 是否自动选择画质 默认 N */
    var autoResolution: Boolean = false,

    // ===== 本地缓存（默认关闭）=====

    /** 是否开启本地缓存 默认 N */
    var enableDiskCache: Boolean = false,

    /** 本地缓存最大占用空间，单位 M  默认500M（仅 enableDiskCache=true 时生效） */
    var diskCacheMaxCapacityMB: Long = 500L

) {

    /**
     * Maps one-to-one onto PlayerScene in applyPlayerScene, so a new value needs a new branch in
     * that when.
     */
    enum class Scene { LONG, SHORT, LIVE }

    companion object {
        /**
         * Flag shared by every instance and never reset, so only the first applyGlobal call with
         * cache enabled turns the cache on.
         */
        private var localCacheEnabledOnce = false

        /** 点播视频 ：LONG */
        fun getDefaultConfig(): PlayerActionConfigurator {
            return PlayerActionConfigurator()
        }

        /** 短视频：SHORT */
        fun shortVideo(): PlayerActionConfigurator {
            // Loops, picks resolution automatically, and uses a smaller max buffer (10000 ms) and
            // timeout (5000 ms) than the defaults.
            return PlayerActionConfigurator(
                autoPlay = true,
                loop = true,
                startBufferDurationMs = 500,
                highBufferDurationMs = 3000,
                maxBufferDurationMs = 10000,
                networkTimeoutMs = 5000,
                playerScene = Scene.SHORT,
                autoResolution = true
            )
        }

        /**直播视频 ：LIVE*/
        fun liveVideo(): PlayerActionConfigurator {
            return PlayerActionConfigurator(
                autoPlay = true,
                loop = false,
                startBufferDurationMs = 500,
                highBufferDurationMs = 3000,
                maxBufferDurationMs = 15000,
                networkTimeoutMs = 15000,
                playerScene = Scene.LIVE,
                autoResolution = false
            )
        }

        /**点播视频 ：LONG*/
        fun longVideo(): PlayerActionConfigurator {
            return PlayerActionConfigurator(
                autoPlay = true,
                loop = false,
                startBufferDurationMs = 100,
                highBufferDurationMs = 3000,
                maxBufferDurationMs = 50000,
                networkTimeoutMs = 15000,
                playerScene = Scene.LONG,
                autoResolution = false
            )
        }
    }

    /**
     * 全局设置：只处理本地缓存（默认关闭）
     */
    internal fun applyGlobal(context: Context) {
        if (!enableDiskCache) return

        // Uses the application context because the cache setting applies to the whole process.
        val app = context.applicationContext

        ensureLocalCacheEnabledOnce(app)
        // Runs on every call, so a later instance with a different diskCacheMaxCapacityMB replaces
        // the earlier limit.
        applyCacheClearConfig(diskCacheMaxCapacityMB)
    }

    /**
     * 作用于单个 player 的配置
     */
    fun applyTo(player: AliPlayer) {
        player.isAutoPlay = autoPlay
        player.isLoop = loop
        applyPlayerScene(player, playerScene)
        // If the player has no config, autoPlay, loop and scene are already set, but the buffers,
        // timeout and cache flag are skipped.
        var config = player.config ?: return

        config.mReferrer = "https://referrer.example/"

        // A null field leaves the player's existing value; for example, networkTimeoutMs = null
        // keeps the timeout already in config.
        startBufferDurationMs?.let { config.mStartBufferDuration = it }
        highBufferDurationMs?.let { config.mHighBufferDuration = it }
        maxBufferDurationMs?.let { config.mMaxBufferDuration = it }
        networkTimeoutMs?.let { config.mNetworkTimeout = it }

        // Only turns the flag on; with enableDiskCache false, a flag that is already true stays
        // true.
        if (enableDiskCache) {
            config.mEnableLocalCache = true
        }

        // 轨道选择时的缓冲模式
        config.mSelectTrackBufferMode = 1
        // If storing the config throws, the error is swallowed and the player keeps its previous
        // config, while autoPlay and loop stay changed.
        runCatching { player.config = config }
    }

    private fun applyPlayerScene(player: AliPlayer, scene: Scene) {
        // A failure in setPlayerScene is swallowed so that the rest of applyTo still runs.
        runCatching {
            val ps = when (scene) {
                Scene.LONG -> PlayerScene.LONG
                Scene.SHORT -> PlayerScene.SHORT
                Scene.LIVE -> PlayerScene.LIVE
            }
            player.setPlayerScene(ps)
        }
    }

    private fun ensureLocalCacheEnabledOnce(context: Context) {
        synchronized(PlayerActionConfigurator::class.java) {
            if (localCacheEnabledOnce) return
            localCacheEnabledOnce = true
        }
        // The flag is set before this call, so if the call throws, later calls do not retry it.
        runCatching { AliPlayerGlobalSettings.enableLocalCache(true, context) }
    }

    private fun applyCacheClearConfig(maxCapacityMB: Long) {
        // 只限制最大容量（MB），其余参数为0
        runCatching { AliPlayerGlobalSettings.setCacheFileClearConfig(0, maxCapacityMB, 0) }
    }

}
