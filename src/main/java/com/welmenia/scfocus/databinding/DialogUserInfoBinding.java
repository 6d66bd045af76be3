/*
 * Binds the user-info dialog layout: a RelativeLayout root with two ImageViews, a Material
 * ShapeableImageView, a LinearLayout and ten TextViews. The inflate overloads inflate that layout
 * and pass its root to bind. bind looks up all fourteen children by id in a fixed order. It
 * constructs the instance only when every lookup finds a view and otherwise throws, naming the
 * first missing id. Once built, the public final fields give callers direct access to each view,
 * and the class keeps no other state.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;

public final class DialogUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Typed as the Material ShapeableImageView, so the layout must declare iv_user_avatar with that
   * class or a subclass; a plain ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDetail;

  /**
   * tvFansNum, tvFeedNum and tvFocusNum are bound to the ids tv_fans_num, tv_feed_num and
   * tv_focus_num; the class only holds them, and any text they show is set by callers.
   */
  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFeedNum;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvFocusNum;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvUserName;

  /**
   * Fourteen children follow the root in alphabetical id order, the same order bind uses; ten of
   * them are TextViews, so a reordering here would still compile while binding views to the wrong
   * fields.
   */
  private DialogUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAnchor,
      @NonNull ImageView ivLevel, @NonNull ShapeableImageView ivUserAvatar,
      @NonNull LinearLayout llContent, @NonNull TextView tvAt, @NonNull TextView tvCopy,
      @NonNull TextView tvDetail, @NonNull TextView tvFansNum, @NonNull TextView tvFeedNum,
      @NonNull TextView tvFocus, @NonNull TextView tvFocusNum, @NonNull TextView tvIntro,
      @NonNull TextView tvReport, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAnchor = ivAnchor;
    this.ivLevel = ivLevel;
    this.ivUserAvatar = ivUserAvatar;
    this.llContent = llContent;
    this.tvAt = tvAt;
    this.tvCopy = tvCopy;
    this.tvDetail = tvDetail;
    this.tvFansNum = tvFansNum;
    this.tvFeedNum = tvFeedNum;
    this.tvFocus = tvFocus;
    this.tvFocusNum = tvFocusNum;
    this.tvIntro = tvIntro;
    this.tvReport = tvReport;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached, so the return value is the inflated layout and not parent;
    // attaching it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so when a break leaves the block it names the one view
    // that was not found: if everything up to tv_fans_num resolves but tv_feed_num does not,
    // tv_feed_num is reported.
    missingId: {
      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      // Typed assignment from the generic lookup, so a wrong view class under this id fails here
      // rather than reaching the missing-id path.
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_at;
      TextView tvAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAt == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_feed_num;
      TextView tvFeedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedNum == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_focus_num;
      TextView tvFocusNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusNum == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the RelativeLayout cast is the last
      // check and throws ClassCastException for any other root type.
      return new DialogUserInfoBinding((RelativeLayout) rootView, ivAnchor, ivLevel, ivUserAvatar,
          llContent, tvAt, tvCopy, tvDetail, tvFansNum, tvFeedNum, tvFocus, tvFocusNum, tvIntro,
          tvReport, tvUserName);
    }
    // Resolves the failed id through the root view's Resources into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
