/*
 * Binds the layout_no_data layout: a LinearLayout root, also exposed as llNoData, holding the
 * iv_no_data image and the tv_no_data text. Both inflate overloads end in bind. bind requires both
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView tvNoData;

  private LayoutNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llNoData, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llNoData = llNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it separately, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, R.id.iv_no_data);
      if (ivNoData == null) {
        id = R.id.iv_no_data;
        break missingId;
      }

      // llNoData is the root cast to LinearLayout after iv_no_data is found, so getRoot() and
      // llNoData return the same object.
      LinearLayout llNoData = (LinearLayout) rootView;

      TextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tv_no_data);
      if (tvNoData == null) {
        id = R.id.tv_no_data;
        break missingId;
      }

      return new LayoutNoDataBinding((LinearLayout) rootView, ivNoData, llNoData, tvNoData);
    }
    // If iv_no_data is missing, the message names it even when tv_no_data is absent too, because
    // the break skips the second lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
