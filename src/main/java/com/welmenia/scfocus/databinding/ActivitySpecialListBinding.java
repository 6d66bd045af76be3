/*
 * Binds the special list screen, whose RelativeLayout root holds eighteen required views. They
 * include a CoordinatorLayout, an AppBarLayout and CollapsingToolbarLayout, a topic cover and
 * topic title, a MagicIndicator tab strip, a RecyclerView, title and search bars, and a ViewPag
 * under the loading_view id. inflate produces the tree, and bind resolves all eighteen children
 * one id at a time before the private constructor stores them. A single absent id aborts the whole
 * bind with a NullPointerException naming it, so no partly filled binding can exist.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.ViewPag;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * same views for its lifetime.
 */
public final class ActivitySpecialListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShowDrawer;

  @NonNull
  public final ImageView ivTitleSearch;

  @NonNull
  public final CustomEXImageView ivTopicCover;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Declared as ViewPag. findChildViewById's generic result is cast to this type on assignment, so
   * a view of another class under loading_view fails with ClassCastException.
   */
  @NonNull
  public final ViewPag loadingView;

  @NonNull
  public final RecyclerView rclSpecial;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleSearch;

  @NonNull
  public final MagicIndicator tabTitle;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final CoordinatorLayout viewContent;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private ActivitySpecialListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull ImageView ivShowDrawer, @NonNull ImageView ivTitleSearch,
      @NonNull CustomEXImageView ivTopicCover, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llSearch, @NonNull ViewPag loadingView,
      @NonNull RecyclerView rclSpecial, @NonNull RelativeLayout rlTab,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTitleSearch,
      @NonNull MagicIndicator tabTitle, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvTitle, @NonNull TextView tvTopicTitle,
      @NonNull CoordinatorLayout viewContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivShowDrawer = ivShowDrawer;
    this.ivTitleSearch = ivTitleSearch;
    this.ivTopicCover = ivTopicCover;
    this.llDate = llDate;
    this.llSearch = llSearch;
    this.loadingView = loadingView;
    this.rclSpecial = rclSpecial;
    this.rlTab = rlTab;
    this.rlTitle = rlTitle;
    this.rlTitleSearch = rlTitleSearch;
    this.tabTitle = tabTitle;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
    this.tvTopicTitle = tvTopicTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outer RelativeLayout, not viewContent; the root is what the inflate overloads
    // add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root rather than the parent. The parent only
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_special_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent for addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // Eighteen lookups follow in alphabetical order of id, and each one overwrites id before
    // searching, so the value left after a break is the failing one. With app_bar through
    // iv_topic_cover present and ll_date absent, six lookups succeed and the seventh ends the
    // block with id equal to R.id.ll_date.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_show_drawer;
      ImageView ivShowDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDrawer == null) {
        break missingId;
      }

      id = R.id.iv_title_search;
      ImageView ivTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSearch == null) {
        break missingId;
      }

      id = R.id.iv_topic_cover;
      CustomEXImageView ivTopicCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicCover == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // A loading_view of another class throws ClassCastException here, from the generic lookup,
      // instead of reaching the missing-view branch.
      ViewPag loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rcl_special;
      RecyclerView rclSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rclSpecial == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_search;
      RelativeLayout rlTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleSearch == null) {
        break missingId;
      }

      id = R.id.tab_title;
      MagicIndicator tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      // Looked up last, so a layout missing several ids reports the earliest one in this sequence
      // rather than this one.
      CoordinatorLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The four ImageViews and three
      // RelativeLayout children share types, so swapping two of them would still compile but bind
      // the wrong views.
      return new ActivitySpecialListBinding((RelativeLayout) rootView, appBar, ivBack, ivShare,
          ivShowDrawer, ivTitleSearch, ivTopicCover, llDate, llSearch, loadingView, rclSpecial,
          rlTab, rlTitle, rlTitleSearch, tabTitle, toolbarLayout, tvTitle, tvTopicTitle,
          viewContent);
    }
    // Reached only through a break. The resource name, such as
    // com.welmenia.scfocus:id/rcl_special, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
