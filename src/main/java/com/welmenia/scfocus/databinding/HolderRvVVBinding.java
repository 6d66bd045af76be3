/*
 * Binds the holder_rv_v_v layout to typed fields for four children: two LinearLayouts, a
 * RecyclerView and a TextView, under a LinearLayout root. Callers reach bind either through
 * inflate, which inflates the layout first, or directly with a view that is already inflated. bind
 * fails fast with an exception naming the first id it cannot find. A returned binding therefore
 * always has every field set.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class HolderRvVVBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * Bound as a LinearLayout, matching the layout's widget type for tv_more, not the text its name
   * suggests.
   */
  @NonNull
  public final LinearLayout tvMore;

  @NonNull
  public final TextView tvTitle;

  private HolderRvVVBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rv, @NonNull LinearLayout tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rv = rv;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRvVVBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form passes a null parent and no attachment, leaving the caller to place
    // the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRvVVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means inflate returns the inflated root itself, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.holder_rv_v_v, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRvVVBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // The id variable is updated before every lookup, so whichever check breaks out leaves the id
    // of that missing view behind.
    missingId: {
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

      // Only reached when all four children exist. The root must be a LinearLayout or this cast
      // throws.
      return new HolderRvVVBinding((LinearLayout) rootView, llTitle, rv, tvMore, tvTitle);
    }
    // Builds the error text from the id's resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
