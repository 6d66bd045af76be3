/*
 * Wraps the header_view_layout layout: a RelativeLayout root with five required children,
 * including an ImageView, a ProgressBar and two TextViews. Both inflate overloads build the tree
 * from the resource and pass it to bind. bind looks each child up by id and constructs the binding
 * only if every lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * missing view.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class HeaderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvState;

  /**
   * Private; the only caller is bind, which has already confirmed that none of the five children
   * is null.
   */
  private HeaderViewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llState, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvRefreshTime, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llState = llState;
    this.pbLoading = pbLoading;
    this.tvRefreshTime = tvRefreshTime;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching is done separately, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.header_view_layout, parent, false);
    // Calls addView on parent directly, so attaching with a null parent fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. The last value assigned to id, for example
    // R.id.pb_loading if that lookup returns null, is the one reported.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Runs only when all five views were found; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new HeaderViewLayoutBinding((RelativeLayout) rootView, ivLoading, llState, pbLoading,
          tvRefreshTime, tvState);
    }
    // The message carries the resource name, not the raw integer, so it can be traced to a layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
