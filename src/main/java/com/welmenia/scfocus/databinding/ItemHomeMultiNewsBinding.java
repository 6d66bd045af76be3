/*
 * Wraps the item_home_multi_news layout, which has a LinearLayout root, with typed fields for its
 * title, time, tag and three image views. The inflate methods create the tree and hand it to bind.
 * bind resolves the children in order and throws on the first one missing. The rl field is not a
 * child: it is the root itself, so rl and getRoot return the same object.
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

public final class ItemHomeMultiNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCusTag;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final CustomEXImageView ivNews1;

  @NonNull
  public final CustomEXImageView ivNews2;

  @NonNull
  public final LinearLayout llBottomMsg;

  /**
   * The same object as rootView, because bind fills it with the cast root rather than with a
   * lookup.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final CustomTextView tvNewsTitle;

  /**
   * Takes the root twice, once as rootView and once as rl; bind passes the same LinearLayout for
   * both.
   */
  private ItemHomeMultiNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCusTag,
      @NonNull CustomEXImageView ivNews, @NonNull CustomEXImageView ivNews1,
      @NonNull CustomEXImageView ivNews2, @NonNull LinearLayout llBottomMsg,
      @NonNull LinearLayout rl, @NonNull TextView tvNewsTime,
      @NonNull CustomTextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivCusTag = ivCusTag;
    this.ivNews = ivNews;
    this.ivNews1 = ivNews1;
    this.ivNews2 = ivNews2;
    this.llBottomMsg = llBottomMsg;
    this.rl = rl;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMultiNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMultiNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the result is always
    // the layout's root.
    View root = inflater.inflate(R.layout.item_home_multi_news, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMultiNewsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view exits this block early, leaving id set to the failing lookup.
    missingId: {
      id = R.id.iv_cus_tag;
      ImageView ivCusTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCusTag == null) {
        break missingId;
      }

      id = R.id.iv_news;
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_news1;
      CustomEXImageView ivNews1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNews1 == null) {
        break missingId;
      }

      id = R.id.iv_news2;
      CustomEXImageView ivNews2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNews2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_msg;
      LinearLayout llBottomMsg = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMsg == null) {
        break missingId;
      }

      // No lookup and no null check are done here, and id is not updated. That does no harm,
      // because the next lookup sets id before it can break.
      LinearLayout rl = (LinearLayout) rootView;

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

      // The second root cast will throw ClassCastException if the layout root is not a
      // LinearLayout.
      return new ItemHomeMultiNewsBinding((LinearLayout) rootView, ivCusTag, ivNews, ivNews1,
          ivNews2, llBottomMsg, rl, tvNewsTime, tvNewsTitle);
    }
    // Converts the failing ID, such as R.id.tv_news_time, into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
