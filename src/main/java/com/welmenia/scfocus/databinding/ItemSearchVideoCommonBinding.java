/*
 * Binds item_search_video_common, a ConstraintLayout with a cover image and two CustomTextView
 * texts, to typed public fields. inflate builds the tree under an optional parent and passes the
 * root to bind. bind resolves the cover, the description and then tv_titile_inner, and calls the
 * private constructor only after all three are found. Callers reach the child views through the
 * final fields and the root through getRoot.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemSearchVideoCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitileInner;

  private ItemSearchVideoCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull CustomTextView tvDescription,
      @NonNull CustomTextView tvTitileInner) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDescription = tvDescription;
    this.tvTitileInner = tvTitileInner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout so callers can use it without a cast; the cast itself happens once
    // in bind.
    return rootView;
  }

  @NonNull
  public static ItemSearchVideoCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVideoCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params from the parent, but
    // the call still returns the item root.
    View root = inflater.inflate(R.layout.item_search_video_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVideoCommonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_description;
      // The variable is typed CustomTextView, so the view in the layout with this ID must be that
      // class or a subclass, or the assignment throws.
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_titile_inner;
      CustomTextView tvTitileInner = ViewBindings.findChildViewById(rootView, id);
      if (tvTitileInner == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout.
      return new ItemSearchVideoCommonBinding((ConstraintLayout) rootView, ivCover, tvDescription,
          tvTitileInner);
    }
    // id keeps the last ID tried. For example, if both CustomTextView lookups are reached and
    // tv_titile_inner fails, the message names that ID and not the earlier ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
