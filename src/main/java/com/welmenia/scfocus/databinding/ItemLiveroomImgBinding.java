/*
 * Binds item_liveroom_img, which has a LinearLayout root holding an avatar image, a second image,
 * a content text, and name and time texts. inflate produces the tree and passes it to bind. bind
 * resolves all five ids before constructing, so callers get either a full holder or an exception,
 * never a partly filled one.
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

public final class ItemLiveroomImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivAvatar and ivImg share a class and are told apart only by their ids, iv_avatar and iv_img.
   */
  @NonNull
  public final CustomEXImageView ivAvatar;

  @NonNull
  public final CustomEXImageView ivImg;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemLiveroomImgBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivAvatar, @NonNull CustomEXImageView ivImg,
      @NonNull CustomTextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveroomImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params at inflation and, only when attachToParent is true, as the
   * container for addView. For a RecyclerView row, attachToParent stays false, because the
   * RecyclerView adds item views itself and adding a view that already has a parent throws.
   */
  @NonNull
  public static ItemLiveroomImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_liveroom_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five ids are checked in the order iv_avatar, iv_img, tv_content, tv_name, tv_time. If
   * iv_avatar and iv_img are present and tv_content is absent, the exception names tv_content and
   * the last two ids are never looked up.
   */
  @NonNull
  public static ItemLiveroomImgBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CustomEXImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CustomEXImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemLiveroomImgBinding((LinearLayout) rootView, ivAvatar, ivImg, tvContent, tvName,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
