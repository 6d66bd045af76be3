/*
 * Binds the meaage layout, a FrameLayout root with a FocusImageView child iv_message and an
 * ImageView child mark. inflate creates the views and calls bind, which looks up both children in
 * that order. It then builds the holder, or throws naming the first id not found.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.FocusImageView;

public final class MeaageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FocusImageView ivMessage;

  @NonNull
  public final ImageView mark;

  private MeaageBinding(@NonNull FrameLayout rootView, @NonNull FocusImageView ivMessage,
      @NonNull ImageView mark) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.mark = mark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeaageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeaageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout parameters during inflation. The root is added afterwards,
    // only if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.meaage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeaageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_message;
      FocusImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.mark;
      ImageView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found, so a missing child is
      // reported before any cast failure.
      return new MeaageBinding((FrameLayout) rootView, ivMessage, mark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
