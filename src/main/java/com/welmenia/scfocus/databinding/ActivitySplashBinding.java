/*
 * Binds the splash layout: a RelativeLayout root with a ScreenSaverPlayer, an rl_video layout, a
 * ViewPagerSlide, a pag_bg image, an ll_time row and four text views for jump, link, split and
 * time. inflate only creates the tree and hands its root to bind. bind checks the nine children in
 * order, then the private constructor stores them with the root. Any absent child ends binding
 * with a NullPointerException carrying that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.player.ScreenSaverPlayer;
import com.welmenia.scfocus.widget.ViewPagerSlide;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ImageView pagBg;

  @NonNull
  public final ScreenSaverPlayer player;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPagerSlide vpImg;

  /**
   * Takes ten references, root first. Arguments are positional and four are TextViews, so bind's
   * call must keep the same order or the text fields get swapped silently.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTime,
      @NonNull ImageView pagBg, @NonNull ScreenSaverPlayer player,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvJump, @NonNull TextView tvLink,
      @NonNull TextView tvSplit, @NonNull TextView tvTime, @NonNull ViewPagerSlide vpImg) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.pagBg = pagBg;
    this.player = player;
    this.rlVideo = rlVideo;
    this.tvJump = tvJump;
    this.tvLink = tvLink;
    this.tvSplit = tvSplit;
    this.tvTime = tvTime;
    this.vpImg = vpImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams here. Adding happens in the next
    // step, so bind receives the splash root and can cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // id is reassigned before every lookup, so whichever lookup breaks out leaves its own id
    // behind for the error message.
    missingId: {
      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.pag_bg;
      ImageView pagBg = ViewBindings.findChildViewById(rootView, id);
      if (pagBg == null) {
        break missingId;
      }

      // player is typed as ScreenSaverPlayer. A view of another class under this id throws
      // ClassCastException from the generic lookup rather than reaching the missing-view branch.
      id = R.id.player;
      ScreenSaverPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_split;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vp_img;
      ViewPagerSlide vpImg = ViewBindings.findChildViewById(rootView, id);
      if (vpImg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the tree's root is not a RelativeLayout, even
      // if all nine children were found.
      return new ActivitySplashBinding((RelativeLayout) rootView, llTime, pagBg, player, rlVideo,
          tvJump, tvLink, tvSplit, tvTime, vpImg);
    }
    // With tv_jump found and tv_link absent, id is R.id.tv_link here. The thrown message reads
    // Missing required view with ID: com.welmenia.scfocus:id/tv_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
