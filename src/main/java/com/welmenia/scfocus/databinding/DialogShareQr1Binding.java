/*
 * Binds the dialog_share_qr1 layout: a LinearLayout root with an ImageView under iv_cancel and a
 * RecyclerView under rcl_share. inflate builds the tree and passes the root to bind. bind finds
 * both children in that order and throws a NullPointerException carrying the full resource name of
 * whichever is missing first.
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

public final class DialogShareQr1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rclShare;

  /**
   * Private, so only bind creates instances, and only after both lookups have returned non-null
   * views.
   */
  private DialogShareQr1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rclShare) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rclShare = rclShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareQr1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareQr1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout parameters
    // while keeping the returned view as the root. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_share_qr1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareQr1Binding bind(@NonNull View rootView) {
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

      return new DialogShareQr1Binding((LinearLayout) rootView, ivCancel, rclShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
