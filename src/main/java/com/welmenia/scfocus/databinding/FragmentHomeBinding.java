/*
 * Binds the fragment_home layout, whose root is a LinearLayout, to typed references for seven
 * descendant views, among them a project LiveRecyclerView and a SmartRefreshLayout from the
 * refresh library. The inflate overloads inflate fragment_home and pass the result to bind. bind
 * looks the views up in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.feed.feedlistview.LiveRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * The project's LiveRecyclerView class; a view of another class under rcl_selected fails at its
   * lookup's assignment with ClassCastException.
   */
  @NonNull
  public final LiveRecyclerView rclSelected;

  @NonNull
  public final RelativeLayout rlAdBottom;

  /**
   * Found by id like every other view, so binding succeeds wherever it sits among the root's
   * descendants.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Typed as a plain View, so only the presence of top_margin_view is checked.
   */
  @NonNull
  public final View topMarginView;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdBottom,
      @NonNull ImageView ivClose, @NonNull LinearLayout llNoData,
      @NonNull LiveRecyclerView rclSelected, @NonNull RelativeLayout rlAdBottom,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull View topMarginView) {
    this.rootView = rootView;
    this.ivAdBottom = ivAdBottom;
    this.ivClose = ivClose;
    this.llNoData = llNoData;
    this.rclSelected = rclSelected;
    this.rlAdBottom = rlAdBottom;
    this.srlRefresh = srlRefresh;
    this.topMarginView = topMarginView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params to the inflater; attachment happens separately below,
   * so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Added here rather than by the inflater, so that the value passed to bind stays the layout
      // root that bind casts to LinearLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The seven lookups run in the order below; the first null leaves this block with id naming
    // that view, so the throw reports only that one.
    missingId: {
      id = R.id.iv_ad_bottom;
      ImageView ivAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivAdBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rcl_selected;
      LiveRecyclerView rclSelected = ViewBindings.findChildViewById(rootView, id);
      if (rclSelected == null) {
        break missingId;
      }

      id = R.id.rl_ad_bottom;
      RelativeLayout rlAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlAdBottom == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // top_margin_view is also bound by FragmentH5Binding and FragmentHighRiseBinding, but each
      // binding searches only its own root, so the shared id does not clash.
      id = R.id.top_margin_view;
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all seven
      // lookups have passed.
      return new FragmentHomeBinding((LinearLayout) rootView, ivAdBottom, ivClose, llNoData,
          rclSelected, rlAdBottom, srlRefresh, topMarginView);
    }
    // Example: if both iv_close and srl_refresh are absent, id is R.id.iv_close, because that one
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
