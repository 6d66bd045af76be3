/*
 * Binds JsonRelateData items into the same layout_replay_list rows that PersonDetailAdapter uses,
 * for a ListView-style adapter. setDatas keeps the caller's list and redraws, and clearDatas
 * empties that same list in place. getView reuses rows through an xUtils-injected ViewHolder
 * stored as the view's tag. It then fills image, play button, title, channel, time and label from
 * the item, sizing the title from the stored font setting.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.JsonRelateData;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.AndroidUtil;
import com.welmenia.scfocus.utils.GlideUtils;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SeperateReplayAdapter extends BaseAdapter {
    private LayoutInflater inflater ;
    /**
     * Starts empty, so getCount is 0 until setDatas is called; a null list also counts as 0.
     */
    private List<JsonRelateData> datas =new ArrayList<>();
    private Context context ;
    public SeperateReplayAdapter(Context  context ){
        this.context = context ;
        inflater  = LayoutInflater.from(context);
    }
    public void  clearDatas(){
        if (datas != null){
            datas.clear();
            notifyDataSetChanged();
        }
    }
    public void setDatas(List<JsonRelateData> datas){
        this.datas = datas ;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas!=null?datas.size():0;
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh =null;
        // Only a new row is inflated and injected; a reused row gives back its holder from the
        // tag.
        if (convertView ==null){
            convertView = inflater.inflate(R.layout.layout_replay_list,null);
            vh = new ViewHolder();
            x.view().inject(vh,convertView);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }
        // A null item at this position leaves the recycled row showing whatever it had before.
        if (datas !=null && datas.get(position) !=null){
            JsonRelateData data = datas.get(position);
            // Called for every item with no check on the image value, unlike PersonDetailAdapter,
            // which clears the drawable when the image is empty.
            GlideUtils.loadImgWithListNormal(context, data.getNewsImage(), vh.showImg);
            // Types 2, 5, 6 and 7 show the play button, a different set from PersonDetailAdapter's
            // 2, 4, 6 and 7.
            if (data.getNewsType().equals("2")||data.getNewsType().equals("5")
                    ||data.getNewsType().equals("6")||data.getNewsType().equals("7")){
                vh.playBtn.setVisibility(View.VISIBLE);
            }else {
                vh.playBtn.setVisibility(View.GONE);
            }
            // The tag and its icon are always shown here; a null label only makes the tag text
            // empty.
            vh.tag.setVisibility(View.VISIBLE);
            vh.tagImg.setVisibility(View.VISIBLE);
            vh.newsTitle.setText(data.getTitle() !=null? data.getTitle():"");
            // Values 0, 1 and 2 select 16, 18 and 20, with 1 passed as the default; for example a
            // stored 0 gives 16. Other values keep the size the recycled view had.
            int fontType = (Integer) SharedPreferencesUtil.getParam(context, "SETTING_FONT_SIZE", 1);
            switch (fontType) {
                case 0:
                    vh.newsTitle.setTextSize(16);
                    break;
                case 1:
                    vh.newsTitle.setTextSize(18);
                    break;
                case 2:
                    vh.newsTitle.setTextSize(20 );
                    break;
            }
            vh.newsType.setText(data.getChannelName() !=null?data.getChannelName():"");
            // A null pubtime shows empty text rather than a formatted date.
            vh.showTime.setText(data.getPubtime() !=null? AndroidUtil.getDatePrompt(data.getPubtime()):"");
            vh.tag.setText(data.getLable()!=null?data.getLable():"");
        }
        return convertView;
    }

    class  ViewHolder{
        @ViewInject(R.id.playBtn)
        ImageView playBtn ;
        @ViewInject(R.id.showImg)
        ImageView showImg;
        @ViewInject(R.id.newsType)
        CustomFontTextView newsType ;
        @ViewInject(R.id.newsTitle)
        CustomFontTextView newsTitle ;
        @ViewInject(R.id.showTime)
        CustomFontTextView showTime ;
        @ViewInject(R.id.typeText)
        CustomFontTextView typeText ;
        @ViewInject(R.id.tag)
        CustomFontTextView tag ;
        @ViewInject(R.id.tagImg)
        ImageView tagImg ;
    }
}
