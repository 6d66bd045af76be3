/*
 * Feeds a RecyclerView with a live event's NewsData entries, one row per entry. Each row is text,
 * single-image, multi-image or video, chosen from the entry's file URL and image string. setDatas
 * rebuilds one flat list of image URLs from the non-video entries, and every bound holder gets
 * that same list along with its own entry, its position and the last index. Holders are built per
 * view type with the click listener current at that moment, and video holders take the Activity
 * from setActivity, so both setters belong before the first rows are created. Detach events go to
 * an optional listener.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jiongbull.jlog.JLog;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.adapter.holder.BaseLiveDetailHolder;
import com.welmenia.scfocus.ui.adapter.holder.LiveDetailMultiImageHolder;
import com.welmenia.scfocus.ui.adapter.holder.LiveDetailSingleImageHolder;
import com.welmenia.scfocus.ui.adapter.holder.LiveDetailVideoHolder;
import com.welmenia.scfocus.ui.widget.CustomFontTextView;
import com.welmenia.scfocus.utils.OnItemInternalClickListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class LiveDetailAdapter extends BaseRecylerAbsAdapter<BaseLiveDetailHolder, NewsData>
        implements StickyRecyclerHeadersAdapter<BaseLiveDetailHolder>
{
    /**
     * View type codes returned by parseNewsType and switched on by createView and createHolder;
     * TXT and SINGLE_IMAGES share one layout but get different holders.
     */
    public static final int TXT = 0;
    public static final int SINGLE_IMAGES = 1;
    public static final int MULTI_IMAGES = 2;
    public static final int VIDEO = 3;
    private LayoutInflater inflater;
    /**
     * Image URLs of all non-video entries in list order, rebuilt by setDatas and emptied by
     * clearDatas; this one instance is handed to every holder on bind.
     */
    private ArrayList<String> imgUrlList = new ArrayList<>();
    private Context context;
    private Activity mActivity;
    private OnItemInternalClickListener itemInternalClickListener;
    private OnHolderDetachedListener holderDetailListener;

    public LiveDetailAdapter(Context context, List<NewsData> datas)
    {
        super(context, datas);
        this.context = context;
    }

    public void setActivity(Activity act)
    {
        mActivity = act;
    }

    @Override
    public void onBindViewHolders(BaseLiveDetailHolder holder, int position)
    {
        // A null entry at this position leaves the holder unbound.
        if (datas != null && datas.get(position) != null)
        {
            NewsData data = datas.get(position);
            // The holder gets its own position and the last index, which is 4 for five entries.
            holder.setData(data, position,datas.size()-1);
            holder.setImageUrls(imgUrlList);
        }
    }

    @Override
    public BaseLiveDetailHolder onCreateViewHolders(ViewGroup parent, int viewType)
    {
        View view = createView(viewType, parent);
        return createHolder(viewType, view);
    }

    @Override
    public void setDatas(List<NewsData> datas)
    {
        // Emptied first so repeated calls do not pile up URLs from earlier data.
        imgUrlList.clear();
        // The caller's list is kept by reference, so clearDatas later empties that same list.
        this.datas = datas;
        if (datas != null)
        {
            for (int i = 0; i < datas.size(); i++)
            {
                // Only entries with images and no file URL contribute, which are exactly the
                // entries parseNewsType does not mark as VIDEO.
                if (datas.get(i).getNewsImage() != null && !TextUtils.isEmpty(datas.get(i).getNewsImage())
                        && TextUtils.isEmpty(datas.get(i).getFileurl()))
                {
                    // Each ';'-separated part becomes one URL; split drops trailing empty parts,
                    // so "a.jpg;b.jpg;" adds two URLs.
                    String[] images = datas.get(i).getNewsImage().split(";");

                    for (String imageUrl : images)
                    {
                        imgUrlList.add(imageUrl);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public NewsData getItem(int pos)
    {
        return datas.get(pos);
    }

    @Override
    public void clearDatas() {
        if (datas != null){
            datas.clear();
        }
        if (imgUrlList != null){
            imgUrlList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i)
    {
        // Ids are plain positions, so an item's id changes when rows shift.
        return i;
    }

    @Override
    public void onViewRecycled(BaseLiveDetailHolder holder)
    {
        super.onViewRecycled(holder);


        JLog.e("live recycled " + holder.getAdapterPosition());
    }

    @Override
    public void onViewDetachedFromWindow(BaseLiveDetailHolder holder)
    {
        super.onViewDetachedFromWindow(holder);


        JLog.e("live  detai " + holder.getAdapterPosition());
        if (holderDetailListener != null)
        {

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) here if the row's data was
            // already removed.
            holderDetailListener.onHolderDetachec(holder.getAdapterPosition());
        }
    }

    protected View createView(int type, ViewGroup parent)
    {
        View view;
        // Unknown types fall back to the topline news layout.
        switch (type)
        {
        case TXT:
            view = LayoutInflater.from(context).inflate(R.layout.layout_detail_list, null, false);

            break;
        case SINGLE_IMAGES:
            view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_detail_list, null, false);
            break;
        case MULTI_IMAGES:

            view = LayoutInflater.from(context).inflate(R.layout.layout_detail_list_multi_pic,
                    null, false );
            break;
        case VIDEO:
            view = LayoutInflater.from(context).inflate(R.layout.layout_detail_list_video,
                    null, false);
            break;
        default:
            view = LayoutInflater.from(context).inflate(R.layout.item_main_news_topline,
                    null, false);
            break;
        }
        return view;
    }

    protected BaseLiveDetailHolder createHolder(int type, View v)
    {
        BaseLiveDetailHolder holder;
        switch (type)
        {
        case TXT:
            holder = new BaseLiveDetailHolder(v, context);

            break;
        case SINGLE_IMAGES:

            holder = new LiveDetailSingleImageHolder(v, context);
            break;

        case MULTI_IMAGES:
            holder = new LiveDetailMultiImageHolder(v, context);
            break;
        case VIDEO:
            // Video holders get the Activity from setActivity instead of the Context; it is null
            // until that setter runs.
            holder = new LiveDetailVideoHolder(v, mActivity);
            break;

        default:
            holder = new BaseLiveDetailHolder(v, context);
            break;
        }
        // The listener is handed to each holder at creation, so setting it later does not reach
        // holders already built.
        holder.setItemInternalClickListener(itemInternalClickListener);
        return holder;
    }

    @Override
    public int getItemViewType(int position)
    {
        return parseNewsType(datas.get(position));
    }

    private int parseNewsType(NewsData newsData)
    {
        int i;
        String videoUrl = newsData.getFileurl();

        // A non-empty file URL wins over any images, so an entry with both is a VIDEO row.
        if (!TextUtils.isEmpty(videoUrl))
        {
            i = VIDEO;
        }
        else
        {

            String imageUrl = newsData.getNewsImage();

            if (TextUtils.isEmpty(imageUrl))
            {
                i = TXT;
            }
            else
            {
                // Example: "a.jpg;b.jpg" splits into 2 parts and gives MULTI_IMAGES, while "a.jpg"
                // or "a.jpg;" gives 1 part and SINGLE_IMAGES.
                String[] imags = imageUrl.split(";");

                if (imags.length > 1)
                {
                    i = MULTI_IMAGES;
                }
                else
                {
                    i = SINGLE_IMAGES;
                }
            }
        }

        return i;
    }

    public void setItemInternalClickListener(OnItemInternalClickListener itemInternalClickListener)
    {
        this.itemInternalClickListener = itemInternalClickListener;
    }

    public void setHolderDetailListener(OnHolderDetachedListener holderDetailListener)
    {
        this.holderDetailListener = holderDetailListener;
    }

    @Override
    public long getHeaderId(int position)
    {
        // Every position shares header id 0, so all rows sit under one header; no header holder is
        // built and binding one does nothing.
        return 0;
    }

    @Override
    public BaseLiveDetailHolder onCreateHeaderViewHolder(ViewGroup parent)
    {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(BaseLiveDetailHolder holder, int position)
    {

    }

    class ViewHolder
    {
        @ViewInject(R.id.leftTopLine)
        View leftTopLine;
        @ViewInject(R.id.leftBottomLine)
        View leftBottomLine;
        @ViewInject(R.id.newsContent)
        CustomFontTextView newsContent;
        @ViewInject(R.id.newsImage)
        ImageView newsImage;

        @ViewInject(R.id.publishTime)
        CustomFontTextView publishTime;
    }

    /**
     * Told the adapter position of each row whose view leaves the window.
     */
    public interface OnHolderDetachedListener
    {
        void onHolderDetachec(int position);
    }
}
