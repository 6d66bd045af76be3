/*
 * Binds item_home_web, whose RelativeLayout root holds a nested RelativeLayout with id rootView
 * and a WebView with id webView_h5. The actual root is kept in the private rootLayout field, which
 * getRoot returns, while the public rootView field holds the nested layout.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.tencent.smtt.sdk.WebView;

public final class ItemHomeWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * This is the child found by R.id.rootView, not the view passed to bind; the two are stored
   * separately.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView webViewH5;

  private ItemHomeWebBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rootView,
      @NonNull WebView webViewH5) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.webViewH5 = webViewH5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHomeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rootView;
      // The local needs a name other than rootView because the method parameter already uses that
      // name.
      RelativeLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.webView_h5;
      WebView webViewH5 = ViewBindings.findChildViewById(rootView, id);
      if (webViewH5 == null) {
        break missingId;
      }

      // The bind parameter becomes the root, and the child found by id becomes the public rootView
      // field.
      return new ItemHomeWebBinding((RelativeLayout) rootView, rootViewLayout, webViewH5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
