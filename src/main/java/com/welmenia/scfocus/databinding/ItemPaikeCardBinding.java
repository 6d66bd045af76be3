/*
 * Binds the item_paike_card layout to a LinearLayout root and six fields, one of which, llBg, is
 * the root itself rather than a child. inflate creates the tree and passes it to bind. bind looks
 * up five children in a fixed order and casts the root for llBg; it throws a NullPointerException
 * naming the first child id it cannot find, so every field of a returned binding is non-null.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemPaikeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Refers to the same object that getRoot() returns, so changes made through either reference act
   * on the one root view.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final TextView tvAiImg;

  @NonNull
  public final CustomTextView tvContent;

  private ItemPaikeCardBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView ivCover,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llBg, @NonNull RelativeLayout rlCover,
      @NonNull TextView tvAiImg, @NonNull CustomTextView tvContent) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivVideo = ivVideo;
    this.llBg = llBg;
    this.rlCover = rlCover;
    this.tvAiImg = tvAiImg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaikeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaikeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_paike_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaikeCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view, so the root's own id could never be
      // found that way; the root is taken by cast instead. This step sets no id and cannot break
      // out, so a later failure still reports the id of the lookup that failed.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.rl_cover;
      RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.tv_ai_img;
      TextView tvAiImg = ViewBindings.findChildViewById(rootView, id);
      if (tvAiImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The first argument and llBg are the same object, so the root is stored in two fields.
      return new ItemPaikeCardBinding((LinearLayout) rootView, ivCover, ivVideo, llBg, rlCover,
          tvAiImg, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
