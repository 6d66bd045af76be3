/*
 * Wraps the holder_rv_h_s layout, whose root is a RelativeLayout, in typed fields for five
 * children: a CustomEXImageView, two LinearLayouts, a RecyclerView and a TextView. The inflate
 * overloads create the hierarchy and defer to bind; bind can also bind a view that is already
 * inflated. bind resolves the ids in a fixed order and throws at the first missing one, so a
 * returned binding has no null fields.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class HolderRvHSBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEXImageView imgBg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * A LinearLayout despite its name; the layout must keep that widget type under tv_more.
   */
  @NonNull
  public final LinearLayout tvMore;

  @NonNull
  public final TextView tvTitle;

  private HolderRvHSBinding(@NonNull RelativeLayout rootView, @NonNull CustomEXImageView imgBg,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rv, @NonNull LinearLayout tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.llTitle = llTitle;
    this.rv = rv;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRvHSBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRvHSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root. Attachment happens on the next lines
    // only if requested.
    View root = inflater.inflate(R.layout.holder_rv_h_s, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRvHSBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // A break from any check skips the constructor and falls through to the throw, with id set to
    // the child that was not found.
    missingId: {
      id = R.id.img_bg;
      CustomEXImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_more;
      LinearLayout tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; a layout with a different root
      // type throws ClassCastException.
      return new HolderRvHSBinding((RelativeLayout) rootView, imgBg, llTitle, rv, tvMore, tvTitle);
    }
    // Turns the numeric id into a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
