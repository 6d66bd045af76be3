/*
 * Shows the player's overlay UI from one anchor view: speed and quality pickers, the danmaku
 * settings panel, a custom side dialog and a timed tip offering a quality switch. Each picker asks
 * the Provider for its data and anchors, then builds a full-width list dialog when in full screen
 * or an inline row dialog otherwise, and sends the user's choice back through the Provider or a
 * callback. The speed and quality pickers report shown and dismissed in pairs through the
 * Provider. The tip is built on the main thread, and only one instance is tracked at a time
 * through a shared popup field and handler.
 */
package com.dralenex.player.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.dralenex.player.config.DanmakuConfig
import com.dralenex.player.danmaku.PlayerDanmakuView
import com.dralenex.player.ktx.findActivity
import com.dralenex.player.quality.QualityMenuData
import com.dralenex.player.ui.dialog.BaseRightDialog
import com.dralenex.player.ui.dialog.CommonSideDialog
import com.dralenex.player.ui.dialog.DanmakuSettingDialog
import com.dralenex.player.ui.dialog.OptionListDialog
import com.dralenex.player.ui.dialog.OptionRowDialog
import com.dralenex.player.ui.dialog.SwitchVideoModel
import com.dralenex.player.ui.speed.PlaybackSpeedManager

class AliPlayerUiDialogHelper(
    private var anchorView: View,
    val provider: Provider
) {
    /**
     * Picks where the danmaku settings panel goes: INTERNAL uses the player anchor and a RIGHT
     * window, EXTERNAL uses the activity root and a BOTTOM window.
     */
    enum class DialogMode {
        INTERNAL,
        EXTERNAL
    }

    /**
     * Host callbacks and data sources; any nullable view getter that returns null falls back to
     * the helper's own anchorView.
     */
    interface Provider {
        /**
         * Chooses OptionListDialog when true and OptionRowDialog when false for both pickers.
         */
        val isFullScreen: Boolean
        /**
         * Only checked by openDanmakuSettingDialog, which does nothing while locked.
         */
        val isLocked: Boolean

        /**
         * The speed and quality pickers call this before building the dialog, and later call
         * onOverlayDialogDismissed once, from the dismiss listener or after a failed show.
         */
        fun onOverlayDialogShown()
        fun onOverlayDialogDismissed()

        fun onUrlQualitySelected(index: Int, url: String, label: String)
        fun onTrackQualitySelected(trackIndex: Int)

        fun onDanmakuConfigChanged(newConfig: DanmakuConfig)
        fun onDanmakuSettingShown(danmakuView: PlayerDanmakuView)

        fun getPlayerAnchorView(): View?
        fun getUrlList(): List<SwitchVideoModel>?
        fun getCurrentUrlIndex(): Int
        /**
         * Returning null makes openDefinitionDialog return before onOverlayDialogShown, so no
         * shown/dismissed pair is sent.
         */
        fun getQualityMenuData(): QualityMenuData?
        fun getCurrentDanmakuConfig(): DanmakuConfig
        fun getActivityRootView(): View?
        fun getDanmakuView(): PlayerDanmakuView?
        fun applyQualitySelectionById(menuData: QualityMenuData, entryId: Int)
        fun onQualityClicked()
    }

    /**
     * Read on every use, so after updateAnchorView new dialogs use the new view's context.
     */
    private val context: Context get() = anchorView.context

    private val playbackSpeedManager = PlaybackSpeedManager()
    /**
     * The tip currently on screen, or null; cleared by dismissSwitchToFluentTip and by the popup's
     * own dismiss listener.
     */
    private var switchTipPopup: PopupWindow? = null
    /**
     * Main-thread handler that builds the tip and runs its auto-dismiss;
     * removeCallbacksAndMessages(null) on it drops every pending task, including a queued tip
     * build.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Replaces the anchor used as the default for all later dialogs and as the source of context.
     */
    fun updateAnchorView(view: View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        anchorView=view
    }

    fun showCustomSideDialog(layoutResId: Int, onBindView: ((View) -> Unit)? = null) {
        CommonSideDialog(context, layoutResId, anchorView = this.anchorView,onBindView= onBindView).show()

    }

    /**
     * Builds the speed menu from the current speed, highlights the matching entry and calls
     * onSpeedSelected only when the chosen entry resolves to a speed.
     */
    fun showSpeedDialog(mCurrentSpeed: Float, onSpeedSelected: (Float) -> Unit) {
        val menuData = playbackSpeedManager.getMenuData(mCurrentSpeed)
        val options = menuData.entries.map { it.label }
        // If no entry id matches selectedEntryId, indexOfFirst gives -1 and coerceAtLeast turns it
        // into 0, so the first entry is highlighted.
        val selectedIndex = menuData.entries.indexOfFirst { it.id == menuData.selectedEntryId }.coerceAtLeast(0)
        provider.onOverlayDialogShown()

        // In full screen the list dialog is anchored to anchorView; the row dialog prefers the
        // player anchor.
        val dialog = if (provider.isFullScreen) {
            OptionListDialog(
                context = context,
                options = options,
                selectedIndex = selectedIndex,
                anchorView = this.anchorView,
                onSelected = { index ->
                    val selectedEntry = menuData.entries.getOrNull(index) ?: return@OptionListDialog
                    val speed = playbackSpeedManager.resolveSpeedById(menuData, selectedEntry.id)
                    if (speed != null) {
                        onSpeedSelected(speed)
                    }
                }
            )
        } else {
            val popupAnchor = provider.getPlayerAnchorView() ?: anchorView
            OptionRowDialog(
                context = context,
                labels = options,
                selectedIndex = selectedIndex,
                anchorView = popupAnchor,
                onSelected = { index ->
                    val selectedEntry = menuData.entries.getOrNull(index) ?: return@OptionRowDialog
                    val speed = playbackSpeedManager.resolveSpeedById(menuData, selectedEntry.id)
                    if (speed != null) {
                        onSpeedSelected(speed)
                    }
                }
            )
        }

        dialog.setOnDismissListener { provider.onOverlayDialogDismissed() }
        // If show throws, the dismiss listener never runs, so the dismissed callback is sent here
        // to keep the pair balanced.
        val shown = runCatching { dialog.show() }
        if (shown.isFailure) provider.onOverlayDialogDismissed()
    }

    /**
     * Same flow as the speed picker, but the data comes from the Provider and both dialog styles
     * use the player anchor, with the list opening as a RIGHT window.
     */
    fun openDefinitionDialog() {
        val menuData = provider.getQualityMenuData() ?: return
        val popupAnchor = provider.getPlayerAnchorView() ?: anchorView
        val options = menuData.entries.map { it.label }
        val selectedIndex = menuData.entries.indexOfFirst { it.id == menuData.selectedEntryId }.coerceAtLeast(0)

        provider.onOverlayDialogShown()
        val dialog = if (provider.isFullScreen) {
            OptionListDialog(
                context = context,
                options = options,
                selectedIndex = selectedIndex,
                anchorView = popupAnchor,
                windowMode = BaseRightDialog.WindowMode.RIGHT,
                onSelected = { index ->
                    val selectedEntry = menuData.entries.getOrNull(index) ?: return@OptionListDialog
                    provider.applyQualitySelectionById(menuData, selectedEntry.id)
                }
            )
        } else {
            OptionRowDialog(
                context = context,
                labels = options,
                selectedIndex = selectedIndex,
                anchorView = popupAnchor,
                onSelected = { index ->
                    val selectedEntry = menuData.entries.getOrNull(index) ?: return@OptionRowDialog
                    provider.applyQualitySelectionById(menuData, selectedEntry.id)
                }
            )
        }

        dialog.setOnDismissListener { provider.onOverlayDialogDismissed() }
        val shown = runCatching { dialog.show() }
        if (shown.isFailure) provider.onOverlayDialogDismissed()
    }


    fun openDanmakuSettingDialog(
        mode: DialogMode = DialogMode.EXTERNAL,
        bottomHeightRatio: Float = 0.4f,
        bottomBackgroundColor: Int = Color.parseColor("#B3000000")
    ) {
        // Locked mode and a missing danmaku view both end the call without showing anything or
        // telling the Provider.
        if (provider.isLocked) return
        val danmakuView = provider.getDanmakuView() ?: return

        val (dialogAnchor, windowMode) = when (mode) {
            DialogMode.INTERNAL ->
                (provider.getPlayerAnchorView() ?: anchorView) to BaseRightDialog.WindowMode.RIGHT

            DialogMode.EXTERNAL ->
                (provider.getActivityRootView() ?: anchorView) to BaseRightDialog.WindowMode.BOTTOM
        }

        // Built with the danmaku view's context, not the anchor's; every config change goes
        // straight to the Provider.
        DanmakuSettingDialog(
            context = danmakuView.context,
            anchorView = dialogAnchor,
            windowMode = windowMode,
            bottomHeightRatio = bottomHeightRatio,
            bottomBackgroundColor = bottomBackgroundColor,
            currentConfig = provider.getCurrentDanmakuConfig(),
            onConfigChanged = { newConfig -> provider.onDanmakuConfigChanged(newConfig) }
        ).show()

        // Called after show(), and with no overlay shown/dismissed notifications for this panel.
        provider.onDanmakuSettingShown(danmakuView)
    }

    /**
     * Cancels every pending handler task, including the 5-second auto-dismiss and any queued tip
     * build, then closes and forgets the tip.
     */
    fun dismissSwitchToFluentTip() {
        uiHandler.removeCallbacksAndMessages(null)
        switchTipPopup?.dismiss()
        switchTipPopup = null
    }

    /**
     * Returns false when the anchor is detached, has no window token, or its activity is finishing
     * or destroyed; if no activity is found, the attach checks alone decide.
     */
    private fun canShowPopup(anchor: View): Boolean {
        if (!anchor.isAttachedToWindow) return false
        if (anchor.windowToken == null) return false
        val activity: AppCompatActivity = anchor.findActivity() ?: return true
        if (activity.isFinishing) return false
        // isDestroyed needs API 17 (JELLY_BEAN_MR1), so older devices skip that check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed
    }

    fun showSwitchToFluentTip(anchor: View, onClickSwitch: () -> Unit) {
        // All work is posted to the main thread, so the anchor checks run when the task executes
        // rather than when it is called.
        uiHandler.post {
            if (!canShowPopup(anchor)) return@post
            // Removes an earlier tip and its timer before a new one is built, so at most one is
            // tracked.
            dismissSwitchToFluentTip()

            val tipContainer = FrameLayout(context)
            // Sizes in dp are turned into pixels; at density 2.0 this gives 32 px horizontal and
            // 20 px vertical padding.
            val paddingHorizontal = (16 * context.resources.displayMetrics.density).toInt()
            val paddingVertical = (10 * context.resources.displayMetrics.density).toInt()

            val tipText = TextView(context)
            val fullText = "当前网速不佳试试系统推荐清晰度点击切换"
            val targetText = "点击切换"
            val start = fullText.indexOf(targetText)
            val end = start + targetText.length

            val spannable = SpannableString(fullText)
            // The span is added only if the target text occurs in the full text; otherwise the tip
            // shows with no clickable part.
            if (start >= 0) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        TrackInstrument.trackViewOnClick(widget)
                        onClickSwitch()
                        // After running the switch callback, the tip closes itself and its timer
                        // is cancelled.
                        dismissSwitchToFluentTip()
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#1976D2")),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tipText.text = spannable
            // Without LinkMovementMethod the ClickableSpan would get no touches.
            tipText.movementMethod = LinkMovementMethod.getInstance()
            tipText.setTextColor(Color.WHITE)
            tipText.textSize = 11f
            tipText.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            tipText.background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC333333"))
                cornerRadius = 8 * context.resources.displayMetrics.density
            }
            tipContainer.addView(tipText, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            })

            val popupWindow = PopupWindow(
                tipContainer,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = true
                // Not focusable, so the player behind keeps input focus; an outside touch
                // dismisses the tip.
                isFocusable = false
            }

            val horizontalOffset = (10 * context.resources.displayMetrics.density).toInt()
            val verticalOffset = (30 * context.resources.displayMetrics.density).toInt()
            // Measured with unspecified specs before it is shown, so its height is known for
            // placing it.
            tipContainer.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val popupHeight = tipContainer.measuredHeight
            val anchorLocation = IntArray(2)
            anchor.getLocationOnScreen(anchorLocation)
            val startX = anchorLocation[0] + horizontalOffset
            // Screen coordinates put the popup's bottom edge verticalOffset above the anchor's
            // bottom; with the anchor at y=100, height 600, popup 80 and offset 60 px, startY =
            // 100+600-80-60 = 560.
            val startY = anchorLocation[1] + anchor.height - popupHeight - verticalOffset

            // Checked again right before showAtLocation.
            if (!canShowPopup(anchor)) return@post
            val shown = runCatching {
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, startX, startY)
            }
            // A failed or silent show leaves switchTipPopup null and sets no timer.
            if (shown.isFailure || !popupWindow.isShowing) return@post
            // Set before the timer is posted; it clears the field and every pending task however
            // the tip closes.
            popupWindow.setOnDismissListener {
                uiHandler.removeCallbacksAndMessages(null)
                switchTipPopup = null
            }
            switchTipPopup = popupWindow
            // Auto-dismiss after 5 seconds; dismiss then triggers the listener above.
            uiHandler.postDelayed({
                if (popupWindow.isShowing) popupWindow.dismiss()
            }, 5000L)
        }
    }


    /**
     * This overload and the two below pass the same defaults as the main function; a Kotlin call
     * with no arguments picks this overload, because the language prefers a candidate that uses no
     * default values.
     */
    fun openDanmakuSettingDialog() {
        openDanmakuSettingDialog(DialogMode.EXTERNAL, 0.4f, Color.parseColor("#B3000000"))
    }

    fun openDanmakuSettingDialog(mode: DialogMode) {
        openDanmakuSettingDialog(mode, 0.4f, Color.parseColor("#B3000000"))
    }

    fun openDanmakuSettingDialog(mode: DialogMode, bottomHeightRatio: Float) {
        openDanmakuSettingDialog(mode, bottomHeightRatio, Color.parseColor("#B3000000"))
    }
}
