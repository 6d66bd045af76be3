/*
 * Binds dialog_open_notify1: a LinearLayout root holding a CustomEXImageView picture, title and
 * notice texts, cancel and OK texts, and a plain View. inflate builds the tree, and bind resolves
 * six children under the root. The root is exposed a second time as dialogOpenNotifiyRoot. The btn
 * fields are typed TextView, so only TextView methods are available on them.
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
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class DialogOpenNotify1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * Same LinearLayout as the root, so padding or visibility set here is seen through getRoot as
   * well.
   */
  @NonNull
  public final LinearLayout dialogOpenNotifiyRoot;

  @NonNull
  public final CustomEXImageView notifPic;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleNotice;

  @NonNull
  public final View view;

  private DialogOpenNotify1Binding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull LinearLayout dialogOpenNotifiyRoot,
      @NonNull CustomEXImageView notifPic, @NonNull TextView title, @NonNull TextView titleNotice,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dialogOpenNotifiyRoot = dialogOpenNotifiyRoot;
    this.notifPic = notifPic;
    this.title = title;
    this.titleNotice = titleNotice;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenNotify1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenNotify1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only when attachToParent is true. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_open_notify1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenNotify1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up, so it cannot trigger the missing-view path. id
      // keeps its last looked-up value, R.id.btn_ok.
      LinearLayout dialogOpenNotifiyRoot = (LinearLayout) rootView;

      id = R.id.notif_pic;
      CustomEXImageView notifPic = ViewBindings.findChildViewById(rootView, id);
      if (notifPic == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_notice;
      TextView titleNotice = ViewBindings.findChildViewById(rootView, id);
      if (titleNotice == null) {
        break missingId;
      }

      // Typed as plain View, so a widget of any type with the ID view satisfies the lookup.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogOpenNotify1Binding((LinearLayout) rootView, btnCancel, btnOk,
          dialogOpenNotifiyRoot, notifPic, title, titleNotice, view);
    }
    // Shared error path: id still holds the lookup that returned null. For example, it is
    // R.id.title_notice when title is found but title_notice is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
