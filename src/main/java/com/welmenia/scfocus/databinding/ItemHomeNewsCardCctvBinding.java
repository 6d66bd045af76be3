/*
 * Binds the item_home_news_card_cctv layout, which has a RelativeLayout root, to eleven typed
 * fields. These include a ViewPag view and a shadow view that is typed only as View. The inflate
 * overloads inflate and optionally attach the layout before calling bind. bind finds the children
 * in order, fills rl with the root itself, and throws NullPointerException naming the first ID it
 * cannot find.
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
import com.welmenia.scfocus.widget.CustomTextView;
import com.welmenia.scfocus.widget.ViewPag;

public final class ItemHomeNewsCardCctvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cvImg;

  @NonNull
  public final ImageView ivCusTag;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Typed as the project's ViewPag widget; a view with this ID of another type fails the cast
   * during bind.
   */
  @NonNull
  public final ViewPag pagPlay;

  /**
   * The root view itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlVideoMsg;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final CustomTextView tvNewsTitle;

  @NonNull
  public final TextView tvVideo;

  /**
   * Declared as plain View, so whatever view type sits at view_shadow is accepted without a
   * narrowing cast.
   */
  @NonNull
  public final View viewShadow;

  /**
   * Receives the root twice, as rootView and as rl, plus ten looked-up children.
   */
  private ItemHomeNewsCardCctvBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvImg, @NonNull ImageView ivCusTag,
      @NonNull CustomEXImageView ivNews, @NonNull ImageView ivVideo, @NonNull ViewPag pagPlay,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlVideoMsg,
      @NonNull TextView tvNewsTime, @NonNull CustomTextView tvNewsTitle,
      @NonNull TextView tvVideo, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.cvImg = cvImg;
    this.ivCusTag = ivCusTag;
    this.ivNews = ivNews;
    this.ivVideo = ivVideo;
    this.pagPlay = pagPlay;
    this.rl = rl;
    this.rlVideoMsg = rlVideoMsg;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.tvVideo = tvVideo;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsCardCctvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsCardCctvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout's root even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_news_card_cctv, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsCardCctvBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor and goes to the error path after the block.
    missingId: {
      id = R.id.cv_img;
      RelativeLayout cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.iv_cus_tag;
      ImageView ivCusTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCusTag == null) {
        break missingId;
      }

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

      id = R.id.pag_play;
      ViewPag pagPlay = ViewBindings.findChildViewById(rootView, id);
      if (pagPlay == null) {
        break missingId;
      }

      // Assigned without a lookup or a null check; id is not touched, and the next step sets it
      // again before it could break.
      RelativeLayout rl = (RelativeLayout) rootView;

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
      CustomTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // This is the last check, so if only view_shadow is missing, every earlier lookup has
      // already run.
      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // after all lookups pass.
      return new ItemHomeNewsCardCctvBinding((RelativeLayout) rootView, cvImg, ivCusTag, ivNews,
          ivVideo, pagPlay, rl, rlVideoMsg, tvNewsTime, tvNewsTitle, tvVideo, viewShadow);
    }
    // id holds the ID whose lookup returned null, and it is converted to a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
