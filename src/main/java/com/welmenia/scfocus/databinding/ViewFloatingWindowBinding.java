/*
 * Binds the floating video window layout: a CardView root with six bound children. These are a
 * close icon, a pause icon, two RelativeLayouts, a CustomEXImageView thumbnail and a VideoView.
 * The two inflate overloads create the tree and delegate to bind, which fetches the six children
 * one by one and constructs the binding only after all are found. Holders read the views straight
 * from the public final fields.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

/**
 * A view binding for the resource layout/view_floating_window.xml.
 */
public final class ViewFloatingWindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCloseFloat;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final RelativeLayout rlPodFloatBg;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final CustomEXImageView thumbFloatingView;

  @NonNull
  public final VideoView videoView;

  /**
   * All seven references are stored as given. The binding keeps no other state, so it stays valid
   * only as long as the caller keeps it.
   */
  private ViewFloatingWindowBinding(@NonNull CardView rootView, @NonNull ImageView ivCloseFloat,
      @NonNull ImageView ivPause, @NonNull RelativeLayout rlPodFloatBg,
      @NonNull RelativeLayout rlVideo, @NonNull CustomEXImageView thumbFloatingView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivCloseFloat = ivCloseFloat;
    this.ivPause = ivPause;
    this.rlPodFloatBg = rlPodFloatBg;
    this.rlVideo = rlVideo;
    this.thumbFloatingView = thumbFloatingView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a parent. The result is detached, and the root's layout
    // attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is added to it below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingWindowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so when several views are absent the exception names the first
    // one: iv_close_float before iv_pause, and so on.
    missingId: {
      id = R.id.iv_close_float;
      ImageView ivCloseFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFloat == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.rl_pod_float_bg;
      RelativeLayout rlPodFloatBg = ViewBindings.findChildViewById(rootView, id);
      if (rlPodFloatBg == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.thumb_floating_view;
      CustomEXImageView thumbFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (thumbFloatingView == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ViewFloatingWindowBinding((CardView) rootView, ivCloseFloat, ivPause,
          rlPodFloatBg, rlVideo, thumbFloatingView, videoView);
    }
    // getResourceName turns the numeric id into its readable name for the message. It throws its
    // own exception if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
