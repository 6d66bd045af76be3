/*
 * Holds typed references to the views of the item_talk_hot layout: a LinearLayout root with two
 * ImageViews, two inner LinearLayouts and two RecyclerViews. Callers get an instance through
 * inflate, which builds the layout and passes its root to bind, or by calling bind on a root they
 * already have. bind looks up each child ID in a fixed order and stops at the first one missing,
 * throwing a NullPointerException that names it. All fields are final and set once in the private
 * constructor.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

/**
 * Instances exist only through bind, since the constructor is private; inflate also ends in bind.
 */
public final class ItemTalkHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHot;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final RecyclerView rvSearch;

  private ItemTalkHotBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHot,
      @NonNull ImageView imgRefresh, @NonNull LinearLayout llRefresh,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvQuestion,
      @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.imgHot = imgHot;
    this.imgRefresh = imgRefresh;
    this.llRefresh = llRefresh;
    this.llTitle = llTitle;
    this.rvQuestion = rvQuestion;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not turned
   * into layout params.
   */
  @NonNull
  public static ItemTalkHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.item_talk_hot, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkHotBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out of the block to report the missing ID.
    int id;
    // Lookups run img_hot, img_refresh, ll_refresh, ll_title, rv_question, rv_search; if img_hot
    // is found but img_refresh is not, the message names img_refresh and the last four are never
    // looked up.
    missingId: {
      id = R.id.img_hot;
      ImageView imgHot = ViewBindings.findChildViewById(rootView, id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_question;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ItemTalkHotBinding((LinearLayout) rootView, imgHot, imgRefresh, llRefresh, llTitle,
          rvQuestion, rvSearch);
    }
    // id still holds the failed ID, and the message names it in package:type/entry form, e.g.
    // com.welmenia.scfocus:id/img_hot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
