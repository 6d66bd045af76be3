/*
 * Lists other apps as icon-and-name tiles. Tapping a tile logs a click, then hands the app's
 * scheme to the system as an ACTION_VIEW intent, and shows a not-installed toast when no activity
 * can take it. The list comes from the constructor and can be swapped with setData. Click and
 * exposure events share the same attributes, a fixed content-type label and a URL value built from
 * the name, a space and the scheme, so the two calls should be kept in step.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.ThirdApp;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.AppLogUtils;
import com.welmenia.scfocus.utils.ToastUtils;

import java.util.List;

public class HorizontalThirdAppAdapter extends RecyclerView.Adapter<HorizontalThirdAppAdapter.MyViewHolder> implements Penetrate {


    /**
     * May be null when the constructor or setData receives null, and getItemCount then reports 0.
     */
    private List<ThirdApp> mData;
    private Context mContext;
    public HorizontalThirdAppAdapter(Context context,List<ThirdApp> data){
        mContext = context;
        mData = data;
    }

    public void setData(List<ThirdApp> data){
        mData = data;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_third_app,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder, int position) {



        holder.tvTitle.setText(mData.get(position).getName());

        // getImg holds a number as text. It is parsed and passed to Glide as an Integer, which
        // Glide treats as an Android resource id. A null or non-numeric value throws
        // NumberFormatException out of bind.
        Glide.with(mContext)
                .load(Integer.valueOf(mData.get(position).getImg()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivNews);

        holder.itemView.setOnClickListener(view ->{
            // The position is read at click time, so the logged column and the launched scheme
            // belong to the tile shown now.
            int pos = holder.getLayoutPosition();
            AppLogUtils.builder().eventSlotClick(
                    Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                    Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                    Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                    Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, pos + 1,
                    Tracking.ATTRIBUTE.CONTENT_TYPE, "四川观察矩阵",
                    Tracking.ATTRIBUTE.URL, mData.get(pos).getName()+" "+mData.get(pos).getScheme());
            // Catching Exception covers ActivityNotFoundException when no installed app handles
            // the scheme. It also covers Uri.parse failing on a null scheme, and both cases end in
            // the same toast.
            try {
                String scheme = mData.get(pos).getScheme();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
                mContext.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showShort(mContext.getString(R.string.not_install));
            }
        });

        // Sent on every bind with the bind-time position, for example column 1 for the first tile.
        AppLogUtils.builder().sendExposureSimple(holder.itemView,
                Tracking.ATTRIBUTE.ITEM_NAME, getPenetrateKV(Tracking.PENETRATE.NAME),
                Tracking.ATTRIBUTE.ITEM_TYPE, getPenetrateKV(Tracking.PENETRATE.TYPE),
                Tracking.ATTRIBUTE.SLOT_ROW_POSITION, getPenetrateKV(Tracking.PENETRATE.ROW),
                Tracking.ATTRIBUTE.SLOT_COLUMN_POSITION, position + 1,
                Tracking.ATTRIBUTE.CONTENT_TYPE, "四川观察矩阵",
                Tracking.ATTRIBUTE.URL, mData.get(position).getName()+" "+mData.get(position).getScheme());
    }

    @Override
    public int getItemCount() {
        if(mData != null){
            return mData.size();
        }
        return 0;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. It only caches
     * the icon and name views.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView ivNews;
        TextView tvTitle;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivNews = (ImageView) itemView.findViewById(R.id.iv_third_app);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_name);

        }
    }
}
