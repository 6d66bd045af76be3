package com.welmenia.scfocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

/**
 * The start command (README): Robolectric hosts the app as Android would. The Application is the one the manifest
 * names; the launcher intent opens the manifest's launcher; -Dscreen=NAME opens an activity of the app by its class
 * name, -Dlink=URL opens a deep link through the VIEW intent filter, -Dpush=JSON hands a tapped notification whose
 * pushData is JSON to the app's push service, as the push SDK does. The backend stand-in runs on this machine. What the screen shows ends in target/screen.png and target/screen.txt.
 * Run from the launcher (as in the test run) it is the start job's test: consent, config and ads, then the main
 * screen with its five tabs and the home feed from the backend.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    @BeforeClass
    public static void startBackend() throws Exception {
        String server = backend.Backend.start(0);
        System.setProperty("scfocus.server", server);
        System.setProperty("rum.endpoint", server);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        String screen = System.getProperty("screen", ""), link = System.getProperty("link", ""), push = System.getProperty("push", "");
        if (!screen.isEmpty()) {
            intent = new Intent().setClassName(app, screen.contains(".") ? screen : app.getPackageName() + ".ui.activity." + screen);
        } else if (!link.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        } else if (!push.isEmpty()) {
            intent = push(app, push);
        } else {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        }
        Activity activity = startFrom(app, intent);
        write(activity);
        if (screen.isEmpty() && link.isEmpty() && push.isEmpty()) {
            assertEquals("com.welmenia.scfocus.ui.activity.MainActivity", activity.getClass().getName());
            String shown = new String(java.nio.file.Files.readAllBytes(new File("target/screen.txt").toPath()), "UTF-8");
            for (String tab : new String[]{"首页", "看", "拍客", "听", "我的"}) assertTrue(tab, shown.contains(tab));
            assertTrue(shown, shown.contains("江畔新建的城市书房今日开放"));
        }
    }

    /**
     * Opens the intent's screen and follows the screens the app opens by itself (splash -> main) until it settles; the
     * first start asks for the privacy consent, which the user grants. Returns the screen shown last.
     */
    public static Activity startFrom(Application app, Intent intent) throws Exception {
        Activity activity = launch(app, intent);
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(100);
            Dialog dialog = ShadowDialog.getLatestDialog();
            int agree = app.getResources().getIdentifier("tv_agree_and_go_on", "id", app.getPackageName());
            if (dialog != null && dialog.isShowing() && dialog.findViewById(agree) != null) {
                dialog.findViewById(agree).performClick();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                activity = launch(app, next);
                end = Math.min(end, System.currentTimeMillis() + 4_000);
            }
        }
        return activity;
    }

    /** The screen the app's push service (the manifest's JPushMessageService) opens for a tapped notification. */
    private static Intent push(Application app, String pushData) throws Exception {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = new JSONObject().put("pushData", pushData).toString();
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Class<?> type = Class.forName(info.name);
            if (JPushMessageService.class.isAssignableFrom(type)) {
                JPushMessageService service = Robolectric.buildService(type.asSubclass(JPushMessageService.class)).create().get();
                service.onNotifyMessageArrived(service, message);
                service.onNotifyMessageOpened(service, message);
            }
        }
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the push opened no screen", intent);
        return intent;
    }

    private static Activity launch(Application app, Intent intent) throws Exception {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        ComponentName component = info != null
                ? new ComponentName(info.activityInfo.packageName, info.activityInfo.targetActivity != null ? info.activityInfo.targetActivity : info.activityInfo.name)
                : intent.getComponent();
        intent.setComponent(component);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void write(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // a device runs the pre-draw listeners before it draws (NewsHolder picks its time row there); lay out again after them
        root.getViewTreeObserver().dispatchOnPreDraw();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter("target/screen.txt", "UTF-8")) {
            out.println(activity.getClass().getName());
            texts(root, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> target/screen.png, target/screen.txt");
    }

    private static void texts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
