/*
 * Binds the dialog_multi_views layout: an intro LinearLayout with an image and a text, a title
 * text and a RecyclerView. bind resolves these five children under the root and builds an
 * instance. inflate creates the tree first and then calls bind. This code sets nothing on the
 * RecyclerView itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogMultiViewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final LinearLayout llIntro;

  /**
   * The lookup is generic, so if the view with rcl_angle is some other class, the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView rclAngle;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  private DialogMultiViewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIntro,
      @NonNull LinearLayout llIntro, @NonNull RecyclerView rclAngle, @NonNull TextView tvIntro,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
    this.llIntro = llIntro;
    this.rclAngle = rclAngle;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching. addView does it afterwards only on
    // request, so the root is never added twice.
    View root = inflater.inflate(R.layout.dialog_multi_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiViewsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path while id stays set
    // to the view that was not found.
    missingId: {
      id = R.id.iv_intro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.ll_intro;
      LinearLayout llIntro = ViewBindings.findChildViewById(rootView, id);
      if (llIntro == null) {
        break missingId;
      }

      id = R.id.rcl_angle;
      RecyclerView rclAngle = ViewBindings.findChildViewById(rootView, id);
      if (rclAngle == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. All fields are final, so the binding stays tied to this
      // one tree.
      return new DialogMultiViewsBinding((LinearLayout) rootView, ivIntro, llIntro, rclAngle,
          tvIntro, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
