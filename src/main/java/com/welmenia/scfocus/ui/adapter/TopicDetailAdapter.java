/*
 * Shows a topic's news items in the replay row layout, one row per NewsData. setDatas replaces the
 * backing list, and getView binds each row through initOtherView, which reads the holder from the
 * vh field that getView has just set. A row shows the channel name only on the first row, a play
 * button when a file URL exists, an optional label, and a title sized by the saved font setting.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.GlideUtils;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * @Desc 专题详情
 */

public class TopicDetailAdapter extends BaseAdapter {

    /**
     * Starts as an empty list; setDatas swaps in the caller's list rather than copying it.
     */
    private List<NewsData> datas = new ArrayList<NewsData>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared between getView and initOtherView: it is set for the current row just before
     * initOtherView runs, so the two calls must stay in that order.
     */
    private ViewHolder vh;


    public TopicDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<NewsData> newsDatas) {
        // Keeps the caller's list object, so clearDatas later empties that same list.
        datas = newsDatas;
        notifyDataSetChanged();
    }

    public void clearDatas() {
        if (datas != null) {
            datas.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public NewsData getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        vh = null;

        if (convertView == null) {
            // Inflated without a parent; x.view().inject then fills the annotated ViewHolder
            // fields from this view.
            convertView = inflater.inflate(R.layout.layout_replay_list, null);
            vh = new ViewHolder();
            x.view().inject(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        initOtherView(position);
        return convertView;
    }

    private void initOtherView(int position) {
        if(datas!=null&&datas.get(position)!=null){
            NewsData data = datas.get(position);
            // Only the first row shows the type heading, using the channel name as a title for the
            // whole list.
            if(position == 0){
                vh.typeText.setVisibility(View.VISIBLE);
                vh.typeText.setText(data.getChannelName()!=null?data.getChannelName():"");
            }else{
                vh.typeText.setVisibility(View.GONE);
            }

            // The play button appears only for a non-empty file URL.
            if(data.getFileurl()!=null&&!TextUtils.isEmpty(data.getFileurl())){
                vh.playBtn.setVisibility(View.VISIBLE);
            }else{
                vh.playBtn.setVisibility(View.GONE);
            }
            // A null image clears the view, so a recycled row does not keep the previous item's
            // picture.
            if(data.getNewsImage()!=null) {
                GlideUtils.loadImgWithListNormal(context, data.getNewsImage(), vh.showImg);
            }else{
                vh.showImg.setImageDrawable(null);
            }
            // The label text and its icon are shown or hidden together.
            if(data.getLable()!=null&&!TextUtils.isEmpty(data.getLable())){
                vh.tag.setText(data.getLable());
                vh.tag.setVisibility(View.VISIBLE);
                vh.tagImg.setVisibility(View.VISIBLE);
            }else{
                vh.tag.setVisibility(View.GONE);
                vh.tagImg.setVisibility(View.GONE);
            }
            vh.newsTitle.setText(data.getNewsTitle()!=null?data.getNewsTitle():"");

            // 0: small, 1: default, 2: big
            int fontType = (Integer) SharedPreferencesUtil.getParam(context, "SETTING_FONT_SIZE", 1);
            // Read on every bind, defaulting to 1 (size 18); values other than 0, 1 and 2 leave
            // the size as it was.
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

            // newsType shows the document source name here, while WholeReplayAdapter shows the
            // channel name in the same view.
            vh.newsType.setText(data.getDocSourceName()!=null?data.getDocSourceName():"");
            vh.showTime.setText(data.getPubTime()!=null? AndroidUtil.getDatePrompt(data.getPubTime()):"");


        }
    }

    /**
     * xUtils injection fills these fields from the view ids in their annotations.
     */
    class ViewHolder {
        @ViewInject(R.id.typeText)
        CustomFontTextView typeText;
        @ViewInject(R.id.showImg)
        ImageView showImg;
        @ViewInject(R.id.tagImg)
        ImageView tagImg;
        @ViewInject(R.id.tag)
        CustomFontTextView tag;
        @ViewInject(R.id.playBtn)
        ImageView playBtn;
        @ViewInject(R.id.newsTitle)
        CustomFontTextView newsTitle;
        @ViewInject(R.id.newsType)
        CustomFontTextView newsType;
        @ViewInject(R.id.showTime)
        CustomFontTextView showTime;

    }
}
