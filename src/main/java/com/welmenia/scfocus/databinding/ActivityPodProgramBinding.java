/*
 * Binds the views of the activity_pod_program layout, a RelativeLayout-rooted screen, to typed
 * final fields. This layout adds a subscribe row and a label where the panda program layout has
 * slogan and source texts. Both inflate methods end in bind, which checks fourteen ids in a fixed
 * order. It builds the binding through the private constructor only when all are found; otherwise
 * it throws a NullPointerException naming the first missing id.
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
 * The constructor is private, so every instance comes from bind with all fields already checked
 * for null.
 */
public final class ActivityPodProgramBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout only after all lookups pass, so a wrong root class
   * surfaces as a ClassCastException, not a missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The cast to CustomEXImageView is applied on assignment in bind; another view class under
   * iv_cover fails there.
   */
  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivSubscribe;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTabDesc;

  @NonNull
  public final TextView tvTabEpisode;

  @NonNull
  public final TextView tvTitle;

  private ActivityPodProgramBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull CustomEXImageView ivCover, @NonNull ImageView ivOrder,
      @NonNull ImageView ivSubscribe, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSubscribe, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rclComment, @NonNull TextView tvDesc, @NonNull TextView tvLabel,
      @NonNull TextView tvSubscribe, @NonNull TextView tvTabDesc, @NonNull TextView tvTabEpisode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivOrder = ivOrder;
    this.ivSubscribe = ivSubscribe;
    this.llContent = llContent;
    this.llSubscribe = llSubscribe;
    this.llTitle = llTitle;
    this.rclComment = rclComment;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvSubscribe = tvSubscribe;
    this.tvTabDesc = tvTabDesc;
    this.tvTabEpisode = tvTabEpisode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, ready for setContentView or for adding to a container.
    return rootView;
  }

  @NonNull
  public static ActivityPodProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes, which fits
    // setContentView supplying its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root itself, which bind requires.
    // Passing parent still lets it build layout params for that root.
    View root = inflater.inflate(R.layout.activity_pod_program, parent, false);
    if (attachToParent) {
      // Added only on request, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Updated before every lookup, so the id left after a break is exactly the one that failed.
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

      id = R.id.iv_subscribe;
      ImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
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

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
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

      // All fourteen views were found when execution reaches this line.
      return new ActivityPodProgramBinding((RelativeLayout) rootView, ivBack, ivCover, ivOrder,
          ivSubscribe, llContent, llSubscribe, llTitle, rclComment, tvDesc, tvLabel, tvSubscribe,
          tvTabDesc, tvTabEpisode, tvTitle);
    }
    // Gives the "package:type/entry" name, for example "com.welmenia.scfocus:id/ll_subscribe", so the
    // thrown message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
