/*
 * Binds the dialog_lottery_add_address layout. Bind looks up seven children: three EditTexts, an
 * ImageView, a LinearLayout and two TextViews. Each is found by id under the root, in a fixed
 * order. The first one missing stops binding with a NullPointerException that names its id.
 * Otherwise the views go, together with the root, into a private constructor, and callers read
 * them through public final fields.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogLotteryAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as a LinearLayout, and bind asks for that type. Because findChildViewById is generic,
   * a view of another type under this id fails with ClassCastException at the assignment rather
   * than returning null.
   */
  @NonNull
  public final LinearLayout rlCover;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so every instance comes from bind with all seven views present.
   */
  private DialogLotteryAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ImageView ivClose, @NonNull LinearLayout rlCover, @NonNull TextView tvJoin,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.rlCover = rlCover;
    this.tvJoin = tvJoin;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the return value the layout's root so
    // bind can cast it.
    View root = inflater.inflate(R.layout.dialog_lottery_add_address, parent, false);
    // A true attachToParent needs a non-null parent, and the root is added before the id checks
    // run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryAddAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go et_address, et_name, et_phone, iv_close, rl_cover, tv_join, tv_save; if several
      // are absent, the earliest in this order is the one reported.
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      LinearLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogLotteryAddAddressBinding((LinearLayout) rootView, etAddress, etName, etPhone,
          ivClose, rlCover, tvJoin, tvSave);
    }
    // Example: if only et_phone is absent, id still holds R.id.et_phone and the message ends with
    // its id resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
