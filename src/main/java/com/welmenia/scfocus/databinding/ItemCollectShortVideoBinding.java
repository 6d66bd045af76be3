/*
 * Binds the item_collect_short_video layout, holding its LinearLayout root, a custom image view,
 * an ImageView, an inner LinearLayout text container and two TextViews. Each inflate overload ends
 * in bind, which resolves the five children in a fixed order and builds the object only once all
 * are present. The first child that is absent ends binding with a NullPointerException naming its
 * resource, so no instance ever carries a null field.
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

public final class ItemCollectShortVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final ImageView ivVideo;

  /**
   * An inner LinearLayout, held apart from the root view.
   */
  @NonNull
  public final LinearLayout llTextContainer;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Private; the five children are passed in the order bind resolves them.
   */
  private ItemCollectShortVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivNews, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llTextContainer, @NonNull TextView tvNewsTime,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.ivVideo = ivVideo;
    this.llTextContainer = llTextContainer;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root correct layout params without adding
    // it; attachment is left to the check below.
    View root = inflater.inflate(R.layout.item_collect_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectShortVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of checks is iv_news, iv_video, ll_text_container, tv_news_time, tv_news_title; with
      // the container and the title both missing, the message names ll_text_container.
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

      id = R.id.ll_text_container;
      // Any view under ll_text_container that is not a LinearLayout throws ClassCastException on
      // this assignment.
      LinearLayout llTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTextContainer == null) {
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

      // Needs the layout's root to be a LinearLayout; another root type fails this cast.
      return new ItemCollectShortVideoBinding((LinearLayout) rootView, ivNews, ivVideo,
          llTextContainer, tvNewsTime, tvNewsTitle);
    }
    // id is whatever was last assigned before the break, which is the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
