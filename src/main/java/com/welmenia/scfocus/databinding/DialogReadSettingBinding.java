/*
 * Wraps the views of the dialog_read_setting layout so callers reach them as typed fields. Either
 * inflate overload creates the view tree and hands its root to bind. bind resolves every required
 * child by ID and either builds the binding or throws, naming the first child it could not find.
 * The root must be a LinearLayout, and it is exposed both through getRoot and through
 * readSettingLlMenu. All fields are final and are set once in the private constructor.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class DialogReadSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final RecyclerView rclShare;

  @NonNull
  public final RecyclerView rclShare1;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout readSettingLlMenu;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a non-null
   * view.
   */
  private DialogReadSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llFont, @NonNull RecyclerView rclShare,
      @NonNull RecyclerView rclShare1, @NonNull LinearLayout readSettingLlMenu,
      @NonNull TextView tvBig, @NonNull TextView tvNormal, @NonNull TextView tvSmall,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llFont = llFont;
    this.rclShare = rclShare;
    this.rclShare1 = rclShare1;
    this.readSettingLlMenu = readSettingLlMenu;
    this.tvBig = tvBig;
    this.tvNormal = tvNormal;
    this.tvSmall = tvSmall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is not attached and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters can be generated
    // from it. Attaching is done separately below, so with attachToParent true the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_read_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first is reported.
    // For example, if ll_font and tv_big are both missing, the message names ll_font.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_font;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.rcl_share;
      RecyclerView rclShare = ViewBindings.findChildViewById(rootView, id);
      if (rclShare == null) {
        break missingId;
      }

      id = R.id.rcl_share1;
      RecyclerView rclShare1 = ViewBindings.findChildViewById(rootView, id);
      if (rclShare1 == null) {
        break missingId;
      }

      // No lookup is needed. The cast succeeds only if the layout's root is a LinearLayout;
      // otherwise a ClassCastException is thrown here.
      LinearLayout readSettingLlMenu = (LinearLayout) rootView;

      id = R.id.tv_big;
      TextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogReadSettingBinding((LinearLayout) rootView, ivCancel, llFont, rclShare,
          rclShare1, readSettingLlMenu, tvBig, tvNormal, tvSmall, tvTitle);
    }
    // getResourceName gives the full "package:type/entry" form of the ID that was last assigned
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
