/*
 * Binds the text answer layout: a LinearLayout root with a background LinearLayout, a content
 * TextView and a "more" TextView. inflate creates the tree and forwards it to bind. bind looks up
 * view_answer_ll_bg, view_answer_tv_content and view_answer_tv_more in that order and builds the
 * binding only if none is missing. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

/**
 * A view binding for the resource layout/view_text_answer.xml.
 */
public final class ViewTextAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewAnswerLlBg;

  @NonNull
  public final TextView viewAnswerTvContent;

  @NonNull
  public final TextView viewAnswerTvMore;

  private ViewTextAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewAnswerLlBg, @NonNull TextView viewAnswerTvContent,
      @NonNull TextView viewAnswerTvMore) {
    this.rootView = rootView;
    this.viewAnswerLlBg = viewAnswerLlBg;
    this.viewAnswerTvContent = viewAnswerTvContent;
    this.viewAnswerTvMore = viewAnswerTvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so root layout attributes that need a container are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_text_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, which lets the code after the block name exactly the
    // lookup that failed.
    missingId: {
      id = R.id.view_answer_ll_bg;
      LinearLayout viewAnswerLlBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswerLlBg == null) {
        break missingId;
      }

      id = R.id.view_answer_tv_content;
      TextView viewAnswerTvContent = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswerTvContent == null) {
        break missingId;
      }

      id = R.id.view_answer_tv_more;
      TextView viewAnswerTvMore = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswerTvMore == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type is reported
      // only when every child exists.
      return new ViewTextAnswerBinding((LinearLayout) rootView, viewAnswerLlBg, viewAnswerTvContent,
          viewAnswerTvMore);
    }
    // Example: if only view_answer_tv_more is absent, the first two lookups pass and id ends as
    // R.id.view_answer_tv_more. That id's resource name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
