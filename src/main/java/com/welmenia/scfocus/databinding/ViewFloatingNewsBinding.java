/*
 * Binds the floating news layout: a RelativeLayout root with a video frame, a VideoView, mute,
 * pause and close icons, a thumbnail ImageView and a title TextView. Callers get the binding from
 * inflate or bind, then reach each of the seven views through its public final field. bind finds
 * the children in declaration order and throws at the first missing one, so it never returns a
 * partial binding.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

/**
 * A view binding for the resource layout/view_floating_news.xml.
 */
public final class ViewFloatingNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivSmallClose;

  @NonNull
  public final ImageView thumbFloatingView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * The constructor is private so that instances only come from bind, which ensures every argument
   * was found in the tree.
   */
  private ViewFloatingNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull ImageView ivMute, @NonNull ImageView ivPause,
      @NonNull ImageView ivSmallClose, @NonNull ImageView thumbFloatingView,
      @NonNull TextView tvTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.ivMute = ivMute;
    this.ivPause = ivPause;
    this.ivSmallClose = ivSmallClose;
    this.thumbFloatingView = thumbFloatingView;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_floating_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingNewsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error path after the block can report which id was
    // absent.
    int id;
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_small_close;
      ImageView ivSmallClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallClose == null) {
        break missingId;
      }

      // The generic lookup casts on assignment, so a view with this id but of another type throws
      // ClassCastException rather than breaking out of the block.
      id = R.id.thumb_floating_view;
      ImageView thumbFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (thumbFloatingView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ViewFloatingNewsBinding((RelativeLayout) rootView, flVideo, ivMute, ivPause,
          ivSmallClose, thumbFloatingView, tvTitle, videoView);
    }
    // Example: if every view is present except tv_title, the block breaks with id equal to
    // R.id.tv_title, and the NullPointerException text names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
