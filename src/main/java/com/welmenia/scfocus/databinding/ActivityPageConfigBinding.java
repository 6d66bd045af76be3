/*
 * Binds the activity_page_config layout, which holds a back button, two RecyclerViews, a
 * RelativeLayout and six TextViews under a LinearLayout root. inflate builds the view tree and
 * calls bind. bind looks up the ten children by id in a fixed order, stops at the first one it
 * cannot find, and turns that id into a resource name for a NullPointerException. A binding is
 * constructed only when every lookup succeeded, so each public field is non-null for the object's
 * whole lifetime. getRoot hands back the root so the caller can show it or add it to a parent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

/**
 * All fields are final and set only by the private constructor, so a binding never changes which
 * views it points to.
 */
public final class ActivityPageConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rclMoreData;

  @NonNull
  public final RecyclerView rclMyData;

  @NonNull
  public final RelativeLayout rlNoMore;

  @NonNull
  public final TextView tvDefaultOrder;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoreColumn;

  @NonNull
  public final TextView tvMyColumn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, with bind as the only caller; the parameters are positional, so swapping two TextView
   * arguments there would still compile but wire fields to the wrong views.
   */
  private ActivityPageConfigBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rclMoreData, @NonNull RecyclerView rclMyData,
      @NonNull RelativeLayout rlNoMore, @NonNull TextView tvDefaultOrder, @NonNull TextView tvEdit,
      @NonNull TextView tvHint, @NonNull TextView tvMoreColumn, @NonNull TextView tvMyColumn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rclMoreData = rclMoreData;
    this.rclMyData = rclMyData;
    this.rlNoMore = rlNoMore;
    this.tvDefaultOrder = tvDefaultOrder;
    this.tvEdit = tvEdit;
    this.tvHint = tvHint;
    this.tvMoreColumn = tvMoreColumn;
    this.tvMyColumn = tvMyColumn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build the root's layout params; because attaching is false here, the
    // inflater returns the layout's top view, and attaching is done below only if asked.
    View root = inflater.inflate(R.layout.activity_page_config, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in this order, so if rcl_my_data and tv_title are both absent, the
    // reported id is rcl_my_data.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcl_more_data;
      // The RecyclerView lookups only confirm that the views exist; no adapter or layout manager
      // is set here.
      RecyclerView rclMoreData = ViewBindings.findChildViewById(rootView, id);
      if (rclMoreData == null) {
        break missingId;
      }

      id = R.id.rcl_my_data;
      RecyclerView rclMyData = ViewBindings.findChildViewById(rootView, id);
      if (rclMyData == null) {
        break missingId;
      }

      id = R.id.rl_no_more;
      // rl_no_more must be a RelativeLayout in the layout, since the result is assigned to that
      // type.
      RelativeLayout rlNoMore = ViewBindings.findChildViewById(rootView, id);
      if (rlNoMore == null) {
        break missingId;
      }

      id = R.id.tv_default_order;
      TextView tvDefaultOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultOrder == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_more_column;
      TextView tvMoreColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreColumn == null) {
        break missingId;
      }

      id = R.id.tv_my_column;
      TextView tvMyColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvMyColumn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast assumes the layout's top element is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityPageConfigBinding((LinearLayout) rootView, ivBack, rclMoreData, rclMyData,
          rlNoMore, tvDefaultOrder, tvEdit, tvHint, tvMoreColumn, tvMyColumn, tvTitle);
    }
    // Resolves the id to its resource name, for example "com.welmenia.scfocus:id/tv_title", so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
