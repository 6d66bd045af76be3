/*
 * Binds the fragment_pod_show layout, a LinearLayout root with ten required descendants: a banner,
 * an indicator, three RecyclerViews, a NestedScrollView, a SmartRefreshLayout, a spacer View and
 * two TextViews. The inflate overloads create the tree and bind checks each descendant in turn,
 * building the instance only when all ten are found. Because bind stops at the first gap, a layout
 * missing several views reports just the earliest one in the order below, and fixing it may reveal
 * the next.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.MagicIndicator.DrawableIndicator;
import com.welmenia.scfocus.widget.banner.MyBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPodShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyBanner banner;

  @NonNull
  public final DrawableIndicator indicator;

  @NonNull
  public final RecyclerView rclRecomend;

  @NonNull
  public final RecyclerView rclShowcase;

  @NonNull
  public final RecyclerView rclTogether;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final View topMarginView;

  @NonNull
  public final TextView tvMyPod;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Three RecyclerView parameters and two TextView parameters sit side by side, so reordering them
   * here or in bind still compiles but wires fields to the wrong views.
   */
  private FragmentPodShowBinding(@NonNull LinearLayout rootView, @NonNull MyBanner banner,
      @NonNull DrawableIndicator indicator, @NonNull RecyclerView rclRecomend,
      @NonNull RecyclerView rclShowcase, @NonNull RecyclerView rclTogether,
      @NonNull NestedScrollView scroll, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull View topMarginView, @NonNull TextView tvMyPod, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.rclRecomend = rclRecomend;
    this.rclShowcase = rclShowcase;
    this.rclTogether = rclTogether;
    this.scroll = scroll;
    this.srlRefresh = srlRefresh;
    this.topMarginView = topMarginView;
    this.tvMyPod = tvMyPod;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_pod_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Search order is banner, indicator, rcl_recomend, rcl_showcase, rcl_together, scroll,
    // srl_refresh, top_margin_view, tv_my_pod, tv_recommend. For example, if both scroll and
    // tv_my_pod are absent, id holds R.id.scroll at the break and only scroll is named.
    missingId: {
      id = R.id.banner;
      // The type comes from the variable; a view with this id of another class throws
      // ClassCastException instead of breaking out.
      MyBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      DrawableIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rcl_recomend;
      RecyclerView rclRecomend = ViewBindings.findChildViewById(rootView, id);
      if (rclRecomend == null) {
        break missingId;
      }

      id = R.id.rcl_showcase;
      RecyclerView rclShowcase = ViewBindings.findChildViewById(rootView, id);
      if (rclShowcase == null) {
        break missingId;
      }

      id = R.id.rcl_together;
      RecyclerView rclTogether = ViewBindings.findChildViewById(rootView, id);
      if (rclTogether == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.top_margin_view;
      // Declared as View, so this lookup accepts any widget type.
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      id = R.id.tv_my_pod;
      TextView tvMyPod = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPod == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // Argument order here must follow the constructor's parameter order exactly; the root cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new FragmentPodShowBinding((LinearLayout) rootView, banner, indicator, rclRecomend,
          rclShowcase, rclTogether, scroll, srlRefresh, topMarginView, tvMyPod, tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
