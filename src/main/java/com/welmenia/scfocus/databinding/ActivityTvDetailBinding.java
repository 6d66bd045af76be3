/*
 * Holds typed references to the TV detail screen, covering the player area, its fallback panel,
 * share and news icons, a nested title bar, and a tab indicator paired with a ViewPager2. inflate
 * builds activity_tv_detail and passes the root to bind. bind looks up nine ids in sequence, binds
 * the included title view into its own object, and reuses the root for one field. The holder is
 * created only when every lookup succeeds; otherwise a NullPointerException names the first
 * missing id.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dralenex.player.AliPlayerView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.ui.adapter.PlayerFullScaneAdapter;
import com.welmenia.scfocus.widget.CustomEXImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTvDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llCantPlay;

  @NonNull
  public final AliPlayerView player;

  /**
   * Declared as PlayerFullScaneAdapter, so the view with id player_container must be of that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final PlayerFullScaneAdapter playerContainer;

  /**
   * Not looked up by id: bind assigns it the root itself, so this field and getRoot refer to the
   * same LinearLayout object.
   */
  @NonNull
  public final LinearLayout rlMainPage;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final MagicIndicator tabTitle;

  /**
   * Holds the binding created from the included view with id title, so that layout's children are
   * reached through this nested object.
   */
  @NonNull
  public final TitleBackTopBinding title;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTvDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEXImageView ivNews, @NonNull ImageView ivShare,
      @NonNull LinearLayout llCantPlay, @NonNull AliPlayerView player,
      @NonNull PlayerFullScaneAdapter playerContainer, @NonNull LinearLayout rlMainPage,
      @NonNull RelativeLayout rlVideo, @NonNull MagicIndicator tabTitle,
      @NonNull TitleBackTopBinding title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.ivShare = ivShare;
    this.llCantPlay = llCantPlay;
    this.player = player;
    this.playerContainer = playerContainer;
    this.rlMainPage = rlMainPage;
    this.rlVideo = rlVideo;
    this.tabTitle = tabTitle;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, parent must be non-null
    // because the view is added by hand.
    View root = inflater.inflate(R.layout.activity_tv_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order and stop at the first missing view. For example, with player and
      // view_pager both absent, the error names player.
      id = R.id.iv_news;
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_cant_play;
      LinearLayout llCantPlay = ViewBindings.findChildViewById(rootView, id);
      if (llCantPlay == null) {
        break missingId;
      }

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

      // Taken by casting the root rather than searching, so this step cannot fail and leaves id
      // unchanged; a later failure still reports its own id.
      LinearLayout rlMainPage = (LinearLayout) rootView;

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tab_title;
      MagicIndicator tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built as soon as the title view is found, before view_pager is
      // checked, so the nested bind runs even when a later lookup fails.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlMainPage, so both fields hold the
      // same instance.
      return new ActivityTvDetailBinding((LinearLayout) rootView, ivNews, ivShare, llCantPlay,
          player, playerContainer, rlMainPage, rlVideo, tabTitle, binding_title, viewPager);
    }
    // The id here is always the one from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
