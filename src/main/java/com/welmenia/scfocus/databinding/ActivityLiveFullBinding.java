/*
 * Wraps one inflated copy of the activity_live_full layout: its RelativeLayout root plus typed
 * references to the player, the comment list, the product card, the gift and message layouts, the
 * control icons and the text views beneath it. Callers either use one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves the ids in a fixed order and builds the nested LayoutLiveFullSubBinding for the
 * sub_live child. Only then does it call the private constructor, so every view field refers to a
 * view that was actually found. The first id that is not found stops the lookups and surfaces as a
 * NullPointerException naming that resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.FadingEdgeTopRecyclerView;
import com.welmenia.scfocus.widget.ViewPag;
import com.welmenia.scfocus.widget.live.LoveLayout;
import com.welmenia.scfocus.widget.live.SocketGiftMsgLayout;
import com.welmenia.scfocus.widget.live.SocketMsgLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.superplayer.custom.live.LivePlayerView;

/**
 * All fields are final and set once in the constructor, so an instance keeps pointing at the views
 * it found even if the hierarchy is changed later.
 */
public final class ActivityLiveFullBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it receives to this type before
   * storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgBlur;

  @NonNull
  public final ImageView ivBullet;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseProduct;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDefinition;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final CustomEXImageView ivHeader;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLottery;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final CustomEXImageView ivProductCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final CustomEXImageView ivSubCover;

  @NonNull
  public final LinearLayout llLikeAndProduct;

  @NonNull
  public final LoveLayout llLove;

  @NonNull
  public final LoveLayout llLoveTop;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final CardView llProductsDetail;

  @NonNull
  public final ViewPag pagGift;

  @NonNull
  public final LivePlayerView player;

  @NonNull
  public final FadingEdgeTopRecyclerView rclComment;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final SocketMsgLayout rlSocketMsg;

  @NonNull
  public final SocketGiftMsgLayout rlSocketMsgGift;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Holds the binding of the nested sub_live layout rather than a View, so that layout's root is
   * reached through the nested binding's getRoot.
   */
  @NonNull
  public final LayoutLiveFullSubBinding subLive;

  /**
   * Typed as plain View, so bind only checks that switch_thumb exists, not its widget class; the
   * same holds for viewHoldPosHorizontal.
   */
  @NonNull
  public final View switchThumb;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewMessage;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceBase;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View viewHoldPosHorizontal;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The parameter order must match the argument list at the end of bind. Many neighbouring
   * parameters share a type, so swapping two of them would still compile but would wire the wrong
   * views.
   */
  private ActivityLiveFullBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBgBlur,
      @NonNull ImageView ivBullet, @NonNull ImageView ivCast, @NonNull ImageView ivClose,
      @NonNull ImageView ivCloseProduct, @NonNull ImageView ivCollect,
      @NonNull ImageView ivDefinition, @NonNull ImageView ivFloat, @NonNull ImageView ivGift,
      @NonNull CustomEXImageView ivHeader, @NonNull ImageView ivLike, @NonNull ImageView ivLottery,
      @NonNull ImageView ivMute, @NonNull CustomEXImageView ivProductCover,
      @NonNull ImageView ivShare, @NonNull CustomEXImageView ivSubCover,
      @NonNull LinearLayout llLikeAndProduct, @NonNull LoveLayout llLove,
      @NonNull LoveLayout llLoveTop, @NonNull LinearLayout llPlayer,
      @NonNull LinearLayout llProducts, @NonNull CardView llProductsDetail,
      @NonNull ViewPag pagGift, @NonNull LivePlayerView player,
      @NonNull FadingEdgeTopRecyclerView rclComment, @NonNull LinearLayout rlBottom,
      @NonNull SocketMsgLayout rlSocketMsg, @NonNull SocketGiftMsgLayout rlSocketMsgGift,
      @NonNull RelativeLayout rlSwitch, @NonNull LinearLayout rlTitle, @NonNull SeekBar seekBar,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull LayoutLiveFullSubBinding subLive,
      @NonNull View switchThumb, @NonNull TextView tvAll, @NonNull TextView tvAnchor,
      @NonNull TextView tvInput, @NonNull TextView tvLikeNum, @NonNull TextView tvName,
      @NonNull TextView tvNewMessage, @NonNull TextView tvPeopleNum,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductPriceBase, @NonNull TextView tvProgress,
      @NonNull View viewHoldPosHorizontal) {
    this.rootView = rootView;
    this.ivBgBlur = ivBgBlur;
    this.ivBullet = ivBullet;
    this.ivCast = ivCast;
    this.ivClose = ivClose;
    this.ivCloseProduct = ivCloseProduct;
    this.ivCollect = ivCollect;
    this.ivDefinition = ivDefinition;
    this.ivFloat = ivFloat;
    this.ivGift = ivGift;
    this.ivHeader = ivHeader;
    this.ivLike = ivLike;
    this.ivLottery = ivLottery;
    this.ivMute = ivMute;
    this.ivProductCover = ivProductCover;
    this.ivShare = ivShare;
    this.ivSubCover = ivSubCover;
    this.llLikeAndProduct = llLikeAndProduct;
    this.llLove = llLove;
    this.llLoveTop = llLoveTop;
    this.llPlayer = llPlayer;
    this.llProducts = llProducts;
    this.llProductsDetail = llProductsDetail;
    this.pagGift = pagGift;
    this.player = player;
    this.rclComment = rclComment;
    this.rlBottom = rlBottom;
    this.rlSocketMsg = rlSocketMsg;
    this.rlSocketMsgGift = rlSocketMsgGift;
    this.rlSwitch = rlSwitch;
    this.rlTitle = rlTitle;
    this.seekBar = seekBar;
    this.srlRefresh = srlRefresh;
    this.subLive = subLive;
    this.switchThumb = switchThumb;
    this.tvAll = tvAll;
    this.tvAnchor = tvAnchor;
    this.tvInput = tvInput;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvNewMessage = tvNewMessage;
    this.tvPeopleNum = tvPeopleNum;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceBase = tvProductPriceBase;
    this.tvProgress = tvProgress;
    this.viewHoldPosHorizontal = viewHoldPosHorizontal;
  }

  /**
   * Returns the same view that bind received, so whatever displays this root reaches the same
   * children that the fields point to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's own
   * layout_width and layout_height are not turned into params.
   */
  @NonNull
  public static ActivityLiveFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityLiveFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, while a
    // non-null parent is still used to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_live_full, parent, false);
    // Attaching is done by hand here, so the root is added to parent before bind runs and stays
    // added even if bind then throws for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains these ids, whether it came from inflate or from
   * elsewhere; views are looked up under rootView, never created.
   */
  @NonNull
  public static ActivityLiveFullBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it names the view
      // that was not found. For example, if iv_bg_blur and iv_bullet are present but iv_cast is
      // absent, id ends as R.id.iv_cast and the message reads Missing required view with ID:
      // com.welmenia.scfocus:id/iv_cast.
      id = R.id.iv_bg_blur;
      // The generic lookup hands back its result as the declared variable type, so a view with
      // this id but a different class fails with ClassCastException at this assignment, before the
      // null check.
      ImageView ivBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBlur == null) {
        break missingId;
      }

      id = R.id.iv_bullet;
      ImageView ivBullet = ViewBindings.findChildViewById(rootView, id);
      if (ivBullet == null) {
        break missingId;
      }

      id = R.id.iv_cast;
      ImageView ivCast = ViewBindings.findChildViewById(rootView, id);
      if (ivCast == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.iv_definition;
      ImageView ivDefinition = ViewBindings.findChildViewById(rootView, id);
      if (ivDefinition == null) {
        break missingId;
      }

      id = R.id.iv_float;
      ImageView ivFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CustomEXImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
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

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_product_cover;
      CustomEXImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_sub_cover;
      CustomEXImageView ivSubCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSubCover == null) {
        break missingId;
      }

      id = R.id.ll_like_and_product;
      LinearLayout llLikeAndProduct = ViewBindings.findChildViewById(rootView, id);
      if (llLikeAndProduct == null) {
        break missingId;
      }

      id = R.id.ll_love;
      LoveLayout llLove = ViewBindings.findChildViewById(rootView, id);
      if (llLove == null) {
        break missingId;
      }

      id = R.id.ll_love_top;
      LoveLayout llLoveTop = ViewBindings.findChildViewById(rootView, id);
      if (llLoveTop == null) {
        break missingId;
      }

      id = R.id.ll_player;
      LinearLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer == null) {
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

      id = R.id.pag_gift;
      ViewPag pagGift = ViewBindings.findChildViewById(rootView, id);
      if (pagGift == null) {
        break missingId;
      }

      id = R.id.player;
      LivePlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rcl_comment;
      FadingEdgeTopRecyclerView rclComment = ViewBindings.findChildViewById(rootView, id);
      if (rclComment == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_socket_msg;
      SocketMsgLayout rlSocketMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlSocketMsg == null) {
        break missingId;
      }

      id = R.id.rl_socket_msg_gift;
      SocketGiftMsgLayout rlSocketMsgGift = ViewBindings.findChildViewById(rootView, id);
      if (rlSocketMsgGift == null) {
        break missingId;
      }

      id = R.id.rl_switch;
      RelativeLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // sub_live is first looked up as a plain View, so its absence is reported like any other
      // missing id before the nested binding is attempted.
      id = R.id.sub_live;
      View subLive = ViewBindings.findChildViewById(rootView, id);
      if (subLive == null) {
        break missingId;
      }
      // The nested binding is built from the found view before the remaining lookups, so anything
      // it throws comes ahead of the checks on switch_thumb and the later ids.
      LayoutLiveFullSubBinding binding_subLive = LayoutLiveFullSubBinding.bind(subLive);

      id = R.id.switch_thumb;
      View switchThumb = ViewBindings.findChildViewById(rootView, id);
      if (switchThumb == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_anchor;
      TextView tvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchor == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_message;
      TextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessage == null) {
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

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id resolved.
      id = R.id.view_hold_pos_horizontal;
      View viewHoldPosHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHoldPosHorizontal == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other root type
      // fails here with ClassCastException, after every child lookup has already succeeded. The
      // arguments follow the constructor's parameter order, with the nested binding in place of
      // the sub_live view.
      return new ActivityLiveFullBinding((RelativeLayout) rootView, ivBgBlur, ivBullet, ivCast,
          ivClose, ivCloseProduct, ivCollect, ivDefinition, ivFloat, ivGift, ivHeader, ivLike,
          ivLottery, ivMute, ivProductCover, ivShare, ivSubCover, llLikeAndProduct, llLove,
          llLoveTop, llPlayer, llProducts, llProductsDetail, pagGift, player, rclComment, rlBottom,
          rlSocketMsg, rlSocketMsgGift, rlSwitch, rlTitle, seekBar, srlRefresh, binding_subLive,
          switchThumb, tvAll, tvAnchor, tvInput, tvLikeNum, tvName, tvNewMessage, tvPeopleNum,
          tvProductName, tvProductPrice, tvProductPriceBase, tvProgress, viewHoldPosHorizontal);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.welmenia.scfocus:id/iv_bg_blur". getResourceName throws Resources.NotFoundException if the
    // id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of bind and inflate are not
    // forced to handle it, and an uncaught one propagates to whoever inflated the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
