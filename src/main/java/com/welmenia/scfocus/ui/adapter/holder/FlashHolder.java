/*
 * Runs an auto-scrolling vertical Banner of NewsItemModel items inside one list row. The
 * constructor sets the timing, turns off swiping, attaches a VerticalBannerAdapter and starts the
 * loop at once. initPenetrates and onClickEvent pass this holder's Penetrate values and a clicked
 * position on to that adapter.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.adapter.VerticalBannerAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.youth.banner.Banner;

public class FlashHolder extends RecyclerView.ViewHolder implements Penetrate {
    VerticalBannerAdapter adapter;
    public Banner<NewsItemModel, VerticalBannerAdapter> mVerticalBanner;

    public FlashHolder(Context context, @NonNull View itemView) {
        super(itemView);
        mVerticalBanner = itemView.findViewById(R.id.vertical_banner);
        // Times are in milliseconds: each page slides in over 600 ms and the banner advances every
        // 3000 ms.
        mVerticalBanner.setScrollTime(600);
        mVerticalBanner.setLoopTime(3000);
        // With swiping off, pages change only through the loop timer.
        mVerticalBanner.setUserInputEnabled(false);
        adapter = new VerticalBannerAdapter(context);
        mVerticalBanner.setAdapter(adapter);
        mVerticalBanner.setOrientation(Banner.VERTICAL);
        mVerticalBanner.start();
    }

    public void initPenetrates() {
        adapter.addPenetrates(getPenetrates());
    }

    public void onClickEvent(int currentPosition) {
        adapter.onClickEvent(currentPosition);
    }

}
