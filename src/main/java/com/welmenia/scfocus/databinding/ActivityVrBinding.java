/*
 * Binds the activity_vr layout, rooted in a FrameLayout, to four ImageViews and a GLSurfaceView.
 * inflate passes the new root to bind, which looks up each ID in order and either constructs the
 * binding or throws naming the first ID that is absent, so a built binding never holds a missing
 * view.
 */
package com.welmenia.scfocus.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ActivityVrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGyroscope;

  @NonNull
  public final ImageView ivVrVolume;

  @NonNull
  public final ImageView modeChange;

  @NonNull
  public final ImageView vrBack;

  /**
   * Typed as the platform GLSurfaceView, so the view under this ID must be that class or a
   * subclass of it.
   */
  @NonNull
  public final GLSurfaceView vrSurfaceView;

  /**
   * Private, so bind is the only way to get an instance. Four ImageView parameters in a row must
   * stay in the same order as the call in bind.
   */
  private ActivityVrBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGyroscope,
      @NonNull ImageView ivVrVolume, @NonNull ImageView modeChange, @NonNull ImageView vrBack,
      @NonNull GLSurfaceView vrSurfaceView) {
    this.rootView = rootView;
    this.ivGyroscope = ivGyroscope;
    this.ivVrVolume = ivVrVolume;
    this.modeChange = modeChange;
    this.vrBack = vrBack;
    this.vrSurfaceView = vrSurfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the method returns the inflated root rather than the
    // parent. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the ID that failed, skipping
    // construction.
    missingId: {
      id = R.id.iv_gyroscope;
      ImageView ivGyroscope = ViewBindings.findChildViewById(rootView, id);
      if (ivGyroscope == null) {
        break missingId;
      }

      id = R.id.iv_vr_volume;
      ImageView ivVrVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVrVolume == null) {
        break missingId;
      }

      id = R.id.mode_change;
      ImageView modeChange = ViewBindings.findChildViewById(rootView, id);
      if (modeChange == null) {
        break missingId;
      }

      id = R.id.vr_back;
      ImageView vrBack = ViewBindings.findChildViewById(rootView, id);
      if (vrBack == null) {
        break missingId;
      }

      id = R.id.vr_surface_view;
      GLSurfaceView vrSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (vrSurfaceView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout. Any other root type throws ClassCastException even
      // when every child was found.
      return new ActivityVrBinding((FrameLayout) rootView, ivGyroscope, ivVrVolume, modeChange,
          vrBack, vrSurfaceView);
    }
    // Converts the missing ID into a readable name, for example
    // com.welmenia.scfocus:id/vr_surface_view, so the exception message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
