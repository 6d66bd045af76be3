/*
 * Supplies ViewPager2 pages from a list of PageConfigModel entries. It picks a fragment class by
 * each entry's node type and passes the page title and optional station name as arguments. Item
 * ids join a generation counter with the position. Replacing the list through setData therefore
 * makes every old id unknown to containsItem, and the pager recreates the fragments instead of
 * reusing ones built for the old list.
 */
package com.welmenia.scfocus.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.ui.fragment.audiocontainer.PandaPodFragment;
import com.welmenia.scfocus.ui.fragment.audiocontainer.PodShowFragment;
import com.welmenia.scfocus.ui.fragment.audiocontainer.RadioFragment;
import com.welmenia.scfocus.ui.fragment.mainpage.H5Fragment;
import com.welmenia.scfocus.ui.fragment.mainpage.HighRiseFragment;

import java.util.List;

public class AudioContainerFragmentAdapter extends FragmentStateAdapter {
    private List<PageConfigModel> mData;
    public static final int TYPE_H5 = 10;
    public static final int TYPE_POD = 112;
    public static final int TYPE_RADIO = 109;
    public static final int TYPE_PANDA_POD = 113;
    private String mStationName;
    private long mGeneration;

    public AudioContainerFragmentAdapter(Fragment fragment, List<PageConfigModel> data) {
        super(fragment);
        mData = data;

    }

    public void setData(List<PageConfigModel> data) {
        mData = data;
        mGeneration++;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // High 32 bits hold the generation and low 32 bits the position; for example, generation 2
        // and position 5 give (2 << 32) | 5 = 8589934597.
        return (mGeneration << 32) | position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // The cast keeps only the low 32 bits, which recovers the position. An id from an earlier
        // generation fails the shifted comparison even when its position is still in range.
        int position = (int) itemId;
        return (itemId >>> 32) == mGeneration && position >= 0 && position < getItemCount();
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putString(Tracking.ATTRIBUTE.PAGETITLE, mData.get(position).getNodeName());
        if (mStationName != null) {
            bundle.putString(Tracking.ATTRIBUTE.STATIONNAME, mStationName);
        }
        // Any node type other than the four constants falls back to HighRiseFragment; only H5
        // pages also get the entry's id.
        switch (mData.get(position).getNodeType()) {
            case TYPE_H5:
                bundle.putString("id", mData.get(position).getId());
                return H5Fragment.newInstance(H5Fragment.class, bundle);
            case TYPE_PANDA_POD:
                return PandaPodFragment.newInstance(PandaPodFragment.class, bundle);
            case TYPE_RADIO:
                return RadioFragment.newInstance(RadioFragment.class, bundle);
            case TYPE_POD:
                return PodShowFragment.newInstance(PodShowFragment.class, bundle);
            default:
                return HighRiseFragment.newInstance(HighRiseFragment.class, bundle);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Affects only fragments created after this call, because the name is read inside
     * createFragment.
     */
    public void setmStationName(String mStationName) {
        this.mStationName = mStationName;
    }
}
