/*
 * Binds item_home_topic_small_pic: a LinearLayout root with a CustomEXImageView cover and a
 * CustomTextView title, the same ids as the other topic items. Instances come only from inflate or
 * bind, since the constructor is private, and bind creates one only if both children are found.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;

/**
 * 专题 小图
 */
public final class ItemHomeTopicSmallPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final CustomTextView tvNewsTitle;

  /**
   * Private so that every instance passes through bind's checks and holds non-null views.
   */
  private ItemHomeTopicSmallPicBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull CustomTextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopicSmallPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopicSmallPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout parameters come from parent when one is given, but attaching is a separate
    // decision made just below.
    View root = inflater.inflate(R.layout.item_home_topic_small_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopicSmallPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Reached only once the cover exists; id is overwritten so that a missing title is reported
      // under its own name.
      id = R.id.tv_news_title;
      CustomTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new ItemHomeTopicSmallPicBinding((LinearLayout) rootView, ivCover, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
