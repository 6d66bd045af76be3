/*
 * Holds typed references to the views of the activity_integral_store layout so callers can reach
 * them through fields instead of repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind finds each required child by id, throws a NullPointerException
 * naming the first one that is absent, and otherwise calls the private constructor. The fields
 * never change after that. getRoot returns the top LinearLayout to use as the screen's content.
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
import com.tencent.smtt.sdk.WebView;

public final class ActivityIntegralStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorStr;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as TextView, so the element with id iv_more must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivMore;

  @NonNull
  public final LinearLayout loadError;

  /**
   * This is the imported SDK WebView type, not android.webkit.WebView, so the layout must declare
   * that same class for the cast in bind to succeed.
   */
  @NonNull
  public final WebView storeWeb;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserIntegral;

  /**
   * Private, so a binding exists only after bind has found every required view.
   */
  private ActivityIntegralStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorStr, @NonNull ImageView ivBack, @NonNull TextView ivMore,
      @NonNull LinearLayout loadError, @NonNull WebView storeWeb, @NonNull TextView tvScore,
      @NonNull TextView tvTitle, @NonNull TextView tvUserIntegral) {
    this.rootView = rootView;
    this.errorStr = errorStr;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.loadError = loadError;
    this.storeWeb = storeWeb;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tvUserIntegral = tvUserIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater uses parent only for layout params and
    // returns the inflated layout itself rather than the parent. Any attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_integral_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralStoreBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, with error_str present and iv_back absent, the message ends in the full resource
      // name of iv_back, in package:id/iv_back form.
      id = R.id.error_str;
      TextView errorStr = ViewBindings.findChildViewById(rootView, id);
      if (errorStr == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      TextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.load_error;
      LinearLayout loadError = ViewBindings.findChildViewById(rootView, id);
      if (loadError == null) {
        break missingId;
      }

      id = R.id.store_web;
      WebView storeWeb = ViewBindings.findChildViewById(rootView, id);
      if (storeWeb == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_integral;
      TextView tvUserIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIntegral == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type passes
      // every lookup and then fails here with ClassCastException instead of the missing-view
      // error.
      return new ActivityIntegralStoreBinding((LinearLayout) rootView, errorStr, ivBack, ivMore,
          loadError, storeWeb, tvScore, tvTitle, tvUserIntegral);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
