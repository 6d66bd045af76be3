/*
 * Binds a LinearLayout root inflated from R.layout.item_panda_pod_episode to eight required
 * children: two ImageViews, a CircularProgressBar, a RelativeLayout and four TextViews, held as
 * public final fields. The inflate overloads only create and optionally attach the tree; bind
 * resolves each child in field order and constructs the binding only after all eight are found, so
 * no field is null on a returned instance.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CircularProgressBar;

public final class ItemPandaPodEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final CircularProgressBar progress;

  /**
   * A RelativeLayout found among the children of the LinearLayout root, not the root itself.
   */
  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoTime;

  private ItemPandaPodEpisodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivTime, @NonNull CircularProgressBar progress,
      @NonNull RelativeLayout rlPlay, @NonNull TextView tvEpisodeName, @NonNull TextView tvNum,
      @NonNull TextView tvTime, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivTime = ivTime;
    this.progress = progress;
    this.rlPlay = rlPlay;
    this.tvEpisodeName = tvEpisodeName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPandaPodEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits the parent, so the root keeps no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPandaPodEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root; a given parent still
    // supplies layout params, and the add happens below.
    View root = inflater.inflate(R.layout.item_panda_pod_episode, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPandaPodEpisodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight lookups run in order, so a root missing only tv_video_time passes seven checks before
    // failing, and one lacking both iv_time and tv_num reports iv_time.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.tv_episode_name;
      TextView tvEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other view
      // type.
      return new ItemPandaPodEpisodeBinding((LinearLayout) rootView, ivPlay, ivTime, progress,
          rlPlay, tvEpisodeName, tvNum, tvTime, tvVideoTime);
    }
    // id still holds the resource id whose lookup failed; getResourceName turns it into its full
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
