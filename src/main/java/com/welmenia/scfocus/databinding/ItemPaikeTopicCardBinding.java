/*
 * Holds a LinearLayout root inflated from R.layout.item_paike_topic_card together with four
 * required children, kept as public final fields so callers reach them without repeated id
 * lookups. Both inflate overloads finish in bind, the only place the children are found and
 * checked, so an instance exists only when every child was present.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemPaikeTopicCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout topTopicContainer;

  @NonNull
  public final RecyclerView topicLabel;

  @NonNull
  public final ImageView tvItemName;

  private ItemPaikeTopicCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMore,
      @NonNull LinearLayout topTopicContainer, @NonNull RecyclerView topicLabel,
      @NonNull ImageView tvItemName) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.topTopicContainer = topTopicContainer;
    this.topicLabel = topicLabel;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaikeTopicCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the XML root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaikeTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by hand below, so root is the inflated view itself
    // rather than the parent, while a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_paike_topic_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaikeTopicCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in field order, so a root lacking both ll_more and topic_label reports
    // ll_more, the first one tried.
    missingId: {
      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.top_topic_container;
      LinearLayout topTopicContainer = ViewBindings.findChildViewById(rootView, id);
      if (topTopicContainer == null) {
        break missingId;
      }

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

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the view
      // passed in is not a LinearLayout.
      return new ItemPaikeTopicCardBinding((LinearLayout) rootView, llMore, topTopicContainer,
          topicLabel, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
