/*
 * Binds the floating pod layout: a CardView root with a close icon, a cover image of type
 * CustomEXImageView, a play icon and a background RelativeLayout. inflate builds the tree and
 * forwards it to bind, which resolves the four children in a fixed order. The binding is
 * constructed only when all four are present. The public final fields then give callers direct
 * typed access to those views for as long as the binding is held.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

/**
 * A view binding for the resource layout/view_float_pod.xml.
 */
public final class ViewFloatPodBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPodFloatClose;

  @NonNull
  public final CustomEXImageView ivPodFloatCover;

  @NonNull
  public final ImageView ivPodFloatPlay;

  @NonNull
  public final RelativeLayout rlPodFloatBg;

  private ViewFloatPodBinding(@NonNull CardView rootView, @NonNull ImageView ivPodFloatClose,
      @NonNull CustomEXImageView ivPodFloatCover, @NonNull ImageView ivPodFloatPlay,
      @NonNull RelativeLayout rlPodFloatBg) {
    this.rootView = rootView;
    this.ivPodFloatClose = ivPodFloatClose;
    this.ivPodFloatCover = ivPodFloatCover;
    this.ivPodFloatPlay = ivPodFloatPlay;
    this.rlPodFloatBg = rlPodFloatBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatPodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the root take the parent's layout parameters
    // without being added to it. The explicit addView below does the attaching, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_float_pod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatPodBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each failed lookup into a break. That skips the constructor and
    // falls through to the error path, with id still set to the failed lookup's id.
    missingId: {
      id = R.id.iv_pod_float_close;
      ImageView ivPodFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPodFloatClose == null) {
        break missingId;
      }

      id = R.id.iv_pod_float_cover;
      CustomEXImageView ivPodFloatCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPodFloatCover == null) {
        break missingId;
      }

      id = R.id.iv_pod_float_play;
      ImageView ivPodFloatPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPodFloatPlay == null) {
        break missingId;
      }

      id = R.id.rl_pod_float_bg;
      RelativeLayout rlPodFloatBg = ViewBindings.findChildViewById(rootView, id);
      if (rlPodFloatBg == null) {
        break missingId;
      }

      // rootView is cast to CardView only after all children were found, so a root of another type
      // fails with ClassCastException only once the lookups pass.
      return new ViewFloatPodBinding((CardView) rootView, ivPodFloatClose, ivPodFloatCover,
          ivPodFloatPlay, rlPodFloatBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
