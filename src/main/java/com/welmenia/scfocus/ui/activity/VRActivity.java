/*
 * Plays a stream URL from the intent on a panoramic surface: NodePlayer decodes the stream and
 * MDVRLibrary renders it, with the surface handed to the player through the asVideo callback.
 * Buttons switch display mode, interaction mode and mute, and volume keys toggle mute too. Mute is
 * stored in the ConstantHolder singleton rather than in this activity. The library follows the
 * activity's resume, pause and destroy calls, and the player is stopped and released on destroy.
 */
package com.welmenia.scfocus.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import cn.nodemedia.NodePlayer;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.asha.vrlib.MDVRLibrary;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.databinding.ActivityVrBinding;
import com.welmenia.scfocus.utils.ToastUtils;

public class VRActivity extends AppCompatActivity {

    private MDVRLibrary mVRLibrary;
    private NodePlayer mNodePlayer;
    ActivityVrBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }


    private void initView() {
        StateAppBar.translucentStatusBar(this, true);
        // The player must exist before initVRLibrary, because the asVideo callback passes the
        // surface to mNodePlayer.
        mNodePlayer = new NodePlayer(this);
        initVRLibrary();
        mNodePlayer.setBufferTime(1000);//缓冲时长，单位：ms
        mNodePlayer.setMaxBufferTime(10000);//缓冲延迟最大时长，单位：ms
        mNodePlayer.setAudioEnable(!ConstantHolder.getInstance().isMute());
        String url = getIntent().getStringExtra("url");
        // Without a URL the method returns early: the player is never started and the volume and
        // gyroscope icons keep their layout defaults, though the listeners are still attached.
        if(TextUtils.isEmpty(url)) return;
        mNodePlayer.setInputUrl(url);
        mNodePlayer.start();
        // Picks the volume icon that matches the stored mute setting and applies that setting to
        // the player again.
        if(ConstantHolder.getInstance().isMute()) {
            binding.ivVrVolume.setImageResource(R.mipmap.ic_mute);
            mNodePlayer.setAudioEnable(false);
        } else {
            binding.ivVrVolume.setImageResource(R.mipmap.ic_mute_un);
            mNodePlayer.setAudioEnable(true);
        }
        initGyroscope();
    }

    private void initListener() {
        binding.modeChange.setOnClickListener((e)-> {
            // Switches between the two display modes and changes the icon to match; any mode other
            // than 101 switches to 101.
            if(101 == mVRLibrary.getDisplayMode()){
                mVRLibrary.switchDisplayMode(getBaseContext(), 102);
                binding.modeChange.setImageResource(R.mipmap.ic_vr_mode_vr);
            } else {
                mVRLibrary.switchDisplayMode(getBaseContext(), 101);
                binding.modeChange.setImageResource(R.mipmap.ic_vr_mode_eye);
            }
        });

        binding.vrBack.setOnClickListener(view->{
            finish();
        });

        binding.ivVrVolume.setOnClickListener((e)->{
            ConstantHolder.getInstance().setMute(!ConstantHolder.getInstance().isMute());
            if(ConstantHolder.getInstance().isMute()) {
                binding.ivVrVolume.setImageResource(R.mipmap.ic_mute);
                mNodePlayer.setAudioEnable(false);
            } else {
                binding.ivVrVolume.setImageResource(R.mipmap.ic_mute_un);
                mNodePlayer.setAudioEnable(true);
            }
        });

        binding.ivGyroscope.setOnClickListener((e)->{
            // Switches the interaction mode between 3 and 2, then initGyroscope redraws the icon
            // from the mode the library now reports.
            if (mVRLibrary.getInteractiveMode() == 3) {
                mVRLibrary.switchInteractiveMode(this, 2);
                ToastUtils.showShort("已关闭陀螺仪");
            } else {
                mVRLibrary.switchInteractiveMode(this, 3);
                ToastUtils.showShort("已打开陀螺仪");
            }
            initGyroscope();
        });
    }

    private void initVRLibrary(){
        // Starts in display mode 101 and interaction mode 3, which initGyroscope shows with the
        // open gyroscope icon.
        mVRLibrary = MDVRLibrary.with(this)
                .displayMode(101)
                .interactiveMode(3)
                .asVideo(surface -> mNodePlayer.setVRPlayerView(surface))
                .build(findViewById(R.id.vr_surface_view));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVRLibrary.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVRLibrary.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the renderer, then stops and releases the player so the stream is not left
        // running.
        mVRLibrary.onDestroy();
        mNodePlayer.stop();
        mNodePlayer.release();
    }

    private void initGyroscope() {
        if (mVRLibrary.getInteractiveMode() == 3) {
            binding.ivGyroscope.setImageResource(R.mipmap.ic_gyroscope_open);
        } else {
            binding.ivGyroscope.setImageResource(R.mipmap.ic_gyroscope_close);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Volume keys toggle mute through the same click handler. The event is still passed to
            // super, so the system volume also changes.
            binding.ivVrVolume.performClick();
        }
        return super.onKeyDown(keyCode, event);
    }
}
