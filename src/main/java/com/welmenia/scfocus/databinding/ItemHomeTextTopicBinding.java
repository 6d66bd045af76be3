/*
 * Gives typed access to the item_home_text_topic layout, a RelativeLayout root with two
 * LinearLayout containers and two TextViews. inflate builds the tree and calls bind. bind looks up
 * ll_content, ll_special_title, tv_special_title and tv_title in that order and stops at the first
 * one absent. It either returns a binding holding all four plus the root, or throws a
 * NullPointerException naming the missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemHomeTextTopicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llSpecialTitle;

    @NonNull
    public final TextView tvSpecialTitle;

    @NonNull
    public final TextView tvTitle;

    private ItemHomeTextTopicBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContent,
            @NonNull LinearLayout llSpecialTitle, @NonNull TextView tvSpecialTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.llSpecialTitle = llSpecialTitle;
        this.tvSpecialTitle = tvSpecialTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTextTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTextTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is done afterwards so the
        // binding's root is always the item itself.
        View root = inflater.inflate(R.layout.item_home_text_topic, parent, false);
        // A true flag with a null parent throws NullPointerException, so attaching requires a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTextTopicBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the ID of the failed lookup is still
        // available for the message.
        int id;
        missingId: {
            id = R.id.ll_content;
            // Lookups search only below the root, in a fixed order; if both ll_content and
            // tv_title are missing, only ll_content is reported.
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_special_title;
            LinearLayout llSpecialTitle = ViewBindings.findChildViewById(rootView, id);
            if (llSpecialTitle == null) {
                break missingId;
            }

            id = R.id.tv_special_title;
            TextView tvSpecialTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout,
            // even when all four children were found.
            return new ItemHomeTextTopicBinding((RelativeLayout) rootView, llContent, llSpecialTitle, tvSpecialTitle,
                    tvTitle);
        }
        // getResourceName gives the full name, for example one ending in id/tv_special_title, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
