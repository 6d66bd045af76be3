/*
 * Binds fragment_live_intro, whose root is a FrameLayout, to its three TextViews. inflate builds
 * the view tree and passes it to bind, which finds tv_intro, tv_source and tv_title_live in that
 * order and throws a NullPointerException naming the first that is absent.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class FragmentLiveIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitleLive;

  /**
   * Only bind calls this, once all three lookups have returned non-null views.
   */
  private FragmentLiveIntroBinding(@NonNull FrameLayout rootView, @NonNull TextView tvIntro,
      @NonNull TextView tvSource, @NonNull TextView tvTitleLive) {
    this.rootView = rootView;
    this.tvIntro = tvIntro;
    this.tvSource = tvSource;
    this.tvTitleLive = tvTitleLive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent,
    // because the view is added by hand below.
    View root = inflater.inflate(R.layout.fragment_live_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveIntroBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Any null lookup breaks out of this block, skips the return and leaves id set to that view's
    // id.
    missingId: {
      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title_live;
      TextView tvTitleLive = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLive == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, after all three
      // lookups have succeeded.
      return new FragmentLiveIntroBinding((FrameLayout) rootView, tvIntro, tvSource, tvTitleLive);
    }
    // Example: if tv_source is missing, id is R.id.tv_source, tv_title_live is never checked, and
    // the message ends with the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
