/*
 * Gives typed access to the video-settings dialog layout: a LinearLayout root with three
 * LinearLayout rows, two TextViews, a Switch and six speed TextViews. The inflate overloads
 * produce the view hierarchy and hand it to bind. bind checks twelve ids one after another and
 * constructs the object only when every view resolves. Otherwise the first missing id is reported
 * in a NullPointerException. The fields are final and public, so after construction callers read
 * the views directly and nothing in the class changes them.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogShortVideoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAuto;

  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final TextView splitClean;

  @NonNull
  public final TextView splitSpeed;

  /**
   * Typed as android.widget.Switch, so the view with id switch_auto in the layout must be a Switch
   * or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchAuto;

  /**
   * The same tv_speed ids are used by the speed dialog's binding; these lookups search only below
   * this rootView, so the two bindings never pick up each other's views.
   */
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
   * Thirteen parameters in the order used by the call at the end of bind; many share the TextView
   * type, so swapping two of them compiles without error but binds the wrong view to a field.
   */
  private DialogShortVideoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAuto, @NonNull LinearLayout llClean, @NonNull LinearLayout llSpeed,
      @NonNull TextView splitClean, @NonNull TextView splitSpeed, @NonNull Switch switchAuto,
      @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed2, @NonNull TextView tvSpeed3,
      @NonNull TextView tvSpeed4, @NonNull TextView tvSpeed5, @NonNull TextView tvSpeed6) {
    this.rootView = rootView;
    this.llAuto = llAuto;
    this.llClean = llClean;
    this.llSpeed = llSpeed;
    this.splitClean = splitClean;
    this.splitSpeed = splitSpeed;
    this.switchAuto = switchAuto;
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
  public static DialogShortVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value equal to the inflated root; parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_short_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortVideoSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path, and id is updated
    // before each search so it names the failing view: if ll_auto, ll_clean and ll_speed resolve
    // but split_clean does not, split_clean is reported.
    missingId: {
      id = R.id.ll_auto;
      LinearLayout llAuto = ViewBindings.findChildViewById(rootView, id);
      if (llAuto == null) {
        break missingId;
      }

      id = R.id.ll_clean;
      LinearLayout llClean = ViewBindings.findChildViewById(rootView, id);
      if (llClean == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.split_clean;
      TextView splitClean = ViewBindings.findChildViewById(rootView, id);
      if (splitClean == null) {
        break missingId;
      }

      id = R.id.split_speed;
      TextView splitSpeed = ViewBindings.findChildViewById(rootView, id);
      if (splitSpeed == null) {
        break missingId;
      }

      id = R.id.switch_auto;
      // This lookup is the only one in the class that depends on the Switch type; a layout change
      // to another toggle class needs the field, the parameter and this line changed together.
      Switch switchAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchAuto == null) {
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

      // The LinearLayout cast runs only after all twelve children were found, so a root of the
      // wrong type fails here with ClassCastException and not with the missing-id message.
      return new DialogShortVideoSettingBinding((LinearLayout) rootView, llAuto, llClean, llSpeed,
          splitClean, splitSpeed, switchAuto, tvSpeed1, tvSpeed2, tvSpeed3, tvSpeed4, tvSpeed5, tvSpeed6);
    }
    // Builds a readable resource name from the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
