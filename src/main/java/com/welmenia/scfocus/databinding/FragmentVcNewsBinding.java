/*
 * Wraps the fragment_vc_news layout, whose RelativeLayout root must contain six required child
 * views. Each inflate overload builds the tree from the layout resource and hands it to bind. bind
 * finds every child by id, checks each one for null, and only then constructs the binding. A
 * layout lacking any of the six ids produces a NullPointerException that names the first missing
 * view in lookup order.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVcNewsBinding implements ViewBinding {
  /**
   * bind casts the root it receives to RelativeLayout, so this holds whatever view the layout
   * declares at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rclSpecial;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoLogin;

  /**
   * Reachable only through bind, so every argument has already been checked for null.
   */
  private FragmentVcNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rclSpecial,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvNoData,
      @NonNull TextView tvNoLogin) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llNoData = llNoData;
    this.rclSpecial = rclSpecial;
    this.srlRefresh = srlRefresh;
    this.tvNoData = tvNoData;
    this.tvNoLogin = tvNoLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVcNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVcNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at this point. Attaching happens
    // separately below, so bind always receives the inflated layout root.
    View root = inflater.inflate(R.layout.fragment_vc_news, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVcNewsBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the constructor call to the error path, and id still holds the id whose
    // lookup just returned null.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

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

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_login;
      TextView tvNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLogin == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentVcNewsBinding((RelativeLayout) rootView, ivNoData, llNoData, rclSpecial,
          srlRefresh, tvNoData, tvNoLogin);
    }
    // The message uses the resource name rather than the raw integer, so the failure points at a
    // specific entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
