/*
 * Gives typed access to the thirteen views of the activity_dv layout. Among them are an
 * AliPlayerView, a PlayerFullScaneAdapter view, a ViewPager2, several text views and the layouts
 * holding them. The inflate overloads create the layout and pass its root to bind, which finds
 * every view under that root in field order. bind then builds the instance through the private
 * constructor, and no nested binding is made. All fields are final and set once, so an instance
 * holds every view or is never made.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dralenex.player.AliPlayerView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.ui.adapter.PlayerFullScaneAdapter;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ActivityDvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final AliPlayerView player;

  @NonNull
  public final PlayerFullScaneAdapter playerContainer;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Only bind calls this, after all thirteen lookups returned non-null views. Several arguments
   * share a type (four TextViews, two RelativeLayouts, two LinearLayouts), so the compiler cannot
   * catch a swapped order.
   */
  private ActivityDvBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull CustomEXImageView ivNews, @NonNull AliPlayerView player,
      @NonNull PlayerFullScaneAdapter playerContainer, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlTitle, @NonNull LinearLayout tab, @NonNull TextView tvComment,
      @NonNull TextView tvNo, @NonNull TextView tvNum, @NonNull TextView tvVideo,
      @NonNull LinearLayout viewContent, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivNews = ivNews;
    this.player = player;
    this.playerContainer = playerContainer;
    this.rlComment = rlComment;
    this.rlTitle = rlTitle;
    this.tab = tab;
    this.tvComment = tvComment;
    this.tvNo = tvNo;
    this.tvNum = tvNum;
    this.tvVideo = tvVideo;
    this.viewContent = viewContent;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied and it is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens by hand below, so
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_dv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDvBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step writes its ID to id before searching, so breaking out leaves id naming the first
    // view that could not be found; later views are not searched.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_news;
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      // player and player_container are separate views with separate IDs, and both must be
      // present.
      id = R.id.player;
      AliPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_container;
      PlayerFullScaneAdapter playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab;
      LinearLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise ClassCastException
      // is thrown instead of the missing-view exception.
      return new ActivityDvBinding((RelativeLayout) rootView, imgBack, ivNews, player,
          playerContainer, rlComment, rlTitle, tab, tvComment, tvNo, tvNum, tvVideo, viewContent,
          vp);
    }
    // For example, a layout lacking tab passes the first six lookups and stops with id equal to
    // R.id.tab. It reports a name of the form package:id/tab without looking for tv_comment or
    // anything after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
