/*
 * Binds item_home_four_hot, whose root is a CardView, to typed public fields: five image views, a
 * RecyclerView, a RelativeLayout and a text view. Both inflate overloads build the tree and pass
 * it to bind. Bind resolves the eight children by id in declaration order and throws at the first
 * one missing, naming it. A returned binding therefore holds no null fields, and its root is typed
 * as CardView, so callers can use card properties without a cast.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemHomeFourHotBinding implements ViewBinding {
  /**
   * The top-level CardView, also returned by getRoot; bind fills it by casting the given root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHotBroadcast;

  @NonNull
  public final ImageView ivHotChat;

  @NonNull
  public final ImageView ivHotComment;

  @NonNull
  public final ImageView ivHotSearch;

  @NonNull
  public final ImageView ivHotTitle;

  @NonNull
  public final RecyclerView rclNews;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvMore;

  /**
   * Takes only views already checked non-null by bind; the constructor is private, so bind and the
   * inflate overloads are the only ways to obtain an instance.
   */
  private ItemHomeFourHotBinding(@NonNull CardView rootView,
      @NonNull ImageView ivHotBroadcast, @NonNull ImageView ivHotChat,
      @NonNull ImageView ivHotComment, @NonNull ImageView ivHotSearch,
      @NonNull ImageView ivHotTitle, @NonNull RecyclerView rclNews,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivHotBroadcast = ivHotBroadcast;
    this.ivHotChat = ivHotChat;
    this.ivHotComment = ivHotComment;
    this.ivHotSearch = ivHotSearch;
    this.ivHotTitle = ivHotTitle;
    this.rclNews = rclNews;
    this.rlBg = rlBg;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFourHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the card's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFourHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attach stays false; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_four_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after any attach, so the same eight children are found either way.
    return bind(root);
  }

  @NonNull
  public static ItemHomeFourHotBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_hot_broadcast;
      ImageView ivHotBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (ivHotBroadcast == null) {
        break missingId;
      }

      id = R.id.iv_hot_chat;
      ImageView ivHotChat = ViewBindings.findChildViewById(rootView, id);
      if (ivHotChat == null) {
        break missingId;
      }

      id = R.id.iv_hot_comment;
      ImageView ivHotComment = ViewBindings.findChildViewById(rootView, id);
      if (ivHotComment == null) {
        break missingId;
      }

      id = R.id.iv_hot_search;
      ImageView ivHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHotSearch == null) {
        break missingId;
      }

      id = R.id.iv_hot_title;
      ImageView ivHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivHotTitle == null) {
        break missingId;
      }

      id = R.id.rcl_news;
      RecyclerView rclNews = ViewBindings.findChildViewById(rootView, id);
      if (rclNews == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // All eight lookups succeeded to get here; the cast throws ClassCastException if rootView is
      // not a CardView.
      return new ItemHomeFourHotBinding((CardView) rootView, ivHotBroadcast, ivHotChat,
          ivHotComment, ivHotSearch, ivHotTitle, rclNews, rlBg, tvMore);
    }
    // id is the first failure in the order iv_hot_broadcast, iv_hot_chat, iv_hot_comment,
    // iv_hot_search, iv_hot_title, rcl_news, rl_bg, tv_more; with rl_bg and tv_more both absent
    // the message names rl_bg, and tv_more is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
