package com.welmenia.scfocus.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;

/**
 * A cover image with a title, and the spacer whose width the banner adapters set as the margin.
 */
public class ImgTextHolder extends RecyclerView.ViewHolder {
    public ImageView ivCover;
    public TextView tvTitle;
    public View margin;

    public ImgTextHolder(@NonNull View itemView) {
        super(itemView);
        ivCover = itemView.findViewById(R.id.iv_cover);
        tvTitle = itemView.findViewById(R.id.tv_title);
        margin = itemView.findViewById(R.id.view_margin);
    }
}
