/*
 * Gives typed, final references to the views of the activity_radio_detail layout. inflate loads
 * the layout and passes its root to bind, which finds each required child by id in a fixed order
 * and builds the binding through the private constructor. The first missing id makes bind throw a
 * NullPointerException naming that resource. Unlike the other fields, bg is not looked up; it is
 * the root view itself.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.ViewRuler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRadioDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot, so anything done through bg acts on the
   * root itself.
   */
  @NonNull
  public final CoordinatorLayout bg;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeRadio;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvInputComment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTab;

  @NonNull
  public final ViewRuler vr;

  /**
   * Private; bind is the only caller, and it passes the root view twice, once as rootView and once
   * as bg.
   */
  private ActivityRadioDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bg, @NonNull LinearLayout bottomSheet, @NonNull ImageView ivBack,
      @NonNull ImageView ivChangeRadio, @NonNull ImageView ivCover, @NonNull ImageView ivMute,
      @NonNull ImageView ivPlay, @NonNull RecyclerView rclComment,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvInputComment,
      @NonNull TextView tvTitle, @NonNull View viewTab, @NonNull ViewRuler vr) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomSheet = bottomSheet;
    this.ivBack = ivBack;
    this.ivChangeRadio = ivChangeRadio;
    this.ivCover = ivCover;
    this.ivMute = ivMute;
    this.ivPlay = ivPlay;
    this.rclComment = rclComment;
    this.srlRefresh = srlRefresh;
    this.tvInputComment = tvInputComment;
    this.tvTitle = tvTitle;
    this.viewTab = viewTab;
    this.vr = vr;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced to add the
   * inflated root.
   */
  @NonNull
  public static ActivityRadioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_radio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // bg needs no lookup or null check because it is the view passed in; the cast throws
      // ClassCastException if that view is not a CoordinatorLayout, before any child is searched.
      CoordinatorLayout bg = (CoordinatorLayout) rootView;

      // Because id is set before each search, a break leaves it naming the view that was not
      // found.
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change_radio;
      ImageView ivChangeRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeRadio == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rcl_comment;
      RecyclerView rclComment = ViewBindings.findChildViewById(rootView, id);
      if (rclComment == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      TextView tvInputComment = ViewBindings.findChildViewById(rootView, id);
      if (tvInputComment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_tab;
      View viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      id = R.id.vr;
      // A child found under R.id.vr but of another class fails at this assignment with
      // ClassCastException, not with the missing-view error below.
      ViewRuler vr = ViewBindings.findChildViewById(rootView, id);
      if (vr == null) {
        break missingId;
      }

      return new ActivityRadioDetailBinding((CoordinatorLayout) rootView, bg, bottomSheet, ivBack,
          ivChangeRadio, ivCover, ivMute, ivPlay, rclComment, srlRefresh, tvInputComment, tvTitle,
          viewTab, vr);
    }
    // Reached only by a break out of the labeled block; getResourceName converts the numeric id
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
