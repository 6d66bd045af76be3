/*
 * Lets the user choose light mode, dark mode, or following the system theme. The choice is stored
 * under "light_mode" in SharedPreferences and applied through
 * AppCompatDelegate.setDefaultNightMode. initMode reads the saved value to set up the switch and
 * checkmarks. Each listener first writes the new value and then applies it through
 * setLightModeStatus. noFollowStatus remembers the explicit mode while the switch is on and is
 * kept in the instance-state bundle, so it survives the activity being recreated.
 */
package com.welmenia.scfocus.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;
import com.welmenia.scfocus.databinding.ActivityLightModeSettingBinding;
import com.welmenia.scfocus.ui.base.BaseSActivity;

public class LightModeSettingActivity extends BaseSActivity {

    ActivityLightModeSettingBinding binding;
    /**
     * Only initMode assigns this; the listeners read and write preferences directly instead of
     * updating it.
     */
    private int lightMode;//亮度模式
    /**
     * Keeps the last explicit mode while following the system, and restores it when the switch is
     * turned off. If the screen opened in mode 3 without a saved state, this is still 1, so turning
     * the switch off falls back to light.
     */
    private int noFollowStatus=1;//关闭跟随系统时记录亮度模式

    @Override
    public View getLayoutRes() {
        binding = ActivityLightModeSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        //状态栏
        setStatusBarTextBlack();
        binding.title.tvTitle.setText("主题颜色");

        initMode();
    }

    private void initMode() {
        // With nothing saved, the default is LIGHT_MODE_LIGHT. The cast expects the stored value
        // to be an Integer.
        lightMode = (int)SharedPreferencesUtil.getParam(this,"light_mode",Constants.LIGHT_MODE_LIGHT);
        // Light and dark show the explicit-mode rows with one checkmark and the switch off.
        // Follow-system hides those rows, turns the switch on and leaves the checkmarks as laid
        // out. A value matching none of the three constants changes no views.
        if(Constants.LIGHT_MODE_LIGHT == lightMode){
            binding.llNoFollow.setVisibility(View.VISIBLE);
            binding.ivLight.setVisibility(View.VISIBLE);
            binding.ivNoLight.setVisibility(View.GONE);
            binding.switchFollowSys.setChecked(false);

        }else if(Constants.LIGHT_MODE_NO_LIGHT == lightMode){
            binding.llNoFollow.setVisibility(View.VISIBLE);
            binding.ivLight.setVisibility(View.GONE);
            binding.ivNoLight.setVisibility(View.VISIBLE);
            binding.switchFollowSys.setChecked(false);

        }else if(Constants.LIGHT_MODE_FOLLOW_SYS == lightMode){
            binding.llNoFollow.setVisibility(View.GONE);
            binding.switchFollowSys.setChecked(true);
        }

        // Re-applies the saved mode on open, so the app's default night mode matches the stored
        // preference.
        setLightModeStatus(lightMode);
    }


    @Override
    protected void initListener() {
        //返回
        binding.title.ivBack.setOnClickListener(view -> {
            finish();
        });


        //跟随系统
        binding.switchFollowSys.setOnClickListener(view -> {
            // On a switch, the click listener runs after the checked state has already toggled, so
            // isChecked() reports the new state.
            if(binding.switchFollowSys.isChecked()){//跟随系统
                binding.llNoFollow.setVisibility(View.GONE);
                // The current explicit mode is read before it is overwritten with FOLLOW_SYS. For
                // example, a saved dark mode is kept in noFollowStatus, so turning the switch off
                // later restores dark.
                noFollowStatus= (int)SharedPreferencesUtil.getParam(this,"light_mode",Constants.LIGHT_MODE_LIGHT);

                SharedPreferencesUtil.setParam(this,"light_mode",Constants.LIGHT_MODE_FOLLOW_SYS);
                setLightModeStatus(Constants.LIGHT_MODE_FOLLOW_SYS);
            }else{//不跟随系统
                binding.llNoFollow.setVisibility(View.VISIBLE);
                // Writing noFollowStatus both saves and applies the remembered mode. The
                // checkmarks are not touched here and keep their last state.
                SharedPreferencesUtil.setParam(this,"light_mode",noFollowStatus);
                setLightModeStatus(noFollowStatus);

            }
        });

        //浅色模式
        binding.rlLightMode.setOnClickListener(view -> {

            // The switch is not changed here, because these rows are only visible while the switch
            // is off.
            binding.ivLight.setVisibility(View.VISIBLE);
            binding.ivNoLight.setVisibility(View.GONE);

            SharedPreferencesUtil.setParam(this,"light_mode",Constants.LIGHT_MODE_LIGHT);
            setLightModeStatus(Constants.LIGHT_MODE_LIGHT);
        });

        //深色模式
        binding.rlNoLightMode.setOnClickListener(view -> {
            binding.ivLight.setVisibility(View.GONE);
            binding.ivNoLight.setVisibility(View.VISIBLE);

            SharedPreferencesUtil.setParam(this,"light_mode",Constants.LIGHT_MODE_NO_LIGHT);
            setLightModeStatus(Constants.LIGHT_MODE_NO_LIGHT);
        });
    }

    /**
     * Maps each of the three constants to an AppCompat night mode. Any other value leaves the
     * current default unchanged. AppCompat applies a changed default to running activities, which
     * can recreate this one.
     */
    private void setLightModeStatus(int lightMode) {
        if(Constants.LIGHT_MODE_NO_LIGHT == lightMode){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else if(Constants.LIGHT_MODE_LIGHT == lightMode){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }else if(Constants.LIGHT_MODE_FOLLOW_SYS == lightMode){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving this field here lets the remembered mode outlive a recreation, such as one caused
        // by a night-mode change.
        outState.putInt("noFollowStatus", noFollowStatus);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // If the key is missing, the current field value is kept.
        noFollowStatus = savedInstanceState.getInt("noFollowStatus", noFollowStatus);
    }

    @Override
    public void initData() {

    }

    @Override
    protected int showFloatPod() {
        return 1;
    }
}
