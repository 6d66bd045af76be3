/*
 * Binds the holder_cc_rank layout, whose root must be a LinearLayout, to typed references for a
 * title placeholder, title bar, title text and two CustomEXImageView children. An inflate overload
 * inflates the layout and passes its root to bind; bind looks the five views up in a fixed order
 * and stops at the first one it cannot find.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class HolderCcRankBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View holdTitlePos;

  public final CustomEXImageView ivRank;

  public final CustomEXImageView ivScore;

  public final RelativeLayout rlTitle;

  public final TextView tvTitle;

  private HolderCcRankBinding(LinearLayout rootView, View holdTitlePos, CustomEXImageView ivRank,
      CustomEXImageView ivScore, RelativeLayout rlTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.holdTitlePos = holdTitlePos;
    this.ivRank = ivRank;
    this.ivScore = ivScore;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderCcRankBinding inflate(LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static HolderCcRankBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_cc_rank, parent, false);
    if (attachToParent) {
      // Attaching happens after inflating with attach false; a null parent with attachToParent
      // true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderCcRankBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.hold_title_pos;
      View holdTitlePos = ViewBindings.findChildViewById(rootView, id);
      if (holdTitlePos == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      CustomEXImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_score;
      CustomEXImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the cast of rootView to LinearLayout happens
      // here, after the lookups.
      return new HolderCcRankBinding((LinearLayout) rootView, holdTitlePos, ivRank, ivScore,
          rlTitle, tvTitle);
    }
    // For example, if iv_score is absent, holdTitlePos and ivRank are found but discarded, id
    // still equals R.id.iv_score, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
