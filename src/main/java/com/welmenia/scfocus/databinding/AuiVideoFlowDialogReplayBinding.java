/*
 * Binds the replay panel layout, whose root is a ConstraintLayout, to typed fields for an author
 * name, a portrait, thumbs-up text, replay text and a background image. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class AuiVideoFlowDialogReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mAuthorName;

  @NonNull
  public final ImageView mAuthorPortrait;

  @NonNull
  public final TextView mThumbsUp;

  @NonNull
  public final TextView mTvReplay;

  /**
   * The same object as rootView, taken by cast rather than found by lookup.
   */
  @NonNull
  public final ConstraintLayout replayLayout;

  @NonNull
  public final ImageView videoPlayCompleteBg;

  private AuiVideoFlowDialogReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mAuthorName, @NonNull ImageView mAuthorPortrait,
      @NonNull TextView mThumbsUp, @NonNull TextView mTvReplay,
      @NonNull ConstraintLayout replayLayout, @NonNull ImageView videoPlayCompleteBg) {
    this.rootView = rootView;
    this.mAuthorName = mAuthorName;
    this.mAuthorPortrait = mAuthorPortrait;
    this.mThumbsUp = mThumbsUp;
    this.mTvReplay = mTvReplay;
    this.replayLayout = replayLayout;
    this.videoPlayCompleteBg = videoPlayCompleteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root gets no layout params from a container
   * until someone adds it.
   */
  @NonNull
  public static AuiVideoFlowDialogReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuiVideoFlowDialogReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // must cast; attaching here would return parent instead.
    View root = inflater.inflate(R.layout.aui_video_flow_dialog_replay, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuiVideoFlowDialogReplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mAuthorName;
      TextView mAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (mAuthorName == null) {
        break missingId;
      }

      id = R.id.mAuthorPortrait;
      ImageView mAuthorPortrait = ViewBindings.findChildViewById(rootView, id);
      if (mAuthorPortrait == null) {
        break missingId;
      }

      id = R.id.mThumbsUp;
      TextView mThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (mThumbsUp == null) {
        break missingId;
      }

      id = R.id.mTvReplay;
      TextView mTvReplay = ViewBindings.findChildViewById(rootView, id);
      if (mTvReplay == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup can fail here. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast instead.
      ConstraintLayout replayLayout = (ConstraintLayout) rootView;

      id = R.id.video_play_complete_bg;
      ImageView videoPlayCompleteBg = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayCompleteBg == null) {
        break missingId;
      }

      return new AuiVideoFlowDialogReplayBinding((ConstraintLayout) rootView, mAuthorName,
          mAuthorPortrait, mThumbsUp, mTvReplay, replayLayout, videoPlayCompleteBg);
    }
    // Reached only through a break, with id naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
