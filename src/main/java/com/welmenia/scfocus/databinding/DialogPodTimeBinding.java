/*
 * Binds the dialog_pod_time layout to its LinearLayout root and four typed children: ivCloseTime,
 * llNoData, rclTime and tvTitle. Both inflate overloads inflate the root detached, optionally add
 * it to a parent, and call bind. bind returns a binding only when all four ids resolve; otherwise
 * it throws and names the first unresolved one.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogPodTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseTime;

  /**
   * Held as a plain LinearLayout, unlike the two comment dialogs in this document, which wrap
   * their empty view in a nested LayoutNoDataBinding.
   */
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rclTime;

  @NonNull
  public final TextView tvTitle;

  private DialogPodTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseTime,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rclTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseTime = ivCloseTime;
    this.llNoData = llNoData;
    this.rclTime = rclTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPodTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPodTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that the inflated view itself is returned. If
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.dialog_pod_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPodTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order. The first null result breaks to the throw while id still holds
    // the unresolved id.
    missingId: {
      id = R.id.iv_close_time;
      ImageView ivCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTime == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rcl_time;
      RecyclerView rclTime = ViewBindings.findChildViewById(rootView, id);
      if (rclTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, because the cast throws ClassCastException for any
      // other type.
      return new DialogPodTimeBinding((LinearLayout) rootView, ivCloseTime, llNoData, rclTime,
          tvTitle);
    }
    // Example: if rcl_time is missing, the message carries the resource name resolved from
    // R.id.rcl_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
