/*
 * Binds fragment_tv_change_room, a RelativeLayout root with a single required RecyclerView,
 * rcl_list.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class FragmentTvChangeRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rclList;

  private FragmentTvChangeRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rclList) {
    this.rootView = rootView;
    this.rclList = rclList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvChangeRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvChangeRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tv_change_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvChangeRoomBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, if rcl_list is absent, the code after the block can report it
    // by name.
    int id;
    missingId: {
      id = R.id.rcl_list;
      RecyclerView rclList = ViewBindings.findChildViewById(rootView, id);
      if (rclList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentTvChangeRoomBinding((RelativeLayout) rootView, rclList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing rcl_list ends here as NullPointerException with a message like Missing required
    // view with ID: package:id/rcl_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
