/*
 * Binds the item_live layout: a LinearLayout root holding a RecyclerView and a title TextView.
 * inflate produces the tree and bind checks both ids in turn, returning a binding with both fields
 * non-null or throwing a NullPointerException for the first id missing.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclVideo;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclVideo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rclVideo = rclVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent provides layout params for the root. Attaching happens only through addView when
   * attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rcl_video is checked before tv_title. If both are missing, only rcl_video is named. The
   * RecyclerView is returned as found, with no adapter or layout manager set here.
   */
  @NonNull
  public static ItemLiveBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rcl_video;
      RecyclerView rclVideo = ViewBindings.findChildViewById(rootView, id);
      if (rclVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLiveBinding((LinearLayout) rootView, rclVideo, tvTitle);
    }
    // Example: if rcl_video is present but tv_title is not, id is R.id.tv_title at the break, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
