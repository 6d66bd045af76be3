/*
 * Wraps the dialog_media_loading layout: a LinearLayout holding a loading frame with a progress
 * bar, plus cancel, description and progress texts. inflate builds the tree, and bind resolves
 * each child by ID. The root is exposed twice, through getRoot and as rlDialog. A missing child
 * stops binding with an exception naming its ID.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogMediaLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout rlDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvProgress;

  private DialogMediaLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLoading, @NonNull ProgressBar pbLoading,
      @NonNull LinearLayout rlDialog, @NonNull TextView tvCancel, @NonNull TextView tvDes,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.pbLoading = pbLoading;
    this.rlDialog = rlDialog;
    this.tvCancel = tvCancel;
    this.tvDes = tvDes;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. The view is added to it afterwards only if
    // attachToParent is true, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_media_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // rlDialog is the root itself, so it is taken by cast, not looked up. This step cannot break
      // out of the block and leaves id as it was.
      LinearLayout rlDialog = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new DialogMediaLoadingBinding((LinearLayout) rootView, flLoading, pbLoading, rlDialog,
          tvCancel, tvDes, tvProgress);
    }
    // Reached only through a break. id still names the lookup that returned null, and
    // getResourceName turns it into a readable name in the package:id/entry form, such as one
    // ending in id/tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
