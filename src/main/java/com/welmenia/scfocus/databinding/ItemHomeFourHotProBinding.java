/*
 * Holds typed references to the views of the item_home_four_hot_pro layout, whose root is a
 * CardView. Both inflate overloads build the view tree and pass it to bind. bind looks up the
 * eight required children by ID and stops at the first one that is absent, or otherwise creates
 * the binding through the private constructor. Every field is final, so the references never
 * change after bind returns.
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

public final class ItemHomeFourHotProBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot with the narrower CardView type.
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
   * Reachable only from bind, which has already null-checked every argument, so each field is
   * guaranteed to hold a view.
   */
  private ItemHomeFourHotProBinding(@NonNull CardView rootView, @NonNull ImageView ivHotBroadcast,
      @NonNull ImageView ivHotChat, @NonNull ImageView ivHotComment,
      @NonNull ImageView ivHotSearch, @NonNull ImageView ivHotTitle,
      @NonNull RecyclerView rclNews, @NonNull RelativeLayout rlBg, @NonNull TextView tvMore) {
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
  public static ItemHomeFourHotProBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFourHotProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the inflater returns the layout's own root rather than
    // the parent; passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.item_home_four_hot_pro, parent, false);
    if (attachToParent) {
      // Because the view is added by hand, parent must be non-null whenever attachToParent is
      // true; otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFourHotProBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that failed: if iv_hot_chat
    // is absent, id still holds R.id.iv_hot_chat when the throw runs.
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

      // The cast requires the bound root to be a CardView; any other root type throws
      // ClassCastException, but only after all eight lookups succeed.
      return new ItemHomeFourHotProBinding((CardView) rootView, ivHotBroadcast, ivHotChat,
          ivHotComment, ivHotSearch, ivHotTitle, rclNews, rlBg, tvMore);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
