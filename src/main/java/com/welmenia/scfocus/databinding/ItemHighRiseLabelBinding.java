/*
 * Binds the item_high_rise_label layout, a LinearLayout root with a label image and a title text.
 * Unlike the other fields, llSignedArticle is not looked up: bind assigns the root itself to it.
 * So getRoot() and llSignedArticle refer to the same view, and a change to one, such as visibility
 * or a click listener, applies to the other.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemHighRiseLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final LinearLayout llSignedArticle;

  @NonNull
  public final TextView tvTitle;

  private ItemHighRiseLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLabel,
      @NonNull LinearLayout llSignedArticle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.llSignedArticle = llSignedArticle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighRiseLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighRiseLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_high_rise_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighRiseLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      // The root layout itself is the signed-article container.
      LinearLayout llSignedArticle = (LinearLayout) rootView;

      // Only iv_label and tv_title can trigger the missing-view error. The root-based field cannot
      // fail that way, but its cast above throws ClassCastException first if the root is not a
      // LinearLayout.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHighRiseLabelBinding((LinearLayout) rootView, ivLabel, llSignedArticle,
          tvTitle);
    }
    // id holds whichever of the two lookups failed, so the message gives that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
