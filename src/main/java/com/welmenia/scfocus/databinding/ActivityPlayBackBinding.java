/*
 * Binds the views of the activity_play_back layout to typed fields for a screen that holds a
 * player view, two RecyclerViews, and comment and share rows. Both inflate methods end in bind,
 * which looks up every required child by id and only then calls the private constructor, so a
 * returned instance never has an unset field. No included layout is wrapped here: every field is a
 * view found directly under the root, which getRoot returns as a RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenex.player.AliPlayerView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.ui.adapter.PlayerFullScaneAdapter;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.FocusTextView;

public final class ActivityPlayBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llNoNews;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Player view from an external library. bind only locates it, so starting or releasing playback
   * is left to the code that uses this binding.
   */
  @NonNull
  public final AliPlayerView player;

  /**
   * Although named like an adapter, this is looked up with findChildViewById, whose result must be
   * a View, so PlayerFullScaneAdapter is a View subclass placed in the layout.
   */
  @NonNull
  public final PlayerFullScaneAdapter playerContainer;

  @NonNull
  public final RecyclerView rclDate;

  @NonNull
  public final RecyclerView rclList;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlNews;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final FocusTextView tvCommentNum;

  @NonNull
  public final TextView tvInputComment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewContent;

  /**
   * Private: instances come only from bind, after all 19 lookups have returned non-null views.
   */
  private ActivityPlayBackBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivBack, @NonNull CustomEXImageView ivNews,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llNoNews, @NonNull LinearLayout llShare, @NonNull AliPlayerView player,
      @NonNull PlayerFullScaneAdapter playerContainer, @NonNull RecyclerView rclDate,
      @NonNull RecyclerView rclList, @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlNews, @NonNull RelativeLayout rlTitle,
      @NonNull FocusTextView tvCommentNum, @NonNull TextView tvInputComment,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBack = ivBack;
    this.ivNews = ivNews;
    this.llCalendar = llCalendar;
    this.llComment = llComment;
    this.llNoNews = llNoNews;
    this.llShare = llShare;
    this.player = player;
    this.playerContainer = playerContainer;
    this.rclDate = rclDate;
    this.rclList = rclList;
    this.rlBottom = rlBottom;
    this.rlDate = rlDate;
    this.rlNews = rlNews;
    this.rlTitle = rlTitle;
    this.tvCommentNum = tvCommentNum;
    this.tvInputComment = tvInputComment;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching, leaving the root
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent while still returning the root. The optional addView below then attaches it, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 19 children in declaration order and returns a binding only when all exist. The
   * first missing one stops the search, so a layout without player and also without rcl_date
   * reports player only.
   */
  @NonNull
  public static ActivityPlayBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id left at the failing
    // lookup's value.
    missingId: {
      id = R.id.divider;
      // A null here means no view below rootView has this id. A view of another class makes the
      // inferred cast fail instead.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_news;
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_no_news;
      LinearLayout llNoNews = ViewBindings.findChildViewById(rootView, id);
      if (llNoNews == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.player;
      AliPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_container;
      PlayerFullScaneAdapter playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.rcl_date;
      RecyclerView rclDate = ViewBindings.findChildViewById(rootView, id);
      if (rclDate == null) {
        break missingId;
      }

      id = R.id.rcl_list;
      RecyclerView rclList = ViewBindings.findChildViewById(rootView, id);
      if (rclList == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_news;
      RelativeLayout rlNews = ViewBindings.findChildViewById(rootView, id);
      if (rlNews == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      FocusTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      TextView tvInputComment = ViewBindings.findChildViewById(rootView, id);
      if (tvInputComment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      RelativeLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Casting the root is the last check: a layout whose root is not a RelativeLayout passes
      // every lookup and still fails here.
      return new ActivityPlayBackBinding((RelativeLayout) rootView, divider, ivBack, ivNews,
          llCalendar, llComment, llNoNews, llShare, player, playerContainer, rclDate, rclList,
          rlBottom, rlDate, rlNews, rlTitle, tvCommentNum, tvInputComment, tvTitle, viewContent);
    }
    // getResourceName gives the readable package:id/name form of the id, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException propagates to whoever called bind or inflate instead of yielding a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
