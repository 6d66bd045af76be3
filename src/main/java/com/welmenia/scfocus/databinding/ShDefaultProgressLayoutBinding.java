/*
 * Binds the sh_default_progress_layout layout, a RelativeLayout root holding a TextView and a
 * ProgressBar. inflate creates the views and passes the root to bind, which looks up
 * sh_progress_text and then sh_progress_view. If either is absent, bind throws a
 * NullPointerException naming the first one missing; otherwise it returns an instance whose fields
 * stay fixed.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ShDefaultProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shProgressText;

  @NonNull
  public final ProgressBar shProgressView;

  private ShDefaultProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shProgressText, @NonNull ProgressBar shProgressView) {
    this.rootView = rootView;
    this.shProgressText = shProgressText;
    this.shProgressView = shProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShDefaultProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShDefaultProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so that bind gets the
    // layout root. If attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.sh_default_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShDefaultProgressLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the message after the block names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.sh_progress_text;
      TextView shProgressText = ViewBindings.findChildViewById(rootView, id);
      if (shProgressText == null) {
        break missingId;
      }

      id = R.id.sh_progress_view;
      ProgressBar shProgressView = ViewBindings.findChildViewById(rootView, id);
      if (shProgressView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ShDefaultProgressLayoutBinding((RelativeLayout) rootView, shProgressText,
          shProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
