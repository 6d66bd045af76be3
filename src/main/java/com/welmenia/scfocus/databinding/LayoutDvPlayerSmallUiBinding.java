/*
 * Binds the player control layout's view tree to typed fields, so callers reach each control
 * without repeated lookups. A caller either inflates the layout through one of the inflate methods
 * or hands an already inflated root to bind. Both paths end in bind, which resolves every required
 * child by resource id and only then calls the private constructor. The resulting object holds
 * final references, so it reflects the views found at bind time and does not follow later changes
 * to the tree. If a required child is absent, bind stops at the first one and throws instead of
 * returning a partly filled object.
 */
package com.welmenia.scfocus.databinding;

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

import com.dralenex.player.tencent.PointSeekBar;
import com.welmenia.scfocus.R;
import com.tencent.liteav.demo.superplayer.ui.view.ProjectionControlView;

public final class LayoutDvPlayerSmallUiBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot, while the child views are
   * public final fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView centerPlayIcon;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageView ivBrightnessIcon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlayerVolumeState;

  @NonNull
  public final ImageView ivVolumeIcon;

  /**
   * Typed as a ConstraintLayout Group, a helper that applies its visibility to the views it
   * references rather than holding children of its own.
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

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor only copies the references.
   */
  private LayoutDvPlayerSmallUiBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView centerPlayIcon, @NonNull ImageView coverView,
      @NonNull ImageView ivBrightnessIcon, @NonNull ImageView ivLock,
      @NonNull ImageView ivPlayerVolumeState, @NonNull ImageView ivVolumeIcon,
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
      @NonNull ConstraintLayout playerUiGestureTips, @NonNull TextView tvNetSpeed,
      @NonNull ImageView tvSpeedTip) {
    this.rootView = rootView;
    this.centerPlayIcon = centerPlayIcon;
    this.coverView = coverView;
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
    this.playerUiGestureTips = playerUiGestureTips;
    this.tvNetSpeed = tvNetSpeed;
    this.tvSpeedTip = tvSpeedTip;
  }

  /**
   * Returns the FrameLayout that bind received and cast, which is the view a caller attaches or
   * displays.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params and
   * the root is left detached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static LayoutDvPlayerSmallUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it.
   */
  @NonNull
  public static LayoutDvPlayerSmallUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when a parent is given: the parent still supplies layout params, and
    // attaching through inflate would return parent instead of the layout root, which bind could
    // not cast to FrameLayout.
    View root = inflater.inflate(R.layout.layout_dv_player_small_ui, parent, false);
    if (attachToParent) {
      // ViewGroup.addView with no index appends the root as the parent's last child.
      parent.addView(root);
    }
    // Views are resolved after any attach, so a missing child still throws even though root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of this layout with all required children below it; a
   * missing child ends in NullPointerException, and a tree whose children are all found but whose
   * root is not a FrameLayout fails at the cast in the return with ClassCastException.
   */
  @NonNull
  public static LayoutDvPlayerSmallUiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the single error path with one
    // break, without nesting or a separate throw per view.
    missingId: {
      id = R.id.center_play_icon;
      // findChildViewById searches beneath rootView rather than matching rootView itself, and
      // returns null when no view with this id is found.
      ImageView centerPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerPlayIcon == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing, not which views are
      // required; reordering changes only the error message.
      id = R.id.cover_view;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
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
      // The lookup is generic, so the declared variable type decides the cast; a view with this id
      // but of another class fails here with ClassCastException instead of breaking out of the
      // block.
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

      // Reached only when no lookup above broke out. The arguments must stay in the constructor's
      // parameter order, since many parameters share a type and a swap would still compile.
      return new LayoutDvPlayerSmallUiBinding((FrameLayout) rootView, centerPlayIcon, coverView,
          ivBrightnessIcon, ivLock, ivPlayerVolumeState, ivVolumeIcon, layoutBrightnessTip,
          layoutVolumeTip, pbBrightness, pbVolume, pcv, playerCast, playerCurrent, playerDanmaku,
          playerDanmakuSetting, playerDuration, playerFullscreen, playerLoadingView, playerPlayPause,
          playerQuality, playerReplayContainer, playerReplayIcon, playerReplayOverlay,
          playerReplayText, playerScreenshot, playerSeekbar, playerShare, playerSpeed,
          playerUiGestureTips, tvNetSpeed, tvSpeedTip);
    }
    // id holds the value set just before the failed lookup, so the message names only the first
    // missing view. getResourceName turns it into the package:type/entry form and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never hold a binding with an absent
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
