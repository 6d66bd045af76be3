/*
 * Connects the activity_live_detail layout to typed, final fields for 45 of its views so callers
 * need not look each one up by id. The path is inflate, then bind, then the private constructor.
 * inflate loads the layout and may attach it to a parent. bind finds every required child, then
 * calls the constructor, which only stores the references. The views with ids bottom and live_sub
 * are kept as LayoutLiveCommentBinding and LayoutLiveSubBinding objects, not as raw views. A
 * missing id stops binding with a NullPointerException, and no partial object is returned.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralenex.player.AliPlayerView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.ui.adapter.PlayerFullScaneAdapter;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.FocusImageView;
import com.welmenia.scfocus.widget.FocusTextView;
import com.welmenia.scfocus.widget.ViewPag;
import com.welmenia.scfocus.widget.ViewPagerSlide;

/**
 * Implements ViewBinding so getRoot can be used like any other binding. The constructor is
 * private, so instances come only from bind, directly or through inflate, and each field is final
 * and set once.
 */
public final class ActivityLiveDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the view it was given to RelativeLayout,
   * so this is the same object the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the result of LayoutLiveCommentBinding.bind on the child with id bottom, not that child
   * view itself.
   */
  @NonNull
  public final LayoutLiveCommentBinding bottom;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FocusImageView imgLikeFlag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseProduct;

  @NonNull
  public final FocusImageView ivCollect;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ImageView ivGyroscope;

  @NonNull
  public final CustomEXImageView ivHoldPos;

  @NonNull
  public final ImageView ivLottery;

  @NonNull
  public final ImageView ivMainAngle;

  @NonNull
  public final CustomEXImageView ivProductCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVrFull;

  @NonNull
  public final ImageView ivVrLogo;

  @NonNull
  public final ImageView ivVrVolume;

  /**
   * Like bottom, this is the result of LayoutLiveSubBinding.bind on the child with id live_sub.
   */
  @NonNull
  public final LayoutLiveSubBinding liveSub;

  @NonNull
  public final LinearLayout llLiveType;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final CardView llProductsDetail;

  @NonNull
  public final LinearLayout llVrGuide;

  @NonNull
  public final ViewPag pagLike;

  @NonNull
  public final AliPlayerView player;

  @NonNull
  public final PlayerFullScaneAdapter playerContainer;

  @NonNull
  public final RelativeLayout rlBarrageRoom;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final RelativeLayout rlMainAngle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlVrContainer;

  @NonNull
  public final TextView tvBarrageRoom;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final FocusTextView tvLikeNum;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvLivingRoom;

  @NonNull
  public final TextView tvMultiTitle;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceBase;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVrLogo;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ViewPagerSlide vpViewpager;

  /**
   * Called only from the return statement in bind, which must pass arguments in exactly this
   * order. Many neighbouring parameters share a type, such as the run of TextViews, so a swap
   * would still compile but put views in the wrong fields.
   */
  private ActivityLiveDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutLiveCommentBinding bottom, @NonNull FrameLayout flVideo,
      @NonNull FocusImageView imgLikeFlag, @NonNull ImageView ivBack,
      @NonNull ImageView ivCloseProduct, @NonNull FocusImageView ivCollect,
      @NonNull CustomEXImageView ivCover, @NonNull ImageView ivGyroscope,
      @NonNull CustomEXImageView ivHoldPos, @NonNull ImageView ivLottery,
      @NonNull ImageView ivMainAngle, @NonNull CustomEXImageView ivProductCover,
      @NonNull ImageView ivShare, @NonNull ImageView ivVrFull, @NonNull ImageView ivVrLogo,
      @NonNull ImageView ivVrVolume, @NonNull LayoutLiveSubBinding liveSub,
      @NonNull LinearLayout llLiveType, @NonNull LinearLayout llProducts,
      @NonNull CardView llProductsDetail, @NonNull LinearLayout llVrGuide,
      @NonNull ViewPag pagLike, @NonNull AliPlayerView player,
      @NonNull PlayerFullScaneAdapter playerContainer, @NonNull RelativeLayout rlBarrageRoom,
      @NonNull RelativeLayout rlCover, @NonNull RelativeLayout rlMainAngle,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlVrContainer,
      @NonNull TextView tvBarrageRoom, @NonNull TextView tvBrief, @NonNull TextView tvCommentNum,
      @NonNull FocusTextView tvLikeNum, @NonNull TextView tvLiveTitle,
      @NonNull TextView tvLivingRoom, @NonNull TextView tvMultiTitle,
      @NonNull TextView tvPeopleNum, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductPriceBase,
      @NonNull TextView tvTitle, @NonNull TextView tvVrLogo, @NonNull LinearLayout viewContent,
      @NonNull ViewPagerSlide vpViewpager) {
    // There are no null checks here because @NonNull is not enforced at run time. Non-null values
    // hold only because bind breaks out before this point whenever a lookup returns null.
    this.rootView = rootView;
    this.bottom = bottom;
    this.flVideo = flVideo;
    this.imgLikeFlag = imgLikeFlag;
    this.ivBack = ivBack;
    this.ivCloseProduct = ivCloseProduct;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivGyroscope = ivGyroscope;
    this.ivHoldPos = ivHoldPos;
    this.ivLottery = ivLottery;
    this.ivMainAngle = ivMainAngle;
    this.ivProductCover = ivProductCover;
    this.ivShare = ivShare;
    this.ivVrFull = ivVrFull;
    this.ivVrLogo = ivVrLogo;
    this.ivVrVolume = ivVrVolume;
    this.liveSub = liveSub;
    this.llLiveType = llLiveType;
    this.llProducts = llProducts;
    this.llProductsDetail = llProductsDetail;
    this.llVrGuide = llVrGuide;
    this.pagLike = pagLike;
    this.player = player;
    this.playerContainer = playerContainer;
    this.rlBarrageRoom = rlBarrageRoom;
    this.rlCover = rlCover;
    this.rlMainAngle = rlMainAngle;
    this.rlTitle = rlTitle;
    this.rlVrContainer = rlVrContainer;
    this.tvBarrageRoom = tvBarrageRoom;
    this.tvBrief = tvBrief;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
    this.tvLiveTitle = tvLiveTitle;
    this.tvLivingRoom = tvLivingRoom;
    this.tvMultiTitle = tvMultiTitle;
    this.tvPeopleNum = tvPeopleNum;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceBase = tvProductPriceBase;
    this.tvTitle = tvTitle;
    this.tvVrLogo = tvVrLogo;
    this.viewContent = viewContent;
    this.vpViewpager = vpViewpager;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root-level layout_* attributes are not turned into
   * LayoutParams. The root gets whatever params it is later given when added to a container.
   */
  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException. If it is false, a null parent is allowed.
   */
  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards. This way parent still
    // supplies LayoutParams, while the value passed on to bind is the inflated layout root.
    // Inflating with attachToRoot true would return the parent instead, and then the cast to
    // RelativeLayout in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so when attached, the view is already in its parent by the time any
    // missing-id exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first id it cannot find, so only one
   * missing view is reported per failure even if several are absent. The cast to RelativeLayout at
   * the end needs rootView to be that type; any other type throws ClassCastException, but only
   * after every lookup has succeeded.
   */
  @NonNull
  public static ActivityLiveDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block and skips the return, so control falls through to the
    // exception. The id variable still holds the id that failed, because it is assigned before
    // each lookup.
    missingId: {
      // id is written before every lookup so the error message after the block always names the
      // view that was being sought.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The nested bind runs right away, before the remaining lookups. If the nested layout lacks
      // one of its own required views, that nested call throws, and the views later in this method
      // are never looked up.
      LayoutLiveCommentBinding binding_bottom = LayoutLiveCommentBinding.bind(bottom);

      // findChildViewById is generic, so the target type comes from this assignment. If the id
      // exists but belongs to a view of another class, this line throws ClassCastException instead
      // of returning null.
      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.img_like_flag;
      FocusImageView imgLikeFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeFlag == null) {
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
      FocusImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_vr_full;
      ImageView ivVrFull = ViewBindings.findChildViewById(rootView, id);
      if (ivVrFull == null) {
        break missingId;
      }

      id = R.id.iv_vr_logo;
      ImageView ivVrLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVrLogo == null) {
        break missingId;
      }

      id = R.id.iv_vr_volume;
      ImageView ivVrVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVrVolume == null) {
        break missingId;
      }

      id = R.id.live_sub;
      View liveSub = ViewBindings.findChildViewById(rootView, id);
      if (liveSub == null) {
        break missingId;
      }
      // As with bottom, the nested binding is created at once, so failures inside the live_sub
      // subtree surface from that class before the checks that follow.
      LayoutLiveSubBinding binding_liveSub = LayoutLiveSubBinding.bind(liveSub);

      id = R.id.ll_live_type;
      LinearLayout llLiveType = ViewBindings.findChildViewById(rootView, id);
      if (llLiveType == null) {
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

      id = R.id.ll_vr_guide;
      LinearLayout llVrGuide = ViewBindings.findChildViewById(rootView, id);
      if (llVrGuide == null) {
        break missingId;
      }

      id = R.id.pag_like;
      ViewPag pagLike = ViewBindings.findChildViewById(rootView, id);
      if (pagLike == null) {
        break missingId;
      }

      // The field type here is AliPlayerView, so the view with id player must be that class or a
      // subclass, or the implicit cast fails as described for fl_video.
      id = R.id.player;
      AliPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The view with id player_container must be a PlayerFullScaneAdapter. The lookup only checks
      // by id; the type is enforced by the assignment cast.
      id = R.id.player_container;
      PlayerFullScaneAdapter playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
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

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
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

      // Example: if every id through tv_barrage_room is found but tv_brief is not, id is
      // R.id.tv_brief when the break runs. The resulting message ends with that id's resource
      // name, and tv_comment_num and later ids are never looked up.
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

      id = R.id.tv_like_num;
      FocusTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vr_logo;
      TextView tvVrLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvVrLogo == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // vp_viewpager is the last required lookup. Reaching the return means all 45 children were
      // found, including the two nested bindings.
      id = R.id.vp_viewpager;
      ViewPagerSlide vpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewpager == null) {
        break missingId;
      }

      // The cast happens here rather than at the top of bind. A root that is not a RelativeLayout
      // therefore passes all the id checks and fails only on this line.
      return new ActivityLiveDetailBinding((RelativeLayout) rootView, binding_bottom, flVideo,
          imgLikeFlag, ivBack, ivCloseProduct, ivCollect, ivCover, ivGyroscope, ivHoldPos,
          ivLottery, ivMainAngle, ivProductCover, ivShare, ivVrFull, ivVrLogo, ivVrVolume,
          binding_liveSub, llLiveType, llProducts, llProductsDetail, llVrGuide, pagLike, player,
          playerContainer, rlBarrageRoom, rlCover, rlMainAngle, rlTitle, rlVrContainer,
          tvBarrageRoom, tvBrief, tvCommentNum, tvLikeNum, tvLiveTitle, tvLivingRoom,
          tvMultiTitle, tvPeopleNum, tvProductName, tvProductPrice, tvProductPriceBase, tvTitle,
          tvVrLogo, viewContent, vpViewpager);
    }
    // Runs only after a break. It turns the numeric id into its resource name, such as
    // com.welmenia.scfocus:id/fl_video, so the message points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the full resource name. This exception is thrown
    // only when one of the breaks above runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
