/*
 * Gives typed access to the fragment_all_vc layout: two RecyclerViews, a search text view and a
 * ViewPag. Bind finds all four in a fixed order and stores them in final fields. Inflate only
 * builds the tree and hands it to bind. Any absent child aborts binding with a
 * NullPointerException naming it, so callers never see a partly filled binding.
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
import com.welmenia.scfocus.widget.ViewPag;

public final class FragmentAllVcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclItemList;

  @NonNull
  public final RecyclerView rclList;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPag vpLoading;

  /**
   * Parameter order matches the field order, and the only call site is bind below.
   */
  private FragmentAllVcBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclItemList, @NonNull RecyclerView rclList, @NonNull TextView tvSearch,
      @NonNull ViewPag vpLoading) {
    this.rootView = rootView;
    this.rclItemList = rclItemList;
    this.rclList = rclList;
    this.tvSearch = tvSearch;
    this.vpLoading = vpLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_all_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllVcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked as rcl_item_list, rcl_list, tv_search, vp_loading. For example, if the two
      // lists exist but tv_search does not, the break leaves id at tv_search and the exception
      // names it.
      id = R.id.rcl_item_list;
      RecyclerView rclItemList = ViewBindings.findChildViewById(rootView, id);
      if (rclItemList == null) {
        break missingId;
      }

      id = R.id.rcl_list;
      RecyclerView rclList = ViewBindings.findChildViewById(rootView, id);
      if (rclList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_loading;
      // The result is assigned as ViewPag, so a view with this id of another type fails with
      // ClassCastException rather than with the missing-view exception.
      ViewPag vpLoading = ViewBindings.findChildViewById(rootView, id);
      if (vpLoading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found.
      return new FragmentAllVcBinding((LinearLayout) rootView, rclItemList, rclList, tvSearch,
          vpLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
