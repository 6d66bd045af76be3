/*
 * Holds typed references to the views of the activity_search_result layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind finds each required child by id and stops at the first absent one.
 * Otherwise it builds the immutable holder through the private constructor, and getRoot hands the
 * root back to the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenia.scfocus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySearchResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed LinearLayout because bind casts the view it receives to that
   * type once every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final MagicIndicator tabTitle;

  @NonNull
  public final TextView tvDoSearching;

  @NonNull
  public final ViewPager vpSearch;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull ImageView ivCancel, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSearch, @NonNull LinearLayout refreshLayout,
      @NonNull RelativeLayout rlTitle, @NonNull MagicIndicator tabTitle,
      @NonNull TextView tvDoSearching, @NonNull ViewPager vpSearch) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivCancel = ivCancel;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.tabTitle = tabTitle;
    this.tvDoSearching = tvDoSearching;
    this.vpSearch = vpSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below so that inflate returns the layout's own root rather
    // than the parent, which is the view bind must receive; a non-null parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each null lookup breaks out of the labeled block with id still holding the id that failed,
    // and only the success path returns from inside it.
    missingId: {
      // findChildViewById searches the root's descendants rather than the root itself and yields
      // null when none has the id. Lookups run in field order, so if both et_search_content and
      // vp_search were absent, et_search_content is reported.
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_title;
      MagicIndicator tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tv_do_searching;
      TextView tvDoSearching = ViewBindings.findChildViewById(rootView, id);
      if (tvDoSearching == null) {
        break missingId;
      }

      id = R.id.vp_search;
      ViewPager vpSearch = ViewBindings.findChildViewById(rootView, id);
      if (vpSearch == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views, so the constructor's non-null fields
      // hold.
      return new ActivitySearchResultBinding((LinearLayout) rootView, etSearchContent, ivCancel,
          ivDelete, ivSearch, refreshLayout, rlTitle, tabTitle, tvDoSearching, vpSearch);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
