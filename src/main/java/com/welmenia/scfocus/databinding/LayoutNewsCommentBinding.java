/*
 * Binds the layout_news_comment layout to a holder. Its RelativeLayout root is also exposed as
 * rlBottom and holds four LinearLayout containers, four icon views (two of them FocusImageView)
 * and three text views (two of them FocusTextView). bind looks up the eleven children in a fixed
 * order. It either returns a fully populated holder with final fields or throws for the first
 * missing id. Both inflate overloads end in bind.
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
import com.welmenia.scfocus.widget.FocusImageView;
import com.welmenia.scfocus.widget.FocusTextView;

public final class LayoutNewsCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLikeFlag;

  /**
   * Typed as FocusImageView, so the view with id iv_collect must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final FocusImageView ivCollect;

  /**
   * Typed as LinearLayout; the view with id iv_collect_container must be a LinearLayout or
   * subclass.
   */
  @NonNull
  public final LinearLayout ivCollectContainer;

  @NonNull
  public final FocusImageView ivComment;

  @NonNull
  public final LinearLayout ivCommentContainer;

  @NonNull
  public final LinearLayout ivLikeContainer;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout ivShareContainer;

  /**
   * Not a separate child: bind sets this to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final FocusTextView tvCommentNum;

  @NonNull
  public final TextView tvInputComment;

  /**
   * Typed as FocusTextView, like tvCommentNum, while tvInputComment is a plain TextView.
   */
  @NonNull
  public final FocusTextView tvLikeNum;

  private LayoutNewsCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLikeFlag, @NonNull FocusImageView ivCollect,
      @NonNull LinearLayout ivCollectContainer, @NonNull FocusImageView ivComment,
      @NonNull LinearLayout ivCommentContainer, @NonNull LinearLayout ivLikeContainer,
      @NonNull ImageView ivShare, @NonNull LinearLayout ivShareContainer,
      @NonNull RelativeLayout rlBottom, @NonNull FocusTextView tvCommentNum,
      @NonNull TextView tvInputComment, @NonNull FocusTextView tvLikeNum) {
    this.rootView = rootView;
    this.imgLikeFlag = imgLikeFlag;
    this.ivCollect = ivCollect;
    this.ivCollectContainer = ivCollectContainer;
    this.ivComment = ivComment;
    this.ivCommentContainer = ivCommentContainer;
    this.ivLikeContainer = ivLikeContainer;
    this.ivShare = ivShare;
    this.ivShareContainer = ivShareContainer;
    this.rlBottom = rlBottom;
    this.tvCommentNum = tvCommentNum;
    this.tvInputComment = tvInputComment;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent provide layout params while attachment
    // stays optional; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_news_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null stores its id and breaks out of this block, skipping every
    // later lookup. For example, if iv_share is the only missing view, six lookups succeed, id
    // becomes iv_share, and the thrown message names it.
    missingId: {
      ImageView imgLikeFlag = ViewBindings.findChildViewById(rootView, R.id.img_like_flag);
      if (imgLikeFlag == null) {
        id = R.id.img_like_flag;
        break missingId;
      }

      FocusImageView ivCollect = ViewBindings.findChildViewById(rootView, R.id.iv_collect);
      if (ivCollect == null) {
        id = R.id.iv_collect;
        break missingId;
      }

      // The assignment casts to LinearLayout, so a view of another class under this id throws
      // ClassCastException rather than returning null.
      LinearLayout ivCollectContainer = ViewBindings.findChildViewById(rootView, R.id.iv_collect_container);
      if (ivCollectContainer == null) {
        id = R.id.iv_collect_container;
        break missingId;
      }

      FocusImageView ivComment = ViewBindings.findChildViewById(rootView, R.id.iv_comment);
      if (ivComment == null) {
        id = R.id.iv_comment;
        break missingId;
      }

      LinearLayout ivCommentContainer = ViewBindings.findChildViewById(rootView, R.id.iv_comment_container);
      if (ivCommentContainer == null) {
        id = R.id.iv_comment_container;
        break missingId;
      }

      LinearLayout ivLikeContainer = ViewBindings.findChildViewById(rootView, R.id.iv_like_container);
      if (ivLikeContainer == null) {
        id = R.id.iv_like_container;
        break missingId;
      }

      ImageView ivShare = ViewBindings.findChildViewById(rootView, R.id.iv_share);
      if (ivShare == null) {
        id = R.id.iv_share;
        break missingId;
      }

      LinearLayout ivShareContainer = ViewBindings.findChildViewById(rootView, R.id.iv_share_container);
      if (ivShareContainer == null) {
        id = R.id.iv_share_container;
        break missingId;
      }

      // This cast runs only after the first eight lookups succeed. A root of another type
      // therefore throws ClassCastException here, not at the start of bind.
      RelativeLayout rlBottom = (RelativeLayout) rootView;

      FocusTextView tvCommentNum = ViewBindings.findChildViewById(rootView, R.id.tv_comment_num);
      if (tvCommentNum == null) {
        id = R.id.tv_comment_num;
        break missingId;
      }

      TextView tvInputComment = ViewBindings.findChildViewById(rootView, R.id.tv_input_comment);
      if (tvInputComment == null) {
        id = R.id.tv_input_comment;
        break missingId;
      }

      FocusTextView tvLikeNum = ViewBindings.findChildViewById(rootView, R.id.tv_like_num);
      if (tvLikeNum == null) {
        id = R.id.tv_like_num;
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlBottom.
      return new LayoutNewsCommentBinding((RelativeLayout) rootView, imgLikeFlag, ivCollect,
          ivCollectContainer, ivComment, ivCommentContainer, ivLikeContainer, ivShare,
          ivShareContainer, rlBottom, tvCommentNum, tvInputComment, tvLikeNum);
    }
    // id is always the first missing view in lookup order; getResourceName turns it into a
    // readable name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
