/*
 * Binds the toast_style layout, a LinearLayout root holding one TextView. bind casts the root,
 * looks up tvTitleToast, and either throws naming that id or builds the binding.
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

public final class ToastStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final TextView tvTitleToast;

  private ToastStyleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llToast,
      @NonNull TextView tvTitleToast) {
    this.rootView = rootView;
    this.llToast = llToast;
    this.tvTitleToast = tvTitleToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastStyleBinding bind(@NonNull View rootView) {
    // The root doubles as llToast; the cast throws ClassCastException if the root is another type.
    LinearLayout llToast = (LinearLayout) rootView;

    int id = R.id.tvTitleToast;
    TextView tvTitleToast = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup there is no labeled block; the throw sits inline, and its message ends
    // with the resource name, for example one ending in id/tvTitleToast.
    if (tvTitleToast == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // llToast is passed twice, filling both the private root field and the public llToast field
    // with the same object.
    return new ToastStyleBinding(llToast, llToast, tvTitleToast);
  }
}
