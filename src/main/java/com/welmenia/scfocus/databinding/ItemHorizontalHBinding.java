/*
 * Gives typed access to the views of the item_horizontal_h layout. inflate builds the tree from
 * that resource and hands its root to bind, which looks up each required child by id and passes
 * them to the private constructor. The root must be a LinearLayout, and it is exposed both by
 * getRoot and as the ll field. If any required child is absent, binding stops with a
 * NullPointerException naming its id, so callers get a complete binding or none.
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
import com.welmenia.scfocus.widget.CustomEXImageView;

/**
 * ItemHorizontalHBinding implements ViewBinding
 */
public final class ItemHorizontalHBinding implements ViewBinding {
  @NonNull
  public final CustomEXImageView imgCover;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBgGradient;

  @NonNull
  public final TextView tvInContent;

  @NonNull
  public final TextView tvInTime;

  @NonNull
  public final TextView tvInTitle;

  @NonNull
  public final TextView tvOutContent;

  @NonNull
  public final TextView tvOutTitle;

  private final @NonNull LinearLayout rootView;

  /**
   * Called only from bind once every lookup has succeeded, so no public field is ever null.
   */
  private ItemHorizontalHBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView imgCover, @NonNull ImageView imgFlag, @NonNull LinearLayout ll,
      @NonNull LinearLayout llBgGradient, @NonNull TextView tvInContent,
      @NonNull TextView tvInTime, @NonNull TextView tvInTitle, @NonNull TextView tvOutContent,
      @NonNull TextView tvOutTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgFlag = imgFlag;
    this.ll = ll;
    this.llBgGradient = llBgGradient;
    this.tvInContent = tvInContent;
    this.tvInTime = tvInTime;
    this.tvInTitle = tvInTitle;
    this.tvOutContent = tvOutContent;
    this.tvOutTitle = tvOutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalHBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached; the caller adds
    // getRoot to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when requested, so a non-null parent only supplies layout params
    // and bind always receives the layout's own root rather than the parent; attaching is done
    // next by addView.
    View root = inflater.inflate(R.layout.item_horizontal_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalHBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it names the first missing view in the
    // order below; a tree lacking only tv_in_time fails there after four lookups succeed.
    int id;
    missingId: {
      id = R.id.img_cover;
      CustomEXImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      // No lookup is made here: the root itself fills ll, so ll and getRoot are the same object,
      // and a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.ll_bg_gradient;
      LinearLayout llBgGradient = ViewBindings.findChildViewById(rootView, id);
      if (llBgGradient == null) {
        break missingId;
      }

      id = R.id.tv_in_content;
      TextView tvInContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInContent == null) {
        break missingId;
      }

      id = R.id.tv_in_time;
      TextView tvInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInTime == null) {
        break missingId;
      }

      id = R.id.tv_in_title;
      TextView tvInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInTitle == null) {
        break missingId;
      }

      id = R.id.tv_out_content;
      TextView tvOutContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOutContent == null) {
        break missingId;
      }

      id = R.id.tv_out_title;
      TextView tvOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTitle == null) {
        break missingId;
      }

      return new ItemHorizontalHBinding((LinearLayout) rootView, imgCover, imgFlag, ll,
          llBgGradient, tvInContent, tvInTime, tvInTitle, tvOutContent, tvOutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
