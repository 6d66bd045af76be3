/*
 * Binds the layer_news_video layout: a ConstraintLayout root with 35 required children, namely ten
 * ImageViews, nine LinearLayouts, nine TextViews, two RelativeLayouts, one each of
 * ExpandableTextView, ShapeableImageView, VideoSeekBar and TUICommentDemoMenu, and a plain View.
 * Callers get the tree from inflate, which hands it to bind; bind resolves every id in one fixed
 * order, breaks at the first one that finds nothing and throws with its resource name, otherwise
 * passes all views positionally to the private constructor. Fields are final, so a different tree
 * needs a new bind call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.superwidget.base.ExpandableTextView;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUICommentDemoMenu;
import com.welmenia.scfocus.superwidget.base.shortvideo.VideoSeekBar;

public final class LayerNewsVideoBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout bindings in this package, no public field aliases the root; it is
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableTextView etv1;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView imgFull;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgSpeed2x;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llSeek;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSpeed2x;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final VideoSeekBar seek;

  @NonNull
  public final TUICommentDemoMenu tdmComment;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvZan;

  /**
   * Declared as plain View, so a view of any class with the view_bg id satisfies bind.
   */
  @NonNull
  public final View viewBg;

  /**
   * Parameters are positional and many share a type, so a swapped pair of ImageViews or TextViews
   * in the call at the end of bind would still compile and put views in the wrong fields; that
   * call must keep this order.
   */
  private LayerNewsVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView etv1, @NonNull ShapeableImageView imgAvatar,
      @NonNull ImageView imgClear, @NonNull ImageView imgCollection, @NonNull ImageView imgComment,
      @NonNull ImageView imgFollow, @NonNull ImageView imgFull, @NonNull ImageView imgLike,
      @NonNull ImageView imgPause, @NonNull ImageView imgShare, @NonNull ImageView imgSpeed2x,
      @NonNull ImageView ivMute, @NonNull LinearLayout llAction, @NonNull LinearLayout llCollection,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llContent, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llSeek, @NonNull LinearLayout llSetting, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llSpeed2x, @NonNull RelativeLayout rlAvatar,
      @NonNull RelativeLayout rlContainer, @NonNull VideoSeekBar seek,
      @NonNull TUICommentDemoMenu tdmComment, @NonNull TextView tvAuthor,
      @NonNull TextView tvCollection, @NonNull TextView tvComment, @NonNull TextView tvDetail,
      @NonNull TextView tvLike, @NonNull TextView tvProgress, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvZan, @NonNull View viewBg) {
    this.rootView = rootView;
    this.etv1 = etv1;
    this.imgAvatar = imgAvatar;
    this.imgClear = imgClear;
    this.imgCollection = imgCollection;
    this.imgComment = imgComment;
    this.imgFollow = imgFollow;
    this.imgFull = imgFull;
    this.imgLike = imgLike;
    this.imgPause = imgPause;
    this.imgShare = imgShare;
    this.imgSpeed2x = imgSpeed2x;
    this.ivMute = ivMute;
    this.llAction = llAction;
    this.llCollection = llCollection;
    this.llComment = llComment;
    this.llContent = llContent;
    this.llLike = llLike;
    this.llSeek = llSeek;
    this.llSetting = llSetting;
    this.llShare = llShare;
    this.llSpeed2x = llSpeed2x;
    this.rlAvatar = rlAvatar;
    this.rlContainer = rlContainer;
    this.seek = seek;
    this.tdmComment = tdmComment;
    this.tvAuthor = tvAuthor;
    this.tvCollection = tvCollection;
    this.tvComment = tvComment;
    this.tvDetail = tvDetail;
    this.tvLike = tvLike;
    this.tvProgress = tvProgress;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle1 = tvTitle1;
    this.tvZan = tvZan;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type, narrowing the View declared by ViewBinding, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static LayerNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: the layout comes back without a parent, left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, inflate would return the parent rather than the
    // ConstraintLayout and bind would search and cast the wrong view. A true flag with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.layer_news_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerNewsVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in field order and each check overwrites id before searching; a layout
    // missing both img_like and tv_zan therefore reports img_like, since the block breaks at the
    // eighth lookup and never reaches tv_zan.
    missingId: {
      id = R.id.etv1;
      ExpandableTextView etv1 = ViewBindings.findChildViewById(rootView, id);
      if (etv1 == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // The ShapeableImageView type is enforced by the typed assignment, so if img_avatar is a
      // plain ImageView in the layout this fails with ClassCastException instead of the
      // missing-view error.
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_collection;
      ImageView imgCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_follow;
      ImageView imgFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.img_full;
      ImageView imgFull = ViewBindings.findChildViewById(rootView, id);
      if (imgFull == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_pause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_speed_2x;
      ImageView imgSpeed2x = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeed2x == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_seek;
      LinearLayout llSeek = ViewBindings.findChildViewById(rootView, id);
      if (llSeek == null) {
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

      id = R.id.ll_speed_2x;
      LinearLayout llSpeed2x = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed2x == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.seek;
      // Only the type of these custom views is checked here; binding neither configures them nor
      // reads their state.
      VideoSeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.tdm_comment;
      TUICommentDemoMenu tdmComment = ViewBindings.findChildViewById(rootView, id);
      if (tdmComment == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Any view class passes this lookup; only a missing id sends control to the error path.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all 35 lookups succeed, so a missing child is
      // always reported first, and a layout with every child but the wrong root type fails here
      // with ClassCastException.
      return new LayerNewsVideoBinding((ConstraintLayout) rootView, etv1, imgAvatar, imgClear,
          imgCollection, imgComment, imgFollow, imgFull, imgLike, imgPause, imgShare, imgSpeed2x,
          ivMute, llAction, llCollection, llComment, llContent, llLike, llSeek, llSetting, llShare,
          llSpeed2x, rlAvatar, rlContainer, seek, tdmComment, tvAuthor, tvCollection, tvComment,
          tvDetail, tvLike, tvProgress, tvSubTitle, tvTitle1, tvZan, viewBg);
    }
    // Reached only by a break, so id holds the first absent view's id; its full package:type/entry
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as NullPointerException although nothing was dereferenced, so a
    // caller that wants to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
