/*
 * Binds the activity_search_creator layout, exposing its root RelativeLayout and seven children.
 * These are a search EditText, two ImageViews, a RecyclerView, two RelativeLayout sections and a
 * SmartRefreshLayout container from the imported refresh library. inflate produces the view tree
 * and passes it to bind. bind resolves each child by id in a fixed order and returns a fully
 * populated binding, or throws with the first id it could not find.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 搜索创作者页
 */
public final class ActivitySearchCreatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rcl;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Private and reached only through bind, which passes it references already checked for null.
   */
  private ActivitySearchCreatorBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchContent, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rcl, @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTitle,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.rcl = rcl;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; attaching
    // is done below only when attachToParent is true, and then parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_search_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCreatorBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id breaks out to the error below.
    int id;
    // If rootView is not a ViewGroup, every lookup returns null, so the first id checked,
    // et_search_content, is the one reported.
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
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

      // rcl is found anywhere below the root, even if nested inside another child, because
      // findChildViewById searches each child's whole subtree in child order.
      id = R.id.rcl;
      RecyclerView rcl = ViewBindings.findChildViewById(rootView, id);
      if (rcl == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // The found view must be a SmartRefreshLayout; a view of another class under srl_refresh
      // throws ClassCastException on assignment rather than breaking out.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The root cast runs only after all seven children were found, so a non-RelativeLayout root
      // throws ClassCastException instead of a missing-id error.
      return new ActivitySearchCreatorBinding((RelativeLayout) rootView, etSearchContent, ivBack,
          ivDelete, rcl, rlSearch, rlTitle, srlRefresh);
    }
    // id holds the first id that failed, so if both rl_title and srl_refresh were absent, the
    // message ends in id/rl_title because rl_title is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
