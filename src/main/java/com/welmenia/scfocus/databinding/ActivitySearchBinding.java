/*
 * Binds the activity_search layout, giving typed access to its root RelativeLayout and twenty
 * child views. These are one EditText, three RecyclerViews, six ImageViews, four LinearLayouts,
 * three RelativeLayouts, two TextViews and one ViewPag. inflate turns the layout into a view tree
 * and passes it to bind, the only caller of the private constructor. bind looks up the children
 * one id at a time in a fixed order and either returns a binding with all twenty references filled
 * or throws, so code holding an instance never sees a null field.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.welmenia.scfocus.widget.ViewPag;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor, so a binding's references
   * stay tied to the one view tree passed to bind.
   */
  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final RecyclerView ggHotList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShareHotNews;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final ViewPag loadingView;

  @NonNull
  public final RecyclerView rclHotList;

  @NonNull
  public final RecyclerView rclSearchHistory;

  @NonNull
  public final RelativeLayout rlHistoryTitle;

  @NonNull
  public final RelativeLayout rlHotSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSearching;

  /**
   * Private and called only from bind, after every argument has been checked for null.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchContent, @NonNull RecyclerView ggHotList,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDeleteHistory, @NonNull ImageView ivNoData,
      @NonNull ImageView ivSearch, @NonNull ImageView ivShareHotNews,
      @NonNull LinearLayout llBase, @NonNull LinearLayout llHot,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llSearchResult,
      @NonNull ViewPag loadingView, @NonNull RecyclerView rclHotList,
      @NonNull RecyclerView rclSearchHistory, @NonNull RelativeLayout rlHistoryTitle,
      @NonNull RelativeLayout rlHotSearch, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvNoData, @NonNull TextView tvSearching) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ggHotList = ggHotList;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDeleteHistory = ivDeleteHistory;
    this.ivNoData = ivNoData;
    this.ivSearch = ivSearch;
    this.ivShareHotNews = ivShareHotNews;
    this.llBase = llBase;
    this.llHot = llHot;
    this.llNoData = llNoData;
    this.llSearchResult = llSearchResult;
    this.loadingView = loadingView;
    this.rclHotList = rclHotList;
    this.rclSearchHistory = rclSearchHistory;
    this.rlHistoryTitle = rlHistoryTitle;
    this.rlHotSearch = rlHotSearch;
    this.rlTitle = rlTitle;
    this.tvNoData = tvNoData;
    this.tvSearching = tvSearching;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the parent only supplies
    // layout params and attaching is done separately below. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so both inflate paths yield
    // the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id breaks out to the error below.
    int id;
    // If rootView is not a ViewGroup, findChildViewById finds nothing, so the first id,
    // et_search_content, is the one reported.
    missingId: {
      id = R.id.et_search_content;
      // findChildViewById searches each child's whole subtree but not the root itself, and returns
      // the first match in child order. If the view found has a different class than the variable,
      // the assignment throws ClassCastException instead of breaking out.
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.gg_hot_list;
      RecyclerView ggHotList = ViewBindings.findChildViewById(rootView, id);
      if (ggHotList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_history;
      ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_share_hot_news;
      ImageView ivShareHotNews = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHotNews == null) {
        break missingId;
      }

      id = R.id.ll_base;
      LinearLayout llBase = ViewBindings.findChildViewById(rootView, id);
      if (llBase == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // This view is assigned to the project's ViewPag type, so the view carrying loading_view
      // must be of that class for the assignment to succeed.
      ViewPag loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rcl_hot_list;
      RecyclerView rclHotList = ViewBindings.findChildViewById(rootView, id);
      if (rclHotList == null) {
        break missingId;
      }

      id = R.id.rcl_search_history;
      RecyclerView rclSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rclSearchHistory == null) {
        break missingId;
      }

      id = R.id.rl_history_title;
      RelativeLayout rlHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryTitle == null) {
        break missingId;
      }

      id = R.id.rl_hot_search;
      RelativeLayout rlHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlHotSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Order decides only which id the error names: if both tv_no_data and tv_searching were
      // absent, tv_no_data is reported because it is checked first.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_searching;
      TextView tvSearching = ViewBindings.findChildViewById(rootView, id);
      if (tvSearching == null) {
        break missingId;
      }

      // The root cast happens only after all twenty lookups succeed, so a root that is not a
      // RelativeLayout surfaces as ClassCastException, not as a missing id.
      return new ActivitySearchBinding((RelativeLayout) rootView, etSearchContent, ggHotList, ivBack,
          ivDelete, ivDeleteHistory, ivNoData, ivSearch, ivShareHotNews, llBase, llHot, llNoData,
          llSearchResult, loadingView, rclHotList, rclSearchHistory, rlHistoryTitle, rlHotSearch,
          rlTitle, tvNoData, tvSearching);
    }
    // id still holds the last value assigned before the break, which is the missing one;
    // getResourceName returns it in package:type/entry form, for example ending in id/loading_view
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so no partly filled binding can
    // reach a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
