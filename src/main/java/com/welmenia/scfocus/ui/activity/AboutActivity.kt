/*
 * Shows the about screen: the app version, three links that open agreement web pages, and a hidden
 * toggle for a screen-saver entry. initView reads the saved flag "shared_open_screen_saver" and
 * sets the entry's visibility from it. The icon's click listener counts rapid taps and, after the
 * taps stop, flips the flag, saves it and updates the visibility. A handler delays that check, and
 * onDestroy clears it so no pending check runs after the screen is destroyed.
 */
package com.welmenia.scfocus.ui.activity

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View

import com.welmenia.scfocus.R
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil
import com.welmenia.scfocus.beans.builder.H5Config
import com.welmenia.scfocus.databinding.ActivityAboutBinding
import com.welmenia.scfocus.ui.base.BaseSActivity
import com.welmenia.scfocus.utils.SkipUtil

import androidx.core.content.ContextCompat

class AboutActivity : BaseSActivity() {
    private lateinit var binding: ActivityAboutBinding
    /**
     * Runs the delayed tap-count check and is cleared in onDestroy.
     */
    private var mHandler: Handler ? = null
    /**
     * Time of the previous icon tap in milliseconds, used to decide whether a tap continues the
     * current run.
     */
    private var mClickTime: Long = 0
    /**
     * Length of the current run of taps, each tap less than one second after the one before.
     */
    private var mClickTimes: Int = 0
    private var mIsOpened: Boolean = false

    override fun getLayoutRes(): View {
        binding = ActivityAboutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        setStatusAndNavigationColor(ContextCompat.getColor(this, R.color.bg_gray))
        setStatusBarTextBlack()
        // myLooper()!! throws if the calling thread has no looper.
        mHandler = Handler(Looper.myLooper()!!)
        binding.title.tvTitle.text = getString(R.string.mine_about)
        try {
            // If the package is not found, the version text keeps its layout default.
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = packageInfo.versionName
            binding.tvVersion.text = getString(R.string.app_name) + " V" + versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        mIsOpened = SharedPreferencesUtil.getParam(this, "shared_open_screen_saver", false) as Boolean
        binding.tvScreenSaver.visibility = if (mIsOpened) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        binding.title.ivBack.setOnClickListener {
            finish()
        }
        // 连续快速点击图标 9 次切换屏保入口的显示
        binding.ivIcon.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A tap more than 1000 ms after the previous one restarts the count at 1 without
            // posting a check. A closer tap increments the count and reschedules the check for
            // 1000 ms later, so the check runs only after a pause. For example, nine taps 200 ms
            // apart reach 9, and one second after the ninth tap the flag flips.
            if (currentTimeMillis - mClickTime > 1000) {
                mClickTimes = 1
            } else {
                mClickTimes++
                mHandler?.removeCallbacksAndMessages(null)
                mHandler?.postDelayed({
                    // The count must be exactly 9. A tenth quick tap makes it 10, and the toggle
                    // does not happen.
                    if (mClickTimes == 9) {
                        mIsOpened = !mIsOpened
                        SharedPreferencesUtil.setParam(this, "shared_open_screen_saver", mIsOpened)
                        binding.tvScreenSaver.visibility = if (mIsOpened) View.VISIBLE else View.GONE
                    }
                }, 1000)
            }
            mClickTime = currentTimeMillis
        }
        binding.rlUserAgreement.setOnClickListener {
            // Each link builds a non-shareable H5Config from a title and a relative page path,
            // then SkipUtil opens it.
            val mH5Config = H5Config.Builder().setTitle(getString(R.string.user_agreement)).setUrl("sctv/rule.html").setShowShare(false).build()
            SkipUtil.skipToH5Page(this, mH5Config)
        }
        binding.rlUserSecret.setOnClickListener {
            val mH5Config = H5Config.Builder().setTitle(getString(R.string.user_secret)).setUrl("sctv/privacy.html").setShowShare(false).build()
            SkipUtil.skipToH5Page(this, mH5Config)
        }
        binding.rlSelf.setOnClickListener {
            val mH5Config = H5Config.Builder().setTitle(getString(R.string.self_discipline_management_commitment)).setUrl("sctv/commitment.html").setShowShare(false).build()
            SkipUtil.skipToH5Page(this, mH5Config)
        }
    }

    override fun initData() {

    }

    override fun showFloatPod(): Int {
        return 1
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending tap check so it cannot touch the binding after destruction.
        mHandler?.removeCallbacksAndMessages(null)
    }


}
