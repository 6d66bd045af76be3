/*
 * Binds the fragment_collect_news layout, a RelativeLayout root with a RecyclerView and a
 * SmartRefreshLayout. inflate builds the hierarchy and forwards its root to bind, which looks up
 * the two IDs and either returns a complete binding or throws. With only two lookups, the
 * exception identifies exactly which of the two is absent.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCollectNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rclSpecial;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentCollectNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rclSpecial, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rclSpecial = rclSpecial;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collect_news, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectNewsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Because id is set just before each lookup, a break here reports rcl_special if the first
    // lookup fails and srl_refresh if only the second does.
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

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new FragmentCollectNewsBinding((RelativeLayout) rootView, rclSpecial, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
