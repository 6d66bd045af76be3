/*
 * Binds the loading_view layout and exposes its LinearLayout root, a TextView child and a ViewPag
 * child. inflate builds the views from the resource and passes the root to bind. bind resolves the
 * two children by id and fails on the first one missing. The llLoading field and getRoot return
 * the same object.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.ViewPag;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final ViewPag vpLoading;

  private LoadingViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoading,
      @NonNull TextView tvLoading, @NonNull ViewPag vpLoading) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.tvLoading = tvLoading;
    this.vpLoading = vpLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // llLoading is the root itself, so it is taken by casting rootView rather than by a child
      // lookup. A root of another type fails here with ClassCastException, before any child is
      // searched.
      LinearLayout llLoading = (LinearLayout) rootView;

      // tv_loading is searched before vp_loading, so if both are missing the error names
      // tv_loading.
      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.vp_loading;
      // The result is assigned straight to the ViewPag type. A view with this id of another type
      // would fail at this assignment with ClassCastException.
      ViewPag vpLoading = ViewBindings.findChildViewById(rootView, id);
      if (vpLoading == null) {
        break missingId;
      }

      return new LoadingViewBinding((LinearLayout) rootView, llLoading, tvLoading, vpLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
