/*
 * View binding for the normal web page screen. inflate builds the layout, and bind finds nine
 * required children by id and stores them as typed fields. The root view is stored twice: as
 * rootView_, which getRoot returns, and as the public field rootView, so both name one object.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binding for R.layout.activity_h5_normal.
 */
public final class ActivityH5NormalBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field; both hold the root
   * passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout baseTitle;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout loadError;

  @NonNull
  public final ProgressBar progress;

  /**
   * Not looked up by id: bind fills it with the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * A WebView from the com.tencent.smtt SDK, not android.webkit.WebView, so settings and client
   * calls go through that SDK's classes.
   */
  @NonNull
  public final WebView webView;

  private ActivityH5NormalBinding(@NonNull RelativeLayout rootView_, @NonNull RelativeLayout baseTitle, @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivMore, @NonNull LinearLayout loadError, @NonNull ProgressBar progress, @NonNull RelativeLayout rootView, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView_ = rootView_;
    this.baseTitle = baseTitle;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.loadError = loadError;
    this.progress = progress;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityH5NormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5NormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout root; attaching happens
    // afterwards, only when asked.
    View root = inflater.inflate(R.layout.activity_h5_normal, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5NormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first, so the first missing child ends the
    // block with id pointing at it.
    missingId: {
      id = R.id.base_title;
      // ViewBindings.findChildViewById searches below the root, so these views may sit at any
      // depth in the layout.
      RelativeLayout baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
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

      id = R.id.load_error;
      LinearLayout loadError = ViewBindings.findChildViewById(rootView, id);
      if (loadError == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout for both the private and the public root field, so a
      // root of another type would throw ClassCastException.
      return new ActivityH5NormalBinding((RelativeLayout) rootView, baseTitle, flContainer, ivBack, ivClose, ivMore, loadError, progress, (RelativeLayout) rootView, tvTitle, webView);
    }
    // Turns the stored id into its resource name, so a layout lacking, say, progress fails with a
    // message naming that id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
