/*
 * Binds the item_home_news_p layout to typed fields. inflate builds the view tree, and bind pulls
 * out the required children by ID before calling the private constructor. One field, rl, is not a
 * child lookup but the root itself, so rl and getRoot return the same object. Ten views are found
 * by ID in a fixed order. The first one that is absent makes bind throw a NullPointerException
 * naming it, and nothing is kept from the lookups already done.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemHomeNewsPBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout cvImg;

    @NonNull
    public final ImageView ivCusTag;

    @NonNull
    public final ImageView ivDeleteRecommend;

    @NonNull
    public final CustomEXImageView ivNews;

    @NonNull
    public final ImageView ivVideo;

    /**
     * Same object as rootView, but public, whereas rootView is reachable only through getRoot.
     */
    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final RelativeLayout rlVideoMsg;

    @NonNull
    public final TextView tvNewsSubtitle;

    @NonNull
    public final TextView tvNewsTime;

    @NonNull
    public final CustomTextView tvNewsTitle;

    @NonNull
    public final TextView tvVideo;

    /**
     * Takes the root twice, once as rootView and once as rl; bind passes the same view for both.
     */
    private ItemHomeNewsPBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvImg,
            @NonNull ImageView ivCusTag, @NonNull ImageView ivDeleteRecommend, @NonNull CustomEXImageView ivNews,
            @NonNull ImageView ivVideo, @NonNull RelativeLayout rl, @NonNull RelativeLayout rlVideoMsg,
            @NonNull TextView tvNewsSubtitle, @NonNull TextView tvNewsTime, @NonNull CustomTextView tvNewsTitle,
            @NonNull TextView tvVideo) {
        this.rootView = rootView;
        this.cvImg = cvImg;
        this.ivCusTag = ivCusTag;
        this.ivDeleteRecommend = ivDeleteRecommend;
        this.ivNews = ivNews;
        this.ivVideo = ivVideo;
        this.rl = rl;
        this.rlVideoMsg = rlVideoMsg;
        this.tvNewsSubtitle = tvNewsSubtitle;
        this.tvNewsTime = tvNewsTime;
        this.tvNewsTitle = tvNewsTitle;
        this.tvVideo = tvVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeNewsPBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new view detached, and its root layout parameters are not resolved against
        // any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeNewsPBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done separately below so that the binding's root is the inflated item and
        // never the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.item_home_news_p, parent, false);
        // Passing true with a null parent fails with NullPointerException, so attaching needs a
        // real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeNewsPBinding bind(@NonNull View rootView) {
        // Holds the most recent ID tried, so after a break it identifies the first missing view.
        int id;
        missingId: {
            id = R.id.cv_img;
            RelativeLayout cvImg = ViewBindings.findChildViewById(rootView, id);
            if (cvImg == null) {
                break missingId;
            }

            id = R.id.iv_cus_tag;
            ImageView ivCusTag = ViewBindings.findChildViewById(rootView, id);
            if (ivCusTag == null) {
                break missingId;
            }

            id = R.id.iv_delete_recommend;
            ImageView ivDeleteRecommend = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteRecommend == null) {
                break missingId;
            }

            id = R.id.iv_news;
            CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
            if (ivNews == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            // rl needs no lookup, because findChildViewById never returns the root. The cast sits
            // between the iv_video and rl_video_msg lookups. A root of the wrong type therefore
            // throws ClassCastException only after the first five children were found, and before
            // any later missing view can be reported.
            RelativeLayout rl = (RelativeLayout) rootView;

            id = R.id.rl_video_msg;
            RelativeLayout rlVideoMsg = ViewBindings.findChildViewById(rootView, id);
            if (rlVideoMsg == null) {
                break missingId;
            }

            id = R.id.tv_news_subtitle;
            TextView tvNewsSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_news_time;
            TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTime == null) {
                break missingId;
            }

            id = R.id.tv_news_title;
            CustomTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTitle == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }

            // Only reached once every lookup returned a view; the second cast of the same root
            // cannot fail if the earlier one succeeded.
            return new ItemHomeNewsPBinding((RelativeLayout) rootView, cvImg, ivCusTag, ivDeleteRecommend, ivNews,
                    ivVideo, rl, rlVideoMsg, tvNewsSubtitle, tvNewsTime, tvNewsTitle, tvVideo);
        }
        // The thrown message carries the full resource name, for example one ending in
        // id/tv_news_subtitle when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
