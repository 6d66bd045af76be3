/*
 * Binds the fragment_city_list_mode layout: a RelativeLayout root with a RecyclerView and a
 * ViewPag found by id. bind resolves them in that order and either returns a binding holding both
 * or throws a NullPointerException with the resource name of the first id not found. The inflate
 * overloads only create the view tree and call bind.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.ViewPag;

public final class FragmentCityListModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rclCities;

  @NonNull
  public final ViewPag vpLoading;

  private FragmentCityListModeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rclCities, @NonNull ViewPag vpLoading) {
    this.rootView = rootView;
    this.rclCities = rclCities;
    this.vpLoading = vpLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityListModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityListModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_city_list_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityListModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rcl_cities;
      RecyclerView rclCities = ViewBindings.findChildViewById(rootView, id);
      if (rclCities == null) {
        break missingId;
      }

      id = R.id.vp_loading;
      // The result is assigned to ViewPag, so the view with id vp_loading must be of that class or
      // a subclass; otherwise ClassCastException is thrown here instead of the missing-view error.
      ViewPag vpLoading = ViewBindings.findChildViewById(rootView, id);
      if (vpLoading == null) {
        break missingId;
      }

      return new FragmentCityListModeBinding((RelativeLayout) rootView, rclCities, vpLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
