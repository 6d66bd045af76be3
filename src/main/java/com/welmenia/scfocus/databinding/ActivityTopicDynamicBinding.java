/*
 * Binds the collapsing-header topic screen: an app bar with a collapsing toolbar and background,
 * avatar and title views, a refreshable list, and back, publish and send icons, all under a
 * CoordinatorLayout root. Both inflate overloads inflate activity_topic_dynamic and delegate to
 * bind. bind searches the tree for twelve ids one after another and builds the holder only if
 * every search succeeds. If any search fails, the remaining searches are skipped and the resource
 * name of that id is thrown in a NullPointerException. Instances are immutable; every field refers
 * to the live view inside the inflated tree.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTopicDynamicBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as CustomEXImageView, so the view with id iv_avatar must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomEXImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final RecyclerView rclPaike;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Typed ImageView to match the tv_send lookup in bind, so code using this field gets image
   * methods, not text methods.
   */
  @NonNull
  public final ImageView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicName;

  private ActivityTopicDynamicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CustomEXImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivPublish, @NonNull RecyclerView rclPaike,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ImageView tvSend,
      @NonNull TextView tvTitle, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivPublish = ivPublish;
    this.rclPaike = rclPaike;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout attributes
    // on the root of the layout are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done by addView below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_topic_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The order of these twelve checks decides which id the error names. For example, if both
      // srl_refresh and tv_title are absent, the message reports srl_refresh, because it is
      // checked earlier.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CustomEXImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.rcl_paike;
      RecyclerView rclPaike = ViewBindings.findChildViewById(rootView, id);
      if (rclPaike == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // SmartRefreshLayout is a library view type, so the view with id srl_refresh must be that
      // class or a subclass for this assignment to succeed.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_send;
      ImageView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The root itself is not searched for by id; it is cast directly and must be a
      // CoordinatorLayout, or ClassCastException is thrown after all twelve lookups have already
      // passed.
      return new ActivityTopicDynamicBinding((CoordinatorLayout) rootView, appBar, ivAvatar, ivBack,
          ivBg, ivPublish, rclPaike, srlRefresh, toolbar, toolbarLayout, tvSend, tvTitle,
          tvTopicName);
    }
    // Reached only by a break, with id holding the last value assigned before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
