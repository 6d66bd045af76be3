/*
 * Binds the item_living_live layout, whose six required children include a FeedPlayerView, a
 * RecyclerView and a cover image. inflate creates the tree and calls bind, and bind is the only
 * caller of the private constructor. Every instance therefore carries non-null references to all
 * six views under a LinearLayout root. A child missing from the inflated tree makes bind throw a
 * NullPointerException that names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.feed.player.FeedPlayerView;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemLivingLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot with the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIntoRoom;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final CustomEXImageView ivVideoCover;

  @NonNull
  public final RecyclerView rclVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FeedPlayerView videoItemPlayer;

  private ItemLivingLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIntoRoom,
      @NonNull ImageView ivMute, @NonNull CustomEXImageView ivVideoCover,
      @NonNull RecyclerView rclVideo, @NonNull TextView tvTitle,
      @NonNull FeedPlayerView videoItemPlayer) {
    this.rootView = rootView;
    this.ivIntoRoom = ivIntoRoom;
    this.ivMute = ivMute;
    this.ivVideoCover = ivVideoCover;
    this.rclVideo = rclVideo;
    this.tvTitle = tvTitle;
    this.videoItemPlayer = videoItemPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivingLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root so bind can cast it; the parent, when given,
    // only supplies LayoutParams. addView below needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_living_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivingLiveBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup so the error path reports the right view. If only
    // video_item_player is absent, the first five checks pass and the message names
    // video_item_player.
    missingId: {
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

      id = R.id.iv_video_cover;
      CustomEXImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.rcl_video;
      RecyclerView rclVideo = ViewBindings.findChildViewById(rootView, id);
      if (rclVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      FeedPlayerView videoItemPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      // The cast holds only while item_living_live has a LinearLayout root; otherwise
      // ClassCastException is thrown.
      return new ItemLivingLiveBinding((LinearLayout) rootView, ivIntoRoom, ivMute, ivVideoCover,
          rclVideo, tvTitle, videoItemPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
