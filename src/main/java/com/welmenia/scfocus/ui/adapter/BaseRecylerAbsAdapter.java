/*
 * Base RecyclerView adapter that keeps a list of items, lets subclasses create and bind holders,
 * and adds two shared behaviours: one click listener on every item view and automatic load-more
 * requests. Binding a row records its position on the view, then checks whether that position is
 * near enough to the end to ask the listener for more data. The isLoadingMore and hasMore flags
 * gate those requests, so callers must clear isLoadingMore after each load and clear hasMore when
 * no pages remain.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welmenia.scfocus.R;

import java.util.List;

public abstract class BaseRecylerAbsAdapter<VH extends RecyclerView.ViewHolder, T>
        extends RecyclerView.Adapter<VH>
{
    public static final int TAG_ID = 12345;
    protected List<T> datas;
    protected Context context;
    protected boolean canAutoLoad = true;
    protected boolean isLoadingMore;
    protected boolean hasMore = true;
    protected OnRecylerItemClick<T> itemClick;
    protected IRecylerAutoLoadMore<T> loadMoreListener;
    /**
     * Load-more margins: lists longer than moreOrLessLimit use the wider loadLimitMore, shorter
     * lists use loadLimitLess.
     */
    protected int loadLimitLess = 3;
    protected int loadLimitMore = 6;
    protected int moreOrLessLimit = 8;

    public BaseRecylerAbsAdapter(Context context, List<T> datas)
    {
        this.context = context;

        this.datas = datas;
    }

    @Override
    public int getItemCount()
    {
        return datas != null ? datas.size() : 0;
    }


    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Subclasses build the holder here; a null holder is returned as is, without the click
        // listener.
        VH vh = onCreateViewHolders(parent, viewType);

        if (vh != null)
        {
            vh.itemView.setOnClickListener(itemViewClick);
        }

        return vh;
    }

    public abstract VH onCreateViewHolders(ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(VH holder, int position)
    {
        // The shared click listener reads this tag back, so it must be set on every bind,
        // including rebinds of recycled views.
        holder.itemView.setTag(R.id.item_position_tag, position);
        onBindViewHolders(holder, position);

        callLoad(position);
    }

    protected void callLoad(int pos)
    {
        if (hasMore && !isLoadingMore)
        {
            if (loadMoreListener != null)
            {
                // Example: with 10 items (more than 8) the limit is 6 and a request fires once pos
                // >= 3; with 5 items the limit is 3 and it fires from pos >= 1.
                int limit = datas.size() > moreOrLessLimit ? loadLimitMore : loadLimitLess;
                if (pos >= datas.size() - limit - 1)
                {
                    // The listener's return value becomes the in-progress flag, so returning true
                    // blocks further requests until setLoadingMore(false) is called.
                    isLoadingMore = loadMoreListener.OnAutoLoadMore(this, datas);
                }
            }
        }
    }

    public abstract void onBindViewHolders(VH holder, int position);

    public void addDatas(List<T> data)
    {
        if (data == null || data.size() == 0)
        {
            return;
        }

        if (datas == null)
        {
            // A null list is replaced by the given list object itself, so the adapter and the
            // caller then share it; otherwise items are appended, which needs a mutable list.
            datas = data;
        }
        else
        {
            datas.addAll(data);
        }

        notifyDataSetChanged();
    }

    public List<T> getDatas()
    {
        return datas;
    }

    public void setDatas(List<T> datas)
    {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public boolean isCanAutoLoad()
    {
        return canAutoLoad;
    }

    public BaseRecylerAbsAdapter setLoadingMore(boolean loadingMore)
    {
        isLoadingMore = loadingMore;

        return this;
    }

    public BaseRecylerAbsAdapter setHasMore(boolean hasMore)
    {
        this.hasMore = hasMore;

        return this;
    }

    public BaseRecylerAbsAdapter setLoadMoreListener(IRecylerAutoLoadMore<T> listener)
    {
        loadMoreListener = listener;

        return this;
    }

    public boolean isLoadingMore()
    {
        return isLoadingMore;
    }

    public void setCanAutoLoad(boolean canAutoLoad)
    {
        this.canAutoLoad = canAutoLoad;
    }

    public BaseRecylerAbsAdapter setItemClick(OnRecylerItemClick<T> click)
    {
        itemClick = click;

        return this;
    }

    private View.OnClickListener itemViewClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (itemClick != null)
            {
                // The cast relies on the tag set in onBindViewHolder; getItemId is this adapter's
                // own, which subclasses may override.
                int pos = (int) v.getTag(R.id.item_position_tag);
                itemClick.onRecylerItemClick(BaseRecylerAbsAdapter.this, v, pos, getItemId(pos));
            }
        }
    };

    public void clearDatas()
    {
        if (datas != null)
        {
            datas.clear();

            notifyDataSetChanged();
        }
    }

    public abstract T getItem(int pos);
}
