/*
 * Builds one page fragment per PageConfigModel for a ViewPager2 of video tabs. createFragment
 * reads the model's node type and picks the fragment class. It fills a Bundle with the page title,
 * the optional station name and type-specific keys. Unknown node types fall back to a generic
 * custom fragment that receives the raw type and id. setData swaps the whole list and redraws
 * every page, and setmStationName only affects fragments created after it is called.
 */
package com.welmenia.scfocus.ui.adapter.listener;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welmenia.scfocus.application.Tracking;
import com.welmenia.scfocus.beans.model.PageConfigModel;
import com.welmenia.scfocus.ui.fragment.mainpage.H5Fragment;
import com.welmenia.scfocus.ui.fragment.videocontainer.DocumentaryFragment;
import com.welmenia.scfocus.ui.fragment.videocontainer.LivingFragment;
import com.welmenia.scfocus.ui.fragment.videocontainer.ShortPlayFragment;
import com.welmenia.scfocus.ui.fragment.videocontainer.ShortVideoFragment;
import com.welmenia.scfocus.ui.fragment.videocontainer.TvFragment;
import com.welmenia.scfocus.ui.fragment.videocontainer.VarietyFragment;
import com.welmenia.scfocus.ui.fragment.videocontainer.VideoCustomFragment;
import com.welmenia.scfocus.ui.fragment.videocontainer.VideoSelectedFragment;

import java.util.List;

/**
 * 视频tab viewpager配置
 */
public class VideoContainerFragmentAdapter extends FragmentStateAdapter {
    /**
     * These codes are compared with getNodeType() in createFragment. TYPE_NEW_CUSTOM and
     * TYPE_CLOUD_SHOW have no case of their own, so they reach the default branch.
     */
    public static final int TYPE_H5 = 10; // H5
    public static final int TYPE_NEW_CUSTOM = 31; // 新用户自定义标签
    public static final int TYPE_VIDEO_SELECTED = 200; // 精选
    public static final int TYPE_SHORT_PLAY = 300; // 短剧
    public static final int TYPE_VARIETY = 205; // 综艺
    public static final int TYPE_DOCUMENTARY = 206; // 纪录片
    public static final int TYPE_SHORT_VIDEO = 106; // 短视频
    public static final int TYPE_LIVE = 107; // 直播
    public static final int TYPE_TV = 108; // 台网
    public static final int TYPE_CLOUD_SHOW = 110; // 云逛展
    private List<PageConfigModel> mData;
    /**
     * Read only inside createFragment. It stays null until setmStationName is called, in which
     * case no station key is put in the bundle.
     */
    private String mStationName;

    public VideoContainerFragmentAdapter(@NonNull Fragment fragment, List<PageConfigModel> data) {
        super(fragment);
        this.mData = data;
    }

    /**
     * Replaces the list reference rather than copying it, then asks ViewPager2 to rebuild all
     * pages.
     */
    public void setData(List<PageConfigModel> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        Bundle b = new Bundle();

        // The model must exist at this position. A null mData gives getItemCount 0, so this is not
        // reached then.
        PageConfigModel itemModel = mData.get(position);

        // Every page gets the node name as its tracking title, whatever its type.
        b.putString(Tracking.ATTRIBUTE.PAGETITLE, itemModel.getNodeName());
        if (mStationName != null) {
            b.putString(Tracking.ATTRIBUTE.STATIONNAME, mStationName);
        }

        switch (mData.get(position).getNodeType()) {
            case TYPE_LIVE: // 直播
                // Only the live page receives the node id, under the key nodeId.
                b.putString("nodeId", mData.get(position).getId());
                fragment = LivingFragment.newInstance(LivingFragment.class, b);
                break;
            case TYPE_SHORT_VIDEO: // 短视频
                fragment = ShortVideoFragment.newInstance(ShortVideoFragment.class, b);
                break;
            case TYPE_DOCUMENTARY: // 纪录片
                fragment = DocumentaryFragment.newInstance(DocumentaryFragment.class, b);
                break;
            case TYPE_TV: // 台网
                fragment = TvFragment.newInstance(TvFragment.class, b);
                break;
            case TYPE_VIDEO_SELECTED: // 精选
                fragment = VideoSelectedFragment.newInstance(VideoSelectedFragment.class, b);
                break;
            case TYPE_VARIETY: // 综艺
                fragment = VarietyFragment.newInstance(VarietyFragment.class, b);
                break;
            case TYPE_SHORT_PLAY: // 短剧
                // Tells the short-play fragment it sits in the video container.
                b.putString("container", "video");
                fragment = ShortPlayFragment.newInstance(ShortPlayFragment.class, b);
                break;
            case TYPE_H5:
                // The H5 page gets the node id under the key id.
                b.putString("id", mData.get(position).getId());
                fragment = H5Fragment.newInstance(H5Fragment.class, b);
                break;
            default:
                // Any unmatched code goes to the generic fragment with both type and id. For
                // example, a node of type 31 is built as VideoCustomFragment with type=31.
                b.putInt("type", mData.get(position).getNodeType());
                b.putString("id", mData.get(position).getId());
                fragment = VideoCustomFragment.newInstance(VideoCustomFragment.class, b);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // A null list gives no pages.
        return mData == null ? 0 : mData.size();
    }

    public void setmStationName(String mStationName) {
        this.mStationName = mStationName;
    }

}
