/*
 * Holds typed references to every control of a full-screen player overlay inflated from
 * layout_dv_player_full_ui, so callers reach its thirty views without searching by id. The inflate
 * overloads inflate the layout and pass the tree to bind, and only bind calls the private
 * constructor. bind looks up each required view by id in a fixed order, stops at the first one
 * missing and throws with its resource name, so a holder exists only when the whole layout
 * matched. Callers read the public final fields and getRoot; the class keeps no other state.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenex.player.tencent.PointSeekBar;
import com.welmenia.scfocus.R;
import com.tencent.liteav.demo.superplayer.ui.view.ProjectionControlView;

public final class LayoutDvPlayerFullUiBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerPlayIcon;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageView imgBackSmall;

  @NonNull
  public final ImageView ivBrightnessIcon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlayerVolumeState;

  @NonNull
  public final ImageView ivVolumeIcon;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references, not a
   * container holding them. bind still requires it by id like any other view.
   */
  @NonNull
  public final Group layoutBrightnessTip;

  /**
   * Same kind of helper as layoutBrightnessTip; both must be present for bind to succeed.
   */
  @NonNull
  public final Group layoutVolumeTip;

  @NonNull
  public final ProgressBar pbBrightness;

  @NonNull
  public final ProgressBar pbVolume;

  /**
   * Its type comes from the player UI library; bind checks only that a view with this id exists
   * and casts to it.
   */
  @NonNull
  public final ProjectionControlView pcv;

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
  public final LinearLayout playerReplayContainer;

  @NonNull
  public final ImageView playerReplayIcon;

  @NonNull
  public final ConstraintLayout playerReplayOverlay;

  @NonNull
  public final TextView playerReplayText;

  @NonNull
  public final ImageView playerScreenshot;

  @NonNull
  public final PointSeekBar playerSeekbar;

  @NonNull
  public final ImageView playerShare;

  @NonNull
  public final TextView playerSpeed;

  @NonNull
  public final ConstraintLayout playerUiGestureTips;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final ImageView tvSpeedTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once all thirty lookups have succeeded, which is why
   * every field can be treated as non-null.
   */
  private LayoutDvPlayerFullUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerPlayIcon, @NonNull ImageView coverView,
      @NonNull ImageView imgBackSmall, @NonNull ImageView ivBrightnessIcon,
      @NonNull ImageView ivLock, @NonNull ImageView ivPlayerVolumeState,
      @NonNull ImageView ivVolumeIcon, @NonNull Group layoutBrightnessTip,
      @NonNull Group layoutVolumeTip, @NonNull ProgressBar pbBrightness,
      @NonNull ProgressBar pbVolume, @NonNull ProjectionControlView pcv,
      @NonNull ImageView playerCast, @NonNull TextView playerCurrent,
      @NonNull TextView playerDuration, @NonNull ProgressBar playerLoadingView,
      @NonNull ImageView playerPlayPause, @NonNull TextView playerQuality,
      @NonNull LinearLayout playerReplayContainer, @NonNull ImageView playerReplayIcon,
      @NonNull ConstraintLayout playerReplayOverlay, @NonNull TextView playerReplayText,
      @NonNull ImageView playerScreenshot, @NonNull PointSeekBar playerSeekbar,
      @NonNull ImageView playerShare, @NonNull TextView playerSpeed,
      @NonNull ConstraintLayout playerUiGestureTips, @NonNull TextView tvNetSpeed,
      @NonNull ImageView tvSpeedTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerPlayIcon = centerPlayIcon;
    this.coverView = coverView;
    this.imgBackSmall = imgBackSmall;
    this.ivBrightnessIcon = ivBrightnessIcon;
    this.ivLock = ivLock;
    this.ivPlayerVolumeState = ivPlayerVolumeState;
    this.ivVolumeIcon = ivVolumeIcon;
    this.layoutBrightnessTip = layoutBrightnessTip;
    this.layoutVolumeTip = layoutVolumeTip;
    this.pbBrightness = pbBrightness;
    this.pbVolume = pbVolume;
    this.pcv = pcv;
    this.playerCast = playerCast;
    this.playerCurrent = playerCurrent;
    this.playerDuration = playerDuration;
    this.playerLoadingView = playerLoadingView;
    this.playerPlayPause = playerPlayPause;
    this.playerQuality = playerQuality;
    this.playerReplayContainer = playerReplayContainer;
    this.playerReplayIcon = playerReplayIcon;
    this.playerReplayOverlay = playerReplayOverlay;
    this.playerReplayText = playerReplayText;
    this.playerScreenshot = playerScreenshot;
    this.playerSeekbar = playerSeekbar;
    this.playerShare = playerShare;
    this.playerSpeed = playerSpeed;
    this.playerUiGestureTips = playerUiGestureTips;
    this.tvNetSpeed = tvNetSpeed;
    this.tvSpeedTip = tvSpeedTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDvPlayerFullUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and layout params declared on the layout's
    // root are not turned into LayoutParams; the caller adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDvPlayerFullUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's LayoutParams from it.
    // Attaching stays separate below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_dv_player_full_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDvPlayerFullUiBinding bind(@NonNull View rootView) {
    // Set just before each lookup and left untouched when a lookup fails, so after a break it
    // holds the id of the first missing view.
    int id;
    // Any failed lookup breaks out of this block to the error path below; the block itself always
    // ends in a return, so control never falls out of its end.
    missingId: {
      id = R.id.center_play_icon;
      // findChildViewById searches each child of the root and its descendants, never the root
      // itself, and returns the first match in child order if an id repeats. A found view of
      // another type fails the assignment with ClassCastException rather than breaking.
      ImageView centerPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerPlayIcon == null) {
        break missingId;
      }

      id = R.id.cover_view;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.img_back_small;
      ImageView imgBackSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgBackSmall == null) {
        break missingId;
      }

      id = R.id.iv_brightness_icon;
      ImageView ivBrightnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_player_volume_state;
      ImageView ivPlayerVolumeState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerVolumeState == null) {
        break missingId;
      }

      id = R.id.iv_volume_icon;
      ImageView ivVolumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeIcon == null) {
        break missingId;
      }

      id = R.id.layout_brightness_tip;
      // A Group is matched like any other view, so removing it from the layout makes every bind
      // fail.
      Group layoutBrightnessTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrightnessTip == null) {
        break missingId;
      }

      id = R.id.layout_volume_tip;
      Group layoutVolumeTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolumeTip == null) {
        break missingId;
      }

      id = R.id.pb_brightness;
      ProgressBar pbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (pbBrightness == null) {
        break missingId;
      }

      id = R.id.pb_volume;
      ProgressBar pbVolume = ViewBindings.findChildViewById(rootView, id);
      if (pbVolume == null) {
        break missingId;
      }

      id = R.id.pcv;
      ProjectionControlView pcv = ViewBindings.findChildViewById(rootView, id);
      if (pcv == null) {
        break missingId;
      }

      id = R.id.player_cast;
      ImageView playerCast = ViewBindings.findChildViewById(rootView, id);
      if (playerCast == null) {
        break missingId;
      }

      id = R.id.player_current;
      TextView playerCurrent = ViewBindings.findChildViewById(rootView, id);
      if (playerCurrent == null) {
        break missingId;
      }

      id = R.id.player_duration;
      TextView playerDuration = ViewBindings.findChildViewById(rootView, id);
      if (playerDuration == null) {
        break missingId;
      }

      id = R.id.player_loading_view;
      ProgressBar playerLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (playerLoadingView == null) {
        break missingId;
      }

      id = R.id.player_play_pause;
      ImageView playerPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayPause == null) {
        break missingId;
      }

      id = R.id.player_quality;
      TextView playerQuality = ViewBindings.findChildViewById(rootView, id);
      if (playerQuality == null) {
        break missingId;
      }

      id = R.id.player_replay_container;
      LinearLayout playerReplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerReplayContainer == null) {
        break missingId;
      }

      id = R.id.player_replay_icon;
      ImageView playerReplayIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerReplayIcon == null) {
        break missingId;
      }

      id = R.id.player_replay_overlay;
      ConstraintLayout playerReplayOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerReplayOverlay == null) {
        break missingId;
      }

      id = R.id.player_replay_text;
      TextView playerReplayText = ViewBindings.findChildViewById(rootView, id);
      if (playerReplayText == null) {
        break missingId;
      }

      id = R.id.player_screenshot;
      ImageView playerScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (playerScreenshot == null) {
        break missingId;
      }

      id = R.id.player_seekbar;
      // The seek bar's type also comes from the player library; a plain SeekBar under this id
      // would fail the cast.
      PointSeekBar playerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekbar == null) {
        break missingId;
      }

      id = R.id.player_share;
      ImageView playerShare = ViewBindings.findChildViewById(rootView, id);
      if (playerShare == null) {
        break missingId;
      }

      id = R.id.player_speed;
      TextView playerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (playerSpeed == null) {
        break missingId;
      }

      id = R.id.player_ui_gesture_tips;
      ConstraintLayout playerUiGestureTips = ViewBindings.findChildViewById(rootView, id);
      if (playerUiGestureTips == null) {
        break missingId;
      }

      id = R.id.tv_net_speed;
      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_tip;
      ImageView tvSpeedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTip == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty views were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. Many neighbours share a type,
      // such as the seven ImageViews at the start, so a swapped pair would still compile and put
      // views in the wrong fields.
      return new LayoutDvPlayerFullUiBinding((ConstraintLayout) rootView, centerPlayIcon, coverView,
          imgBackSmall, ivBrightnessIcon, ivLock, ivPlayerVolumeState, ivVolumeIcon,
          layoutBrightnessTip, layoutVolumeTip, pbBrightness, pbVolume, pcv, playerCast,
          playerCurrent, playerDuration, playerLoadingView, playerPlayPause, playerQuality,
          playerReplayContainer, playerReplayIcon, playerReplayOverlay, playerReplayText,
          playerScreenshot, playerSeekbar, playerShare, playerSpeed, playerUiGestureTips,
          tvNetSpeed, tvSpeedTip, tvTitle);
    }
    // Only reached by a break. For example, if player_cast is missing, the first twelve lookups
    // succeed and id is left at R.id.player_cast. The message then ends with that resource's full
    // name in package:type/entry form, and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with the resource name, not as a null field,
    // so callers never see a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
