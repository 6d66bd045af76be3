/*
 * Binds item_liveroom_imgs to an avatar image, a RecyclerView for images, a content text, and name
 * and time texts under a LinearLayout root. Both inflate overloads funnel into bind, which
 * resolves every id in order. bind then returns a holder with all fields set, or throws naming the
 * first id it could not find.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemLiveroomImgsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivAvatar;

  /**
   * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager. Those
   * are left to the code that uses the holder.
   */
  @NonNull
  public final RecyclerView rclImg;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemLiveroomImgsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivAvatar, @NonNull RecyclerView rclImg,
      @NonNull CustomTextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rclImg = rclImg;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root has no layout params taken from its XML until some
   * container adds it with params.
   */
  @NonNull
  public static ItemLiveroomImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveroomImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_liveroom_imgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides which name is reported when several views are missing. If both
   * rcl_img and tv_time are absent, the exception names rcl_img, because the search stops there.
   */
  @NonNull
  public static ItemLiveroomImgsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CustomEXImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rcl_img;
      RecyclerView rclImg = ViewBindings.findChildViewById(rootView, id);
      if (rclImg == null) {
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

      return new ItemLiveroomImgsBinding((LinearLayout) rootView, ivAvatar, rclImg, tvContent,
          tvName, tvTime);
    }
    // id still holds the value from the failed step, because each step assigns id before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
