/*
 * Binds the item_tv layout, a LinearLayout root that also serves as llBg, with a CustomEXImageView
 * icon, a RelativeLayout and a TextView name. inflate creates the tree and sends its root to bind;
 * bind finds iv_icon, rl_playing and tv_name in that order and throws a NullPointerException
 * naming the first one missing.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivIcon;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RelativeLayout rlPlaying;

  @NonNull
  public final TextView tvName;

  private ItemTvBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView ivIcon,
      @NonNull LinearLayout llBg, @NonNull RelativeLayout rlPlaying, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llBg = llBg;
    this.rlPlaying = rlPlaying;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tv, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // Checked first: if iv_icon is absent, the cast of the root to LinearLayout and the later
      // lookups are never reached, so a wrongly typed root then gives the missing-view error, not
      // ClassCastException.
      id = R.id.iv_icon;
      CustomEXImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // llBg is the root itself, taken by cast rather than lookup, so it can never be reported
      // missing; id still holds iv_icon here and is reassigned just below.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.rl_playing;
      RelativeLayout rlPlaying = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaying == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and llBg are the same object, so getRoot() and llBg refer to one view.
      return new ItemTvBinding((LinearLayout) rootView, ivIcon, llBg, rlPlaying, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing name view gives "Missing required view with ID:
    // com.welmenia.scfocus:id/tv_name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
