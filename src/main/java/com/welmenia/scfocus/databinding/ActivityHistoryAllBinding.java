/*
 * Turns the activity_history_all layout into typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first one it cannot find. The result holds the root
 * LinearLayout, the MagicIndicator tab strip, the ViewPager2 and a nested TitleBackTopBinding for
 * the included title bar.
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

/**
 * Binding for R.layout.activity_history_all.
 */
public final class ActivityHistoryAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabTitle;

  @NonNull
  public final TitleBackTopBinding title;

  @NonNull
  public final ViewPager2 vpVc;

  private ActivityHistoryAllBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator tabTitle, @NonNull TitleBackTopBinding title, @NonNull ViewPager2 vpVc) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.title = title;
    this.vpVc = vpVc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind always receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_history_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryAllBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the failing id. For
    // example, if tab_title is found but title is not, id is R.id.title and the exception message
    // carries that resource's full name.
    missingId: {
      id = R.id.tab_title;
      MagicIndicator tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The view found for the include is wrapped in its own binding, so callers reach the title
      // bar's views through the title field.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      id = R.id.vp_vc;
      ViewPager2 vpVc = ViewBindings.findChildViewById(rootView, id);
      if (vpVc == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException, and only after every child was found.
      return new ActivityHistoryAllBinding((LinearLayout) rootView, tabTitle, binding_title, vpVc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
