/*
 * Binds the item_horizontal_third_app layout, whose root must be a LinearLayout, to the
 * iv_third_app image view and the tv_name text view. inflate creates the tree and calls bind,
 * which looks each child up by id, image first, and returns the binding only if both are found.
 * Otherwise it throws a NullPointerException with the missing id's resource name.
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
import com.welmenia.scfocus.widget.CustomEXImageView;

/**
 * ItemHorizontalThirdAppBinding implements ViewBinding
 */
public final class ItemHorizontalThirdAppBinding implements ViewBinding {
  @NonNull
  public final CustomEXImageView ivThirdApp;

  @NonNull
  public final TextView tvName;

  private final @NonNull LinearLayout rootView;

  private ItemHorizontalThirdAppBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivThirdApp, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivThirdApp = ivThirdApp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalThirdAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalThirdAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; a parent only supplies layout params,
    // and addView attaches when asked.
    View root = inflater.inflate(R.layout.item_horizontal_third_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalThirdAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_third_app;
      CustomEXImageView ivThirdApp = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdApp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException before a binding
      // exists.
      return new ItemHorizontalThirdAppBinding((LinearLayout) rootView, ivThirdApp, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
