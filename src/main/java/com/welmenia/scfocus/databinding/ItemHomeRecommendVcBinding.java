/*
 * Binds the item_home_recommend_vc layout, a LinearLayout root holding a list, two header texts
 * and three numbered sets of views. For each number from 1 to 3 there is a RelativeLayout, a
 * CustomEXImageView, a TextView and a time TextView, each with its own required lookup. bind
 * checks fifteen IDs in a fixed order: images first, then the list, the containers, the numbered
 * texts, the header texts and the times. It throws a NullPointerException naming the first one
 * that is missing, so a layout that drops any of them fails at bind time.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemHomeRecommendVcBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields are numbered 1 to 3 in step with their IDs. iv1, rl1, tv1 and tvTime1 all come from
     * IDs carrying the number 1, and the same holds for 2 and 3.
     */
    @NonNull
    public final CustomEXImageView iv1;

    @NonNull
    public final CustomEXImageView iv2;

    @NonNull
    public final CustomEXImageView iv3;

    @NonNull
    public final RecyclerView rclVideo;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rl2;

    @NonNull
    public final RelativeLayout rl3;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvTime1;

    @NonNull
    public final TextView tvTime2;

    @NonNull
    public final TextView tvTime3;

    /**
     * Arguments are positional and many share a type. Swapping two TextView arguments here or in
     * bind's call would still compile but would bind the wrong views.
     */
    private ItemHomeRecommendVcBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView iv1,
            @NonNull CustomEXImageView iv2, @NonNull CustomEXImageView iv3, @NonNull RecyclerView rclVideo,
            @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvAll, @NonNull TextView tvItemName,
            @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvTime3) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.rclVideo = rclVideo;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvAll = tvAll;
        this.tvItemName = tvItemName;
        this.tvTime1 = tvTime1;
        this.tvTime2 = tvTime2;
        this.tvTime3 = tvTime3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendVcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendVcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, then added to parent by hand when asked, so the binding's root is
        // always the item's own LinearLayout.
        View root = inflater.inflate(R.layout.item_home_recommend_vc, parent, false);
        // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecommendVcBinding bind(@NonNull View rootView) {
        // Kept outside the block so that, after a break, it names the lookup that returned null.
        int id;
        missingId: {
            // Order matters only for error reporting. If both iv_2 and tv_all are missing, only
            // iv_2 is named, because its lookup runs first and stops the rest.
            id = R.id.iv_1;
            CustomEXImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv_2;
            CustomEXImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv_3;
            CustomEXImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.rcl_video;
            // Only the RecyclerView is bound; nothing here gives it an adapter or a layout
            // manager.
            RecyclerView rclVideo = ViewBindings.findChildViewById(rootView, id);
            if (rclVideo == null) {
                break missingId;
            }

            id = R.id.rl_1;
            RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rl_2;
            RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
            if (rl2 == null) {
                break missingId;
            }

            id = R.id.rl_3;
            RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
            if (rl3 == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            // The time IDs have no underscore before the digit, unlike iv_1, rl_1 and tv_1, so
            // renaming or adding a numbered view must follow the pattern of its own kind.
            id = R.id.tv_time1;
            TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTime1 == null) {
                break missingId;
            }

            id = R.id.tv_time2;
            TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTime2 == null) {
                break missingId;
            }

            id = R.id.tv_time3;
            TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTime3 == null) {
                break missingId;
            }

            // Runs only after all fifteen lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new ItemHomeRecommendVcBinding((LinearLayout) rootView, iv1, iv2, iv3, rclVideo, rl1, rl2, rl3, tv1,
                    tv2, tv3, tvAll, tvItemName, tvTime1, tvTime2, tvTime3);
        }
        // The message uses the full resource name, for example one ending in id/tv_time3 when that
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
