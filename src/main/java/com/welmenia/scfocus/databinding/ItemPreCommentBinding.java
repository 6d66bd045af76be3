/*
 * Wraps the item_pre_comment layout, whose root is itself the single TextView, so getRoot and
 * tvPreComment return the same object.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.scfocus.R;

public final class ItemPreCommentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPreComment;

  private ItemPreCommentBinding(@NonNull TextView rootView, @NonNull TextView tvPreComment) {
    this.rootView = rootView;
    this.tvPreComment = tvPreComment;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pre_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreCommentBinding bind(@NonNull View rootView) {
    // The check runs even though the parameter is marked non-null, so a null from a caller that
    // ignores the annotation fails with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here. A root that is not a TextView fails this cast with a
    // ClassCastException.
    TextView tvPreComment = (TextView) rootView;

    return new ItemPreCommentBinding((TextView) rootView, tvPreComment);
  }
}
