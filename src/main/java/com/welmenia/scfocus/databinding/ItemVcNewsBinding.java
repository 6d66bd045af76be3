/*
 * Collects the thirteen required descendants of the item_vc_news layout, plus its LinearLayout
 * root, into one object with final fields. Either inflate overload turns the layout into views and
 * forwards the root to bind. bind walks the ids in a fixed order and breaks out at the first one
 * not found, so only a full set reaches the private constructor. A missing view surfaces as an
 * exception carrying that view's resource name, so no instance ever exists with a null field.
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

public final class ItemVcNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cvImg;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final CustomEXImageView ivVcAvatar;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RelativeLayout rlVc;

  @NonNull
  public final RelativeLayout rlVideoMsg;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final CustomTextView tvNewsTitle;

  @NonNull
  public final TextView tvVcName;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View viewLine;

  private ItemVcNewsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cvImg,
      @NonNull View divider, @NonNull CustomEXImageView ivNews,
      @NonNull CustomEXImageView ivVcAvatar, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llBg, @NonNull RelativeLayout rlVc, @NonNull RelativeLayout rlVideoMsg,
      @NonNull TextView tvNewsTime, @NonNull CustomTextView tvNewsTitle,
      @NonNull TextView tvVcName, @NonNull TextView tvVideo, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cvImg = cvImg;
    this.divider = divider;
    this.ivNews = ivNews;
    this.ivVcAvatar = ivVcAvatar;
    this.ivVideo = ivVideo;
    this.llBg = llBg;
    this.rlVc = rlVc;
    this.rlVideoMsg = rlVideoMsg;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.tvVcName = tvVcName;
    this.tvVideo = tvVideo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVcNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVcNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the item root rather than parent; attachment, if
    // requested, is done with addView below and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_vc_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVcNewsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and lands on the exception; reaching its
    // end means every lookup returned a view.
    missingId: {
      id = R.id.cv_img;
      RelativeLayout cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so a view of any class with the divider id passes and only a missing
      // id fails; viewLine below is checked the same way.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_news;
      // The cast to the declared type happens on assignment, so a view with this id but another
      // class throws ClassCastException instead of reaching the missing-id path.
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_vc_avatar;
      CustomEXImageView ivVcAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVcAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.rl_vc;
      RelativeLayout rlVc = ViewBindings.findChildViewById(rootView, id);
      if (rlVc == null) {
        break missingId;
      }

      id = R.id.rl_video_msg;
      RelativeLayout rlVideoMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoMsg == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      // tv_news_title must be a CustomTextView, a narrower type than the TextView required for the
      // other text fields.
      CustomTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_vc_name;
      TextView tvVcName = ViewBindings.findChildViewById(rootView, id);
      if (tvVcName == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all thirteen lookups succeed, so a wrong
      // root type is reported only once the children are present.
      return new ItemVcNewsBinding((LinearLayout) rootView, cvImg, divider, ivNews, ivVcAvatar,
          ivVideo, llBg, rlVc, rlVideoMsg, tvNewsTime, tvNewsTitle, tvVcName, tvVideo, viewLine);
    }
    // For example, if every view up to rl_vc is found but rl_video_msg is not, id equals
    // R.id.rl_video_msg and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
