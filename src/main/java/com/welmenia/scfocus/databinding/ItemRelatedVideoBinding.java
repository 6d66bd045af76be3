/*
 * Binds item_related_video, a FrameLayout holding an image view and a RelativeLayout, to typed
 * fields. inflate builds the tree and hands the root to bind. bind finds both children and only
 * then calls the private constructor, so neither field is ever null.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemRelatedVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final RelativeLayout rlShape;

  private ItemRelatedVideoBinding(@NonNull FrameLayout rootView, @NonNull CustomEXImageView ivNews,
      @NonNull RelativeLayout rlShape) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.rlShape = rlShape;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout root rather than the parent.
    // The root is then attached by hand only when asked.
    View root = inflater.inflate(R.layout.item_related_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_news;
      // findChildViewById searches below the root, so a view with this ID must be a descendant of
      // the FrameLayout, not the root itself.
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.rl_shape;
      RelativeLayout rlShape = ViewBindings.findChildViewById(rootView, id);
      if (rlShape == null) {
        break missingId;
      }

      return new ItemRelatedVideoBinding((FrameLayout) rootView, ivNews, rlShape);
    }
    // If iv_news is missing, id is still R.id.iv_news at the break, so that resource name goes
    // into the message. rl_shape is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
