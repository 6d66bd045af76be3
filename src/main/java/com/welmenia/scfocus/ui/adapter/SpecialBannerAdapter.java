/*
 * Feeds special-topic models to a banner: each page is inflated from item_banner_special into an
 * ImgTextHolder and shows the cover, resolved by StringUtils.getNormalImgPath, with the topic
 * name. Binding is skipped when the activity is null, finishing or destroyed, and any exception is
 * printed rather than thrown.
 */
package com.welmenia.scfocus.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.beans.model.SpecialModel;
import com.welmenia.scfocus.ui.adapter.holder.ImgTextHolder;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.StringUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * describe : 专题banner adapter
 */
public class SpecialBannerAdapter extends BannerAdapter<SpecialModel, ImgTextHolder> {
    private final Activity mContext;

    public SpecialBannerAdapter(Activity context, List<SpecialModel> list) {
        super(list);
        mContext = context;
    }

    @Override
    public ImgTextHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImgTextHolder(BannerUtils.getView(parent, R.layout.item_banner_special));
    }

    @Override
    public void onBindView(ImgTextHolder holder, SpecialModel data, int position, int size) {
            try {
                // Skips the image load and the text updates when the activity is no longer usable.
                if (!isDestroy(mContext)) {
                    ImageUtil.setNewsImage(mContext, StringUtils.getNormalImgPath(data.getCover()), holder.ivCover);
                    holder.tvTitle.setText(data.getName());
                    holder.tvTitle.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }



    /**
     * Returns true for a null activity as well as for one that is finishing or already destroyed.
     */
    private boolean isDestroy(Activity mActivity) {
        if (mActivity == null) {
            return true;
        } else if (mActivity.isFinishing()) {
            return true;
        }
        return mActivity.isDestroyed();

    }
}
