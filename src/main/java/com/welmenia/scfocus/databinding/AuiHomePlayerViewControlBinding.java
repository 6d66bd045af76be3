/*
 * Gives typed access to the views of the home player control layout once they sit under a
 * container the caller supplies. inflate attaches the layout's views straight into that container
 * and then hands the container itself to bind. bind resolves each required child by id in a fixed
 * order. It returns a fully populated binding only when every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first id it could not find. Because the container
 * doubles as the binding root, this binding cannot be created without one.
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

import java.util.Objects;

public final class AuiHomePlayerViewControlBinding implements ViewBinding {
  /**
   * Holds the view given to bind. After inflate this is the caller's parent, not a view built from
   * the layout, so it may also contain children unrelated to this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public view field is final and set once by the private constructor, so a binding never
   * changes which views it points to; a rebuilt hierarchy needs a new binding.
   */
  @NonNull
  public final RelativeLayout alivcInfoLargeBar;

  @NonNull
  public final RelativeLayout alivcInfoSmallBar;

  @NonNull
  public final TextView alivcInfoSmallDuration;

  @NonNull
  public final TextView alivcInfoSmallPosition;

  @NonNull
  public final SeekBar alivcInfoSmallSeekbar;

  @NonNull
  public final ImageView alivcScreenMode;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final RelativeLayout controlbar;

  @NonNull
  public final LinearLayout fullScreenBottomFunctionLayout;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ConstraintLayout seekDurationTipLayout;

  @NonNull
  public final TextView seekPlayDuration;

  @NonNull
  public final ProgressBar seekProgressPlayDuration;

  @NonNull
  public final TextView seekVideoDuration;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topShadow;

  @NonNull
  public final ImageView videoPlayStateFullIcon;

  @NonNull
  public final ImageView videoPlayStateIcon;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed a null check.
   */
  private AuiHomePlayerViewControlBinding(@NonNull View rootView,
      @NonNull RelativeLayout alivcInfoLargeBar, @NonNull RelativeLayout alivcInfoSmallBar,
      @NonNull TextView alivcInfoSmallDuration, @NonNull TextView alivcInfoSmallPosition,
      @NonNull SeekBar alivcInfoSmallSeekbar, @NonNull ImageView alivcScreenMode,
      @NonNull View bottomShadow, @NonNull RelativeLayout controlbar,
      @NonNull LinearLayout fullScreenBottomFunctionLayout, @NonNull ImageView ivMute,
      @NonNull ConstraintLayout seekDurationTipLayout, @NonNull TextView seekPlayDuration,
      @NonNull ProgressBar seekProgressPlayDuration, @NonNull TextView seekVideoDuration,
      @NonNull TextView title, @NonNull View topShadow, @NonNull ImageView videoPlayStateFullIcon,
      @NonNull ImageView videoPlayStateIcon) {
    this.rootView = rootView;
    this.alivcInfoLargeBar = alivcInfoLargeBar;
    this.alivcInfoSmallBar = alivcInfoSmallBar;
    this.alivcInfoSmallDuration = alivcInfoSmallDuration;
    this.alivcInfoSmallPosition = alivcInfoSmallPosition;
    this.alivcInfoSmallSeekbar = alivcInfoSmallSeekbar;
    this.alivcScreenMode = alivcScreenMode;
    this.bottomShadow = bottomShadow;
    this.controlbar = controlbar;
    this.fullScreenBottomFunctionLayout = fullScreenBottomFunctionLayout;
    this.ivMute = ivMute;
    this.seekDurationTipLayout = seekDurationTipLayout;
    this.seekPlayDuration = seekPlayDuration;
    this.seekProgressPlayDuration = seekProgressPlayDuration;
    this.seekVideoDuration = seekVideoDuration;
    this.title = title;
    this.topShadow = topShadow;
    this.videoPlayStateFullIcon = videoPlayStateFullIcon;
    this.videoPlayStateIcon = videoPlayStateIcon;
  }

  /**
   * Returns the stored root unchanged; the declared type stays View because the root is whatever
   * container the caller passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is only a parent-taking overload, so this layout is always inflated into an existing
   * container and never as a free-standing view.
   */
  @NonNull
  public static AuiHomePlayerViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent" before any inflation is
    // attempted.
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate attaches the new views when the parent is non-null,
    // so after this call they already sit inside parent.
    inflater.inflate(R.layout.aui_home_player_view_control, parent);
    // Binds against parent rather than against the value inflate returns, because the ids to look
    // up now live among parent's descendants.
    return bind(parent);
  }

  /**
   * Looks up each required child in a fixed order. The labeled block lets any failed lookup jump
   * straight to the shared error path, with id still holding the id that failed.
   */
  @NonNull
  public static AuiHomePlayerViewControlBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives the break and
    // identifies the missing view.
    int id;
    missingId: {
      id = R.id.alivc_info_large_bar;
      // findChildViewById searches rootView's descendants and returns the match as the declared
      // variable's type. A view with this id but an incompatible class therefore fails here with a
      // ClassCastException rather than yielding null.
      RelativeLayout alivcInfoLargeBar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeBar == null) {
        break missingId;
      }

      // Example: if alivc_info_large_bar is found but this lookup fails, id equals
      // R.id.alivc_info_small_bar at the break, so the exception names this view. No lookup after
      // the failing one runs.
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

      id = R.id.alivc_screen_mode;
      ImageView alivcScreenMode = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenMode == null) {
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

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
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

      // Reached only when every lookup above returned non-null, which is what allows every
      // constructor parameter to be @NonNull.
      return new AuiHomePlayerViewControlBinding(rootView, alivcInfoLargeBar, alivcInfoSmallBar,
          alivcInfoSmallDuration, alivcInfoSmallPosition, alivcInfoSmallSeekbar, alivcScreenMode,
          bottomShadow, controlbar, fullScreenBottomFunctionLayout, ivMute, seekDurationTipLayout,
          seekPlayDuration, seekProgressPlayDuration, seekVideoDuration, title, topShadow,
          videoPlayStateFullIcon, videoPlayStateIcon);
    }
    // The name has the form package:type/entry, e.g. "com.welmenia.scfocus:id/title", so the message
    // names the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used even though nothing was dereferenced. Callers that catch it
    // learn only the first missing id, never a full list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
