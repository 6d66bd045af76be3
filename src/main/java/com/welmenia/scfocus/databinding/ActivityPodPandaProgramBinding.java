/*
 * Binds the views of the activity_pod_panda_program layout, whose root is a RelativeLayout, to
 * typed final fields. Both inflate methods end in bind, which looks up twelve ids in a fixed
 * order. It fills the private constructor when all are found and otherwise throws a
 * NullPointerException naming the first missing id.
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

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

/**
 * Built only through bind, since the constructor is private, so each public field is non-null on
 * any instance a caller holds.
 */
public final class ActivityPodPandaProgramBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a layout with a different root class fails with a
   * ClassCastException after all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The assignment in bind casts the lookup result to this class, so a different view class under
   * iv_cover fails there with a ClassCastException.
   */
  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTabDesc;

  @NonNull
  public final TextView tvTabEpisode;

  @NonNull
  public final TextView tvTitle;

  private ActivityPodPandaProgramBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull CustomEXImageView ivCover, @NonNull ImageView ivOrder,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rclComment, @NonNull TextView tvDesc, @NonNull TextView tvSlogan,
      @NonNull TextView tvSource, @NonNull TextView tvTabDesc, @NonNull TextView tvTabEpisode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivOrder = ivOrder;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.rclComment = rclComment;
    this.tvDesc = tvDesc;
    this.tvSlogan = tvSlogan;
    this.tvSource = tvSource;
    this.tvTabDesc = tvTabDesc;
    this.tvTabEpisode = tvTabEpisode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same root view bind received, for setContentView or for adding to a container.
    return rootView;
  }

  @NonNull
  public static ActivityPodPandaProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodPandaProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root, which bind needs, not
    // parent; parent is passed only so layout params can be made for the root.
    View root = inflater.inflate(R.layout.activity_pod_panda_program, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodPandaProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rcl_comment;
      RecyclerView rclComment = ViewBindings.findChildViewById(rootView, id);
      if (rclComment == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_tab_desc;
      TextView tvTabDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDesc == null) {
        break missingId;
      }

      id = R.id.tv_tab_episode;
      TextView tvTabEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvTabEpisode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivityPodPandaProgramBinding((RelativeLayout) rootView, ivBack, ivCover, ivOrder,
          llContent, llTitle, rclComment, tvDesc, tvSlogan, tvSource, tvTabDesc, tvTabEpisode,
          tvTitle);
    }
    // The message carries the full resource name, such as "com.welmenia.scfocus:id/tv_title", so the
    // missing id can be read straight from the crash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
