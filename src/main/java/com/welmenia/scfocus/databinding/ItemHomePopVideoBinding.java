/*
 * Gives typed access to the four required children of the item_home_pop_video layout, whose root
 * is a LinearLayout. inflate creates the tree and delegates to bind. bind looks up rcl_video,
 * rl_living, tv_item_name and tv_see_more in that order and throws a NullPointerException naming
 * the first absent one.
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

public final class ItemHomePopVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nothing here sets this list's adapter or layout manager; it is handed over exactly as
     * inflated.
     */
    @NonNull
    public final RecyclerView rclVideo;

    @NonNull
    public final RelativeLayout rlLiving;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvSeeMore;

    private ItemHomePopVideoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclVideo,
            @NonNull RelativeLayout rlLiving, @NonNull TextView tvItemName, @NonNull TextView tvSeeMore) {
        this.rootView = rootView;
        this.rclVideo = rclVideo;
        this.rlLiving = rlLiving;
        this.tvItemName = tvItemName;
        this.tvSeeMore = tvSeeMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomePopVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomePopVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies layout parameters here; attaching happens explicitly so the
        // returned root is the item view.
        View root = inflater.inflate(R.layout.item_home_pop_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomePopVideoBinding bind(@NonNull View rootView) {
        // Survives the labeled block so that the ID of the failed lookup can be reported.
        int id;
        missingId: {
            id = R.id.rcl_video;
            RecyclerView rclVideo = ViewBindings.findChildViewById(rootView, id);
            if (rclVideo == null) {
                break missingId;
            }

            id = R.id.rl_living;
            RelativeLayout rlLiving = ViewBindings.findChildViewById(rootView, id);
            if (rlLiving == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_see_more;
            TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeMore == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout, even
            // though all four children were found.
            return new ItemHomePopVideoBinding((LinearLayout) rootView, rclVideo, rlLiving, tvItemName, tvSeeMore);
        }
        // Turns the numeric ID into its full resource name, for example one ending in
        // id/tv_see_more, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
