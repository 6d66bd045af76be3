/*
 * Binds the ruler layout: a LinearLayout root with a HorizontalScrollView and a LinearLayout,
 * ruler_ll, both found by id. Both inflate overloads end in bind, which resolves ruler_hsv and
 * then ruler_ll and throws an exception naming the first one missing. The binding itself only
 * stores the three references.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

/**
 * A view binding for the resource layout/view_ruler.xml.
 */
public final class ViewRulerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView rulerHsv;

  @NonNull
  public final LinearLayout rulerLl;

  private ViewRulerBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView rulerHsv, @NonNull LinearLayout rulerLl) {
    this.rootView = rootView;
    this.rulerHsv = rulerHsv;
    this.rulerLl = rulerLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root the parent's layout
    // parameters. Attaching happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRulerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ruler_hsv;
      HorizontalScrollView rulerHsv = ViewBindings.findChildViewById(rootView, id);
      if (rulerHsv == null) {
        break missingId;
      }

      id = R.id.ruler_ll;
      // The generic lookup casts on assignment, so a view with id ruler_ll but of another type
      // raises ClassCastException instead of the missing-id error.
      LinearLayout rulerLl = ViewBindings.findChildViewById(rootView, id);
      if (rulerLl == null) {
        break missingId;
      }

      return new ViewRulerBinding((LinearLayout) rootView, rulerHsv, rulerLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
