/*
 * Gives typed access to the views of the layer_short_play layout, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or hands an already inflated root straight to bind. bind
 * looks up each required child in a fixed order and builds an instance only when every lookup
 * succeeds, so each public field of a returned object is non-null. The private constructor only
 * stores the references, and since every field is final, an instance never changes after it is
 * built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.superwidget.base.ExpandableTextView;
import com.welmenia.scfocus.superwidget.base.shortvideo.TUICommentDemoMenu;
import com.welmenia.scfocus.superwidget.base.shortvideo.VideoSeekBar;

/**
 * The class is final and its constructor private, so bind is the only way to obtain an instance,
 * and that is what keeps the non-null promise on every field.
 */
public final class LayerShortPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableTextView etv;

  @NonNull
  public final ImageView imgClean;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgFull;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgSpeed;

  @NonNull
  public final ImageView imgSpeed2x;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEpisode;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llSeek;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSpeed2x;

  @NonNull
  public final VideoSeekBar seek;

  @NonNull
  public final TUICommentDemoMenu tdmComment;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewBg;

  /**
   * Arguments arrive in exactly the order bind passes them. Many neighbours share a type, such as
   * the run of ImageViews and LinearLayouts, so swapping two of them still compiles, and any
   * reordering here must be matched in bind's constructor call.
   */
  private LayerShortPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ExpandableTextView etv,
      @NonNull ImageView imgClean, @NonNull ImageView imgCollection,
      @NonNull ImageView imgComment, @NonNull ImageView imgFull, @NonNull ImageView imgLike,
      @NonNull ImageView imgPause, @NonNull ImageView imgShare, @NonNull ImageView imgSpeed,
      @NonNull ImageView imgSpeed2x, @NonNull LinearLayout llAction, @NonNull LinearLayout llClean,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEpisode, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llSeek, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llSpeed2x, @NonNull VideoSeekBar seek,
      @NonNull TUICommentDemoMenu tdmComment, @NonNull TextView tvClean,
      @NonNull TextView tvCollection, @NonNull TextView tvComment, @NonNull TextView tvCurrent,
      @NonNull TextView tvLike, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull View viewBg) {
    this.rootView = rootView;
    this.etv = etv;
    this.imgClean = imgClean;
    this.imgCollection = imgCollection;
    this.imgComment = imgComment;
    this.imgFull = imgFull;
    this.imgLike = imgLike;
    this.imgPause = imgPause;
    this.imgShare = imgShare;
    this.imgSpeed = imgSpeed;
    this.imgSpeed2x = imgSpeed2x;
    this.llAction = llAction;
    this.llClean = llClean;
    this.llCollection = llCollection;
    this.llComment = llComment;
    this.llContent = llContent;
    this.llEpisode = llEpisode;
    this.llLike = llLike;
    this.llSeek = llSeek;
    this.llShare = llShare;
    this.llSpeed2x = llSpeed2x;
    this.seek = seek;
    this.tdmComment = tdmComment;
    this.tvClean = tvClean;
    this.tvCollection = tvCollection;
    this.tvComment = tvComment;
    this.tvCurrent = tvCurrent;
    this.tvLike = tvLike;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.viewBg = viewBg;
  }

  /**
   * Overrides the ViewBinding method with the narrower ConstraintLayout return type; this is sound
   * because bind casts the root before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The inflated root therefore gets no layout params from a
   * parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LayerShortPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced by addView
   * below and a null parent ends in a NullPointerException.
   */
  @NonNull
  public static LayerShortPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false still lets the inflater build layout params
    // for the root from that parent. The inflater is asked not to attach because with attachToRoot
    // true it returns the parent, not the layout's root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.layer_short_play, parent, false);
    if (attachToParent) {
      // The view is added here after inflation, which keeps the returned root the layout's top
      // view whether or not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. It requires the root to be a
   * ConstraintLayout and every listed id to be present beneath it. It throws NullPointerException
   * for the first absent id, and ClassCastException if a found view or the root has the wrong
   * class.
   */
  @NonNull
  public static LayerShortPlayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // The block cannot finish normally, because it ends in a return, so control reaches the code
    // after it only through a break.
    missingId: {
      // Lookups run in the same order as the constructor parameters; that order decides which id
      // is reported when several are missing.
      id = R.id.etv;
      ExpandableTextView etv = ViewBindings.findChildViewById(rootView, id);
      if (etv == null) {
        break missingId;
      }

      // Example: if etv is found but img_clean is absent, id holds R.id.img_clean when the break
      // runs, so the error names img_clean, and none of the later ids are checked.
      id = R.id.img_clean;
      ImageView imgClean = ViewBindings.findChildViewById(rootView, id);
      if (imgClean == null) {
        break missingId;
      }

      id = R.id.img_collection;
      ImageView imgCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_full;
      ImageView imgFull = ViewBindings.findChildViewById(rootView, id);
      if (imgFull == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_pause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_speed;
      ImageView imgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeed == null) {
        break missingId;
      }

      id = R.id.img_speed_2x;
      ImageView imgSpeed2x = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeed2x == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_clean;
      LinearLayout llClean = ViewBindings.findChildViewById(rootView, id);
      if (llClean == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_episode;
      LinearLayout llEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llEpisode == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_seek;
      LinearLayout llSeek = ViewBindings.findChildViewById(rootView, id);
      if (llSeek == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_speed_2x;
      LinearLayout llSpeed2x = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed2x == null) {
        break missingId;
      }

      id = R.id.seek;
      // Typed as the app's seek bar class rather than a platform view, so the layout must declare
      // that class under this id.
      VideoSeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.tdm_comment;
      TUICommentDemoMenu tdmComment = ViewBindings.findChildViewById(rootView, id);
      if (tdmComment == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Declared as plain View, so any view class under this id passes the lookup.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes the layout's top element is a
      // ConstraintLayout; binding a root of another class fails here with ClassCastException.
      return new LayerShortPlayBinding((ConstraintLayout) rootView, etv, imgClean, imgCollection,
          imgComment, imgFull, imgLike, imgPause, imgShare, imgSpeed, imgSpeed2x, llAction, llClean,
          llCollection, llComment, llContent, llEpisode, llLike, llSeek, llShare, llSpeed2x, seek,
          tdmComment, tvClean, tvCollection, tvComment, tvCurrent, tvLike, tvProgress, tvTitle,
          tvTotal, viewBg);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like id/img_clean rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, carrying the readable name of the first missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
