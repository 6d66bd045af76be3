/*
 * Gives typed access to nineteen child views of the activity_main layout. The names
 * AudioContainer, Community, MainPage, Mine and VideoContainer each appear three times, as an
 * ImageView, a LinearLayout and a TextView, beside a divider, llBottom, tabs and recordFragment.
 * Callers create it through inflate, which always ends in bind, or by calling bind on a root they
 * already hold. bind resolves the children in a fixed order and passes them to the private
 * constructor. Every field is final and set once, and a missing child stops construction with an
 * exception that names the absent ID.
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
import com.welmenia.scfocus.widget.FitSystemWindowFrameLayout;

/**
 * Implementing ViewBinding lets generic code fetch the layout root through getRoot.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as RelativeLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this ID and callers get only the
   * View API for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAudioContainer;

  @NonNull
  public final ImageView ivCommunity;

  @NonNull
  public final ImageView ivMainPage;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivVideoContainer;

  @NonNull
  public final LinearLayout llAudioContainer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCommunity;

  @NonNull
  public final LinearLayout llMainPage;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llVideoContainer;

  /**
   * Typed as the project's FitSystemWindowFrameLayout; bind assigns the lookup result to this
   * type, so another class under this ID fails there with ClassCastException.
   */
  @NonNull
  public final FitSystemWindowFrameLayout recordFragment;

  /**
   * A RelativeLayout found beneath the root, separate from the root RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout tabs;

  @NonNull
  public final TextView tvAudioContainer;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvMainPage;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvVideoContainer;

  /**
   * Private so that only bind, after checking each view for null, can create an instance.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAudioContainer, @NonNull ImageView ivCommunity,
      @NonNull ImageView ivMainPage, @NonNull ImageView ivMine,
      @NonNull ImageView ivVideoContainer, @NonNull LinearLayout llAudioContainer,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCommunity,
      @NonNull LinearLayout llMainPage, @NonNull LinearLayout llMine,
      @NonNull LinearLayout llVideoContainer, @NonNull FitSystemWindowFrameLayout recordFragment,
      @NonNull RelativeLayout tabs, @NonNull TextView tvAudioContainer,
      @NonNull TextView tvCommunity, @NonNull TextView tvMainPage, @NonNull TextView tvMine,
      @NonNull TextView tvVideoContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAudioContainer = ivAudioContainer;
    this.ivCommunity = ivCommunity;
    this.ivMainPage = ivMainPage;
    this.ivMine = ivMine;
    this.ivVideoContainer = ivVideoContainer;
    this.llAudioContainer = llAudioContainer;
    this.llBottom = llBottom;
    this.llCommunity = llCommunity;
    this.llMainPage = llMainPage;
    this.llMine = llMine;
    this.llVideoContainer = llVideoContainer;
    this.recordFragment = recordFragment;
    this.tabs = tabs;
    this.tvAudioContainer = tvAudioContainer;
    this.tvCommunity = tvCommunity;
    this.tvMainPage = tvMainPage;
    this.tvMine = tvMine;
    this.tvVideoContainer = tvVideoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself; parent is still
    // passed so the root's layout params come from that container.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; because it is assigned before each lookup, it names the failed
    // view once control breaks out.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the code after the
    // block only when a lookup has failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_audio_container;
      ImageView ivAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioContainer == null) {
        break missingId;
      }

      id = R.id.iv_community;
      ImageView ivCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunity == null) {
        break missingId;
      }

      id = R.id.iv_main_page;
      ImageView ivMainPage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPage == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_video_container;
      ImageView ivVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoContainer == null) {
        break missingId;
      }

      id = R.id.ll_audio_container;
      LinearLayout llAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAudioContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_community;
      LinearLayout llCommunity = ViewBindings.findChildViewById(rootView, id);
      if (llCommunity == null) {
        break missingId;
      }

      id = R.id.ll_main_page;
      LinearLayout llMainPage = ViewBindings.findChildViewById(rootView, id);
      if (llMainPage == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.ll_video_container;
      LinearLayout llVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoContainer == null) {
        break missingId;
      }

      id = R.id.record_fragment;
      // The generic lookup result is cast to FitSystemWindowFrameLayout on assignment; only a null
      // result goes to the missing-ID path.
      FitSystemWindowFrameLayout recordFragment = ViewBindings.findChildViewById(rootView, id);
      if (recordFragment == null) {
        break missingId;
      }

      id = R.id.tabs;
      RelativeLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_audio_container;
      TextView tvAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioContainer == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_main_page;
      TextView tvMainPage = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPage == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_video_container;
      TextView tvVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContainer == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast needs rootView itself to be a
      // RelativeLayout or it throws ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, divider, ivAudioContainer,
          ivCommunity, ivMainPage, ivMine, ivVideoContainer, llAudioContainer, llBottom,
          llCommunity, llMainPage, llMine, llVideoContainer, recordFragment, tabs,
          tvAudioContainer, tvCommunity, tvMainPage, tvMine, tvVideoContainer);
    }
    // Converts the numeric ID of the first view not found into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
