/*
 * Binds the layout_live_msg layout: a RelativeLayout root, also exposed as rlMsg, holding the
 * iv_close image and the tv_hint and tv_text text views. Inflation always goes through bind. bind
 * checks the three children in order and throws a NullPointerException carrying the resource name
 * of the first one missing.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class LayoutLiveMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvText;

  private LayoutLiveMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlMsg, @NonNull TextView tvHint, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlMsg = rlMsg;
    this.tvHint = tvHint;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards lets the parent supply layout params while
    // attachment stays optional; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_live_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      // rlMsg is the root itself, cast only after iv_close is found. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, not before the first lookup.
      RelativeLayout rlMsg = (RelativeLayout) rootView;

      TextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tv_hint);
      if (tvHint == null) {
        id = R.id.tv_hint;
        break missingId;
      }

      TextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
      if (tvText == null) {
        id = R.id.tv_text;
        break missingId;
      }

      return new LayoutLiveMsgBinding((RelativeLayout) rootView, ivClose, rlMsg, tvHint, tvText);
    }
    // Reached only through a break, so id always holds the id of the first missing view.
    // getResourceName turns that id into the readable name used in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
