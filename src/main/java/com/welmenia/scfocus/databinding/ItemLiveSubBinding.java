/*
 * Binds item_live_sub, whose LinearLayout root holds a Banner from com.youth.banner and a
 * MagicIndicator, to typed fields. inflate creates the tree and calls bind. bind finds both
 * children by id and returns the holder, or throws with the name of the first id that is missing.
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
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ItemLiveSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library Banner class, so the banner_live_sub view in the layout must be that
   * class. A view of any other class fails with ClassCastException at the assignment in bind, not
   * with the missing-view exception.
   */
  @NonNull
  public final Banner bannerLiveSub;

  @NonNull
  public final MagicIndicator magicIndicator;

  private ItemLiveSubBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerLiveSub,
      @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.bannerLiveSub = bannerLiveSub;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSubBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.banner_live_sub;
      Banner bannerLiveSub = ViewBindings.findChildViewById(rootView, id);
      if (bannerLiveSub == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // Both children have been found by the time this line runs, so a holder never carries a null
      // field. The root must be a LinearLayout for the cast to succeed.
      return new ItemLiveSubBinding((LinearLayout) rootView, bannerLiveSub, magicIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
