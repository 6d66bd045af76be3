/*
 * Turns the item_pod_all_program layout into an object with four typed view fields under a
 * RelativeLayout root. Creation goes from inflate to bind to the private constructor. bind is also
 * the entry point for a view tree that already exists.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemPodAllProgramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvProgramDesc;

  @NonNull
  public final TextView tvProgramName;

  /**
   * Every argument comes from a successful lookup in bind, so the final fields are never null.
   */
  private ItemPodAllProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull TextView tvEpisodeName,
      @NonNull TextView tvProgramDesc, @NonNull TextView tvProgramName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvEpisodeName = tvEpisodeName;
    this.tvProgramDesc = tvProgramDesc;
    this.tvProgramName = tvProgramName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodAllProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodAllProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true, so the inflated root, not the
    // parent, reaches bind; the parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.item_pod_all_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodAllProgramBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Lookup order decides the error: a missing tv_episode_name is reported even if
      // tv_program_desc and tv_program_name are also missing, because the break skips them.
      id = R.id.tv_episode_name;
      TextView tvEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeName == null) {
        break missingId;
      }

      id = R.id.tv_program_desc;
      TextView tvProgramDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramDesc == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new ItemPodAllProgramBinding((RelativeLayout) rootView, ivCover, tvEpisodeName,
          tvProgramDesc, tvProgramName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
