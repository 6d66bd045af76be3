/*
 * Binds the views of the activity_paike_detail layout to typed fields so an activity can reach
 * them without repeated findViewById calls. A caller either inflates the layout through one of the
 * inflate methods or hands an already inflated root to bind. Both paths end in bind, which looks
 * up each required child by id and wraps the included title layout in its own TitleBackTopBinding.
 * Only then does it call the private constructor, so every public field of a returned instance
 * refers to a found view, and the root is reached through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomTextView;
import com.welmenia.scfocus.widget.FocusImageView;
import com.welmenia.scfocus.widget.FocusTextView;
import com.welmenia.scfocus.widget.ViewPag;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPaikeDetailBinding implements ViewBinding {
  /**
   * The inflated layout's root. bind casts it to RelativeLayout, so getRoot can hand it back with
   * that type and callers such as setContentView need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerLiveSub;

  @NonNull
  public final RelativeLayout flMedia;

  @NonNull
  public final FocusImageView imgLikeFlag;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final FocusImageView ivShare;

  @NonNull
  public final FocusImageView ivToComment;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final CustomEXImageView ivVideoCover;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPag pagLike;

  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlAvatarContainer;

  /**
   * Declared as a LinearLayout although its name starts with rl. The field type is what the found
   * view must be, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * Not a view but a nested binding for the included title layout; its views are reached through
   * this object, for example title.getRoot().
   */
  @NonNull
  public final TitleBackTopBinding title;

  @NonNull
  public final TextView tvAiImg;

  @NonNull
  public final FocusTextView tvCommentNumBottom;

  @NonNull
  public final CustomTextView tvContent;

  @NonNull
  public final TextView tvInputComment;

  @NonNull
  public final FocusTextView tvLikeNumBottom;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final CustomTextView tvTopicContent;

  @NonNull
  public final View viewLine;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument
   * here has already been checked for null.
   */
  private ActivityPaikeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner bannerLiveSub, @NonNull RelativeLayout flMedia,
      @NonNull FocusImageView imgLikeFlag, @NonNull ImageView ivAnchor,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivRank,
      @NonNull FocusImageView ivShare, @NonNull FocusImageView ivToComment,
      @NonNull ImageView ivVideo, @NonNull CustomEXImageView ivVideoCover,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llLocation, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPag pagLike, @NonNull RecyclerView rclComment, @NonNull RelativeLayout rlAvatar,
      @NonNull RelativeLayout rlAvatarContainer, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlVideo, @NonNull TitleBackTopBinding title,
      @NonNull TextView tvAiImg, @NonNull FocusTextView tvCommentNumBottom,
      @NonNull CustomTextView tvContent, @NonNull TextView tvInputComment,
      @NonNull FocusTextView tvLikeNumBottom, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull CustomTextView tvTopicContent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bannerLiveSub = bannerLiveSub;
    this.flMedia = flMedia;
    this.imgLikeFlag = imgLikeFlag;
    this.ivAnchor = ivAnchor;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.ivShare = ivShare;
    this.ivToComment = ivToComment;
    this.ivVideo = ivVideo;
    this.ivVideoCover = ivVideoCover;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llLocation = llLocation;
    this.magicIndicator = magicIndicator;
    this.pagLike = pagLike;
    this.rclComment = rclComment;
    this.rlAvatar = rlAvatar;
    this.rlAvatarContainer = rlAvatarContainer;
    this.rlBottom = rlBottom;
    this.rlVideo = rlVideo;
    this.title = title;
    this.tvAiImg = tvAiImg;
    this.tvCommentNumBottom = tvCommentNumBottom;
    this.tvContent = tvContent;
    this.tvInputComment = tvInputComment;
    this.tvLikeNumBottom = tvLikeNumBottom;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTopicContent = tvTopicContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the root is left detached, as setContentView(binding.getRoot()) expects.
   */
  @NonNull
  public static ActivityPaikeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the parent is then used to add the root.
   */
  @NonNull
  public static ActivityPaikeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become layout params for that parent.
    // Attaching is left to the step below, so inflate returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_paike_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 31 required children of rootView in a fixed order and builds the binding from
   * them. The first id not found ends the search and is reported in the thrown exception, so later
   * missing views go unreported until that one is present.
   */
  @NonNull
  public static ActivityPaikeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit for every failed lookup: break jumps past the return
    // to the error code, where id still holds the id that was not found.
    missingId: {
      id = R.id.banner_live_sub;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. The result type is inferred from the variable, so a view of another class fails with a
      // ClassCastException instead.
      Banner bannerLiveSub = ViewBindings.findChildViewById(rootView, id);
      if (bannerLiveSub == null) {
        break missingId;
      }

      id = R.id.fl_media;
      RelativeLayout flMedia = ViewBindings.findChildViewById(rootView, id);
      if (flMedia == null) {
        break missingId;
      }

      id = R.id.img_like_flag;
      FocusImageView imgLikeFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeFlag == null) {
        break missingId;
      }

      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_share;
      FocusImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_to_comment;
      FocusImageView ivToComment = ViewBindings.findChildViewById(rootView, id);
      if (ivToComment == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      CustomEXImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.pag_like;
      ViewPag pagLike = ViewBindings.findChildViewById(rootView, id);
      if (pagLike == null) {
        break missingId;
      }

      id = R.id.rcl_comment;
      RecyclerView rclComment = ViewBindings.findChildViewById(rootView, id);
      if (rclComment == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_avatar_container;
      RelativeLayout rlAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarContainer == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is the root of an included layout, which is then bound
      // on its own below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapping the include here means the title bar's children appear as one nested binding
      // rather than as fields of this class.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      id = R.id.tv_ai_img;
      TextView tvAiImg = ViewBindings.findChildViewById(rootView, id);
      if (tvAiImg == null) {
        break missingId;
      }

      id = R.id.tv_comment_num_bottom;
      FocusTextView tvCommentNumBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CustomTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      TextView tvInputComment = ViewBindings.findChildViewById(rootView, id);
      if (tvInputComment == null) {
        break missingId;
      }

      id = R.id.tv_like_num_bottom;
      FocusTextView tvLikeNumBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumBottom == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_topic_content;
      CustomTextView tvTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A root of any other type fails
      // here with a ClassCastException even after every lookup succeeded.
      return new ActivityPaikeDetailBinding((RelativeLayout) rootView, bannerLiveSub, flMedia,
          imgLikeFlag, ivAnchor, ivAvatar, ivRank, ivShare, ivToComment, ivVideo, ivVideoCover,
          llComment, llLike, llLocation, magicIndicator, pagLike, rclComment, rlAvatar,
          rlAvatarContainer, rlBottom, rlVideo, binding_title, tvAiImg, tvCommentNumBottom,
          tvContent, tvInputComment, tvLikeNumBottom, tvLocation, tvName, tvTime, tvTopicContent,
          viewLine);
    }
    // Turns the numeric id back into its full resource name for the message. For example, a layout
    // lacking tv_name leaves id equal to R.id.tv_name and yields a name ending in :id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers either get a fully bound instance or
    // fail at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
