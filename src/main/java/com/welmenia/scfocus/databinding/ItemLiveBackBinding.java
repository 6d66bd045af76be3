/*
 * Binds the item_live_back layout to six typed child views under a LinearLayout root. inflate
 * produces the tree, optionally adds it to a parent, and hands it to bind. bind resolves each id
 * in turn and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first id not found.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemLiveBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView imageView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final TextView tvVideoBack;

  @NonNull
  public final TextView tvVideoTypeAngel;

  @NonNull
  public final TextView tvVideoTypeVr;

  /**
   * Private; bind is the only caller and supplies every view already found.
   */
  private ItemLiveBackBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView imageView,
      @NonNull CustomEXImageView ivCover, @NonNull CustomTextView tvTitle,
      @NonNull TextView tvVideoBack, @NonNull TextView tvVideoTypeAngel,
      @NonNull TextView tvVideoTypeVr) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvVideoBack = tvVideoBack;
    this.tvVideoTypeAngel = tvVideoTypeAngel;
    this.tvVideoTypeVr = tvVideoTypeVr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, then attaches by hand; this keeps the inflated root
   * as the returned view whether or not it is added. attachToParent set to true with a null parent
   * fails at addView.
   */
  @NonNull
  public static ItemLiveBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: imageView, iv_cover, tv_title, tv_video_back, tv_video_type_angel,
   * tv_video_type_vr. Only the first one missing is reported.
   */
  @NonNull
  public static ItemLiveBackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageView;
      CustomEXImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // tv_title is expected to be a CustomTextView here. The generic lookup result is cast on
      // assignment, so a plain TextView under this id throws ClassCastException instead of
      // breaking out.
      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_back;
      TextView tvVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBack == null) {
        break missingId;
      }

      id = R.id.tv_video_type_angel;
      TextView tvVideoTypeAngel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTypeAngel == null) {
        break missingId;
      }

      id = R.id.tv_video_type_vr;
      TextView tvVideoTypeVr = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTypeVr == null) {
        break missingId;
      }

      // The root cast happens last, after every child has been found.
      return new ItemLiveBackBinding((LinearLayout) rootView, imageView, ivCover, tvTitle,
          tvVideoBack, tvVideoTypeAngel, tvVideoTypeVr);
    }
    // Example: if tv_video_back is missing, the four earlier views were found, id equals
    // R.id.tv_video_back, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
