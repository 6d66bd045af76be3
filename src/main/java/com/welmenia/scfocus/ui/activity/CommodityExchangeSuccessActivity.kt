/*
 * Shows the result of a redemption. The screen starts as success, and an "isSuccess" extra of
 * false switches it to the failure icon and text. Failure also hides the button that opens the
 * redemption record list.
 */
package com.welmenia.scfocus.ui.activity

import android.content.Intent
import android.view.View

import com.welmenia.scfocus.R
import com.welmenia.scfocus.databinding.ActivityCommodityExchangeSuccessBinding
import com.welmenia.scfocus.ui.base.BaseSActivity

/**
 * 兑换结果
 */
class CommodityExchangeSuccessActivity : BaseSActivity() {
    private lateinit var binding: ActivityCommodityExchangeSuccessBinding

    override fun getLayoutRes(): View {
        binding = ActivityCommodityExchangeSuccessBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // A missing extra counts as success.
        val topic = intent.getBooleanExtra("isSuccess", true)
        if(!topic) {
            binding.imgIcon.setImageResource(R.mipmap.ic_transaction_fail)
            binding.tvMsg.text="兑换失败"
            binding.toCheckConvertRecord.visibility = View.GONE
        }
    }

    override fun initListener() {
        binding.title.ivBack.setOnClickListener {
            finish()
        }
        binding.toCheckConvertRecord.setOnClickListener {
            startActivity(Intent(this, RedemptionRecordActivity::class.java))
        }
    }

    override fun initData() {}

    override fun showFloatPod() = 1

}
