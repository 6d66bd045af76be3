/*
 * Maps the item_playback layout onto five typed view fields under a LinearLayout root. inflate
 * creates the view tree and delegates to bind. bind resolves each child id in turn and builds the
 * instance only when all five are present, so callers never see a partly filled binding.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;
import com.welmenia.scfocus.widget.ViewPag;

public final class ItemPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final CustomTextView tvNewsTitle;

  /**
   * Typed only as View, so any view class with the view_sel id passes the lookup.
   */
  @NonNull
  public final View viewSel;

  @NonNull
  public final ViewPag vpPlaying;

  private ItemPlaybackBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView ivNews,
      @NonNull TextView tvNewsTime, @NonNull CustomTextView tvNewsTitle, @NonNull View viewSel,
      @NonNull ViewPag vpPlaying) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.viewSel = viewSel;
    this.vpPlaying = vpPlaying;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root correct layout params while still
    // returning the root itself, which bind requires; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaybackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.iv_news;
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      CustomTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.view_sel;
      View viewSel = ViewBindings.findChildViewById(rootView, id);
      if (viewSel == null) {
        break missingId;
      }

      id = R.id.vp_playing;
      // The generic lookup casts its result to ViewPag at this assignment, so a view with this id
      // of another class throws ClassCastException instead of reaching the break.
      ViewPag vpPlaying = ViewBindings.findChildViewById(rootView, id);
      if (vpPlaying == null) {
        break missingId;
      }

      return new ItemPlaybackBinding((LinearLayout) rootView, ivNews, tvNewsTime, tvNewsTitle,
          viewSel, vpPlaying);
    }
    // Only reached by a break, with id holding the first absent view; for example, a layout
    // without tv_news_title reports that id by resource name, even though iv_news and tv_news_time
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
