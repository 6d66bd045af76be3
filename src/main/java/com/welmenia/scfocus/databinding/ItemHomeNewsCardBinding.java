/*
 * Gives typed access to the item_home_news_card layout, which has a RelativeLayout root, covering
 * image, video, tag, message and text views. The inflate overloads build the tree and call bind.
 * bind resolves twelve children in a fixed order and ends at the first ID that cannot be found by
 * throwing NullPointerException. The rl field is the root view itself rather than a child, so it
 * matches getRoot. Instances are fixed once built and cannot be created except through bind.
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

public final class ItemHomeNewsCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cvImg;

  @NonNull
  public final ImageView ivCusTag;

  @NonNull
  public final ImageView ivCusTag1;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llMsg1;

  /**
   * Holds the same RelativeLayout as rootView; bind assigns the cast root instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlVideoMsg;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTime1;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvVideo;

  /**
   * Thirteen views after the root, in the order bind supplies them; every one has been
   * null-checked before this runs.
   */
  private ItemHomeNewsCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvImg, @NonNull ImageView ivCusTag, @NonNull ImageView ivCusTag1,
      @NonNull CustomEXImageView ivNews, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llMsg, @NonNull LinearLayout llMsg1, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlVideoMsg, @NonNull TextView tvNewsTime,
      @NonNull TextView tvNewsTime1, @NonNull TextView tvNewsTitle, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.cvImg = cvImg;
    this.ivCusTag = ivCusTag;
    this.ivCusTag1 = ivCusTag1;
    this.ivNews = ivNews;
    this.ivVideo = ivVideo;
    this.llMsg = llMsg;
    this.llMsg1 = llMsg1;
    this.rl = rl;
    this.rlVideoMsg = rlVideoMsg;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTime1 = tvNewsTime1;
    this.tvNewsTitle = tvNewsTitle;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the item is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the card's root even when it is
    // attached below.
    View root = inflater.inflate(R.layout.item_home_news_card, parent, false);
    if (attachToParent) {
      // Attaching by hand means attachToParent true with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, so when several views are missing only the first one in
    // this sequence is reported.
    missingId: {
      // Each step writes id before searching, which is how the message after the block knows which
      // view failed.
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

      id = R.id.iv_cus_tag1;
      ImageView ivCusTag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCusTag1 == null) {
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

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_msg1;
      LinearLayout llMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (llMsg1 == null) {
        break missingId;
      }

      // Uses the root directly with no lookup; id keeps R.id.ll_msg1 until the next step
      // overwrites it before any further break.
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

      id = R.id.tv_news_time1;
      TextView tvNewsTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime1 == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      // This title is looked up as a plain TextView, so any TextView subclass with this ID passes.
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once earlier for rl; a non-RelativeLayout
      // root throws ClassCastException.
      return new ItemHomeNewsCardBinding((RelativeLayout) rootView, cvImg, ivCusTag, ivCusTag1,
          ivNews, ivVideo, llMsg, llMsg1, rl, rlVideoMsg, tvNewsTime, tvNewsTime1, tvNewsTitle,
          tvVideo);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
