/*
 * Binds the views of the activity_news_detail layout to typed final fields, so callers can reach
 * each view without looking it up again. Both inflate overloads inflate the layout without
 * attaching it, can add the root to a parent, and then pass the root to bind. bind looks up every
 * required id beneath that root in a fixed order. It wraps the R.id.bottom view in its own nested
 * binding, takes the root itself as rlLayout, and hands all results to the private constructor. A
 * single missing view stops binding with a NullPointerException that names the first absent id, so
 * an instance exists only when every field is filled.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.newki.round_circle_layout.RoundCircleRelativeLayout;
import com.dralenex.player.AliPlayerView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.player.SampleCoverVideo;
import com.welmenia.scfocus.ui.adapter.PlayerFullScaneAdapter;
import com.welmenia.scfocus.widget.AIIconView;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomWebView;
import com.welmenia.scfocus.widget.ViewPag;
import com.welmenia.scfocus.widget.ui.VoteView;
import com.youth.banner.Banner;

public final class ActivityNewsDetailBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns. rlLayout points to this same object, because
   * bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first view that bind checks. When it is absent, the failure message names ai_player even
   * if later views are missing too.
   */
  @NonNull
  public final SampleCoverVideo aiPlayer;

  /**
   * Holds a nested binding rather than a View. bind wraps the view found under R.id.bottom with
   * LayoutNewsCommentBinding.bind, so that child layout's views are reached through this object's
   * own fields.
   */
  @NonNull
  public final LayoutNewsCommentBinding bottom;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AIIconView imgAiIcon;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivBackWhite1;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMore1;

  @NonNull
  public final ImageView ivMoreSummary;

  @NonNull
  public final CustomEXImageView ivNews;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivSubscribe;

  @NonNull
  public final ImageView ivSummary;

  @NonNull
  public final ShapeableImageView ivTitleAvatar;

  @NonNull
  public final ImageView ivTitleAvatar1;

  @NonNull
  public final LinearLayout llAllComment;

  @NonNull
  public final LinearLayout llAuditors;

  @NonNull
  public final LinearLayout llAuthorMsg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEditors;

  @NonNull
  public final LinearLayout llNoComment;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llReporters;

  @NonNull
  public final LinearLayout llSpecial;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final LinearLayout llTitleVc;

  @NonNull
  public final LinearLayout llTitleVc1;

  @NonNull
  public final LinearLayout llVcHint;

  @NonNull
  public final VoteView llVote;

  @NonNull
  public final ViewPag pagListen;

  @NonNull
  public final ViewPag pagListen1;

  @NonNull
  public final AliPlayerView player;

  /**
   * Found under R.id.player_container. bind can fetch it through the generic lookup only because
   * PlayerFullScaneAdapter is a View subclass.
   */
  @NonNull
  public final PlayerFullScaneAdapter playerContainer;

  @NonNull
  public final RecyclerView rclBottomAd;

  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final RecyclerView rclRecommend;

  @NonNull
  public final RecyclerView rclTopAd;

  @NonNull
  public final RelativeLayout rlAllComment;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlForgeHeader;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlHoldPos;

  /**
   * Not looked up by id. bind casts the root to RelativeLayout and stores it here, so rlLayout and
   * getRoot() give the same instance.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlSummary;

  @NonNull
  public final RelativeLayout rlSummaryContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitle1;

  @NonNull
  public final RelativeLayout rlTitleWhite1;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Banner specialBanner;

  @NonNull
  public final RoundCircleRelativeLayout summaryShadow;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvProofread;

  @NonNull
  public final TextView tvReporters;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvSuperEditor;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSubscribe;

  @NonNull
  public final TextView tvTitleSubscribe1;

  @NonNull
  public final TextView tvTitleVcName;

  @NonNull
  public final TextView tvTitleVcName1;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvTopTitle1;

  @NonNull
  public final TextView tvVcHint;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewOriginal;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final View viewStatusBar1;

  /**
   * The last lookup in bind; it is reached only after every earlier id has been found.
   */
  @NonNull
  public final CustomWebView webview;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameters follow the field order and many share a type. Swapping two TextView or
   * RelativeLayout arguments would still compile but would bind fields to the wrong views, so any
   * edit here must be mirrored in the call at the end of bind.
   */
  private ActivityNewsDetailBinding(@NonNull RelativeLayout rootView, @NonNull SampleCoverVideo aiPlayer,
      @NonNull LayoutNewsCommentBinding bottom, @NonNull View bottomLine,
      @NonNull AIIconView imgAiIcon, @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivBack1, @NonNull ImageView ivBack2, @NonNull ImageView ivBackWhite1,
      @NonNull ImageView ivMore, @NonNull ImageView ivMore1, @NonNull ImageView ivMoreSummary,
      @NonNull CustomEXImageView ivNews, @NonNull ImageView ivNoData, @NonNull ImageView ivSubscribe,
      @NonNull ImageView ivSummary, @NonNull ShapeableImageView ivTitleAvatar,
      @NonNull ImageView ivTitleAvatar1, @NonNull LinearLayout llAllComment,
      @NonNull LinearLayout llAuditors, @NonNull LinearLayout llAuthorMsg, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llEditors, @NonNull LinearLayout llNoComment,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llReporters, @NonNull LinearLayout llSpecial,
      @NonNull LinearLayout llSubscribe, @NonNull LinearLayout llTitleVc,
      @NonNull LinearLayout llTitleVc1, @NonNull LinearLayout llVcHint, @NonNull VoteView llVote,
      @NonNull ViewPag pagListen, @NonNull ViewPag pagListen1, @NonNull AliPlayerView player,
      @NonNull PlayerFullScaneAdapter playerContainer, @NonNull RecyclerView rclBottomAd,
      @NonNull RecyclerView rclComment, @NonNull RecyclerView rclRecommend,
      @NonNull RecyclerView rclTopAd, @NonNull RelativeLayout rlAllComment,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlForgeHeader,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlHoldPos,
      @NonNull RelativeLayout rlLayout, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout rlSummary, @NonNull RelativeLayout rlSummaryContent,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTitle1,
      @NonNull RelativeLayout rlTitleWhite1, @NonNull RelativeLayout rlVideo,
      @NonNull NestedScrollView scrollView, @NonNull Banner specialBanner,
      @NonNull RoundCircleRelativeLayout summaryShadow, @NonNull TextView tvAudit,
      @NonNull TextView tvAuthor, @NonNull TextView tvCreatorName, @NonNull TextView tvEditor,
      @NonNull TextView tvNoData, @NonNull TextView tvProofread, @NonNull TextView tvReporters,
      @NonNull TextView tvSubscribe, @NonNull TextView tvSummary, @NonNull TextView tvSuperEditor,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTitleSubscribe,
      @NonNull TextView tvTitleSubscribe1, @NonNull TextView tvTitleVcName,
      @NonNull TextView tvTitleVcName1, @NonNull TextView tvTopTitle,
      @NonNull TextView tvTopTitle1, @NonNull TextView tvVcHint, @NonNull View view1,
      @NonNull View viewOriginal, @NonNull View viewStatusBar, @NonNull View viewStatusBar1,
      @NonNull CustomWebView webview) {
    // Plain assignments with no checks. Correctness rests on bind having validated each reference
    // before calling.
    this.rootView = rootView;
    this.aiPlayer = aiPlayer;
    // Stores the nested binding object, not the raw R.id.bottom view.
    this.bottom = bottom;
    this.bottomLine = bottomLine;
    this.imgAiIcon = imgAiIcon;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.ivBack2 = ivBack2;
    this.ivBackWhite1 = ivBackWhite1;
    this.ivMore = ivMore;
    this.ivMore1 = ivMore1;
    this.ivMoreSummary = ivMoreSummary;
    this.ivNews = ivNews;
    this.ivNoData = ivNoData;
    this.ivSubscribe = ivSubscribe;
    this.ivSummary = ivSummary;
    this.ivTitleAvatar = ivTitleAvatar;
    this.ivTitleAvatar1 = ivTitleAvatar1;
    this.llAllComment = llAllComment;
    this.llAuditors = llAuditors;
    this.llAuthorMsg = llAuthorMsg;
    this.llBottom = llBottom;
    this.llEditors = llEditors;
    this.llNoComment = llNoComment;
    this.llNoData = llNoData;
    this.llRecommend = llRecommend;
    this.llReporters = llReporters;
    this.llSpecial = llSpecial;
    this.llSubscribe = llSubscribe;
    this.llTitleVc = llTitleVc;
    this.llTitleVc1 = llTitleVc1;
    this.llVcHint = llVcHint;
    this.llVote = llVote;
    this.pagListen = pagListen;
    this.pagListen1 = pagListen1;
    this.player = player;
    this.playerContainer = playerContainer;
    this.rclBottomAd = rclBottomAd;
    this.rclComment = rclComment;
    this.rclRecommend = rclRecommend;
    this.rclTopAd = rclTopAd;
    this.rlAllComment = rlAllComment;
    this.rlComment = rlComment;
    this.rlForgeHeader = rlForgeHeader;
    this.rlHeader = rlHeader;
    this.rlHoldPos = rlHoldPos;
    // Receives the same object as rootView, because bind passes the root twice: once cast for the
    // root field and once as rlLayout.
    this.rlLayout = rlLayout;
    this.rlLoading = rlLoading;
    this.rlSummary = rlSummary;
    this.rlSummaryContent = rlSummaryContent;
    this.rlTitle = rlTitle;
    this.rlTitle1 = rlTitle1;
    this.rlTitleWhite1 = rlTitleWhite1;
    this.rlVideo = rlVideo;
    this.scrollView = scrollView;
    this.specialBanner = specialBanner;
    this.summaryShadow = summaryShadow;
    this.tvAudit = tvAudit;
    this.tvAuthor = tvAuthor;
    this.tvCreatorName = tvCreatorName;
    this.tvEditor = tvEditor;
    this.tvNoData = tvNoData;
    this.tvProofread = tvProofread;
    this.tvReporters = tvReporters;
    this.tvSubscribe = tvSubscribe;
    this.tvSummary = tvSummary;
    this.tvSuperEditor = tvSuperEditor;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleSubscribe = tvTitleSubscribe;
    this.tvTitleSubscribe1 = tvTitleSubscribe1;
    this.tvTitleVcName = tvTitleVcName;
    this.tvTitleVcName1 = tvTitleVcName1;
    this.tvTopTitle = tvTopTitle;
    this.tvTopTitle1 = tvTopTitle1;
    this.tvVcHint = tvVcHint;
    this.view1 = view1;
    this.viewOriginal = viewOriginal;
    this.viewStatusBar = viewStatusBar;
    this.viewStatusBar1 = viewStatusBar1;
    this.webview = webview;
  }

  /**
   * Meets the ViewBinding contract by returning the root. The narrower RelativeLayout return type
   * is a legal covariant override, so callers holding this class get the concrete type without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container to
   * build layout params from, so the layout_ attributes on the XML root are dropped, and the
   * caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the addView branch never runs on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent so that its layout params are generated, then attaches only
   * when asked. When attachToParent is true, parent must be non-null, because the code
   * dereferences it directly.
   */
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. With true, the inflater would return the parent instead
    // of the layout's root, and bind would then search and cast the wrong view. Attaching
    // separately keeps the returned root equal to the inflated layout.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    // Adds the root as the parent's last child, and only after inflation has finished. With a null
    // parent this call would throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment. Attaching does not change the subtree under the root, so
    // the lookups see the same views either way.
    return bind(root);
  }

  /**
   * Returns a binding for an already inflated view. That view must be the activity_news_detail
   * root: it is cast to RelativeLayout, and every required id must occur beneath it. Lookups stop
   * at the first absent id. A view that is present but of an unexpected class fails with
   * ClassCastException at its typed assignment, not with the missing-view message.
   */
  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id set.
    int id;
    // A labeled block rather than a loop or a helper method. Each break jumps straight past the
    // block and skips the return, so the message-building lines run only on failure.
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants but
      // never matches the root itself. That is why the root's own view is taken by cast further
      // down instead of by id.
      id = R.id.ai_player;
      SampleCoverVideo aiPlayer = ViewBindings.findChildViewById(rootView, id);
      if (aiPlayer == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // Binds the nested layout at once, before the remaining lookups. Only the resulting binding
      // object is passed on to the constructor; the raw view under R.id.bottom is not kept as a
      // separate field.
      LayoutNewsCommentBinding bottomBinding = LayoutNewsCommentBinding.bind(bottom);

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.img_ai_icon;
      AIIconView imgAiIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAiIcon == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.iv_back_2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.iv_back_white_1;
      ImageView ivBackWhite1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBackWhite1 == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_more_1;
      ImageView ivMore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore1 == null) {
        break missingId;
      }

      id = R.id.iv_more_summary;
      ImageView ivMoreSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSummary == null) {
        break missingId;
      }

      id = R.id.iv_news;
      CustomEXImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_subscribe;
      ImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_summary;
      ImageView ivSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivSummary == null) {
        break missingId;
      }

      id = R.id.iv_title_avatar;
      ShapeableImageView ivTitleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_title_avatar_1;
      ImageView ivTitleAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleAvatar1 == null) {
        break missingId;
      }

      id = R.id.ll_all_comment;
      LinearLayout llAllComment = ViewBindings.findChildViewById(rootView, id);
      if (llAllComment == null) {
        break missingId;
      }

      id = R.id.ll_auditors;
      LinearLayout llAuditors = ViewBindings.findChildViewById(rootView, id);
      if (llAuditors == null) {
        break missingId;
      }

      id = R.id.ll_author_msg;
      LinearLayout llAuthorMsg = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorMsg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_editors;
      LinearLayout llEditors = ViewBindings.findChildViewById(rootView, id);
      if (llEditors == null) {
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

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_reporters;
      LinearLayout llReporters = ViewBindings.findChildViewById(rootView, id);
      if (llReporters == null) {
        break missingId;
      }

      id = R.id.ll_special;
      LinearLayout llSpecial = ViewBindings.findChildViewById(rootView, id);
      if (llSpecial == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_title_vc;
      LinearLayout llTitleVc = ViewBindings.findChildViewById(rootView, id);
      if (llTitleVc == null) {
        break missingId;
      }

      id = R.id.ll_title_vc_1;
      LinearLayout llTitleVc1 = ViewBindings.findChildViewById(rootView, id);
      if (llTitleVc1 == null) {
        break missingId;
      }

      id = R.id.ll_vc_hint;
      LinearLayout llVcHint = ViewBindings.findChildViewById(rootView, id);
      if (llVcHint == null) {
        break missingId;
      }

      id = R.id.ll_vote;
      // Matched by id alone like every other lookup. The typed local decides which class the found
      // view must be.
      VoteView llVote = ViewBindings.findChildViewById(rootView, id);
      if (llVote == null) {
        break missingId;
      }

      id = R.id.pag_listen;
      ViewPag pagListen = ViewBindings.findChildViewById(rootView, id);
      if (pagListen == null) {
        break missingId;
      }

      id = R.id.pag_listen_1;
      ViewPag pagListen1 = ViewBindings.findChildViewById(rootView, id);
      if (pagListen1 == null) {
        break missingId;
      }

      id = R.id.player;
      AliPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_container;
      PlayerFullScaneAdapter playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.rcl_bottom_ad;
      RecyclerView rclBottomAd = ViewBindings.findChildViewById(rootView, id);
      if (rclBottomAd == null) {
        break missingId;
      }

      id = R.id.rcl_comment;
      RecyclerView rclComment = ViewBindings.findChildViewById(rootView, id);
      if (rclComment == null) {
        break missingId;
      }

      id = R.id.rcl_recommend;
      RecyclerView rclRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rclRecommend == null) {
        break missingId;
      }

      id = R.id.rcl_top_ad;
      RecyclerView rclTopAd = ViewBindings.findChildViewById(rootView, id);
      if (rclTopAd == null) {
        break missingId;
      }

      id = R.id.rl_all_comment;
      RelativeLayout rlAllComment = ViewBindings.findChildViewById(rootView, id);
      if (rlAllComment == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_forge_header;
      RelativeLayout rlForgeHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlForgeHeader == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_hold_pos;
      RelativeLayout rlHoldPos = ViewBindings.findChildViewById(rootView, id);
      if (rlHoldPos == null) {
        break missingId;
      }

      // Takes the root itself as rlLayout instead of searching for it, because the child search
      // never returns the root. The cast leaves id untouched. If the root is not a RelativeLayout,
      // a ClassCastException escapes here rather than a missing-view message naming rl_hold_pos.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_summary;
      RelativeLayout rlSummary = ViewBindings.findChildViewById(rootView, id);
      if (rlSummary == null) {
        break missingId;
      }

      id = R.id.rl_summary_content;
      RelativeLayout rlSummaryContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSummaryContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_1;
      RelativeLayout rlTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle1 == null) {
        break missingId;
      }

      id = R.id.rl_title_white_1;
      RelativeLayout rlTitleWhite1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleWhite1 == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Matched anywhere beneath the root, like the others. The views nested inside it are
      // therefore found by the later lookups without going through it.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.special_banner;
      Banner specialBanner = ViewBindings.findChildViewById(rootView, id);
      if (specialBanner == null) {
        break missingId;
      }

      id = R.id.summary_shadow;
      RoundCircleRelativeLayout summaryShadow = ViewBindings.findChildViewById(rootView, id);
      if (summaryShadow == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_creator_name;
      TextView tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tv_editor;
      TextView tvEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_proofread;
      TextView tvProofread = ViewBindings.findChildViewById(rootView, id);
      if (tvProofread == null) {
        break missingId;
      }

      id = R.id.tv_reporters;
      TextView tvReporters = ViewBindings.findChildViewById(rootView, id);
      if (tvReporters == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_super_editor;
      TextView tvSuperEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperEditor == null) {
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

      id = R.id.tv_title_subscribe;
      TextView tvTitleSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_title_subscribe_1;
      TextView tvTitleSubscribe1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubscribe1 == null) {
        break missingId;
      }

      id = R.id.tv_title_vc_name;
      TextView tvTitleVcName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVcName == null) {
        break missingId;
      }

      id = R.id.tv_title_vc_name_1;
      TextView tvTitleVcName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVcName1 == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title_1;
      TextView tvTopTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_vc_hint;
      TextView tvVcHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVcHint == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_original;
      View viewOriginal = ViewBindings.findChildViewById(rootView, id);
      if (viewOriginal == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.view_status_bar_1;
      View viewStatusBar1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar1 == null) {
        break missingId;
      }

      id = R.id.webview;
      // The final check. Once webview is non-null, every required view has been found, and the
      // constructor call below cannot receive a null.
      CustomWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Passes the root twice: cast here for the rootView field and again as rlLayout. The
      // argument list must track the constructor's parameter order exactly, because the compiler
      // catches only type mismatches, not two same-typed views swapped.
      return new ActivityNewsDetailBinding((RelativeLayout) rootView, aiPlayer, bottomBinding,
          bottomLine, imgAiIcon, ivAvatar, ivBack, ivBack1, ivBack2, ivBackWhite1, ivMore, ivMore1,
          ivMoreSummary, ivNews, ivNoData, ivSubscribe, ivSummary, ivTitleAvatar, ivTitleAvatar1,
          llAllComment, llAuditors, llAuthorMsg, llBottom, llEditors, llNoComment, llNoData,
          llRecommend, llReporters, llSpecial, llSubscribe, llTitleVc, llTitleVc1, llVcHint,
          llVote, pagListen, pagListen1, player, playerContainer, rclBottomAd, rclComment,
          rclRecommend, rclTopAd, rlAllComment, rlComment, rlForgeHeader, rlHeader, rlHoldPos,
          rlLayout, rlLoading, rlSummary, rlSummaryContent, rlTitle, rlTitle1, rlTitleWhite1,
          rlVideo, scrollView, specialBanner, summaryShadow, tvAudit, tvAuthor, tvCreatorName,
          tvEditor, tvNoData, tvProofread, tvReporters, tvSubscribe, tvSummary, tvSuperEditor,
          tvTime, tvTitle, tvTitleSubscribe, tvTitleSubscribe1, tvTitleVcName, tvTitleVcName1,
          tvTopTitle, tvTopTitle1, tvVcHint, view1, viewOriginal, viewStatusBar, viewStatusBar1,
          webview);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns the
    // number into a package:type/entry string. For example, if iv_more were absent, id would hold
    // R.id.iv_more at the break, and the name would end in id/iv_more.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partial binding. concat joins
    // the fixed prefix and the resource name into one message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
