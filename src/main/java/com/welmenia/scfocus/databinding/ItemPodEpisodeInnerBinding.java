/*
 * Exposes the eight child views of item_pod_episode_inner as final typed fields: the same set as
 * the episode item plus the llMsg LinearLayout. inflate builds the tree and calls bind, which
 * looks up each id in a fixed order and throws on the first absent one. The private constructor
 * stores the results, so callers get either a full binding or an exception.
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
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemPodEpisodeInnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  /**
   * A LinearLayout child found by the ll_msg id; it is checked third, after iv_cover and iv_play.
   */
  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Only bind calls this, with every argument already checked non-null.
   */
  private ItemPodEpisodeInnerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull ImageView ivPlay, @NonNull LinearLayout llMsg,
      @NonNull CircularProgressBar progress, @NonNull RelativeLayout rlPlay,
      @NonNull TextView tvEpisodeName, @NonNull TextView tvTime, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.llMsg = llMsg;
    this.progress = progress;
    this.rlPlay = rlPlay;
    this.tvEpisodeName = tvEpisodeName;
    this.tvTime = tvTime;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodEpisodeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodEpisodeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root; when attachToParent is
    // true, the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pod_episode_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodEpisodeInnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // If the layout lacked ll_msg, id would stay R.id.ll_msg at the break and the message would
      // name it, even though progress and the later views were never checked.
      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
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

      // The root has to be a RelativeLayout; another root type fails this cast with
      // ClassCastException.
      return new ItemPodEpisodeInnerBinding((RelativeLayout) rootView, ivCover, ivPlay, llMsg,
          progress, rlPlay, tvEpisodeName, tvTime, tvVideoTime);
    }
    // Reached only by a break; getResourceName gives a package:type/entry name for the recorded
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
