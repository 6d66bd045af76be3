/*
 * Wraps the item_living layout. inflate builds the view tree under an optional parent and passes
 * its root to bind, which looks up nine required descendants by id in a fixed order and only then
 * runs the private constructor. Any lookup that returns null ends binding with a
 * NullPointerException naming that id, so callers never receive a partly filled object. The fields
 * are final references into the tree rooted at the LinearLayout returned by getRoot.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;
import com.welmenia.scfocus.widget.ViewPag;

public final class ItemLivingBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, so callers reach the root with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ViewPag ivLiving;

  @NonNull
  public final RecyclerView rclVideo;

  @NonNull
  public final RelativeLayout rlSingleLive;

  @NonNull
  public final SeekBar slideIndicatorPoint;

  @NonNull
  public final CustomTextView tvLiveTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTypeAngel;

  @NonNull
  public final TextView tvVideoTypeVr;

  private ItemLivingBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView ivCover,
      @NonNull ViewPag ivLiving, @NonNull RecyclerView rclVideo,
      @NonNull RelativeLayout rlSingleLive, @NonNull SeekBar slideIndicatorPoint,
      @NonNull CustomTextView tvLiveTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoTypeAngel, @NonNull TextView tvVideoTypeVr) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLiving = ivLiving;
    this.rclVideo = rclVideo;
    this.rlSingleLive = rlSingleLive;
    this.slideIndicatorPoint = slideIndicatorPoint;
    this.tvLiveTitle = tvLiveTitle;
    this.tvTitle = tvTitle;
    this.tvVideoTypeAngel = tvVideoTypeAngel;
    this.tvVideoTypeVr = tvVideoTypeVr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of the parent, while the
    // parent still shapes LayoutParams. Attaching is done by hand afterwards, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects all nine views, and a break skips the constructor and falls
    // through to the error path with id still holding the lookup that failed. For example, if
    // rcl_video is missing, ivCover and ivLiving are found, id becomes R.id.rcl_video, the third
    // check breaks, and the remaining six lookups never run.
    missingId: {
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_living;
      ViewPag ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.rcl_video;
      RecyclerView rclVideo = ViewBindings.findChildViewById(rootView, id);
      if (rclVideo == null) {
        break missingId;
      }

      id = R.id.rl_single_live;
      RelativeLayout rlSingleLive = ViewBindings.findChildViewById(rootView, id);
      if (rlSingleLive == null) {
        break missingId;
      }

      id = R.id.slide_indicator_point;
      SeekBar slideIndicatorPoint = ViewBindings.findChildViewById(rootView, id);
      if (slideIndicatorPoint == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      CustomTextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_type_angel;
      TextView tvVideoTypeAngel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTypeAngel == null) {
        break missingId;
      }

      id = R.id.tv_video_type_vr;
      TextView tvVideoTypeVr = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTypeVr == null) {
        break missingId;
      }

      // The cast expects the item_living root to be a LinearLayout; a different root type throws
      // ClassCastException here even after every lookup succeeded.
      return new ItemLivingBinding((LinearLayout) rootView, ivCover, ivLiving, rclVideo,
          rlSingleLive, slideIndicatorPoint, tvLiveTitle, tvTitle, tvVideoTypeAngel, tvVideoTypeVr);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
