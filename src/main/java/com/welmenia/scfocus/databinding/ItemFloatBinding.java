/*
 * Binds item_float, whose FrameLayout root contains a SwitchImageView with the id iv_float_new.
 * inflate creates the view and delegates to bind, which finds that child and builds the binding.
 * getRoot returns the root typed as FrameLayout.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.SwitchImageView;

public final class ItemFloatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchImageView ivFloatNew;

  /**
   * This is the same object as rootView, not a separate child: bind passes the root for both.
   */
  @NonNull
  public final FrameLayout llRoot;

  private ItemFloatBinding(@NonNull FrameLayout rootView, @NonNull SwitchImageView ivFloatNew,
      @NonNull FrameLayout llRoot) {
    this.rootView = rootView;
    this.ivFloatNew = ivFloatNew;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so parent only supplies layout params.
    // The view is added by addView below, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.item_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_float_new;
      SwitchImageView ivFloatNew = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatNew == null) {
        break missingId;
      }

      // Because the cast happens here, a root that is not a FrameLayout throws ClassCastException,
      // and only after iv_float_new has been found.
      FrameLayout llRoot = (FrameLayout) rootView;

      return new ItemFloatBinding((FrameLayout) rootView, ivFloatNew, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
