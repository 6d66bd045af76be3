/*
 * Binds the full detail screen, a RelativeLayout holding a player view, a pager, a seek bar, the
 * included title bar and many image, text and layout views. inflate builds the tree from
 * activity_full_detail and passes its root to bind. bind looks up thirty-three children in
 * alphabetical order of their ids and builds the binding only once all are found. The first absent
 * id ends the lookups and becomes the text of the thrown exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.ViewPag;
import com.tencent.liteav.demo.superplayer.custom.live.LivePlayerView;

/**
 * All thirty-three public fields are final and set once by the private constructor. bind calls the
 * constructor only after every lookup succeeded, so none of the fields is null on a returned
 * instance.
 */
public final class ActivityFullDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the included view, not the view itself. Its id is
   * activity_title, unlike the other bindings here, which use R.id.title.
   */
  @NonNull
  public final TitleBackTopBinding activityTitle;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTransition;

  /**
   * Typed as the Material ShapeableImageView, so the lookup fails with ClassCastException if the
   * view with this id is a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView ivVcAvatar;

  @NonNull
  public final ImageView ivVcFollow;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDefinitionMsg;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llToDetail;

  /**
   * Typed as the imported LivePlayerView. The layout must declare that class under id player, or
   * the lookup's cast fails.
   */
  @NonNull
  public final LivePlayerView player;

  @NonNull
  public final RelativeLayout rlAll;

  /**
   * Declared as LinearLayout despite its rl prefix. The lookup below casts to LinearLayout, so the
   * layout must use that type for this id.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlVc;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDefinitionMsg;

  @NonNull
  public final TextView tvDefinitionMsg1;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNewsSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVcName;

  @NonNull
  public final ViewPag vp;

  /**
   * Only bind calls this, passing views in the same order as the fields. It stores the references
   * and does no checking.
   */
  private ActivityFullDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBackTopBinding activityTitle, @NonNull ImageView imgLike,
      @NonNull ImageView ivCollection, @NonNull ImageView ivComment, @NonNull ImageView ivFull,
      @NonNull ImageView ivMute, @NonNull ImageView ivShare, @NonNull ImageView ivTransition,
      @NonNull ShapeableImageView ivVcAvatar, @NonNull ImageView ivVcFollow,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llDefinitionMsg, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llShare, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llToDetail, @NonNull LivePlayerView player,
      @NonNull RelativeLayout rlAll, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlVc, @NonNull SeekBar seekBar,
      @NonNull TextView tvCollection, @NonNull TextView tvCommentNum,
      @NonNull TextView tvDefinitionMsg, @NonNull TextView tvDefinitionMsg1,
      @NonNull TextView tvLikeNum, @NonNull TextView tvNewsSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvVcName, @NonNull ViewPag vp) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.imgLike = imgLike;
    this.ivCollection = ivCollection;
    this.ivComment = ivComment;
    this.ivFull = ivFull;
    this.ivMute = ivMute;
    this.ivShare = ivShare;
    this.ivTransition = ivTransition;
    this.ivVcAvatar = ivVcAvatar;
    this.ivVcFollow = ivVcFollow;
    this.llCollection = llCollection;
    this.llComment = llComment;
    this.llDefinitionMsg = llDefinitionMsg;
    this.llLike = llLike;
    this.llSetting = llSetting;
    this.llShare = llShare;
    this.llTitle = llTitle;
    this.llToDetail = llToDetail;
    this.player = player;
    this.rlAll = rlAll;
    this.rlBottom = rlBottom;
    this.rlContainer = rlContainer;
    this.rlVc = rlVc;
    this.seekBar = seekBar;
    this.tvCollection = tvCollection;
    this.tvCommentNum = tvCommentNum;
    this.tvDefinitionMsg = tvDefinitionMsg;
    this.tvDefinitionMsg1 = tvDefinitionMsg1;
    this.tvLikeNum = tvLikeNum;
    this.tvNewsSubtitle = tvNewsSubtitle;
    this.tvTitle = tvTitle;
    this.tvVcName = tvVcName;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that was passed to bind, the top of the whole bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityFullDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is not attached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root rather than the parent. The
    // explicit addView below then attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.activity_title;
      // The title is first found as a plain View and then wrapped by TitleBackTopBinding.bind, so
      // only the nested binding reaches the constructor.
      View activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates from here before the remaining thirty-two
      // lookups run.
      TitleBackTopBinding binding_activityTitle = TitleBackTopBinding.bind(activityTitle);

      id = R.id.img_like;
      // The generic lookup takes its type from the assigned variable. A view of another type under
      // this id raises ClassCastException instead of reaching the null check.
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_transition;
      ImageView ivTransition = ViewBindings.findChildViewById(rootView, id);
      if (ivTransition == null) {
        break missingId;
      }

      id = R.id.iv_vc_avatar;
      ShapeableImageView ivVcAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVcAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vc_follow;
      ImageView ivVcFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivVcFollow == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_definition_msg;
      LinearLayout llDefinitionMsg = ViewBindings.findChildViewById(rootView, id);
      if (llDefinitionMsg == null) {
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

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_to_detail;
      LinearLayout llToDetail = ViewBindings.findChildViewById(rootView, id);
      if (llToDetail == null) {
        break missingId;
      }

      id = R.id.player;
      LivePlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      // Cast to LinearLayout to match the rlBottom field type.
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_vc;
      RelativeLayout rlVc = ViewBindings.findChildViewById(rootView, id);
      if (rlVc == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      // tv_definition_msg and tv_definition_msg1 are distinct ids, each checked on its own, so
      // either one being absent stops the bind.
      id = R.id.tv_definition_msg;
      TextView tvDefinitionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinitionMsg == null) {
        break missingId;
      }

      id = R.id.tv_definition_msg1;
      TextView tvDefinitionMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinitionMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_news_subtitle;
      TextView tvNewsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vc_name;
      TextView tvVcName = ViewBindings.findChildViewById(rootView, id);
      if (tvVcName == null) {
        break missingId;
      }

      id = R.id.vp;
      // This is the last lookup. If only vp is absent, thirty-two views were found and are
      // discarded before the exception is thrown.
      ViewPag vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // This is reached only when all thirty-three lookups succeeded. The root cast requires the
      // layout's top element to be a RelativeLayout.
      return new ActivityFullDetailBinding((RelativeLayout) rootView, binding_activityTitle,
          imgLike, ivCollection, ivComment, ivFull, ivMute, ivShare, ivTransition, ivVcAvatar,
          ivVcFollow, llCollection, llComment, llDefinitionMsg, llLike, llSetting, llShare, llTitle,
          llToDetail, player, rlAll, rlBottom, rlContainer, rlVc, seekBar, tvCollection,
          tvCommentNum, tvDefinitionMsg, tvDefinitionMsg1, tvLikeNum, tvNewsSubtitle, tvTitle,
          tvVcName, vp);
    }
    // id holds the first missing view in lookup order. If both iv_mute and tv_title are absent,
    // the message names iv_mute, as package:id/iv_mute.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat, so callers see the resource name and not the raw integer
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
