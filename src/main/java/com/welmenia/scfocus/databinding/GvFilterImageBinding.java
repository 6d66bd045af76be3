/*
 * Wraps the gv_filter_image layout: a RelativeLayout root with five required children, among them
 * the project's own CustomEXImageView. The inflate overloads build the tree from the resource and
 * always end in bind. bind finds each child by id and constructs the binding only once all five
 * are present. If any is absent, it throws a NullPointerException naming the first missing id.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class GvFilterImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The project-specific view type; bind's typed lookup throws ClassCastException if the view with
   * this id has a different class.
   */
  @NonNull
  public final CustomEXImageView fiv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llCross;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after null-checking every argument.
   */
  private GvFilterImageBinding(@NonNull RelativeLayout rootView, @NonNull CustomEXImageView fiv,
      @NonNull ImageView ivDel, @NonNull LinearLayout llCross, @NonNull TextView tvDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivDel = ivDel;
    this.llCross = llCross;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is always this layout's root, which
    // bind expects.
    View root = inflater.inflate(R.layout.gv_filter_image, parent, false);
    // True requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvFilterImageBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still naming the child whose lookup just failed. Lookups
    // run fiv, iv_del, ll_cross, tv_duration, tv_title, so if both iv_del and tv_title are
    // missing, the message names iv_del.
    missingId: {
      id = R.id.fiv;
      CustomEXImageView fiv = ViewBindings.findChildViewById(rootView, id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_cross;
      LinearLayout llCross = ViewBindings.findChildViewById(rootView, id);
      if (llCross == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException for any
      // root that is not a RelativeLayout.
      return new GvFilterImageBinding((RelativeLayout) rootView, fiv, ivDel, llCross, tvDuration,
          tvTitle);
    }
    // getResourceName turns the numeric id into a readable entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
