/*
 * Binds fragment_special_detail: a LinearLayout root holding a RecyclerView, a SmartRefreshLayout
 * and a plain View, all required. Callers inflate through either overload or pass an existing view
 * to bind, which checks the three ids in order.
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

public final class FragmentSpecialDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclSpecial;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final View topMarginView;

  private FragmentSpecialDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclSpecial, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull View topMarginView) {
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
  public static FragmentSpecialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; with attachToParent true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_special_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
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
      // Looked up as a plain View, so any view type carrying this id is accepted.
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new FragmentSpecialDetailBinding((LinearLayout) rootView, rclSpecial, srlRefresh,
          topMarginView);
    }
    // Reached only by a break, with id set to the first missing view, e.g. R.id.rcl_special if the
    // list is absent even when the other two are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
