/*
 * Binds the dialog_definition layout, turning its LinearLayout root and three TextViews into
 * fields. Inflate creates the view tree and hands it to bind, which looks each child up in a fixed
 * order and builds the binding only when all three are found.
 */
package com.dralenex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenex.player.R;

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
   * Reached only from bind after every lookup has succeeded, so none of these fields is ever null.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefinitionBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Lookups run in the order cancel, 1080, 720, and id is overwritten before each one; if
      // tv_definition1080 is missing, id still holds R.id.tv_definition1080 at the break, so the
      // exception names that view even when tv_definition720 is missing too.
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

      return new DialogDefinitionBinding((LinearLayout) rootView, tvCancel, tvDefinition1080,
          tvDefinition720);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
