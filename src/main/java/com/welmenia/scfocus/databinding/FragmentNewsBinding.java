/*
 * Binds the fragment_news layout, a LinearLayout root with a RecyclerView, a SmartRefreshLayout
 * and a plain spacer View, to final fields. inflate builds the tree and delegates to bind. bind
 * looks up the three children in a fixed order and constructs the binding only when all are
 * present; otherwise it throws, naming the first absent id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclSpecial;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Typed only as View, so any widget class with this id is accepted.
   */
  @NonNull
  public final View topMarginView;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclSpecial,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull View topMarginView) {
    this.rootView = rootView;
    this.rclSpecial = rclSpecial;
    this.srlRefresh = srlRefresh;
    this.topMarginView = topMarginView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at the break it names the view that failed. With
      // rcl_special found but srl_refresh absent, the message reports srl_refresh and
      // top_margin_view is never searched.
      id = R.id.rcl_special;
      RecyclerView rclSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rclSpecial == null) {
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

      // The root must be a LinearLayout; any other root class fails this cast with
      // ClassCastException.
      return new FragmentNewsBinding((LinearLayout) rootView, rclSpecial, srlRefresh,
          topMarginView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
