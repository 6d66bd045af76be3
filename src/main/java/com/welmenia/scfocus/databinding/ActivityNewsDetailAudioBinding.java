/*
 * Turns the view tree of the activity_news_detail_audio layout into one object holding a typed
 * reference to each required view, so callers avoid repeated lookups. A caller either inflates the
 * layout through one of the two inflate methods, which both end in bind, or passes an already
 * inflated root straight to bind. bind looks up every required descendant by resource id in a
 * fixed order and stops at the first one absent. Otherwise it hands all references to the private
 * constructor, which stores them in final fields. The object keeps no other state; the included
 * comment bar is reached through the nested binding held in bottom.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;
import com.welmenia.scfocus.widget.CustomWebView;
import com.welmenia.scfocus.widget.ViewPag;
import com.welmenia.scfocus.widget.ui.VoteView;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot. Every field is
 * final and set once, so a binding describes exactly one inflated tree; a re-inflated tree needs a
 * fresh call to bind.
 */
public final class ActivityNewsDetailAudioBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the supplied root to that type; callers
   * read it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * appBar and toolbarLayout are each found from rootView on their own rather than through one
   * another, so moving either deeper in the layout does not affect binding as long as the id stays
   * unique.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Unlike the other fields this is a binding, not a view: it wraps the included subtree found
   * under the bottom id, so its inner views are reached as fields of bottom rather than from this
   * class.
   */
  @NonNull
  public final LayoutNewsCommentBinding bottom;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView imgAudioLayoutBg;

  @NonNull
  public final ImageView imgLiving;

  @NonNull
  public final ImageView ivAudioButton;

  /**
   * Declared with the project's own widget type; the looked-up view is cast to this type at
   * assignment, so the layout must declare this class (or a subclass) for iv_audio_cover or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final CustomEXImageView ivAudioCover;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivDisk;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivSubscribe;

  @NonNull
  public final ImageView ivTitleAvatar;

  @NonNull
  public final LinearLayout llAllComment;

  @NonNull
  public final LinearLayout llAuditors;

  @NonNull
  public final LinearLayout llAuthorMsg;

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
  public final LinearLayout llSeek;

  @NonNull
  public final LinearLayout llSpecial;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final LinearLayout llTitleVc;

  @NonNull
  public final LinearLayout llVcHint;

  /**
   * The name starts like the LinearLayout fields, yet the type is VoteView; code using it must go
   * through the VoteView API, and the layout must keep that class for the ll_vote id.
   */
  @NonNull
  public final VoteView llVote;

  @NonNull
  public final ViewPag pagListen;

  @NonNull
  public final ViewPag pagStartBg;

  /**
   * The four RecyclerViews are only located here; no adapter or layout manager is set by this
   * class, so the caller must attach both before any items appear.
   */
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

  /**
   * A MaterialCardView despite sharing the rl prefix with the RelativeLayout fields, so casting it
   * to RelativeLayout would fail.
   */
  @NonNull
  public final MaterialCardView rlAudio;

  @NonNull
  public final RelativeLayout rlAudioStartLayout;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlHoldPos;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * rllHead is a LinearLayout while rllState below is a RelativeLayout; the prefix does not fix
   * the type.
   */
  @NonNull
  public final LinearLayout rllHead;

  @NonNull
  public final RelativeLayout rllState;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only located; range, progress and change listener stay as the layout defines them until a
   * caller sets them.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Banner specialBanner;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAudioTitle;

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
  public final TextView tvSuperEditor;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSubscribe;

  @NonNull
  public final TextView tvTitleVcName;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvVcHint;

  /**
   * view1, viewOriginal, viewStatusBar and bottomLine are typed only as View, so only View methods
   * are available, and the layout may use any View subclass for these ids without breaking bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewOriginal;

  @NonNull
  public final View viewStatusBar;

  /**
   * Located but not configured; no settings, clients or content are applied by this class.
   */
  @NonNull
  public final CustomWebView webview;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   * The call in bind must list arguments in exactly this order; many neighbours share a type, so a
   * swap would still be legal Java and silently wire the wrong view.
   */
  private ActivityNewsDetailAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayoutNewsCommentBinding bottom,
      @NonNull View bottomLine, @NonNull ImageView imgAudioLayoutBg, @NonNull ImageView imgLiving,
      @NonNull ImageView ivAudioButton, @NonNull CustomEXImageView ivAudioCover,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivBack2,
      @NonNull ImageView ivDisk, @NonNull ImageView ivMore, @NonNull ImageView ivNoData,
      @NonNull ImageView ivSubscribe, @NonNull ImageView ivTitleAvatar,
      @NonNull LinearLayout llAllComment, @NonNull LinearLayout llAuditors,
      @NonNull LinearLayout llAuthorMsg, @NonNull LinearLayout llEditors,
      @NonNull LinearLayout llNoComment, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llReporters,
      @NonNull LinearLayout llSeek, @NonNull LinearLayout llSpecial,
      @NonNull LinearLayout llSubscribe, @NonNull LinearLayout llTitleVc,
      @NonNull LinearLayout llVcHint, @NonNull VoteView llVote, @NonNull ViewPag pagListen,
      @NonNull ViewPag pagStartBg, @NonNull RecyclerView rclBottomAd,
      @NonNull RecyclerView rclComment, @NonNull RecyclerView rclRecommend,
      @NonNull RecyclerView rclTopAd, @NonNull RelativeLayout rlAllComment,
      @NonNull MaterialCardView rlAudio, @NonNull RelativeLayout rlAudioStartLayout,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlHoldPos,
      @NonNull RelativeLayout rlLoading, @NonNull RelativeLayout rlTitle,
      @NonNull LinearLayout rllHead, @NonNull RelativeLayout rllState,
      @NonNull NestedScrollView scrollView, @NonNull SeekBar seekBar,
      @NonNull Banner specialBanner, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvAudioTitle, @NonNull TextView tvAudit, @NonNull TextView tvAuthor,
      @NonNull TextView tvCreatorName, @NonNull TextView tvEditor, @NonNull TextView tvNoData,
      @NonNull TextView tvProofread, @NonNull TextView tvReporters, @NonNull TextView tvSubscribe,
      @NonNull TextView tvSuperEditor, @NonNull TextView tvTime, @NonNull TextView tvTimeCurrent,
      @NonNull TextView tvTimeTotal, @NonNull TextView tvTitle, @NonNull TextView tvTitleSubscribe,
      @NonNull TextView tvTitleVcName, @NonNull TextView tvTopTitle, @NonNull TextView tvVcHint,
      @NonNull View view1, @NonNull View viewOriginal, @NonNull View viewStatusBar,
      @NonNull CustomWebView webview) {
    // Plain one-to-one assignments; no view is measured, changed or given a listener here, so
    // creating a binding leaves the view tree untouched.
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottom = bottom;
    this.bottomLine = bottomLine;
    this.imgAudioLayoutBg = imgAudioLayoutBg;
    this.imgLiving = imgLiving;
    this.ivAudioButton = ivAudioButton;
    this.ivAudioCover = ivAudioCover;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivDisk = ivDisk;
    this.ivMore = ivMore;
    this.ivNoData = ivNoData;
    this.ivSubscribe = ivSubscribe;
    this.ivTitleAvatar = ivTitleAvatar;
    this.llAllComment = llAllComment;
    this.llAuditors = llAuditors;
    this.llAuthorMsg = llAuthorMsg;
    this.llEditors = llEditors;
    this.llNoComment = llNoComment;
    this.llNoData = llNoData;
    this.llRecommend = llRecommend;
    this.llReporters = llReporters;
    this.llSeek = llSeek;
    this.llSpecial = llSpecial;
    this.llSubscribe = llSubscribe;
    this.llTitleVc = llTitleVc;
    this.llVcHint = llVcHint;
    this.llVote = llVote;
    this.pagListen = pagListen;
    this.pagStartBg = pagStartBg;
    this.rclBottomAd = rclBottomAd;
    this.rclComment = rclComment;
    this.rclRecommend = rclRecommend;
    this.rclTopAd = rclTopAd;
    this.rlAllComment = rlAllComment;
    this.rlAudio = rlAudio;
    this.rlAudioStartLayout = rlAudioStartLayout;
    this.rlComment = rlComment;
    this.rlHoldPos = rlHoldPos;
    this.rlLoading = rlLoading;
    this.rlTitle = rlTitle;
    this.rllHead = rllHead;
    this.rllState = rllState;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.specialBanner = specialBanner;
    this.toolbarLayout = toolbarLayout;
    this.tvAudioTitle = tvAudioTitle;
    this.tvAudit = tvAudit;
    this.tvAuthor = tvAuthor;
    this.tvCreatorName = tvCreatorName;
    this.tvEditor = tvEditor;
    this.tvNoData = tvNoData;
    this.tvProofread = tvProofread;
    this.tvReporters = tvReporters;
    this.tvSubscribe = tvSubscribe;
    this.tvSuperEditor = tvSuperEditor;
    this.tvTime = tvTime;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
    this.tvTitle = tvTitle;
    this.tvTitleSubscribe = tvTitleSubscribe;
    this.tvTitleVcName = tvTitleVcName;
    this.tvTopTitle = tvTopTitle;
    this.tvVcHint = tvVcHint;
    this.view1 = view1;
    this.viewOriginal = viewOriginal;
    this.viewStatusBar = viewStatusBar;
    this.webview = webview;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and returns the same object bind was
   * given, with no new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout parameters from any container.
   */
  @NonNull
  public static ActivityNewsDetailAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from the layout resource and then binds it. When attachToParent is true,
   * parent must be non-null because it receives addView.
   */
  @NonNull
  public static ActivityNewsDetailAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with a parent and false, LayoutInflater still builds layout
    // parameters from that parent but returns the inflated root; with true it would return the
    // parent itself, and bind would then search the wrong view and fail its root cast.
    View root = inflater.inflate(R.layout.activity_news_detail_audio, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view, which is
    // what bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if any id is missing the exception is thrown while the
    // new view is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view already built from this layout, whether by inflate here or elsewhere. Each
   * required id is searched for under rootView; the first absent one ends the search and throws,
   * so either every field is filled or no binding exists.
   */
  @NonNull
  public static ActivityNewsDetailAudioBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up and is reassigned just before each lookup, so after a
    // break it names the view that was not found.
    int id;
    // The labeled block gives early exit: each failed check breaks out to the throw below, while
    // success returns from inside, so code after the block runs only on failure. The label shares
    // its name with the later String local, which is legal because Java keeps labels and variables
    // in separate namespaces.
    missingId: {
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches; the result is cast to the declared type at this
      // assignment.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom;
      // The included layout's top view is first found as a plain View, since only its id is known
      // at this point.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // Wraps the found view in the included layout's own binding; whatever that bind requires of
      // the included subtree is decided there, not by the checks in this method.
      LayoutNewsCommentBinding bottomBinding = LayoutNewsCommentBinding.bind(bottom);

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.img_audio_layout_bg;
      ImageView imgAudioLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioLayoutBg == null) {
        break missingId;
      }

      id = R.id.img_living;
      ImageView imgLiving = ViewBindings.findChildViewById(rootView, id);
      if (imgLiving == null) {
        break missingId;
      }

      id = R.id.iv_audio_button;
      ImageView ivAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioButton == null) {
        break missingId;
      }

      id = R.id.iv_audio_cover;
      // The cast to the project widget happens here; a different class in the layout fails with
      // ClassCastException rather than taking the missingId path.
      CustomEXImageView ivAudioCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCover == null) {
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

      id = R.id.iv_back_2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.iv_disk;
      ImageView ivDisk = ViewBindings.findChildViewById(rootView, id);
      if (ivDisk == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      id = R.id.iv_title_avatar;
      ImageView ivTitleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleAvatar == null) {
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

      id = R.id.ll_seek;
      LinearLayout llSeek = ViewBindings.findChildViewById(rootView, id);
      if (llSeek == null) {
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

      id = R.id.ll_vc_hint;
      LinearLayout llVcHint = ViewBindings.findChildViewById(rootView, id);
      if (llVcHint == null) {
        break missingId;
      }

      id = R.id.ll_vote;
      // Same cast rule: a view under ll_vote that is not a VoteView throws here instead of
      // breaking out.
      VoteView llVote = ViewBindings.findChildViewById(rootView, id);
      if (llVote == null) {
        break missingId;
      }

      id = R.id.pag_listen;
      ViewPag pagListen = ViewBindings.findChildViewById(rootView, id);
      if (pagListen == null) {
        break missingId;
      }

      id = R.id.pag_start_bg;
      ViewPag pagStartBg = ViewBindings.findChildViewById(rootView, id);
      if (pagStartBg == null) {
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

      id = R.id.rl_audio;
      // Found as a MaterialCardView; the layout must declare that class, or a subclass, for
      // rl_audio.
      MaterialCardView rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_audio_start_layout;
      RelativeLayout rlAudioStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioStartLayout == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_hold_pos;
      RelativeLayout rlHoldPos = ViewBindings.findChildViewById(rootView, id);
      if (rlHoldPos == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rll_head;
      LinearLayout rllHead = ViewBindings.findChildViewById(rootView, id);
      if (rllHead == null) {
        break missingId;
      }

      id = R.id.rll_state;
      RelativeLayout rllState = ViewBindings.findChildViewById(rootView, id);
      if (rllState == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours are snake_case; a rename in the layout must
      // match R.id.scrollView exactly.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.special_banner;
      Banner specialBanner = ViewBindings.findChildViewById(rootView, id);
      if (specialBanner == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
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

      id = R.id.tv_time_current;
      TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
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

      id = R.id.tv_title_vc_name;
      TextView tvTitleVcName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVcName == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_vc_hint;
      TextView tvVcHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVcHint == null) {
        break missingId;
      }

      id = R.id.view_1;
      // Looked up as a plain View, so any widget carrying view_1 passes this check.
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

      id = R.id.webview;
      // Last lookup; getting past this check means every required id was found under rootView.
      CustomWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; any other root type
      // fails here with ClassCastException after all lookups have passed. bottomBinding is passed
      // in place of the raw bottom view.
      return new ActivityNewsDetailAudioBinding((RelativeLayout) rootView, appBar, bottomBinding,
          bottomLine, imgAudioLayoutBg, imgLiving, ivAudioButton, ivAudioCover, ivAvatar, ivBack,
          ivBack2, ivDisk, ivMore, ivNoData, ivSubscribe, ivTitleAvatar, llAllComment, llAuditors,
          llAuthorMsg, llEditors, llNoComment, llNoData, llRecommend, llReporters, llSeek,
          llSpecial, llSubscribe, llTitleVc, llVcHint, llVote, pagListen, pagStartBg, rclBottomAd,
          rclComment, rclRecommend, rclTopAd, rlAllComment, rlAudio, rlAudioStartLayout, rlComment,
          rlHoldPos, rlLoading, rlTitle, rllHead, rllState, scrollView, seekBar, specialBanner,
          toolbarLayout, tvAudioTitle, tvAudit, tvAuthor, tvCreatorName, tvEditor, tvNoData,
          tvProofread, tvReporters, tvSubscribe, tvSuperEditor, tvTime, tvTimeCurrent, tvTimeTotal,
          tvTitle, tvTitleSubscribe, tvTitleVcName, tvTopTitle, tvVcHint, view1, viewOriginal,
          viewStatusBar, webview);
    }
    // Reached only through a break, so id is the first missing view; getResourceName turns the
    // integer into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the layout mismatch, so callers catching other exception
    // types will not intercept it, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
