/*
 * Binds the item_paike_topic layout, whose root is a LinearLayout, to one required RecyclerView,
 * topicLabel. inflate creates the tree and calls bind. bind throws a NullPointerException naming
 * topic_label when no view with that id exists below the root, so a returned binding always holds
 * the list view.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemPaikeTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is exposed; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView topicLabel;

  private ItemPaikeTopicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView topicLabel) {
    this.rootView = rootView;
    this.topicLabel = topicLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaikeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaikeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; with attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_paike_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaikeTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topic_label;
      // The assignment casts the found view, so a view with id topic_label that is not a
      // RecyclerView gives a ClassCastException rather than the missing-view error.
      RecyclerView topicLabel = ViewBindings.findChildViewById(rootView, id);
      if (topicLabel == null) {
        break missingId;
      }

      return new ItemPaikeTopicBinding((LinearLayout) rootView, topicLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
