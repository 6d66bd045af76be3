/*
 * Binds fragment_short_play, whose root is a LinearLayout, and holds eight views found under that
 * root. These are two RecyclerViews, two ImageViews, a LinearLayout, a SmartRefreshLayout, a plain
 * View and a TextView. The inflate overloads produce the view tree, and bind resolves the ids in
 * order from horiz_tag to tv_no_data. It returns an instance only when every id is found,
 * otherwise it throws naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Unlike the search bindings, the root here is a LinearLayout, so getRoot returns that type.
 */
public final class FragmentShortPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizTag;

  @NonNull
  public final ImageView imgMoreTag;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rclSelected;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View topMarginView;

  @NonNull
  public final TextView tvNoData;

  /**
   * Argument order must match the call in bind, because horizTag and rclSelected are both
   * RecyclerView and imgMoreTag and ivNoData are both ImageView. Swapping two of them would still
   * compile.
   */
  private FragmentShortPlayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView horizTag, @NonNull ImageView imgMoreTag, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rclSelected,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull View topMarginView,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.horizTag = horizTag;
    this.imgMoreTag = imgMoreTag;
    this.ivNoData = ivNoData;
    this.llNoData = llNoData;
    this.rclSelected = rclSelected;
    this.srlRefresh = srlRefresh;
    this.topMarginView = topMarginView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_short_play, parent, false);
    // Attachment requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // horiz_tag is checked first, so when several views are missing the error names it.
      id = R.id.horiz_tag;
      RecyclerView horizTag = ViewBindings.findChildViewById(rootView, id);
      if (horizTag == null) {
        break missingId;
      }

      id = R.id.img_more_tag;
      ImageView imgMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreTag == null) {
        break missingId;
      }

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

      id = R.id.rcl_selected;
      RecyclerView rclSelected = ViewBindings.findChildViewById(rootView, id);
      if (rclSelected == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.top_margin_view;
      // No cast beyond View is implied, so this lookup fails only if the id is absent.
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new FragmentShortPlayBinding((LinearLayout) rootView, horizTag, imgMoreTag, ivNoData,
          llNoData, rclSelected, srlRefresh, topMarginView, tvNoData);
    }
    // The label is left only through break, so this builds the message from the id that last
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
