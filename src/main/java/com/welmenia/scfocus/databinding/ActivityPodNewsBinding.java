/*
 * Binds the views of the activity_pod_news layout to typed, final fields, so callers reach them
 * without repeated lookups. Callers either use one of the two inflate methods, which hand the new
 * root to bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by resource ID in a fixed order. Only when every one is found does it pass them all to the
 * private constructor, which just stores them. A single missing ID aborts with a
 * NullPointerException naming that ID, so a half-filled binding is never returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CircularProgressBar;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomWebView;
import com.welmenia.scfocus.widget.FocusImageView;
import com.welmenia.scfocus.widget.FocusTextView;
import com.welmenia.scfocus.widget.ViewPag;

/**
 * Each field is assigned once in the constructor and never reassigned, so a binding keeps pointing
 * at the views of the tree it was built from; a freshly inflated tree needs a new bind.
 */
public final class ActivityPodNewsBinding implements ViewBinding {
  /**
   * The outermost view handed to bind, cast to RelativeLayout; getRoot returns this one, not the
   * public rootView field below.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FocusImageView imgLikeFlag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FocusImageView ivCollect;

  @NonNull
  public final FocusImageView ivComment;

  @NonNull
  public final CustomEXImageView ivCover;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final FocusImageView ivShare;

  @NonNull
  public final ImageView ivTopPlay;

  @NonNull
  public final LinearLayout llNoComment;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llNoTime;

  @NonNull
  public final LinearLayout llProgram;

  @NonNull
  public final ViewPag pagLike;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final RecyclerView rclTime;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTopPlay;

  /**
   * A nested RelativeLayout found by the ID rootView inside the outer root, separate from
   * rootView_ even though the names are alike.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CircularProgressBar topProgress;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final FocusTextView tvCommentNum;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvInputComment;

  @NonNull
  public final FocusTextView tvLikeNum;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final CustomWebView webview;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null. The parameter order must match the argument order in bind's return: many parameters
   * share a type, so a swap would still compile but wire the wrong view to a field.
   */
  private ActivityPodNewsBinding(@NonNull RelativeLayout rootView_, @NonNull View bottomLine,
      @NonNull FocusImageView imgLikeFlag, @NonNull ImageView ivBack,
      @NonNull FocusImageView ivCollect, @NonNull FocusImageView ivComment,
      @NonNull CustomEXImageView ivCover, @NonNull ImageView ivNoData, @NonNull ImageView ivPlay,
      @NonNull FocusImageView ivShare, @NonNull ImageView ivTopPlay, @NonNull LinearLayout llNoComment,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llNoTime, @NonNull LinearLayout llProgram,
      @NonNull ViewPag pagLike, @NonNull CircularProgressBar progress,
      @NonNull RecyclerView rclComment, @NonNull RecyclerView rclTime,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTopPlay, @NonNull RelativeLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull CircularProgressBar topProgress,
      @NonNull TextView tvAllComment, @NonNull FocusTextView tvCommentNum,
      @NonNull TextView tvEpisodeName, @NonNull TextView tvInputComment,
      @NonNull FocusTextView tvLikeNum, @NonNull TextView tvNoData, @NonNull TextView tvProgramName,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTopTitle,
      @NonNull CustomWebView webview) {
    this.rootView_ = rootView_;
    this.bottomLine = bottomLine;
    this.imgLikeFlag = imgLikeFlag;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivNoData = ivNoData;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivTopPlay = ivTopPlay;
    this.llNoComment = llNoComment;
    this.llNoData = llNoData;
    this.llNoTime = llNoTime;
    this.llProgram = llProgram;
    this.pagLike = pagLike;
    this.progress = progress;
    this.rclComment = rclComment;
    this.rclTime = rclTime;
    this.rlBottom = rlBottom;
    this.rlTitle = rlTitle;
    this.rlTopPlay = rlTopPlay;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.topProgress = topProgress;
    this.tvAllComment = tvAllComment;
    this.tvCommentNum = tvCommentNum;
    this.tvEpisodeName = tvEpisodeName;
    this.tvInputComment = tvInputComment;
    this.tvLikeNum = tvLikeNum;
    this.tvNoData = tvNoData;
    this.tvProgramName = tvProgramName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outer root, the view to attach to a window or parent; the inner rootView field
    // is a descendant of it.
    return rootView_;
  }

  @NonNull
  public static ActivityPodNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes from the XML are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent; parent is still passed so the root gets LayoutParams of the
    // parent's kind.
    View root = inflater.inflate(R.layout.activity_pod_news, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodNewsBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a failed lookup breaks out it still holds the ID that was
    // not found.
    int id;
    // A labeled block stands in for nested ifs: any break skips the return at its end and falls
    // through to the exception below.
    missingId: {
      id = R.id.bottom_line;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // type through generics, so a view with this ID but another class fails with
      // ClassCastException on assignment rather than coming back as null.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first absent view, so when several IDs are
      // missing only the earliest is reported; if both iv_back and webview are absent, the message
      // names iv_back.
      id = R.id.img_like_flag;
      FocusImageView imgLikeFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeFlag == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      FocusImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      FocusImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CustomEXImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      FocusImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_top_play;
      ImageView ivTopPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPlay == null) {
        break missingId;
      }

      id = R.id.ll_no_comment;
      LinearLayout llNoComment = ViewBindings.findChildViewById(rootView, id);
      if (llNoComment == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_no_time;
      LinearLayout llNoTime = ViewBindings.findChildViewById(rootView, id);
      if (llNoTime == null) {
        break missingId;
      }

      id = R.id.ll_program;
      LinearLayout llProgram = ViewBindings.findChildViewById(rootView, id);
      if (llProgram == null) {
        break missingId;
      }

      id = R.id.pag_like;
      ViewPag pagLike = ViewBindings.findChildViewById(rootView, id);
      if (pagLike == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rcl_comment;
      RecyclerView rclComment = ViewBindings.findChildViewById(rootView, id);
      if (rclComment == null) {
        break missingId;
      }

      id = R.id.rcl_time;
      RecyclerView rclTime = ViewBindings.findChildViewById(rootView, id);
      if (rclTime == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_top_play;
      RelativeLayout rlTopPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlTopPlay == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Held as innerRootView because the parameter already uses the name rootView; it becomes the
      // public rootView field, not the binding's root.
      RelativeLayout innerRootView = ViewBindings.findChildViewById(rootView, id);
      if (innerRootView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_progress;
      CircularProgressBar topProgress = ViewBindings.findChildViewById(rootView, id);
      if (topProgress == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      FocusTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_episode_name;
      TextView tvEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeName == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      TextView tvInputComment = ViewBindings.findChildViewById(rootView, id);
      if (tvInputComment == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      FocusTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The last required view; reaching the return below means every lookup succeeded.
      id = R.id.webview;
      CustomWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast comes only after every lookup, so a root that has all the IDs but is not a
      // RelativeLayout fails here with ClassCastException instead of the missing-ID error.
      return new ActivityPodNewsBinding((RelativeLayout) rootView, bottomLine, imgLikeFlag, ivBack,
          ivCollect, ivComment, ivCover, ivNoData, ivPlay, ivShare, ivTopPlay, llNoComment, llNoData,
          llNoTime, llProgram, pagLike, progress, rclComment, rclTime, rlBottom, rlTitle, rlTopPlay,
          innerRootView, scrollView, topProgress, tvAllComment, tvCommentNum, tvEpisodeName,
          tvInputComment, tvLikeNum, tvNoData, tvProgramName, tvTime, tvTitle, tvTopTitle, webview);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, for example one
    // ending in id/iv_back, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this get no binding; the name in the message is the first missing one in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
