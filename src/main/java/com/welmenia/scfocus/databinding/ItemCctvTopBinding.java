/*
 * Binds the item_cctv_top layout: a CardView and a TXCloudVideoView for playback, mute and
 * enter-room images, a news image and two RecyclerViews, all under a LinearLayout root. inflate
 * creates the root, and bind checks seven children in order, throwing on the first one absent.
 * llRecommend is not a separate child but the root itself, so the binding exposes the same
 * LinearLayout under two names.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ItemCctvTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPlayer;

  @NonNull
  public final ImageView ivIntoRoom;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final CustomEXImageView ivNews;

  /**
   * Same object as the root; bind never looks it up by id.
   */
  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final TXCloudVideoView player;

  @NonNull
  public final RecyclerView rclDate;

  @NonNull
  public final RecyclerView rclNews;

  private ItemCctvTopBinding(@NonNull LinearLayout rootView, @NonNull CardView cardPlayer,
      @NonNull ImageView ivIntoRoom, @NonNull ImageView ivMute, @NonNull CustomEXImageView ivNews,
      @NonNull LinearLayout llRecommend, @NonNull TXCloudVideoView player,
      @NonNull RecyclerView rclDate, @NonNull RecyclerView rclNews) {
    this.rootView = rootView;
    this.cardPlayer = cardPlayer;
    this.ivIntoRoom = ivIntoRoom;
    this.ivMute = ivMute;
    this.ivNews = ivNews;
    this.llRecommend = llRecommend;
    this.player = player;
    this.rclDate = rclDate;
    this.rclNews = rclNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCctvTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCctvTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies LayoutParams; with attachToParent true the
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_cctv_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCctvTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id keeps the id being searched, so a break leaves the first absent child's id for the error
    // message; if iv_mute is absent, iv_news and everything after it are skipped.
    missingId: {
      id = R.id.card_player;
      CardView cardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayer == null) {
        break missingId;
      }

      id = R.id.iv_into_room;
      ImageView ivIntoRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivIntoRoom == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_news;
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      // The cast happens after the first four lookups. A root that is not a LinearLayout throws
      // ClassCastException only when card_player through iv_news are all present; otherwise the
      // missing-view error comes first.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.player;
      // The generic lookup is cast to TXCloudVideoView here, so the view under player must be of
      // that type.
      TXCloudVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rcl_date;
      RecyclerView rclDate = ViewBindings.findChildViewById(rootView, id);
      if (rclDate == null) {
        break missingId;
      }

      id = R.id.rcl_news;
      RecyclerView rclNews = ViewBindings.findChildViewById(rootView, id);
      if (rclNews == null) {
        break missingId;
      }

      // root fills both the root slot and the llRecommend slot, so getRoot() and llRecommend
      // return the same LinearLayout.
      return new ItemCctvTopBinding(root, cardPlayer, ivIntoRoom, ivMute, ivNews, root, player,
          rclDate, rclNews);
    }
    // Turns the saved numeric id into its package:id/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
