/*
 * Binds a layout whose root is itself a single TextView, so there are no children to look up; bind
 * wraps the view and exposes the same object through both getRoot and tvRefreshMsg.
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

public final class LayoutListMsgBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRefreshMsg;

  private LayoutListMsgBinding(@NonNull TextView rootView, @NonNull TextView tvRefreshMsg) {
    this.rootView = rootView;
    this.tvRefreshMsg = tvRefreshMsg;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListMsgBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is the parameter name,
    // before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the root is the message view, so a root that is not a TextView fails here with
    // ClassCastException.
    TextView tvRefreshMsg = (TextView) rootView;

    return new LayoutListMsgBinding((TextView) rootView, tvRefreshMsg);
  }
}
