/*
 * Binds the item_histories layout, a RelativeLayout root, to ten typed children: a
 * CustomEXImageView, an image layout, a LinearLayout, five texts, an iv_video image and an
 * rl_content container. The entry points share one path. The one-argument inflate passes a null
 * parent, the three-argument inflate builds the tree and may attach it, and bind resolves all ten
 * children by ID before it calls the private constructor. A returned binding therefore never holds
 * a null field, and its fields are final, so binding a different tree means calling bind again.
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
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemHistoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView itemHistoriesImg;

  @NonNull
  public final RelativeLayout itemHistoriesImgLayout;

  @NonNull
  public final LinearLayout itemHistoriesLlTimeTitle;

  @NonNull
  public final TextView itemHistoriesTime;

  @NonNull
  public final TextView itemHistoriesTimeTitle;

  @NonNull
  public final TextView itemHistoriesTitle;

  @NonNull
  public final TextView itemHistoriesType;

  @NonNull
  public final TextView itemNewsModeTag;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Stores each looked-up view. Only bind calls this constructor, after every lookup has
   * succeeded.
   */
  private ItemHistoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView itemHistoriesImg,
      @NonNull RelativeLayout itemHistoriesImgLayout,
      @NonNull LinearLayout itemHistoriesLlTimeTitle, @NonNull TextView itemHistoriesTime,
      @NonNull TextView itemHistoriesTimeTitle, @NonNull TextView itemHistoriesTitle,
      @NonNull TextView itemHistoriesType, @NonNull TextView itemNewsModeTag,
      @NonNull ImageView ivVideo, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.itemHistoriesImg = itemHistoriesImg;
    this.itemHistoriesImgLayout = itemHistoriesImgLayout;
    this.itemHistoriesLlTimeTitle = itemHistoriesLlTimeTitle;
    this.itemHistoriesTime = itemHistoriesTime;
    this.itemHistoriesTimeTitle = itemHistoriesTimeTitle;
    this.itemHistoriesTitle = itemHistoriesTitle;
    this.itemHistoriesType = itemHistoriesType;
    this.itemNewsModeTag = itemNewsModeTag;
    this.ivVideo = ivVideo;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so parent serves only for layout params. With
    // attachToParent true, the view is added to the parent by hand, so parent must then be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_histories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup and breaks out on null, so id always names the view
    // that failed. Lookups follow field order, from item_histories_img to rl_content, and the
    // first absent view stops the search.
    missingId: {
      id = R.id.item_histories_img;
      CustomEXImageView itemHistoriesImg = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoriesImg == null) {
        break missingId;
      }

      id = R.id.item_histories_img_layout;
      RelativeLayout itemHistoriesImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoriesImgLayout == null) {
        break missingId;
      }

      id = R.id.item_histories_ll_time_title;
      LinearLayout itemHistoriesLlTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoriesLlTimeTitle == null) {
        break missingId;
      }

      id = R.id.item_histories_time;
      TextView itemHistoriesTime = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoriesTime == null) {
        break missingId;
      }

      id = R.id.item_histories_time_title;
      TextView itemHistoriesTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoriesTimeTitle == null) {
        break missingId;
      }

      id = R.id.item_histories_title;
      TextView itemHistoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoriesTitle == null) {
        break missingId;
      }

      id = R.id.item_histories_type;
      TextView itemHistoriesType = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoriesType == null) {
        break missingId;
      }

      // A null here, after seven successful lookups, still throws away all of them, because no
      // partial binding is ever returned.
      id = R.id.item_news_mode_tag;
      TextView itemNewsModeTag = ViewBindings.findChildViewById(rootView, id);
      if (itemNewsModeTag == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout, even when all ten children were found.
      return new ItemHistoriesBinding((RelativeLayout) rootView, itemHistoriesImg,
          itemHistoriesImgLayout, itemHistoriesLlTimeTitle, itemHistoriesTime,
          itemHistoriesTimeTitle, itemHistoriesTitle, itemHistoriesType, itemNewsModeTag, ivVideo,
          rlContent);
    }
    // Resolving the name uses the root's Resources, so the NullPointerException carries the
    // package-qualified ID name. For example, a missing iv_video is reported by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
