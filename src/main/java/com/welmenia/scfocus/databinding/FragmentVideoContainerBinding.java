/*
 * Wraps the fragment_video_container layout: a RelativeLayout root with four required children,
 * two of them MagicIndicator views under separate ids. The inflate overloads build the tree and
 * pass it to bind. bind resolves the children one by one and constructs the binding only when all
 * four exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.scfocus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentVideoContainerBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after a RelativeLayout cast; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MagicIndicator tabTitle;

  /**
   * Looked up under its own id, separate from tabTitle, so the layout must declare both for bind
   * to succeed.
   */
  @NonNull
  public final MagicIndicator tabTitleDark;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentVideoContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSearch, @NonNull MagicIndicator tabTitle,
      @NonNull MagicIndicator tabTitleDark, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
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
  public static FragmentVideoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always sees the layout's own root, not the parent
    // container.
    View root = inflater.inflate(R.layout.fragment_video_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoContainerBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block, leaving id set to that view's id for the
    // error message.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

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
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all four lookups return non-null; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new FragmentVideoContainerBinding((RelativeLayout) rootView, ivSearch, tabTitle,
          tabTitleDark, viewPager);
    }
    // Uses getResourceName to report the missing id in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
