/*
 * Binds product cards from a list of ProductModel and sends the buy button either to an H5 page or
 * to a WeChat mini program. The data list goes into the base adapter's mData at construction.
 * onBindViewHolder hands each model to MyViewHolder.bind, which sets the texts, the optional
 * original price, the price-base label and the selling point. It also installs the click handler.
 */
package com.welmenia.scfocus.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.scfocus.beans.model.ProductModel
import com.welmenia.scfocus.databinding.ItemProductBinding
import com.welmenia.scfocus.ui.base.BaseAdapterK
import com.welmenia.scfocus.utils.ImageUtil
import com.welmenia.scfocus.utils.SkipUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

//商品adapter
class ProductAdapter(private val context: Context, data: List<ProductModel>) :
    BaseAdapterK<ProductAdapter.MyViewHolder, ProductModel>() {

    /**
     * mData belongs to BaseAdapterK; this adapter reads it only by index in onBindViewHolder.
     */
    init {
        mData = data
    }

    class MyViewHolder(private val binding: ItemProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, productModel: ProductModel) {
            binding.tvTitle.text = productModel.productName
            binding.tvPrice.text = productModel.productPrice
            binding.tvOriPrice.text = productModel.productOriPrice
            //划线价
            if (productModel.productOriPrice.isNullOrEmpty()) {
                // Each optional view is set to VISIBLE or GONE in both branches, so a recycled
                // card never keeps the previous product's visibility.
                binding.tvOriPrice.visibility = View.GONE
            } else {
                // Strike-through is added to the existing paint flags.
                binding.tvOriPrice.paint.flags =
                    binding.tvOriPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvOriPrice.visibility = View.VISIBLE
            }
            // The price-base label appears only when showPriceBase is exactly 1; any other value
            // hides it.
            if (productModel.showPriceBase == 1) {
                binding.tvProductPriceBase.visibility = View.VISIBLE
            } else {
                binding.tvProductPriceBase.visibility = View.GONE
            }
            // A null or empty selling point hides the description instead of showing an empty
            // line.
            if (!productModel.productSellPoint.isNullOrEmpty()) {
                binding.tvDesc.visibility = View.VISIBLE
                binding.tvDesc.text = productModel.productSellPoint
            } else {
                binding.tvDesc.visibility = View.GONE
            }
            ImageUtil.setNewsImage(context, productModel.productCover, binding.ivCover)
            // The link type is checked at tap time: 2 opens productLink as an H5 page, and 1 opens
            // it as a mini program path. Any other value makes the button do nothing.
            binding.tvBuy.setOnClickListener {
                if (productModel.linkConfigType == 2) {
                    SkipUtil.skipToH5Page(context, productModel.productLink)
                } else if (productModel.linkConfigType == 1) {
                    // A new WeChat API instance is created on every tap, using the context passed
                    // into bind.
                    val iwxapi = WXAPIFactory.createWXAPI(
                        context,
                        "YOUR_WECHAT_APP_ID"
                    )
                    val req = WXLaunchMiniProgram.Req()
                    //小程序原始id
                    req.userName = "YOUR_MINI_PROGRAM_ID"
                    //拉起小程序页面的路径
                    req.path = productModel.productLink
                    // Only the release build of the mini program is requested, not a test or
                    // preview build.
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE //正式版0
                    iwxapi.sendReq(req)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = ItemProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The context given to the constructor is used rather than the item view's context, so H5
        // navigation and WeChat launches start from that context.
        holder.bind(context, mData[position])
    }
}
