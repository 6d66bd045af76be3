/*
 * Inflates the fragment_search_anchor layout, or wraps one already inflated, and holds final
 * references to its RelativeLayout root and twelve views found by id. Both inflate overloads end
 * in bind, which looks up every required id in a fixed order. It constructs the object only when
 * all twelve are found and throws as soon as one is absent. The fields are set once in the private
 * constructor, so a binding stays tied to the view tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchAnchorBinding implements ViewBinding {
  /**
   * Root of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llHotSearch;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSeeMore;

  @NonNull
  public final RecyclerView rclDynamic;

  @NonNull
  public final RecyclerView rclHotList;

  @NonNull
  public final RecyclerView rclPeople;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances come only from bind, after every view argument has been checked for
   * null.
   */
  private FragmentSearchAnchorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llAnchor, @NonNull LinearLayout llDynamic,
      @NonNull LinearLayout llHotSearch, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llSeeMore, @NonNull RecyclerView rclDynamic,
      @NonNull RecyclerView rclHotList, @NonNull RecyclerView rclPeople,
      @NonNull NestedScrollView scrollContent, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llAnchor = llAnchor;
    this.llDynamic = llDynamic;
    this.llHotSearch = llHotSearch;
    this.llNoData = llNoData;
    this.llSeeMore = llSeeMore;
    this.rclDynamic = rclDynamic;
    this.rclHotList = rclHotList;
    this.rclPeople = rclPeople;
    this.scrollContent = scrollContent;
    this.srlRefresh = srlRefresh;
    this.tvNoData = tvNoData;
  }

  /**
   * Returns the RelativeLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params suited to it, but passes false for attaching.
    // With true, the inflater would return parent instead of the layout's own root, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.fragment_search_anchor, parent, false);
    // Attaching is done by hand after inflation, which requires parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the missing id. A full run returns from inside the block.
    missingId: {
      // Lookups run in this order, so the error names the first missing view. If only ll_see_more
      // and tv_no_data were absent, id would hold R.id.ll_see_more.
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_anchor;
      LinearLayout llAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llAnchor == null) {
        break missingId;
      }

      id = R.id.ll_dynamic;
      LinearLayout llDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.ll_hot_search;
      LinearLayout llHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (llHotSearch == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_see_more;
      LinearLayout llSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (llSeeMore == null) {
        break missingId;
      }

      id = R.id.rcl_dynamic;
      RecyclerView rclDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rclDynamic == null) {
        break missingId;
      }

      id = R.id.rcl_hot_list;
      RecyclerView rclHotList = ViewBindings.findChildViewById(rootView, id);
      if (rclHotList == null) {
        break missingId;
      }

      id = R.id.rcl_people;
      RecyclerView rclPeople = ViewBindings.findChildViewById(rootView, id);
      if (rclPeople == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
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

      // The cast requires the bound view to be a RelativeLayout.
      return new FragmentSearchAnchorBinding((RelativeLayout) rootView, ivNoData, llAnchor,
          llDynamic, llHotSearch, llNoData, llSeeMore, rclDynamic, rclHotList, rclPeople,
          scrollContent, srlRefresh, tvNoData);
    }
    // Turns the int id into its full resource name, such as com.welmenia.scfocus:id/ll_anchor, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
