/*
 * Binds the views of the activity_live_detail_new layout to typed, final fields so callers can use
 * them without repeated id lookups. Control runs inflate, then bind, then the private constructor.
 * inflate builds the view tree from the layout resource. bind looks up each required child by id
 * in a fixed order, and the constructor stores the results once. If any required id is absent,
 * bind throws a NullPointerException naming that id, so no object with empty fields is ever built.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenex.player.AliPlayerView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.ViewPag;
import com.welmenia.scfocus.widget.ViewPagerSlide;
import com.welmenia.scfocus.widget.live.LoveLayout;
import com.welmenia.scfocus.widget.live.SocketGiftMsgLayout;

/**
 * Holds the root view and one final reference per bound child. Each field is assigned exactly once
 * in the constructor and never reassigned, so one instance always reflects the single view tree it
 * was bound from.
 */
public final class ActivityLiveDetailNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.fl_video, which is the first id bind checks. A layout without it fails before
   * any other view is looked up.
   */
  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final AppCompatImageView imgGift;

  @NonNull
  public final CustomEXImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseProduct;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ImageView ivGyroscope;

  @NonNull
  public final CustomEXImageView ivHoldPos;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLottery;

  @NonNull
  public final ImageView ivMainAngle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CustomEXImageView ivProductCover;

  @NonNull
  public final ImageView ivVrFull;

  @NonNull
  public final ImageView ivVrVolume;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LoveLayout llLoveTop;

  @NonNull
  public final LinearLayout llProducts;

  /**
   * Bound from R.id.ll_products_detail and typed as CardView rather than LinearLayout. Only
   * CardView and FrameLayout methods are available on it, not LinearLayout ones such as
   * setOrientation.
   */
  @NonNull
  public final CardView llProductsDetail;

  @NonNull
  public final LinearLayout llSub;

  @NonNull
  public final LinearLayout llVrGuide;

  @NonNull
  public final ViewPag pagGift;

  /**
   * Bound from R.id.player. The view must be an AliPlayerView or a subclass of it, otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AliPlayerView player;

  @NonNull
  public final RelativeLayout rlBarrageRoom;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final RelativeLayout rlMainAngle;

  /**
   * Bound from R.id.rl_socket_msg_gift. Despite the rl prefix it is typed SocketGiftMsgLayout, so
   * the layout must declare that class, or a subclass, for this id.
   */
  @NonNull
  public final SocketGiftMsgLayout rlSocketMsgGift;

  @NonNull
  public final RelativeLayout rlVideoContainer;

  @NonNull
  public final RelativeLayout rlVrContainer;

  @NonNull
  public final TextView tvBarrageRoom;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvInputComment;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLiveSub;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvLivingRoom;

  @NonNull
  public final TextView tvMultiTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceBase;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinute;

  /**
   * Bound from R.id.view_content, the second-to-last id bind checks.
   */
  @NonNull
  public final LinearLayout viewContent;

  /**
   * Bound from R.id.vp_viewpager, the last id bind checks. A missing vp_viewpager is only reported
   * after every earlier view has been found.
   */
  @NonNull
  public final ViewPagerSlide vpViewpager;

  private ActivityLiveDetailNewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flVideo,
      @NonNull AppCompatImageView imgGift, @NonNull CustomEXImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivCloseProduct, @NonNull ImageView ivCollect,
      @NonNull CustomEXImageView ivCover, @NonNull ImageView ivGyroscope,
      @NonNull CustomEXImageView ivHoldPos, @NonNull ImageView ivLike, @NonNull ImageView ivLottery,
      @NonNull ImageView ivMainAngle, @NonNull ImageView ivMore,
      @NonNull CustomEXImageView ivProductCover, @NonNull ImageView ivVrFull,
      @NonNull ImageView ivVrVolume, @NonNull LinearLayout llBottom, @NonNull LinearLayout llLike,
      @NonNull LoveLayout llLoveTop, @NonNull LinearLayout llProducts,
      @NonNull CardView llProductsDetail, @NonNull LinearLayout llSub,
      @NonNull LinearLayout llVrGuide, @NonNull ViewPag pagGift, @NonNull AliPlayerView player,
      @NonNull RelativeLayout rlBarrageRoom, @NonNull RelativeLayout rlCover,
      @NonNull RelativeLayout rlMainAngle, @NonNull SocketGiftMsgLayout rlSocketMsgGift,
      @NonNull RelativeLayout rlVideoContainer, @NonNull RelativeLayout rlVrContainer,
      @NonNull TextView tvBarrageRoom, @NonNull TextView tvBrief, @NonNull TextView tvCommentNum,
      @NonNull TextView tvInputComment, @NonNull TextView tvLikeNum, @NonNull TextView tvLiveSub,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvLivingRoom, @NonNull TextView tvMultiTitle,
      @NonNull TextView tvName, @NonNull TextView tvPeopleNum, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductPriceBase,
      @NonNull TextView tvTimeDay, @NonNull TextView tvTimeHour, @NonNull TextView tvTimeMinute,
      @NonNull LinearLayout viewContent, @NonNull ViewPagerSlide vpViewpager) {
    // The assignments follow the parameter order, which bind matches position by position. Since
    // many parameters share a type, such as the seventeen TextViews, swapping two arguments in
    // bind would still compile but bind the wrong views.
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.imgGift = imgGift;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCloseProduct = ivCloseProduct;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivGyroscope = ivGyroscope;
    this.ivHoldPos = ivHoldPos;
    this.ivLike = ivLike;
    this.ivLottery = ivLottery;
    this.ivMainAngle = ivMainAngle;
    this.ivMore = ivMore;
    this.ivProductCover = ivProductCover;
    this.ivVrFull = ivVrFull;
    this.ivVrVolume = ivVrVolume;
    this.llBottom = llBottom;
    this.llLike = llLike;
    this.llLoveTop = llLoveTop;
    this.llProducts = llProducts;
    this.llProductsDetail = llProductsDetail;
    this.llSub = llSub;
    this.llVrGuide = llVrGuide;
    this.pagGift = pagGift;
    this.player = player;
    this.rlBarrageRoom = rlBarrageRoom;
    this.rlCover = rlCover;
    this.rlMainAngle = rlMainAngle;
    this.rlSocketMsgGift = rlSocketMsgGift;
    this.rlVideoContainer = rlVideoContainer;
    this.rlVrContainer = rlVrContainer;
    this.tvBarrageRoom = tvBarrageRoom;
    this.tvBrief = tvBrief;
    this.tvCommentNum = tvCommentNum;
    this.tvInputComment = tvInputComment;
    this.tvLikeNum = tvLikeNum;
    this.tvLiveSub = tvLiveSub;
    this.tvLiveTitle = tvLiveTitle;
    this.tvLivingRoom = tvLivingRoom;
    this.tvMultiTitle = tvMultiTitle;
    this.tvName = tvName;
    this.tvPeopleNum = tvPeopleNum;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceBase = tvProductPriceBase;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
    this.viewContent = viewContent;
    this.vpViewpager = vpViewpager;
  }

  /**
   * Satisfies ViewBinding by returning the layout's top-level view. Callers attach this view to
   * the window or to a parent, not any single field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the reference that bind stored, so it is the same view that was inflated or passed
    // in, not a copy.
    return rootView;
  }

  /**
   * Convenience form with no parent. The inflated root gets no layout params from a parent and is
   * not attached anywhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityLiveDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false skips the addView branch in the three-argument overload, so no
    // parent is ever touched.
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityLiveDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false even when the caller asks to attach. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search the wrong tree and cast the parent to RelativeLayout. The parent is still used to
    // build layout params for the root.
    View root = inflater.inflate(R.layout.activity_live_detail_new, parent, false);
    // Attaching is done by hand after inflation, so the returned binding always wraps the layout
    // root, whatever the flag.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as bind's NullPointerException. When attachToParent was true,
    // the root has already been added to the parent by that point.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout containing every required id, whether
   * inflated here or obtained elsewhere, for example from an included layout. Views are looked up,
   * not created, so binding the same tree twice yields two objects that share the same views.
   */
  @NonNull
  public static ActivityLiveDetailNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order and the first null ends the block, so only the first
    // missing id is reported. Example: if iv_back is absent, fl_video, img_gift and iv_avatar are
    // found, id becomes R.id.iv_back, the null check breaks out, and the message names iv_back
    // even if later ids are also absent.
    missingId: {
      id = R.id.fl_video;
      // findChildViewById returns null when no view under rootView carries the id. It returns a
      // generic type, so a view of a different class under this id fails at the assignment with a
      // ClassCastException rather than a null.
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.img_gift;
      AppCompatImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CustomEXImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_product;
      ImageView ivCloseProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseProduct == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_gyroscope;
      ImageView ivGyroscope = ViewBindings.findChildViewById(rootView, id);
      if (ivGyroscope == null) {
        break missingId;
      }

      id = R.id.iv_hold_pos;
      CustomEXImageView ivHoldPos = ViewBindings.findChildViewById(rootView, id);
      if (ivHoldPos == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_lottery;
      ImageView ivLottery = ViewBindings.findChildViewById(rootView, id);
      if (ivLottery == null) {
        break missingId;
      }

      id = R.id.iv_main_angle;
      ImageView ivMainAngle = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAngle == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_product_cover;
      CustomEXImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.iv_vr_full;
      ImageView ivVrFull = ViewBindings.findChildViewById(rootView, id);
      if (ivVrFull == null) {
        break missingId;
      }

      id = R.id.iv_vr_volume;
      ImageView ivVrVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVrVolume == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_love_top;
      LoveLayout llLoveTop = ViewBindings.findChildViewById(rootView, id);
      if (llLoveTop == null) {
        break missingId;
      }

      id = R.id.ll_products;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.ll_products_detail;
      CardView llProductsDetail = ViewBindings.findChildViewById(rootView, id);
      if (llProductsDetail == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      LinearLayout llSub = ViewBindings.findChildViewById(rootView, id);
      if (llSub == null) {
        break missingId;
      }

      id = R.id.ll_vr_guide;
      LinearLayout llVrGuide = ViewBindings.findChildViewById(rootView, id);
      if (llVrGuide == null) {
        break missingId;
      }

      id = R.id.pag_gift;
      ViewPag pagGift = ViewBindings.findChildViewById(rootView, id);
      if (pagGift == null) {
        break missingId;
      }

      id = R.id.player;
      // Same pattern as every lookup: set id, look up, and break on null. A new view must follow
      // this order so that id still names the failing view when the block is left.
      AliPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rl_barrage_room;
      RelativeLayout rlBarrageRoom = ViewBindings.findChildViewById(rootView, id);
      if (rlBarrageRoom == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.rl_main_angle;
      RelativeLayout rlMainAngle = ViewBindings.findChildViewById(rootView, id);
      if (rlMainAngle == null) {
        break missingId;
      }

      id = R.id.rl_socket_msg_gift;
      SocketGiftMsgLayout rlSocketMsgGift = ViewBindings.findChildViewById(rootView, id);
      if (rlSocketMsgGift == null) {
        break missingId;
      }

      id = R.id.rl_video_container;
      RelativeLayout rlVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoContainer == null) {
        break missingId;
      }

      id = R.id.rl_vr_container;
      RelativeLayout rlVrContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlVrContainer == null) {
        break missingId;
      }

      id = R.id.tv_barrage_room;
      TextView tvBarrageRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrageRoom == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      TextView tvInputComment = ViewBindings.findChildViewById(rootView, id);
      if (tvInputComment == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_live_sub;
      TextView tvLiveSub = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSub == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_living_room;
      TextView tvLivingRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingRoom == null) {
        break missingId;
      }

      id = R.id.tv_multi_title;
      TextView tvMultiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_people_num;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price_base;
      TextView tvProductPriceBase = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceBase == null) {
        break missingId;
      }

      id = R.id.tv_time_day;
      TextView tvTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_minute;
      TextView tvTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinute == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.vp_viewpager;
      ViewPagerSlide vpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewpager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout's root element to be
      // a RelativeLayout, and any other root type throws a ClassCastException here, even though
      // every child was found.
      return new ActivityLiveDetailNewBinding((RelativeLayout) rootView, flVideo, imgGift,
          ivAvatar, ivBack, ivCloseProduct, ivCollect, ivCover, ivGyroscope, ivHoldPos, ivLike,
          ivLottery, ivMainAngle, ivMore, ivProductCover, ivVrFull, ivVrVolume, llBottom, llLike,
          llLoveTop, llProducts, llProductsDetail, llSub, llVrGuide, pagGift, player,
          rlBarrageRoom, rlCover, rlMainAngle, rlSocketMsgGift, rlVideoContainer, rlVrContainer,
          tvBarrageRoom, tvBrief, tvCommentNum, tvInputComment, tvLikeNum, tvLiveSub, tvLiveTitle,
          tvLivingRoom, tvMultiTitle, tvName, tvPeopleNum, tvProductName, tvProductPrice,
          tvProductPriceBase, tvTimeDay, tvTimeHour, tvTimeMinute, viewContent, vpViewpager);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // the integer into its package:type/entry name, so the message ends in a form like id/iv_back
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract. A partly found layout
    // never produces a binding, and inflate propagates the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
