/*
 * Runs a banner at the top of the home list that cycles through text lines supplied through
 * HomeTopAdapter.
 */
package com.welmenia.scfocus.superwidget.item;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.databinding.HolderHomeTopBinding;
import com.welmenia.scfocus.superwidget.adapter.HomeTopAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeTopHolder extends RecyclerView.ViewHolder {

    private HolderHomeTopBinding binding;
    public HomeTopHolder(HolderHomeTopBinding b) {
        super(b.getRoot());
        binding = b;
        b.banner.setScrollTime(500); //设置翻页动画时间
        // Loop time and input settings are applied once at creation, so later setData calls keep
        // them.
        b.banner.setLoopTime(3300L);
        b.banner.setUserInputEnabled(false);
    }

    /**
     * Builds five fixed lines and sets a new adapter on every bind, replacing what the banner
     * showed before.
     */
    public void setData(String s) {

        List<String> list = new ArrayList<>();
        list.add("1.阿拉善噶老规矩拉杆夹拉科技");
        list.add("2.未入库过去玩人孔盖切入口热加工脾气哦乳膏剂科帕奇");
        list.add("3.他人意见");
        list.add("4.二级恶意金额已经");
        list.add("5.金额额和人太好");

        binding.banner.setAdapter(new HomeTopAdapter(binding.getRoot().getContext(),list));

    }
}
