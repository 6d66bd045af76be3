/*
 * Binds the player_video layout to typed view references. A caller either inflates the layout
 * through inflate, which passes the new root to bind, or passes an existing root straight to bind.
 * bind looks up twenty-two child views by id in a fixed order and stops at the first one not
 * found, throwing an exception with that view's resource name, so a PlayerVideoBinding is only
 * built when every view is present. The object then holds final references that never change, and
 * getRoot returns the root RelativeLayout.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.ViewPag;

/**
 * The constructor is private, so bind is the only way to build an instance, and bind fills every
 * field with a non-null view.
 */
public final class PlayerVideoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiVirtualImgBack;

  @NonNull
  public final ImageView aiVirtualImgClose;

  @NonNull
  public final ImageView aiVirtualImgFull;

  @NonNull
  public final RelativeLayout aiVirtualLl;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final ImageView ivDefinition;

  @NonNull
  public final ImageView ivFloatWindow;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Declared as the ViewPag widget, so the layout's loading view must be that class or a subclass;
   * otherwise the generic lookup's assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPag loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Stores each reference as given and does no checks of its own; it relies on bind having already
   * checked every view for null.
   */
  private PlayerVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aiVirtualImgBack,
      @NonNull ImageView aiVirtualImgClose, @NonNull ImageView aiVirtualImgFull,
      @NonNull RelativeLayout aiVirtualLl, @NonNull ImageView back, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull ImageView ivCast, @NonNull ImageView ivDefinition,
      @NonNull ImageView ivFloatWindow, @NonNull ImageView ivMute, @NonNull ImageView ivSpeed,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ViewPag loading, @NonNull SeekBar progress, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull ImageView thumbImage, @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.aiVirtualImgBack = aiVirtualImgBack;
    this.aiVirtualImgClose = aiVirtualImgClose;
    this.aiVirtualImgFull = aiVirtualImgFull;
    this.aiVirtualLl = aiVirtualLl;
    this.back = back;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivCast = ivCast;
    this.ivDefinition = ivDefinition;
    this.ivFloatWindow = ivFloatWindow;
    this.ivMute = ivMute;
    this.ivSpeed = ivSpeed;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.title = title;
    this.total = total;
  }

  /**
   * Returns the RelativeLayout passed to bind, typed more narrowly than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static PlayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent's type without attaching it, so root is the layout's own root and not the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.player_video, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVideoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each null lookup breaks out of this block, and the block otherwise ends in return, so any
    // code after it runs only when a view was missing.
    missingId: {
      // Lookups run in this order and the first missing view is the one reported: if both current
      // and total were absent, the message names current.
      id = R.id.ai_virtual_img_back;
      ImageView aiVirtualImgBack = ViewBindings.findChildViewById(rootView, id);
      if (aiVirtualImgBack == null) {
        break missingId;
      }

      id = R.id.ai_virtual_img_close;
      ImageView aiVirtualImgClose = ViewBindings.findChildViewById(rootView, id);
      if (aiVirtualImgClose == null) {
        break missingId;
      }

      id = R.id.ai_virtual_img_full;
      ImageView aiVirtualImgFull = ViewBindings.findChildViewById(rootView, id);
      if (aiVirtualImgFull == null) {
        break missingId;
      }

      id = R.id.ai_virtual_ll;
      RelativeLayout aiVirtualLl = ViewBindings.findChildViewById(rootView, id);
      if (aiVirtualLl == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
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

      id = R.id.iv_float_window;
      ImageView ivFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatWindow == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ViewPag loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new PlayerVideoBinding((RelativeLayout) rootView, aiVirtualImgBack, aiVirtualImgClose,
          aiVirtualImgFull, aiVirtualLl, back, current, fullscreen, ivCast, ivDefinition,
          ivFloatWindow, ivMute, ivSpeed, layoutBottom, layoutTop, loading, progress, start,
          surfaceContainer, thumb, thumbImage, title, total);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in id/total
    // when total is missing, and the NullPointerException message appends it to "Missing required
    // view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
