/*
 * Wraps the item_interact_ads layout, holding its LinearLayout root, two RecyclerViews and two
 * TextViews. The inflate overloads build the view tree and bind looks up the four children in a
 * fixed order, throwing with the name of the first one absent. The binding only holds references:
 * adapters and layout managers for the two lists are not set here, so callers must attach them
 * before the lists show content.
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

public final class ItemInteractAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both RecyclerView fields are separate lists inside one item, each found by its own id.
   */
  @NonNull
  public final RecyclerView rclActivity;

  @NonNull
  public final RecyclerView rclAds;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvMore;

  private ItemInteractAdsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclActivity, @NonNull RecyclerView rclAds, @NonNull TextView tvItemName,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rclActivity = rclActivity;
    this.rclAds = rclAds;
    this.tvItemName = tvItemName;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params, while the addView below
    // attaches only on request.
    View root = inflater.inflate(R.layout.item_interact_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractAdsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The two list lookups come first, so a missing list is reported before any missing text
      // view.
      id = R.id.rcl_activity;
      RecyclerView rclActivity = ViewBindings.findChildViewById(rootView, id);
      if (rclActivity == null) {
        break missingId;
      }

      id = R.id.rcl_ads;
      RecyclerView rclAds = ViewBindings.findChildViewById(rootView, id);
      if (rclAds == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemInteractAdsBinding((LinearLayout) rootView, rclActivity, rclAds, tvItemName,
          tvMore);
    }
    // Example: if rcl_activity and rcl_ads are found but tv_item_name is not, id holds
    // R.id.tv_item_name and tv_more is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
