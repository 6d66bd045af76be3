/*
 * Binds fragment_tv, whose RelativeLayout root holds twelve required children, among them a
 * TXCloudVideoView, a CustomEXImageView, two RecyclerViews and a NestedScrollView. The class keeps
 * no state beyond these final references, set once by the private constructor from bind. The
 * inflate overloads build the view tree and then call bind, which resolves the twelve ids in
 * declaration order and throws on the first absent one, so callers never receive a partial
 * binding.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FragmentTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardPlayer;

  @NonNull
  public final ImageView ivIntoRoom;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final LinearLayout llCantPlay;

  /**
   * This field is a NestedScrollView, not a LinearLayout; code using it must treat it as a scroll
   * container.
   */
  @NonNull
  public final NestedScrollView llContent;

  @NonNull
  public final TXCloudVideoView player;

  @NonNull
  public final RecyclerView rclData;

  @NonNull
  public final RecyclerView rclTv;

  @NonNull
  public final RelativeLayout rlNews;

  @NonNull
  public final RelativeLayout rlPlayer;

  @NonNull
  public final View topMarginView;

  /**
   * Parameter order must match the argument list in bind; several share a type (two RecyclerViews,
   * two RelativeLayouts, two ImageViews), so swapping them would still compile but bind the wrong
   * views.
   */
  private FragmentTvBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardPlayer,
      @NonNull ImageView ivIntoRoom, @NonNull ImageView ivMute, @NonNull CustomEXImageView ivNews,
      @NonNull LinearLayout llCantPlay, @NonNull NestedScrollView llContent,
      @NonNull TXCloudVideoView player, @NonNull RecyclerView rclData, @NonNull RecyclerView rclTv,
      @NonNull RelativeLayout rlNews, @NonNull RelativeLayout rlPlayer,
      @NonNull View topMarginView) {
    this.rootView = rootView;
    this.cardPlayer = cardPlayer;
    this.ivIntoRoom = ivIntoRoom;
    this.ivMute = ivMute;
    this.ivNews = ivNews;
    this.llCantPlay = llCantPlay;
    this.llContent = llContent;
    this.player = player;
    this.rclData = rclData;
    this.rclTv = rclTv;
    this.rlNews = rlNews;
    this.rlPlayer = rlPlayer;
    this.topMarginView = topMarginView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is this layout; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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
      // The lookup is typed to CustomEXImageView; the generic result is cast on assignment, so a
      // plain ImageView with this id fails here with ClassCastException.
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.ll_cant_play;
      LinearLayout llCantPlay = ViewBindings.findChildViewById(rootView, id);
      if (llCantPlay == null) {
        break missingId;
      }

      id = R.id.ll_content;
      NestedScrollView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.player;
      TXCloudVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rcl_data;
      RecyclerView rclData = ViewBindings.findChildViewById(rootView, id);
      if (rclData == null) {
        break missingId;
      }

      // rcl_tv is checked after rcl_data; with both missing, the message names rcl_data.
      id = R.id.rcl_tv;
      RecyclerView rclTv = ViewBindings.findChildViewById(rootView, id);
      if (rclTv == null) {
        break missingId;
      }

      id = R.id.rl_news;
      RelativeLayout rlNews = ViewBindings.findChildViewById(rootView, id);
      if (rlNews == null) {
        break missingId;
      }

      id = R.id.rl_player;
      RelativeLayout rlPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayer == null) {
        break missingId;
      }

      id = R.id.top_margin_view;
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      // Twelve arguments in the constructor's order; the root cast requires a RelativeLayout.
      return new FragmentTvBinding((RelativeLayout) rootView, cardPlayer, ivIntoRoom, ivMute, ivNews,
          llCantPlay, llContent, player, rclData, rclTv, rlNews, rlPlayer, topMarginView);
    }
    // Example: if every view but rl_player exists, id is R.id.rl_player here and the message ends
    // with its qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
