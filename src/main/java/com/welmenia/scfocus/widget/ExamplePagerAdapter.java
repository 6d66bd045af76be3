/*
 * ViewPager adapter with one page per TvDetailModel, each page titled with its channel name. Each
 * page is a bare TextView, added to the container on instantiate and removed on destroy. The page
 * object is the view itself, which isViewFromObject checks by identity.
 */
package com.welmenia.scfocus.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.welmenia.scfocus.beans.model.TvDetailModel;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {
    private List<TvDetailModel> mDataList;

    public ExamplePagerAdapter(List<TvDetailModel> list) {
        mDataList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages. The other methods read mDataList without this check,
        // so they assume a non-null list.
        return (mDataList == null) ? 0 : mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is a new TextView with no text set here; it is added to the container and
        // returned as the page key.
        TextView textView = new TextView(container.getContext());
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // refresh adapter need
        String indexValue = ((TextView) object).getText().toString();
        // Looks up the page's current text in the list. A match keeps the page at that index; no
        // match returns POSITION_NONE, which makes ViewPager remove the page on
        // notifyDataSetChanged and instantiate it again.
        int index = mDataList.indexOf(indexValue);
        if(index >= 0) {
            return index;
        } else {
            return POSITION_NONE;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position).getChannelName();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
