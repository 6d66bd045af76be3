/*
 * Turns the activity_hot_search_list layout into typed view references. inflate builds the tree
 * and hands its root to bind. bind requires an app bar, a share icon, a header row, the hot-list
 * RecyclerView and a title text, and checks them in that order. If any is absent, it stops at that
 * one with a NullPointerException naming its id. The root is kept as a CoordinatorLayout, which
 * getRoot returns.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.activity_hot_search_list.
 */
public final class ActivityHotSearchListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rclHotList;

  @NonNull
  public final TextView tvTitle;

  private ActivityHotSearchListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull ImageView ivShare, @NonNull LinearLayout llHeader, @NonNull RecyclerView rclHotList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivShare = ivShare;
    this.llHeader = llHeader;
    this.rclHotList = rclHotList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the view is added to parent afterwards only when
    // attachToParent is true, so parent must then be non-null. The single-argument inflate passes
    // a null parent with no attach, which leaves the root without layout params from a parent.
    View root = inflater.inflate(R.layout.activity_hot_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotSearchListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first missing view ends the search. For example, if
    // app_bar and iv_share exist but ll_header does not, id is R.id.ll_header when the block is
    // left, and the remaining two views are never looked up.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rcl_hot_list;
      RecyclerView rclHotList = ViewBindings.findChildViewById(rootView, id);
      if (rclHotList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all five views were found. The unchecked cast then requires the
      // layout's root to be a CoordinatorLayout.
      return new ActivityHotSearchListBinding((CoordinatorLayout) rootView, appBar, ivShare, llHeader, rclHotList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
