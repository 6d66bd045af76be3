/*
 * Binds the item_special_top_outer layout: a LinearLayout root holding a RecyclerView under
 * rcl_data. Both inflate overloads finish in bind. bind confirms that the RecyclerView exists
 * before it wraps the root and child. When the RecyclerView is missing, bind throws a
 * NullPointerException that names rcl_data.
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

public final class ItemSpecialTopOuterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclData;

  private ItemSpecialTopOuterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclData) {
    this.rootView = rootView;
    this.rclData = rclData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout reference that bind received.
    return rootView;
  }

  @NonNull
  public static ItemSpecialTopOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTopOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_top_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if rcl_data is absent, so a layout without that id fails here instead of
    // producing a binding with a null field.
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTopOuterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcl_data;
      RecyclerView rclData = ViewBindings.findChildViewById(rootView, id);
      if (rclData == null) {
        break missingId;
      }

      return new ItemSpecialTopOuterBinding((LinearLayout) rootView, rclData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
