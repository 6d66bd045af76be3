/*
 * Binds the fragment_collect_short_video layout, whose children match the fragment_collect set by
 * ID and type: an ImageView, LinearLayout, RecyclerView, SmartRefreshLayout and TextView under a
 * RelativeLayout. Callers either inflate, which creates the hierarchy and then binds, or call bind
 * on an existing view. bind checks the five IDs in order, and the result exists only when every
 * one of them is found.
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

public final class FragmentCollectShortVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the narrowed type lets callers use RelativeLayout methods without
   * casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rclCollect;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNoData;

  private FragmentCollectShortVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llNoData, @NonNull RecyclerView rclCollect,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llNoData = llNoData;
    this.rclCollect = rclCollect;
    this.srlRefresh = srlRefresh;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the parent, when given, only shapes the layout params of the
    // returned root.
    View root = inflater.inflate(R.layout.fragment_collect_short_video, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectShortVideoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // A break leaves id at the first ID whose lookup returned null. For example, if tv_no_data
    // alone is missing, the first four views are found and discarded, and the message names
    // tv_no_data.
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

      id = R.id.rcl_collect;
      RecyclerView rclCollect = ViewBindings.findChildViewById(rootView, id);
      if (rclCollect == null) {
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

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new FragmentCollectShortVideoBinding((RelativeLayout) rootView, ivNoData, llNoData,
          rclCollect, srlRefresh, tvNoData);
    }
    // The numeric ID is resolved to its resource name so the thrown message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
