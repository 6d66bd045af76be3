/*
 * Binds the holder_cc_topic layout, whose root must be a RelativeLayout, to a RecyclerView named
 * topicLabel and an ImageView named tvItemName. The inflate overloads pass the inflated root to
 * bind, which looks both views up and keeps them in final fields.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class HolderCcTopicBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout; bind casts the given view to it, so any other root type fails
   * with a ClassCastException.
   */
  private final RelativeLayout rootView;

  public final RecyclerView topicLabel;

  public final ImageView tvItemName;

  private HolderCcTopicBinding(RelativeLayout rootView, RecyclerView topicLabel,
      ImageView tvItemName) {
    this.rootView = rootView;
    this.topicLabel = topicLabel;
    this.tvItemName = tvItemName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HolderCcTopicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderCcTopicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach stays false here; attachToParent is applied by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.holder_cc_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderCcTopicBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.topic_label;
      RecyclerView topicLabel = ViewBindings.findChildViewById(rootView, id);
      if (topicLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      ImageView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new HolderCcTopicBinding((RelativeLayout) rootView, topicLabel, tvItemName);
    }
    // If topic_label is absent the lookup of tv_item_name never runs, so the message names
    // topic_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
