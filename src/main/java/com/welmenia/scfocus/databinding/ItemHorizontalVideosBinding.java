/*
 * Binds the item_horizontal_videos layout to typed fields: a RelativeLayout root, a
 * CustomEXImageView, an ImageView and a TextView. Both inflate overloads end in bind, which looks
 * each child up in a fixed order and either builds the binding or throws. The only constructor is
 * private and every field is final, so a binding exists only once all three views have been found.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemHorizontalVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvNewsTitle;

  private ItemHorizontalVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivNews, @NonNull ImageView ivVideo,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.ivVideo = ivVideo;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; with a non-null parent it can still take layout params from it. Attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.item_horizontal_videos, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalVideosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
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

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemHorizontalVideosBinding((RelativeLayout) rootView, ivNews, ivVideo,
          tvNewsTitle);
    }
    // Reached only through a break, so id holds the first failed lookup. If iv_news is found and
    // iv_video is not, the message names iv_video even when tv_news_title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
