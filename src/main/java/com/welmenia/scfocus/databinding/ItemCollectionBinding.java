/*
 * Holds typed references to the nine views of one item_collection layout, rooted at a
 * LinearLayout, so callers read fields instead of searching by id. A caller either passes an
 * inflater to inflate, which builds the view tree and hands it to bind, or passes an existing root
 * straight to bind. bind looks up each child in a fixed order and then either builds the instance
 * from all of them or throws, naming the first id it could not find. Once an instance exists,
 * every field is final and non-null.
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

public final class ItemCollectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object the layout was
   * inflated into.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemHistoriesImgLayout;

  @NonNull
  public final ImageView itemIvImg;

  @NonNull
  public final TextView itemNewsModeTag;

  @NonNull
  public final ImageView itemSele;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final TextView itemTvType;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout rlLeft;

  /**
   * Private, so an instance can only come from bind, after every lookup has succeeded.
   */
  private ItemCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemHistoriesImgLayout, @NonNull ImageView itemIvImg,
      @NonNull TextView itemNewsModeTag, @NonNull ImageView itemSele,
      @NonNull TextView itemTvTime, @NonNull TextView itemTvTitle, @NonNull TextView itemTvType,
      @NonNull ImageView ivVideo, @NonNull RelativeLayout rlLeft) {
    this.rootView = rootView;
    this.itemHistoriesImgLayout = itemHistoriesImgLayout;
    this.itemIvImg = itemIvImg;
    this.itemNewsModeTag = itemNewsModeTag;
    this.itemSele = itemSele;
    this.itemTvTime = itemTvTime;
    this.itemTvTitle = itemTvTitle;
    this.itemTvType = itemTvType;
    this.ivVideo = ivVideo;
    this.rlLeft = rlLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted; a non-null parent
    // still supplies layout params for the root, and the attaching itself is done by hand below.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if item_iv_img and rl_left are both missing, only item_iv_img
    // is reported.
    missingId: {
      id = R.id.item_histories_img_layout;
      RelativeLayout itemHistoriesImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoriesImgLayout == null) {
        break missingId;
      }

      id = R.id.item_iv_img;
      ImageView itemIvImg = ViewBindings.findChildViewById(rootView, id);
      if (itemIvImg == null) {
        break missingId;
      }

      id = R.id.item_news_mode_tag;
      TextView itemNewsModeTag = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsModeTag == null) {
        break missingId;
      }

      id = R.id.item_sele;
      ImageView itemSele = ViewBindings.findChildViewById(rootView, id);
      if (itemSele == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.item_tv_type;
      TextView itemTvType = ViewBindings.findChildViewById(rootView, id);
      if (itemTvType == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than with the missing-view message.
      return new ItemCollectionBinding((LinearLayout) rootView, itemHistoriesImgLayout, itemIvImg,
          itemNewsModeTag, itemSele, itemTvTime, itemTvTitle, itemTvType, ivVideo, rlLeft);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so that with
    // only item_tv_type absent the message ends in id/item_tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
