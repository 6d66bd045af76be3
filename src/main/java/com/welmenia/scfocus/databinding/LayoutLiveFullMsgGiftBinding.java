/*
 * Wraps the layout_live_full_msg_gift layout in a holder that keeps its RelativeLayout root and
 * the single TextView with id iv_msg_content. Both inflate overloads end in bind, and callers with
 * an already inflated root can call bind directly. bind fails at once if the text view is absent.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class LayoutLiveFullMsgGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivMsgContent;

  private LayoutLiveFullMsgGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivMsgContent) {
    this.rootView = rootView;
    this.ivMsgContent = ivMsgContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveFullMsgGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveFullMsgGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can give the root the parent's
    // layout params without adding it. The add happens below only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_full_msg_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveFullMsgGiftBinding bind(@NonNull View rootView) {
    TextView ivMsgContent = ViewBindings.findChildViewById(rootView, R.id.iv_msg_content);
    // A missing view becomes a NullPointerException naming the resource, so the public field is
    // never left null.
    if (ivMsgContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.iv_msg_content)));
    }

    return new LayoutLiveFullMsgGiftBinding((RelativeLayout) rootView, ivMsgContent);
  }
}
