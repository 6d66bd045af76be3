/*
 * Wraps the short video screen layout, a RelativeLayout root holding a TUIRefreshLayout, a
 * TUIShortVideoView, an image, a title row and two text views, so callers get typed references
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves every required child and fails fast when one is absent. bind can also be
 * called on a tree inflated elsewhere, as long as it has the same ids and root type.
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
import com.welmenia.scfocus.superwidget.base.shortvideo.TUIRefreshLayout;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView;

public final class ActivityShortVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TUIRefreshLayout rlRefresh;

  @NonNull
  public final TUIShortVideoView shortVideoView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZanwei;

  private ActivityShortVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout llTitle, @NonNull TUIRefreshLayout rlRefresh,
      @NonNull TUIShortVideoView shortVideoView, @NonNull TextView tvTitle,
      @NonNull TextView tvZanwei) {
    this.rootView = rootView;
    this.img = img;
    this.llTitle = llTitle;
    this.rlRefresh = rlRefresh;
    this.shortVideoView = shortVideoView;
    this.tvTitle = tvTitle;
    this.tvZanwei = tvZanwei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and its own layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams of the
    // parent's type. Attaching waits for the next step because inflating with attach true would
    // return the parent, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_short_video, parent, false);
    // attachToParent true requires a non-null parent, since the root is added with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // with img present and ll_title absent, control leaves the block with id equal to
    // R.id.ll_title.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      TUIRefreshLayout rlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.short_video_view;
      TUIShortVideoView shortVideoView = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zanwei;
      TextView tvZanwei = ViewBindings.findChildViewById(rootView, id);
      if (tvZanwei == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityShortVideoBinding((RelativeLayout) rootView, img, llTitle, rlRefresh,
          shortVideoView, tvTitle, tvZanwei);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // com.welmenia.scfocus:id/ll_title, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
