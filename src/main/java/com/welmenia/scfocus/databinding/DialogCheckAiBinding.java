/*
 * Binds the dialog_check_ai layout: a LinearLayout root with two ImageViews, two nested
 * LinearLayouts and four TextViews. inflate produces the view tree and passes it to bind, which
 * resolves all eight children by id, one after another, before it builds the binding. Any absent
 * child stops binding with a NullPointerException whose message carries that child's resource
 * name, so a partly filled binding never exists.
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

public final class DialogCheckAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckNo;

  @NonNull
  public final ImageView ivCheckYes;

  @NonNull
  public final LinearLayout llCheckNo;

  @NonNull
  public final LinearLayout llCheckYes;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Only bind calls this constructor, after every argument has been checked for null.
   */
  private DialogCheckAiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckNo,
      @NonNull ImageView ivCheckYes, @NonNull LinearLayout llCheckNo,
      @NonNull LinearLayout llCheckYes, @NonNull TextView tvNo, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.ivCheckNo = ivCheckNo;
    this.ivCheckYes = ivCheckYes;
    this.llCheckNo = llCheckNo;
    this.llCheckYes = llCheckYes;
    this.tvNo = tvNo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the call returns the root view itself. With
    // attachToParent true the root is added afterwards, and a null parent then fails.
    View root = inflater.inflate(R.layout.dialog_check_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckAiBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so id always names the child last looked for; a null
    // result breaks past the return to the error path.
    missingId: {
      id = R.id.iv_check_no;
      ImageView ivCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckNo == null) {
        break missingId;
      }

      id = R.id.iv_check_yes;
      ImageView ivCheckYes = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckYes == null) {
        break missingId;
      }

      id = R.id.ll_check_no;
      LinearLayout llCheckNo = ViewBindings.findChildViewById(rootView, id);
      if (llCheckNo == null) {
        break missingId;
      }

      id = R.id.ll_check_yes;
      LinearLayout llCheckYes = ViewBindings.findChildViewById(rootView, id);
      if (llCheckYes == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogCheckAiBinding((LinearLayout) rootView, ivCheckNo, ivCheckYes, llCheckNo,
          llCheckYes, tvNo, tvSubTitle, tvTitle, tvYes);
    }
    // getResourceName turns the numeric id into its package:type/name form; e.g. a missing
    // tv_sub_title yields a message ending in id/tv_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
