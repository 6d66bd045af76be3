/*
 * Holds typed references to the views of the fragment_city_state layout so callers skip repeated
 * ID lookups. Both inflate overloads end in bind, which finds each required child by ID in a fixed
 * order and builds the instance through the private constructor. bind can also be called on a
 * hierarchy inflated elsewhere. Once built, every reference is final and non-null, and bind throws
 * instead of returning a partly filled object.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.TouchView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCityStateBinding implements ViewBinding {
  /**
   * The outer LinearLayout handed out by getRoot. The trailing underscore keeps it apart from the
   * public rootView field, which is a RelativeLayout child whose ID is rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The included layout is exposed as its own binding rather than as a plain View, so its children
   * are reached through this object.
   */
  @NonNull
  public final LayoutNoDataBinding empty;

  @NonNull
  public final RecyclerView rclRecommend;

  @NonNull
  public final RecyclerView rclRecommend1;

  @NonNull
  public final TouchView rlRcl;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator tabTitle;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final View topMarginView;

  @NonNull
  public final CoordinatorLayout viewContent;

  @NonNull
  public final ViewPager2 vpNews;

  private FragmentCityStateBinding(@NonNull LinearLayout rootView_, @NonNull AppBarLayout appBar,
      @NonNull LayoutNoDataBinding empty, @NonNull RecyclerView rclRecommend,
      @NonNull RecyclerView rclRecommend1, @NonNull TouchView rlRcl,
      @NonNull RelativeLayout rootView, @NonNull MagicIndicator tabTitle,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull View topMarginView,
      @NonNull CoordinatorLayout viewContent, @NonNull ViewPager2 vpNews) {
    this.rootView_ = rootView_;
    this.appBar = appBar;
    this.empty = empty;
    this.rclRecommend = rclRecommend;
    this.rclRecommend1 = rclRecommend1;
    this.rlRcl = rlRcl;
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.toolbarLayout = toolbarLayout;
    this.topMarginView = topMarginView;
    this.viewContent = viewContent;
    this.vpNews = vpNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentCityStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Forcing attach to false makes
    // the layout root itself come back, not the parent, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_city_state, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityStateBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Every step stores its ID before the lookup, so after a break id names the view that was not
    // found. For example, if tab_title is absent, the block exits with id equal to R.id.tab_title
    // and the earlier views are discarded.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, so any exception from that bind
      // propagates before the later IDs are checked.
      LayoutNoDataBinding binding_empty = LayoutNoDataBinding.bind(empty);

      id = R.id.rcl_recommend;
      RecyclerView rclRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rclRecommend == null) {
        break missingId;
      }

      id = R.id.rcl_recommend1;
      RecyclerView rclRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (rclRecommend1 == null) {
        break missingId;
      }

      id = R.id.rl_rcl;
      TouchView rlRcl = ViewBindings.findChildViewById(rootView, id);
      if (rlRcl == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView1 because the parameter already uses rootView. This child becomes the public
      // rootView field.
      RelativeLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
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

      id = R.id.top_margin_view;
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      id = R.id.view_content;
      CoordinatorLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.vp_news;
      ViewPager2 vpNews = ViewBindings.findChildViewById(rootView, id);
      if (vpNews == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown
      // even though every child was found.
      return new FragmentCityStateBinding((LinearLayout) rootView, appBar, binding_empty,
          rclRecommend, rclRecommend1, rlRcl, rootView1, tabTitle, toolbarLayout, topMarginView,
          viewContent, vpNews);
    }
    // Reached only when a lookup returned null. getResourceName turns the numeric ID into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
