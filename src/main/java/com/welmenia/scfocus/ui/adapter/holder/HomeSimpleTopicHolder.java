/*
 * Shows a topic's cover image and, when one is present, its name. Unlike the picture topic holder,
 * it sends no analytics events.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.utils.ImageUtil;

public class HomeSimpleTopicHolder extends RecyclerView.ViewHolder {
    public ImageView ivCover;

    public TextView tvTitle;

    public HomeSimpleTopicHolder(@NonNull View itemView) {
        super(itemView);
        TrackInstrument.trackViewOnClick(this.getClass(), itemView);
        ivCover = itemView.findViewById(R.id.iv_cover);
        tvTitle = itemView.findViewById(R.id.tv_news_title);
    }

    public void setSpecialModel(Context context, SpecialModel specialModel) {
        // An empty or null name hides the title with GONE so the row collapses. Otherwise the
        // title is shown again, which matters when a recycled row had it hidden.
        if (TextUtils.isEmpty(specialModel.getName())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(specialModel.getName());
        }
        // The trailing 2 is passed straight to ImageUtil.setNewsImage.
        ImageUtil.setNewsImage(context, specialModel.getCover(), ivCover, 2);
    }
}
