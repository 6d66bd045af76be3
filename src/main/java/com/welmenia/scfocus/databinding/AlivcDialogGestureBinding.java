/*
 * Binds the alivc_dialog_gesture layout, whose LinearLayout root must contain an ImageView
 * gesture_image and a TextView gesture_text. The inflate overloads build the tree and hand its
 * root to bind, which resolves both children by ID or throws if either is absent.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class AlivcDialogGestureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gestureImage;

  @NonNull
  public final TextView gestureText;

  private AlivcDialogGestureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gestureImage, @NonNull TextView gestureText) {
    this.rootView = rootView;
    this.gestureImage = gestureImage;
    this.gestureText = gestureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcDialogGestureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDialogGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.alivc_dialog_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDialogGestureBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Checks run in declaration order, so gesture_image is the one reported when both views are
      // missing.
      id = R.id.gesture_image;
      ImageView gestureImage = ViewBindings.findChildViewById(rootView, id);
      if (gestureImage == null) {
        break missingId;
      }

      id = R.id.gesture_text;
      TextView gestureText = ViewBindings.findChildViewById(rootView, id);
      if (gestureText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, for example when bind is
      // handed a view from a different layout that happens to have both IDs.
      return new AlivcDialogGestureBinding((LinearLayout) rootView, gestureImage, gestureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
