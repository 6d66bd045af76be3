/*
 * Wraps the item_high_rise_place_holder layout, whose LinearLayout root has no child views bound
 * by ID, so the binding exposes only that root. inflate creates the view and passes it to bind.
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

public final class ItemHighRisePlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHighRisePlaceHolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighRisePlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighRisePlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_high_rise_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighRisePlaceHolderBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only check made. A non-null root of another
    // type fails at the LinearLayout cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHighRisePlaceHolderBinding((LinearLayout) rootView);
  }
}
