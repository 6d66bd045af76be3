/*
 * Holds typed references to the views of the item_cc_schedule layout: two avatar images, home and
 * away names and scores, date, hour, stage, slogan, a subscription image and text, and three
 * LinearLayout groups. Callers use inflate, which inflates the layout and hands its root to bind.
 * bind looks up each child by id in a fixed order and either builds the instance or throws. Once
 * an instance exists, every public field is final and non-null, so an adapter can keep the binding
 * and read the views without repeating lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemCcScheduleBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivAwayAvatar;

  @NonNull
  public final CustomEXImageView ivHomeAvatar;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout llLiveBack;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final LinearLayout llSubLive;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvAwayScore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvHomeScore;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTimeHour;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemCcScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivAwayAvatar, @NonNull CustomEXImageView ivHomeAvatar,
      @NonNull ImageView ivSub, @NonNull LinearLayout llLiveBack, @NonNull LinearLayout llLiving,
      @NonNull LinearLayout llSubLive, @NonNull TextView tvAwayName, @NonNull TextView tvAwayScore,
      @NonNull TextView tvDate, @NonNull TextView tvHomeName, @NonNull TextView tvHomeScore,
      @NonNull TextView tvSlogan, @NonNull TextView tvStageName, @NonNull TextView tvSub,
      @NonNull TextView tvTimeHour) {
    this.rootView = rootView;
    this.ivAwayAvatar = ivAwayAvatar;
    this.ivHomeAvatar = ivHomeAvatar;
    this.ivSub = ivSub;
    this.llLiveBack = llLiveBack;
    this.llLiving = llLiving;
    this.llSubLive = llSubLive;
    this.tvAwayName = tvAwayName;
    this.tvAwayScore = tvAwayScore;
    this.tvDate = tvDate;
    this.tvHomeName = tvHomeName;
    this.tvHomeScore = tvHomeScore;
    this.tvSlogan = tvSlogan;
    this.tvStageName = tvStageName;
    this.tvSub = tvSub;
    this.tvTimeHour = tvTimeHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCcScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its XML attributes, so whichever
    // container adds it later applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCcScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached but hands over the parent, so the root receives LayoutParams built
    // by that parent; attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_cc_schedule, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCcScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this labeled block
    // leaves the first absent view's id in it. Example: if both avatars are found but iv_sub is
    // not, the break after the ivSub check skips the remaining twelve lookups and id stays
    // R.id.iv_sub.
    missingId: {
      id = R.id.iv_away_avatar;
      CustomEXImageView ivAwayAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayAvatar == null) {
        break missingId;
      }

      id = R.id.iv_home_avatar;
      CustomEXImageView ivHomeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.ll_live_back;
      LinearLayout llLiveBack = ViewBindings.findChildViewById(rootView, id);
      if (llLiveBack == null) {
        break missingId;
      }

      id = R.id.ll_living;
      LinearLayout llLiving = ViewBindings.findChildViewById(rootView, id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.ll_sub_live;
      LinearLayout llSubLive = ViewBindings.findChildViewById(rootView, id);
      if (llSubLive == null) {
        break missingId;
      }

      id = R.id.tv_away_name;
      TextView tvAwayName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayName == null) {
        break missingId;
      }

      id = R.id.tv_away_score;
      TextView tvAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_home_name;
      TextView tvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tv_home_score;
      TextView tvHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_stage_name;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires the layout's top element
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemCcScheduleBinding((LinearLayout) rootView, ivAwayAvatar, ivHomeAvatar, ivSub,
          llLiveBack, llLiving, llSubLive, tvAwayName, tvAwayScore, tvDate, tvHomeName, tvHomeScore,
          tvSlogan, tvStageName, tvSub, tvTimeHour);
    }
    // getResourceName turns the numeric id into a readable package:id/entry string, and it runs
    // only on this failure path. Throwing here means callers never receive a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
