/*
 * Shows a list of TV channels from the url in the "tv_channel_url" extra, using
 * LiveAppointmentActivity.getLivingList for the network check, request and parsing.
 * Pull-to-refresh is off, so the list loads once in onCreate. Tapping a channel that has a channel
 * url opens LiveDetailActivity with that url and the channel name.
 */
package com.welmenia.scfocus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.lee.pullrefresh.ui.PullToRefreshListView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.basic.BaseActivity;
import com.welmenia.scfocus.beans.XCLivingData;
import com.welmenia.scfocus.ui.adapter.LiveAdapter;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * @类说明: 电视栏目（频道类型 4），extra tv_channel_url 为频道列表地址，点条目进入直播详情
 */
@ContentView(R.layout.activity_tv_show)
public class TVShowActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    //标题
    @ViewInject(R.id.titleName)
    private CustomFontTextView titleName;

    @ViewInject(R.id.tvList)
    private PullToRefreshListView tvList;

    private LiveAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleName.setText(R.string.live);
        // Refresh is disabled, so reopening the screen is the only way to reload the list.
        tvList.setPullRefreshEnabled(false);
        ListView listView = tvList.getRefreshableView();
        listView.setOnItemClickListener(this);
        adapter = new LiveAdapter(this);
        listView.setAdapter(adapter);
        getTvData(getIntent().getStringExtra("tv_channel_url"));
    }

    private void getTvData(String url) {
        LiveAppointmentActivity.getLivingList(this, url, "获取电视信息失败", list -> {
            // A missing list or channel array leaves the adapter empty. Only the channel part is
            // used, and the second argument is always an empty list.
            if (list != null && list.getChannel() != null) {
                adapter.setData(list.getChannel(), new ArrayList<>());
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        XCLivingData data = (XCLivingData) adapter.getItem(position);
        // Items without a channel url ignore the tap.
        if (data != null && !TextUtils.isEmpty(data.getChannelUrl())) {
            Intent intent = new Intent(this, LiveDetailActivity.class);
            intent.putExtra("detail_url", data.getChannelUrl());
            // The channel name is passed under "news_type", the key the detail screen reads.
            intent.putExtra("news_type", data.getChannelName());
            startActivity(intent);
        }
    }

    @Event(type = View.OnClickListener.class, value = {R.id.titleLeftLayout})
    private void onClick(View view) {
        finish();
    }
}
