/*
 * Binds the dialog_img_preview layout. Inflate builds the tree, and bind checks for three text
 * views under the root. The root itself is exposed both through getRoot and as readSettingLlMenu.
 * A missing view ends binding with a NullPointerException naming its id.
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

public final class DialogImgPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either one reach the same
   * layout.
   */
  @NonNull
  public final LinearLayout readSettingLlMenu;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQr;

  @NonNull
  public final TextView tvSave;

  private DialogImgPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout readSettingLlMenu, @NonNull TextView tvCancel, @NonNull TextView tvQr,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.readSettingLlMenu = readSettingLlMenu;
    this.tvCancel = tvCancel;
    this.tvQr = tvQr;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root, not the parent, so bind receives the view it
    // casts and searches.
    View root = inflater.inflate(R.layout.dialog_img_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The menu field needs no search. Its cast runs before any id is checked, so a root that is
    // not a LinearLayout throws ClassCastException ahead of any missing-id error.
    missingId: {
      // The root layout itself doubles as the menu container.
      LinearLayout readSettingLlMenu = (LinearLayout) rootView;

      // Checks run in the order cancel, qr, save; if several are absent, only the first is
      // reported.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      TextView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogImgPreviewBinding((LinearLayout) rootView, readSettingLlMenu, tvCancel, tvQr,
          tvSave);
    }
    // Example: with tv_qr absent, id still holds R.id.tv_qr here and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
