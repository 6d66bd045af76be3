/*
 * Entry screen for deep links. It sets up and starts the AppLog analytics library, then forwards
 * the incoming link to MainActivity and closes itself once it is hidden.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.UriConfig;
import com.bytedance.applog.exposure.ViewExposureConfig;
import com.welmenia.scfocus.databinding.ActivitySchemeBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;
import com.welmenia.scfocus.utils.UserManager;

import org.json.JSONException;

public class SchemeActivity extends BaseSActivity {
    ActivitySchemeBinding binding;

    @Override
    public View getLayoutRes() {
        binding = ActivitySchemeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Setup comes first because auto-start is turned off. For signed-out users the user id is
        // cleared before AppLog.start begins collecting.
        initVolcengine();
        if (!UserManager.getInstance().isLoginS()) {
            AppLog.setUserUniqueID(null);
        }
        AppLog.start();
        Log.e("swd", "SchemeActivity");
        Intent intent = new Intent(this, MainActivity.class);
        // Only the link URI is passed on, not the other extras of the launching intent.
        intent.setData(getIntent().getData());
        startActivity(intent);
    }
    private void initVolcengine(){
        InitConfig config = new InitConfig("YOUR_APP_ID", "android");
        UriConfig build = UriConfig.createByDomain("https://gator.volces.com", null);
        config.setUriConfig(build);
        // 关闭 AutoStart
        config.setAutoStart(false);
        config.setAutoTrackEnabled(false);
        config.setLogEnable(false);
        config.setExposureEnabled(true);
        AppLog.setEncryptAndCompress(true);
        AppLog.init(this, config,this);
        // Adds a "test" entry to the parameters of every view exposure. If the JSON write fails,
        // the callback returns false.
        ViewExposureConfig config4 = new ViewExposureConfig(0.8f, false, 300L, param -> {
            try {
                param.getExposureParam().put("test", "value");
                Log.d("Exposure", "ExposureType: " + param.getExposureParam().get("$exposure_type"));
            } catch (JSONException e) {
                return false;
            }
            return true;
        });
        AppLog.getViewExposureManager().updateViewExposureConfig(config4);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop takes this pass-through screen off the back stack once MainActivity
        // covers it.
        finish();
    }

    @Override
    protected int showFloatPod() {
        return 3;
    }
}
