/*
 * Wraps the comment-menu layout, whose root is a ConstraintLayout, and exposes only that root
 * because no child views are bound. Callers either inflate the layout with one of the two inflate
 * methods or pass an existing root to bind. Both paths end in bind, which rejects a null root and
 * then casts it.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.scfocus.R;

/**
 * A view binding for the resource layout/tuiplayer_comment_menu.xml.
 */
public final class TuiplayerCommentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TuiplayerCommentMenuBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuiplayerCommentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuiplayerCommentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's layout parameters. Attaching is done
    // by hand below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.tuiplayer_comment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuiplayerCommentMenuBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TuiplayerCommentMenuBinding((ConstraintLayout) rootView);
  }
}
