/*
 * Robolectric tests, run on a paused main looper, that drive the podcast screens. They cover an
 * episode page opened from a link, the path from program list to episode list to playback, the
 * event sent once playback nears the end, the speed dialog, and the volume bar's drawing and
 * dragging. Playback state lives in the MediaPlayerHelper singleton, so the playback test reads
 * and changes it directly. Every test needs the backend that startBackend brings up once before
 * the class runs.
 */
package com.welmenia.scfocus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.ui.adapter.PodEpisodeInnerAdapter;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.server.MusicService;
import com.welmenia.scfocus.ui.activity.list.PodAllProgramActivity;
import com.welmenia.scfocus.widget.PodVolumeView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import static com.welmenia.scfocus.jobs.Jobs.*;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Jobs on the backend stand-in: podcasts (program list, a program's episodes, play in MediaPlayerHelper/MusicService, the play page's speed setting). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DetailPodSettingsJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Jobs.startBackend();
    }

    /** An episode's own page, from its link: the episode and its like count show (the page's like view has no PAG of its own). */
    @Test
    public void podcastEpisodePageFromLink() throws Exception {
        // MainActivity gets a scfocus link with newstype 18 and an id, and it starts the episode
        // page. The next line launches that page from the intent MainActivity started.
        launch(new Intent(app(), MainActivity.class).setData(Uri.parse("scfocus://open?newstype=18&id=7101")));
        Activity page = launch(next());
        TextView likes = page.findViewById(R.id.tv_like_num);
        // The like count arrives only after the page loads, so the test waits for it. The page
        // text is the failure message.
        assertTrue(text(page), waitFor(() -> "0".contentEquals(likes.getText())));
        assertTrue(text(page).contains("第1期：老街的早餐店"));
        closeScreens();
    }

    @Test
    public void podcastProgramsEpisodesAndPlay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every media source reports 1,260,000 ms (21 minutes) of length and no preparation delay.
        // The 85% mark is therefore 1,071,000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1_260_000, 0));
        Activity list = launch(PodAllProgramActivity.class);
        assertTrue(waitFor(() -> text(list).contains("城市漫游者")));
        RecyclerView programs = list.findViewById(R.id.rcl_list);
        programs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity program = launch(next());
        RecyclerView episodes = program.findViewById(R.id.rcl_comment);
        // The test waits for all three episodes and for at least one row to be laid out, since
        // getChildAt(0) needs a bound child.
        assertTrue(waitFor(() -> episodes.getAdapter().getItemCount() == 3 && episodes.getChildCount() > 0));
        View row = episodes.getChildAt(0);
        // The first visible row is mapped back to its model through mData. The checks then follow
        // whatever episode that row shows, not an assumed position 0.
        PodEpisodeModel episode = ((PodEpisodeInnerAdapter) episodes.getAdapter()).mData.get(episodes.getChildAdapterPosition(row));
        assertTrue(text(row).contains(episode.getName()));
        row.findViewById(R.id.iv_play).performClick();
        assertTrue(waitFor(() -> MediaPlayerHelper.getInstance().isPlaying()));
        assertEquals(episode.getFile().getPath(), MediaPlayerHelper.getInstance().getPath());
        // Robolectric records a started service but does not run it. The test builds MusicService
        // from the recorded intent (flags 0, start id 1) and checks that playback survives the
        // service starting.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(MusicService.class, service).create().startCommand(0, 1);
        assertTrue(MediaPlayerHelper.getInstance().isPlaying());
        // A tap on the row itself, rather than its play button, opens the play page.
        row.performClick();
        Activity play = launch(next());
        // resumed late in the episode, it counts as heard once playback reaches 85% of it (71 s from 1000 s on)
        ArrayList<String> sent = new ArrayList<>();
        java.lang.reflect.Field tracker = com.welmenia.scfocus.utils.AppLogUtils.class.getDeclaredField("instance");
        tracker.setAccessible(true);
        tracker.set(null, new com.welmenia.scfocus.utils.AppLogUtils.Builder() {
            @Override
            public void sendEvent(String eventName, org.json.JSONObject jsonObject) {
                sent.add(eventName);
            }
        });
        // Seeking to 1,000,000 ms leaves 1,071,000 − 1,000,000 = 71,000 ms, or 71 s, before the
        // 85% mark.
        MediaPlayerHelper.getInstance().seekTo(1_000_000);
        idle();
        // There are two taps on the play button. The second one resumes playback from the 1000 s
        // position.
        play.findViewById(R.id.iv_play).performClick();
        play.findViewById(R.id.iv_play).performClick();
        // Advancing 72 s of looper time covers the 71 s to the mark with one second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(72));
        tracker.set(null, null);
        assertTrue(sent.toString(), sent.contains("PodcastContentComplete"));
        play.findViewById(R.id.iv_setting).performClick();
        idle();
        ArrayList<View> labels = new ArrayList<>();
        // The label is found by its text, and its parent is clicked, because the parent is the
        // view that takes the tap.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(labels, "2.0x", View.FIND_VIEWS_WITH_TEXT);
        ((View) labels.get(0).getParent()).performClick();
        assertEquals(2f, MediaPlayerHelper.getInstance().getSpeed(), 0f);
    }

    /** The podcast volume bar, made in code or from a layout, draws itself (with no background set on it). */
    @Test
    public void podcastVolumeBarDraws() {
        // A false willNotDraw means onDraw runs. Both constructors are checked, the one for code
        // and the one used when inflating from a layout.
        assertFalse(new PodVolumeView(app()).willNotDraw());
        assertFalse(new PodVolumeView(app(), null).willNotDraw());
    }

    /** Dragged past its top end (full volume), the bar follows the next drag down at once: a quarter of it down is three quarters of the volume. */
    @Test
    public void podcastVolumeBarDraggedPastItsTopThenDown() {
        PodVolumeView bar = new PodVolumeView(app());
        // The bar is 40 px wide and 200 px tall, so a quarter of its height is 50 px.
        bar.layout(0, 0, 40, 200);
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The first drag goes from y 100 to −300, far above the top, which pins the volume at
        // full. The second goes from 100 down to 150, which is 50 px and so a quarter of the bar.
        // With a maximum of 16, the volume ends at 16 × 3 / 4 = 12.
        for (float[] drag : new float[][]{{100, -300}, {100, 150}}) {
            long t = SystemClock.uptimeMillis();
            // Each gesture sends down, move and up events with the same down time t.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, drag[0], 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 20, drag[1], 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 20, drag[1], 0));
        }
        assertEquals(max * 3 / 4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
