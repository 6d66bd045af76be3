/*
 * Binds the views of the activity_pod_panda_play layout to typed final fields, so callers reach
 * them without their own findViewById calls. Both inflate methods end in bind, and a caller with
 * an already inflated root can call bind directly. bind looks up thirty-two ids in a fixed order
 * and wraps the included no-data layout in its own binding. When all are found, it hands every
 * result to the private constructor; the first id it cannot find ends the lookup with a
 * NullPointerException naming that id. Once built, the instance only holds these references.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

/**
 * The constructor is private, so instances come only from bind, and every public field is final
 * and filled once a binding exists. A binding therefore never points at a partly found layout.
 */
public final class ActivityPodPandaPlayBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that class. A root of any other
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * Holds the binding of the included no-data layout, not the raw view, so the include's inner
   * views are reached through empty's own fields.
   */
  @NonNull
  public final LayoutNoDataBinding empty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  /**
   * The generic lookup result is cast to CustomEXImageView on assignment in bind, so a view of
   * another class under iv_cover fails with a ClassCastException at bind time rather than later.
   */
  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ImageView ivLike;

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
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final SeekBar playerProgress;

  @NonNull
  public final RecyclerView rclAlbums;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMainTime;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeIn;

  /**
   * Only stores references; bind has already checked every one for null before calling this, which
   * is why each parameter can be declared non-null.
   */
  private ActivityPodPandaPlayBinding(@NonNull CoordinatorLayout rootView, @NonNull View bgView,
      @NonNull LayoutNoDataBinding empty, @NonNull ImageView ivBack, @NonNull ImageView ivBack1,
      @NonNull ImageView ivCollect, @NonNull ImageView ivComment,
      @NonNull CustomEXImageView ivCover, @NonNull ImageView ivLike, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPodBack, @NonNull ImageView ivPodNext, @NonNull ImageView ivSetting,
      @NonNull ImageView ivShare, @NonNull LinearLayout llCollect, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llLike, @NonNull LinearLayout llSetting,
      @NonNull SeekBar playerProgress, @NonNull RecyclerView rclAlbums,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlIcon,
      @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCommentNum, @NonNull TextView tvEndTime, @NonNull TextView tvLikeNum,
      @NonNull TextView tvMainTime, @NonNull TextView tvProgramName, @NonNull TextView tvSource,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeIn) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.empty = empty;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.ivPodBack = ivPodBack;
    this.ivPodNext = ivPodNext;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llEmpty = llEmpty;
    this.llLike = llLike;
    this.llSetting = llSetting;
    this.playerProgress = playerProgress;
    this.rclAlbums = rclAlbums;
    this.rlContent = rlContent;
    this.rlIcon = rlIcon;
    this.rlTime = rlTime;
    this.rlTitle = rlTitle;
    this.tvCommentNum = tvCommentNum;
    this.tvEndTime = tvEndTime;
    this.tvLikeNum = tvLikeNum;
    this.tvMainTime = tvMainTime;
    this.tvProgramName = tvProgramName;
    this.tvSource = tvSource;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeIn = tvTimeIn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodPandaPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
    // any container; this suits setContentView, which supplies its own parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodPandaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is what bind needs. Passing parent still lets the inflater build layout params
    // for the root from it.
    View root = inflater.inflate(R.layout.activity_pod_panda_play, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, only when asked, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodPandaPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so whenever a break leaves the block it still holds
      // the id that just failed.
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before any later id is
      // checked.
      LayoutNoDataBinding binding_empty = LayoutNoDataBinding.bind(empty);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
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

      id = R.id.iv_cover;
      // The lookup is generic, so the cast to CustomEXImageView happens on this assignment and not
      // inside the library call.
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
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

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.player_progress;
      SeekBar playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.rcl_albums;
      RecyclerView rclAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rclAlbums == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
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

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_main_time;
      TextView tvMainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTime == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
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

      // The root is cast only after every lookup has passed, so a missing view is always reported
      // before a wrong root class would be.
      return new ActivityPodPandaPlayBinding((CoordinatorLayout) rootView, bgView, binding_empty,
          ivBack, ivBack1, ivCollect, ivComment, ivCover, ivLike, ivPlay, ivPodBack, ivPodNext,
          ivSetting, ivShare, llCollect, llComment, llEmpty, llLike, llSetting, playerProgress,
          rclAlbums, rlContent, rlIcon, rlTime, rlTitle, tvCommentNum, tvEndTime, tvLikeNum,
          tvMainTime, tvProgramName, tvSource, tvTimeEnd, tvTimeIn);
    }
    // Reached only through a break. getResourceName returns the full "package:type/entry" form,
    // for example "com.welmenia.scfocus:id/iv_play" when the play button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
