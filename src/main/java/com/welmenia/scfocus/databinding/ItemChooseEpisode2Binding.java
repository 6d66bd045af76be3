/*
 * Binds the item_choose_episode_2 layout, exposing its LinearLayout root and a SquareTextView
 * under id tv. Each inflate overload funnels into bind, and bind is the single place that resolves
 * the child and builds the object. If tv cannot be found, bind throws with the id's resource name,
 * so no instance exists with a null field.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.superwidget.base.SquareTextView;

public final class ItemChooseEpisode2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SquareTextView, so the view under id tv must be that class or a subclass.
   */
  @NonNull
  public final SquareTextView tv;

  private ItemChooseEpisode2Binding(@NonNull LinearLayout rootView, @NonNull SquareTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseEpisode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseEpisode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root keeps params from parent, then adds it below
    // only on request.
    View root = inflater.inflate(R.layout.item_choose_episode_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseEpisode2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv;
      // findChildViewById is generic and takes its type from this variable, so a view of another
      // class under id tv throws ClassCastException on assignment.
      SquareTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout.
      return new ItemChooseEpisode2Binding((LinearLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
