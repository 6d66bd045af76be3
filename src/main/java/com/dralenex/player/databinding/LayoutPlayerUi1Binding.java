/*
 * Binds the views of the layout_player_ui1 player layout to typed fields, so callers can reach
 * each control without repeated id lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root to bind directly.
 * bind looks up the thirty-four required children in a fixed order and builds an instance only
 * once all of them are found. The first missing child aborts the whole binding with an exception
 * that names its resource id. The resulting object holds no other state and never changes which
 * views it points to.
 */
package com.dralenex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.videoview.AliDisplayView;
import com.dralenex.player.R;
import com.dralenex.player.danmaku.PlayerDanmakuView;
import com.dralenex.player.tencent.PointSeekBar;
import com.tencent.liteav.demo.superplayer.ui.view.ProjectionControlView;

/**
 * Holds references into one inflated copy of the layout; a second inflation produces a separate
 * binding whose fields point at different view objects.
 */
public final class LayoutPlayerUi1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; bind
   * casts the given root to this type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor from a lookup that bind has already
   * checked for null, so it can be used without null checks for the life of the binding.
   */
  @NonNull
  public final ImageView centerPlayIcon;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final PlayerDanmakuView danmakuView;

  @NonNull
  public final ImageView ivBrightnessIcon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivVolumeIcon;

  /**
   * A ConstraintLayout Group is a helper rather than a container: changing its visibility changes
   * the views it references, which is why these tip fields are typed as Group and not as a layout.
   */
  @NonNull
  public final Group layoutBrightnessTip;

  @NonNull
  public final Group layoutVolumeTip;

  @NonNull
  public final ProgressBar pbBrightness;

  @NonNull
  public final ProgressBar pbVolume;

  @NonNull
  public final ProjectionControlView pcv;

  @NonNull
  public final ImageView playerCast;

  @NonNull
  public final TextView playerCurrent;

  @NonNull
  public final AppCompatCheckBox playerDanmaku;

  @NonNull
  public final ImageView playerDanmakuSetting;

  @NonNull
  public final TextView playerDuration;

  @NonNull
  public final ImageView playerFullscreen;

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

  /**
   * A nested ConstraintLayout found by id under the root, distinct from rootView even though both
   * share the same class.
   */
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
  public final FrameLayout playerUiControlsContainer;

  @NonNull
  public final ConstraintLayout playerUiDefaultControls;

  @NonNull
  public final ConstraintLayout playerUiGestureTips;

  @NonNull
  public final AliDisplayView playerView;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final ImageView tvSpeedTip;

  /**
   * Private so that every instance comes from bind, which has already rejected nulls; the
   * parameter order must match the single call in bind and be kept in step with it when a view is
   * added or removed.
   */
  private LayoutPlayerUi1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView centerPlayIcon,
      @NonNull ImageView coverView, @NonNull PlayerDanmakuView danmakuView,
      @NonNull ImageView ivBrightnessIcon, @NonNull ImageView ivLock, @NonNull ImageView ivVolumeIcon,
      @NonNull Group layoutBrightnessTip, @NonNull Group layoutVolumeTip,
      @NonNull ProgressBar pbBrightness, @NonNull ProgressBar pbVolume,
      @NonNull ProjectionControlView pcv, @NonNull ImageView playerCast,
      @NonNull TextView playerCurrent, @NonNull AppCompatCheckBox playerDanmaku,
      @NonNull ImageView playerDanmakuSetting, @NonNull TextView playerDuration,
      @NonNull ImageView playerFullscreen, @NonNull ProgressBar playerLoadingView,
      @NonNull ImageView playerPlayPause, @NonNull TextView playerQuality,
      @NonNull LinearLayout playerReplayContainer, @NonNull ImageView playerReplayIcon,
      @NonNull ConstraintLayout playerReplayOverlay, @NonNull TextView playerReplayText,
      @NonNull ImageView playerScreenshot, @NonNull PointSeekBar playerSeekbar,
      @NonNull ImageView playerShare, @NonNull TextView playerSpeed,
      @NonNull FrameLayout playerUiControlsContainer,
      @NonNull ConstraintLayout playerUiDefaultControls,
      @NonNull ConstraintLayout playerUiGestureTips, @NonNull AliDisplayView playerView,
      @NonNull TextView tvNetSpeed, @NonNull ImageView tvSpeedTip) {
    // Plain assignments only; nothing here attaches listeners or changes any view's state.
    this.rootView = rootView;
    this.centerPlayIcon = centerPlayIcon;
    this.coverView = coverView;
    this.danmakuView = danmakuView;
    this.ivBrightnessIcon = ivBrightnessIcon;
    this.ivLock = ivLock;
    this.ivVolumeIcon = ivVolumeIcon;
    this.layoutBrightnessTip = layoutBrightnessTip;
    this.layoutVolumeTip = layoutVolumeTip;
    this.pbBrightness = pbBrightness;
    this.pbVolume = pbVolume;
    this.pcv = pcv;
    this.playerCast = playerCast;
    this.playerCurrent = playerCurrent;
    this.playerDanmaku = playerDanmaku;
    this.playerDanmakuSetting = playerDanmakuSetting;
    this.playerDuration = playerDuration;
    this.playerFullscreen = playerFullscreen;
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
    this.playerUiControlsContainer = playerUiControlsContainer;
    this.playerUiDefaultControls = playerUiDefaultControls;
    this.playerUiGestureTips = playerUiGestureTips;
    this.playerView = playerView;
    this.tvNetSpeed = tvNetSpeed;
    this.tvSpeedTip = tvSpeedTip;
  }

  /**
   * Returns the root given to bind, which for the inflate overloads is the freshly inflated layout
   * and not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params and the
   * caller must place the returned root into a view tree itself.
   */
  @NonNull
  public static LayoutPlayerUi1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerUi1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout root rather than
    // the parent; the parent is still passed so the root's layout_ attributes become params suited
    // to that parent type.
    View root = inflater.inflate(R.layout.layout_player_ui1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent; a null
      // parent here would throw before any binding happens.
      parent.addView(root);
    }
    // Binds against the new root and not the parent, so lookups stay inside this layout even when
    // the parent holds other views with the same ids.
    return bind(root);
  }

  /**
   * Builds a binding from an existing root. The root must be a ConstraintLayout and every listed
   * id must be found under it; otherwise a ClassCastException or NullPointerException is thrown
   * and no binding is returned.
   */
  @NonNull
  public static LayoutPlayerUi1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Labeled block: the success path returns from inside it, so control reaches the code after
    // the block only through a break, and that break means the view for the current id was not
    // found.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. A layout
      // lacking both iv_lock and player_view reports iv_lock, because its check comes first.
      id = R.id.center_play_icon;
      ImageView centerPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerPlayIcon == null) {
        break missingId;
      }

      id = R.id.cover_view;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.danmaku_view;
      PlayerDanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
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

      id = R.id.iv_volume_icon;
      ImageView ivVolumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeIcon == null) {
        break missingId;
      }

      // Group ids are found like ordinary views because the helper is itself a child view of the
      // layout.
      id = R.id.layout_brightness_tip;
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

      id = R.id.player_danmaku;
      AppCompatCheckBox playerDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (playerDanmaku == null) {
        break missingId;
      }

      id = R.id.player_danmaku_setting;
      ImageView playerDanmakuSetting = ViewBindings.findChildViewById(rootView, id);
      if (playerDanmakuSetting == null) {
        break missingId;
      }

      id = R.id.player_duration;
      TextView playerDuration = ViewBindings.findChildViewById(rootView, id);
      if (playerDuration == null) {
        break missingId;
      }

      id = R.id.player_fullscreen;
      ImageView playerFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (playerFullscreen == null) {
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

      // The lookup matches by id only and the type comes from the declared local; a view with this
      // id but another class fails with a ClassCastException at this assignment instead of the
      // missing-view error.
      id = R.id.player_seekbar;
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

      id = R.id.player_ui_controls_container;
      FrameLayout playerUiControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerUiControlsContainer == null) {
        break missingId;
      }

      id = R.id.player_ui_default_controls;
      ConstraintLayout playerUiDefaultControls = ViewBindings.findChildViewById(rootView, id);
      if (playerUiDefaultControls == null) {
        break missingId;
      }

      id = R.id.player_ui_gesture_tips;
      ConstraintLayout playerUiGestureTips = ViewBindings.findChildViewById(rootView, id);
      if (playerUiGestureTips == null) {
        break missingId;
      }

      id = R.id.player_view;
      AliDisplayView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_net_speed;
      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      // Last required lookup; execution reaches the constructor call only after it and every
      // earlier lookup succeed.
      id = R.id.tv_speed_tip;
      ImageView tvSpeedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTip == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here, after all the child lookups have already passed.
      return new LayoutPlayerUi1Binding((ConstraintLayout) rootView, centerPlayIcon, coverView,
          danmakuView, ivBrightnessIcon, ivLock, ivVolumeIcon, layoutBrightnessTip, layoutVolumeTip,
          pbBrightness, pbVolume, pcv, playerCast, playerCurrent, playerDanmaku, playerDanmakuSetting,
          playerDuration, playerFullscreen, playerLoadingView, playerPlayPause, playerQuality,
          playerReplayContainer, playerReplayIcon, playerReplayOverlay, playerReplayText,
          playerScreenshot, playerSeekbar, playerShare, playerSpeed, playerUiControlsContainer,
          playerUiDefaultControls, playerUiGestureTips, playerView, tvNetSpeed, tvSpeedTip);
    }
    // id still holds the last value assigned before the break, which is the view that came back
    // null. getResourceName returns the full package:type/entry form, so a missing iv_lock yields
    // a name ending in :id/iv_lock.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // cause is a layout lacking a required id, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
