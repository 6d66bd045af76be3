/*
 * Binds the dialog_share layout, whose root must be a LinearLayout holding an ImageView and two
 * RecyclerViews under fixed IDs. inflate creates the tree and delegates to bind. bind checks the
 * three children in declaration order and, at the first missing one, jumps past the constructor to
 * report that ID.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rclShare;

  @NonNull
  public final RecyclerView rclShare1;

  /**
   * Reached only from bind once all three lookups have succeeded, so every field is non-null.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rclShare, @NonNull RecyclerView rclShare1) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rclShare = rclShare;
    this.rclShare1 = rclShare1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. A parent is still
    // passed so that its layout parameters apply to the root.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rcl_share;
      RecyclerView rclShare = ViewBindings.findChildViewById(rootView, id);
      if (rclShare == null) {
        break missingId;
      }

      id = R.id.rcl_share1;
      RecyclerView rclShare1 = ViewBindings.findChildViewById(rootView, id);
      if (rclShare1 == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; getRoot returns this same
      // object.
      return new DialogShareBinding((LinearLayout) rootView, ivCancel, rclShare, rclShare1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
