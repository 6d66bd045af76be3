/*
 * Binds the sh_item_photoview layout, whose FrameLayout root holds a FingerDragHelper, a PhotoView
 * bound as gifView, a SubsamplingScaleImageViewDragClose bound as photoView, and a ProgressBar.
 * inflate produces the root and passes it to bind. bind resolves the four views in declaration
 * order and builds the binding only if each one is found; otherwise it throws with the first
 * missing id.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.preview.view.helper.FingerDragHelper;
import com.welmenia.scfocus.widget.preview.view.helper.SubsamplingScaleImageViewDragClose;
import com.welmenia.scfocus.widget.preview.view.photoview.PhotoView;

public final class ShItemPhotoviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FingerDragHelper fingerDragHelper;

  /**
   * The gif_view entry in the layout must be a PhotoView or a subclass; otherwise the generic
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final PhotoView gifView;

  /**
   * Bound from photo_view but typed SubsamplingScaleImageViewDragClose; the PhotoView in this
   * layout is gifView, not this field.
   */
  @NonNull
  public final SubsamplingScaleImageViewDragClose photoView;

  @NonNull
  public final ProgressBar progressView;

  private ShItemPhotoviewBinding(@NonNull FrameLayout rootView,
      @NonNull FingerDragHelper fingerDragHelper, @NonNull PhotoView gifView,
      @NonNull SubsamplingScaleImageViewDragClose photoView, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.fingerDragHelper = fingerDragHelper;
    this.gifView = gifView;
    this.photoView = photoView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShItemPhotoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShItemPhotoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attachment, which needs a non-null parent, is
    // done below so bind receives the layout root.
    View root = inflater.inflate(R.layout.sh_item_photoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShItemPhotoviewBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that was not found, and the exception message uses it.
    int id;
    missingId: {
      id = R.id.fingerDragHelper;
      FingerDragHelper fingerDragHelper = ViewBindings.findChildViewById(rootView, id);
      if (fingerDragHelper == null) {
        break missingId;
      }

      id = R.id.gif_view;
      PhotoView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.photo_view;
      SubsamplingScaleImageViewDragClose photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ShItemPhotoviewBinding((FrameLayout) rootView, fingerDragHelper, gifView,
          photoView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
