/*
 * Binds the small dialog layout with a LinearLayout root, a close ImageView and a RecyclerView.
 * The inflate overloads create the layout and call bind, which looks up both children by id. bind
 * returns a new instance only when both exist and throws with the missing id otherwise.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rclSpecialTitle;

  private DialogSpecialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rclSpecialTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rclSpecialTitle = rclSpecialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the inflated root is returned; addView then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_close first, then rcl_special_title, and a break keeps id at whichever one
    // failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcl_special_title;
      RecyclerView rclSpecialTitle = ViewBindings.findChildViewById(rootView, id);
      if (rclSpecialTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's top
      // element is another type.
      return new DialogSpecialBinding((LinearLayout) rootView, ivClose, rclSpecialTitle);
    }
    // Resolves the failing id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
