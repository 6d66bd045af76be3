/*
 * Supplies a pager with one splash image fragment per ad model, passing each model and the
 * first-start flag to its fragment as arguments.
 */
package com.welmenia.scfocus.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welmenia.scfocus.beans.model.AdModel;
import com.welmenia.scfocus.ui.fragment.fragment.SplashImgFragment;

import java.util.List;

public class SplashFragmentAdapter extends FragmentStatePagerAdapter {

    private List<AdModel> mData;
    private boolean isFirstStart;

    public SplashFragmentAdapter(FragmentManager fm, List<AdModel> data, boolean isFirstStart) {
        super(fm);
        this.isFirstStart = isFirstStart;
        this.mData = data;
    }


    @Override
    public SplashImgFragment getItem(int position) {
        SplashImgFragment fragment = new SplashImgFragment();
        Bundle bundle = new Bundle();
        // The whole model is passed as a serializable argument under the key "path".
        bundle.putSerializable("path", mData.get(position));
        bundle.putBoolean("isFirstStart", isFirstStart);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing fragment as stale whenever
        // notifyDataSetChanged is called, so all pages are rebuilt from the current list.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return mData == null ? 0 : mData.size();
    }
}
