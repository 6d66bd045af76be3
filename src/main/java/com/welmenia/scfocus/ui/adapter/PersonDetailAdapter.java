/*
 * Binds a list of NewsData to rows of layout_replay_list for a ListView-style BaseAdapter, reusing
 * rows through a ViewHolder whose fields xUtils fills from the @ViewInject ids. Callers hand over
 * a list with setDatas and may set a search string with setSearchContent. getView then reads each
 * item, the isResult flag fixed at construction and the stored font setting to decide what the row
 * shows. The list reference given to setDatas is the one clearDatas empties, so those two methods
 * act on the caller's own list.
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

public class PersonDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater ;
    /**
     * Starts empty so getCount gives 0 before setDatas is called; setDatas(null) also gives 0
     * through the null check in getCount.
     */
    private List<NewsData> datas =new ArrayList<>();
    private Context context ;
    private String searchContent ;
    /**
     * Set once in the constructor; when true, getView passes searchContent to the title view
     * together with the title text.
     */
    private  boolean isResult = false ;

    public PersonDetailAdapter(Context  context  , boolean isResult ){
        this.context = context ;
        this.isResult =isResult ;
        inflater = LayoutInflater.from(context);
    }
    public void setDatas(List<NewsData> datas){
        // Keeps the caller's list object itself rather than a copy, so later changes to that list
        // show up on the next redraw.
        this.datas = datas ;
        notifyDataSetChanged();
    }

    public  void  clearDatas(){
        if (datas !=null){
            // Empties the list object that was passed to setDatas, which the caller may also still
            // hold.
            datas.clear();
            notifyDataSetChanged();
        }
    }

    public  void  setSearchContent(String searchContent){
        // There is no notifyDataSetChanged here, so rows already on screen keep the old search
        // text until they are rebound; call it before setDatas to affect the first draw.
        this.searchContent = searchContent ;
    }

    @Override
    public int getCount() {
        return datas!=null?datas.size():0;
    }

    @Override
    public NewsData getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not follow an item when the list changes.
        return  i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh =null;
        // A null convertView means no recycled row is offered: inflate, inject the holder fields,
        // and keep the holder as the view's tag for later reuse.
        if (convertView==null){
            convertView = inflater.inflate(R.layout.layout_replay_list,null);
            vh = new ViewHolder();
            x.view().inject(vh,convertView);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }
        NewsData data  = datas.get(position);
        // Rows are recycled, so each branch below sets or resets its view; when data or its newsid
        // is null nothing is set and the reused row keeps what it showed before.
        if (data!=null) {
            if (data.getNewsid() != null){
                // News types 2, 4, 6 and 7 show the play button; any other type hides it.
                if (data.getNewsType().equals("2")|| data.getNewsType().equals("4")
                        ||data.getNewsType().equals("6")
                        ||data.getNewsType().equals("7")){
                    vh.playBtn.setVisibility(View.VISIBLE);
                }else {
                    vh.playBtn.setVisibility(View.GONE);
                }
                // With no image the drawable is cleared, so a recycled row does not keep an
                // earlier item's picture.
                if (data.getNewsImage()!=null && !TextUtils.isEmpty(data.getNewsImage())){
                    GlideUtils.loadImgWithListNormal(context,data.getNewsImage(),vh.showImg);
                }else {
                    vh.showImg.setImageDrawable(null);
                }
                if (isResult){
                    vh.newsTitle.setText(data.getNewsTitle()!=null?data.getNewsTitle():"",searchContent);
                }else {
                    vh.newsTitle.setText(data.getNewsTitle()!=null?data.getNewsTitle():"");
                }
                // Setting 0, 1 or 2 maps to title size 16, 18 or 20, with 1 passed as the default;
                // for example a stored 2 gives 20. Any other value leaves the size the recycled
                // view already had.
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
                vh.newsType.setText(data.getChannelName()!=null?data.getChannelName():"");
                vh.showTime.setText(data.getPubTime()!=null?AndroidUtil.getDatePrompt(data.getPubTime()):"");
                // A null label hides both the tag text and its icon, while an empty string still
                // shows them.
                if (data.getLable() !=null){
                    vh.tag.setText(data.getLable());
                    vh.tag.setVisibility(View.VISIBLE);
                    vh.tagImg.setVisibility(View.VISIBLE);
                }else {
                    vh.tag.setVisibility(View.GONE);
                    vh.tagImg.setVisibility(View.GONE);
                }
                vh.showTime.setText(data.getPubTime() !=null? AndroidUtil.compGetHM(data.getPubTime()):"");
            }
        }
        return convertView;
    }

    class  ViewHolder{
        @ViewInject(R.id.showImg)
        ImageView showImg ;
        @ViewInject(R.id.playBtn)
        ImageView playBtn;
        @ViewInject(R.id.newsType)
        CustomFontTextView newsType;
        @ViewInject(R.id.newsTitle)
        CustomFontTextView newsTitle;
        @ViewInject(R.id.showTime)
        CustomFontTextView showTime ;
        @ViewInject(R.id.tag)
        CustomFontTextView tag ;
        @ViewInject(R.id.tagImg)
        ImageView tagImg ;
    }
}
