/*
 * Inflates or wraps the item_pod_showcase layout and holds typed references to its LinearLayout
 * root, an episode RecyclerView and two TextViews. Both inflate overloads end in bind, which looks
 * up each required child by id in a fixed order. It then either builds the holder or throws,
 * naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a holder can only come from bind and always points at the views of one inflated
 * tree.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemPodShowcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclEpisode;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvProgramName;

  private ItemPodShowcaseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclEpisode, @NonNull TextView tvDetail,
      @NonNull TextView tvProgramName) {
    this.rootView = rootView;
    this.rclEpisode = rclEpisode;
    this.tvDetail = tvDetail;
    this.tvProgramName = tvProgramName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false lets the inflater build layout params from the
    // parent without adding the view. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_pod_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodShowcaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rcl_episode;
      RecyclerView rclEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rclEpisode == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      return new ItemPodShowcaseBinding((LinearLayout) rootView, rclEpisode, tvDetail,
          tvProgramName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
