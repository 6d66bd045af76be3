/*
 * Binds the error-layer layout, whose LinearLayout root is also the retry view, so getRoot and
 * llRetry return one and the same object. Both inflate methods lead into bind, which rejects a
 * null root and then casts it. No child lookups are made, so binding cannot fail on a missing id.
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

/**
 * A view binding for the resource layout/tuiplayer_error_layer.xml.
 */
public final class TuiplayerErrorLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRetry;

  private TuiplayerErrorLayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRetry) {
    this.rootView = rootView;
    this.llRetry = llRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuiplayerErrorLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuiplayerErrorLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tuiplayer_error_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuiplayerErrorLayerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search happens here because the retry view is the root itself. A root that is not a
    // LinearLayout fails with ClassCastException at this cast.
    LinearLayout llRetry = (LinearLayout) rootView;

    return new TuiplayerErrorLayerBinding((LinearLayout) rootView, llRetry);
  }
}
