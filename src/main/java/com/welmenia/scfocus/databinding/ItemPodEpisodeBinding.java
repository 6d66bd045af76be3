/*
 * Binds the seven children of the item_pod_episode layout, from a cover image and play controls to
 * three text views, to final fields under a RelativeLayout root. Both inflate overloads end in
 * bind, which resolves ids one by one and stops at the first failure. An instance therefore exists
 * only when the whole layout is present, and bind can also wrap a root inflated elsewhere.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CircularProgressBar;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemPodEpisodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final CircularProgressBar progress;

  /**
   * Separate from rootView: this one is found by the rl_play id, while the root is the view passed
   * to bind.
   */
  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Called only from bind after all seven lookups succeed.
   */
  private ItemPodEpisodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull ImageView ivPlay,
      @NonNull CircularProgressBar progress, @NonNull RelativeLayout rlPlay,
      @NonNull TextView tvEpisodeName, @NonNull TextView tvTime, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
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
  public static ItemPodEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the item root for bind; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_pod_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodEpisodeBinding bind(@NonNull View rootView) {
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

      // A view with the progress id whose class is not CircularProgressBar throws
      // ClassCastException at this assignment, since the generic lookup casts there, rather than
      // reaching the break.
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

      return new ItemPodEpisodeBinding((RelativeLayout) rootView, ivCover, ivPlay, progress, rlPlay,
          tvEpisodeName, tvTime, tvVideoTime);
    }
    // Reached only by a break; id names the first absent view, for example tv_video_time when only
    // that last lookup fails, and getResourceName turns it into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
