/*
 * Binds the dialog_full_news_setting layout to typed fields. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. Bind looks up eleven child views by id
 * and hands them, with the root, to the private constructor. The lookups run in a fixed order, and
 * the first one that finds nothing stops the chain with a NullPointerException naming that id. A
 * binding therefore either holds every view or is never created.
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

/**
 * Instances are immutable: every field is final and assigned once in the constructor, so callers
 * read views directly after inflate or bind returns.
 */
public final class DialogFullNewsSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root cannot be swapped after binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuality;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final TextView splitSpeed;

  @NonNull
  public final TextView tvQuality1;

  @NonNull
  public final TextView tvQuality2;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvSpeed4;

  @NonNull
  public final TextView tvSpeed5;

  @NonNull
  public final TextView tvSpeed6;

  /**
   * Private, so bind is the only way in, and each instance has passed all eleven id checks.
   */
  private DialogFullNewsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuality, @NonNull LinearLayout llSpeed,
      @NonNull TextView splitSpeed, @NonNull TextView tvQuality1, @NonNull TextView tvQuality2,
      @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed2, @NonNull TextView tvSpeed3,
      @NonNull TextView tvSpeed4, @NonNull TextView tvSpeed5, @NonNull TextView tvSpeed6) {
    this.rootView = rootView;
    this.llQuality = llQuality;
    this.llSpeed = llSpeed;
    this.splitSpeed = splitSpeed;
    this.tvQuality1 = tvQuality1;
    this.tvQuality2 = tvQuality2;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
    this.tvSpeed4 = tvSpeed4;
    this.tvSpeed5 = tvSpeed5;
    this.tvSpeed6 = tvSpeed6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullNewsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root stays detached for the caller to
    // place, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullNewsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, while false makes
    // inflate return the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_full_news_setting, parent, false);
    // When attachToParent is true the parent must be non-null. The root is added before bind runs,
    // so if a view is missing the exception is thrown with the root already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullNewsSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup; when a break leaves the block, it is the id that failed
    // and it feeds the error message below.
    int id;
    // Labeled block: each null check breaks to the code after it, and only the return at its end
    // completes normally.
    missingId: {
      id = R.id.ll_quality;
      // Searches below rootView for the id; null means the inflated layout has no such view under
      // the root.
      LinearLayout llQuality = ViewBindings.findChildViewById(rootView, id);
      if (llQuality == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.split_speed;
      TextView splitSpeed = ViewBindings.findChildViewById(rootView, id);
      if (splitSpeed == null) {
        break missingId;
      }

      id = R.id.tv_quality_1;
      TextView tvQuality1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality1 == null) {
        break missingId;
      }

      id = R.id.tv_quality_2;
      TextView tvQuality2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality2 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1;
      TextView tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_speed_2;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      id = R.id.tv_speed_3;
      TextView tvSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed3 == null) {
        break missingId;
      }

      id = R.id.tv_speed_4;
      TextView tvSpeed4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed4 == null) {
        break missingId;
      }

      id = R.id.tv_speed_5;
      TextView tvSpeed5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed5 == null) {
        break missingId;
      }

      id = R.id.tv_speed_6;
      TextView tvSpeed6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed6 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type raises
      // ClassCastException instead of the missing-id error.
      return new DialogFullNewsSettingBinding((LinearLayout) rootView, llQuality, llSpeed,
          splitSpeed, tvQuality1, tvQuality2, tvSpeed1, tvSpeed2, tvSpeed3, tvSpeed4, tvSpeed5,
          tvSpeed6);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_speed_3 yields "Missing
    // required view with ID: com.welmenia.scfocus:id/tv_speed_3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
