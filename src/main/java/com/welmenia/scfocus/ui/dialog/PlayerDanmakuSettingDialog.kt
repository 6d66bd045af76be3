/*
 * Bottom dialog that edits the player's danmaku display settings: vision area, transparency, font
 * size and speed. onCreate inflates and restyles the layout, binds the views and seeds four state
 * fields from the controller's current config through DanmakuSettingsManager.toUiState. It then
 * attaches the listeners. Each user edit updates one field and its label, and notifyConfigChanged
 * then rebuilds the danmaku config from all four fields and applies it through the controller. The
 * reset button loads the manager's default state and applies it the same way.
 */
package com.welmenia.scfocus.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.dralenex.player.ui.AliPlayerUiController
import com.dralenex.player.ui.danmaku.DanmakuSettingsManager
import com.welmenia.scfocus.R

class PlayerDanmakuSettingDialog(
    private val activity: Activity,
    private val uiController: AliPlayerUiController,
) : PlayerDialog(activity) {

    private lateinit var ivVision30: ImageView
    private lateinit var ivVision50: ImageView
    private lateinit var ivVision100: ImageView
    private lateinit var sbTransparency: SeekBar
    private lateinit var tvTransparencyValue: TextView
    private lateinit var sbFontSize: SeekBar
    private lateinit var tvFontSizeValue: TextView
    private lateinit var sbSpeed: SeekBar
    private lateinit var tvSpeedValue: TextView
    private lateinit var llResetConfig: LinearLayout

    private val settingsManager = DanmakuSettingsManager()

    /**
     * Selected vision option, as an index into ivVision30, ivVision50 and ivVision100 (0, 1, 2);
     * initConfig overwrites all four of these starting values before any view shows them.
     */
    private var visionArea = 2
    private var transparency = 100
    private var fontSizeLevel = 2
    private var speedLevel = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep this order: initViews fills the lateinit views that initConfig and setupListeners
        // read, and listeners are attached only after the initial values are in place.
        setContentView(R.layout.layout_danmu_setting)
        applyContentStyle()
        initViews()
        initConfig()
        setupListeners()
    }

    private fun applyContentStyle() {
        val content = findViewById<View>(android.R.id.content)
        // Child 0 of the content frame is the root of the layout just set, so the background and
        // height apply to that view.
        val root = (content as? ViewGroup)?.getChildAt(0)
        root?.background = ContextCompat.getDrawable(activity, R.drawable.bg_top16_black262)
        val originalLayoutParams = root?.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Forces wrap-content height so the sheet sizes to its rows instead of filling the window.
        originalLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        root?.layoutParams = originalLayoutParams
    }

    private fun initViews() {
        ivVision30 = findViewById(R.id.iv_vision_30)
        ivVision50 = findViewById(R.id.iv_vision_50)
        ivVision100 = findViewById(R.id.iv_vision_100)
        sbTransparency = findViewById(R.id.sb_transparency)
        tvTransparencyValue = findViewById(R.id.tv_current_translate_value)
        sbFontSize = findViewById(R.id.sb_font_size)
        tvFontSizeValue = findViewById(R.id.tv_current_size_value)
        sbSpeed = findViewById(R.id.sb_speed)
        tvSpeedValue = findViewById(R.id.tv_current_speed_value)
        llResetConfig = findViewById(R.id.ll_reset_config)
    }

    private fun initConfig() {
        val danmakuConfig = uiController.getCurrentUiConfig().danmaku
        // Converts the stored danmaku config into the option and slider values this dialog edits.
        val uiState = settingsManager.toUiState(danmakuConfig)

        visionArea = uiState.visionArea
        transparency = uiState.transparency
        fontSizeLevel = uiState.fontSizeLevel
        speedLevel = uiState.speedLevel

        updateVisionSelection()

        // Setting progress here writes no config: the listeners are not attached yet, and their
        // fromUser check would skip the change anyway.
        sbTransparency.progress = transparency
        updateTransparencyText(transparency)

        sbFontSize.progress = fontSizeLevel
        updateFontSizeText(fontSizeLevel)

        sbSpeed.progress = speedLevel
        updateSpeedText(speedLevel)
    }

    private fun setupListeners() {
        ivVision30.setOnClickListener {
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
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Ignores programmatic changes, such as those made by initConfig and resetConfig,
                // so only real drags push a new config.
                if (!fromUser) return
                transparency = progress
                updateTransparencyText(progress)
                notifyConfigChanged()
            }
        })

        // 字体大小
        sbFontSize.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                fontSizeLevel = progress
                updateFontSizeText(progress)
                notifyConfigChanged()
            }
        })

        // 弹幕速度
        sbSpeed.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                speedLevel = progress
                updateSpeedText(progress)
                notifyConfigChanged()
            }
        })

        llResetConfig.setOnClickListener {
            resetConfig()
        }
    }

    private fun setVisionArea(area: Int) {
        // Tapping the option that is already selected does nothing, which avoids a redundant
        // applyConfig.
        if (visionArea == area) return
        visionArea = area
        updateVisionSelection()
        notifyConfigChanged()
    }

    private fun updateVisionSelection() {
        val selectedColor = ContextCompat.getColor(activity, R.color.aui_color_blue)
        val visionViews = arrayOf(ivVision30, ivVision50, ivVision100)
        
        // For example, visionArea 1 tints and selects ivVision50 and clears the other two; a value
        // outside 0..2 leaves none selected.
        visionViews.forEachIndexed { index, imageView ->
            if (index == visionArea) {
                imageView.setColorFilter(selectedColor)
                imageView.isSelected = true
            } else {
                imageView.clearColorFilter()
                imageView.isSelected = false
            }
        }
    }

    private fun updateTransparencyText(value: Int) {
        // Shows the raw progress as a percentage, e.g. 80 becomes "80%".
        tvTransparencyValue.text = "$value%"
    }

    private fun updateFontSizeText(progress: Int) {
        tvFontSizeValue.text = settingsManager.fontSizeLevelText(progress)
    }

    private fun updateSpeedText(progress: Int) {
        tvSpeedValue.text = settingsManager.speedLevelText(progress)
    }

    /**
     * Setting progress here does not reach the listeners' config writes, so the single
     * notifyConfigChanged at the end applies the whole default state once.
     */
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
        
        notifyConfigChanged()
    }

    /**
     * Sends all four fields every time, so changing one value still rebuilds the full danmaku
     * config. buildConfig starts from the old config, and copy replaces only the danmaku part of
     * the current UI config.
     */
    private fun notifyConfigChanged() {
        val oldDanmaku = uiController.getCurrentUiConfig().danmaku
        val newDanmaku = settingsManager.buildConfig(
            oldDanmaku,
            DanmakuSettingsManager.UiState(
                visionArea = visionArea,
                transparency = transparency,
                fontSizeLevel = fontSizeLevel,
                speedLevel = speedLevel
            )
        )
        val newUiConfig = uiController.getCurrentUiConfig().copy(danmaku = newDanmaku)
        uiController.applyConfig(newUiConfig)
    }

    /**
     * Shared seek bar listener: subclasses implement only onProgressChanged, and ending a drag
     * reports the seek bar to TrackInstrument as a view click.
     */
    abstract class SimpleSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            TrackInstrument.trackViewOnClick(seekBar)
        }
    }
}
