/*
 * Wraps the views of the activity_short_play layout, among them a TUIRefreshLayout from the
 * project's own widgets and a TUIShortVideoView from the player library. inflate creates the tree,
 * attaches it only on request and passes the root to bind. bind resolves seven required children
 * in order, throws naming the first missing one, and otherwise returns an immutable holder.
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

public final class ActivityShortPlayBinding implements ViewBinding {
  /**
   * Root view, cast to RelativeLayout by bind once every child has been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgSpeed;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Typed as the project's TUIRefreshLayout, so the layout must use that class for rl_refresh or
   * the cast in bind fails.
   */
  @NonNull
  public final TUIRefreshLayout rlRefresh;

  @NonNull
  public final TUIShortVideoView shortVideoView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZanwei;

  /**
   * Private; bind calls it only after every lookup has succeeded, so no argument is null.
   */
  private ActivityShortPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgSpeed, @NonNull LinearLayout llTitle,
      @NonNull TUIRefreshLayout rlRefresh, @NonNull TUIShortVideoView shortVideoView,
      @NonNull TextView tvTitle, @NonNull TextView tvZanwei) {
    this.rootView = rootView;
    this.img = img;
    this.imgSpeed = imgSpeed;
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
  public static ActivityShortPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the result is unattached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the layout root as the returned view by never letting inflate attach it; the flag is
    // applied by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_short_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortPlayBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block gives one failure exit: a null lookup breaks out with id still set to the
    // view that was missing.
    missingId: {
      id = R.id.img;
      // Searches only below the root, in field order, so the first absent id in this sequence is
      // the one reported.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_speed;
      ImageView imgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeed == null) {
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

      // All seven children were resolved, so the holder's fields are all non-null.
      return new ActivityShortPlayBinding((RelativeLayout) rootView, img, imgSpeed, llTitle,
          rlRefresh, shortVideoView, tvTitle, tvZanwei);
    }
    // Converts the failed id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
