/*
 * Binds the fragment_audio_container layout, exposing two MagicIndicator tab strips and a
 * ViewPager2 under a RelativeLayout root. Bind resolves them in field order and gives up at the
 * first absent one; inflate only builds the tree and defers to bind. The fields are final, so a
 * binding always holds the views found at bind time.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.scfocus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentAudioContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator tabTitle;

  @NonNull
  public final MagicIndicator tabTitleDark;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this constructor, and only after every argument has been checked non-null.
   */
  private FragmentAudioContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator tabTitle, @NonNull MagicIndicator tabTitleDark,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.tabTitleDark = tabTitleDark;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view joins parent below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is tab_title, tab_title_dark, view_pager. If tab_title_dark is absent, the
      // break happens with id still at tab_title_dark, and view_pager is never searched.
      id = R.id.tab_title;
      MagicIndicator tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tab_title_dark;
      MagicIndicator tabTitleDark = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleDark == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The lookup searches descendants of the root only; a pager set as the root itself would not
      // be found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // children were found.
      return new FragmentAudioContainerBinding((RelativeLayout) rootView, tabTitle, tabTitleDark,
          viewPager);
    }
    // The message carries the full resource name of the first absent child, taken from id at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
