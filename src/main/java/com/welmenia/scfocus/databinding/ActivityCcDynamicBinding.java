/*
 * Maps the activity_cc_dynamic layout, whose root is a RelativeLayout, onto typed fields: two
 * ImageViews, a RecyclerView inside a SmartRefreshLayout pull-to-refresh container, a title row, a
 * share ImageView, a title TextView and a plain background View. Callers use inflate, which builds
 * the layout and calls bind, or call bind on an existing root. bind checks eight IDs in a fixed
 * order and throws, naming the first one absent, instead of returning a partly filled binding.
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

public final class ActivityCcDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final RecyclerView rclList;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * SmartRefreshLayout container; refresh and load callbacks are not attached here.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Declared as ImageView, so the layout's tv_share view must be an ImageView or the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View because only View behaviour is needed from it through this field.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private; instances are created only by bind after every lookup has succeeded.
   */
  private ActivityCcDynamicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPublish, @NonNull RecyclerView rclList,
      @NonNull RelativeLayout rlTitle, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull ImageView tvShare, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPublish = ivPublish;
    this.rclList = rclList;
    this.rlTitle = rlTitle;
    this.srlRefresh = srlRefresh;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false for the inflater so the layout root is returned and bound;
    // attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_cc_dynamic, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before searching, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.rcl_list;
      RecyclerView rclList = ViewBindings.findChildViewById(rootView, id);
      if (rclList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_share;
      // Found view is cast to ImageView at this assignment, despite the tv_ prefix on the ID.
      ImageView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws a
      // ClassCastException.
      return new ActivityCcDynamicBinding((RelativeLayout) rootView, ivBack, ivPublish, rclList,
          rlTitle, srlRefresh, tvShare, tvTitle, viewBg);
    }
    // If, say, view_bg is the only view missing, the first seven lookups succeed and the message
    // names view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
