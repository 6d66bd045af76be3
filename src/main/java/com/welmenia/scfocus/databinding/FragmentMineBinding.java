/*
 * Holds a direct reference to each view with an id in the fragment_mine layout, so a screen can
 * reach them without repeated lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind finds each required view among the root's descendants in a fixed order and
 * only then calls the private constructor, so a returned binding never holds a null field. If any
 * lookup fails, bind stops at that view and throws with its resource name instead of returning a
 * partial binding. The instance keeps no other state, and every field is final and set once.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.FocusImageView;
import com.welmenia.scfocus.widget.MessageView;
import com.welmenia.scfocus.widget.ViewPag;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so the
   * layout's top element must be one for a binding to be built.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is filled only by the constructor from a view that bind has
   * already checked for null, so callers can use the fields without null checks for the life of
   * the binding.
   */
  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final RelativeLayout bannerAdContainer;

  @NonNull
  public final TextView integralTitle;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final ImageView ivBind;

  @NonNull
  public final ImageView ivFriday;

  @NonNull
  public final CustomEXImageView ivGccBg;

  @NonNull
  public final MessageView ivMessage;

  @NonNull
  public final ImageView ivMonday;

  @NonNull
  public final ImageView ivPhoneLogin;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSaturday;

  @NonNull
  public final FocusImageView ivScan;

  @NonNull
  public final ImageView ivSunday;

  @NonNull
  public final ImageView ivThursday;

  @NonNull
  public final ImageView ivToHomepage;

  @NonNull
  public final ImageView ivTuesday;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final ImageView ivWedday;

  @NonNull
  public final ImageView ivWeiboLogin;

  /**
   * Each ll* day container and each iv* day image is looked up under its own id, so removing any
   * one of these ids from the layout makes bind fail even if the others remain.
   */
  @NonNull
  public final LinearLayout llFriday;

  /**
   * bind requires both llHaveLogin and llNotLogin to exist in the layout; the binding itself sets
   * no visibility on either.
   */
  @NonNull
  public final LinearLayout llHaveLogin;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final LinearLayout llMonday;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llNotLogin;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llSaturday;

  /**
   * Typed as a RelativeLayout; bind requests it under the ll_score id with that type.
   */
  @NonNull
  public final RelativeLayout llScore;

  @NonNull
  public final LinearLayout llSunday;

  @NonNull
  public final LinearLayout llThursday;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final LinearLayout llTuesday;

  @NonNull
  public final LinearLayout llWedday;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPag pagAvatar;

  @NonNull
  public final RecyclerView rclLocal;

  @NonNull
  public final RecyclerView rclMine;

  /**
   * Unlike rclLocal and rclMine, held as a LinearLayout, which is the type bind requests for
   * rcl_other.
   */
  @NonNull
  public final LinearLayout rclOther;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final LinearLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlMyGcc;

  @NonNull
  public final LinearLayout rlSet;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvLoginMsg;

  /**
   * Held as an ImageView, matching the type bind requests for the tv_mytask id, so only ImageView
   * methods are available on it.
   */
  @NonNull
  public final ImageView tvMytask;

  @NonNull
  public final TextView tvScoreNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which passes views already checked for null. Many
   * parameters share a type, so the argument order in bind's return statement must match this
   * parameter list exactly; a swap would still compile and would bind fields to the wrong views.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerAd,
      @NonNull RelativeLayout bannerAdContainer, @NonNull TextView integralTitle,
      @NonNull ImageView ivAnchor, @NonNull ImageView ivBind, @NonNull ImageView ivFriday,
      @NonNull CustomEXImageView ivGccBg, @NonNull MessageView ivMessage,
      @NonNull ImageView ivMonday, @NonNull ImageView ivPhoneLogin, @NonNull ImageView ivQqLogin,
      @NonNull ImageView ivRank, @NonNull ImageView ivSaturday, @NonNull FocusImageView ivScan,
      @NonNull ImageView ivSunday, @NonNull ImageView ivThursday, @NonNull ImageView ivToHomepage,
      @NonNull ImageView ivTuesday, @NonNull ShapeableImageView ivUserAvatar,
      @NonNull ImageView ivWechatLogin, @NonNull ImageView ivWedday,
      @NonNull ImageView ivWeiboLogin, @NonNull LinearLayout llFriday,
      @NonNull LinearLayout llHaveLogin, @NonNull LinearLayout llItem4,
      @NonNull LinearLayout llMonday, @NonNull LinearLayout llMsg,
      @NonNull LinearLayout llNotLogin, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llSaturday, @NonNull RelativeLayout llScore,
      @NonNull LinearLayout llSunday, @NonNull LinearLayout llThursday,
      @NonNull LinearLayout llTools, @NonNull LinearLayout llTuesday,
      @NonNull LinearLayout llWedday, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPag pagAvatar, @NonNull RecyclerView rclLocal, @NonNull RecyclerView rclMine,
      @NonNull LinearLayout rclOther, @NonNull RelativeLayout rlAvatar,
      @NonNull LinearLayout rlFeedback, @NonNull RelativeLayout rlMyGcc,
      @NonNull LinearLayout rlSet, @NonNull TextView tvCoinNum, @NonNull TextView tvLoginMsg,
      @NonNull ImageView tvMytask, @NonNull TextView tvScoreNum, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.bannerAdContainer = bannerAdContainer;
    this.integralTitle = integralTitle;
    this.ivAnchor = ivAnchor;
    this.ivBind = ivBind;
    this.ivFriday = ivFriday;
    this.ivGccBg = ivGccBg;
    this.ivMessage = ivMessage;
    this.ivMonday = ivMonday;
    this.ivPhoneLogin = ivPhoneLogin;
    this.ivQqLogin = ivQqLogin;
    this.ivRank = ivRank;
    this.ivSaturday = ivSaturday;
    this.ivScan = ivScan;
    this.ivSunday = ivSunday;
    this.ivThursday = ivThursday;
    this.ivToHomepage = ivToHomepage;
    this.ivTuesday = ivTuesday;
    this.ivUserAvatar = ivUserAvatar;
    this.ivWechatLogin = ivWechatLogin;
    this.ivWedday = ivWedday;
    this.ivWeiboLogin = ivWeiboLogin;
    this.llFriday = llFriday;
    this.llHaveLogin = llHaveLogin;
    this.llItem4 = llItem4;
    this.llMonday = llMonday;
    this.llMsg = llMsg;
    this.llNotLogin = llNotLogin;
    this.llOne = llOne;
    this.llSaturday = llSaturday;
    this.llScore = llScore;
    this.llSunday = llSunday;
    this.llThursday = llThursday;
    this.llTools = llTools;
    this.llTuesday = llTuesday;
    this.llWedday = llWedday;
    this.magicIndicator = magicIndicator;
    this.pagAvatar = pagAvatar;
    this.rclLocal = rclLocal;
    this.rclMine = rclMine;
    this.rclOther = rclOther;
    this.rlAvatar = rlAvatar;
    this.rlFeedback = rlFeedback;
    this.rlMyGcc = rlMyGcc;
    this.rlSet = rlSet;
    this.tvCoinNum = tvCoinNum;
    this.tvLoginMsg = tvLoginMsg;
    this.tvMytask = tvMytask;
    this.tvScoreNum = tvScoreNum;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed narrower than View so callers need
   * no cast when they use it as a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that layout params for that container are generated
   * for the root. The inflater is told not to attach; when attachToParent is true this method
   * attaches the root itself with addView, before bind runs. With attachToParent false the parent
   * may be null.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs fifty lookups, one per public field, each through ViewBindings.findChildViewById,
   * which searches the root's children and their descendants and returns null when no view carries
   * the id.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labelled block gives every lookup one shared exit: a break skips the constructor call,
    // and id still holds the id that failed, which the code after the block reports.
    missingId: {
      // Each step sets id before its lookup so that, on a break, id names the view just searched
      // for and not an earlier one that was found.
      id = R.id.banner_ad;
      // The generic result is cast to the declared type at assignment, so a view that has this id
      // but is not a Banner throws ClassCastException here rather than the missing-view error.
      Banner bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.banner_ad_container;
      RelativeLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.integralTitle;
      TextView integralTitle = ViewBindings.findChildViewById(rootView, id);
      if (integralTitle == null) {
        break missingId;
      }

      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_bind;
      ImageView ivBind = ViewBindings.findChildViewById(rootView, id);
      if (ivBind == null) {
        break missingId;
      }

      id = R.id.iv_friday;
      ImageView ivFriday = ViewBindings.findChildViewById(rootView, id);
      if (ivFriday == null) {
        break missingId;
      }

      id = R.id.iv_gcc_bg;
      CustomEXImageView ivGccBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGccBg == null) {
        break missingId;
      }

      id = R.id.iv_message;
      MessageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_monday;
      ImageView ivMonday = ViewBindings.findChildViewById(rootView, id);
      if (ivMonday == null) {
        break missingId;
      }

      id = R.id.iv_phone_login;
      ImageView ivPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLogin == null) {
        break missingId;
      }

      id = R.id.iv_qq_login;
      ImageView ivQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivQqLogin == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_saturday;
      ImageView ivSaturday = ViewBindings.findChildViewById(rootView, id);
      if (ivSaturday == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      FocusImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_sunday;
      ImageView ivSunday = ViewBindings.findChildViewById(rootView, id);
      if (ivSunday == null) {
        break missingId;
      }

      id = R.id.iv_thursday;
      ImageView ivThursday = ViewBindings.findChildViewById(rootView, id);
      if (ivThursday == null) {
        break missingId;
      }

      id = R.id.iv_to_homepage;
      ImageView ivToHomepage = ViewBindings.findChildViewById(rootView, id);
      if (ivToHomepage == null) {
        break missingId;
      }

      id = R.id.iv_tuesday;
      ImageView ivTuesday = ViewBindings.findChildViewById(rootView, id);
      if (ivTuesday == null) {
        break missingId;
      }

      // The avatar lookup requests a ShapeableImageView; a plain ImageView under iv_user_avatar
      // would fail the cast described above.
      id = R.id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.iv_wedday;
      ImageView ivWedday = ViewBindings.findChildViewById(rootView, id);
      if (ivWedday == null) {
        break missingId;
      }

      id = R.id.iv_weibo_login;
      ImageView ivWeiboLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeiboLogin == null) {
        break missingId;
      }

      id = R.id.ll_friday;
      LinearLayout llFriday = ViewBindings.findChildViewById(rootView, id);
      if (llFriday == null) {
        break missingId;
      }

      id = R.id.ll_have_login;
      LinearLayout llHaveLogin = ViewBindings.findChildViewById(rootView, id);
      if (llHaveLogin == null) {
        break missingId;
      }

      id = R.id.ll_item_4;
      LinearLayout llItem4 = ViewBindings.findChildViewById(rootView, id);
      if (llItem4 == null) {
        break missingId;
      }

      id = R.id.ll_monday;
      LinearLayout llMonday = ViewBindings.findChildViewById(rootView, id);
      if (llMonday == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_not_login;
      LinearLayout llNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNotLogin == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_saturday;
      LinearLayout llSaturday = ViewBindings.findChildViewById(rootView, id);
      if (llSaturday == null) {
        break missingId;
      }

      // Same pattern as every step: assign id, look up, break on null. Adding a view to the
      // binding means adding such a step, a field, a constructor parameter and an argument in the
      // return statement.
      id = R.id.ll_score;
      RelativeLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_sunday;
      LinearLayout llSunday = ViewBindings.findChildViewById(rootView, id);
      if (llSunday == null) {
        break missingId;
      }

      id = R.id.ll_thursday;
      LinearLayout llThursday = ViewBindings.findChildViewById(rootView, id);
      if (llThursday == null) {
        break missingId;
      }

      id = R.id.ll_tools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.ll_tuesday;
      LinearLayout llTuesday = ViewBindings.findChildViewById(rootView, id);
      if (llTuesday == null) {
        break missingId;
      }

      id = R.id.ll_wedday;
      LinearLayout llWedday = ViewBindings.findChildViewById(rootView, id);
      if (llWedday == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.pag_avatar;
      ViewPag pagAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pagAvatar == null) {
        break missingId;
      }

      id = R.id.rcl_local;
      RecyclerView rclLocal = ViewBindings.findChildViewById(rootView, id);
      if (rclLocal == null) {
        break missingId;
      }

      id = R.id.rcl_mine;
      RecyclerView rclMine = ViewBindings.findChildViewById(rootView, id);
      if (rclMine == null) {
        break missingId;
      }

      id = R.id.rcl_other;
      LinearLayout rclOther = ViewBindings.findChildViewById(rootView, id);
      if (rclOther == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      LinearLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_my_gcc;
      RelativeLayout rlMyGcc = ViewBindings.findChildViewById(rootView, id);
      if (rlMyGcc == null) {
        break missingId;
      }

      id = R.id.rl_set;
      LinearLayout rlSet = ViewBindings.findChildViewById(rootView, id);
      if (rlSet == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_login_msg;
      TextView tvLoginMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMsg == null) {
        break missingId;
      }

      // The type requested here decides the field's type; it must agree with the element the
      // layout declares for tv_mytask.
      id = R.id.tv_mytask;
      ImageView tvMytask = ViewBindings.findChildViewById(rootView, id);
      if (tvMytask == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      TextView tvScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNum == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fifty views were found.
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; otherwise this throws
      // ClassCastException even though every child was found.
      return new FragmentMineBinding((RelativeLayout) rootView, bannerAd, bannerAdContainer,
          integralTitle, ivAnchor, ivBind, ivFriday, ivGccBg, ivMessage, ivMonday, ivPhoneLogin,
          ivQqLogin, ivRank, ivSaturday, ivScan, ivSunday, ivThursday, ivToHomepage, ivTuesday,
          ivUserAvatar, ivWechatLogin, ivWedday, ivWeiboLogin, llFriday, llHaveLogin, llItem4,
          llMonday, llMsg, llNotLogin, llOne, llSaturday, llScore, llSunday, llThursday, llTools,
          llTuesday, llWedday, magicIndicator, pagAvatar, rclLocal, rclMine, rclOther, rlAvatar,
          rlFeedback, rlMyGcc, rlSet, tvCoinNum, tvLoginMsg, tvMytask, tvScoreNum, tvUserName);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For example, if
    // rl_set is absent, every lookup before it succeeds, the break leaves id at R.id.rl_set, and
    // the message ends with id/rl_set.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind or inflate see the failure at once.
    // When called from inflate with attachToParent true, the root has already been added to the
    // parent by the time this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
