/*
 * Wraps the fragment_vc layout so callers get typed references to its views instead of calling
 * findViewById. The inflate overloads build the view tree from the layout resource and always pass
 * it to bind. bind looks up nine required child views by id, and only when every one is found does
 * it build the binding around the LinearLayout root. If any id is absent, no binding is created,
 * and a NullPointerException names the first view that was missing.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentVcBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever root it receives to LinearLayout, so the
   * layout's root element must be one, and getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor from bind's lookups, so none of
   * them can be null on a constructed binding.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecyclerView rclRecommend;

  @NonNull
  public final MagicIndicator tabTitle;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final View topMarginView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final CoordinatorLayout viewContent;

  @NonNull
  public final ViewPager2 vpVcType;

  /**
   * Private, so every instance comes from bind, which has already rejected null for each argument.
   */
  private FragmentVcBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout llRecommend, @NonNull RecyclerView rclRecommend,
      @NonNull MagicIndicator tabTitle, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull View topMarginView, @NonNull TextView tvMore,
      @NonNull CoordinatorLayout viewContent, @NonNull ViewPager2 vpVcType) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.llRecommend = llRecommend;
    this.rclRecommend = rclRecommend;
    this.tabTitle = tabTitle;
    this.toolbarLayout = toolbarLayout;
    this.topMarginView = topMarginView;
    this.tvMore = tvMore;
    this.viewContent = viewContent;
    this.vpVcType = vpVcType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVcBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root element's layout_ attributes produce no layout params until
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent only supplies layout params
    // here, the explicit addView below does the attaching, and the inflated layout root rather
    // than the parent is what bind receives.
    View root = inflater.inflate(R.layout.fragment_vc, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVcBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // A break from this labelled block skips the return and falls through to the error. Lookups
    // run in a fixed order, so if both ll_recommend and tv_more are absent, the message names
    // ll_recommend because it is checked first.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.rcl_recommend;
      RecyclerView rclRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rclRecommend == null) {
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

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_content;
      CoordinatorLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.vp_vc_type;
      ViewPager2 vpVcType = ViewBindings.findChildViewById(rootView, id);
      if (vpVcType == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new FragmentVcBinding((LinearLayout) rootView, appBar, llRecommend, rclRecommend,
          tabTitle, toolbarLayout, topMarginView, tvMore, viewContent, vpVcType);
    }
    // Turns the numeric id into its full resource name so the message can be read. getResourceName
    // throws instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
