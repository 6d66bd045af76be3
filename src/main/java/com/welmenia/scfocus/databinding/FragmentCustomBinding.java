/*
 * Binds the fragment_custom layout, a LinearLayout root holding a LiveRecyclerView, a
 * SmartRefreshLayout and a plain View. inflate creates the hierarchy and passes the root to bind.
 * bind resolves the three IDs in order and builds the binding only if all are present, otherwise
 * it throws and names the first missing ID.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.feed.feedlistview.LiveRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LiveRecyclerView, so a view with this ID of another type fails when it is assigned
   * after the lookup instead of being bound.
   */
  @NonNull
  public final LiveRecyclerView rclSelected;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final View topMarginView;

  private FragmentCustomBinding(@NonNull LinearLayout rootView,
      @NonNull LiveRecyclerView rclSelected, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull View topMarginView) {
    this.rootView = rootView;
    this.rclSelected = rclSelected;
    this.srlRefresh = srlRefresh;
    this.topMarginView = topMarginView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root, whichever parent is
    // passed.
    View root = inflater.inflate(R.layout.fragment_custom, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // A failed lookup breaks with id still set to that view's ID, so the message after the block
    // names it.
    missingId: {
      id = R.id.rcl_selected;
      LiveRecyclerView rclSelected = ViewBindings.findChildViewById(rootView, id);
      if (rclSelected == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.top_margin_view;
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot, or ClassCastException is thrown.
      return new FragmentCustomBinding((LinearLayout) rootView, rclSelected, srlRefresh,
          topMarginView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
