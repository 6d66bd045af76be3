/*
 * Hosts a vertically scrolling, auto-looping headline banner inside a list row. The constructor
 * sizes the content area to the current font-size setting and finds the banner. initAdapter then
 * sets the timing, attaches a VerticalTopBannerAdapter carrying this holder's Penetrate values,
 * and starts the loop. Click reports go through that adapter, so initAdapter must run before
 * onClickEvent.
 */
package com.welmenia.scfocus.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.application.Constants;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.ui.adapter.VerticalTopBannerAdapter;
import com.welmenia.scfocus.ui.base.Penetrate;
import com.welmenia.scfocus.utils.ScreenUtils;
import com.youth.banner.Banner;

import java.util.HashMap;

public class TopBannerHolder extends RecyclerView.ViewHolder implements Penetrate {
    RelativeLayout mRlContent;
    public Banner<NewsItemModel, VerticalTopBannerAdapter> mVerticalBanner;
    VerticalTopBannerAdapter adapter;

    private Context context;

    public TopBannerHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        mRlContent = itemView.findViewById(R.id.rl_content);
        ViewGroup.LayoutParams layoutParams = mRlContent.getLayoutParams();

        // The content area is 34, 40 or 46 dp tall for the small, mid and big font settings. Any
        // other value leaves the height as inflated.
        int currentSize = ConstantHolder.getInstance().getFontSize();
        switch (currentSize) {
            case Constants.SMALL_FONT:
                layoutParams.height = ScreenUtils.getTrueDp(context, 34);
                break;
            case Constants.MID_FONT:
                layoutParams.height = ScreenUtils.getTrueDp(context, 40);
                break;
            case Constants.BIG_FONT:
                layoutParams.height = ScreenUtils.getTrueDp(context, 46);
                break;
        }

        mVerticalBanner = itemView.findViewById(R.id.vertical_banner);
    }


    public void initAdapter() {
        // Each page turn animates for 500 ms, and a new page comes every 3300 ms. User swipes are
        // disabled, so only the timer moves the pages.
        mVerticalBanner.setScrollTime(500);
        mVerticalBanner.setLoopTime(3300);
        mVerticalBanner.setUserInputEnabled(false);

        // The adapter is created with no data list. The Penetrate values are added before
        // setAdapter, so they are in place when items bind.
        adapter = new VerticalTopBannerAdapter(context, null);
        HashMap<String, String> penetrates = getPenetrates();
        adapter.addPenetrates(penetrates);
        mVerticalBanner.setAdapter(adapter);
        // vertical scrolling
        mVerticalBanner.setOrientation(Banner.VERTICAL);
        mVerticalBanner.start();
    }

    /**
     * Forwards the clicked item index to the adapter. adapter is null until initAdapter has run.
     */
    public void onClickEvent(int num){
        adapter.onClickEvent(num);
    }
}
