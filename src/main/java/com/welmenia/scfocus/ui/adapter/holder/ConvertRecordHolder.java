/*
 * Shows one redemption record: the item name followed by a grey "x<count>" suffix, the time, and
 * the integral cost formatted through a string resource. The Context given to the constructor is
 * kept for that string lookup.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.ConvertRecordBean;

public class ConvertRecordHolder extends RecyclerView.ViewHolder {
    private Context context;
    protected TextView tvName;
    protected TextView tvCount;
    protected TextView tvDate;
    protected TextView tvIntegral;

    public ConvertRecordHolder( Context context,View itemView) {
        super(itemView);
        this.context=context;
        tvName=itemView.findViewById(R.id.item_record_name);
        tvCount=itemView.findViewById(R.id.item_record_count);
        tvDate=itemView.findViewById(R.id.item_record_date);
        tvIntegral=itemView.findViewById(R.id.item_record_integral);
    }

    public void setData(ConvertRecordBean convertRecordBean) {
        // A null bean leaves the views untouched, so a recycled row keeps the previous record's
        // text.
        if(convertRecordBean==null){
            return;
        }

        // For name "Cup" and count 2, this builds "Cup <font color='#989898'>x2</font>", which
        // Html.fromHtml renders as "Cup" followed by a grey "x2".
        String txt=convertRecordBean.getCommName()+" <font color='#989898'>"+"x"+convertRecordBean.getCount()+"</font>";
        tvName.setText(Html.fromHtml(txt));
        tvDate.setText(convertRecordBean.getTime());
        // The integral is the single format argument passed to consume_integral_f.
        tvIntegral.setText(context.getString(R.string.consume_integral_f,convertRecordBean.getIntegral()));

    }
}
