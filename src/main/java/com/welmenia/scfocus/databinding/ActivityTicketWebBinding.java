/*
 * Gives typed access to the ticket web screen: a header row with back, close and more icons and a
 * title text, plus a WebView below it, all under a LinearLayout root. inflate builds the tree from
 * activity_ticket_web and hands the root to bind. bind looks up each child by id and constructs
 * the immutable holder only when all six are found; otherwise it throws with the resource name of
 * the first missing id. getRoot returns the root that was passed to bind.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ActivityTicketWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header container; the three icons and the title text are fetched separately by id rather
   * than through this field.
   */
  @NonNull
  public final RelativeLayout baseTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  private ActivityTicketWebBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout baseTitle, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivMore, @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false still lets the inflater take the root's
    // layout params from parent. bind then runs on the same root whether or not it was added, and
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_ticket_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketWebBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first failure, so only one id is ever
      // reported. For example, a tree lacking both iv_close and webview yields a message naming
      // iv_close.
      id = R.id.base_title;
      RelativeLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      // The found view must be a WebView or a subclass; any other class at this id throws
      // ClassCastException at this assignment, not the missing-view error.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityTicketWebBinding((LinearLayout) rootView, baseTitle, ivBack, ivClose,
          ivMore, tvTitle, webview);
    }
    // Throws NullPointerException even though the cause is a bad layout, so callers catching other
    // exception types will not intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
