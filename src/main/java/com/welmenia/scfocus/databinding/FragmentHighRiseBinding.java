/*
 * Binds the fragment_high_rise layout, whose root is a LinearLayout, to its RecyclerView and a top
 * spacer view. Both inflate overloads end in bind, which checks rcl_high_rise and then
 * top_margin_view, and throws a NullPointerException naming the first one that is absent.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class FragmentHighRiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclHighRise;

  /**
   * Typed as a plain View, so any view class may carry the top_margin_view id.
   */
  @NonNull
  public final View topMarginView;

  private FragmentHighRiseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclHighRise, @NonNull View topMarginView) {
    this.rootView = rootView;
    this.rclHighRise = rclHighRise;
    this.topMarginView = topMarginView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighRiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighRiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached by hand afterwards so that bind
    // receives the inflated root, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_high_rise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighRiseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block with id still set to the missing view's id, which
    // skips the return.
    missingId: {
      id = R.id.rcl_high_rise;
      RecyclerView rclHighRise = ViewBindings.findChildViewById(rootView, id);
      if (rclHighRise == null) {
        break missingId;
      }

      id = R.id.top_margin_view;
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and that happens
      // only after both lookups have succeeded.
      return new FragmentHighRiseBinding((LinearLayout) rootView, rclHighRise, topMarginView);
    }
    // Example: if the RecyclerView is missing, id is R.id.rcl_high_rise and top_margin_view is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
