/*
 * Gives typed, final references to the views of the activity_podcast_play layout, so callers avoid
 * repeated id lookups and casts. Either inflate method loads that layout and passes its root to
 * bind. bind finds each required child by id, wraps the included empty-state view in its own
 * LayoutNoDataBinding, and passes everything to the private constructor. All fields are set once
 * there, so an instance can only come from bind and always reflects the view tree it was given. If
 * any id is absent, bind stops at that id and throws a NullPointerException naming the resource.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.PodcastProgressView;

/**
 * Implements ViewBinding so code written against that interface can reach the root through getRoot
 * without knowing this concrete type.
 */
public final class ActivityPodcastPlayBinding implements ViewBinding {
  /**
   * Private because callers reach the root only through getRoot; it is the same object bind
   * received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Holds a nested binding rather than a raw view, so the included empty-state layout's children
   * are reached through this field instead of by lookups here.
   */
  @NonNull
  public final LayoutNoDataBinding empty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivCloseComment;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final CustomEXImageView ivCoverBottom;

  @NonNull
  public final CustomEXImageView ivCoverTop;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPodBack;

  @NonNull
  public final ImageView ivPodNext;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final PodcastProgressView playerProgress;

  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvInputComment;

  @NonNull
  public final TextView tvMainTime;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeIn;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null; the constructor only stores them.
   */
  private ActivityPodcastPlayBinding(@NonNull CoordinatorLayout rootView, @NonNull View bgView,
      @NonNull LinearLayout bottomSheet, @NonNull LayoutNoDataBinding empty,
      @NonNull ImageView ivBack, @NonNull ImageView ivBlur, @NonNull ImageView ivCloseComment,
      @NonNull ImageView ivCollect, @NonNull ImageView ivComment,
      @NonNull CustomEXImageView ivCoverBottom, @NonNull CustomEXImageView ivCoverTop,
      @NonNull ImageView ivDetail, @NonNull ImageView ivLike, @NonNull ImageView ivMore,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPodBack, @NonNull ImageView ivPodNext,
      @NonNull ImageView ivSetting, @NonNull ImageView ivShare, @NonNull LinearLayout llSetting,
      @NonNull PodcastProgressView playerProgress, @NonNull RecyclerView rclComment,
      @NonNull RelativeLayout rlCover, @NonNull RelativeLayout rlIcon,
      @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlTitle, @NonNull TextView tvEndTime,
      @NonNull TextView tvEpisodeName, @NonNull TextView tvInputComment,
      @NonNull TextView tvMainTime, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeIn) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomSheet = bottomSheet;
    this.empty = empty;
    this.ivBack = ivBack;
    this.ivBlur = ivBlur;
    this.ivCloseComment = ivCloseComment;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivCoverBottom = ivCoverBottom;
    this.ivCoverTop = ivCoverTop;
    this.ivDetail = ivDetail;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivPodBack = ivPodBack;
    this.ivPodNext = ivPodNext;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.llSetting = llSetting;
    this.playerProgress = playerProgress;
    this.rclComment = rclComment;
    this.rlCover = rlCover;
    this.rlIcon = rlIcon;
    this.rlTime = rlTime;
    this.rlTitle = rlTitle;
    this.tvEndTime = tvEndTime;
    this.tvEpisodeName = tvEpisodeName;
    this.tvInputComment = tvInputComment;
    this.tvMainTime = tvMainTime;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeIn = tvTimeIn;
  }

  /**
   * The covariant override returns CoordinatorLayout instead of View, so callers can use
   * coordinator-specific methods without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
   * and the caller must attach it, for example through setContentView.
   */
  @NonNull
  public static ActivityPodcastPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced directly to add the view.
   */
  @NonNull
  public static ActivityPodcastPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout's own root rather than
    // the parent; parent is still passed so layout params are generated for that root.
    View root = inflater.inflate(R.layout.activity_podcast_play, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated layout, which bind
    // needs in order to search its children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and returns a fully populated binding, or throws on
   * the first id whose view is not found; the argument must be this layout's root, not one of its
   * children.
   */
  @NonNull
  public static ActivityPodcastPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block instead of returning, so control falls
    // through to the shared error code below with id still set to the failing lookup.
    missingId: {
      // id is assigned before every lookup so that, after a break, it names the missing view; if
      // bottom_sheet is absent, for instance, id equals R.id.bottom_sheet when the message is
      // built.
      id = R.id.bg_view;
      // ViewBindings.findChildViewById searches the root's children by id and returns null when
      // none matches; a view with the right id but a different class fails at the assignment with
      // ClassCastException, not with the missing-view error.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The included view is fetched as a plain View because only its id is needed here; its own
      // children are handled by the nested binding on the next step.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is created as soon as the included view is found, before any later id
      // is checked.
      LayoutNoDataBinding binding_empty = LayoutNoDataBinding.bind(empty);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_close_comment;
      ImageView ivCloseComment = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseComment == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_cover_bottom;
      CustomEXImageView ivCoverBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBottom == null) {
        break missingId;
      }

      id = R.id.iv_cover_top;
      CustomEXImageView ivCoverTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverTop == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pod_back;
      ImageView ivPodBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPodBack == null) {
        break missingId;
      }

      id = R.id.iv_pod_next;
      ImageView ivPodNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPodNext == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.player_progress;
      PodcastProgressView playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.rcl_comment;
      RecyclerView rclComment = ViewBindings.findChildViewById(rootView, id);
      if (rclComment == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_episode_name;
      TextView tvEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeName == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      TextView tvInputComment = ViewBindings.findChildViewById(rootView, id);
      if (tvInputComment == null) {
        break missingId;
      }

      id = R.id.tv_main_time;
      TextView tvMainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTime == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_in;
      TextView tvTimeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type fails here
      // with ClassCastException, even though every lookup succeeded.
      return new ActivityPodcastPlayBinding((CoordinatorLayout) rootView, bgView, bottomSheet,
          binding_empty, ivBack, ivBlur, ivCloseComment, ivCollect, ivComment, ivCoverBottom,
          ivCoverTop, ivDetail, ivLike, ivMore, ivPlay, ivPodBack, ivPodNext, ivSetting, ivShare,
          llSetting, playerProgress, rclComment, rlCover, rlIcon, rlTime, rlTitle, tvEndTime,
          tvEpisodeName, tvInputComment, tvMainTime, tvTimeEnd, tvTimeIn);
    }
    // Reached only through a break, so id holds the failing lookup; getResourceName turns it into
    // a readable name, and throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
