/*
 * Binds the item_topic_list layout: a LinearLayout root with a CustomEXImageView cover and a
 * TextView topic. inflate builds the tree and hands its root to bind, which checks iv_cover, then
 * tv_topic, and throws a NullPointerException naming the first missing one.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemTopicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final TextView tvTopic;

  private ItemTopicListBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView ivCover,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_list, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicListBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // If iv_cover is missing, tv_topic is never looked up, so the error reports iv_cover even
      // when both are absent.
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // Only reached with both children non-null; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new ItemTopicListBinding((LinearLayout) rootView, ivCover, tvTopic);
    }
    // The message for a missing topic text reads "Missing required view with ID:
    // com.welmenia.scfocus:id/tv_topic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
