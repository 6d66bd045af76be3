/*
 * Inflates or wraps the font setting layout and exposes its three RelativeLayout rows, three image
 * views, the settings container and the included title bar as typed fields. Callers inflate
 * through either overload or pass an existing root to bind. bind checks eight ids in a fixed order
 * and either returns a fully populated binding or throws before any object is built.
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

/**
 * Every public field is non-null once construction succeeds, since bind returns only after each
 * lookup has passed.
 */
public final class ActivityFontSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBig;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final RelativeLayout rllBig;

  @NonNull
  public final RelativeLayout rllNormal;

  @NonNull
  public final RelativeLayout rllSmall;

  @NonNull
  public final TitleBackTopBinding title;

  private ActivityFontSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBig,
      @NonNull ImageView ivNormal, @NonNull ImageView ivSmall, @NonNull LinearLayout llSettings,
      @NonNull RelativeLayout rllBig, @NonNull RelativeLayout rllNormal,
      @NonNull RelativeLayout rllSmall, @NonNull TitleBackTopBinding title) {
    this.rootView = rootView;
    this.ivBig = ivBig;
    this.ivNormal = ivNormal;
    this.ivSmall = ivSmall;
    this.llSettings = llSettings;
    this.rllBig = rllBig;
    this.rllNormal = rllNormal;
    this.rllSmall = rllSmall;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is handled by the explicit addView
    // after it, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_font_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_big;
      // The generic lookup infers ImageView from the assignment. A view of another type under this
      // id fails with ClassCastException rather than returning null.
      ImageView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_normal;
      ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.rll_big;
      RelativeLayout rllBig = ViewBindings.findChildViewById(rootView, id);
      if (rllBig == null) {
        break missingId;
      }

      id = R.id.rll_normal;
      RelativeLayout rllNormal = ViewBindings.findChildViewById(rootView, id);
      if (rllNormal == null) {
        break missingId;
      }

      id = R.id.rll_small;
      RelativeLayout rllSmall = ViewBindings.findChildViewById(rootView, id);
      if (rllSmall == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is found as a plain View because only its nested binding, produced next, is
      // kept.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      // This is reached only when all eight lookups succeeded. The root cast assumes the layout's
      // top element is a LinearLayout.
      return new ActivityFontSettingBinding((LinearLayout) rootView, ivBig, ivNormal, ivSmall,
          llSettings, rllBig, rllNormal, rllSmall, binding_title);
    }
    // getResourceName turns the last id tried into its full resource name, for example
    // package:id/rll_small if only that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
