/*
 * Binds the activity_language layout: two selectable rows with their image views, plus an included
 * title bar. bind looks up each child by id in a fixed order and throws a NullPointerException
 * carrying the resource name of the first one missing. It wraps the included title view in its own
 * TitleBackTopBinding before constructing this object. The inflate overloads only create the view
 * tree and defer to bind, so all lookup rules live in one place.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMandarin;

  @NonNull
  public final ImageView ivSichuan;

  @NonNull
  public final RelativeLayout rlMandarin;

  @NonNull
  public final RelativeLayout rlSichuan;

  /**
   * Binding for the included title layout, held as a nested binding rather than a raw View so that
   * its children are reached through it.
   */
  @NonNull
  public final TitleBackTopBinding title;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMandarin,
      @NonNull ImageView ivSichuan, @NonNull RelativeLayout rlMandarin,
      @NonNull RelativeLayout rlSichuan, @NonNull TitleBackTopBinding title) {
    this.rootView = rootView;
    this.ivMandarin = ivMandarin;
    this.ivSichuan = ivSichuan;
    this.rlMandarin = rlMandarin;
    this.rlSichuan = rlSichuan;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind needs.
    // The optional attach happens afterwards.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_mandarin;
      ImageView ivMandarin = ViewBindings.findChildViewById(rootView, id);
      if (ivMandarin == null) {
        break missingId;
      }

      id = R.id.iv_sichuan;
      ImageView ivSichuan = ViewBindings.findChildViewById(rootView, id);
      if (ivSichuan == null) {
        break missingId;
      }

      id = R.id.rl_mandarin;
      RelativeLayout rlMandarin = ViewBindings.findChildViewById(rootView, id);
      if (rlMandarin == null) {
        break missingId;
      }

      id = R.id.rl_sichuan;
      RelativeLayout rlSichuan = ViewBindings.findChildViewById(rootView, id);
      if (rlSichuan == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because this root of the include is passed on to
      // TitleBackTopBinding.bind rather than used directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after title was found, so the nested bind never receives null.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      return new ActivityLanguageBinding((LinearLayout) rootView, ivMandarin, ivSichuan,
          rlMandarin, rlSichuan, binding_title);
    }
    // If rl_sichuan is absent, id still holds R.id.rl_sichuan from its assignment, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
