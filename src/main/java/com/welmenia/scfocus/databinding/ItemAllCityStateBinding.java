/*
 * Binds the item_all_city_state layout, a LinearLayout root holding one RecyclerView, to a typed
 * field. inflate creates the view and passes it to bind. bind throws naming rcl_cities if that id
 * is absent, so a returned binding always has rclCities set.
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

public final class ItemAllCityStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child the binding exposes; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rclCities;

  private ItemAllCityStateBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclCities) {
    this.rootView = rootView;
    this.rclCities = rclCities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCityStateBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps inflate's return value as the inflated root.
    View root = inflater.inflate(R.layout.item_all_city_state, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCityStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // The block has a single exit on failure, and id already holds rcl_cities when the throw runs.
    missingId: {
      id = R.id.rcl_cities;
      RecyclerView rclCities = ViewBindings.findChildViewById(rootView, id);
      if (rclCities == null) {
        break missingId;
      }

      return new ItemAllCityStateBinding((LinearLayout) rootView, rclCities);
    }
    // Turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
