/*
 * Gives typed access to the views of the full-screen live player control layout, which is always
 * inflated into a container the caller supplies. inflate attaches the layout's views to that
 * container and passes the container itself to bind, so the binding's root is the caller's view
 * rather than one built from the layout. bind resolves every required child by id in a fixed
 * order. It either returns a fully populated binding or throws a NullPointerException naming the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

import java.util.Objects;

public final class AuiLiveFullPlayerViewControlBinding implements ViewBinding {
  /**
   * Is the parent given to inflate, or whatever view was handed to bind, so it can hold children
   * beyond this layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout alivcInfoLargeBar;

  @NonNull
  public final SeekBar alivcInfoLargeSeekbar;

  @NonNull
  public final ImageView alivcScreenLock;

  @NonNull
  public final ImageView alivcTitleBack;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final RelativeLayout controlbar;

  @NonNull
  public final LinearLayout fullScreenBottomFunctionLayout;

  /**
   * Unlike the home player control binding, this tip container is a RelativeLayout, so code shared
   * between the two bindings cannot assume one layout class for seekDurationTipLayout.
   */
  @NonNull
  public final RelativeLayout seekDurationTipLayout;

  @NonNull
  public final TextView seekPlayDuration;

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
   * Private so that instances come only from bind, after every view has been found.
   */
  private AuiLiveFullPlayerViewControlBinding(@NonNull View rootView,
      @NonNull RelativeLayout alivcInfoLargeBar, @NonNull SeekBar alivcInfoLargeSeekbar,
      @NonNull ImageView alivcScreenLock, @NonNull ImageView alivcTitleBack,
      @NonNull View bottomShadow, @NonNull RelativeLayout controlbar,
      @NonNull LinearLayout fullScreenBottomFunctionLayout,
      @NonNull RelativeLayout seekDurationTipLayout, @NonNull TextView seekPlayDuration,
      @NonNull ProgressBar seekProgressPlayDuration, @NonNull TextView seekVideoDuration,
      @NonNull TextView title, @NonNull RelativeLayout titlebar, @NonNull View topShadow,
      @NonNull ImageView videoPlayStateFullIcon, @NonNull ImageView videoPlayStateIcon) {
    this.rootView = rootView;
    this.alivcInfoLargeBar = alivcInfoLargeBar;
    this.alivcInfoLargeSeekbar = alivcInfoLargeSeekbar;
    this.alivcScreenLock = alivcScreenLock;
    this.alivcTitleBack = alivcTitleBack;
    this.bottomShadow = bottomShadow;
    this.controlbar = controlbar;
    this.fullScreenBottomFunctionLayout = fullScreenBottomFunctionLayout;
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

  /**
   * Takes no attachToParent flag because the two-argument inflate below always attaches to the
   * given parent.
   */
  @NonNull
  public static AuiLiveFullPlayerViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.aui_live_full_player_view_control, parent);
    // The parent is bound instead of a separate layout root, because after attaching, the
    // looked-up ids are found among the parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static AuiLiveFullPlayerViewControlBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.alivc_info_large_bar;
      // Matching is by id and by the declared type; a view with this id but another class would
      // throw ClassCastException here instead of breaking.
      RelativeLayout alivcInfoLargeBar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeBar == null) {
        break missingId;
      }

      id = R.id.alivc_info_large_seekbar;
      SeekBar alivcInfoLargeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alivcInfoLargeSeekbar == null) {
        break missingId;
      }

      id = R.id.alivc_screen_lock;
      ImageView alivcScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (alivcScreenLock == null) {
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

      id = R.id.seek_duration_tip_layout;
      RelativeLayout seekDurationTipLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Example: if every earlier view is present but the title bar is absent, the break leaves id
      // equal to R.id.titlebar. The remaining three lookups are then skipped.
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

      // Only reachable after all lookups succeeded, so none of the arguments can be null.
      return new AuiLiveFullPlayerViewControlBinding(rootView, alivcInfoLargeBar,
          alivcInfoLargeSeekbar, alivcScreenLock, alivcTitleBack, bottomShadow, controlbar,
          fullScreenBottomFunctionLayout, seekDurationTipLayout, seekPlayDuration,
          seekProgressPlayDuration, seekVideoDuration, title, titlebar, topShadow,
          videoPlayStateFullIcon, videoPlayStateIcon);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, and callers that want to recover
    // must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
