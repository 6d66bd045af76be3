/*
 * Binds the item_high_rise layout, a FrameLayout root, to nine typed children: a CardView header,
 * the ll_main and top_character_info LinearLayouts, two RecyclerViews, a CustomEXImageView and
 * three texts. Callers use one of the two inflate overloads, or wrap an existing tree with bind.
 * Either way, bind must find all nine children. This class only holds references, so setting up
 * the RecyclerViews and filling the texts is left to the caller.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemHighRiseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEXImageView ivTopCharacterIcon;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rclLabel;

  @NonNull
  public final RecyclerView rclNews;

  @NonNull
  public final CardView rlHeader;

  @NonNull
  public final LinearLayout topCharacterInfo;

  @NonNull
  public final TextView tvCharacterName;

  @NonNull
  public final TextView tvCharacterPost;

  @NonNull
  public final TextView tvSeeMore;

  private ItemHighRiseBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEXImageView ivTopCharacterIcon, @NonNull LinearLayout llMain,
      @NonNull RecyclerView rclLabel, @NonNull RecyclerView rclNews, @NonNull CardView rlHeader,
      @NonNull LinearLayout topCharacterInfo, @NonNull TextView tvCharacterName,
      @NonNull TextView tvCharacterPost, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.ivTopCharacterIcon = ivTopCharacterIcon;
    this.llMain = llMain;
    this.rclLabel = rclLabel;
    this.rclNews = rclNews;
    this.rlHeader = rlHeader;
    this.topCharacterInfo = topCharacterInfo;
    this.tvCharacterName = tvCharacterName;
    this.tvCharacterPost = tvCharacterPost;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighRiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighRiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, because the explicit
    // addView below does the attaching. A null parent with attachToParent true therefore throws
    // there.
    View root = inflater.inflate(R.layout.item_high_rise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighRiseBinding bind(@NonNull View rootView) {
    int id;
    // There are nine lookups, in field order. Each sets id first, so when one returns null the
    // break carries that ID to the resource-name lookup and the exception below. Only the first
    // missing view is reported, even if several are absent.
    missingId: {
      id = R.id.iv_top_character_icon;
      CustomEXImageView ivTopCharacterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCharacterIcon == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rcl_label;
      RecyclerView rclLabel = ViewBindings.findChildViewById(rootView, id);
      if (rclLabel == null) {
        break missingId;
      }

      id = R.id.rcl_news;
      RecyclerView rclNews = ViewBindings.findChildViewById(rootView, id);
      if (rclNews == null) {
        break missingId;
      }

      id = R.id.rl_header;
      // The lookup result is cast to CardView when it is assigned. An rl_header view of another
      // type therefore throws ClassCastException instead of taking the missing-ID path.
      CardView rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.top_character_info;
      LinearLayout topCharacterInfo = ViewBindings.findChildViewById(rootView, id);
      if (topCharacterInfo == null) {
        break missingId;
      }

      id = R.id.tv_character_name;
      TextView tvCharacterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterName == null) {
        break missingId;
      }

      id = R.id.tv_character_post;
      TextView tvCharacterPost = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterPost == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      return new ItemHighRiseBinding((FrameLayout) rootView, ivTopCharacterIcon, llMain, rclLabel,
          rclNews, rlHeader, topCharacterInfo, tvCharacterName, tvCharacterPost, tvSeeMore);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
