/*
 * Binds the activity_verification_code layout, rooted in a LinearLayout, to its required child
 * views, one of which is an included layout that gets its own nested binding. inflate passes the
 * new root to bind, which checks each ID in order and either builds the binding or throws with the
 * first missing name. The included view is looked up as a plain View and handed to
 * TitleBackTopBinding.bind, and the resulting binding object, not the view, is stored.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.VerifyCodeView;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerifyCodeView etCode;

  @NonNull
  public final RelativeLayout rlTimer;

  /**
   * Holds a nested binding for the included layout rather than a View. Callers reach its views
   * through this object.
   */
  @NonNull
  public final TitleBackTopBinding title;

  @NonNull
  public final TextView tvGetAgain;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, and its parameter order must match the call in bind. Three TextViews in a row means a
   * swap would still compile.
   */
  private ActivityVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull VerifyCodeView etCode, @NonNull RelativeLayout rlTimer,
      @NonNull TitleBackTopBinding title, @NonNull TextView tvGetAgain, @NonNull TextView tvNumber,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.rlTimer = rlTimer;
    this.title = title;
    this.tvGetAgain = tvGetAgain;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root, not the parent, is returned to bind. The optional
    // attach is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id holding the failing ID and goes straight to the throw.
    missingId: {
      id = R.id.et_code;
      VerifyCodeView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.rl_timer;
      RelativeLayout rlTimer = ViewBindings.findChildViewById(rootView, id);
      if (rlTimer == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because only TitleBackTopBinding.bind needs it, and that method
      // takes any View.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before tv_get_again and the later IDs are checked, so any failure inside the nested
      // bind surfaces ahead of a missing view further down this list.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      id = R.id.tv_get_again;
      TextView tvGetAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAgain == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root type throws ClassCastException here.
      return new ActivityVerificationCodeBinding((LinearLayout) rootView, etCode, rlTimer,
          binding_title, tvGetAgain, tvNumber, tvTime);
    }
    // Turns the failing ID into its resource name, for example com.welmenia.scfocus:id/tv_time,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
