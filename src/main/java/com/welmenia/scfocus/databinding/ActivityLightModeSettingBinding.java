/*
 * Binds the activity_light_mode_setting layout: two mode rows each with an image, a container, a
 * switch and an included title bar. bind walks the ids in declaration order and breaks out of the
 * labeled block at the first view not found, throwing a NullPointerException with that view's
 * resource name. Only when all seven are present does it call the private constructor. The inflate
 * overloads build the tree from the layout resource and always route through bind, and getRoot
 * returns the top LinearLayout.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ActivityLightModeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivNoLight;

  @NonNull
  public final LinearLayout llNoFollow;

  @NonNull
  public final RelativeLayout rlLightMode;

  @NonNull
  public final RelativeLayout rlNoLightMode;

  /**
   * This is android.widget.Switch, so the layout element switch_follow_sys must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final Switch switchFollowSys;

  /**
   * Nested binding for the included title bar, built from the view found under R.id.title.
   */
  @NonNull
  public final TitleBackTopBinding title;

  private ActivityLightModeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLight, @NonNull ImageView ivNoLight, @NonNull LinearLayout llNoFollow,
      @NonNull RelativeLayout rlLightMode, @NonNull RelativeLayout rlNoLightMode,
      @NonNull Switch switchFollowSys, @NonNull TitleBackTopBinding title) {
    this.rootView = rootView;
    this.ivLight = ivLight;
    this.ivNoLight = ivNoLight;
    this.llNoFollow = llNoFollow;
    this.rlLightMode = rlLightMode;
    this.rlNoLightMode = rlNoLightMode;
    this.switchFollowSys = switchFollowSys;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the layout root. When given, parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.activity_light_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightModeSettingBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing. With both
      // iv_light and title absent, only iv_light appears in the exception.
      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_no_light;
      ImageView ivNoLight = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLight == null) {
        break missingId;
      }

      id = R.id.ll_no_follow;
      LinearLayout llNoFollow = ViewBindings.findChildViewById(rootView, id);
      if (llNoFollow == null) {
        break missingId;
      }

      id = R.id.rl_light_mode;
      RelativeLayout rlLightMode = ViewBindings.findChildViewById(rootView, id);
      if (rlLightMode == null) {
        break missingId;
      }

      id = R.id.rl_no_light_mode;
      RelativeLayout rlNoLightMode = ViewBindings.findChildViewById(rootView, id);
      if (rlNoLightMode == null) {
        break missingId;
      }

      id = R.id.switch_follow_sys;
      Switch switchFollowSys = ViewBindings.findChildViewById(rootView, id);
      if (switchFollowSys == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Placed after the null check so it runs only on a view that was found.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      // Casting rootView to LinearLayout requires the layout's top element to be one. A view of
      // another type passes all lookups and then throws ClassCastException here.
      return new ActivityLightModeSettingBinding((LinearLayout) rootView, ivLight, ivNoLight,
          llNoFollow, rlLightMode, rlNoLightMode, switchFollowSys, binding_title);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
