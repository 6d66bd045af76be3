/*
 * Binds the fragment_cc layout: it inflates the layout, finds a background ImageView, a
 * LiveRecyclerView, a SmartRefreshLayout and a spacer View by id, and keeps them in final fields
 * next to the RelativeLayout root. Both inflate overloads end in bind. The constructor is private,
 * so bind is the only way to get an instance. A missing view, or a root that is not a
 * RelativeLayout, makes bind throw instead of returning a partial binding.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.feed.feedlistview.LiveRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCcBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; only getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LiveRecyclerView rclSelected;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final View topMarginView;

  private FragmentCcBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull LiveRecyclerView rclSelected, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull View topMarginView) {
    this.rootView = rootView;
    this.ivBg = ivBg;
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
  public static FragmentCcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no layout parameters come from a container and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout always inflates with attach set to false, and the view is added below, so bind
    // gets the layout root and not the parent. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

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

      return new FragmentCcBinding((RelativeLayout) rootView, ivBg, rclSelected, srlRefresh,
          topMarginView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
