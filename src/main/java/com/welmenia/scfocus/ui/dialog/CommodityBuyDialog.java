/*
 * A bottom sheet for redeeming a commodity: it shows the picture, price, name, stock and whether
 * an address is set, and lets the user pick a quantity between 1 and the stock count. Callers pass
 * the product through setData and can update the address later through setAddress. Taps on redeem
 * and on the address row go to a DialogClickListener, the redeem tap with the chosen quantity.
 * That quantity lives in num, which starts at 1 and changes only through modifyNum, and modifyNum
 * also greys out the plus or minus icon at each bound.
 */
package com.welmenia.scfocus.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.databinding.DialogCommodityBuyBinding;

public class CommodityBuyDialog extends BaseBottomDialog implements View.OnClickListener {
    /**
     * Selected quantity; starts at 1, and modifyNum keeps it at or above 1 and stops the plus
     * button from raising it past totalNum.
     */
    private int num = 1;
    private float rmb;
    private int integral;
    private String icon;
    private String addr;
    private String name;
    private DialogClickListener listener;
    private int totalNum;
    DialogCommodityBuyBinding binding;

    public CommodityBuyDialog(Activity mActivity) {
        super(mActivity);
    }

    /**
     * initData writes to the binding, so this must be called after getLayoutRes has inflated the
     * layout.
     */
    public void setData(float rmb, int integral, String icon, String addr, String name, int totalNum) {
        this.rmb = rmb;
        this.integral = integral;
        this.icon = icon;
        this.addr = addr;
        this.name = name;
        this.totalNum = totalNum;
        initData();
    }

    @Override
    public View getLayoutRes() {
        // The binding is assigned only here, so every other view access depends on this having
        // run.
        binding = DialogCommodityBuyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
    }

    private void initListener() {
        binding.view.setOnClickListener(this);
        binding.commodityBuyLess.setOnClickListener(this);
        binding.commodityBuyAdd.setOnClickListener(this);
        binding.commodityBuyRedeem.setOnClickListener(this);
        binding.llAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        TrackInstrument.trackViewOnClick(v);
        // A tap on binding.view dismisses the dialog.
        if (v == binding.view) {
            dismiss();
        } else if (v == binding.commodityBuyLess) {
            modifyNum(false);
        } else if (v == binding.commodityBuyAdd) {
            modifyNum(true);
        } else if (v == binding.commodityBuyRedeem) {
            if (listener != null) {
                // The listener receives the current quantity; with no listener set, the redeem and
                // address taps do nothing.
                listener.onBuyClick(num);
            }
        } else if (v == binding.llAddress) {
            if (listener != null) {
                listener.onAddressClick();
            }
        }

    }

    private void initData() {
        if (!TextUtils.isEmpty(icon)) {
            // The picture bypasses both Glide's memory cache and its disk cache, so it is fetched
            // each time; an empty icon leaves the image view unchanged.
            Glide.with(mActivity)
                    .load(icon)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.commodityBuyPic);
        }
        // Both prices positive use the combined format and only a positive rmb uses the rmb
        // format; every other case uses the points format, including both being zero. For example
        // rmb 9.9 with integral 0 shows price_rmb.
        if (rmb > 0 && integral > 0) {
            binding.commodityBuyPrice.setText(BaseApplication.getInstance().getString(R.string.price_integral_f, rmb, integral));
        } else if (rmb > 0) {
            binding.commodityBuyPrice.setText(BaseApplication.getInstance().getString(R.string.price_rmb, rmb));
        } else {
            binding.commodityBuyPrice.setText(BaseApplication.getInstance().getString(R.string.price_integral, integral));
        }
        if (TextUtils.isEmpty(addr)) {
            binding.commodityBuyAddre.setText(R.string.please_input_address_all);
        } else {
            binding.commodityBuyAddre.setText(R.string.please_input_address_success);
        }
        if (!TextUtils.isEmpty(name)) {
            binding.tvCommodityName.setText(name);
        } else {
            binding.tvCommodityName.setText("");
        }
        // A negative stock count is displayed as 0.
        if (totalNum >= 0) {
            binding.commodityTotalNum.setText(BaseApplication.getInstance().getString(R.string.stock, totalNum));
        } else {
            binding.commodityTotalNum.setText(BaseApplication.getInstance().getString(R.string.stock, 0));
        }
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private synchronized void modifyNum(boolean isAdd) {
        if (isAdd) {
            // Plus stops at totalNum; with a totalNum of 1 or less it never raises num above 1.
            if (num >= totalNum) {
                return;
            } else {
                num = num + 1;
                binding.commodityBuyNum.setText("" + num);
            }
        } else {
            // Minus stops at 1.
            if (num == 1) {
                return;
            } else {
                num = num - 1;
                binding.commodityBuyNum.setText("" + num);
            }
        }
        // The icons are only updated after an actual change. With totalNum 3: going from 1 to 2
        // leaves both icons blue, going from 2 to 3 greys the plus icon, and a further plus
        // returns before reaching here.
        if (num == 1) {
            binding.commodityBuyLess.setImageResource(R.mipmap.ic_minus_gray);
            binding.commodityBuyAdd.setImageResource(R.mipmap.ic_add_blue);
        } else if (num == totalNum) {
            binding.commodityBuyLess.setImageResource(R.mipmap.ic_minus_blue);
            binding.commodityBuyAdd.setImageResource(R.mipmap.ic_add_gray);
        } else {
            binding.commodityBuyLess.setImageResource(R.mipmap.ic_minus_blue);
            binding.commodityBuyAdd.setImageResource(R.mipmap.ic_add_blue);
        }
    }

    public void setAddress(String address) {
        this.addr = address;
        // The null check lets setAddress run before the layout is inflated; the stored address is
        // then shown the next time setData runs initData.
        if (binding != null) {
            if (TextUtils.isEmpty(addr)) {
                binding.commodityBuyAddre.setText(R.string.please_input_address_all);
            } else {
                binding.commodityBuyAddre.setText(R.string.please_input_address_success);
            }
        }
    }

    public interface DialogClickListener {
        void onBuyClick(int num);

        void onAddressClick();
    }
}
