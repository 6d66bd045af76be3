/*
 * Binds item_home_big_news, a LinearLayout root with image views, a custom image view, a
 * RelativeLayout and several text views, to typed public fields. Both inflate overloads build the
 * tree and pass it to bind. Bind resolves nine children by id in declaration order and throws on
 * the first absent one, naming it. The tenth field, ll, is not looked up; bind fills it with the
 * root itself. A returned binding therefore holds no null fields.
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
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;

public final class ItemHomeBigNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCusTag;

  @NonNull
  public final ImageView ivDeleteRecommend;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Holds the same object as rootView, since bind assigns it from the root rather than by id, so
   * ll and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlVideoMsg;

  @NonNull
  public final TextView tvNewsSubTitle;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final CustomTextView tvNewsTitle;

  @NonNull
  public final TextView tvVideo;

  private ItemHomeBigNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCusTag,
      @NonNull ImageView ivDeleteRecommend, @NonNull CustomEXImageView ivNews,
      @NonNull ImageView ivVideo, @NonNull LinearLayout ll,
      @NonNull RelativeLayout rlVideoMsg, @NonNull TextView tvNewsSubTitle,
      @NonNull TextView tvNewsTime, @NonNull CustomTextView tvNewsTitle,
      @NonNull TextView tvVideo) {
    // ll and rootView receive the same instance from bind; only the id-based fields below refer to
    // distinct child views.
    this.rootView = rootView;
    this.ivCusTag = ivCusTag;
    this.ivDeleteRecommend = ivDeleteRecommend;
    this.ivNews = ivNews;
    this.ivVideo = ivVideo;
    this.ll = ll;
    this.rlVideoMsg = rlVideoMsg;
    this.tvNewsSubTitle = tvNewsSubTitle;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBigNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout_ attributes are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBigNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_big_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after any attach, on the same view tree either way.
    return bind(root);
  }

  @NonNull
  public static ItemHomeBigNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_cus_tag;
      ImageView ivCusTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCusTag == null) {
        break missingId;
      }

      id = R.id.iv_delete_recommend;
      ImageView ivDeleteRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteRecommend == null) {
        break missingId;
      }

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

      // No lookup and no null check: the root itself serves as ll, so no child needs an ll id and
      // this step can never trigger the missing-view error; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.rl_video_msg;
      RelativeLayout rlVideoMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoMsg == null) {
        break missingId;
      }

      id = R.id.tv_news_sub_title;
      TextView tvNewsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSubTitle == null) {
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

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Every looked-up child is non-null here; rootView is passed twice, once as the root and
      // once as ll.
      return new ItemHomeBigNewsBinding((LinearLayout) rootView, ivCusTag, ivDeleteRecommend,
          ivNews, ivVideo, ll, rlVideoMsg, tvNewsSubTitle, tvNewsTime, tvNewsTitle, tvVideo);
    }
    // id is the first failure in the order iv_cus_tag, iv_delete_recommend, iv_news, iv_video,
    // rl_video_msg, tv_news_sub_title, tv_news_time, tv_news_title, tv_video; with iv_video and
    // tv_video both absent the message names iv_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
