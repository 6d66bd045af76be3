/*
 * Binds the item_horizontal_special layout, rooted in a LinearLayout, to six child views, among
 * them the CustomTextView tv_news_title and the RelativeLayout rl_video_msg. inflate creates the
 * tree and delegates to bind. bind looks up iv_news, iv_video, rl_video_msg, tv_news_time,
 * tv_news_title and tv_video in that order and constructs the binding only when all are present. A
 * missing child ends binding with a NullPointerException naming its id.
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

/**
 * ItemHorizontalSpecialBinding implements ViewBinding
 */
public final class ItemHorizontalSpecialBinding implements ViewBinding {
  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout rlVideoMsg;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final CustomTextView tvNewsTitle;

  @NonNull
  public final TextView tvVideo;

  private final @NonNull LinearLayout rootView;

  private ItemHorizontalSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivNews, @NonNull ImageView ivVideo,
      @NonNull RelativeLayout rlVideoMsg, @NonNull TextView tvNewsTime,
      @NonNull CustomTextView tvNewsTitle, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.ivVideo = ivVideo;
    this.rlVideoMsg = rlVideoMsg;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent in place of the layout root;
    // attachment happens afterwards through addView when requested.
    View root = inflater.inflate(R.layout.item_horizontal_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalSpecialBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; if iv_video is absent, the break leaves iv_video here
    // and nothing after it is looked up.
    int id;
    missingId: {
      id = R.id.iv_news;
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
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
      // The lookup is generic, so a view under tv_news_title that is not a CustomTextView fails
      // with ClassCastException on assignment rather than with the missing-id error.
      CustomTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      return new ItemHorizontalSpecialBinding((LinearLayout) rootView, ivNews, ivVideo, rlVideoMsg,
          tvNewsTime, tvNewsTitle, tvVideo);
    }
    // Only reached by a break; the numeric id becomes its package:type/name resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
