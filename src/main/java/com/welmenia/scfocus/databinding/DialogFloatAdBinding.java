/*
 * Binds the dialog_float_ad layout, a FrameLayout root holding a close image and five numbered
 * float images, to typed references. inflate loads the layout and passes its root to bind. bind
 * takes the root itself as flRoot, then looks up the six images by id in order. It returns an
 * instance only when all six are found; otherwise it throws with the first missing id's resource
 * name. flRoot and getRoot() are the same FrameLayout.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogFloatAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Assigned from the root view in bind rather than found by id, so it always equals rootView.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  /**
   * The five float image fields are filled in numeric order, each from its own id, iv_float1
   * through iv_float5.
   */
  @NonNull
  public final ImageView ivFloat1;

  @NonNull
  public final ImageView ivFloat2;

  @NonNull
  public final ImageView ivFloat3;

  @NonNull
  public final ImageView ivFloat4;

  @NonNull
  public final ImageView ivFloat5;

  /**
   * Private; reached only from bind, with all seven views non-null and flRoot the same object as
   * rootView.
   */
  private DialogFloatAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivClose, @NonNull ImageView ivFloat1, @NonNull ImageView ivFloat2,
      @NonNull ImageView ivFloat3, @NonNull ImageView ivFloat4, @NonNull ImageView ivFloat5) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.ivFloat1 = ivFloat1;
    this.ivFloat2 = ivFloat2;
    this.ivFloat3 = ivFloat3;
    this.ivFloat4 = ivFloat4;
    this.ivFloat5 = ivFloat5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_float_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Casting the root first means a root that is not a FrameLayout throws ClassCastException
      // before any child lookup or id assignment.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_float1;
      ImageView ivFloat1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat1 == null) {
        break missingId;
      }

      id = R.id.iv_float2;
      ImageView ivFloat2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat2 == null) {
        break missingId;
      }

      id = R.id.iv_float3;
      ImageView ivFloat3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat3 == null) {
        break missingId;
      }

      id = R.id.iv_float4;
      ImageView ivFloat4 = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat4 == null) {
        break missingId;
      }

      id = R.id.iv_float5;
      ImageView ivFloat5 = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat5 == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object already held in
      // flRoot.
      return new DialogFloatAdBinding((FrameLayout) rootView, flRoot, ivClose, ivFloat1, ivFloat2,
          ivFloat3, ivFloat4, ivFloat5);
    }
    // Only the six image lookups can reach this point, so the name is always iv_close or one of
    // iv_float1 to iv_float5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
