/*
 * Gives typed access to the views of the activity_collection layout. Either inflate overload
 * creates the layout and hands its root to bind. bind finds a MagicIndicator, the included title
 * view and a ViewPager2, then builds the instance through the private constructor. Every field is
 * final and set once there, so an instance holds all three views or is never created.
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

public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabTitle;

  @NonNull
  public final TitleBackTopBinding title;

  @NonNull
  public final ViewPager2 vpVc;

  private ActivityCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator tabTitle, @NonNull TitleBackTopBinding title,
      @NonNull ViewPager2 vpVc) {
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
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
    // view that was not found.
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
      // The title child is wrapped in its own binding, so the title field holds that binding
      // rather than the raw view.
      TitleBackTopBinding binding_title = TitleBackTopBinding.bind(title);

      id = R.id.vp_vc;
      ViewPager2 vpVc = ViewBindings.findChildViewById(rootView, id);
      if (vpVc == null) {
        break missingId;
      }

      return new ActivityCollectionBinding((LinearLayout) rootView, tabTitle, binding_title,
          vpVc);
    }
    // For example, with vp_vc absent the first two lookups succeed, id is R.id.vp_vc, and the
    // message ends in a name of the form package:id/vp_vc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
