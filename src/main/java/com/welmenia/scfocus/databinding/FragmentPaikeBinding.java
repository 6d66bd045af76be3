/*
 * Exposes the fragment_paike layout, a RelativeLayout root holding an ImageView, a RecyclerView
 * and a SmartRefreshLayout, through final fields. Callers get an instance from an inflate
 * overload, which creates the tree, or from bind on an existing tree. bind resolves the three
 * children in declaration order and either returns a fully populated binding or throws.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPaikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final RecyclerView rclDynamic;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentPaikeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPublish,
      @NonNull RecyclerView rclDynamic, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.ivPublish = ivPublish;
    this.rclDynamic = rclDynamic;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaikeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookup order is iv_publish, rcl_dynamic, srl_refresh; the first missing one stops the
      // search and is the one reported.
      id = R.id.iv_publish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.rcl_dynamic;
      RecyclerView rclDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rclDynamic == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new FragmentPaikeBinding((RelativeLayout) rootView, ivPublish, rclDynamic,
          srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
