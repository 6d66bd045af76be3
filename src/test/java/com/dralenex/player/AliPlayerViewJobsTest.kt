/*
 * Drives AliPlayerView inside a Robolectric activity and checks each user-facing job through its
 * real views and dialogs: play and pause, the quality and speed menus, danmaku, vertical swipes
 * for volume and brightness, locking, full screen with back, and casting. setUp builds a fresh
 * PlayerHostActivity and takes its player. Most tests then call startPlaying, which adds a state
 * callback that fills the shared states list before it starts the URL. The tests call idle() after
 * each action so that work posted to the main looper has run before the asserts.
 */
package com.dralenex.player

import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.android.cling.ClingDLNAManager
import com.android.cling.entity.ClingDevice
import com.aliyun.player.IPlayer
import com.dralenex.player.config.DanmakuPosition
import com.dralenex.player.config.UiConfigurator
import com.dralenex.player.danmaku.PlayerDanmakuView
import com.dralenex.player.listener.ListenerConfig
import com.dralenex.player.listener.VolumeState
import com.dralenex.player.ui.dialog.DanmakuSettingDialog
import com.dralenex.player.ui.dialog.SwitchVideoModel
import com.tencent.liteav.demo.superplayer.ui.view.ProjectionControlView
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.model.meta.DeviceIdentity
import org.fourthline.cling.model.types.UDN
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A screen that holds one AliPlayerView, as the app's detail screens do. */
class PlayerHostActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate, so it can only be read once the activity has been created; setUp reads
     * it after setup().
     */
    lateinit var player: AliPlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window decor is built with an AppCompat theme, which
        // AppCompatActivity requires.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        player = AliPlayerView(this)
        setContentView(player, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        player.initLifecycle(this)
    }
}

/** The player jobs of AliPlayerView, each through the real view, controllers and dialogs over the player stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AliPlayerViewJobsTest {
    /**
     * hd is the URL startPlaying uses by default; hd and ld also serve as the two quality entries.
     */
    private val hd = "https://video.example/media/hd.mp4"
    private val ld = "https://video.example/media/ld.mp4"
    private lateinit var controller: ActivityController<PlayerHostActivity>
    private lateinit var activity: PlayerHostActivity
    private lateinit var player: AliPlayerView
    /**
     * Every state the player reports, in order; asserts read only the latest through last().
     */
    private val states = mutableListOf<Int>()

    /**
     * Runs every task queued on the main looper so far.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** Clicks the row of the latest dialog that shows [label]. */
    private fun clickDialogRow(label: String) {
        // Searches the latest dialog only, so the menu must have been opened just before.
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val hits = ArrayList<View>()
        root.findViewsWithText(hits, label, View.FIND_VIEWS_WITH_TEXT)
        assertTrue("no row '$label'", hits.isNotEmpty())
        var row: View? = hits.first()
        // A label is often a plain TextView inside a clickable row, so the search climbs parents
        // until it finds a view with a click listener. If none has one, row!! throws.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle()
    }

    @Before
    fun setUp() {
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(PlayerHostActivity::class.java).setup()
        activity = controller.get()
        player = activity.player
        idle()
    }

    private fun startPlaying(url: String = hd, config: ListenerConfig = ListenerConfig()) {
        // The state callback is added to the caller's config, so a test keeps its own callbacks
        // and still records states.
        player.setListenerConfig(config.onStateChanged { states += it })
        player.startWithUrl(url)
        idle()
    }

    @Test
    fun playsUrlSourceWithControls() {
        var prepared = false
        startPlaying(config = ListenerConfig().onPrepared { prepared = true })
        assertTrue(prepared)
        assertEquals(IPlayer.started, states.last())
        assertEquals(hd, player.getCurrentUrl())
        // Once playback has started, the center play icon is hidden; it comes back on pause.
        assertEquals(View.GONE, view<View>(R.id.center_play_icon).visibility)

        view<View>(R.id.player_play_pause).performClick()
        idle()
        assertEquals(IPlayer.paused, states.last())
        assertEquals(View.VISIBLE, view<View>(R.id.center_play_icon).visibility)
        // Pausing also hides the danmaku layer.
        assertEquals(View.GONE, view<View>(R.id.danmaku_view).visibility)

        view<View>(R.id.center_play_icon).performClick()
        idle()
        assertEquals(IPlayer.started, states.last())
    }

    @Test
    fun switchesUrlQualityFromTheQualityMenu() {
        var result: Pair<Boolean, String>? = null
        // Index 0 selects the first entry, hd, so the quality button shows its label.
        player.setUrlQualityList(listOf(SwitchVideoModel("高清", hd), SwitchVideoModel("流畅", ld)), 0)
        startPlaying(config = ListenerConfig().onResolutionSwitchResult { ok, _, label -> result = ok to label })
        assertEquals("高清", view<TextView>(R.id.player_quality).text.toString())

        view<View>(R.id.player_quality).performClick()
        idle()
        clickDialogRow("流畅")

        // Picking the second row switches the source to ld, reports success with its label,
        // relabels the button and keeps playing.
        assertEquals(ld, player.getCurrentUrl())
        assertEquals(true to "流畅", result)
        assertEquals("流畅", view<TextView>(R.id.player_quality).text.toString())
        assertEquals(IPlayer.started, states.last())
        // a source without quality entries clears the list and leaves the button as it was
        player.setUrlQualityList(emptyList())
        assertEquals("流畅", view<TextView>(R.id.player_quality).text.toString())
    }

    @Test
    fun changesSpeedFromTheSpeedMenu() {
        startPlaying()
        view<View>(R.id.player_speed).performClick()
        idle()
        clickDialogRow("1.25x")

        assertEquals("1.25x", view<TextView>(R.id.player_speed).text.toString())
        // Read from the underlying player. A delta of 0 needs an exact match, which works because
        // 1.25f is exactly representable.
        assertEquals(1.25f, player.internalController.aliPlayer!!.speed, 0f)
    }

    @Test
    fun sendsDanmakuAndAppliesDanmakuSettings() {
        startPlaying()
        val danmakuView = view<PlayerDanmakuView>(R.id.danmaku_view)
        // Each danmaku is a text that crosses the view and is removed at the end, so the added ones are recorded.
        val shown = mutableListOf<Pair<String, Int>>()
        danmakuView.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                shown += (child as TextView).text.toString() to child.currentTextColor
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        player.uiController.submitDanmaku("第一条弹幕", Color.YELLOW)
        player.uiController.submitMyDanmaku("我的弹幕")
        idle()
        // The given color is kept for submitDanmaku; submitMyDanmaku shows as white. The list also
        // checks that both appear in the order they were submitted.
        assertEquals(listOf("第一条弹幕" to Color.YELLOW, "我的弹幕" to Color.WHITE), shown)

        view<View>(R.id.player_danmaku_setting).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as DanmakuSettingDialog
        // This icon selects TOP_30, which sizes the danmaku view to 30 percent of its parent: a
        // parent of 1000 px gives 300 px, with toInt truncating any fraction.
        dialog.findViewById<View>(R.id.iv_vision_30).performClick()
        idle()
        assertEquals(DanmakuPosition.TOP_30, player.nowUiConfig.danmaku.position)
        val parentHeight = (danmakuView.parent as View).height
        assertEquals((parentHeight * 0.3f).toInt(), danmakuView.layoutParams.height)
    }

    /**
     * Sends DOWN at 70 percent of the height, then MOVEs to 60 and 50 percent, 20 ms apart. No UP
     * is sent, so the tip stays up until release(). xFraction chooses the side: 0.8 gives volume
     * and 0.2 gives brightness.
     */
    private fun swipeUp(xFraction: Float) {
        val root = player.getChildAt(0)
        val x = root.width * xFraction
        val t = SystemClock.uptimeMillis()
        fun ev(action: Int, y: Float, time: Long) = MotionEvent.obtain(t, time, action, x, y, 0)
        root.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, root.height * 0.7f, t))
        root.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, root.height * 0.6f, t + 20))
        root.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, root.height * 0.5f, t + 40))
    }

    private fun release() {
        val root = player.getChildAt(0)
        val t = SystemClock.uptimeMillis()
        // Only the ending matters here, so the UP is sent at 0,0.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @Test
    fun volumeAndBrightnessFollowVerticalSwipes() {
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Starting at 2 leaves room for the swipe to raise the volume measurably.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0)
        var volumeState: VolumeState? = null
        startPlaying(config = ListenerConfig().onVolumeStateChanged { volumeState = it })

        swipeUp(0.8f)
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 2)
        assertEquals(View.VISIBLE, view<View>(R.id.layout_volume_tip).visibility)
        // The percent must exceed the starting share, computed in integers: with a maximum of 15,
        // 2 * 100 / 15 = 13, so any percent of 14 or more passes.
        assertTrue(volumeState!!.percent > 2 * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        release()
        assertEquals(View.GONE, view<View>(R.id.layout_volume_tip).visibility)

        swipeUp(0.2f)
        // The window's default screenBrightness is -1, meaning no override, so this passes only if
        // the swipe set an explicit value above half.
        assertTrue(activity.window.attributes.screenBrightness > 0.5f)
        assertEquals(View.VISIBLE, view<View>(R.id.layout_brightness_tip).visibility)
        release()
    }

    @Test
    fun lockHidesAndBlocksControlsUntilUnlocked() {
        startPlaying()
        view<View>(R.id.iv_lock).performClick()
        // Locking hides the controls but keeps the lock icon visible so that the player can be
        // unlocked.
        assertEquals(View.GONE, view<View>(R.id.player_play_pause).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.iv_lock).visibility)
        // Pause and full-screen calls made while locked are ignored: the state stays started and
        // the view stays small.
        player.uiController.onclickedPause()
        player.uiController.changeFullScreen()
        idle()
        assertEquals(IPlayer.started, states.last())
        assertFalse(player.uiController.isFullScreen)

        // A second click unlocks and restores the controls, which work again.
        view<View>(R.id.iv_lock).performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.player_play_pause).visibility)
        view<View>(R.id.player_play_pause).performClick()
        idle()
        assertEquals(IPlayer.paused, states.last())
    }

    @Test
    fun entersFullScreenAndBackLeavesIt() {
        var fullScreen: Boolean? = null
        startPlaying(config = ListenerConfig().onFullScreenClicked { fullScreen = it })
        view<View>(R.id.player_fullscreen).performClick()
        assertEquals(true, fullScreen)
        assertTrue(player.uiController.isFullScreen)
        // Entering full screen is reported to the listener and forces landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)

        // The first back only leaves full screen and returns to portrait; the second one reaches
        // the activity and finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(player.uiController.isFullScreen)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun castBarCastsToADeviceTheCodeAdds() {
        var castUrl: String? = null
        // The cast button is hidden unless the small-screen config enables it.
        player.applyUiConfig(UiConfigurator().smallScreen { showCastButton(true) })
        startPlaying(config = ListenerConfig().onCastClicked { url, _ -> castUrl = url })

        // A cast click reports the current URL, pauses playback and opens the device dialog.
        view<View>(R.id.player_cast).performClick()
        idle()
        assertEquals(hd, castUrl)
        assertEquals(IPlayer.paused, states.last())
        assertNotNull(ShadowDialog.getLatestDialog())

        // A device identified only by its UDN is enough to give the dialog a named row.
        val tv = ClingDevice("客厅电视", Device<DeviceIdentity, Device<*, *, *>, Any>(DeviceIdentity(UDN("uuid:tv-1"))))
        @Suppress("UNCHECKED_CAST")
        (ClingDLNAManager.getInstant().getSearchDevices() as MutableLiveData<MutableList<ClingDevice>>).value = mutableListOf(tv)
        idle()
        clickDialogRow("客厅电视")
        idle()

        // After a device is chosen, the projection bar shows that device's name and reports that
        // it is projecting the hd URL.
        val bar = view<ProjectionControlView>(R.id.pcv)
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals("客厅电视", bar.findViewById<TextView>(R.id.view_pro_con_tv_title).text.toString())
        assertTrue(bar.isScreenProjecting(hd))
    }
}
