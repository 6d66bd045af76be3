/*
 * Binds the loading_vc layout and holds just its LinearLayout root. The one-argument inflate
 * passes no parent. The other inflates the layout, optionally adds the root to parent, and binds
 * it.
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

public final class LoadingVcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoadingVcBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent, the root gets no layout parameters from a container. When attachToParent
    // is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.loading_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingVcBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind looks for no children, so any LinearLayout root is accepted.
    return new LoadingVcBinding((LinearLayout) rootView);
  }
}
