/*
 * Binds the layout_danmu_setting layout: its LinearLayout root plus three image views, two
 * LinearLayouts, three SeekBars and three TextViews become public final fields. Inflate builds the
 * tree and passes it to bind, which checks all eleven ids in a fixed sequence and returns a
 * binding only when every one is found; the first absent id ends the search and is reported by
 * name. Callers then read the fields directly, so an id or view type that no longer matches the
 * XML fails in bind rather than at each use.
 */
package com.dralenex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenex.player.R;

public final class LayoutDanmuSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivVision100;

  @NonNull
  public final AppCompatImageView ivVision30;

  @NonNull
  public final AppCompatImageView ivVision50;

  @NonNull
  public final LinearLayout llResetConfig;

  @NonNull
  public final LinearLayout llVisionAreaOptions;

  @NonNull
  public final SeekBar sbFontSize;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final SeekBar sbTransparency;

  @NonNull
  public final TextView tvCurrentSizeValue;

  @NonNull
  public final TextView tvCurrentSpeedValue;

  @NonNull
  public final TextView tvCurrentTranslateValue;

  /**
   * Takes the eleven views in the same order bind finds them; only bind calls it, so all fields
   * are non-null.
   */
  private LayoutDanmuSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivVision100, @NonNull AppCompatImageView ivVision30,
      @NonNull AppCompatImageView ivVision50, @NonNull LinearLayout llResetConfig,
      @NonNull LinearLayout llVisionAreaOptions, @NonNull SeekBar sbFontSize,
      @NonNull SeekBar sbSpeed, @NonNull SeekBar sbTransparency,
      @NonNull TextView tvCurrentSizeValue, @NonNull TextView tvCurrentSpeedValue,
      @NonNull TextView tvCurrentTranslateValue) {
    this.rootView = rootView;
    this.ivVision100 = ivVision100;
    this.ivVision30 = ivVision30;
    this.ivVision50 = ivVision50;
    this.llResetConfig = llResetConfig;
    this.llVisionAreaOptions = llVisionAreaOptions;
    this.sbFontSize = sbFontSize;
    this.sbSpeed = sbSpeed;
    this.sbTransparency = sbTransparency;
    this.tvCurrentSizeValue = tvCurrentSizeValue;
    this.tvCurrentSpeedValue = tvCurrentSpeedValue;
    this.tvCurrentTranslateValue = tvCurrentTranslateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDanmuSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDanmuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, then added to parent only if
    // attachToParent is set, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_danmu_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDanmuSettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
      // Each lookup overwrites id before searching, so at a break id names the failing view: if
      // iv_vision_100 and iv_vision_30 are found but iv_vision_50 is not, the message names
      // iv_vision_50 and the later eight ids are never checked.
      id = R.id.iv_vision_100;
      AppCompatImageView ivVision100 = ViewBindings.findChildViewById(rootView, id);
      if (ivVision100 == null) {
        break missingId;
      }

      id = R.id.iv_vision_30;
      AppCompatImageView ivVision30 = ViewBindings.findChildViewById(rootView, id);
      if (ivVision30 == null) {
        break missingId;
      }

      id = R.id.iv_vision_50;
      AppCompatImageView ivVision50 = ViewBindings.findChildViewById(rootView, id);
      if (ivVision50 == null) {
        break missingId;
      }

      id = R.id.ll_reset_config;
      LinearLayout llResetConfig = ViewBindings.findChildViewById(rootView, id);
      if (llResetConfig == null) {
        break missingId;
      }

      id = R.id.ll_vision_area_options;
      LinearLayout llVisionAreaOptions = ViewBindings.findChildViewById(rootView, id);
      if (llVisionAreaOptions == null) {
        break missingId;
      }

      id = R.id.sb_font_size;
      // findChildViewById is generic, so assigning its result to SeekBar inserts a cast; a view
      // with id sb_font_size of another class throws ClassCastException here instead of breaking
      // out.
      SeekBar sbFontSize = ViewBindings.findChildViewById(rootView, id);
      if (sbFontSize == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.sb_transparency;
      SeekBar sbTransparency = ViewBindings.findChildViewById(rootView, id);
      if (sbTransparency == null) {
        break missingId;
      }

      id = R.id.tv_current_size_value;
      TextView tvCurrentSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_current_speed_value;
      TextView tvCurrentSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_current_translate_value;
      TextView tvCurrentTranslateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTranslateValue == null) {
        break missingId;
      }

      // Returning from inside the labelled block skips the throw below; the root cast assumes the
      // layout's top view is a LinearLayout.
      return new LayoutDanmuSettingBinding((LinearLayout) rootView, ivVision100, ivVision30,
          ivVision50, llResetConfig, llVisionAreaOptions, sbFontSize, sbSpeed, sbTransparency,
          tvCurrentSizeValue, tvCurrentSpeedValue, tvCurrentTranslateValue);
    }
    // Reached only after a break, with id set to the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
