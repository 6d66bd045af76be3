/*
 * Binds item_home_topic_pic, which uses the same cover image and title ids as the
 * RelativeLayout-based topic item but has a LinearLayout root. Callers inflate, or bind an
 * existing view, and then read ivCover and tvNewsTitle directly, while getRoot returns the root to
 * be placed in the view hierarchy.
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
 * 专题
 */
public final class ItemHomeTopicPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final CustomTextView tvNewsTitle;

  private ItemHomeTopicPicBinding(@NonNull LinearLayout rootView,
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
  public static ItemHomeTopicPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopicPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whatever attachToParent says, the inflater never attaches; attaching stays in the branch
    // below, so both inflate paths end in bind on the same root.
    View root = inflater.inflate(R.layout.item_home_topic_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopicPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the id before the lookup is what lets the code after the block report which view
      // was missing.
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      CustomTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when both children
      // are found.
      return new ItemHomeTopicPicBinding((LinearLayout) rootView, ivCover, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
