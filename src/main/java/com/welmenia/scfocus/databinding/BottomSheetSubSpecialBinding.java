/*
 * Binds the bottom_sheet_sub_special layout. inflate builds the tree and hands its root to bind,
 * which takes the root as llLayout and requires a single RecyclerView. If that list is absent,
 * bind throws a NullPointerException naming its id.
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

public final class BottomSheetSubSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RecyclerView rclSpecialTitle;

  private BottomSheetSubSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull RecyclerView rclSpecialTitle) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.rclSpecialTitle = rclSpecialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSubSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSubSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The sheet root is added to parent only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_sub_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSubSpecialBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs first, so a wrong root type throws ClassCastException before the list
    // lookup.
    missingId: {
      // llLayout is the root itself, so its layout params are the sheet container's.
      LinearLayout llLayout = (LinearLayout) rootView;

      // rcl_special_title is the only id checked, so it is the only name the error message can
      // carry.
      id = R.id.rcl_special_title;
      RecyclerView rclSpecialTitle = ViewBindings.findChildViewById(rootView, id);
      if (rclSpecialTitle == null) {
        break missingId;
      }

      // rootView and llLayout are the same object.
      return new BottomSheetSubSpecialBinding((LinearLayout) rootView, llLayout, rclSpecialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
