/*
 * Gives typed access to the views of the activity_edit_user_info layout: an ImageView, a
 * CustomEXImageView, three RelativeLayouts, the included title and two text views. Either inflate
 * overload produces the root and passes it to bind. bind finds the eight views in field order,
 * wraps the title view in its own binding, and only then constructs the instance. Every field is
 * final, so a created instance always carries all of them.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final CustomEXImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final RelativeLayout rlUserName;

  @NonNull
  public final TitleBackTopBinding title;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUserName;

  /**
   * Three arguments are RelativeLayouts and two are TextViews, so a swapped order in bind would
   * compile and bind the wrong views.
   */
  private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowRight, @NonNull CustomEXImageView ivAvatar,
      @NonNull RelativeLayout rlAvatar, @NonNull RelativeLayout rlSign,
      @NonNull RelativeLayout rlUserName, @NonNull TitleBackTopBinding title,
      @NonNull TextView tvSign, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.ivAvatar = ivAvatar;
    this.rlAvatar = rlAvatar;
    this.rlSign = rlSign;
    this.rlUserName = rlUserName;
    this.title = title;
    this.tvSign = tvSign;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent or attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The manual addView below does the attaching
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each search, so once a search fails and breaks out, id still
    // identifies that view for the message below.
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CustomEXImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.rl_user_name;
      RelativeLayout rlUserName = ViewBindings.findChildViewById(rootView, id);
      if (rlUserName == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This binding is created before tv_sign and tv_user_name are searched, so any error it
      // throws comes before the checks for those two.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityEditUserInfoBinding((LinearLayout) rootView, arrowRight, ivAvatar,
          rlAvatar, rlSign, rlUserName, binding_title, tvSign, tvUserName);
    }
    // For example, without rl_sign the first three lookups succeed, id stays R.id.rl_sign, and the
    // message ends in a name of the form package:id/rl_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
