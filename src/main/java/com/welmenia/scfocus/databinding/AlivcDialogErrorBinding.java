/*
 * Gives typed access to the views of the alivc_dialog_error layout, whose RelativeLayout root must
 * contain the TextViews code, msg and retry_btn and the RelativeLayout retry. Both inflate
 * overloads build the tree and pass its root to bind, which can also be called on a view inflated
 * elsewhere; it returns a binding only when every listed child exists.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class AlivcDialogErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView msg;

  @NonNull
  public final RelativeLayout retry;

  @NonNull
  public final TextView retryBtn;

  private AlivcDialogErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView code,
      @NonNull TextView msg, @NonNull RelativeLayout retry, @NonNull TextView retryBtn) {
    this.rootView = rootView;
    this.code = code;
    this.msg = msg;
    this.retry = retry;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcDialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching is done below, so
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.alivc_dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDialogErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.code;
      // The found view is cast to TextView on assignment, so a different widget class under this
      // ID throws ClassCastException rather than the missing-view error.
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.retry;
      RelativeLayout retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a RelativeLayout; this cast runs only after all
      // four lookups have succeeded.
      return new AlivcDialogErrorBinding((RelativeLayout) rootView, code, msg, retry, retryBtn);
    }
    // Only the first missing ID in check order is reported: with msg and retry_btn both absent,
    // the message names msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
