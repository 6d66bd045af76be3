/*
 * List adapter for collected news that adds an edit mode with per-row check boxes on top of the
 * 24-hour news adapter. Selected items sit in a SparseArray keyed by row position, filled by
 * check-box changes or selectAll and emptied by unSelectAll or by leaving edit mode. Each change
 * that alters the selection count is reported to the optional listener with the new size.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.adapter.holder.NewsTextHolder;

import java.util.List;

public class CollectAdapter extends NewsHour24Adapter implements CompoundButton.OnCheckedChangeListener
{
    private boolean isEditing;
    private SparseArray<NewsData> selecteds = new SparseArray<>();
    private OnSelectedChangedListener selectedChangedListener;

    public CollectAdapter(Context context, List<NewsData> datas)
    {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        NewsTextHolder holder;

        if (convertView == null)
        {
            int type = getItemViewType(position);
            convertView = createView(type, parent);
            holder = createHolder(type, convertView);

            // The adapter is attached as check listener only when the view is first created;
            // recycled views keep it.
            holder.setOnCheckedChangeListener(this);

        }
        else
        {
            holder = (NewsTextHolder) convertView.getTag();
        }

        // The last argument tells the holder whether this position is selected, so recycled rows
        // show the right check state.
        holder.setData(datas.get(position), position, isEditing,
                       selecteds.indexOfKey(position) >= 0);
        holder.setImage(context, datas.get(position));
        holder.doOther(position, datas);

        // Runs the load-more check for each position as it is displayed.
        callLoad(position);

        return convertView;
    }

    public boolean isEditing()
    {
        return isEditing;
    }

    public void setEditing(boolean editing)
    {
        // Only a real change redraws; leaving edit mode also empties the selection so old checks
        // do not reappear later.
        boolean isChanged = this.isEditing != editing;
        this.isEditing = editing;

        if (isChanged)
        {
            if (!editing)
            {
                selecteds.clear();
            }

            notifyDataSetChanged();
        }
    }

    public SparseArray<NewsData> getSelecteds()
    {
        return selecteds;
    }

    public int getSelectedSize()
    {
        return selecteds.size();
    }

    public void selectAll()
    {
        JLog.e("in select all is editing " + isEditing() + "  has select all " + hasSelectedAll());
        if (isEditing && !hasSelectedAll() && datas != null && datas.size() != 0)
        {
            for (int index = 0; index < datas.size(); index++)
            {
                // Keys run from 0 to size-1, so hasSelectedAll turns true once the count matches
                // getCount.
                selecteds.put(index, datas.get(index));
            }

            notifyDataSetChanged();

            if (selectedChangedListener != null)
            {
                selectedChangedListener.onSelectedChange(selecteds.size());
            }
        }
    }

    public boolean hasSelectedAll()
    {
        // An empty list never counts as fully selected, because the size must be above zero.
        return selecteds.size() > 0 && selecteds.size() == getCount();
    }

    public void unSelectAll()
    {
        if (isEditing && selecteds.size() > 0)
        {
            selecteds.clear();
            notifyDataSetChanged();

            if (selectedChangedListener != null)
            {
                selectedChangedListener.onSelectedChange(0);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isEditing)
        {
            // Expects the button's tag to hold the row position as an Integer.
            int pos = (int) buttonView.getTag();

            int sizeBe = selecteds.size();
            if (isChecked)
            {
                selecteds.put(pos, datas.get(pos));
            }
            else
            {
                selecteds.remove(pos);
            }

            int sizeAf = selecteds.size();
            // Checking an already selected row or unchecking an unselected one keeps the size, so
            // no callback fires; e.g. with 3 selected, checking row 2 again still leaves 3.
            if (sizeAf != sizeBe && selectedChangedListener != null)
            {
                selectedChangedListener.onSelectedChange(sizeAf);
            }
        }
    }

    public OnSelectedChangedListener getSelectedChangedListener()
    {
        return selectedChangedListener;
    }

    public void setSelectedChangedListener(OnSelectedChangedListener selectedChangedListener)
    {
        this.selectedChangedListener = selectedChangedListener;
    }

    public interface OnSelectedChangedListener
    {
        void onSelectedChange(int size);
    }
}
