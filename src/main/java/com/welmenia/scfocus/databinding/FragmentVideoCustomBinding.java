/*
 * Wraps the fragment_video_custom layout: a RelativeLayout root with three required children,
 * including the project's own LiveRecyclerView type. Each inflate overload builds the tree and
 * hands it to bind. bind looks the children up by id and constructs the binding only after all
 * three are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.feed.feedlistview.LiveRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVideoCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its lookup is typed, so if the view with id rcl_selected is not a LiveRecyclerView, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LiveRecyclerView rclSelected;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final View topMarginView;

  private FragmentVideoCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull LiveRecyclerView rclSelected, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull View topMarginView) {
    this.rootView = rootView;
    this.rclSelected = rclSelected;
    this.srlRefresh = srlRefresh;
    this.topMarginView = topMarginView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens in the step that
    // follows.
    View root = inflater.inflate(R.layout.fragment_video_custom, parent, false);
    // Attaching calls addView on parent, so parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCustomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rcl_selected, srl_refresh, top_margin_view, and the first null one
    // breaks here with id still set to it.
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

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new FragmentVideoCustomBinding((RelativeLayout) rootView, rclSelected, srlRefresh,
          topMarginView);
    }
    // Converts the id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
