/*
 * Binds the footer_view_layout tree, a RelativeLayout holding a loading image, a progress bar and
 * a state text. Callers inflate or pass a root to bind. Bind resolves the three children in a
 * fixed order and stops at the first one it cannot find, so a binding exists only when all three
 * are present. Callers then switch between the loading and state views through these fields.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class FooterViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvState;

  /**
   * The constructor is private, so instances come only from bind, after every child has been found
   * non-null.
   */
  private FooterViewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoading,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.pbLoading = pbLoading;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root, which is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.footer_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the order iv_loading, pb_loading, tv_state. For example, if iv_loading
      // is found but pb_loading is absent, id still holds pb_loading at the break and tv_state is
      // never looked up.
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups, so absent children are reported before
      // a wrong root type.
      return new FooterViewLayoutBinding((RelativeLayout) rootView, ivLoading, pbLoading, tvState);
    }
    // The resource name of the id reached at the break goes into the message, so only the first
    // absent child is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
