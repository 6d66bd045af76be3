/*
 * Binds the dialog_cc_comment layout, a LinearLayout root with an EditText and a RecyclerView.
 * inflate creates the tree and hands it to bind, which looks up both children by id. bind either
 * returns a binding or throws a NullPointerException naming the missing id.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogCcCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rclPreComment;

  private DialogCcCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull RecyclerView rclPreComment) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rclPreComment = rclPreComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCcCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCcCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout parameters; attaching is left to addView, so bind gets
    // the inflated root.
    View root = inflater.inflate(R.layout.dialog_cc_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCcCommentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run et_content first, then rcl_pre_comment; if both are absent, only et_content is
    // reported because the block exits at the first null.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rcl_pre_comment;
      RecyclerView rclPreComment = ViewBindings.findChildViewById(rootView, id);
      if (rclPreComment == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout.
      return new DialogCcCommentBinding((LinearLayout) rootView, etContent, rclPreComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
