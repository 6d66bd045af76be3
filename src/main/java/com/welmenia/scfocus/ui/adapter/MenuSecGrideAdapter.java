/*
 * Shows second-level channel menu entries in a grid, one text cell per ChannelMenu holding its
 * channel name, and reuses cell views through a holder kept in each view's tag.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.ChannelMenu;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;

import java.util.List;

public class MenuSecGrideAdapter extends BaseAbstractAdapter<ChannelMenu> {

    public MenuSecGrideAdapter(Context context, List<ChannelMenu> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MenuSecHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.menu_item_sec, viewGroup, false);
            holder = new MenuSecHolder(view);
        } else {
            holder = (MenuSecHolder) view.getTag();
        }
        holder.txt.setText(datas.get(i).getChannelName());
        return view;
    }

    /**
     * Built once per inflated cell and set as the view's tag, so later getView calls on a recycled
     * cell skip the view lookup.
     */
    private class MenuSecHolder {
        CustomFontTextView txt;

        public MenuSecHolder(View v) {
            txt = (CustomFontTextView) v.findViewById(R.id.menu_item_sec_txt);
            v.setTag(this);
        }
    }

}
