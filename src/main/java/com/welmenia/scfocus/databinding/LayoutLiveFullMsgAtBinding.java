/*
 * Binds a message row layout with a LinearLayout root and two TextView children, ivMsgContent and
 * ivMsgName. Callers inflate through either inflate method or pass an existing root to bind, which
 * finds both children before it builds the binding.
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

public final class LayoutLiveFullMsgAtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivMsgContent;

  @NonNull
  public final TextView ivMsgName;

  private LayoutLiveFullMsgAtBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivMsgContent, @NonNull TextView ivMsgName) {
    this.rootView = rootView;
    this.ivMsgContent = ivMsgContent;
    this.ivMsgName = ivMsgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveFullMsgAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveFullMsgAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_full_msg_at, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveFullMsgAtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_msg_content;
      TextView ivMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgContent == null) {
        break missingId;
      }

      // Checked second, so if both ids are missing the error names iv_msg_content, not this one.
      id = R.id.iv_msg_name;
      TextView ivMsgName = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgName == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type.
      return new LayoutLiveFullMsgAtBinding((LinearLayout) rootView, ivMsgContent, ivMsgName);
    }
    // id still holds whichever lookup failed, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
