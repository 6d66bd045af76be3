/*
 * Wraps the activity_scan_qr layout so callers reach its root RelativeLayout and five child views
 * through typed fields instead of repeated lookups. A caller gets an instance from inflate, which
 * builds the view tree and hands it to bind, or from bind directly on a tree it already has. bind
 * resolves every child by id before constructing anything, so an instance exists only when all
 * five views were found; otherwise it throws, naming the missing id.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.welmenia.scfocus.R;

/**
 * 扫描二维码页
 */
public final class ActivityScanQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivScanBack;

  @NonNull
  public final ImageView ivScanLight;

  @NonNull
  public final ImageView ivScanPhoto;

  @NonNull
  public final ZXingView zxingview;

  /**
   * Private, and called only from bind after every argument has been checked, so each public field
   * of an instance holds a found view.
   */
  private ActivityScanQrBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivScanBack,
      @NonNull ImageView ivScanLight, @NonNull ImageView ivScanPhoto,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivScanBack = ivScanBack;
    this.ivScanLight = ivScanLight;
    this.ivScanPhoto = ivScanPhoto;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given: the parent only supplies
    // layout params, and attaching happens below only on request. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_scan_back;
      ImageView ivScanBack = ViewBindings.findChildViewById(rootView, id);
      if (ivScanBack == null) {
        break missingId;
      }

      id = R.id.iv_scan_light;
      ImageView ivScanLight = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLight == null) {
        break missingId;
      }

      id = R.id.iv_scan_photo;
      ImageView ivScanPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivScanPhoto == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout throws ClassCastException
      // only after every child was found.
      return new ActivityScanQrBinding((RelativeLayout) rootView, fragmentContainer, ivScanBack,
          ivScanLight, ivScanPhoto, zxingview);
    }
    // id still holds the value assigned just before the break, so it is the missing one;
    // getResourceName gives it in package:type/entry form, ending in id/zxingview when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
