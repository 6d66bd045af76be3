/*
 * Binds a LinearLayout root inflated from R.layout.item_panda_channel to a RecyclerView,
 * rclChannel, and a TextView, tvName. inflate builds the tree and hands it to bind, which resolves
 * both children in order and either returns a complete binding or throws naming the absent id.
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

public final class ItemPandaChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclChannel;

  @NonNull
  public final TextView tvName;

  private ItemPandaChannelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclChannel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rclChannel = rclChannel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPandaChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPandaChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflated root, not the parent, comes back; a supplied parent
    // still determines the root's layout params.
    View root = inflater.inflate(R.layout.item_panda_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPandaChannelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A root holding tv_name but not rcl_channel fails on the first lookup and reports
    // rcl_channel.
    missingId: {
      id = R.id.rcl_channel;
      RecyclerView rclChannel = ViewBindings.findChildViewById(rootView, id);
      if (rclChannel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casts to LinearLayout; any other root type throws ClassCastException.
      return new ItemPandaChannelBinding((LinearLayout) rootView, rclChannel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
