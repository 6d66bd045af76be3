/*
 * Builds a demo screen that plays a sample video in an AliPlayerView with two quality choices and
 * a constant stream of preset danmaku. onCreate runs in a fixed order: it inflates the layout,
 * applies the UI configuration, registers the quality list and listeners, applies the default
 * action config, starts a repeating danmaku coroutine, turns on logging and, last of all, starts
 * playback. The quality list and the selected index are shared by the quality setup and
 * playFallbackUrl. The danmaku job is the only state kept for onDestroy, which cancels it.
 */
package com.dralenex.player

import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cicada.player.utils.Logger
import com.dralenex.player.config.DanmakuPosition
import com.dralenex.player.config.PlayerActionConfigurator
import com.dralenex.player.config.UiConfigurator
import com.dralenex.player.listener.ListenerConfig
import com.dralenex.player.ui.dialog.SwitchVideoModel
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecommendPlayerDemoActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate right after setContentView; reading it before that throws because it is
     * lateinit.
     */
    private lateinit var aliPlayerView: AliPlayerView

    // 视频清晰度列表
    private val qualityList = listOf(
        SwitchVideoModel(
            name = "高清",
            url = SAMPLE_URL_HD
        ),
        SwitchVideoModel(
            name = "标清",
            url = SAMPLE_URL
        )
    )

    // 默认选中索引
    private var currentQualityIndex = 1

    // 弹幕推送任务，在onDestroy中取消
    private var danmakuJob: Job? = null

    companion object {

        /**
         * Standard-quality source, index 1 of qualityList, which is the default and the URL played
         * at startup.
         */
        private const val SAMPLE_URL =
            "https://video.example/NewsMedia/2026/03/04/standard/1772605112515_yAT4dCPT.mp4"
        /**
         * High-quality source, index 0 of qualityList.
         */
        private const val SAMPLE_URL_HD =
            "https://video.example/NewsMedia/2026/03/04/1772605112515_yAT4dCPT.mp4"
    }

    /**
     * Needed because GlobalScope is marked as a delicate coroutine API.
     */
    @OptIn(DelicateCoroutinesApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout)
        // findViewById can only find the view once setContentView has inflated the layout.
        aliPlayerView = findViewById(R.id.player1)
        // 生成50条预设弹幕（文本，颜色）
        val presetDanmakus = listOf(
            Pair("这是一条预置弹幕", Color.WHITE),
            Pair("这是一条预置弹幕2", Color.RED),
            Pair("这是一条预置弹幕3", Color.YELLOW),
            Pair("这是一条预置弹幕4", Color.GREEN),
            Pair("这是一条预置弹幕5", Color.GRAY),
            Pair("这是一条预置弹幕6", Color.BLUE),
            Pair("这是一条预置弹幕7", Color.WHITE),
            Pair("这是一条预置弹幕8", Color.WHITE),
            Pair("这是一条预置弹幕9", Color.WHITE),
            Pair("这是一条预置弹幕0", Color.WHITE),
            Pair("这是一条预置弹幕11", Color.WHITE),
            Pair("这是一条预置弹幕12", Color.WHITE),
            Pair("这是一条预置弹幕8", Color.WHITE),
            Pair("这是一条预置弹幕", Color.WHITE),
            Pair("这是一条预置弹幕2", Color.RED),
            Pair("这是一条预置弹幕3", Color.YELLOW),
            Pair("这是一条预置弹幕4", Color.GREEN),
            Pair("这是一条预置弹幕5", Color.GRAY),
            Pair("这是一条预置弹幕6", Color.BLUE),
            Pair("这是一条预置弹幕", Color.WHITE),
            Pair("这是一条预置弹幕2", Color.RED),
            Pair("这是一条预置弹幕3", Color.YELLOW),
            Pair("这是一条预置弹幕4", Color.GREEN),
            Pair("这是一条预置弹幕5", Color.GRAY),
            Pair("这是一条预置弹幕6", Color.BLUE),
            Pair("这是一条预置弹幕", Color.WHITE),
            Pair("这是一条预置弹幕2", Color.RED),
            Pair("这是一条预置弹幕3", Color.YELLOW),
            Pair("这是一条预置弹幕4", Color.GREEN),
            Pair("这是一条预置弹幕5", Color.GRAY),
            Pair("这是一条预置弹幕6", Color.BLUE),
            Pair("这是一条预置弹幕7", Color.WHITE),
            Pair("这是一条预置弹幕8", Color.WHITE),
            Pair("这是一条预置弹幕9", Color.WHITE),
            Pair("这是一条预置弹幕0", Color.WHITE),
            Pair("这是一条预置弹幕11", Color.WHITE),
            Pair("这是一条预置弹幕12", Color.WHITE),
            Pair("这是一条预置弹幕8", Color.WHITE),
            Pair("这是一条预置弹幕", Color.WHITE),
            Pair("这是一条预置弹幕2", Color.RED),
            Pair("这是一条预置弹幕3", Color.YELLOW),
            Pair("这是一条预置弹幕4", Color.GREEN),
            Pair("这是一条预置弹幕5", Color.GRAY),
            Pair("这是一条预置弹幕6", Color.BLUE),
            Pair("这是一条预置弹幕", Color.WHITE),
            Pair("这是一条预置弹幕2", Color.RED),
            Pair("这是一条预置弹幕3", Color.YELLOW),
            Pair("这是一条预置弹幕4", Color.GREEN),
            Pair("这是一条预置弹幕5", Color.GRAY),
            Pair("这是一条预置弹幕6", Color.BLUE),
        )
        // One configurator instance is built here and reused at startup and on entering full
        // screen. Small screen hides the quality, danmaku toggle, lock, speed and danmaku settings
        // controls, while full screen shows them and also adds share and screenshot.
        val uiConfigurator = UiConfigurator()
            .smallScreen {
                showProgress(true)
                showFullScreen(true)
                showPlayPause(true)
                showQuality(false)
                showDanmakuToggle(false)
                danmakuOpen(true)
                showLockToggle(false)
                showSpeedToggle(false)
                showCastButton(true)
                showDanmakuSetting(false)
            }
            .danmaku {
                textSize(16f)
                alpha(1.0F)
                speed(1.0F)
                position(DanmakuPosition.TOP_50)
            }
            .fullScreen {
                showProgress(true)
                showFullScreen(true)
                showPlayPause(true)
                showQuality(true)
                showDanmakuToggle(true)
                danmakuOpen(true)
                showLockToggle(true)
                showShareButton(true)
                showCastButton(true)
                showDanmakuSetting(true)
                showScreenshotButton(true)
            }
        // Applied before the quality list and listeners are set, so the controls exist when those
        // are attached.
        aliPlayerView.applyUiConfig(uiConfigurator)

        // 设置清晰度列表
        aliPlayerView.setUrlQualityList(qualityList, currentQualityIndex)

        aliPlayerView.setListenerConfig(
            ListenerConfig()
                .onPrepared {
                    // Pushes the full preset list once when the player reports prepared, on top of
                    // the periodic pushes from the coroutine below.
                    aliPlayerView.uiController.presetDanmaku(presetDanmakus)
                }
                .onCastClicked {clickName,url ->
                }
                .onShareClicked { shareName,shareUrl ->
                }
                .onFullScreenClicked { isFull ->
                    if (isFull) {
                        // Re-applies the same configurator only when entering full screen; leaving
                        // full screen triggers nothing here.
                        aliPlayerView.applyUiConfig(uiConfigurator)
                    }
                }
                .onResolutionSwitchResult { success, error, message ->
                    if (success) {
                        // Only a successful switch shows a toast; a failed switch shows nothing.
                        Toast.makeText(
                            this@RecommendPlayerDemoActivity,
                            "切换清晰度成功",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                .onSnapshot { bitmap, imageUrl, cookie ->

                }
                .build()
        )

        aliPlayerView.applyPlayerConfigurator(PlayerActionConfigurator.getDefaultConfig())

        // 每200毫秒重复推送预设弹幕
        danmakuJob = GlobalScope.launch(Dispatchers.IO) {
            // First push comes after 200 ms, then one every 200 ms. At 5 pushes per second with 50
            // entries each, 250 danmaku are offered per second. The loop runs until onDestroy
            // cancels the job.
            delay(200)
            while (true) {
                // Each push sends the same 50-entry list, and repeated texts in it are sent as
                // separate items.
                aliPlayerView.uiController.presetDanmaku(presetDanmakus)
                // delay is the suspension point where cancellation from onDestroy takes effect, so
                // the loop exits at its next wait.
                delay(200)
            }
        }
        Logger.getInstance(this).enableConsoleLog(true)
        Logger.getInstance(this).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_INFO)
        // Called last, so the listeners, including onPrepared, are registered before playback
        // begins.
        playFallbackUrl(aliPlayerView, "使用示例URL直连播放")
    }

    override fun onDestroy() {
        // Cancelling here stops the pushes that would otherwise keep using the player view after
        // the activity is gone.
        danmakuJob?.cancel()
        danmakuJob = null
        super.onDestroy()
    }
    /**
     * Wrapped in runOnUiThread so that the toast and startWithUrl run on the main thread whatever
     * thread calls this; on the main thread it runs at once.
     */
    private fun playFallbackUrl(player: AliPlayerView, reason: String) {
        runOnUiThread {
            Toast.makeText(this, "$reason，改用示例URL播放", Toast.LENGTH_SHORT).show()
            currentQualityIndex = 1  // 恢复为标清
            // With the index set to 1, this plays the standard-quality URL, the same entry that
            // was selected in setUrlQualityList.
            player.startWithUrl(qualityList[currentQualityIndex].url, true)
        }
    }
}
