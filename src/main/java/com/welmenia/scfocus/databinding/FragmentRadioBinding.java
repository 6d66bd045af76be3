/*
 * Gives typed access to the fragment_radio layout, a RelativeLayout root with a banner, a custom
 * background image view, five ImageViews, a LinearLayout and a TextView. The inflate overloads
 * build the tree and bind fills the fields, checking nine children by id in turn. One field, rlBg,
 * is not looked up at all: bind uses the root for it, so rootView and rlBg refer to the same
 * object and getRoot returns that same view.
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
import com.youth.banner.Banner;

public final class FragmentRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CustomEXImageView ivBg;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Same object as rootView; changes through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the root twice, once as rootView and once as rlBg, so no binding exists where the
   * two differ.
   */
  private FragmentRadioBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull CustomEXImageView ivBg, @NonNull ImageView ivComment, @NonNull ImageView ivLast,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlay, @NonNull ImageView ivShare,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBg = ivBg;
    this.ivComment = ivComment;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.llContent = llContent;
    this.rlBg = rlBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the branch below adds the root to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Checked in order banner, iv_bg, iv_comment, iv_last, iv_next, iv_play, iv_share,
      // ll_content, tv_title; only the first absent one is reported.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      // CustomEXImageView is looked up by its own type; a view of another class with this id would
      // throw ClassCastException at this assignment.
      CustomEXImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root layout itself is the background container.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      // id was left at R.id.ll_content across the rlBg step and is reassigned here, so a missing
      // tv_title is reported under its own name.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both root arguments are the same view; a root that is not a RelativeLayout has already
      // failed the earlier cast for rlBg.
      return new FragmentRadioBinding((RelativeLayout) rootView, banner, ivBg, ivComment, ivLast,
          ivNext, ivPlay, ivShare, llContent, rlBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
