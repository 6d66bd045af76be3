/*
 * Binds PlayBackModel items into a banner carousel, where each page is a single image view loaded
 * from the model's column cover path. Binding stops once the activity is gone, so no image load
 * starts against a finishing or destroyed activity.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.data.Model.PlayBackModel;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.StringUtils;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

public class BannerPlayBackAdapter extends BannerAdapter<PlayBackModel, BannerPlayBackAdapter.MyViewHolder> {
    private Activity mContext;

    public BannerPlayBackAdapter(Activity context) {

        super(null);
        this.mContext = context;

    }

    @Override
    public MyViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(BannerUtils.getView(parent, R.layout.item_banner_playback));
    }


    @Override
    public void onBindView(MyViewHolder holder, PlayBackModel data, int position, int size) {
        if (isDestroy(mContext)) {
            return;
        } else {
            ImageUtil.setNewsImage(mContext, StringUtils.getNormalImgPath(data.getColumnCover()), holder.ivAvatar);


        }
    }

    private boolean isDestroy(Activity mActivity) {
        // A null activity also counts as destroyed, so pages bound without an activity stay blank.
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        private CustomEXImageView ivAvatar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(getClass(), itemView);
            // itemView is cast directly, so the root of the banner layout has to be a
            // CustomEXImageView or this throws ClassCastException.
            ivAvatar = (CustomEXImageView) itemView;
        }
    }

}
