/*
 * Holds the LinearLayout root of fragment_social together with a MagicIndicator and a ViewPager2
 * found by id. inflate builds the tree and calls bind, which resolves tab_title and then
 * vp_social. It throws if either id is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.scfocus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabTitle;

  @NonNull
  public final ViewPager2 vpSocial;

  /**
   * Both view fields are final and assigned only here.
   */
  private FragmentSocialBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator tabTitle,
      @NonNull ViewPager2 vpSocial) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.vpSocial = vpSocial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning parent. Attaching happens below if
    // requested.
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_title;
      MagicIndicator tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.vp_social;
      ViewPager2 vpSocial = ViewBindings.findChildViewById(rootView, id);
      if (vpSocial == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout.
      return new FragmentSocialBinding((LinearLayout) rootView, tabTitle, vpSocial);
    }
    // Only runs after a break, with id holding the first of the two ids not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
