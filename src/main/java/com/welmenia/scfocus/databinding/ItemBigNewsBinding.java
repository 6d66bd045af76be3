/*
 * Binds the item_big_news layout: a LinearLayout root with a cover image, a plain ImageView, a
 * time text and a title text. inflate creates the tree and optionally attaches it. bind then looks
 * up the four children in a fixed order and either returns a binding holding all of them or throws
 * a NullPointerException naming the first one not found.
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
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemBigNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView ivNews;

  /**
   * Typed as the platform ImageView, unlike the custom ivNews, so bind accepts any ImageView under
   * iv_video.
   */
  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvNewsTime;

  /**
   * tvNewsTitle is a CustomTextView while tvNewsTime is a plain TextView. A view of another type
   * under tv_news_title makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CustomTextView tvNewsTitle;

  private ItemBigNewsBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView ivNews,
      @NonNull ImageView ivVideo, @NonNull TextView tvNewsTime,
      @NonNull CustomTextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.ivVideo = ivVideo;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_big_news, parent, false);
    // The attaching happens here rather than in the inflater, so it happens at most once; parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_news;
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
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

      return new ItemBigNewsBinding((LinearLayout) rootView, ivNews, ivVideo, tvNewsTime,
          tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
