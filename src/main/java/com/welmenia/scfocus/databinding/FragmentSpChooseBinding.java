/*
 * Binds fragment_sp_choose, a LinearLayout root holding a single ChooseEpisodeView under id cev.
 * inflate hands the tree to bind, which returns the binding when that view exists and throws
 * otherwise.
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
import com.welmenia.scfocus.superwidget.base.chooseepisode.ChooseEpisodeView;

public final class FragmentSpChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChooseEpisodeView cev;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentSpChooseBinding(@NonNull LinearLayout rootView, @NonNull ChooseEpisodeView cev) {
    this.rootView = rootView;
    this.cev = cev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_sp_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so it is the only id the error can name.
      id = R.id.cev;
      ChooseEpisodeView cev = ViewBindings.findChildViewById(rootView, id);
      if (cev == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout.
      return new FragmentSpChooseBinding((LinearLayout) rootView, cev);
    }
    // The id is converted to its resource name so the exception message shows the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
