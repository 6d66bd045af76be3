/*
 * Wraps the item_pod_recommend layout, a LinearLayout root with a cover image and two text views,
 * in typed final fields. inflate feeds the new root to bind, which looks up the three children in
 * order. The instance is built only if all three exist; otherwise bind throws with the first
 * missing id's name.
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

public final class ItemPodRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvProgramText;

  /**
   * Reached only from bind, after all three lookups succeed.
   */
  private ItemPodRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull TextView tvProgramName,
      @NonNull TextView tvProgramText) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvProgramName = tvProgramName;
    this.tvProgramText = tvProgramText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the manual addView afterwards keeps the item root,
    // not the parent, as the view passed to bind, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pod_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      // Checked last, so it is named in the error only when iv_cover and tv_program_name were both
      // found.
      id = R.id.tv_program_text;
      TextView tvProgramText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemPodRecommendBinding((LinearLayout) rootView, ivCover, tvProgramName,
          tvProgramText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
