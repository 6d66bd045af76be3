/*
 * Supplies screen-saver banner slides. Each slide is one image loaded from the item's url after
 * StringUtils.getNormalImgPath converts it. It starts with no list; data reaches it later through
 * the banner base. Image loading is skipped once the host Activity is gone.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.NewsItemModel;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.StringUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

public class ScreenSaverBannerAdapter extends BannerAdapter<NewsItemModel, ScreenSaverBannerAdapter.MyViewHolder> {


    private Activity mContext;

    public ScreenSaverBannerAdapter(Activity context) {
        super(null);
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(BannerUtils.getView(parent, R.layout.item_banner_screen_saver));
    }

    @Override
    public void onBindView(MyViewHolder holder, NewsItemModel data, int position, int size) {
        // When the Activity is finishing or destroyed, no load starts, and the slide keeps
        // whatever image its recycled view already showed.
        if (!isDestroy(mContext)){
            ImageUtil.loadImg(mContext, StringUtils.getNormalImgPath(data.getUrl()), holder.ivAvatar);
        }
    }

    /**
     * Returns true for a null Activity, and also for one that is finishing or already destroyed.
     */
    private boolean isDestroy(Activity act) {
        if(act == null || act.isFinishing() || act.isDestroyed()){
            return true;
        }
        return false;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAvatar;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_img);
        }
    }
}
