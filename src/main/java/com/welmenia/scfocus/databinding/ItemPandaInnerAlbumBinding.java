/*
 * Binds a LinearLayout root inflated from R.layout.item_panda_inner_album to its one required
 * TextView, tvAlbumName. inflate creates the tree and passes it to bind, which returns a binding
 * only if that TextView is present.
 */
package com.welmenia.scfocus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.scfocus.R;

public final class ItemPandaInnerAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlbumName;

  private ItemPandaInnerAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlbumName) {
    this.rootView = rootView;
    this.tvAlbumName = tvAlbumName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPandaInnerAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPandaInnerAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the inflated root is returned; a non-null parent only
    // informs its layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_panda_inner_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPandaInnerAlbumBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: a failed lookup throws at once with the full
    // resource name of tv_album_name.
    int id = R.id.tv_album_name;
    TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
    if (tvAlbumName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the view is not a LinearLayout.
    return new ItemPandaInnerAlbumBinding((LinearLayout) rootView, tvAlbumName);
  }
}
