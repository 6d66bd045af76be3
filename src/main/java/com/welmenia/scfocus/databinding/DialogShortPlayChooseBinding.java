/*
 * Gives typed access to the views of the episode-choosing dialog layout, including a
 * ChooseEpisodeView and a CustomEXImageView from the app's own widget packages. The inflate
 * overloads create the LinearLayout-rooted layout and pass it to bind. bind checks five child ids
 * in turn and returns a populated instance only when all of them resolve; a missing child ends in
 * an exception that names its id.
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
import com.welmenia.scfocus.superwidget.base.chooseepisode.ChooseEpisodeView;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class DialogShortPlayChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChooseEpisodeView cev;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final CustomEXImageView imgCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the call at the end of bind, since every parameter after the
   * root has a distinct type except the two TextViews, which could be swapped without a compile
   * error.
   */
  private DialogShortPlayChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ChooseEpisodeView cev, @NonNull ImageView imgClose,
      @NonNull CustomEXImageView imgCover, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cev = cev;
    this.imgClose = imgClose;
    this.imgCover = imgCover;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortPlayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortPlayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the result is the layout root itself; when attachToParent
    // is true, the caller must supply a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_short_play_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortPlayChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // searched for, so the code after the block knows which id to report.
    missingId: {
      id = R.id.cev;
      ChooseEpisodeView cev = ViewBindings.findChildViewById(rootView, id);
      if (cev == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_cover;
      // The typed assignment checks the found view's class; if the layout puts a plain ImageView
      // under img_cover, this line throws ClassCastException rather than the missing-view
      // exception.
      CustomEXImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogShortPlayChooseBinding((LinearLayout) rootView, cev, imgClose, imgCover,
          tvContent, tvTitle);
    }
    // Resolves the failing id through the root's Resources into a full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
