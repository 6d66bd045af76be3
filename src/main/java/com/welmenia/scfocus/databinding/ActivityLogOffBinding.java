/*
 * Binds the activity_log_off layout: a LinearLayout root holding a checkbox, a container layout,
 * two text views and an included title bar wrapped in TitleBackTopBinding. The inflate overloads
 * and bind follow the same path as ActivityLiveFullBinding: inflate without attaching, add the
 * root to the parent by hand if asked, then resolve each id in order and throw a
 * NullPointerException naming the first one not found.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ActivityLogOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRead;

  @NonNull
  public final LinearLayout llKnow;

  /**
   * Holds the nested binding for the included title view, built in bind from the view found under
   * R.id.title.
   */
  @NonNull
  public final TitleBackTopBinding title;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvConfirm;

  private ActivityLogOffBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRead,
      @NonNull LinearLayout llKnow, @NonNull TitleBackTopBinding title,
      @NonNull TextView tvAgree, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cbRead = cbRead;
    this.llKnow = llKnow;
    this.title = title;
    this.tvAgree = tvAgree;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root, which bind
    // later casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cb_read;
      CheckBox cbRead = ViewBindings.findChildViewById(rootView, id);
      if (cbRead == null) {
        break missingId;
      }

      id = R.id.ll_know;
      LinearLayout llKnow = ViewBindings.findChildViewById(rootView, id);
      if (llKnow == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built right after its presence check, before tv_agree and tv_confirm are looked up.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityLogOffBinding((LinearLayout) rootView, cbRead, llKnow, binding_title,
          tvAgree, tvConfirm);
    }
    // The id left from the failed lookup becomes its resource name, for example
    // "com.welmenia.scfocus:id/cb_read".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
