/*
 * Binds dialog_pic_choice, a LinearLayout with two TextViews, cancel and diaPicChoicePic. inflate
 * creates the tree, and bind resolves both by ID, throwing if either is absent.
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

public final class DialogPicChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView diaPicChoicePic;

  private DialogPicChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView diaPicChoicePic) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.diaPicChoicePic = diaPicChoicePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so parent only shapes layout params, then add the root once when
    // attachToParent is true. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_pic_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicChoiceBinding bind(@NonNull View rootView) {
    int id;
    // If cancel is missing, the block exits before dia_pic_choice_pic is checked, so the message
    // names cancel even when both are absent.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dia_pic_choice_pic;
      TextView diaPicChoicePic = ViewBindings.findChildViewById(rootView, id);
      if (diaPicChoicePic == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout top element, matching the return type of getRoot.
      return new DialogPicChoiceBinding((LinearLayout) rootView, cancel, diaPicChoicePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
