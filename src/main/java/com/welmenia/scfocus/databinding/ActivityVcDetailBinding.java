/*
 * Maps the activity_vc_detail layout onto typed fields so callers can reach each required child
 * view without their own lookups. One inflate overload delegates to the other, which inflates the
 * layout and passes the new root to bind. bind looks up each required child by ID, in a fixed
 * order, and either builds the binding or throws an exception naming the first ID it could not
 * find. Every field is final and is set once in the private constructor, so a binding that exists
 * holds every view it declares. The layout root must be a RelativeLayout, because bind casts it to
 * that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.ViewPag;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private, so no binding can exist with
 * one of its views left unset.
 */
public final class ActivityVcDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to RelativeLayout so
   * callers can use it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching ID (for example, appBar
   * comes from R.id.app_bar) and is never reassigned afterwards.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackNoData;

  @NonNull
  public final CustomEXImageView ivBg;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final ImageView ivFocusTop;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ShapeableImageView ivUserAvatarTop;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llFocusTop;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rclNews;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvFocusTop;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewsCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvUserNameTop;

  /**
   * Typed as a plain View, so the lookup in bind accepts any view type under R.id.view_bar.
   */
  @NonNull
  public final View viewBar;

  @NonNull
  public final CoordinatorLayout viewContent;

  @NonNull
  public final ViewPag vpLoading;

  /**
   * The argument order here must match the call at the end of bind. Ten parameters are TextViews,
   * so swapping two of them would still compile but would wire the wrong views to the fields.
   */
  private ActivityVcDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackNoData, @NonNull CustomEXImageView ivBg,
      @NonNull ImageView ivFocus, @NonNull ImageView ivFocusTop, @NonNull ImageView ivMore,
      @NonNull ImageView ivNoData, @NonNull ShapeableImageView ivUserAvatarTop,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFocus,
      @NonNull LinearLayout llFocusTop, @NonNull LinearLayout llMsg,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rclNews, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlNoData, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvAdd, @NonNull TextView tvContent, @NonNull TextView tvFocus,
      @NonNull TextView tvFocusTop, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvNewsCount, @NonNull TextView tvNoData, @NonNull TextView tvNumber,
      @NonNull TextView tvUserNameTop, @NonNull View viewBar,
      @NonNull CoordinatorLayout viewContent, @NonNull ViewPag vpLoading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBackNoData = ivBackNoData;
    this.ivBg = ivBg;
    this.ivFocus = ivFocus;
    this.ivFocusTop = ivFocusTop;
    this.ivMore = ivMore;
    this.ivNoData = ivNoData;
    this.ivUserAvatarTop = ivUserAvatarTop;
    this.llFans = llFans;
    this.llFocus = llFocus;
    this.llFocusTop = llFocusTop;
    this.llMsg = llMsg;
    this.llNoData = llNoData;
    this.rclNews = rclNews;
    this.rlBg = rlBg;
    this.rlNoData = rlNoData;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAdd = tvAdd;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvFocusTop = tvFocusTop;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvNewsCount = tvNewsCount;
    this.tvNoData = tvNoData;
    this.tvNumber = tvNumber;
    this.tvUserNameTop = tvUserNameTop;
    this.viewBar = viewBar;
    this.viewContent = viewContent;
    this.vpLoading = vpLoading;
  }

  /**
   * Returns the same RelativeLayout that bind cast and stored, so callers attach or show this view
   * when the binding was built unattached.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root receives no layout params from a parent and is not attached
   * anywhere. The caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityVcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies the layout params for the inflated root. attachToParent
   * decides whether the root is then added to that parent.
   */
  @NonNull
  public static ActivityVcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false because LayoutInflater returns the parent, not the inflated root, when
    // it attaches. bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_vc_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it. Passing
    // null with true ends in a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required ID before building anything, so a layout that lacks one view yields an
   * exception rather than a partly filled binding. This path also works for a root view that was
   * inflated elsewhere.
   */
  @NonNull
  public static ActivityVcDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that failed and the code
    // below can report it.
    int id;
    // Any break from this labelled block skips the constructor call and falls through to the throw
    // below. Only a run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.app_bar;
      // The lookup searches under rootView for the ID. A null result means the layout has no such
      // view, and the first such ID in this order is the one reported.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_no_data;
      ImageView ivBackNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivBackNoData == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      CustomEXImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView ivFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.iv_focus_top;
      ImageView ivFocusTop = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusTop == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar_top;
      ShapeableImageView ivUserAvatarTop = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarTop == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_focus;
      LinearLayout llFocus = ViewBindings.findChildViewById(rootView, id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.ll_focus_top;
      LinearLayout llFocusTop = ViewBindings.findChildViewById(rootView, id);
      if (llFocusTop == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rcl_news;
      RecyclerView rclNews = ViewBindings.findChildViewById(rootView, id);
      if (rclNews == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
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

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_focus_top;
      TextView tvFocusTop = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusTop == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_news_count;
      TextView tvNewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsCount == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name_top;
      TextView tvUserNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameTop == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.view_content;
      CoordinatorLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.vp_loading;
      ViewPag vpLoading = ViewBindings.findChildViewById(rootView, id);
      if (vpLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed to bind is not a RelativeLayout, even
      // when all child IDs were found.
      return new ActivityVcDetailBinding((RelativeLayout) rootView, appBar, ivAvatar, ivBack,
          ivBackNoData, ivBg, ivFocus, ivFocusTop, ivMore, ivNoData, ivUserAvatarTop, llFans,
          llFocus, llFocusTop, llMsg, llNoData, rclNews, rlBg, rlNoData, srlRefresh, toolbar,
          toolbarLayout, tvAdd, tvContent, tvFocus, tvFocusTop, tvMore, tvName, tvNewsCount,
          tvNoData, tvNumber, tvUserNameTop, viewBar, viewContent, vpLoading);
    }
    // Turns the numeric ID into its full resource name. For example, a missing R.id.app_bar is
    // reported as com.welmenia.scfocus:id/app_bar, which is more useful than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException with the resource name appended, so a layout that is
    // missing a view fails at bind time rather than later, at first use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
