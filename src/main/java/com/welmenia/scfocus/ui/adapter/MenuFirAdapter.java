/*
 * Drives a first-level channel menu list in which one row at a time is drawn as selected, with an
 * enabled title and a visible left marker. The selected index lives in selectPosition, which
 * getView, setSelected, setSelectPosition and the item-selected callbacks all write. selectedView
 * holds the row view that setSelected or a pending first selection last marked, so that row can be
 * repainted when the choice moves.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.ChannelMenu;
import com.welmenia.scfocus.ui.widget.AlignedTextView;

import java.util.List;

public class MenuFirAdapter extends BaseAbstractAdapter<ChannelMenu>
        implements AdapterView.OnItemSelectedListener {
    private View selectedView;
    private int selectPosition = -1;
    private int firstSelect = -1;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    public MenuFirAdapter(Context context, List<ChannelMenu> datas) {
        super(context, datas);
    }

    /**
     * Row views are reused through the holder stored in the view's tag.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MenuFirHolder h;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.menu_item_fir, viewGroup, false);
            h = new MenuFirHolder(view);
        } else {
            h = (MenuFirHolder) view.getTag();
        }
        ChannelMenu cm = datas.get(i);
        cm.tidy();
        h.title.setText(cm.getChannelName());
        // A pending first selection is used up when getView draws the row it names. That row's
        // view becomes selectedView.
        if (firstSelect >= 0 && firstSelect == i) {
            selectPosition = firstSelect;
            selectedView = view;
            firstSelect = -1;
        }

        // Drawn as selected only when this row's index equals selectPosition.
        h.setSelect(i, selectPosition);

        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        JLog.e(" i:" + i + " view " + view);
        // Only the index changes here; rows repaint on their next getView.
        selectPosition = i;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        selectPosition = -1;
    }

    public MenuFirAdapter setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        return this;
    }

    public View getSelectedView() {
        return selectedView;
    }

    public void setFirstSelect(int pos) {
        firstSelect = pos;
    }

    public void setSelected(int pos, View v) {
        // Picking the view that is already selected does nothing.
        if (v == selectedView) {
            return;
        }
        selectPosition = pos;
        MenuFirHolder h;
        if (selectedView != null) {
            h = (MenuFirHolder) selectedView.getTag();
            // The old row is repainted using the index its holder remembered; old pos 2 against
            // new selectPosition 5 turns its highlight off.
            h.setSelect(h.getPos(), selectPosition);
            selectedView = null;
        }
        ChannelMenu cm = datas.get(pos);
        // Only channels with sub-channels keep the new row highlighted and tracked; otherwise
        // selectPosition still moves but this view is not repainted here.
        if (cm.hasSubChannel()) {
            selectedView = v;
            h = (MenuFirHolder) v.getTag();
            h.setSelect(pos, selectPosition);
        }
    }


    private class MenuFirHolder {
        AlignedTextView title;
        View left;
        int pos;

        public MenuFirHolder(View v) {
            title = (AlignedTextView) v.findViewById(R.id.menu_fir_txt);
            left = v.findViewById(R.id.menu_fir_img_left);
            v.setTag(this);
        }

        /**
         * Stores pos so setSelected can later repaint this row without being told its index.
         */
        public void setSelect(int pos, int selectPos) {
            this.pos = pos;
            title.setEnabled(pos == selectPos);
            left.setVisibility(pos == selectPos ? View.VISIBLE : View.GONE);
        }

        public int getPos() {
            return pos;
        }
    }

}
