/*
 * Binds one address row (address, receiver, phone) and shows a check icon whose state depends on
 * the bean's visible, status and select flags. The constructor looks up the four views once. It
 * sends taps on the whole row through doInternalClick to whatever OnItemInternalClick was set with
 * setInternalClick. The adapter calls setData on each bind.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.BaseApplication;
import com.welmenia.scfocus.beans.AddrInfo;

public class AddressSelectHolder extends RecyclerView.ViewHolder {
    protected ImageView ivSelect;
    protected TextView tvUserName;
    protected TextView tvUserPhone;
    protected TextView tvAddr;
    protected OnItemInternalClick internalClick;

    public AddressSelectHolder(View itemView) {
        super(itemView);
        // Registers the row with TrackInstrument for click tracking; the click listener below also
        // reports each tap before forwarding it.
        TrackInstrument.trackViewOnClick(getClass(), itemView);
        ivSelect = itemView.findViewById(R.id.item_addr_sele);
        tvUserName = itemView.findViewById(R.id.item_addr_user_name);
        tvUserPhone = itemView.findViewById(R.id.item_addr_user_phone);
        tvAddr = itemView.findViewById(R.id.item_addr_addr);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                doInternalClick(view);
            }
        });
    }

    /**
     * Returns this so the call can be chained right after construction; a null listener makes
     * later taps do nothing.
     */
    public AddressSelectHolder setInternalClick(OnItemInternalClick internalClick) {
        this.internalClick = internalClick;
        return this;
    }
    /**
     * Passes the root item view, the tapped view and the adapter position at tap time, which is
     * RecyclerView.NO_POSITION when the row has no current position.
     */
    protected void doInternalClick(View view) {
        if (internalClick != null) {
            internalClick.onItemInternalClick(itemView, view, getAdapterPosition());
        }
    }

    private boolean seletTemp;

    public void setData(AddrInfo.AddrInfoBean addrInfoBean) {
        Log.e("LOG", "setData");
        tvAddr.setText(addrInfoBean.getAddress());
        tvUserName.setText(addrInfoBean.getReceiver());
        tvUserPhone.setText(addrInfoBean.getPhone());

        /** 显示状态逻辑
         * addrInfoBean.visible  如果是true 显示默认地址的以及点击选中的地址  如果visible是false  只显示默认地址
         */
        if (addrInfoBean.isVisible()) {
            // Visibility is set again on this branch because a recycled holder may arrive with the
            // icon GONE from an earlier row.
            ivSelect.setVisibility(View.VISIBLE);
            // Status "1" (case-insensitive) shows the "on" icon whatever isSelect says; with
            // status "0", select=true gives "on" and select=false gives "off".
            if (addrInfoBean.getStatus().equalsIgnoreCase("1")) {
                ivSelect.setImageDrawable(BaseApplication.getContext().getResources().getDrawable(R.drawable.mine_control_selected_on));
            } else {
                if (addrInfoBean.isSelect()) {
                    ivSelect.setImageDrawable(BaseApplication.getContext().getResources().getDrawable(R.drawable.mine_control_selected_on));
                } else {
                    ivSelect.setImageDrawable(BaseApplication.getContext().getResources().getDrawable(R.drawable.mine_control_selected_off));
                }
            }
        } else {
            // With visible false, only a status-"1" row keeps the icon; for example, status "0"
            // hides it with GONE, so it takes no layout space.
            if (addrInfoBean.getStatus().equalsIgnoreCase("1")) {
                ivSelect.setVisibility(View.VISIBLE);
                ivSelect.setImageDrawable(BaseApplication.getContext().getResources().getDrawable(R.drawable.mine_control_selected_on));
            } else {
                ivSelect.setVisibility(View.GONE);
            }
        }

    }
}
