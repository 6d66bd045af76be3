/*
 * Binds the fragment_dv_info layout, whose root is a NestedScrollView, to typed references for
 * twenty of its descendant views. Both inflate overloads inflate that layout and then hand the
 * result to bind. bind looks each required view up in a fixed order and either builds the binding
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not find. Every field is final and set once, so a binding always reflects the view tree it was
 * built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.superwidget.base.ExpandableTextView;

public final class FragmentDvInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view bind received, cast to NestedScrollView, so it is the
   * top of the layout rather than one of its children.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView downloadDivider;

  @NonNull
  public final ExpandableTextView etv;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final RecyclerView rvPart;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvGuessLike;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNoEpisode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * argument.
   */
  private FragmentDvInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextView downloadDivider,
      @NonNull ExpandableTextView etv, @NonNull ImageView imgCollection,
      @NonNull ImageView imgLike, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llScreen, @NonNull LinearLayout llShare, @NonNull RecyclerView rvLabel,
      @NonNull RecyclerView rvLike, @NonNull RecyclerView rvPart, @NonNull RecyclerView rvVideo,
      @NonNull TextView tvCollection, @NonNull TextView tvGuessLike, @NonNull TextView tvLike,
      @NonNull TextView tvNoEpisode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.downloadDivider = downloadDivider;
    this.etv = etv;
    this.imgCollection = imgCollection;
    this.imgLike = imgLike;
    this.llAction = llAction;
    this.llCollection = llCollection;
    this.llComment = llComment;
    this.llDownload = llDownload;
    this.llLike = llLike;
    this.llScreen = llScreen;
    this.llShare = llShare;
    this.rvLabel = rvLabel;
    this.rvLike = rvLike;
    this.rvPart = rvPart;
    this.rvVideo = rvVideo;
    this.tvCollection = tvCollection;
    this.tvGuessLike = tvGuessLike;
    this.tvLike = tvLike;
    this.tvNoEpisode = tvNoEpisode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentDvInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build matching layout params; attachToRoot
   * is forced to false, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentDvInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dv_info, parent, false);
    if (attachToParent) {
      // Adding the view here instead of in the inflater keeps the inflated layout root as the
      // value handed to bind, because inflating with attachToRoot true would return the parent
      // instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty lookups in a fixed order and stops at the first view that is absent; a root that
   * is not a NestedScrollView passes every lookup and fails only at the cast, with
   * ClassCastException.
   */
  @NonNull
  public static FragmentDvInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so the throw below is
    // reached only when some view is missing, and id still holds that view's id.
    missingId: {
      id = R.id.download_divider;
      // findChildViewById searches the descendants of rootView, so the root's own id never
      // satisfies one of these lookups.
      TextView downloadDivider = ViewBindings.findChildViewById(rootView, id);
      if (downloadDivider == null) {
        break missingId;
      }

      id = R.id.etv;
      // The generic result is cast to ExpandableTextView at this assignment, so a view of another
      // class under id etv fails here with ClassCastException rather than a missing-view error.
      ExpandableTextView etv = ViewBindings.findChildViewById(rootView, id);
      if (etv == null) {
        break missingId;
      }

      id = R.id.img_collection;
      ImageView imgCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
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

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.rv_like;
      RecyclerView rvLike = ViewBindings.findChildViewById(rootView, id);
      if (rvLike == null) {
        break missingId;
      }

      id = R.id.rv_part;
      RecyclerView rvPart = ViewBindings.findChildViewById(rootView, id);
      if (rvPart == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_guess_like;
      TextView tvGuessLike = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessLike == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_no_episode;
      TextView tvNoEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEpisode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new FragmentDvInfoBinding((NestedScrollView) rootView, downloadDivider, etv,
          imgCollection, imgLike, llAction, llCollection, llComment, llDownload, llLike, llScreen,
          llShare, rvLabel, rvLike, rvPart, rvVideo, tvCollection, tvGuessLike, tvLike, tvNoEpisode,
          tvTitle);
    }
    // Example: if every view except tv_no_episode exists, id is R.id.tv_no_episode here and the
    // message ends with its full resource name, of the form package:id/tv_no_episode; if several
    // views are missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException, so a layout that does not match the binding
    // surfaces as that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
