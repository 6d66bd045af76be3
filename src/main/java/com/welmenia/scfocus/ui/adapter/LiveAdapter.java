/*
 * Shows live channels followed by playback entries in one ListView, using a merged datas list for
 * display. liveSize marks where the live section ends: position 0 shows the default section title
 * and position liveSize shows the watch-back title. setData fills the lists, setMoreDatas appends
 * playback entries, and clearDatas empties everything. getView assigns the shared vh field before
 * setDataToView reads it, so the two must run in that order.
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
import com.welmenia.scfocus.beans.XCLivingData;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.GlideUtils;
import com.welmenia.scfocus.application.cache.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * datas holds the rows in display order; liveData and playBackData keep the two sections apart for
 * title and divider decisions.
 */
public class LiveAdapter extends BaseAdapter {

    private List<XCLivingData> datas=new ArrayList<>();
   	private  List<XCLivingData> liveData=new ArrayList<XCLivingData>();
    private List<XCLivingData> playBackData=new ArrayList<XCLivingData>();
    private Context context;
    private LayoutInflater inflater;
    private ViewHolder vh;
    private int liveSize;
    
    public LiveAdapter(Context context){
    	this.context=context;
		inflater=LayoutInflater.from(context);
	}
    
	public void setData(List<XCLivingData> list,List<XCLivingData> list2){
		
		// Both lists are appended to datas without clearing it first, so call clearDatas
		// beforehand to replace the contents rather than add to them.
		liveData=list;
		playBackData=list2!=null?list2:new ArrayList<XCLivingData>();
		liveSize=0;
		if(list!=null){
			liveSize=list.size();
			for (XCLivingData xcLivingData : list) {
				datas.add(xcLivingData);
			}
		}
		if(list2!=null){
			for (XCLivingData xcLivingData : list2) {
				datas.add(xcLivingData);
			}
		}
		notifyDataSetChanged();
	}
	/**
	 * Every entry joins playBackData, but only entries with a non-empty channel id are shown; no
	 * notifyDataSetChanged is called here, so the rows appear on the next notify.
	 */
	public void setMoreDatas(List<XCLivingData> list){
		playBackData.addAll(list);
		for (XCLivingData xcLivingData : list) {
			if (xcLivingData.getChannelId()!=null&&!TextUtils.isEmpty(xcLivingData.getChannelId())){
				datas.add(xcLivingData);
			}
		}
	}
	
	public void clearDatas(){
		if(datas!=null)
		datas.clear();
		if(liveData!=null)
		liveData.clear();
		if(playBackData!=null)
		playBackData.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return datas.size();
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
	public View getView(int postion, View convertView, ViewGroup arg2) {
		vh=null;	
		if(convertView==null){
			convertView=inflater.inflate(R.layout.item_live, null);			
			vh=new ViewHolder();
			x.view().inject(vh,convertView);
			// The layout's initial title text is kept so a recycled view that showed the
			// watch-back title can be reset at position 0.
			vh.defaultTitle=vh.typeText.getText();
			convertView.setTag(vh);
		}else{
			vh=(ViewHolder) convertView.getTag();
		}
		
		// With liveSize 3, position 0 gets the default title, position 3 the watch-back title, and
		// all other rows hide the title; with no live entries, position 0 matches liveSize and
		// gets the watch-back title.
		if(liveData!=null&&postion>=0&&postion<liveSize){
			if(postion==0){
				vh.layTitle.setVisibility(View.VISIBLE);
				vh.typeText.setText(vh.defaultTitle);
			}else{
				vh.layTitle.setVisibility(View.GONE);
			}				
		}else{
			if(postion==liveSize){
				vh.layTitle.setVisibility(View.VISIBLE);
				vh.typeText.setText(R.string.watchBack);
			}else{
				vh.layTitle.setVisibility(View.GONE);
			}
		}
		setDataToView(datas.get(postion));
		if(liveData!=null){
			// The last live row gets the full-width divider instead of the short one, marking the
			// section break.
			if(postion==liveData.size()-1){
				vh.line.setVisibility(View.GONE);
				vh.lineFull.setVisibility(View.VISIBLE);
			}else{
				vh.line.setVisibility(View.VISIBLE);
				vh.lineFull.setVisibility(View.GONE);
			}
		}	
		
		return convertView;
	}
	
	/**
	 * Reads the vh field, so it shows the row whose holder getView assigned last.
	 */
	void setDataToView(XCLivingData xcLivingData){
		if(xcLivingData.getChannelName()!=null&&!xcLivingData.getChannelName().equals("")){
			vh.liveTitle.setVisibility(View.VISIBLE);
			vh.liveTitle.setText(xcLivingData.getChannelName());
		}else{
			vh.liveTitle.setVisibility(View.GONE);
		}
		int fontSize = (int) SharedPreferencesUtil.getParam(context,
				"SETTING_FONT_SIZE",1);
		// A null show time is shown as empty text rather than passed to setText.
		vh.time.setText(xcLivingData.getShowTime()!=null?xcLivingData.getShowTime():"");
        // The label view is hidden when the label is empty, so recycled rows do not keep an old
        // label.
        if(TextUtils.isEmpty(xcLivingData.getLable())){
            vh.liveTag.setVisibility(View.GONE);
        }else{
            vh.liveTag.setVisibility(View.VISIBLE);
            vh.liveTag.setText(xcLivingData.getLable());
        }
		    GlideUtils.loadImgWithBannerDef(context,xcLivingData.getNewsImage(),vh.liveImg);
	}
	
	/**
	 * Fields are filled by xUtils view injection from the annotated ids when the row is first
	 * inflated.
	 */
	class ViewHolder{
		@ViewInject(R.id.live_lay_title)
    	ViewGroup layTitle ;	
		@ViewInject(R.id.live_bottom_line)
    	View line ;
		@ViewInject(R.id.live_bottom_line_)
    	View lineFull ;
		@ViewInject(R.id.typeText)
    	CustomFontTextView typeText ;
		@ViewInject(R.id.liveImg)
    	ImageView liveImg ;
		@ViewInject(R.id.liveTitle)
    	CustomFontTextView liveTitle ;
		@ViewInject(R.id.time)
    	CustomFontTextView time ;

        @ViewInject(R.id.liveTag)
        CustomFontTextView liveTag ;

        CharSequence defaultTitle ;
	}
}
