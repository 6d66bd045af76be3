/*
 * Gives typed access to a layout whose LinearLayout root doubles as llBottom and holds two more
 * LinearLayouts, a ViewPag and three TextViews. The inflate overloads inflate the layout and pass
 * the tree to bind. bind resolves the six children by id in a fixed order and throws at the first
 * one absent, naming it.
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
import com.welmenia.scfocus.widget.ViewPag;

public final class LayoutCourseCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ViewPag pagLike;

  @NonNull
  public final TextView tvInputComment;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceText;

  private LayoutCourseCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBuy, @NonNull LinearLayout llLike, @NonNull ViewPag pagLike,
      @NonNull TextView tvInputComment, @NonNull TextView tvPrice, @NonNull TextView tvPriceText) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llBuy = llBuy;
    this.llLike = llLike;
    this.pagLike = pagLike;
    this.tvInputComment = tvInputComment;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is explicit below, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is set before this cast, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout llBottom = (LinearLayout) rootView;

      id = R.id.ll_buy;
      // Each lookup stores its id first, then searches under the root but never matches the root
      // itself.
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.pag_like;
      ViewPag pagLike = ViewBindings.findChildViewById(rootView, id);
      if (pagLike == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      TextView tvInputComment = ViewBindings.findChildViewById(rootView, id);
      if (tvInputComment == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_text;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      return new LayoutCourseCommentBinding((LinearLayout) rootView, llBottom, llBuy, llLike,
          pagLike, tvInputComment, tvPrice, tvPriceText);
    }
    // Reached only through a break. If tv_price is missing, the first four lookups succeed and id
    // stays R.id.tv_price, so the message names that resource. tv_price_text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
