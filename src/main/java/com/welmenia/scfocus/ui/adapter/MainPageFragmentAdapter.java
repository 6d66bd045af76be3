/*
 * Supplies the fragments for a ViewPager2 of main page tabs, one tab per PageConfigModel.
 * createFragment picks the fragment class from the page's node type. It passes that fragment a
 * Bundle with the page title, the optional station name and, for some types, an id. getItemId and
 * containsItem both go through itemKey, so after setData FragmentStateAdapter can tell which
 * existing fragments still match a page.
 */
package com.welmenia.scfocus.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.ui.fragment.CityStateFragment;
import com.welmenia.scfocus.ui.fragment.mainpage.CcFragment;
import com.welmenia.scfocus.ui.fragment.mainpage.CityDetailFragment;
import com.welmenia.scfocus.ui.fragment.mainpage.CustomFragment;
import com.welmenia.scfocus.ui.fragment.mainpage.H5Fragment;
import com.welmenia.scfocus.ui.fragment.mainpage.HighRiseFragment;
import com.welmenia.scfocus.ui.fragment.mainpage.HomeFragment;
import com.welmenia.scfocus.ui.fragment.mainpage.SpecialDetailFragment;
import com.welmenia.scfocus.ui.fragment.mainpage.SpecialFragment;
import com.welmenia.scfocus.ui.fragment.mainpage.VcFragment;
import com.welmenia.scfocus.ui.fragment.videocontainer.ShortPlayFragment;
import com.welmenia.scfocus.ui.fragment.videocontainer.VideoCustomFragment;

import java.util.List;
import java.util.Objects;

public class MainPageFragmentAdapter extends FragmentStateAdapter {


    /**
     * Values of getNodeType() that the switch in createFragment maps to fragment classes.
     */
    public static final int TYPE_SICHUAN_NEWS = 1;
    public static final int TYPE_HIGH_RISE = 2;
    public static final int TYPE_CUSTOM_COLUMN = 3;
    public static final int TYPE_SHIZHOU = 4;
    public static final int TYPE_VC = 5;
    public static final int TYPE_SPECIAL = 6;
    public static final int TYPE_SPECIAL_DETAIL = 9;

    public static final int TYPE_CITY = 8;
    public static final int TYPE_H5 = 10;

    public static final int TYPE_SELECTED = 0;
    public static final int TYPE_RECOMMEND = 30;
    public static final int TYPE_NEW_CUSTOM = 31;
    public static final int TYPE_AI_NEWS = 33;
    public static final int TYPE_DOCTOR = 111;
    public static final int TYPE_SHORT_PLAY = 300;

    /**
     * May be null. getItemCount and containsItem treat null as having no pages.
     */
    private List<PageConfigModel> mData;

    public MainPageFragmentAdapter(@NonNull Fragment fragment, List<PageConfigModel> data) {
        super(fragment);
        mData = data;
    }

    /**
     * Replaces the list and refreshes every page. FragmentStateAdapter keeps the fragments whose
     * key still appears in the new list.
     */
    public void setData(List<PageConfigModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Must agree with containsItem, so both use itemKey instead of the position.
        return itemKey(mData.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        if (mData == null) {
            return false;
        }
        // Linear scan, so the cost grows with the number of pages.
        for (PageConfigModel model : mData) {
            if (itemKey(model) == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Packs the node type into the upper 32 bits and a hash of id and specialId into the lower 32.
     * The mask stops sign extension. With node type 5 and hash -1, the result is
     * 0x00000005FFFFFFFF. Without the mask, -1 widened to long would set every upper bit and erase
     * the type. Two pages with the same type and an equal hash get the same key.
     */
    private static long itemKey(PageConfigModel model) {
        return ((long) model.getNodeType() << 32)
                | (Objects.hash(model.getId(), model.getSpecialId()) & 0xffffffffL);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        Bundle bundle = new Bundle();
        // Every branch except TYPE_SICHUAN_NEWS passes this bundle, so those fragments receive the
        // page title.
        bundle.putString(Tracking.ATTRIBUTE.PAGETITLE, mData.get(position).getNodeName());
        // The station name is added only if setmStationName was called before this fragment is
        // created.
        if (mStationName != null) {
            bundle.putString(Tracking.ATTRIBUTE.STATIONNAME, mStationName);
        }

        switch (mData.get(position).getNodeType()) {
            case TYPE_SELECTED:
                return HomeFragment.newInstance(HomeFragment.class, bundle);

            case TYPE_SICHUAN_NEWS:
                //四川新闻，入口为专题详情
                SpecialDetailFragment specialDetailFragment = new SpecialDetailFragment();

                // Uses a separate Bundle, so this page gets the special id and the isCCTV flag but
                // not the page title or station name.
                Bundle b = new Bundle();
                b.putString("id", mData.get(position).getSpecialId());
                b.putBoolean("isCCTV", true);
                specialDetailFragment.setArguments(b);

                return specialDetailFragment;

            case TYPE_HIGH_RISE:
                return HighRiseFragment.newInstance(HighRiseFragment.class, bundle);

            case TYPE_CUSTOM_COLUMN:
                // Custom columns are keyed by getId(). Special detail pages further down store
                // getSpecialId() under the same "id" key.
                bundle.putString("id", mData.get(position).getId());
                return CustomFragment.newInstance(CustomFragment.class, bundle);

            case TYPE_SHIZHOU:
                return CityStateFragment.newInstance(CityStateFragment.class, bundle);
            case TYPE_VC:
                return VcFragment.newInstance(VcFragment.class, bundle);
            case TYPE_SPECIAL:
                return SpecialFragment.newInstance(SpecialFragment.class, bundle);
            case TYPE_SPECIAL_DETAIL:
                bundle.putString("id", mData.get(position).getSpecialId());

                return SpecialDetailFragment.newInstance(SpecialDetailFragment.class, bundle);
            case TYPE_CITY:
                return CityDetailFragment.newInstance(CityDetailFragment.class, bundle);

            case TYPE_H5:
                bundle.putString("id", mData.get(position).getId());
                return H5Fragment.newInstance(H5Fragment.class, bundle);

            case TYPE_SHORT_PLAY:
                return ShortPlayFragment.newInstance(ShortPlayFragment.class, bundle);
            case TYPE_RECOMMEND:
            case TYPE_NEW_CUSTOM:
                // Recommend and new custom pages share this branch. The stored type lets the
                // fragment tell them apart, and holdPos is false for both.
                bundle.putInt("type", mData.get(position).getNodeType());
                bundle.putString("id", mData.get(position).getId());
                bundle.putBoolean("holdPos", false);
                // One exact id goes to CcFragment instead of VideoCustomFragment. TextUtils.equals
                // returns false for a null id, so such pages fall through to VideoCustomFragment.
                if (TextUtils.equals(mData.get(position).getId(),"2027567296997146626")){
                    return CcFragment.newInstance(CcFragment.class, bundle);
                }
                return VideoCustomFragment.newInstance(VideoCustomFragment.class, bundle);
            case TYPE_AI_NEWS:
                bundle.putString("id", mData.get(position).getId());
                return CustomFragment.newInstance(CustomFragment.class, bundle);
            default:
                // Unknown node types, TYPE_DOCTOR included, fall back to HighRiseFragment.
                return HighRiseFragment.newInstance(HighRiseFragment.class, bundle);
        }
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    /**
     * Read only in createFragment, so fragments that already exist keep the name they were created
     * with.
     */
    private String mStationName;

    public void setmStationName(String name) {
        mStationName = name;
    }


}
