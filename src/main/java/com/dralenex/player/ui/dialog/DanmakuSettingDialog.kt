/*
 * Shows a dialog, on the right or at the bottom, where the user adjusts the danmaku visible area,
 * transparency, font size level and speed level, and each change is reported as a fresh
 * DanmakuConfig through onConfigChanged. On creation it sets the layout, binds the views, seeds
 * four state fields from currentConfig (or a default DanmakuConfig) and only then attaches the
 * listeners. Every user change updates one field and its label, then notifyConfigChanged builds
 * the config from currentConfig plus all four fields.
 */
package com.dralenex.player.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.dralenex.player.R
import com.dralenex.player.config.DanmakuConfig
import com.dralenex.player.ui.danmaku.DanmakuSettingsManager

/**
 * Layout parameters go straight to BaseRightDialog; when onConfigChanged is null, changes only
 * update this dialog's own widgets.
 */
class DanmakuSettingDialog(
    context: Context,
    anchorView: View? = null,
    private val windowMode: WindowMode = WindowMode.RIGHT,
    private val bottomHeightRatio: Float = 0.4f,
    private val bottomBackgroundColor: Int = Color.parseColor("#B3000000"),
    private val currentConfig: DanmakuConfig? = null,
    private val onConfigChanged: ((DanmakuConfig) -> Unit)? = null
) : BaseRightDialog(context, anchorView, windowMode, bottomHeightRatio, bottomBackgroundColor) {

    /**
     * All conversion between DanmakuConfig and the four UI fields, and the level labels, goes
     * through this manager, so the dialog holds no mapping of its own.
     */
    private val settingsManager = DanmakuSettingsManager()

    // 可视区域选择
    private lateinit var ivVision30: ImageView
    private lateinit var ivVision50: ImageView
    private lateinit var ivVision100: ImageView

    // 透明度
    private lateinit var sbTransparency: SeekBar
    private lateinit var tvTransparencyValue: TextView

    // 文字大小
    private lateinit var sbFontSize: SeekBar
    private lateinit var tvFontSizeValue: TextView

    // 弹幕速度
    private lateinit var sbSpeed: SeekBar
    private lateinit var tvSpeedValue: TextView

    // 恢复默认设置
    private lateinit var llResetConfig: LinearLayout

    // 当前选中的可视区域 (0: 30%, 1: 50%, 2: 100%)
    private var visionArea = 2

    // 透明度
    private var transparency = 100

    // 字体大小级别
    private var fontSizeLevel = 2

    // 速度级别
    private var speedLevel = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, because every lateinit view comes from
        // findViewById on this content.
        setContentView(R.layout.layout_danmu_setting)

        initViews()
        // Runs before setupListeners, so seeding the seek bars here fires no callback and the
        // starting state is not reported back.
        initConfig()
        setupListeners()
    }

    private fun initViews() {
        // 可视区域
        ivVision30 = findViewById(R.id.iv_vision_30)
        ivVision50 = findViewById(R.id.iv_vision_50)
        ivVision100 = findViewById(R.id.iv_vision_100)

        // 透明度
        sbTransparency = findViewById(R.id.sb_transparency)
        tvTransparencyValue = findViewById(R.id.tv_current_translate_value)

        // 文字大小
        sbFontSize = findViewById(R.id.sb_font_size)
        tvFontSizeValue = findViewById(R.id.tv_current_size_value)

        // 弹幕速度
        sbSpeed = findViewById(R.id.sb_speed)
        tvSpeedValue = findViewById(R.id.tv_current_speed_value)

        // 恢复默认
        llResetConfig = findViewById(R.id.ll_reset_config)
    }

    private fun initConfig() {
        // 从配置初始化UI状态
        val config = currentConfig ?: DanmakuConfig()
        val state = settingsManager.toUiState(config)
        visionArea = state.visionArea
        transparency = state.transparency
        fontSizeLevel = state.fontSizeLevel
        speedLevel = state.speedLevel

        // 更新UI
        updateVisionSelection()
        // Seek bar progress and its label are set separately because no listener exists yet to
        // update the label.
        sbTransparency.progress = transparency
        updateTransparencyText(transparency)
        sbFontSize.progress = fontSizeLevel
        updateFontSizeText(fontSizeLevel)
        sbSpeed.progress = speedLevel
        updateSpeedText(speedLevel)
    }

    private fun setupListeners() {
        // 可视区域选择
        ivVision30.setOnClickListener {
            // The index passed here must match the image's position in the list built in
            // updateVisionSelection.
            setVisionArea(0)
        }
        ivVision50.setOnClickListener {
            setVisionArea(1)
        }
        ivVision100.setOnClickListener {
            setVisionArea(2)
        }

        // 透明度
        sbTransparency.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags count, so progress set from code, as in resetConfig, does not
                // notify once per bar.
                if (fromUser) {
                    transparency = progress
                    // The label shows the raw progress, so progress 75 reads "75%".
                    updateTransparencyText(progress)
                    notifyConfigChanged()
                }
            }
        })

        // 文字大小
        sbFontSize.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    fontSizeLevel = progress
                    updateFontSizeText(progress)
                    notifyConfigChanged()
                }
            }
        })

        // 弹幕速度
        sbSpeed.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    speedLevel = progress
                    updateSpeedText(progress)
                    notifyConfigChanged()
                }
            }
        })

        // 恢复默认
        llResetConfig.setOnClickListener {
            resetConfig()
        }
    }

    private fun setVisionArea(area: Int) {
        // Tapping the area that is already selected does nothing: there is no repaint and no
        // callback.
        if (visionArea == area) {
            return
        }
        visionArea = area
        updateVisionSelection()
        notifyConfigChanged()
    }

    private fun updateVisionSelection() {
        val selectedColor = ContextCompat.getColor(context, R.color.aui_color_blue)
        val imageViews = listOf(ivVision30, ivVision50, ivVision100)

        // Only the image whose index equals visionArea is tinted and marked selected; for example,
        // visionArea 1 highlights ivVision50 and clears the other two.
        imageViews.forEachIndexed { index, imageView ->
            if (index == visionArea) {
                imageView.setColorFilter(selectedColor)
                imageView.isSelected = true
            } else {
                imageView.clearColorFilter()
                imageView.isSelected = false
            }
        }
    }

    private fun updateTransparencyText(progress: Int) {
        tvTransparencyValue.text = "$progress%"
    }

    private fun updateFontSizeText(progress: Int) {
        tvFontSizeValue.text = settingsManager.fontSizeLevelText(progress)
    }

    private fun updateSpeedText(progress: Int) {
        tvSpeedValue.text = settingsManager.speedLevelText(progress)
    }

    private fun resetConfig() {
        val defaultState = settingsManager.defaultUiState()
        visionArea = defaultState.visionArea
        transparency = defaultState.transparency
        fontSizeLevel = defaultState.fontSizeLevel
        speedLevel = defaultState.speedLevel

        updateVisionSelection()
        sbTransparency.progress = transparency
        updateTransparencyText(transparency)
        sbFontSize.progress = fontSizeLevel
        updateFontSizeText(fontSizeLevel)
        sbSpeed.progress = speedLevel
        updateSpeedText(speedLevel)

        // One notification is sent after all four fields and widgets are reset; the seek bar
        // listeners skip these changes because fromUser is false.
        notifyConfigChanged()
    }

    private fun notifyConfigChanged() {
        // A new UiState is built from the current fields on each call, and it is always merged
        // onto the config given at construction, not onto the last config sent.
        onConfigChanged?.invoke(
            settingsManager.buildConfig(
                currentConfig,
                DanmakuSettingsManager.UiState(
                    visionArea = visionArea,
                    transparency = transparency,
                    fontSizeLevel = fontSizeLevel,
                    speedLevel = speedLevel,
                )
            )
        )
    }

    /**
     * onProgressChanged is left to each subclass; lifting a finger reports the seek bar once to
     * TrackInstrument.trackViewOnClick.
     */
    abstract class SimpleSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            TrackInstrument.trackViewOnClick(seekBar)
        }
    }
}
