/*
 * Binds the layout_live_player_full layout to a holder with a ConstraintLayout root and eighteen
 * child views. The children are image views, text views, a ProgressBar, a PointSeekBar and a
 * CustomEXImageView. Callers get an instance from either inflate overload or from bind on an
 * existing root. Every public field is final and set once by the private constructor, so the
 * holder does not change after bind returns. bind demands all eighteen ids beneath the root and
 * stops at the first one missing.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenex.player.tencent.PointSeekBar;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class LayoutLivePlayerFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerPlayIcon;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageView imgBackSmall;

  /**
   * Typed as CustomEXImageView, so the view with id iv_avatar must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomEXImageView ivAvatar;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView playerCast;

  @NonNull
  public final TextView playerCurrent;

  @NonNull
  public final TextView playerDuration;

  @NonNull
  public final ProgressBar playerLoadingView;

  @NonNull
  public final ImageView playerPlayPause;

  @NonNull
  public final TextView playerQuality;

  @NonNull
  public final ImageView playerScreenshot;

  /**
   * Typed as PointSeekBar; the view under player_seekbar must be of that type for bind to succeed.
   */
  @NonNull
  public final PointSeekBar playerSeekbar;

  @NonNull
  public final ImageView playerShare;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final TextView tvPeopleNum;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private LayoutLivePlayerFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerPlayIcon, @NonNull ImageView coverView,
      @NonNull ImageView imgBackSmall, @NonNull CustomEXImageView ivAvatar,
      @NonNull ImageView ivLock, @NonNull ImageView ivMore, @NonNull ImageView playerCast,
      @NonNull TextView playerCurrent, @NonNull TextView playerDuration,
      @NonNull ProgressBar playerLoadingView, @NonNull ImageView playerPlayPause,
      @NonNull TextView playerQuality, @NonNull ImageView playerScreenshot,
      @NonNull PointSeekBar playerSeekbar, @NonNull ImageView playerShare, @NonNull TextView tvName,
      @NonNull TextView tvNetSpeed, @NonNull TextView tvPeopleNum) {
    this.rootView = rootView;
    this.centerPlayIcon = centerPlayIcon;
    this.coverView = coverView;
    this.imgBackSmall = imgBackSmall;
    this.ivAvatar = ivAvatar;
    this.ivLock = ivLock;
    this.ivMore = ivMore;
    this.playerCast = playerCast;
    this.playerCurrent = playerCurrent;
    this.playerDuration = playerDuration;
    this.playerLoadingView = playerLoadingView;
    this.playerPlayPause = playerPlayPause;
    this.playerQuality = playerQuality;
    this.playerScreenshot = playerScreenshot;
    this.playerSeekbar = playerSeekbar;
    this.playerShare = playerShare;
    this.tvName = tvName;
    this.tvNetSpeed = tvNetSpeed;
    this.tvPeopleNum = tvPeopleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePlayerFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, leaving
    // the caller to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePlayerFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the explicit addView below runs only on
    // request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_player_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePlayerFullBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each failure stores its id and breaks to the throw after the
    // block. For example, if only tv_name is missing, fifteen lookups succeed, the sixteenth sets
    // id to tv_name, and tv_net_speed and tv_people_num are never searched.
    missingId: {
      ImageView centerPlayIcon = ViewBindings.findChildViewById(rootView, R.id.center_play_icon);
      if (centerPlayIcon == null) {
        id = R.id.center_play_icon;
        break missingId;
      }

      ImageView coverView = ViewBindings.findChildViewById(rootView, R.id.cover_view);
      if (coverView == null) {
        id = R.id.cover_view;
        break missingId;
      }

      ImageView imgBackSmall = ViewBindings.findChildViewById(rootView, R.id.img_back_small);
      if (imgBackSmall == null) {
        id = R.id.img_back_small;
        break missingId;
      }

      // The generic findChildViewById result is assigned to CustomEXImageView here, so a view of
      // another class under iv_avatar throws ClassCastException instead of returning null.
      CustomEXImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        id = R.id.iv_avatar;
        break missingId;
      }

      ImageView ivLock = ViewBindings.findChildViewById(rootView, R.id.iv_lock);
      if (ivLock == null) {
        id = R.id.iv_lock;
        break missingId;
      }

      ImageView ivMore = ViewBindings.findChildViewById(rootView, R.id.iv_more);
      if (ivMore == null) {
        id = R.id.iv_more;
        break missingId;
      }

      ImageView playerCast = ViewBindings.findChildViewById(rootView, R.id.player_cast);
      if (playerCast == null) {
        id = R.id.player_cast;
        break missingId;
      }

      TextView playerCurrent = ViewBindings.findChildViewById(rootView, R.id.player_current);
      if (playerCurrent == null) {
        id = R.id.player_current;
        break missingId;
      }

      TextView playerDuration = ViewBindings.findChildViewById(rootView, R.id.player_duration);
      if (playerDuration == null) {
        id = R.id.player_duration;
        break missingId;
      }

      ProgressBar playerLoadingView = ViewBindings.findChildViewById(rootView, R.id.player_loading_view);
      if (playerLoadingView == null) {
        id = R.id.player_loading_view;
        break missingId;
      }

      ImageView playerPlayPause = ViewBindings.findChildViewById(rootView, R.id.player_play_pause);
      if (playerPlayPause == null) {
        id = R.id.player_play_pause;
        break missingId;
      }

      TextView playerQuality = ViewBindings.findChildViewById(rootView, R.id.player_quality);
      if (playerQuality == null) {
        id = R.id.player_quality;
        break missingId;
      }

      ImageView playerScreenshot = ViewBindings.findChildViewById(rootView, R.id.player_screenshot);
      if (playerScreenshot == null) {
        id = R.id.player_screenshot;
        break missingId;
      }

      PointSeekBar playerSeekbar = ViewBindings.findChildViewById(rootView, R.id.player_seekbar);
      if (playerSeekbar == null) {
        id = R.id.player_seekbar;
        break missingId;
      }

      ImageView playerShare = ViewBindings.findChildViewById(rootView, R.id.player_share);
      if (playerShare == null) {
        id = R.id.player_share;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, R.id.tv_net_speed);
      if (tvNetSpeed == null) {
        id = R.id.tv_net_speed;
        break missingId;
      }

      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, R.id.tv_people_num);
      if (tvPeopleNum == null) {
        id = R.id.tv_people_num;
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eighteen lookups. A root of
      // another type therefore throws ClassCastException only when every child was found.
      return new LayoutLivePlayerFullBinding((ConstraintLayout) rootView, centerPlayIcon, coverView,
          imgBackSmall, ivAvatar, ivLock, ivMore, playerCast, playerCurrent, playerDuration,
          playerLoadingView, playerPlayPause, playerQuality, playerScreenshot, playerSeekbar,
          playerShare, tvName, tvNetSpeed, tvPeopleNum);
    }
    // id always names the first missing view, because every break sets it first.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
