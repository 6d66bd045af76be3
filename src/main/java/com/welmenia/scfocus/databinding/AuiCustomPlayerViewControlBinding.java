/*
 * Binds the aui_custom_player_view_control layout into a container supplied by the caller rather
 * than into a root of its own. inflate adds the layout's views to that parent and then calls bind
 * on the parent, so the binding's root is the container, which may be any View type. bind resolves
 * every control by ID in the order the fields are declared, from the large and small info bars
 * through the title bar, shadows and speed, mute and cast icons to the play-state icons, and
 * either returns a binding holding all of them or throws for the first one missing. Unlike the
 * other bindings here, there is no parentless inflate and no attach flag.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class AuiCustomPlayerViewControlBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate, or whatever view was passed to bind; unlike the other
   * bindings here it is kept as a plain View and never cast, so the root's class is not checked.
   */
  @NonNull
  private final View rootView;

  /**
   * The large and small groups (bar, position, duration, seek bar) are both required; visibility
   * is not considered, so the group not currently shown must still exist in the layout.
   */
  @NonNull
  public final RelativeLayout alivcInfoLargeBar;

  @NonNull
  public final TextView alivcInfoLargeDuration;

  @NonNull
  public final TextView alivcInfoLargePosition;

  @NonNull
  public final SeekBar alivcInfoLargeSeekbar;

  @NonNull
  public final RelativeLayout alivcInfoSmallBar;

  @NonNull
  public final TextView alivcInfoSmallDuration;

  @NonNull
  public final TextView alivcInfoSmallPosition;

  @NonNull
  public final SeekBar alivcInfoSmallSeekbar;

  @NonNull
  public final ImageView alivcScreenLock;

  @NonNull
  public final ImageView alivcScreenMode;

  @NonNull
  public final ImageView alivcTitleBack;

  /**
   * Typed as plain View, so any widget class carrying bottom_shadow satisfies the lookup; the same
   * holds for topShadow.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final RelativeLayout controlbar;

  @NonNull
  public final LinearLayout fullScreenBottomFunctionLayout;

  @NonNull
  public final ImageView halfFloatVideo;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final ImageView ivDefinition;

  @NonNull
  public final ImageView ivLargeSpeed;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivMuteLarge;

  @NonNull
  public final ImageView ivSpeed;

  /**
   * This is the androidx ConstraintLayout, so the layout must use that class for
   * seek_duration_tip_layout or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout seekDurationTipLayout;

  @NonNull
  public final TextView seekPlayDuration;

  /**
   * Declared as ProgressBar; since SeekBar extends ProgressBar, either widget class under this ID
   * is accepted.
   */
  @NonNull
  public final ProgressBar seekProgressPlayDuration;

  @NonNull
  public final TextView seekVideoDuration;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final View topShadow;

  @NonNull
  public final ImageView videoPlayStateFullIcon;

  @NonNull
  public final ImageView videoPlayStateIcon;

  /**
   * Private, so bind, after all its checks, is the only path that creates instances, which is what
   * makes every field non-null.
   */
  private AuiCustomPlayerViewControlBinding(@NonNull View rootView,
      @NonNull RelativeLayout alivcInfoLargeBar, @NonNull TextView alivcInfoLargeDuration,
      @NonNull TextView alivcInfoLargePosition, @NonNull SeekBar alivcInfoLargeSeekbar,
      @NonNull RelativeLayout alivcInfoSmallBar, @NonNull TextView alivcInfoSmallDuration,
      @NonNull TextView alivcInfoSmallPosition, @NonNull SeekBar alivcInfoSmallSeekbar,
      @NonNull ImageView alivcScreenLock, @NonNull ImageView alivcScreenMode,
      @NonNull ImageView alivcTitleBack, @NonNull View bottomShadow,
      @NonNull RelativeLayout controlbar, @NonNull LinearLayout fullScreenBottomFunctionLayout,
      @NonNull ImageView halfFloatVideo, @NonNull ImageView ivCast,
      @NonNull ImageView ivDefinition, @NonNull ImageView ivLargeSpeed, @NonNull ImageView ivMute,
      @NonNull ImageView ivMuteLarge, @NonNull ImageView ivSpeed,
      @NonNull ConstraintLayout seekDurationTipLayout, @NonNull TextView seekPlayDuration,
      @NonNull ProgressBar seekProgressPlayDuration, @NonNull TextView seekVideoDuration,
      @NonNull TextView title, @NonNull RelativeLayout titlebar, @NonNull View topShadow,
      @NonNull ImageView videoPlayStateFullIcon, @NonNull ImageView videoPlayStateIcon) {
    this.rootView = rootView;
    this.alivcInfoLargeBar = alivcInfoLargeBar;
    this.alivcInfoLargeDuration = alivcInfoLargeDuration;
    this.alivcInfoLargePosition = alivcInfoLargePosition;
    this.alivcInfoLargeSeekbar = alivcInfoLargeSeekbar;
    this.alivcInfoSmallBar = alivcInfoSmallBar;
    this.alivcInfoSmallDuration = alivcInfoSmallDuration;
    this.alivcInfoSmallPosition = alivcInfoSmallPosition;
    this.alivcInfoSmallSeekbar = alivcInfoSmallSeekbar;
    this.alivcScreenLock = alivcScreenLock;
    this.alivcScreenMode = alivcScreenMode;
    this.alivcTitleBack = alivcTitleBack;
    this.bottomShadow = bottomShadow;
    this.controlbar = controlbar;
    this.fullScreenBottomFunctionLayout = fullScreenBottomFunctionLayout;
    this.halfFloatVideo = halfFloatVideo;
    this.ivCast = ivCast;
    this.ivDefinition = ivDefinition;
    this.ivLargeSpeed = ivLargeSpeed;
    this.ivMute = ivMute;
    this.ivMuteLarge = ivMuteLarge;
    this.ivSpeed = ivSpeed;
    this.seekDurationTipLayout = seekDurationTipLayout;
    this.seekPlayDuration = seekPlayDuration;
    this.seekProgressPlayDuration = seekProgressPlayDuration;
    this.seekVideoDuration = seekVideoDuration;
    this.title = title;
    this.titlebar = titlebar;
    this.topShadow = topShadow;
    this.videoPlayStateFullIcon = videoPlayStateFullIcon;
    this.videoPlayStateIcon = videoPlayStateIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuiCustomPlayerViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are placed directly into parent, so a container is required; this explicit check
    // fails before any inflation, since the @NonNull annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so its result is not needed;
    // the new views are appended after any children parent already had.
    inflater.inflate(R.layout.aui_custom_player_view_control, parent);
    // bind searches the whole parent, so if parent already holds a view with one of these IDs, for
    // example from an earlier inflate into the same container, a lookup can return that earlier
    // view instead of the newly added one.
    return bind(parent);
  }

  @NonNull
  public static AuiCustomPlayerViewControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Lookups follow field declaration order, so the first missing view in that order is the one
      // reported; with both controlbar and title absent, the message names controlbar.
      id = R.id.alivc_info_large_bar;
      RelativeLayout alivcInfoLargeBar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeBar == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_duration;
      TextView alivcInfoLargeDuration = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeDuration == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_position;
      TextView alivcInfoLargePosition = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargePosition == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_seekbar;
      // The result is cast to SeekBar on assignment, so a plain ProgressBar under
      // alivc_info_large_seekbar raises ClassCastException rather than the missing-view error.
      SeekBar alivcInfoLargeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeSeekbar == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_bar;
      RelativeLayout alivcInfoSmallBar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoSmallBar == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_duration;
      TextView alivcInfoSmallDuration = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoSmallDuration == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_position;
      TextView alivcInfoSmallPosition = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoSmallPosition == null) {
        break missingId;
      }

      id = R.id.alivc_info_small_seekbar;
      SeekBar alivcInfoSmallSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoSmallSeekbar == null) {
        break missingId;
      }

      id = R.id.alivc_screen_lock;
      ImageView alivcScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenLock == null) {
        break missingId;
      }

      id = R.id.alivc_screen_mode;
      ImageView alivcScreenMode = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenMode == null) {
        break missingId;
      }

      id = R.id.alivc_title_back;
      ImageView alivcTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (alivcTitleBack == null) {
        break missingId;
      }

      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.controlbar;
      RelativeLayout controlbar = ViewBindings.findChildViewById(rootView, id);
      if (controlbar == null) {
        break missingId;
      }

      id = R.id.full_screen_bottom_function_layout;
      LinearLayout fullScreenBottomFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBottomFunctionLayout == null) {
        break missingId;
      }

      id = R.id.half_float_video;
      ImageView halfFloatVideo = ViewBindings.findChildViewById(rootView, id);
      if (halfFloatVideo == null) {
        break missingId;
      }

      id = R.id.iv_cast;
      ImageView ivCast = ViewBindings.findChildViewById(rootView, id);
      if (ivCast == null) {
        break missingId;
      }

      id = R.id.iv_definition;
      ImageView ivDefinition = ViewBindings.findChildViewById(rootView, id);
      if (ivDefinition == null) {
        break missingId;
      }

      id = R.id.iv_large_speed;
      ImageView ivLargeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeSpeed == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_mute_large;
      ImageView ivMuteLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteLarge == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.seek_duration_tip_layout;
      ConstraintLayout seekDurationTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekDurationTipLayout == null) {
        break missingId;
      }

      id = R.id.seek_play_duration;
      TextView seekPlayDuration = ViewBindings.findChildViewById(rootView, id);
      if (seekPlayDuration == null) {
        break missingId;
      }

      id = R.id.seek_progress_play_duration;
      ProgressBar seekProgressPlayDuration = ViewBindings.findChildViewById(rootView, id);
      if (seekProgressPlayDuration == null) {
        break missingId;
      }

      id = R.id.seek_video_duration;
      TextView seekVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (seekVideoDuration == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.video_play_state_full_icon;
      ImageView videoPlayStateFullIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayStateFullIcon == null) {
        break missingId;
      }

      id = R.id.video_play_state_icon;
      ImageView videoPlayStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayStateIcon == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; many neighbours share
      // a type, such as ivMute and ivMuteLarge, so a swap would compile and bind a field to the
      // wrong control.
      return new AuiCustomPlayerViewControlBinding(rootView, alivcInfoLargeBar,
          alivcInfoLargeDuration, alivcInfoLargePosition, alivcInfoLargeSeekbar, alivcInfoSmallBar,
          alivcInfoSmallDuration, alivcInfoSmallPosition, alivcInfoSmallSeekbar, alivcScreenLock,
          alivcScreenMode, alivcTitleBack, bottomShadow, controlbar, fullScreenBottomFunctionLayout,
          halfFloatVideo, ivCast, ivDefinition, ivLargeSpeed, ivMute, ivMuteLarge, ivSpeed,
          seekDurationTipLayout, seekPlayDuration, seekProgressPlayDuration, seekVideoDuration,
          title, titlebar, topShadow, videoPlayStateFullIcon, videoPlayStateIcon);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null; its
    // name comes from rootView's resources, which for inflate are the parent's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
