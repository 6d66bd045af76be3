/*
 * Shows a horizontal strip of app entries inside one list row. The constructor builds a fixed list
 * of eight ThirdApp entries, each with an icon, a localized label and a deep-link URI. It hands
 * the list to a HorizontalThirdAppAdapter and gives the inner RecyclerView a horizontal
 * LinearLayoutManager with spacing decoration. init later passes this holder's Penetrate values to
 * the adapter and redraws it, so call init once those values are set.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.ThirdApp;
import com.welmenia.scfocus.ui.adapter.HorizontalThirdAppAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.welmenia.scfocus.widget.decoration.HorizontalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ThirdHolder extends RecyclerView.ViewHolder implements Penetrate{
    /**
     * The inner horizontal list and its adapter are package-private and set once in the
     * constructor.
     */
    RecyclerView rclThird;
    HorizontalThirdAppAdapter horizontalThirdAppAdapter ;
    public ThirdHolder(@NonNull View itemView, Context context) {
        super(itemView);
        rclThird = itemView.findViewById(R.id.rcl_third);
        // The insertion order below is the display order. The list is built once per holder
        // creation, not on each bind.
        List<ThirdApp> apps = new ArrayList<>();
        apps.add(new ThirdApp(R.mipmap.ic_third_douyin,context.getString(R.string.third_douyin),"snssdk1128://user/profile/10000000001?refer=web&gd_label=click_wap_profile_follow&type=need_follow&needlaunchlog=1"));
        apps.add(new ThirdApp(R.mipmap.ic_third_weibo,context.getString(R.string.third_weibo),"sinaweibo://userinfo?uid=1000000002"));
        apps.add(new ThirdApp(R.mipmap.ic_third_kuaishou,context.getString(R.string.third_kuaishou),"kwai://profile/1000000003?shareId=100000000004"));
        apps.add(new ThirdApp(R.mipmap.ic_third_toutiao,context.getString(R.string.third_toutiao),"snssdk143://profile?uid=10000000005"));
        apps.add(new ThirdApp(R.mipmap.ic_third_baidu, context.getString(R.string.third_baijia),"baiduboxapp://personalPage/entry?params=%7B%22context%22%3A%7B%22from%22%3A%22homepage%22%2C%22tab%22%3A%22%22%2C%22id%22%3A%22exampleAccountId%22%2C%22type%22%3A%22uk%22%7D%2C%22ext%22%3A%5B%5D%7D"));
        apps.add(new ThirdApp(R.mipmap.ic_third_blbl,context.getString(R.string.third_blbl),"bilibili://space/100000006"));
        apps.add(new ThirdApp(R.mipmap.ic_third_xhs,context.getString(R.string.third_red_book),"xhsdiscover://user/000000000000000000000007"));
        apps.add(new ThirdApp(R.mipmap.ic_third_tengxun,context.getString(R.string.third_qie),"qqnews://article_9562?cpid=1000008"));
        // The adapter and the layout manager are attached in the constructor, so each holder keeps
        // one adapter instance for its lifetime.
        horizontalThirdAppAdapter = new HorizontalThirdAppAdapter(context,apps);
        rclThird.setAdapter(horizontalThirdAppAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rclThird.setLayoutManager(manager);
        // Spacing values of 16 and 30 are converted through ScreenUtils.getTrueDp.
        // HorizontalItemDecoration decides what each value controls. This runs only in the
        // constructor, so rebinding never stacks extra decorations.
        rclThird.addItemDecoration(new HorizontalItemDecoration(ScreenUtils.getTrueDp(context,16),ScreenUtils.getTrueDp(context,30)));
    }

    /**
     * The app list itself never changes, so this only adds the tracking values and redraws every
     * entry. How repeated addPenetrates calls combine with earlier values is decided by the
     * adapter.
     */
    public void init(){
        horizontalThirdAppAdapter.addPenetrates(getPenetrates());
        horizontalThirdAppAdapter.notifyDataSetChanged();
    }
}
