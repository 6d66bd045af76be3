/*
 * Holds typed references to the views of the item_home_news_no_card layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds each of ten required child views by ID and hands them, with the root cast to
 * RelativeLayout, to the private constructor. All fields are final and set once, so a binding
 * stays tied to the one view tree it was built from. A missing view ends binding with a
 * NullPointerException naming that view's ID.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemHomeNewsNoCardBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same object that was passed to bind,
     * only cast to its layout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout cvImg;

    @NonNull
    public final CustomEXImageView ivNews;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final LinearLayout llMsg;

    @NonNull
    public final LinearLayout llMsg1;

    @NonNull
    public final RelativeLayout rlVideoMsg;

    @NonNull
    public final TextView tvNewsTime;

    @NonNull
    public final TextView tvNewsTime1;

    @NonNull
    public final CustomTextView tvNewsTitle;

    @NonNull
    public final TextView tvVideo;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemHomeNewsNoCardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvImg,
            @NonNull CustomEXImageView ivNews, @NonNull ImageView ivVideo, @NonNull LinearLayout llMsg,
            @NonNull LinearLayout llMsg1, @NonNull RelativeLayout rlVideoMsg, @NonNull TextView tvNewsTime,
            @NonNull TextView tvNewsTime1, @NonNull CustomTextView tvNewsTitle, @NonNull TextView tvVideo) {
        this.rootView = rootView;
        this.cvImg = cvImg;
        this.ivNews = ivNews;
        this.ivVideo = ivVideo;
        this.llMsg = llMsg;
        this.llMsg1 = llMsg1;
        this.rlVideoMsg = rlVideoMsg;
        this.tvNewsTime = tvNewsTime;
        this.tvNewsTime1 = tvNewsTime1;
        this.tvNewsTitle = tvNewsTitle;
        this.tvVideo = tvVideo;
    }

    /**
     * Returns the top view of the inflated layout, which is the view to add to a container or
     * display.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container and the view is left detached.
     */
    @NonNull
    public static ItemHomeNewsNoCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeNewsNoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false keeps parent only as the source of layout parameters.
        // The view is then added by hand so that the returned root is the item itself; if inflate
        // attached it, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.item_home_news_no_card, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, so attaching
        // requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeNewsNoCardBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after any break it still holds the ID
        // whose lookup failed, and the message below can name it.
        int id;
        missingId: {
            id = R.id.cv_img;
            // findChildViewById searches only below rootView, so the root itself never matches.
            // Lookups run in a fixed order and the first null skips the rest. For example, if
            // cv_img is present but iv_news is absent, id holds the iv_news ID when the block
            // exits.
            RelativeLayout cvImg = ViewBindings.findChildViewById(rootView, id);
            if (cvImg == null) {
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

            id = R.id.ll_msg;
            LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
            if (llMsg == null) {
                break missingId;
            }

            id = R.id.ll_msg1;
            LinearLayout llMsg1 = ViewBindings.findChildViewById(rootView, id);
            if (llMsg1 == null) {
                break missingId;
            }

            id = R.id.rl_video_msg;
            RelativeLayout rlVideoMsg = ViewBindings.findChildViewById(rootView, id);
            if (rlVideoMsg == null) {
                break missingId;
            }

            id = R.id.tv_news_time;
            TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTime == null) {
                break missingId;
            }

            id = R.id.tv_news_time1;
            TextView tvNewsTime1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTime1 == null) {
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

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a RelativeLayout.
            return new ItemHomeNewsNoCardBinding((RelativeLayout) rootView, cvImg, ivNews, ivVideo, llMsg, llMsg1,
                    rlVideoMsg, tvNewsTime, tvNewsTime1, tvNewsTitle, tvVideo);
        }
        // getResourceName gives the full name in package:type/entry form, so a missing tv_video is
        // reported with a name ending in id/tv_video.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
