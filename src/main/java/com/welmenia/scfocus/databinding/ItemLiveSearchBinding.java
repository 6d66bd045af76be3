/*
 * Binds the item_live_search layout, whose root is a RelativeLayout, to five typed child
 * references: a cover image, a ViewPag, a title and two plain text views. inflate creates the tree
 * and always ends in bind. bind checks each id in a fixed order and either returns a holder whose
 * fields are all non-null or throws.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;
import com.welmenia.scfocus.widget.ViewPag;

public final class ItemLiveSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ViewPag ivLiving;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final TextView tvVideoTypeAngel;

  @NonNull
  public final TextView tvVideoTypeVr;

  private ItemLiveSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull ViewPag ivLiving,
      @NonNull CustomTextView tvTitle, @NonNull TextView tvVideoTypeAngel,
      @NonNull TextView tvVideoTypeVr) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLiving = ivLiving;
    this.tvTitle = tvTitle;
    this.tvVideoTypeAngel = tvVideoTypeAngel;
    this.tvVideoTypeVr = tvVideoTypeVr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML have no container to build params
   * from, so they are not applied at inflation.
   */
  @NonNull
  public static ItemLiveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five ids in the order iv_cover, iv_living, tv_title, tv_video_type_angel,
   * tv_video_type_vr, and the first absent one stops the search. For example, if the cover and
   * ViewPag are found but tv_title is absent, id is left at R.id.tv_title and the two later ids
   * are never checked.
   */
  @NonNull
  public static ItemLiveSearchBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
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

      id = R.id.tv_title;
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

      // The cast assumes the layout root is a RelativeLayout. Bound to any other root type, it
      // throws ClassCastException even though every child was found.
      return new ItemLiveSearchBinding((RelativeLayout) rootView, ivCover, ivLiving, tvTitle,
          tvVideoTypeAngel, tvVideoTypeVr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
