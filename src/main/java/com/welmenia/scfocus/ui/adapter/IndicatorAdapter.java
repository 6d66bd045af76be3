/*
 * Draws a row of count progress bars, each one an equal share of the screen width, with only the
 * bar at the position given to setProgress shown full. setProgress stores the position and rebinds
 * every bar. The rebind fills that bar to 100 and sets all the others to 0.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.utils.ScreenUtils;

/**
 * 指示器进度条
 */
public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.MyViewHolder> {
    private final Context mContext;
    private final int count;
    private int barW;
    /**
     * Defaults to 0, so the first bar is full until setProgress is called. A value outside 0 to
     * count-1 leaves every bar empty.
     */
    private int realPos;


    public IndicatorAdapter(Context mContext, int count) {
        this.mContext = mContext;
        this.count = count;
        int screenW = ScreenUtils.getScreenWidth(mContext);
        // Each bar's width is the screen width minus the value getTrueDp returns for 56, divided
        // by count. For example, a width of 1080 with 168 subtracted, shared by 4 bars, gives
        // (1080 - 168) / 4 = 228. count must not be zero.
        this.barW = (screenW - ScreenUtils.getTrueDp(mContext,56)) / count;

    }

    public void setProgress(int pos) {
        this.realPos = pos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_indicator, parent, false);
        // Adds horizontal padding of the value getTrueDp returns for 2 on each side inside the
        // bar's width, which separates neighbouring bars.
        view.setPadding(ScreenUtils.getTrueDp(mContext,2),0,ScreenUtils.getTrueDp(mContext,2),0);
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(barW, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Every bar is given a value on each bind, so a recycled holder never keeps an earlier
        // fill level.
        if (position == realPos) {
            holder.progressBar.setProgress(100);
        } else {
            holder.progressBar.setProgress(0);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);
            progressBar = itemView.findViewById(R.id.progress);
        }
    }
}
