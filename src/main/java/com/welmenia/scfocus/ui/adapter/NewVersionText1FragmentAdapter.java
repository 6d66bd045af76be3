/*
 * Builds one NewVersionText1Fragment per integer in the list and passes that integer in the
 * fragment's arguments under "newVersion1".
 */
package com.welmenia.scfocus.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welmenia.scfocus.ui.fragment.fragment.NewVersionText1Fragment;

import java.util.List;

public class NewVersionText1FragmentAdapter extends FragmentStatePagerAdapter {

    private List<Integer> mData;

    public NewVersionText1FragmentAdapter(@NonNull FragmentManager fm, List<Integer> list) {
        super(fm);
        this.mData = list;
    }

    @NonNull
    @Override
    public NewVersionText1Fragment getItem(int position) {
        NewVersionText1Fragment fragment = new NewVersionText1Fragment();

        Bundle bundle = new Bundle();
        bundle.putInt("newVersion1", mData.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mData == null ? 0 : mData.size();
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, so changes to the list show up in the pages.
        return POSITION_NONE;
    }
}
