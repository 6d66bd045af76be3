/*
 * Binds the item_home_super_top layout, whose RelativeLayout root is also exposed as the rlContent
 * field, and whose only looked-up child is the Banner vertical_banner. bind casts the root first,
 * so a root of another type throws ClassCastException before any lookup. A missing banner gives a
 * NullPointerException naming its ID.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.youth.banner.Banner;

public final class ItemHomeSuperTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlContent;

    /**
     * Nothing here configures the banner; it is returned exactly as inflated.
     */
    @NonNull
    public final Banner verticalBanner;

    private ItemHomeSuperTopBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlContent,
            @NonNull Banner verticalBanner) {
        this.rootView = rootView;
        this.rlContent = rlContent;
        this.verticalBanner = verticalBanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeSuperTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeSuperTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, then added by hand when requested, so the root returned is the item
        // and not the parent.
        View root = inflater.inflate(R.layout.item_home_super_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeSuperTopBinding bind(@NonNull View rootView) {
        // rlContent is the root itself, not a child; findChildViewById only searches descendants,
        // so a cast is the way to bind it.
        RelativeLayout rlContent = (RelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.vertical_banner;
            Banner verticalBanner = ViewBindings.findChildViewById(rootView, id);
            if (verticalBanner == null) {
                break missingId;
            }

            return new ItemHomeSuperTopBinding((RelativeLayout) rootView, rlContent, verticalBanner);
        }
        // Reached only when vertical_banner is absent, so the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
