/*
 * Wraps the item_home_third_link layout, a LinearLayout root with one required RecyclerView,
 * rcl_third. bind looks for it among the root's descendants. It either returns a binding holding
 * both views or throws a NullPointerException naming the missing ID.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemHomeThirdLinkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nothing here sets this list's adapter or layout manager; it is handed over as inflated.
     */
    @NonNull
    public final RecyclerView rclThird;

    private ItemHomeThirdLinkBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclThird) {
        this.rootView = rootView;
        this.rclThird = rclThird;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeThirdLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeThirdLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and added by hand when asked, so the returned root is the item itself;
        // attaching with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_home_third_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeThirdLinkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rcl_third;
            RecyclerView rclThird = ViewBindings.findChildViewById(rootView, id);
            if (rclThird == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemHomeThirdLinkBinding((LinearLayout) rootView, rclThird);
        }
        // Reached only when rcl_third is absent, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
