/*
 * Wraps the holder_banner_c layout: a RelativeLayout root with three required children. It uses
 * the same banner and cv ids as the B variant, but looks them up only inside this layout's tree.
 * The inflate overloads build the tree and always end in bind. bind constructs the binding only
 * when every lookup succeeds, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;
import com.welmenia.scfocus.widget.banner.MyBanner;

public final class HolderBannerCBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyBanner banner;

  @NonNull
  public final CardView cv;

  @NonNull
  public final RecyclerView rv;

  private HolderBannerCBinding(@NonNull RelativeLayout rootView, @NonNull MyBanner banner,
      @NonNull CardView cv, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.banner = banner;
    this.cv = cv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBannerCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBannerCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only provides layout params; attachment happens below, so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.holder_banner_c, parent, false);
    // Attaching calls addView with no null check, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBannerCBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id still set to the id that failed, so the
    // earliest missing view in the order banner, cv, rv is reported.
    missingId: {
      id = R.id.banner;
      MyBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new HolderBannerCBinding((RelativeLayout) rootView, banner, cv, rv);
    }
    // Uses getResourceName so the message names the missing entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
