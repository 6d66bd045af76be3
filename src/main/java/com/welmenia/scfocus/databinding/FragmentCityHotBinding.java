/*
 * Binds the fragment_city_hot layout, a RelativeLayout root holding a RecyclerView and a
 * SmartRefreshLayout. inflate turns the layout into views and passes the root to bind. bind finds
 * both children by id and returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentCityHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rclNews;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentCityHotBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rclNews,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rclNews = rclNews;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only with attachToParent false, because with true addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_city_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityHotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With two lookups there are two failure cases. If rcl_news is absent, its name is reported
    // even when srl_refresh is also absent. srl_refresh is named only when rcl_news was found.
    missingId: {
      id = R.id.rcl_news;
      RecyclerView rclNews = ViewBindings.findChildViewById(rootView, id);
      if (rclNews == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new FragmentCityHotBinding((RelativeLayout) rootView, rclNews, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
