package com.welmenia.scfocus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.pod.PodEpisodeModel;
import com.welmenia.scfocus.ui.adapter.PodEpisodeInnerAdapter;
import com.welmenia.scfocus.player.MediaPlayerHelper;
import com.welmenia.scfocus.server.MusicService;
import com.welmenia.scfocus.ui.activity.list.PodAllProgramActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Jobs on the backend stand-in: podcasts (program list, a program's episodes, play in MediaPlayerHelper/MusicService). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DetailPodSettingsJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        String server = backend.Backend.start(0);
        System.setProperty("scfocus.server", server);
        System.setProperty("rum.endpoint", server);
    }

    @Test
    public void podcastProgramsEpisodesAndPlay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1_260_000, 0));
        Activity list = launch(new Intent(app, PodAllProgramActivity.class)).get();
        assertTrue(waitFor(() -> texts(list).contains("城市漫游者")));
        RecyclerView programs = list.findViewById(R.id.rcl_list);
        programs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity program = launch(next()).get();
        RecyclerView episodes = program.findViewById(R.id.rcl_comment);
        assertTrue(waitFor(() -> episodes.getAdapter().getItemCount() == 3 && episodes.getChildCount() > 0));
        View row = episodes.getChildAt(0);
        PodEpisodeModel episode = ((PodEpisodeInnerAdapter) episodes.getAdapter()).mData.get(episodes.getChildAdapterPosition(row));
        assertTrue(texts(row).contains(episode.getName()));
        row.findViewById(R.id.iv_play).performClick();
        assertTrue(waitFor(() -> MediaPlayerHelper.getInstance().isPlaying()));
        assertEquals(episode.getFile().getPath(), MediaPlayerHelper.getInstance().getPath());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(MusicService.class, service).create().startCommand(0, 1);
        assertTrue(MediaPlayerHelper.getInstance().isPlaying());
    }

    // ---- the way the app opens things ----------------------------------------------------------

    private static Intent next() {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and gives the RxJava IO threads real time, until the condition holds (about 10 s). */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    private static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
