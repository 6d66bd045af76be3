/*
 * Settings screen that shows the cache size, the logged-in user's nickname, the font size label
 * and four switches whose states live in SharedPreferences. It also offers cache cleaning,
 * account, report, about, font and logout actions. onResume re-reads all of these, so changes made
 * on screens opened from here show up on return. An EventBus receiver, registered in initView and
 * removed in onDestroy, recreates the screen when the text style changes. Static helpers check
 * through reflection whether notifications are enabled and open the system notification settings
 * for this app.
 */
package com.welmenia.scfocus.ui.activity;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bytedance.applog.AppLog;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.ReadNewsHelper;
import com.welmenia.scfocus.application.cache.CacheNewsHelper;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.data.DbService;
import com.welmenia.scfocus.databinding.ActivityMineSettingBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.ui.dialog.AskDialog;
import com.welmenia.scfocus.utils.DataCleanManager;
import com.welmenia.scfocus.utils.UserManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MineSettingActivity extends BaseSActivity {

    ActivityMineSettingBinding binding;
    private ActivityResultLauncher<Intent> loginResult;
    /**
     * Reflected names used by isEnableV19: the AppOpsManager method to call and the static op-code
     * field it reads.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";


    @Override
    public View getLayoutRes() {
        binding = ActivityMineSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        setStatusAndNavigationColor(ContextCompat.getColor(this , R.color.bg_gray));
        setStatusBarTextBlack();
        binding.title.tvTitle.setText(getString(R.string.setting));

        // Paired with unregisterReceiver in onDestroy.
        EventBus.registerReceiver(mReceiver);
    }

    @Override
    public void onResume() {
        // This runs every time the screen returns to the front. initBuildLay therefore re-attaches
        // the switch listeners each time, replacing the earlier ones.
        super.onResume();
        initBuildLay();
        checkFontSize();
        checkLightMode();
        initData();
        checkUser();

    }

    @Override
    public void initData() {
        // A failure computing the size is printed, and the label keeps its previous text.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            binding.tvCacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isLogin()) {
            binding.tvName.setText(UserManager.getInstance().getUser().getNickName());
        } else {
            // Null clears the name when nobody is logged in.
            binding.tvName.setText(null);
        }

    }

    private final EventReceiver mReceiver = (s, o) -> {
        // Any other event name is ignored.
        if (s.equals("event_change_text_style")) {
            recreate();
        }

    };

    @Override
    protected void initListener() {
        // Handles the result of UserInfoActivity by showing the logout button again if the user is
        // still logged in. Hiding the button after a logout is left to checkUser in onResume.
        loginResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (isLogin()) {
                binding.tvLogOut.setVisibility(View.VISIBLE);
            }
        });
        binding.rlClickReport.setOnClickListener(view -> {
            startActivity(new Intent(MineSettingActivity.this, ReportActivity.class));
        });

        binding.title.ivBack.setOnClickListener(view -> {
            finish();
        });


        binding.rlCleanCache.setOnClickListener(view -> {
            showProgress("正在清理缓存...");
            // The cleanup runs on a worker thread because Glide's clearDiskCache must not run on
            // the main thread, and the 2 s sleep keeps the progress dialog up at least that long.
            // It then clears, in order, Glide's disk cache, the read-news records, the cached
            // news, the fast-news table and the app cache folders.
            new Thread(() -> {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Glide.get(this).clearDiskCache();
                ReadNewsHelper.getInstance().cleanSaveRead();
                CacheNewsHelper.getInstance().clearCache();
                DbService.getInstance().getFastNewsDao().delete();
                DataCleanManager.clearAllCache(this);
                // The toast, the recomputed size and closeProgress touch views, so they are posted
                // back to the main thread.
                runOnUiThread(() -> {
                    try {
                        toast(getString(R.string.mine_cache_success));
                        String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
                        binding.tvCacheSize.setText(totalCacheSize);
                        closeProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }).start();
        });
        binding.rlAccountSave.setOnClickListener(view -> {
            // Logged-in users reach account info through loginResult so that their return is
            // observed. Everyone else is sent to login.
            if (isLogin()) {
                loginResult.launch(new Intent(this, UserInfoActivity.class));
            } else {
                toLogin();
            }
        });

        binding.rlAbout.setOnClickListener(view -> {
            startActivity(new Intent(this, AboutActivity.class));
        });
        binding.rlFontSize.setOnClickListener(view -> {
            startActivity(new Intent(this, FontSettingActivity.class));
        });
        binding.tvLogOut.setOnClickListener(view -> {
            showLoginOutDialog();
        });
    }

    private void initBuildLay() {
        // Each switch defaults to on when its key was never stored.
        boolean isPushChecked = (boolean) SharedPreferencesUtil.getParam(this, "push_key", true);
        binding.switchPush.setChecked(isPushChecked);

        boolean isMuteChecked = (boolean) SharedPreferencesUtil.getParam(this, "mute_key", true);
        binding.switchMute.setChecked(isMuteChecked);

        boolean isRecommend = (boolean) SharedPreferencesUtil.getParam(this, "recommend_key", true);
        binding.switchRecommend.setChecked(isRecommend);

        boolean liveWindow = (boolean) SharedPreferencesUtil.getParam(this, "live_window", true);
        binding.switchLiveWindow.setChecked(liveWindow);

        // Click listeners run only on user taps, not on the setChecked calls above, and they read
        // the already toggled state. Turning push on initializes and resumes JPush, and turning it
        // off stops it; either way the choice is stored.
        binding.switchPush.setOnClickListener(view -> {
            if (binding.switchPush.isChecked()) {
                JPushInterface.init(getApplicationContext());
                JPushInterface.resumePush(this);
                SharedPreferencesUtil.setParam(this, "push_key", true);
            } else {
                JPushInterface.stopPush(this);
                SharedPreferencesUtil.setParam(this, "push_key", false);

            }
        });

        binding.switchMute.setOnClickListener(view -> {
            if (binding.switchMute.isChecked()) {
                SharedPreferencesUtil.setParam(this, "mute_key", true);
                // Keeps the in-memory ConstantHolder mute flag in step with the stored value.
                ConstantHolder.getInstance().setMute(true);
            } else {
                SharedPreferencesUtil.setParam(this, "mute_key", false);
                ConstantHolder.getInstance().setMute(false);
            }
        });

        binding.switchRecommend.setOnClickListener(view -> {
            if (binding.switchRecommend.isChecked()) {
                SharedPreferencesUtil.setParam(this, "recommend_key", true);
            } else {
                SharedPreferencesUtil.setParam(this, "recommend_key", false);
            }
        });

        binding.switchLiveWindow.setOnClickListener(view -> {
            if (binding.switchLiveWindow.isChecked()) {
                SharedPreferencesUtil.setParam(this, "live_window", true);
            } else {
                SharedPreferencesUtil.setParam(this, "live_window", false);
            }
        });
    }

    private void checkUser() {
        if (isLogin()) {
            binding.tvLogOut.setVisibility(View.VISIBLE);
        } else {
            binding.tvLogOut.setVisibility(View.GONE);
        }
    }

    /**
     * Compares Build.MANUFACTURER to "huawei" ignoring case, so "HUAWEI" also matches.
     */
    public static boolean isHUAWEI() {
        String MANUFACTURER = Build.MANUFACTURER;
        if ("huawei".equalsIgnoreCase(MANUFACTURER)) {
            return true;
        }
        return false;
    }

    private void checkFontSize() {
        // A font value that was never stored defaults to SMALL_FONT. A value matching none of the
        // three constants leaves the label unchanged.
        int font = (int) SharedPreferencesUtil.getParam(this, "font_key", Constants.SMALL_FONT);
        if (font == Constants.BIG_FONT) {
            binding.tvFontSize.setText(getString(R.string.big));
        } else if (font == Constants.MID_FONT) {
            binding.tvFontSize.setText(getString(R.string.normal));

        } else if (font == Constants.SMALL_FONT) {
            binding.tvFontSize.setText(getString(R.string.small));

        }
    }

    private void checkLightMode() {
    }

    private void showLoginOutDialog() {
        AskDialog dialog = new AskDialog(this, getString(R.string.login_out));
        dialog.setOnResult(new AskDialog.OnResult() {
            @Override
            public void onYes() {
                // Confirming clears the stored user and the AppLog user ID, hides the logout
                // button and closes settings. Cancelling does nothing.
                UserManager.getInstance().setUser(MineSettingActivity.this, null);
                AppLog.setUserUniqueID(null);
                checkUser();
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    public static boolean isNotificationEnabled(Context context) {
        // Android 8.0 (API 26) and later use the notification service query, and earlier versions
        // use the AppOps check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnableV26(context);
        }
        return isEnableV19(context);

    }

    /**
     * Looks up AppOpsManager.checkOpNoThrow(int, int, String) and the static OP_POST_NOTIFICATION
     * op code by reflection. It then asks whether this app's uid and package may post
     * notifications, where a result of 0, AppOpsManager.MODE_ALLOWED, means yes. Any lookup or
     * invocation failure returns false.
     */
    public static boolean isEnableV19(Context context) {

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

        ApplicationInfo appInfo = context.getApplicationInfo();

        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            // OP_POST_NOTIFICATION is a static field, so Field.get ignores the object passed to
            // it.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == 0);
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Calls NotificationManager's hidden getService to reach the system notification service, then
     * its areNotificationsEnabledForPackage(package, uid). Any exception, such as a method that is
     * missing or blocked, returns false.
     */
    public static boolean isEnableV26(Context context) {
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            Method sServiceField = mNotificationManager.getClass().getDeclaredMethod("getService");
            sServiceField.setAccessible(true);
            Object sService = sServiceField.invoke(mNotificationManager);

            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Method method = sService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            method.setAccessible(true);
            return (boolean) method.invoke(sService, pkg, uid);
        } catch (Exception e) {

            return false;
        }

    }

    /**
     * Opens the system notification settings page for this app. The package and uid are put both
     * under the framework extra keys and under the plain app_package and app_uid keys, so a
     * settings screen reading either set finds them.
     */
    public static void gotoNotificationSetting(Activity activity) {
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Intent intent = new Intent();

        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", pkg);
        intent.putExtra(Intent.EXTRA_UID, uid);
        intent.putExtra("app_package", pkg);
        intent.putExtra("app_uid", uid);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView.
        EventBus.unregisterReceiver(mReceiver);
    }

    @Override
    protected int showFloatPod() {
        return 1;
    }


}
