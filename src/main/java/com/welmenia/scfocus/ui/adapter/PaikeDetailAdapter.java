/*
 * Supplies the pages of an image banner for one DynamicModel; each page is a CustomEXImageView
 * whose size follows a ratio taken from that model. Tapping a page builds the full list of the
 * model's image URLs and opens a preview that starts at the tapped page. setContext and
 * setmPaikeModel must both be called before pages bind, because onBindView uses both without
 * checks.
 */
package com.welmenia.scfocus.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.application.ConstantHolder;
import com.welmenia.scfocus.beans.model.DynamicModel;
import com.welmenia.scfocus.beans.model.MediaModel;
import com.welmenia.scfocus.utils.ImageUtil;
import com.welmenia.scfocus.utils.ListUtils;
import com.welmenia.scfocus.utils.ResourcesUtils;
import com.welmenia.scfocus.utils.UrlUtils;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaikeDetailAdapter extends BannerAdapter<MediaModel, PaikeDetailAdapter.TopLineHolder> {
    private static final Logger log = LoggerFactory.getLogger(PaikeDetailAdapter.class);
    private Context mContext;

    private DynamicModel mPaikeModel;

    public PaikeDetailAdapter(List<MediaModel> paikeImgs) {
        super(paikeImgs);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setmPaikeModel(DynamicModel mPaikeModel) {
        this.mPaikeModel = mPaikeModel;
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.item_paikedetail_banner));
    }

    static class TopLineHolder extends RecyclerView.ViewHolder {
        public CustomEXImageView cover;

        public TopLineHolder(@NonNull View view) {
            super(view);
            TrackInstrument.trackViewOnClick(getClass(), view);
            cover = view.findViewById(R.id.iv_cover);
        }
    }

    @Override
    public void onBindView(TopLineHolder topLineHolder, MediaModel media, int position, int size) {
        // Media URLs are joined onto ConstantHolder.ST_BASE_URL. The last argument of
        // setPaikeImage is a mipmap resource id found from the model's cover id.
        String url = UrlUtils.linkUrls(ConstantHolder.ST_BASE_URL, media.getMediaUrl());
        ImageUtil.setPaikeImage(mContext, url, topLineHolder.cover, ResourcesUtils.getResId(mContext, mPaikeModel.getPaikeCoverId(), "mipmap"));
        ViewGroup.LayoutParams lp = topLineHolder.cover.getLayoutParams();
        // Every page uses the ratio of the first image: with a layout width of 1080 and a ratio of
        // 0.75, the ratio size becomes 1080 by 810.
        final float ratio = mPaikeModel.getViewRatioForFirst();
        topLineHolder.cover.setOuterRatioType(-1, new CustomEXImageView.InternalRatio(lp.width, lp.width * ratio));
        topLineHolder.cover.setOnClickListener(v -> {
            ArrayList<String> paths = new ArrayList<>();

            // The preview list comes from the model's own images rather than the banner's data,
            // and the tapped page's position is the start index.
            List<MediaModel> models = mPaikeModel.getImages();
            String path;
            for (int i = 0; i < models.size(); i++) {
                path = UrlUtils.linkUrls(ConstantHolder.ST_BASE_URL, models.get(i).getMediaUrl());
                paths.add(path);
            }
            if (ListUtils.isListValued(paths)) {
                ImageUtil.setImageListPreview(mContext, paths, position);
            }
        });
    }
}
