/*
 * Binds the landscape player layout, whose ConstraintLayout root also serves as the landscape
 * container. The root holds a TUIVideoRenderView, a VideoSeekBar, a pause image, a progress-time
 * text and a back button. inflate builds the tree without attaching it, optionally adds it to the
 * parent, then passes the root to bind. bind checks the five looked-up children in order and
 * throws on the first missing one. All fields are final, so a returned binding keeps the same view
 * references for its whole life.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.superwidget.base.shortvideo.VideoSeekBar;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;

/**
 * Only bind calls the private constructor, and bind reaches it only after every lookup succeeds,
 * so no field of an instance is null.
 */
public final class ActivityShortVideoLandScapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLandscapeContainer;

  @NonNull
  public final ImageButton ibBackPlay;

  @NonNull
  public final ImageView ivTuiPause;

  @NonNull
  public final TextView tvTuiProgressTime;

  @NonNull
  public final TUIVideoRenderView txcVvLandscape;

  @NonNull
  public final VideoSeekBar vsbTuiVideoProgress;

  private ActivityShortVideoLandScapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLandscapeContainer, @NonNull ImageButton ibBackPlay,
      @NonNull ImageView ivTuiPause, @NonNull TextView tvTuiProgressTime,
      @NonNull TUIVideoRenderView txcVvLandscape, @NonNull VideoSeekBar vsbTuiVideoProgress) {
    this.rootView = rootView;
    this.clLandscapeContainer = clLandscapeContainer;
    this.ibBackPlay = ibBackPlay;
    this.ivTuiPause = ivTuiPause;
    this.tvTuiProgressTime = tvTuiProgressTime;
    this.txcVvLandscape = txcVvLandscape;
    this.vsbTuiVideoProgress = vsbTuiVideoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root itself. With true it would return
    // the parent, and the ConstraintLayout cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_short_video_land_scape, parent, false);
    // attachToParent true requires a non-null parent, because the root is added with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoLandScapeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the container, which is the root
      // itself, is taken by casting instead of by lookup. clLandscapeContainer and getRoot
      // therefore return the same object. A root that is not a ConstraintLayout fails here with
      // ClassCastException before any id is checked.
      ConstraintLayout clLandscapeContainer = (ConstraintLayout) rootView;

      // From here on, id tracks the lookup in progress. If ib_back_play is absent, the block exits
      // with id equal to R.id.ib_back_play and the message names that view.
      id = R.id.ib_back_play;
      ImageButton ibBackPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibBackPlay == null) {
        break missingId;
      }

      id = R.id.iv_tui_pause;
      ImageView ivTuiPause = ViewBindings.findChildViewById(rootView, id);
      if (ivTuiPause == null) {
        break missingId;
      }

      id = R.id.tv_tui_progress_time;
      TextView tvTuiProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTuiProgressTime == null) {
        break missingId;
      }

      id = R.id.txc_vv_landscape;
      TUIVideoRenderView txcVvLandscape = ViewBindings.findChildViewById(rootView, id);
      if (txcVvLandscape == null) {
        break missingId;
      }

      id = R.id.vsb_tui_video_progress;
      VideoSeekBar vsbTuiVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (vsbTuiVideoProgress == null) {
        break missingId;
      }

      return new ActivityShortVideoLandScapeBinding((ConstraintLayout) rootView,
          clLandscapeContainer, ibBackPlay, ivTuiPause, tvTuiProgressTime, txcVvLandscape,
          vsbTuiVideoProgress);
    }
    // Reached only through a break. getResourceName turns the int id into a name such as
    // com.welmenia.scfocus:id/iv_tui_pause for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
