/*
 * Binds the dialog_definition layout to its three text views: a cancel entry and two entries named
 * for 1080 and 720. inflate loads the layout and calls bind. bind looks each view up by id in that
 * order and returns an instance only when all three exist; otherwise it throws, naming the first
 * missing id.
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

public final class DialogDefinitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDefinition1080;

  @NonNull
  public final TextView tvDefinition720;

  /**
   * Private so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private DialogDefinitionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDefinition1080, @NonNull TextView tvDefinition720) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDefinition1080 = tvDefinition1080;
    this.tvDefinition720 = tvDefinition720;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the caller must add getRoot() wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done separately below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefinitionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_definition1080;
      TextView tvDefinition1080 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition1080 == null) {
        break missingId;
      }

      id = R.id.tv_definition720;
      TextView tvDefinition720 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition720 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even though all three
      // children were found.
      return new DialogDefinitionBinding((LinearLayout) rootView, tvCancel, tvDefinition1080,
          tvDefinition720);
    }
    // For example, if tv_definition720 is missing, id still holds R.id.tv_definition720 from the
    // last assignment and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
