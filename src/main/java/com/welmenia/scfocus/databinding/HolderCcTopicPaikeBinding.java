/*
 * Binds the holder_cc_topic_paike layout to a RecyclerView named topicLabel and an ImageView named
 * tvItemName under a RelativeLayout root. Apart from its name, the class differs from the topic
 * binding only in the layout resource it inflates; bind looks up the same two ids in the same
 * order.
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

public final class HolderCcTopicPaikeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RecyclerView topicLabel;

  public final ImageView tvItemName;

  private HolderCcTopicPaikeBinding(RelativeLayout rootView, RecyclerView topicLabel,
      ImageView tvItemName) {
    this.rootView = rootView;
    this.topicLabel = topicLabel;
    this.tvItemName = tvItemName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HolderCcTopicPaikeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderCcTopicPaikeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates holder_cc_topic_paike with attach false; the addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_cc_topic_paike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderCcTopicPaikeBinding bind(View rootView) {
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

      // Built only when both lookups succeed; the RelativeLayout cast follows them.
      return new HolderCcTopicPaikeBinding((RelativeLayout) rootView, topicLabel, tvItemName);
    }
    // id holds R.id.topic_label or R.id.tv_item_name, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
