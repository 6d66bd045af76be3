/*
 * Binds the item_banner_lr layout: a LinearLayout root holding an image, a RecyclerView and two
 * text views. inflate builds the tree and hands it to bind. bind checks the children in the order
 * img, rv, tv_actor, tv_title, then either returns a binding with every field set or throws naming
 * the first one absent.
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
import com.welmenia.scfocus.widget.CustomEXImageView;

public final class ItemBannerLrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEXImageView img;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout ll;

  /**
   * Only the RecyclerView itself is exposed; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvActor;

  @NonNull
  public final TextView tvTitle;

  private ItemBannerLrBinding(@NonNull LinearLayout rootView, @NonNull CustomEXImageView img,
      @NonNull LinearLayout ll, @NonNull RecyclerView rv, @NonNull TextView tvActor,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.ll = ll;
    this.rv = rv;
    this.tvActor = tvActor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerLrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerLrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params while the false flag keeps the inflater from
    // attaching; the addView below then attaches exactly once.
    View root = inflater.inflate(R.layout.item_banner_lr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerLrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      CustomEXImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Taken from the cast root rather than looked up, so there is no missing-id case for ll.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_actor;
      TextView tvActor = ViewBindings.findChildViewById(rootView, id);
      if (tvActor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBannerLrBinding((LinearLayout) rootView, img, ll, rv, tvActor, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
