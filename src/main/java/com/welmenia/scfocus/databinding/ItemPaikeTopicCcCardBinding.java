/*
 * Binds a LinearLayout root inflated from R.layout.item_paike_topic_cc_card to the same four child
 * ids and field types that ItemPaikeTopicCardBinding uses. Each inflate overload only builds the
 * tree and optionally attaches it, then hands the root to bind, which resolves every child or
 * throws, so a returned binding never holds a null field.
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

public final class ItemPaikeTopicCcCardBinding implements ViewBinding {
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

  private ItemPaikeTopicCcCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMore,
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
  public static ItemPaikeTopicCcCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back detached and its XML layout params are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaikeTopicCcCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off makes the call return the layout's own root; attaching, when asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_paike_topic_cc_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaikeTopicCcCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If only tv_item_name is absent, the first three lookups pass and the exception names
    // tv_item_name.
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

      // The cast requires the bound view to be a LinearLayout, otherwise ClassCastException.
      return new ItemPaikeTopicCcCardBinding((LinearLayout) rootView, llMore, topTopicContainer,
          topicLabel, tvItemName);
    }
    // Runs only after a break; id still holds the failed lookup's resource id, turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
