/*
 * Feeds XCLivingData channels into a RecyclerView through BaseRecylerAbsAdapter, showing each
 * channel name at the stored font size. The adapter registers itself as the click listener of
 * every item view it creates. A click is mapped back to a position through the holder's pos field,
 * which each bind updates, and is then passed to the registered OnItemClick.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.XCLivingData;
import com.welmenia.scfocus.ui.adapter.holder.ChannelsHolder;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;

import java.util.List;

public class ReplayChannelsAdapter extends  BaseRecylerAbsAdapter<ChannelsHolder,XCLivingData> implements  View.OnClickListener {
    private  OnItemClick onItemClick ;

    public ReplayChannelsAdapter(Context context, List<XCLivingData> datas) {
        super(context, datas);
    }

    @Override
    public XCLivingData getItem(int pos ) {
        // Returns null instead of throwing when no list was given.
        return  datas !=null?datas.get(pos):null;
    }

    @Override
    public ChannelsHolder onCreateViewHolders(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_channels,parent,false);
        v.setOnClickListener(this);
        return new ChannelsHolder(v);
    }

    @Override
    public void onBindViewHolders(ChannelsHolder holder, int position) {
        XCLivingData xd = datas.get(position);
        holder.channelsTitle.setText(xd.getChannelName());
        // Same mapping as the list adapters: 0, 1 and 2 give 16, 18 and 20, and other values keep
        // the current size.
        int fontType = (Integer) SharedPreferencesUtil.getParam(context, "SETTING_FONT_SIZE", 1);
        switch (fontType) {
            case 0:
                holder.channelsTitle.setTextSize(16);
                break;
            case 1:
                holder.channelsTitle.setTextSize(18);
                break;
            case 2:
                holder.channelsTitle.setTextSize(20 );
                break;
        }
        // Recorded on every bind so a recycled holder reports the position it currently shows, not
        // the one it was created for.
        holder.pos =position;
        callLoad(position);
    }

    @Override
    public void onClick(View view) {
        // If item_tag_other holds no holder, or no listener is set, the click is ignored.
        ChannelsHolder ch = (ChannelsHolder) view.getTag(R.id.item_tag_other);
        if (ch !=null && onItemClick !=null){
            onItemClick.onItemClick(view,ch.pos);
        }
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public  interface  OnItemClick{
        public  void onItemClick(View view,int pos);
    }
}
