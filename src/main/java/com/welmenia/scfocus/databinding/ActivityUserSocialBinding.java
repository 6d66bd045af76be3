/*
 * Binds the views of one inflated screen layout to typed, final fields so that callers can reach
 * each one without looking it up again. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an existing root view to bind directly.
 * bind looks up every required child by id under the root and passes the results to the private
 * constructor. If any one of them is absent, it throws instead of returning a partly filled
 * object. After construction the fields never change, so a single instance can be shared by
 * everything that touches this screen.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserSocialBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot; bind casts the view it is
   * given to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomEXImageView ivBg;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  @NonNull
  public final ShapeableImageView ivUserAvatarTop;

  @NonNull
  public final LinearLayout llFansContainer;

  @NonNull
  public final LinearLayout llFocusContainer;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final MagicIndicator tabTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvFocusNum;

  @NonNull
  public final TextView tvFocusTop;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameTop;

  /**
   * Declared as plain View, so whatever view class carries this id in the layout is accepted
   * without a narrower cast.
   */
  @NonNull
  public final View viewBar;

  @NonNull
  public final CoordinatorLayout viewContent;

  @NonNull
  public final ViewPager2 vpUserSocial;

  /**
   * Only bind calls this constructor, and it does so only after every argument has been found, so
   * no field is ever null; the argument order must match the call in bind exactly, since several
   * parameters share a type and a swap would compile.
   */
  private ActivityUserSocialBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivAnchor, @NonNull ImageView ivBack, @NonNull CustomEXImageView ivBg,
      @NonNull ImageView ivLevel, @NonNull ImageView ivShare,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull ShapeableImageView ivUserAvatarTop,
      @NonNull LinearLayout llFansContainer, @NonNull LinearLayout llFocusContainer,
      @NonNull LinearLayout llMsg, @NonNull LinearLayout llTab, @NonNull RelativeLayout rlBg,
      @NonNull MagicIndicator tabTitle, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvFansNum,
      @NonNull TextView tvFocus, @NonNull TextView tvFocusNum, @NonNull TextView tvFocusTop,
      @NonNull TextView tvIntro, @NonNull TextView tvUserName, @NonNull TextView tvUserNameTop,
      @NonNull View viewBar, @NonNull CoordinatorLayout viewContent,
      @NonNull ViewPager2 vpUserSocial) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivAnchor = ivAnchor;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivLevel = ivLevel;
    this.ivShare = ivShare;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarTop = ivUserAvatarTop;
    this.llFansContainer = llFansContainer;
    this.llFocusContainer = llFocusContainer;
    this.llMsg = llMsg;
    this.llTab = llTab;
    this.rlBg = rlBg;
    this.tabTitle = tabTitle;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvFansNum = tvFansNum;
    this.tvFocus = tvFocus;
    this.tvFocusNum = tvFocusNum;
    this.tvFocusTop = tvFocusTop;
    this.tvIntro = tvIntro;
    this.tvUserName = tvUserName;
    this.tvUserNameTop = tvUserNameTop;
    this.viewBar = viewBar;
    this.viewContent = viewContent;
    this.vpUserSocial = vpUserSocial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance that was stored at construction, never a copy or a
    // new view.
    return rootView;
  }

  @NonNull
  public static ActivityUserSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the layout root's XML layout
    // parameters against, so they are dropped and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by hand below so that bind always receives
    // the layout's own root view rather than the parent that attachToParent would otherwise
    // return.
    View root = inflater.inflate(R.layout.activity_user_social, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent together with true fails here
      // with a NullPointerException before any binding happens.
      parent.addView(root);
    }
    // Binding runs the same way whether or not the root was attached, because lookups search below
    // the root, not below the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserSocialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in "id".
    int id;
    // Lookups run in a fixed order and stop at the first failure, so only the earliest missing
    // view is reported: if both iv_back and tv_intro were absent, the error would name iv_back.
    missingId: {
      id = R.id.app_bar;
      // The lookup is generic, so a view that carries this id but has a different class fails with
      // a ClassCastException at this assignment rather than reaching the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      // The iv_bg view must be the app's own CustomEXImageView type, not a plain ImageView, for
      // this assignment to succeed.
      CustomEXImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar_top;
      ShapeableImageView ivUserAvatarTop = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarTop == null) {
        break missingId;
      }

      id = R.id.ll_fans_container;
      LinearLayout llFansContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFansContainer == null) {
        break missingId;
      }

      id = R.id.ll_focus_container;
      LinearLayout llFocusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFocusContainer == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tab_title;
      // The tab strip is a MagicIndicator from a third-party library; a view of another class
      // under tab_title fails at this assignment.
      MagicIndicator tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_focus_num;
      TextView tvFocusNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusNum == null) {
        break missingId;
      }

      id = R.id.tv_focus_top;
      TextView tvFocusTop = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusTop == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_top;
      TextView tvUserNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTop == null) {
        break missingId;
      }

      id = R.id.view_bar;
      // Because viewBar is typed as View, this lookup can only fail on absence, never on the
      // view's class.
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.view_content;
      CoordinatorLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.vp_user_social;
      ViewPager2 vpUserSocial = ViewBindings.findChildViewById(rootView, id);
      if (vpUserSocial == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root of any type other than
      // RelativeLayout throws a ClassCastException here even when every child exists.
      return new ActivityUserSocialBinding((RelativeLayout) rootView, appBar, ivAnchor, ivBack,
          ivBg, ivLevel, ivShare, ivUserAvatar, ivUserAvatarTop, llFansContainer, llFocusContainer,
          llMsg, llTab, rlBg, tabTitle, toolbar, toolbarLayout, tvFansNum, tvFocus, tvFocusNum,
          tvFocusTop, tvIntro, tvUserName, tvUserNameTop, viewBar, viewContent, vpUserSocial);
    }
    // Reached only through a break, with id still holding the id that was last assigned;
    // getResourceName turns it into package:type/entry form, such as
    // com.welmenia.scfocus:id/tv_intro.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that resource name, so a
    // caller that wants to recover must catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
