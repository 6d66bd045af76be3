/*
 * Wraps the item_interact_activity layout, exposing its LinearLayout root, a CustomEXImageView and
 * two text views, one of them a CustomTextView. inflate builds the tree and bind resolves the
 * three children in order, throwing with the name of the first one that is missing. A returned
 * binding therefore always has all three views set.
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

public final class ItemInteractActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivPicRec;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as CustomTextView, so bind's lookup must find that class at tv_title or the assignment
   * fails with a cast error.
   */
  @NonNull
  public final CustomTextView tvTitle;

  private ItemInteractActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivPicRec, @NonNull TextView tvTime,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivPicRec = ivPicRec;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false here lets the parent supply layout params only; the addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.item_interact_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_pic_rec;
      CustomEXImageView ivPicRec = ViewBindings.findChildViewById(rootView, id);
      if (ivPicRec == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemInteractActivityBinding((LinearLayout) rootView, ivPicRec, tvTime, tvTitle);
    }
    // Example: with iv_pic_rec present and tv_time absent, id holds R.id.tv_time and the tv_title
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
