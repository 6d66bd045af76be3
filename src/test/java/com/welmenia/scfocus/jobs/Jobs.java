package com.welmenia.scfocus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.ui.activity.LoginActivity;
import com.welmenia.scfocus.ui.activity.MainActivity;
import com.welmenia.scfocus.ui.activity.VerificationCodeActivity;
import com.welmenia.scfocus.utils.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the job tests share: the backend stand-in, opening screens the way the app opens them, waiting, reading the screen. */
final class Jobs {

    static final String MOBILE = "13800138000";

    /** The screens opened by launch in this test, until closeScreens. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    private Jobs() {
    }

    /** Starts the backend stand-in on this machine and points the app and the monitoring SDK at it. */
    static String startBackend() throws Exception {
        String server = backend.Backend.start(0);
        System.setProperty("scfocus.server", server);
        System.setProperty("rum.endpoint", server);
        return server;
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity the app started last, or fails. */
    static Intent next() {
        idle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        idle();
        return screen.get();
    }

    /**
     * Destroys the screens this test opened, as the end of the app's process would (an @After of the test class). Left
     * open, their fragments stay on the process-wide event bus and answer the next test's events with their own requests,
     * writing into the next test's caches (e.g. the home columns, so that the new home tab takes them as unchanged).
     * The main screen's kept tab goes with the process too: the next test's main screen opens on 首页, as a new start does.
     */
    static void closeScreens() {
        for (ActivityController<?> screen : screens) screen.close();
        screens.clear();
        MainActivity.CUR_FRAGMENT_POS = 0;
    }

    static <T extends Activity> T launch(Class<T> type) throws Exception {
        return launch(new Intent(app(), type));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper and gives the background threads real time, until the condition holds (10 s at most). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 10_000);
    }

    static boolean waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        idle();
        return condition.getAsBoolean();
    }

    /** The visible texts on the activity's window, one a line. */
    static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Asks for an SMS code on the login screen and opens the code screen it starts. */
    static Activity openCodeScreen() throws Exception {
        Activity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(MOBILE);
        login.findViewById(R.id.ll_agree).performClick();
        login.findViewById(R.id.tv_get_code).performClick();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertNotNull("no code screen", next[0]);
        assertEquals(VerificationCodeActivity.class.getName(), next[0].getComponent().getClassName());
        return launch(next[0]);
    }

    /** Logs in through the app's own screens with the SMS code the backend sent. */
    static void login() throws Exception {
        Activity verify = openCodeScreen();
        String code = backend.Backend.sentCode(MOBILE);
        assertNotNull("no code sent", code);
        ViewGroup codeView = verify.findViewById(R.id.et_code);
        ((EditText) codeView.getChildAt(1)).setText(code);
        waitFor(() -> UserManager.getInstance().isLoginS());
        assertTrue("not logged in", UserManager.getInstance().isLoginS());
    }
}
