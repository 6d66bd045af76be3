/*
 * Lists replay news items in the replay row layout and opens an item when its row is tapped.
 * setDatas appends to the current list, so successive calls build a longer list until clearDatas
 * empties it. getView sets the shared vh holder, and initOtherView binds the image, title, font
 * size, channel and time before installing a click listener.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.DataUtild;
import com.welmenia.scfocus.utils.GlideUtils;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 全息回顾数据源
 */

public class WholeReplayAdapter extends BaseAdapter {

    /**
     * Owned by the adapter; setDatas copies items into it instead of keeping the caller's list.
     */
    private List<NewsData> datas = new ArrayList<NewsData>();
    private Context context;
    private LayoutInflater inflater;
    private ViewHolder vh;


    public WholeReplayAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<NewsData> datas) {
        // Appends, so passing the same page twice shows its items twice.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearDatas() {
        if (datas != null) {
            datas.clear();
            notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        return datas!=null?datas.size():0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // vh is shared with initOtherView, which reads it right after this method sets it.
        vh = null;
        if(convertView==null){

            convertView = inflater.inflate(R.layout.layout_replay_list, null);
            vh = new ViewHolder();
            x.view().inject(vh,convertView);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder) convertView.getTag();
        }

        initOtherView(position);
        return convertView;
    }

    private void initOtherView(int position){
        if(datas!=null&&datas.get(position)!=null){
            final NewsData data = datas.get(position);

            // The image is loaded for every row, passing whatever getNewsImage returns.
            GlideUtils.loadImgWithListNormal(context,data.getNewsImage(),vh.showImg);
            vh.newsTitle.setText(data.getNewsTitle()!=null?data.getNewsTitle():"");

            // 0: small, 1: default, 2: big
            int fontType = (Integer) SharedPreferencesUtil.getParam(context, "SETTING_FONT_SIZE", 1);
            // Same font mapping as TopicDetailAdapter: 0 gives 16, the default 1 gives 18, and 2
            // gives 20; other values leave the size unchanged.
            switch (fontType) {
                case 0:
                    vh.newsTitle.setTextSize(16);
                    break;
                case 1:
                    vh.newsTitle.setTextSize(18);
                    break;
                case 2:
                    vh.newsTitle.setTextSize(20);
                    break;
            }
            vh.newsType.setText(data.getChannelName()!=null?data.getChannelName():"");
            vh.showTime.setText(data.getPubTime()!=null? AndroidUtil.getDatePrompt(data.getPubTime()):"");
            // A new listener is set on each bind and captures the final data, so a recycled row
            // opens its current item.
            vh.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = DataUtild.skipByNewsType(context,data,6,null);
                    // When skipByNewsType returns no intent, the tap does nothing.
                    if(i!=null){
                        context.startActivity(i);
                    }

                }
            });
        }
    }

    /**
     * xUtils injection fills these fields from the view ids in their annotations.
     */
    class ViewHolder{
        @ViewInject(R.id.itemLayout)
        LinearLayout itemLayout;
        @ViewInject(R.id.showImg)
        ImageView showImg;
        @ViewInject(R.id.newsTitle)
        CustomFontTextView newsTitle;
        @ViewInject(R.id.newsType)
        CustomFontTextView newsType;
        @ViewInject(R.id.showTime)
        CustomFontTextView showTime;

    }


}
