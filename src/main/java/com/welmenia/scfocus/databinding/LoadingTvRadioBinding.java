/*
 * Binds the loading_tv_radio layout and keeps only its LinearLayout root, since no child view is
 * looked up. inflate creates the views and calls bind, and getRoot returns the root stored there.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.scfocus.R;

public final class LoadingTvRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoadingTvRadioBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingTvRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingTvRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means a null parent is allowed
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.loading_tv_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingTvRadioBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException named rootView before the cast below can
    // run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingTvRadioBinding((LinearLayout) rootView);
  }
}
