/*
 * Converts between a DanmakuConfig and the small integer levels a settings UI works with, and
 * supplies text labels for those levels. toUiState buckets position, alpha, text size and speed
 * into indices. buildConfig maps the indices back to fixed values through UiConfigBuilder, keeping
 * only myColor from the current config. The class holds no state.
 */
package com.dralenex.player.ui.danmaku

import com.dralenex.player.config.DanmakuConfig
import com.dralenex.player.config.DanmakuPosition
import com.dralenex.player.config.UiConfigBuilder

/**
 * 弹幕设置管理类，用于处理弹幕设置的逻辑和数据转换
 */
class DanmakuSettingsManager {
    
    // 设置状态数据类
    data class UiState(
        val visionArea: Int, // 0=TOP_30, 1=TOP_50, 2=TOP_100
        val transparency: Int, // alpha * 100
        val fontSizeLevel: Int, // 0..4
        val speedLevel: Int // 0..4
    )
    
    /**
     * 将DanmakuConfig转换为UI状态
     * @param config 弹幕配置
     * @return UI状态
     */
    fun toUiState(config: DanmakuConfig): UiState {
        val visionArea = when(config.position) {
            DanmakuPosition.TOP_30 -> 0
            DanmakuPosition.TOP_50 -> 1
            DanmakuPosition.TOP_100 -> 2
        }
        /**
         * toInt truncates. For example, alpha 0.5 gives 50, and buildConfig divides by 100 to get
         * 0.5 back.
         */
        val transparency = (config.alpha * 100).toInt()
        /**
         * A size falls into the first bucket whose bound it does not exceed. For example, 14sp
         * gives level 2, which buildConfig turns into 15sp, so a round trip can change the value.
         */
        val fontSizeLevel = when {
            config.textSizeSp <= 12f -> 0
            config.textSizeSp <= 13f -> 1
            config.textSizeSp <= 15f -> 2
            config.textSizeSp <= 17f -> 3
            else -> 4
        }
        /**
         * A speed of 0.75 gives level 1 because it is at most 0.8, and level 1 maps back to 0.75.
         */
        val speedLevel = when {
            config.speed <= 0.6f -> 0
            config.speed <= 0.8f -> 1
            config.speed <= 1.0f -> 2
            config.speed <= 1.25f -> 3
            else -> 4
        }
        return UiState(visionArea, transparency, fontSizeLevel, speedLevel)
    }
    
    /**
     * 获取默认的UI状态
     * @return 默认UI状态
     */
    fun defaultUiState(): UiState {
        // These values match buildConfig's TOP_100, alpha 1.0, 15sp and speed 1.0.
        return UiState(2, 100, 2, 2)
    }
    
    
    /**
     * 根据UI状态构建DanmakuConfig
     * @param currentConfig 当前配置
     * @param state UI状态
     * @return 构建后的新配置
     */
    fun buildConfig(currentConfig: DanmakuConfig?, state: UiState): DanmakuConfig {
        val base = currentConfig ?: DanmakuConfig()
        return UiConfigBuilder.DanmakuConfigBuilder().apply {
            // Any vision area other than 0 or 1, including negatives, selects TOP_100. The size
            // and speed tables likewise send unknown levels to their last value.
            position(when(state.visionArea) {
                0 -> DanmakuPosition.TOP_30
                1 -> DanmakuPosition.TOP_50
                else -> DanmakuPosition.TOP_100
            })
            alpha(state.transparency / 100f)
            textSize(when(state.fontSizeLevel) {
                0 -> 12f
                1 -> 13f
                2 -> 15f
                3 -> 17f
                else -> 18f
            })
            speed(when(state.speedLevel) {
                0 -> 0.5f
                1 -> 0.75f
                2 -> 1.0f
                3 -> 1.25f
                else -> 1.5f
            })
            // 保留原有的myColor设置
            myColor(base.myColor)
        }.build()
    }
    
    /**
     * 获取字体大小级别的文本描述
     * @param level 字体大小级别索引
     * @return 文本描述
     */
    fun fontSizeLevelText(level: Int): String {
        // Out-of-range levels get the last label, matching buildConfig's fallback.
        return when(level) {
            0 -> "小"
            1 -> "较小"
            2 -> "适中"
            3 -> "较大"
            else -> "大"
        }
    }
    
    /**
     * 获取速度级别的文本描述
     * @param level 速度级别索引
     * @return 文本描述
     */
    fun speedLevelText(level: Int): String {
        return when(level) {
            0 -> "极慢"
            1 -> "慢"
            2 -> "适中"
            3 -> "快"
            else -> "极快"
        }
    }
    
}
