/*
 * Supplies one news-list fragment per ViewPager2 page and takes the page count from the given
 * list. Each fragment receives its list type and the id of the matching entry as arguments.
 */
package com.welmenia.scfocus.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welmenia.scfocus.beans.VcType;
import com.welmenia.scfocus.ui.fragment.mainpage.VcNewsFragment;

import java.util.List;

public class VcFragmentAdapter extends FragmentStateAdapter {
    /**
     * Held by reference. Every position below its size needs an entry, because createFragment
     * reads that entry's id.
     */
    private final List<VcType> mVcTypes;

    public VcFragmentAdapter(@NonNull Fragment fragment, List<VcType> vclist) {
        super(fragment);
        this.mVcTypes = vclist;
    }

    /*
    type 文章列表类型  0: 新闻列表页;1: 栏目文章列表页（城市, 栏目）; 3: 我订阅的栏目列表页

     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        VcNewsFragment vcNewsFragment = new VcNewsFragment();
        Bundle bundle = new Bundle();

        // Position 0 maps to TYPE_SQUARE, position 1 to TYPE_SUB_VC, and every later position to
        // TYPE_VC. TYPE_SUB_CITY is never produced here.
        int type = VcNewsFragment.TYPE_SQUARE;
        if (position == 0) {
            type = VcNewsFragment.TYPE_SQUARE;
        } else if (position == 1) {
            type = VcNewsFragment.TYPE_SUB_VC;
        } else {
            type = VcNewsFragment.TYPE_VC;
        }
        bundle.putInt("type", type);
        // The id always comes from the entry at the same position, whatever type was chosen.
        bundle.putString("id", mVcTypes.get(position).getId());

        vcNewsFragment.setArguments(bundle);
        return vcNewsFragment;
    }

    @Override
    public int getItemCount() {
        return mVcTypes.size();
    }
}
