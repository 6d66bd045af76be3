/*
 * Binds the fragment_h5 layout, rooted at a LinearLayout, to a web view container, a nested
 * RelativeLayout, a top spacer, an included layout wrapped in its own binding, and a WebView. The
 * inflate overloads end in bind, which checks the five ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.tencent.smtt.sdk.WebView;

public final class FragmentH5Binding implements ViewBinding {
  /**
   * Named root because the layout contains a view with id rootView, and that view takes the public
   * rootView field; getRoot returns this LinearLayout, not that RelativeLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the binding for the included layout, not the raw included view.
   */
  @NonNull
  public final LayoutNoDataBinding empty;

  @NonNull
  public final FrameLayout flWebView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View topMarginView;

  /**
   * Uses the WebView class imported from com.tencent.smtt.sdk, not android.webkit.WebView, so the
   * layout must declare that class under webView_h5.
   */
  @NonNull
  public final WebView webViewH5;

  private FragmentH5Binding(@NonNull LinearLayout root, @NonNull LayoutNoDataBinding empty,
      @NonNull FrameLayout flWebView, @NonNull RelativeLayout rootView, @NonNull View topMarginView,
      @NonNull WebView webViewH5) {
    this.root = root;
    this.empty = empty;
    this.flWebView = flWebView;
    this.rootView = rootView;
    this.topMarginView = topMarginView;
    this.webViewH5 = webViewH5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentH5Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before any of the remaining ids are
      // checked.
      LayoutNoDataBinding binding_empty = LayoutNoDataBinding.bind(empty);

      id = R.id.fl_webView;
      FrameLayout flWebView = ViewBindings.findChildViewById(rootView, id);
      if (flWebView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore keeps this local apart from the rootView parameter, which is still
      // needed for the later lookups and for the cast in the return.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.top_margin_view;
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      id = R.id.webView_h5;
      WebView webViewH5 = ViewBindings.findChildViewById(rootView, id);
      if (webViewH5 == null) {
        break missingId;
      }

      return new FragmentH5Binding((LinearLayout) rootView, binding_empty, flWebView, rootView_,
          topMarginView, webViewH5);
    }
    // Example: if only fl_webView is absent, id holds R.id.fl_webView and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
