/*
 * Binds the fragment_cctv layout: a RelativeLayout root whose tree holds a CardView, a
 * TXCloudVideoView, two ImageViews, a CustomEXImageView, three LinearLayouts, three RecyclerViews,
 * a NestedScrollableHostSpecial, a SmartRefreshLayout and a CoordinatorLayout. inflate produces
 * the tree, and bind checks fourteen ids in a fixed order. bind stops at the first absent id with
 * a NullPointerException that names it. Only a fully resolved set of views reaches the private
 * constructor, so every public field of a returned binding is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.NestedScrollableHostSpecial;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FragmentCctvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardPlayer;

  @NonNull
  public final NestedScrollableHostSpecial host;

  @NonNull
  public final ImageView ivIntoRoom;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llNoNews;

  @NonNull
  public final LinearLayout llRecommend;

  /**
   * The video view from the com.tencent.rtmp.ui package. The binding only holds the reference, and
   * anything done with playback is left to the caller.
   */
  @NonNull
  public final TXCloudVideoView player;

  @NonNull
  public final RecyclerView rclBottom;

  @NonNull
  public final RecyclerView rclDate;

  @NonNull
  public final RecyclerView rclNews;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final CoordinatorLayout viewContent;

  /**
   * Takes the views in the order bind finds them. The parameters are positional and include two
   * ImageView, three LinearLayout and three RecyclerView parameters, so swapping two of the same
   * type would compile and silently swap fields.
   */
  private FragmentCctvBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardPlayer,
      @NonNull NestedScrollableHostSpecial host, @NonNull ImageView ivIntoRoom,
      @NonNull ImageView ivMute, @NonNull CustomEXImageView ivNews, @NonNull LinearLayout llCalendar,
      @NonNull LinearLayout llNoNews, @NonNull LinearLayout llRecommend,
      @NonNull TXCloudVideoView player, @NonNull RecyclerView rclBottom,
      @NonNull RecyclerView rclDate, @NonNull RecyclerView rclNews,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull CoordinatorLayout viewContent) {
    this.rootView = rootView;
    this.cardPlayer = cardPlayer;
    this.host = host;
    this.ivIntoRoom = ivIntoRoom;
    this.ivMute = ivMute;
    this.ivNews = ivNews;
    this.llCalendar = llCalendar;
    this.llNoNews = llNoNews;
    this.llRecommend = llRecommend;
    this.player = player;
    this.rclBottom = rclBottom;
    this.rclDate = rclDate;
    this.rclNews = rclNews;
    this.srlRefresh = srlRefresh;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCctvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCctvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflates with attach set to false even when attachToParent is true, and the root
    // is added afterwards, so the returned binding always wraps the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_cctv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCctvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so the break leaves the failing id behind. For example, if
    // every view up to rcl_bottom is present but rcl_date is not, id still holds R.id.rcl_date and
    // the exception names that id.
    missingId: {
      id = R.id.card_player;
      CardView cardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayer == null) {
        break missingId;
      }

      id = R.id.host;
      NestedScrollableHostSpecial host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.iv_into_room;
      ImageView ivIntoRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivIntoRoom == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      // The result is assigned to CustomEXImageView, so the view with id iv_news must be of that
      // class or a subclass; otherwise this line throws ClassCastException rather than a
      // missing-view error.
      id = R.id.iv_news;
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.ll_calendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_no_news;
      LinearLayout llNoNews = ViewBindings.findChildViewById(rootView, id);
      if (llNoNews == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.player;
      TXCloudVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rcl_bottom;
      RecyclerView rclBottom = ViewBindings.findChildViewById(rootView, id);
      if (rclBottom == null) {
        break missingId;
      }

      id = R.id.rcl_date;
      RecyclerView rclDate = ViewBindings.findChildViewById(rootView, id);
      if (rclDate == null) {
        break missingId;
      }

      id = R.id.rcl_news;
      RecyclerView rclNews = ViewBindings.findChildViewById(rootView, id);
      if (rclNews == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.view_content;
      CoordinatorLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast holds only if the layout root is a RelativeLayout. The views found need not be
      // direct children of it.
      return new FragmentCctvBinding((RelativeLayout) rootView, cardPlayer, host, ivIntoRoom,
          ivMute, ivNews, llCalendar, llNoNews, llRecommend, player, rclBottom, rclDate, rclNews,
          srlRefresh, viewContent);
    }
    // Reached from any of the fourteen breaks. Resolving the name uses the Resources of rootView's
    // context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
