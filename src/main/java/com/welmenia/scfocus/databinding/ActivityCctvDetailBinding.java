/*
 * Gives typed access to the activity_cctv_detail layout: a RelativeLayout root with a title row
 * holding a back ImageView and a title TextView, plus a RecyclerView wrapped in a
 * SmartRefreshLayout. inflate builds the layout and delegates to bind. bind resolves five IDs in
 * order and either returns a binding with every field set or throws with the name of the first ID
 * it could not find.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCctvDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Title row container, distinct from the root even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout baseTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rclSpecial;

  /**
   * Pull-to-refresh container around the list; no listeners are attached here.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding cannot be built with missing views except through bind, which rejects
   * them.
   */
  private ActivityCctvDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseTitle, @NonNull ImageView ivBack,
      @NonNull RecyclerView rclSpecial, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.ivBack = ivBack;
    this.rclSpecial = rclSpecial;
    this.srlRefresh = srlRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCctvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCctvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the third argument, the inflater returns the layout root, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_cctv_detail, parent, false);
    // parent must be non-null when this is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCctvDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each search, so after a break it identifies the view that was
    // missing.
    missingId: {
      id = R.id.base_title;
      RelativeLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityCctvDetailBinding((RelativeLayout) rootView, baseTitle, ivBack, rclSpecial,
          srlRefresh, tvTitle);
    }
    // If base_title is present but iv_back is not, the message names iv_back and no later lookup
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
