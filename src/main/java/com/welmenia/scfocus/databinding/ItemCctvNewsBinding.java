/*
 * Binds the item_cctv_news layout: a cover image, a ViewPag view, a RelativeLayout, and time,
 * title and video text views under a LinearLayout root. inflate creates the root and passes it to
 * bind, which looks up the six children in a fixed order. The first one absent aborts with a
 * NullPointerException naming its resource. Otherwise every field is set and non-null.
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
import com.welmenia.scfocus.widget.ViewPag;

public final class ItemCctvNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ViewPag pagPlay;

  @NonNull
  public final RelativeLayout rlVideoMsg;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvVideo;

  private ItemCctvNewsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull ViewPag pagPlay,
      @NonNull RelativeLayout rlVideoMsg, @NonNull TextView tvNewsTime,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.pagPlay = pagPlay;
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
  public static ItemCctvNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCctvNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; attaching is handled below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cctv_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCctvNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id tracks the current lookup, so breaking out reports the first absent child. For example,
    // if rl_video_msg is absent, id is R.id.rl_video_msg and the three text views are never looked
    // up.
    missingId: {
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.pag_play;
      // The lookup is generic and its result is cast to ViewPag at this assignment, so the view
      // under pag_play must be that class or a subclass.
      ViewPag pagPlay = ViewBindings.findChildViewById(rootView, id);
      if (pagPlay == null) {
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
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a LinearLayout at the top of
      // the layout.
      return new ItemCctvNewsBinding((LinearLayout) rootView, ivCover, pagPlay, rlVideoMsg,
          tvNewsTime, tvNewsTitle, tvVideo);
    }
    // The resource name is resolved only on failure and goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
