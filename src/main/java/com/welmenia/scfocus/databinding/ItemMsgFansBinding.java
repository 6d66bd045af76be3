/*
 * Binds the item_msg_fans layout: a LinearLayout root with a ShapeableImageView from the Material
 * library and four TextViews. inflate creates the tree and calls bind, which finds each child by
 * id in declared order and runs the private constructor only after all five are found. The first
 * missing child ends binding with a NullPointerException carrying that id's resource name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;

public final class ItemMsgFansBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMsgFansBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivAvatar,
      @NonNull TextView tvDynamic, @NonNull TextView tvSubscribe, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDynamic = tvDynamic;
    this.tvSubscribe = tvSubscribe;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgFansBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the item_msg_fans root. The manual
    // addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgFansBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup. If tv_time is absent, iv_avatar, tv_dynamic and tv_subscribe
    // are found, the fourth check breaks and the message names tv_time, so tv_title is never
    // looked up.
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a LinearLayout.
      return new ItemMsgFansBinding((LinearLayout) rootView, ivAvatar, tvDynamic, tvSubscribe,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
