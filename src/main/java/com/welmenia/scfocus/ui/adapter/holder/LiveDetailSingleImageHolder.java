/*
 * Binds a live detail entry with one picture below the base time and text. Tapping the picture
 * opens ShowPicActivity with the picture's URL and the list stored by setImageUrls.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.NewsData;
import com.welmenia.scfocus.ui.activity.ShowPicActivity;

import java.util.ArrayList;

public class LiveDetailSingleImageHolder extends BaseLiveDetailHolder {
    ImageView newsImage;
    ArrayList<String> imgUrlList;
    public LiveDetailSingleImageHolder(View itemView, Context context) {
        super(itemView, context);
        newsImage = (ImageView) itemView.findViewById(R.id.newsImage);

    }

    @Override
    public void setData(final NewsData data, int position, int count) {
        super.setData(data, position, count);
        newsImage.setVisibility(View.VISIBLE);
        // The whole image string is passed as a single URL, without the semicolon split the other
        // live holders use. banner_default shows during loading and on failure, and fitCenter
        // scales the bitmap to fit the view.
        Glide.with(mContext).asBitmap().load(data.getNewsImage()).placeholder(R.drawable.banner_default).fitCenter().error(R.drawable.banner_default).into(newsImage);
        // A new listener captures this bind's data, so a recycled row opens the picture it
        // currently shows.
        newsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowPicActivity.class);
                intent.putExtra("currentImg", data.getNewsImage());
                intent.putStringArrayListExtra("imgUrlList", imgUrlList);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void setImageUrls(ArrayList<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }
}
