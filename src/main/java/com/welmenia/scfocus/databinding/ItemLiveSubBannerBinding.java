/*
 * Holds the views of item_live_sub_banner: a cover image, a LinearLayout, a RelativeLayout
 * container and four TextViews for date, sub, time and title. bind does all seven id lookups up
 * front, before the constructor runs. After that, callers read the public final fields without
 * searching again. rootView is the same object that getRoot returns.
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

public final class ItemLiveSubBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Found by id as a child of the root, so it is a different view from the RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvLiveDate;

  @NonNull
  public final TextView tvLiveSub;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveTitle;

  private ItemLiveSubBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEXImageView ivCover, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvLiveDate,
      @NonNull TextView tvLiveSub, @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llContent = llContent;
    this.rlContainer = rlContainer;
    this.tvLiveDate = tvLiveDate;
    this.tvLiveSub = tvLiveSub;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSubBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The one-argument overload passes null
   * with false, so it never reaches addView.
   */
  @NonNull
  public static ItemLiveSubBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_sub_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in order, and each one first sets id. A failure leaves id at the failed
   * entry. With all seven present, the block returns before the throw, so the last two lines run
   * only after a break.
   */
  @NonNull
  public static ItemLiveSubBannerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_live_date;
      TextView tvLiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDate == null) {
        break missingId;
      }

      id = R.id.tv_live_sub;
      TextView tvLiveSub = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSub == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      return new ItemLiveSubBannerBinding((RelativeLayout) rootView, ivCover, llContent,
          rlContainer, tvLiveDate, tvLiveSub, tvLiveTime, tvLiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException reports a layout mismatch, not a null argument. Its message is the
    // fixed prefix followed by a name of the form package:id/tv_live_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
