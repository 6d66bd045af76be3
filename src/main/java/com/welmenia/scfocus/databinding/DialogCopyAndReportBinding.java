/*
 * Binds the dialog_copy_and_report layout, a LinearLayout root holding three text views, to typed
 * references. inflate loads the layout and calls bind. bind takes the root itself as the menu
 * container, then looks up the three text views by id and throws with the resource name of the
 * first one missing. The menu field and getRoot() refer to the same LinearLayout.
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

public final class DialogCopyAndReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind assigns the root view here, so this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout readSettingLlMenu;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvReport;

  private DialogCopyAndReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout readSettingLlMenu, @NonNull TextView tvCopy,
      @NonNull TextView tvFeedback, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.readSettingLlMenu = readSettingLlMenu;
    this.tvCopy = tvCopy;
    this.tvFeedback = tvFeedback;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyAndReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyAndReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_copy_and_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyAndReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is used directly as the menu, so a root that is not a LinearLayout fails with
      // ClassCastException here, before any id is assigned or looked up.
      LinearLayout readSettingLlMenu = (LinearLayout) rootView;

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new DialogCopyAndReportBinding((LinearLayout) rootView, readSettingLlMenu, tvCopy,
          tvFeedback, tvReport);
    }
    // Only the three text-view lookups can reach this point, so the message always names tv_copy,
    // tv_feedback or tv_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
