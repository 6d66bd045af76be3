/*
 * Lists search results as XCLivingData rows in a ListView-style adapter, where each row shows the
 * image, title and summary of the first NewsData in the item's news list. Rows are recycled
 * through an xUtils-injected ViewHolder kept in the view's tag, so getView blanks every field
 * before filling it. The list passed to setDatas is kept as is and emptied in place by clearDatas.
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
import com.welmenia.scfocus.beans.XCLivingData;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SearchAdapter extends BaseAdapter {
    private List<XCLivingData> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public SearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<XCLivingData> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void clearDatas() {
        // Skips the redraw when the list is null or already empty.
        if (datas != null && !datas.isEmpty()) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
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
    public View getView(int postion, View convertView, ViewGroup viewGroup) {
        ViewHolder vh = null;
        // A row is inflated and injected only when none is offered for reuse; otherwise the holder
        // comes back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search, null);
            vh = new ViewHolder();
            x.view().inject(vh, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        XCLivingData data = datas.get(postion);
        // Reset first so a recycled row never keeps an earlier result when this item has no usable
        // news.
        vh.learderImage.setImageDrawable(null);
        vh.learderName.setText("");
        vh.leaderJob.setText("");
        if (data != null) {
            // If the news list is null or empty, or its first entry is null, the row's views are
            // left blank.
            if (data.getNews() != null && !data.getNews().isEmpty() && data.getNews().get(0) != null) {
                NewsData leaderData = data.getNews().get(0);
                // A first entry with a null newsid leaves the row blank as reset above.
                if (leaderData.getNewsid() != null) {
                    // Loading is skipped for a null or empty image URL, so the drawable stays
                    // cleared from the reset.
                    if (!TextUtils.isEmpty(leaderData.getNewsImage())) {
                        GlideUtils.loadImgWithSearchDef(context, leaderData.getNewsImage(), vh.learderImage);
                    }
                    // A null title or summary becomes empty text.
                    vh.learderName.setText(leaderData.getNewsTitle() != null ? leaderData.getNewsTitle() : "");
                    vh.leaderJob.setText(leaderData.getSummary() != null ? leaderData.getSummary() : "");
                }
            }
        }
        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.learderImage)
        ImageView learderImage;
        @ViewInject(R.id.learderName)
        CustomFontTextView learderName;
        @ViewInject(R.id.leaderJob)
        CustomFontTextView leaderJob;
    }
}
