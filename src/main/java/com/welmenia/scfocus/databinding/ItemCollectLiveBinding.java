/*
 * Binds the item_collect_live layout: a RelativeLayout root with a cover image, two ImageViews, a
 * CustomTextView title and two plain TextViews. Inflation always goes through bind, which resolves
 * the six children in a fixed order and builds the object only when all are found. The first
 * missing one stops the process with a NullPointerException naming its resource, so the order of
 * checks in bind decides which id appears in the message. Instances come only from bind, so their
 * fields are never null.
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
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemCollectLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ImageView ivIntoRoom;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Typed as CustomTextView, so the view under tv_title must be that class or a subclass, not just
   * any TextView.
   */
  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final TextView tvVideoTypeAngel;

  @NonNull
  public final TextView tvVideoTypeVr;

  /**
   * Private constructor; arguments arrive in the order bind resolves them.
   */
  private ItemCollectLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull ImageView ivIntoRoom,
      @NonNull ImageView ivVideo, @NonNull CustomTextView tvTitle,
      @NonNull TextView tvVideoTypeAngel, @NonNull TextView tvVideoTypeVr) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivIntoRoom = ivIntoRoom;
    this.ivVideo = ivVideo;
    this.tvTitle = tvTitle;
    this.tvVideoTypeAngel = tvVideoTypeAngel;
    this.tvVideoTypeVr = tvVideoTypeVr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so params come from parent, then added only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_collect_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // iv_cover is looked up first, then iv_into_room, iv_video, tv_title and the two video-type
      // labels; with iv_into_room and tv_title both missing, the error names iv_into_room.
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_into_room;
      ImageView ivIntoRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivIntoRoom == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The generic lookup casts to CustomTextView on assignment, so a plain TextView under
      // tv_title throws ClassCastException here.
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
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

      // Requires a RelativeLayout at the layout's root.
      return new ItemCollectLiveBinding((RelativeLayout) rootView, ivCover, ivIntoRoom, ivVideo,
          tvTitle, tvVideoTypeAngel, tvVideoTypeVr);
    }
    // Reached only through a break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
